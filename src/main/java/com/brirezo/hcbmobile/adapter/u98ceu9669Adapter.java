/*
 * Binds each u98ceu9669u8bc6u522bBean to an item_fengxian row via BaseQuickAdapter, copying three
 * getter values into three TextViews.
 */
package com.brirezo.hcbmobile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.Bean.u98ceu9669u8bc6u522bBean;
import com.brirezo.hcbmobile.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class u98ceu9669Adapter extends BaseQuickAdapter<u98ceu9669u8bc6u522bBean, BaseViewHolder> {

    public u98ceu9669Adapter(List<u98ceu9669u8bc6u522bBean> data){
        super(R.layout.item_fengxian,data);
    }

    /**
     * Called by BaseQuickAdapter for each bound row; all three texts are set on every call, so
     * recycled rows carry no values from earlier items.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder holder, u98ceu9669u8bc6u522bBean u98ceu9669u8bc6u522bBean) {
        holder.setText(R.id.fengxian_type, u98ceu9669u8bc6u522bBean.get风险类型());
        holder.setText(R.id.fengxian_shijian,u98ceu9669u8bc6u522bBean.get事件());
        holder.setText(R.id.fengxian_yingxiang,u98ceu9669u8bc6u522bBean.get影响());
    }
}
