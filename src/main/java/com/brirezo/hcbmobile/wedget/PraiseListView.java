/*
 * Text view that builds one spannable line: an optional icon, then names split from a
 * comma-separated string, rejoined with ", " and tinted in itemColor. The color comes from the
 * item_color attribute or a default color resource. setDatas rebuilds the whole text on every
 * call.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.brirezo.hcbmobile.R;

/**
 * 点赞/阅读人列表：图标 + 逗号分隔的姓名
 */
public class PraiseListView extends AppCompatTextView {

    private int itemColor;

    public PraiseListView(Context context) {
        super(context);
        // This constructor has no attributes, so it uses the default color.
        itemColor = ContextCompat.getColor(context, R.color.praise_item_default);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public PraiseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = ta.getColor(R.styleable.PraiseListView_item_color,
                    ContextCompat.getColor(getContext(), R.color.praise_item_default));
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading it fails.
            ta.recycle();
        }
    }

    /**
     * @param names   姓名列表，如 "张三,李四,"
     * @param iconRes 行首图标
     */
    public void setDatas(String names, int iconRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable icon = ContextCompat.getDrawable(getContext(), iconRes);
        if (icon != null) {
            int size = (int) getTextSize();
            // The icon is a square the size of the text; 14px text gives a 14x14 icon.
            icon.setBounds(0, 0, size, size);
            // A placeholder space carries the ImageSpan over index 0 to 1; the second space
            // separates the icon from the names.
            builder.append(" ");
            builder.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        // start marks where the names begin: after the icon and its space, or at 0 when there is
        // no icon.
        int start = builder.length();
        if (names != null) {
            // Splits on both ASCII and full-width commas; blank pieces are skipped below, so "A，B,
            // ,C," shows as "A, B, C".
            String[] arr = names.split("[,，]");
            for (String name : arr) {
                if (name.trim().isEmpty()) {
                    continue;
                }
                // The separator goes only before the second and later names.
                if (builder.length() > start) {
                    builder.append(", ");
                }
                builder.append(name.trim());
            }
        }
        // The color span is added only when at least one name was appended, so an empty list shows
        // just the icon.
        if (builder.length() > start) {
            builder.setSpan(new ForegroundColorSpan(itemColor), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }
}
