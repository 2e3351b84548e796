/*
 * Shrinks its text until it fits on one line, stopping at 12sp. Each global layout pass that finds
 * more than one line and a size above 12sp lowers the size by one pixel.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

public class AdaptionSizeTextView extends AppCompatTextView implements ViewTreeObserver.OnGlobalLayoutListener {
    public AdaptionSizeTextView(Context context) {
        this(context,null);
    }

    public AdaptionSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AdaptionSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }
    @Override
    public void onGlobalLayout() {
        //放不下一行时逐像素缩小，最小到12sp（含换行或过长的文字不再无止境地缩小）
        if(getLineCount() > 1 && getTextSize() > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())){
            // Changing the size triggers another layout, which calls this listener again, so the
            // text steps down one pixel per pass. For example, with a scaled density of 2, 12sp is
            // 24px, so text that starts at 32px can shrink over eight passes.
            setTextSize(TypedValue.COMPLEX_UNIT_PX,getTextSize() -1);
        }
    }
}
