/*
 * A small two-action menu. The constructor builds the items 赞 and 评论 at positions 0 and 1, binds
 * each one to its TextView in R.layout.pop_sns, and reports taps through OnItemClickListener. The
 * popup has a transparent background and sits to the left of its anchor, centered vertically,
 * scaling in and out from right to left.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.brirezo.hcbmobile.Bean.ActionItem;
import com.brirezo.hcbmobile.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 朋友圈式的“赞 / 评论”小菜单，显示在按钮左侧，点击回调 onItemClick(item, position)：0 赞，1 评论
 */
public class SnsPopupWindow extends BasePopupWindow {

    public interface OnItemClickListener {
        void onItemClick(ActionItem item, int position);
    }

    /**
     * The index in this list equals the position passed to the listener, so the order of the two
     * adds fixes which view means what.
     */
    private final List<ActionItem> mActionItems = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public void setItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public SnsPopupWindow(Context context) {
        super(context);
        setContentView(R.layout.pop_sns);
        setBackgroundColor(Color.TRANSPARENT);
        setPopupGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mActionItems.add(new ActionItem("赞"));
        mActionItems.add(new ActionItem("评论"));
        initItem(findViewById(R.id.pop_sns_praise), 0);
        initItem(findViewById(R.id.pop_sns_comment), 1);
    }

    private void initItem(TextView tv, final int position) {
        // position must be 0 or 1 here, matching the two items added in the constructor.
        final ActionItem item = mActionItems.get(position);
        tv.setText(item.mTitle);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens first, and it happens even when no listener is set.
                dismiss();
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(item, position);
                }
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.RIGHT_TO_LEFT)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.RIGHT_TO_LEFT)
                .toDismiss();
    }
}
