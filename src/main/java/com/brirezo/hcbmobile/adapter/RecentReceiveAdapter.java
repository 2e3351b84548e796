/*
 * Shows u7528u6237Bean users by name alone in R.layout.item_zj rows, with BaseQuickAdapter calling
 * convert for each position.
 */
package com.brirezo.hcbmobile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RecentReceiveAdapter extends BaseQuickAdapter<u7528u6237Bean, BaseViewHolder> {


    public RecentReceiveAdapter(List<u7528u6237Bean> data) {
        super(R.layout.item_zj,data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, u7528u6237Bean item) {
        // Only the name view is set for each row.
        helper.setText(R.id.姓名,item.get姓名());
    }
}
