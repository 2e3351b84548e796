/*
 * Adapter for notice records in item_gonggao rows. Each row shows a title filter, the publish time
 * as yyyy-MM-dd HH:mm, the content and the poster's name.
 */
package com.brirezo.hcbmobile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.R;

import java.text.SimpleDateFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 公告
 */

public class u516cu544aAdapter extends BaseQuickAdapter<u5185u90e8u6c9fu901au8bb0u5f55Bean, BaseViewHolder> {
    public u516cu544aAdapter(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> dataBeans) {
        super(R.layout.item_gonggao,dataBeans);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, u5185u90e8u6c9fu901au8bb0u5f55Bean item) {
        // Shows the title only when it contains "实况摘要". Any other title blanks the view, which
        // also clears text left in a reused holder.
        if (item.get标题().contains("实况摘要"))
            helper.setText(R.id.title, item.get标题());
        else
            helper.setText(R.id.title, "");
        // Formats 发布日期 to the minute; seconds are dropped.
        helper.setText(R.id.time,new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.get发布日期()));
        helper.setText(R.id.content, item.get内容());
        helper.setText(R.id.name, item.get姓名());


    }
}
