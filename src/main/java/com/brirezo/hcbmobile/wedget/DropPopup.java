/*
 * A list popup over a RecyclerView whose height is capped at half the screen. The public
 * constructor wraps a string list in DropAdapter, and the protected one lets subclasses pass
 * another BaseQuickAdapter. Tapping an item reports its adapter position to the DepthPopListener,
 * when one is set, and then dismisses the popup.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.DropAdapter;
import com.brirezo.hcbmobile.utils.DepthPopListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 字符串下拉选择弹窗，选中后回调 ClickItem(position)
 */
public class DropPopup extends BasePopupWindow {

    Context mContext;
    RecyclerView pop_drop_list;
    BaseQuickAdapter mAdapter;
    DepthPopListener mListener;

    public void setListener(DepthPopListener mListener) {
        this.mListener = mListener;
    }

    public DropPopup(Context context, List<String> list) {
        this(context, new DropAdapter(list));
    }

    /**
     * 其它列表弹窗（关注的人、关注的数）用各自的adapter
     */
    protected DropPopup(Context context, BaseQuickAdapter<?, ?> adapter) {
        super(context);
        setContentView(R.layout.pop_drop);
        mContext = context;
        // Half of the display height in pixels, so a 1920 pixel screen gives a 960 pixel cap and
        // longer lists scroll inside the popup.
        setMaxHeight(context.getResources().getDisplayMetrics().heightPixels / 2);
        initView(adapter);
    }

    private void initView(BaseQuickAdapter<?, ?> adapter) {
        pop_drop_list = findViewById(R.id.pop_drop_list);
        pop_drop_list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = adapter;
        pop_drop_list.setAdapter(mAdapter);
        // Subclasses may replace this listener on mAdapter after construction; mListener is then
        // no longer called.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mListener != null) {
                    // position indexes the adapter's data, so it matches the list given to the
                    // constructor or to setData.
                    mListener.ClickItem(position);
                }
                dismiss();
            }
        });
    }

    /**
     * 换一组选项
     */
    public void setData(List<String> list) {
        // Replaces the adapter's data with the new list; positions reported afterwards index into
        // it.
        mAdapter.setNewInstance(list);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss();
    }
}
