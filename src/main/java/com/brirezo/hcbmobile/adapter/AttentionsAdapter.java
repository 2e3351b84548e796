/*
 * Adapter that shows subscription records in the same item_depth row layout as the other depth
 * adapters. It takes each row's text from the record's 信息 field. Its click listener methods are
 * empty.
 */
package com.brirezo.hcbmobile.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.Bean.u8ba2u9605u8bb0u5f55u8868Bean;
import com.brirezo.hcbmobile.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AttentionsAdapter extends BaseQuickAdapter<u8ba2u9605u8bb0u5f55u8868Bean, BaseViewHolder> implements OnItemClickListener, OnItemChildClickListener {
    public AttentionsAdapter(List<u8ba2u9605u8bb0u5f55u8868Bean> data) {
        super(R.layout.item_depth,data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, u8ba2u9605u8bb0u5f55u8868Bean o) {
        // Only 信息 is shown; the record's other fields are not used in the row.
        baseViewHolder.setText(R.id.内容, o.get信息());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }
}
