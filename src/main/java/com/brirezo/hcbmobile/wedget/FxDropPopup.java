/*
 * A string DropPopup that tags each selection with the type number fixed at construction, so one
 * FxPopListener can tell several filter popups apart.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.view.View;

import com.brirezo.hcbmobile.utils.FxPopListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 风险筛选里的下拉选择，选中后回调 ClickItem(position, type)，type 区分是哪一项筛选
 */
public class FxDropPopup extends DropPopup {

    int mType;
    FxPopListener mFxListener;

    public void setListener(FxPopListener mFxListener) {
        this.mFxListener = mFxListener;
    }

    public FxDropPopup(Context context, List<String> list, int type) {
        super(context, list);
        mType = type;
        // Replaces the click listener that DropPopup installed, so a DepthPopListener set through
        // the parent's setListener is never called here.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mFxListener != null) {
                    mFxListener.ClickItem(position, mType);
                }
                dismiss();
            }
        });
    }
}
