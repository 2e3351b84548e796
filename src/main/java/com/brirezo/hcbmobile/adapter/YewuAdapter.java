/*
 * Adapter for price table records. Each item_yewu row shows the record's 业务, 规格 and 单价. Its click
 * listener methods are empty.
 */
package com.brirezo.hcbmobile.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.Bean.u5de5u8d44u8ba1u4ef6u4ef7u683cu8868;
import com.brirezo.hcbmobile.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class YewuAdapter extends BaseQuickAdapter<u5de5u8d44u8ba1u4ef6u4ef7u683cu8868, BaseViewHolder> implements OnItemClickListener, OnItemChildClickListener {
    public YewuAdapter(List<u5de5u8d44u8ba1u4ef6u4ef7u683cu8868> data) {
        super(R.layout.item_yewu,data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, u5de5u8d44u8ba1u4ef6u4ef7u683cu8868 o) {
        baseViewHolder.setText(R.id.yewu, o.get业务());
        baseViewHolder.setText(R.id.guige, o.get规格());
        // Appends the currency word to the string form of 单价. For example, a 单价 that prints as
        // 12.5 shows as "12.5元".
        baseViewHolder.setText(R.id.price, o.get单价()+"元");
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }
}
