/*
 * Renders a list of comment beans as child views of this LinearLayout, rebuilding every row from
 * scratch on each notifyDataSetChanged. setDatas stores the list and the viewer's own bean, then
 * rebuilds. Each row shows the sender's name, a reply target when the comment's 从属 differs from
 * that bean's ID, the content with links formatted by UrlUtils, and a timestamp. Tapping a name
 * span shows a toast, while taps and long presses elsewhere on the text reach the item listeners
 * only when CircleMovementMethod reports that the touch passed to the TextView.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.netsdk.NetSDKApplication;
import com.brirezo.hcbmobile.utils.CircleMovementMethod;
import com.brirezo.hcbmobile.utils.SpannableClickable;
import com.brirezo.hcbmobile.utils.UrlUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CommentListView extends LinearLayout {
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private List<u5185u90e8u6c9fu901au8bb0u5f55Bean> mDatas;
    private LayoutInflater layoutInflater;
    private u5185u90e8u6c9fu901au8bb0u5f55Bean currentBean;
    private int itemColor;
    private int itemSelectorColor;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public void setDatas(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> list, u5185u90e8u6c9fu901au8bb0u5f55Bean me) {
        // A null list is replaced by an empty one, so getDatas does not return null after
        // setDatas.
        if (list == null) {
            list = new ArrayList<>();
        }
        mDatas = list;
        currentBean = me;

        notifyDataSetChanged();
    }

    public List<u5185u90e8u6c9fu901au8bb0u5f55Bean> getDatas() {
        return mDatas;
    }

    public CommentListView(Context context) {
        super(context);
        initAttrs(null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    protected void initAttrs(AttributeSet attrs) {
        // Item colours are read from the PraiseListView attributes, with resource defaults as
        // fallbacks. The TypedArray is recycled in finally even if a lookup throws.
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = ta.getColor(R.styleable.PraiseListView_item_color, getResources().getColor(R.color.praise_item_default));
            itemSelectorColor = ta.getColor(R.styleable.PraiseListView_item_selector_color, getResources().getColor(R.color.praise_item_selector_default));
        } finally {
            ta.recycle();
        }
    }

    public void notifyDataSetChanged() {
        // Old rows are removed first, so a null or empty list leaves the view with no children.
        removeAllViews();
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < mDatas.size(); i++) {
            View itemView = getView(i);
            if (itemView == null) {
                throw new NullPointerException("listview item layout is null, please check getView()...");
            }
            // The child index equals the position that the row's listeners report.
            addView(itemView, i, params);
        }
    }

    private View getView(final int position) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(getContext());
        }
        // The row is inflated without a parent, so its layout params come from the params that
        // notifyDataSetChanged passes to addView.
        View convertView = layoutInflater.inflate(R.layout.item_comment,null,false);
        TextView commentTv = convertView.findViewById(R.id.commentTv);
        TextView comment_time = convertView.findViewById(R.id.comment_time);
        // Each row gets its own movement method, which its click and long-click listeners query to
        // learn whether the last touch hit a name span.
        final CircleMovementMethod circleMovementMethod = new CircleMovementMethod(itemSelectorColor, itemSelectorColor);
        //绑定数据

        u5185u90e8u6c9fu901au8bb0u5f55Bean comment = mDatas.get(position);
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(setClickableSpan(comment.get姓名()));
        // For example, when the comment's 从属 equals the viewer's ID, the row reads "name:
        // content". Otherwise it reads "name 回复 receiver: content".
        if (currentBean.getID().intValue() != comment.get从属().intValue()){
            spannable.append(" 回复 ");
            spannable.append(setClickableSpan(comment.get接收人()));
        }
        spannable.append(": ");
        spannable.append(UrlUtils.formatUrlString(comment.get内容()));
        commentTv.setText(spannable);
        // Formats 发布日期 as year-month-day hour:minute in the default locale and time zone.
        SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        comment_time.setText(sfd.format(comment.get发布日期()));
        commentTv.setMovementMethod(circleMovementMethod);
        commentTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (circleMovementMethod.isPassToTv()) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            }
        });
        commentTv.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false when the touch hit a span leaves the long press unconsumed.
                if (circleMovementMethod.isPassToTv()) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(position);
                    }
                    return true;
                }
                return false;
            }
        });
        return convertView;
    }

    @NonNull
    private SpannableString setClickableSpan(String textStr) {
        SpannableString spannableString = new SpannableString(textStr);
        // The span covers the whole name and is styled with itemColor.
        spannableString.setSpan(new SpannableClickable(itemColor) {
            @Override
            public void onClick(View widget) {
                // Uses the application instance from NetSDKApplication as the context for the
                // toast.
                Toast.makeText(NetSDKApplication.getInstance(), textStr, Toast.LENGTH_SHORT).show();
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
