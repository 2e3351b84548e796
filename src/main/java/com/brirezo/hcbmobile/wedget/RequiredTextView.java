/*
 * Text view that marks its text as required by putting a red asterisk in front of every text set
 * on it.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RequiredTextView extends AppCompatTextView {

    public RequiredTextView(Context context) {
        super(context);
    }

    public RequiredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RequiredTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every setText call goes through here. For "Name" the view shows "* Name", and the span
     * covers index 0 to 1, so only the asterisk turns red. Text read back with getText already
     * carries the prefix, so setting it again adds a second asterisk.
     */
    @Override
    public void setText(final CharSequence text, BufferType type) {
        String s = "* " + text;
        SpannableString spanText = new SpannableString(s);
        spanText.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        super.setText(spanText, type);
    }
}
