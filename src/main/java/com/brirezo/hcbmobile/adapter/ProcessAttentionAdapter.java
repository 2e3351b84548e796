/*
 * Shows u5de5u827au6807u51c6bean items in R.layout.item_gongyi_attention rows as an alias title
 * with a set value, through BaseQuickAdapter's convert.
 */
package com.brirezo.hcbmobile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.Bean.u5de5u827au6807u51c6bean;
import com.brirezo.hcbmobile.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ProcessAttentionAdapter extends BaseQuickAdapter<u5de5u827au6807u51c6bean, BaseViewHolder> {


    public ProcessAttentionAdapter(List<u5de5u827au6807u51c6bean> data) {
        super(R.layout.item_gongyi_attention,data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, u5de5u827au6807u51c6bean item) {
        helper.setText(R.id.title, item.get信息别名());
        // Appending "" turns the set value into text for the holder's setText, so 12.5 becomes
        // "12.5".
        helper.setText(R.id.content, item.get设定值()+"");
    }
}
