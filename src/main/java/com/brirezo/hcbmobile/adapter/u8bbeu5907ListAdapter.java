/*
 * Binds u8bbeu5907u6863u6848Bean items into item_device_list rows showing 名称, 启用日期 and 当前状态.
 */
package com.brirezo.hcbmobile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.Bean.u8bbeu5907u6863u6848Bean;
import com.brirezo.hcbmobile.R;

import java.text.SimpleDateFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class u8bbeu5907ListAdapter extends BaseQuickAdapter<u8bbeu5907u6863u6848Bean, BaseViewHolder> {

    public u8bbeu5907ListAdapter(List<u8bbeu5907u6863u6848Bean> list) {
        super(R.layout.item_device_list, list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, u8bbeu5907u6863u6848Bean item) {
        holder.setText(R.id.title, item.get名称());
        // The date is formatted as yyyy-MM-dd with no time part. When it is null, the time text is
        // left as it was, so a recycled row can still show an earlier item's date.
        if (item.get启用日期() != null){
            holder.setText(R.id.time, new SimpleDateFormat("yyyy-MM-dd").format(item.get启用日期()) );
        }
        holder.setText(R.id.content, item.get当前状态());
    }
}
