/*
 * Extends EditTextWithClear to report each clear to a ClearEditTextListener, together with a
 * position set by the caller. One listener can therefore serve many fields, such as list rows.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.util.AttributeSet;

import com.brirezo.hcbmobile.utils.ClearEditTextListener;

/**
 * 右侧带清除图标的输入框：点击图标清空内容并回调 Close(position)
 */
public class ClearEditText extends EditTextWithClear {

    private ClearEditTextListener mListener;
    /**
     * Stays 0 until setListener is called.
     */
    private int mPosition;

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(ClearEditTextListener listener, int position) {
        this.mListener = listener;
        this.mPosition = position;
    }

    /**
     * 不再显示清除图标（只读时使用）
     */
    public void RemoveIconClear() {
        clearImg();
    }

    @Override
    protected void onCleared() {
        if (mListener != null) {
            // Runs after the base onTouchEvent has already emptied the text.
            mListener.Close(mPosition);
        }
    }
}
