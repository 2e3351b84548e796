/*
 * Binds u91c7u6837u4efbu52a1Bean items to item_caiyang rows through BaseQuickAdapter: convert
 * fills three text fields and picks the fahuo_select icon from the bean's isSelect() flag.
 */
package com.brirezo.hcbmobile.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.Bean.u91c7u6837u4efbu52a1Bean;
import com.brirezo.hcbmobile.R;

import java.text.SimpleDateFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class u91c7u6837u4efbu52a1Adapter extends BaseQuickAdapter<u91c7u6837u4efbu52a1Bean, BaseViewHolder> {

    public u91c7u6837u4efbu52a1Adapter(List<u91c7u6837u4efbu52a1Bean> data){
        super(R.layout.item_caiyang,data);
        // Registering the id here lets an item-child click listener set on this adapter receive
        // taps on that view.
        addChildClickViewIds(R.id.fahuo_select);//添加fahuo_select的点击监听
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, u91c7u6837u4efbu52a1Bean u91c7u6837u4efbu52a1Bean) {
        holder.setText(R.id.caiyang_name,u91c7u6837u4efbu52a1Bean.get样品名称());
        // A null get任务时间() shows an empty string instead of being formatted; unlike the list row
        // pattern elsewhere, this one keeps seconds.
        holder.setText(R.id.caiyang_date,u91c7u6837u4efbu52a1Bean.get任务时间()==null?"":new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(u91c7u6837u4efbu52a1Bean.get任务时间()));
        holder.setText(R.id.caiyang_bumen,u91c7u6837u4efbu52a1Bean.get部门());
        ImageView imageView = holder.getView(R.id.fahuo_select);
        // Both branches set an image, so a recycled holder never keeps the icon of the item it
        // showed before.
        if(u91c7u6837u4efbu52a1Bean.isSelect())
            imageView.setImageResource(R.mipmap.icon_rempwdyes);
        else
            imageView.setImageResource(R.mipmap.un_order);
    }
}
