/*
 * Adapter that puts each string of a list into the 内容 view of an item_depth row. It is the typed
 * String form of the object adapter, and its click handlers do nothing.
 */
package com.brirezo.hcbmobile.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DropAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements OnItemClickListener, OnItemChildClickListener {
    public DropAdapter(List<String> data) {
        super(R.layout.item_depth,data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, String s) {
        // The string is shown as it is, with no trimming or null default.
        baseViewHolder.setText(R.id.内容, s);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }
}
