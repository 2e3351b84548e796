// Stand-in for BadgeView (not served by the registry): the callers only ever hide() the badge, which hides this view.
package q.rorbin.badgeview;

import android.content.Context;
import android.view.View;

public class QBadgeView extends View {
    public QBadgeView(Context context) {
        super(context);
    }

    /**
     * The animate flag is ignored here; BadgeView can animate the badge away.
     */
    public void hide(boolean animate) {
        setVisibility(GONE);
    }
}
