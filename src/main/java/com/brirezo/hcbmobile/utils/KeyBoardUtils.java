/*
 * Shows or hides the soft keyboard through InputMethodManager. Opening is deferred on the given
 * Handler by delay milliseconds; closing acts at once on the view that currently holds focus.
 */
package com.brirezo.hcbmobile.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtils {

    /**
     * 延迟 delay 毫秒后弹出软键盘（此时输入框可能还没拿到焦点，所以用 toggle）
     */
    @SuppressWarnings("deprecation")
    public static void openKeyboard(Handler handler, int delay, final Activity activity) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // toggleSoftInput flips the keyboard's current state, so calling this while
                    // the keyboard is already up hides it instead.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, delay);
    }

    public static void closeKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide against, so nothing happens.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
