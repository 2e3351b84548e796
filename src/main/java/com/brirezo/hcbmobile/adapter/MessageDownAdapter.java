/*
 * Shows chat records as rows that each hold two alternative layouts, lin and lin1, and only one of
 * them is visible. The name given to the constructor picks the layout: records whose get姓名()
 * equals it use lin1 and the views ending in 1, and all other records use lin.
 */
package com.brirezo.hcbmobile.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.R;

import java.text.SimpleDateFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MessageDownAdapter extends BaseQuickAdapter<u5185u90e8u6c9fu901au8bb0u5f55Bean, BaseViewHolder> {
    /**
     * Compared with each record's get姓名() using exact equals, so a null here puts every record in
     * the lin layout.
     */
    private String mName;

    public MessageDownAdapter(List<u5185u90e8u6c9fu901au8bb0u5f55Bean > data, String name) {
        super(R.layout.item_chat_down,data);
        this.mName = name;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, u5185u90e8u6c9fu901au8bb0u5f55Bean item) {
        // Both visibilities are set on every call because holders are reused, so a row may still
        // show the other layout from its previous item.
        if (item.get姓名()!=null&&item.get姓名().equals(mName)){
            helper.getView(R.id.lin).setVisibility(View.GONE);
            helper.getView(R.id.lin1).setVisibility(View.VISIBLE);
            // Time is formatted to the minute with yyyy-MM-dd HH:mm. It uses get发布日期() if present
            // and falls back to get原日期(). If both are null, the time view is left untouched.
            if (item.get发布日期()!=null){
                helper.setText(R.id.time1, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.get发布日期()));
            }else if (item.get原日期()!=null){
                helper.setText(R.id.time1, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.get原日期()));
            }
            if (item.get姓名()!=null){
                helper.setText(R.id.name1, item.get姓名());
            }else{
                helper.setText(R.id.name1, item.get原姓名());
            }
            helper.setText(R.id.content1, item.get内容());
        }else{
            helper.getView(R.id.lin).setVisibility(View.VISIBLE);
            helper.getView(R.id.lin1).setVisibility(View.GONE);
            if (item.get发布日期()!=null){
                helper.setText(R.id.time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.get发布日期()));
            }else if (item.get原日期()!=null){
                helper.setText(R.id.time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.get原日期()));
            }
            // Only in this branch can get姓名() be null, and then get原姓名() is shown in its place.
            if (item.get姓名()!=null){
                helper.setText(R.id.name, item.get姓名());
            }else{
                helper.setText(R.id.name, item.get原姓名());
            }
            helper.setText(R.id.content, item.get内容());
        }

    }


}
