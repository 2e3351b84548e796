/*
 * init picks the icon and adds a TextWatcher that calls updateIcon on every change. onTouchEvent
 * uses isOnIcon to catch taps in the icon area and then calls the onCleared hook for subclasses.
 * mIconEnable lets clearImg hide the icon; nothing here turns it back on.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 右侧带清除图标的输入框：有内容时显示图标，点击图标清空内容
 */
public class EditTextWithClear extends AppCompatEditText {

    /**
     * Either the right drawable from XML or a system close icon; null if neither loads, which
     * turns the feature off.
     */
    private Drawable mClearDrawable;
    private boolean mIconEnable = true;

    public EditTextWithClear(Context context) {
        super(context);
        init();
    }

    public EditTextWithClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithClear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 去掉清除图标（只读时使用）
     */
    public void clearImg() {
        mIconEnable = false;
        updateIcon();
    }

    private void init() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable[] relative = getCompoundDrawablesRelative();
        // Prefers the absolute right drawable and falls back to the relative end one, so layouts
        // that use drawableEnd also work.
        mClearDrawable = drawables[2] != null ? drawables[2] : relative[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
            if (mClearDrawable != null) {
                // The fallback icon is sized to 1.3 times the text size; 16px text gives a 20px
                // square.
                int size = (int) (getTextSize() * 1.3f);
                mClearDrawable.setBounds(0, 0, size, size);
            }
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIcon();
            }
        });
        // Run once here, because text set from XML before the watcher was added would otherwise
        // get no icon.
        updateIcon();
    }

    private void updateIcon() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = mIconEnable && mClearDrawable != null && length() > 0;
        // Keeps the left, top and bottom drawables and swaps only the right slot.
        setCompoundDrawables(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    /**
     * 点击清除图标清空内容之后
     */
    protected void onCleared() {
    }

    private boolean isOnIcon(MotionEvent event) {
        // The icon counts as tappable only while it is actually shown in the right slot.
        if (mClearDrawable == null || getCompoundDrawables()[2] != mClearDrawable) {
            return false;
        }
        float x = event.getX();
        // The hit area runs from the icon's left edge to the inner edge of the right padding;
        // width 300, total right padding 60 and padding 10 give x from 240 to 290.
        return x >= getWidth() - getTotalPaddingRight() && x <= getWidth() - getPaddingRight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isOnIcon(event)) {
            // Only UP clears, but DOWN and MOVE on the icon are still consumed so the base class
            // never handles them.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // setText fires the watcher, which hides the icon before onCleared runs.
                setText("");
                onCleared();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
