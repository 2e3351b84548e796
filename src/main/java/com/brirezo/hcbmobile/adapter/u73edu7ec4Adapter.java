/*
 * Binds u5185u90e8u6c9fu901au8bb0u5f55Bean records into item_banzu rows showing a title, a time
 * and a name. The time and the name each fall back to the 原 fields when the primary value is null.
 */
package com.brirezo.hcbmobile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.R;

import java.text.SimpleDateFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class u73edu7ec4Adapter extends BaseQuickAdapter<u5185u90e8u6c9fu901au8bb0u5f55Bean, BaseViewHolder> {

    public u73edu7ec4Adapter(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> list) {
        super(R.layout.item_banzu, list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, u5185u90e8u6c9fu901au8bb0u5f55Bean item) {
        holder.setText(R.id.title, item.get标题());
        // 发布日期 wins, and 原日期 is used only when it is null. If both are null, the time text is not
        // set at all, so a recycled row keeps whatever time it showed before.
        if (item.get发布日期() != null){
            holder.setText(R.id.time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.get发布日期()));
        }else {
            if (item.get原日期() != null){
                holder.setText(R.id.time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.get原日期()));
            }
        }
        // When 姓名 is null, get原姓名 is shown even if it is null too.
        if (item.get姓名() != null){
            holder.setText(R.id.content, item.get姓名());
        }else {
            holder.setText(R.id.content, item.get原姓名());
        }
    }
}
