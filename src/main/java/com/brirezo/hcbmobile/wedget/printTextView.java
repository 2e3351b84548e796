/*
 * Text view that types a string out one prefix at a time, driven by a ValueAnimator running from 0
 * to 1 over a fixed 12-second span.
 */
package com.brirezo.hcbmobile.wedget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class printTextView extends TextView {

    /**
     * Total run time in milliseconds, the same for any string length.
     */
    private int DURATION = 12000;
    private ValueAnimator animator;


    public printTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public printTextView(Context context) {
        this(context, null);
    }

    public printTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public void printString(String s) {
        if (s == null || s == "") {
            return;
        }

        final int length = s.length();

        // setText(char[], start, len) needs a char array, so the string is copied once and each
        // frame shows a prefix of it.
        final char chars[] = new char[s.length()];

        for (int i = 0; i < s.length(); i++) {
            chars[i] = s.charAt(i);
        }

        // Cancelling the previous animator stops its update listener from overwriting the new
        // string with old characters.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0, 1);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The two DURATION factors cancel, leaving roughly length × progress. For 10
                // characters at progress 0.55 this gives 5.5, which is truncated to 5 characters
                // shown.
                int count = (int) ((length / (float) DURATION)
                        * (float) animation.getAnimatedValue() * DURATION);
                setText(chars, 0, count);
            }
        });
        animator.setDuration(DURATION);
        animator.start();

    }

}
