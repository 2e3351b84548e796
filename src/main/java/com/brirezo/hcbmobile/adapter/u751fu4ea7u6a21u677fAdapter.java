/*
 * Binds u751fu4ea7u6570u636eu6a21u677fBean items into item_gongyi rows showing 名称, 数值类型 and 规格,
 * plus a follow button whose look depends on BID. Taps on the button go to the item-child-click
 * listener set by the host.
 */
package com.brirezo.hcbmobile.adapter;

import android.graphics.Color;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.Bean.u751fu4ea7u6570u636eu6a21u677fBean;
import com.brirezo.hcbmobile.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class u751fu4ea7u6a21u677fAdapter extends BaseQuickAdapter<u751fu4ea7u6570u636eu6a21u677fBean, BaseViewHolder> {

    public u751fu4ea7u6a21u677fAdapter(List<u751fu4ea7u6570u636eu6a21u677fBean> list) {
        super(R.layout.item_gongyi, list);
        addChildClickViewIds(R.id.btn_attention);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, u751fu4ea7u6570u636eu6a21u677fBean item) {
        holder.setText(R.id.title, item.get名称());
        holder.setText(R.id.time, item.get数值类型());
        holder.setText(R.id.content, item.get规格());

        Button button = holder.getView(R.id.btn_attention);
        // A null or empty BID shows "关注" in blue on round_shape_bg. Any other BID shows "已关注" in
        // grey on round_shape_un_bg. Both branches set text, colour and background, so a recycled
        // button never keeps the other state's look.
        if (item.getBID() == null || item.getBID().equals("")){
            button.setText("关注");
            button.setTextColor(Color.parseColor("#0877BE"));
            button.setBackgroundResource(R.drawable.round_shape_bg);
        }else {
            button.setText("已关注");
            button.setTextColor(Color.parseColor("#dadada"));
            button.setBackgroundResource(R.drawable.round_shape_un_bg);
        }
    }
}
