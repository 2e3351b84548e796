/*
 * Wraps a ProgressDialog. initProgressDialog creates and shows a new dialog with a message, and
 * dismissProgressDialog hides the current one if it is still showing.
 */
package com.brirezo.hcbmobile.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogHandle {

    private final Context context;
    private final boolean cancelable;
    private ProgressDialog dialog;

    public ProgressDialogHandle(Context context, boolean cancelable) {
        this.context = context;
        this.cancelable = cancelable;
    }

    public void initProgressDialog(String message) {
        // Each call creates a new dialog and overwrites the field, so only the latest dialog can
        // be dismissed here.
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing before init or once the dialog is already dismissed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
