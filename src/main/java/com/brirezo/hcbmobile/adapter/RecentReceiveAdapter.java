package com.brirezo.hcbmobile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.Bean.UserBean;
import com.brirezo.hcbmobile.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RecentReceiveAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {


    public RecentReceiveAdapter(List<UserBean> data) {
        super(R.layout.item_zj,data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserBean item) {
        helper.setText(R.id.姓名,item.get姓名());
    }
}
