/*
 * The state found on ACTION_DOWN is kept in fields: the spans hit, the highlight span and
 * isPassToTv. The later UP or cancel event uses it and then clears it, so one instance handles one
 * gesture at a time.
 */
package com.brirezo.hcbmobile.utils;

import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 评论文字的触摸处理：按下可点击的名字时高亮该段文字并在抬起时触发它；
 * 按在其它位置时高亮整行，并通过 isPassToTv() 告诉 TextView 自己处理点击
 */
public class CircleMovementMethod extends BaseMovementMethod {

    private final int clickableSpanBgColor;
    private final int textViewBgColor;
    private BackgroundColorSpan mBgSpan;
    /**
     * Starts empty, so an UP with no earlier DOWN fires nothing.
     */
    private ClickableSpan[] mClickLinks = new ClickableSpan[0];
    /**
     * True when the last DOWN hit no ClickableSpan; defaults to true.
     */
    private boolean isPassToTv = true;

    public CircleMovementMethod(int clickableSpanBgColor, int textViewBgColor) {
        this.clickableSpanBgColor = clickableSpanBgColor;
        this.textViewBgColor = textViewBgColor;
    }

    public boolean isPassToTv() {
        return isPassToTv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll. For example, a touch at x=50 with 10px of left padding and no scroll maps to
            // x=40.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            // Reset before the lookup, so a null layout leaves no spans from the previous gesture.
            mClickLinks = new ClickableSpan[0];
            if (layout != null) {
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                // A zero-length range at the touch offset returns every ClickableSpan covering
                // that character; only the first is used.
                mClickLinks = buffer.getSpans(off, off, ClickableSpan.class);
            }
            if (mClickLinks.length > 0) {
                isPassToTv = false;
                int start = buffer.getSpanStart(mClickLinks[0]);
                int end = buffer.getSpanEnd(mClickLinks[0]);
                Selection.setSelection(buffer, start, end);
                mBgSpan = new BackgroundColorSpan(clickableSpanBgColor);
                // The span is kept in mBgSpan so clear can remove exactly this highlight.
                buffer.setSpan(mBgSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                isPassToTv = true;
                // With no span hit, the whole view is tinted instead; clear resets it.
                widget.setBackgroundColor(textViewBgColor);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (mClickLinks.length > 0) {
                // Fires the span found on DOWN, even if the finger has moved off it.
                mClickLinks[0].onClick(widget);
            }
            clear(widget, buffer);
        } else if (action != MotionEvent.ACTION_MOVE) {
            clear(widget, buffer);
        }
        // The event is always passed on to Touch so scrolling still works, and its return value
        // decides whether the event is consumed.
        return Touch.onTouchEvent(widget, buffer, event);
    }

    private void clear(TextView widget, Spannable buffer) {
        if (mBgSpan != null) {
            buffer.removeSpan(mBgSpan);
            mBgSpan = null;
        }
        Selection.removeSelection(buffer);
        // Sets the background to transparent rather than restoring any earlier background.
        widget.setBackgroundColor(Color.TRANSPARENT);
    }
}
