/*
 * Adapter that shows a list of plain objects in item_depth rows, one text each. It declares click
 * listeners but leaves them empty.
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

public class AttentionAdapter extends BaseQuickAdapter<Object, BaseViewHolder> implements OnItemClickListener, OnItemChildClickListener {
    public AttentionAdapter(List<Object> data) {
        super(R.layout.item_depth,data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, Object o) {
        // Every element must be a String, because the object is cast to String before it goes into
        // the 内容 view.
        baseViewHolder.setText(R.id.内容, (String)o);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }
}
