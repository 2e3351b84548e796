/*
 * Binds u5de5u827au6807u51c6bean items to R.layout.item_gongyi rows. Each row has a button whose
 * text and style show whether the item has a BID.
 */
package com.brirezo.hcbmobile.adapter;

import android.graphics.Color;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.Bean.u5de5u827au6807u51c6bean;
import com.brirezo.hcbmobile.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ProcessAdapter extends BaseQuickAdapter<u5de5u827au6807u51c6bean, BaseViewHolder> {


    public ProcessAdapter(List<u5de5u827au6807u51c6bean> data) {
        super(R.layout.item_gongyi,data);
        // Registering this id makes BaseQuickAdapter send btn_attention taps to the host's
        // child-click listener; without it, those taps are not delivered there.
        addChildClickViewIds(R.id.btn_attention);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, u5de5u827au6807u51c6bean item) {
        helper.setText(R.id.title, item.get工序());
        helper.setText(R.id.time, item.get参数());
        helper.setText(R.id.content, item.get槽罐ID());

        Button button = helper.getView(R.id.btn_attention);
        // A null or empty BID, such as "", selects the 关注 text and round_shape_bg. Any other BID
        // selects 已关注 and round_shape_un_bg. Both branches set text, colour and background because
        // the holder may be reused.
        if (item.getBID()==null||item.getBID().equals("")){
            //没关注
            button.setText("关注");
            button.setTextColor(Color.parseColor("#0877BE"));
            button.setBackgroundResource(R.drawable.round_shape_bg);
        }else {
            button.setText("已关注");
            button.setTextColor(Color.parseColor("#dadada"));
            button.setBackgroundResource(R.drawable.round_shape_un_bg);
        }


    }
}
