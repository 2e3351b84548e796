// Stand-in for MagicIndicator (not served by the registry): a row of adapter-made titles kept in step with the pager (select/deselect, enter/leave).
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private float[] entered = new float[0];     // 1 = fully the current title, 0 = fully left; NaN = not yet told
    private Boolean[] selected = new Boolean[0]; // null = not yet told
    private int current = -1, scrollState;
    private float lastScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** true: titles share the width equally; false: titles keep their width and the row scrolls. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Unlike the library, this stub registers no data-set observer on the adapter, so a later
        // data change does not rebuild the titles. Only setAdapter or a new attach rebuilds them.
        this.adapter = adapter;
        if (getParent() != null) onAttachToMagicIndicator();
    }

    @Override
    public void onAttachToMagicIndicator() {
        removeAllViews();
        titles.clear();
        LinearLayout row = new LinearLayout(getContext());
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            titles.add(title);
            if (title instanceof View) row.addView((View) title, adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        if (adapter != null) adapter.getIndicator(getContext()); // optional; not drawn by this stand-in
        if (adjustMode) {
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            // In scroll mode, this stub never scrolls the HorizontalScrollView on page changes,
            // while the library's CommonNavigator scrolls the row to bring the selected title into
            // view.
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        entered = new float[count];
        Arrays.fill(entered, Float.NaN);
        selected = new Boolean[count];
        if (current >= 0 && current < count) onPageSelected(current);
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        for (int i = 0; i < titles.size(); i++) {
            boolean sel = i == position;
            if (selected[i] != null && selected[i] == sel) continue;
            selected[i] = sel;
            if (sel) titles.get(i).onSelected(i, titles.size());
            else titles.get(i).onDeselected(i, titles.size());
        }
        if (scrollState == 0) moveTo(position, 0f); // not dragging: jump straight to the settled state
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        moveTo(position, positionOffset);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (state == 0 && current >= 0) moveTo(current, 0f);
    }

    /** Pager at position+offset: title position is (1-offset) entered, title position+1 is offset entered, the rest 0. */
    private void moveTo(int position, float offset) {
        int n = titles.size();
        float scroll = position + offset;
        boolean leftToRight = scroll >= lastScroll;
        lastScroll = scroll;
        for (int i = 0; i < n; i++) {
            float now = i == position ? 1f - offset : i == position + 1 ? offset : 0f;
            float before = entered[i];
            if (now == before) continue;
            entered[i] = now;
            if (Float.isNaN(before) ? now > 0 : now > before) titles.get(i).onEnter(i, n, now, leftToRight);
            else titles.get(i).onLeave(i, n, 1f - now, leftToRight);
        }
    }
}
