/*
 * Adapter for step records. Each item_next row shows the record's title and its 完工日期, formatted as
 * yyyy-MM-dd HH:mm.
 */
package com.brirezo.hcbmobile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.R;

import java.text.SimpleDateFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class u4e0bu4e00u6b65Adapter extends BaseQuickAdapter<u5185u90e8u6c9fu901au8bb0u5f55Bean, BaseViewHolder> {
    public u4e0bu4e00u6b65Adapter(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> dataBeans) {
        super(R.layout.item_next,dataBeans);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, u5185u90e8u6c9fu901au8bb0u5f55Bean item) {
        helper.setText(R.id.title, item.get标题());
        // The else branch clears the time view. Without it, a reused holder would keep the time
        // from an earlier record when 完工日期 is null.
        if (item.get完工日期() != null)
            helper.setText(R.id.time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format (item.get完工日期()));
        else
            helper.setText(R.id.time, "");

    }
}
