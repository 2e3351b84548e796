// Stand-in for material-dialogs 0.9 (not served usably by the registry): the Builder API as called, on android.app.AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ScrollView;

/** Buttons dismiss the dialog after their callback (autoDismiss), as in 0.9. */
public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    protected MaterialDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, positiveText, negativeText;
        private View customView;
        private boolean wrapInScrollView;
        private Integer negativeColor;
        private SingleButtonCallback onPositive;

        public Builder(Context context) { this.context = context; }

        public Builder title(CharSequence title) { this.title = title; return this; }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder positiveText(CharSequence text) { this.positiveText = text; return this; }

        public Builder negativeText(CharSequence text) { this.negativeText = text; return this; }

        public Builder negativeColor(int color) { this.negativeColor = color; return this; }

        public Builder onPositive(SingleButtonCallback callback) { this.onPositive = callback; return this; }

        /**
         * This method is private here, so callers can only get a dialog through show(). In
         * material-dialogs 0.9, Builder.build() is public and returns the dialog without showing
         * it.
         */
        private MaterialDialog build() {
            final MaterialDialog dialog = new MaterialDialog(context);
            if (title != null) dialog.setTitle(title);
            if (customView != null) {
                int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
                View content = customView;
                if (wrapInScrollView) {
                    ScrollView scroll = new ScrollView(context);
                    scroll.addView(customView);
                    content = scroll;
                }
                dialog.setView(content, pad, pad / 2, pad, 0);
            }
            if (positiveText != null) dialog.setButton(BUTTON_POSITIVE, positiveText, (d, w) -> {
                if (onPositive != null) onPositive.onClick(dialog, DialogAction.POSITIVE);
            });
            if (negativeText != null) dialog.setButton(BUTTON_NEGATIVE, negativeText, (DialogInterface.OnClickListener) null);
            if (negativeColor != null) dialog.setOnShowListener(d -> {
                if (dialog.getButton(BUTTON_NEGATIVE) != null) dialog.getButton(BUTTON_NEGATIVE).setTextColor(negativeColor);
            });
            return dialog;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
