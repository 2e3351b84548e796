/*
 * ClickableSpan base class that draws its text in a fixed color with no underline; subclasses
 * supply onClick.
 */
package com.brirezo.hcbmobile.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 带文字颜色、无下划线的可点击 span
 */
public abstract class SpannableClickable extends ClickableSpan {

    private final int textColor;

    public SpannableClickable(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super first applies the link color and an underline, and the next two lines override
        // both.
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
