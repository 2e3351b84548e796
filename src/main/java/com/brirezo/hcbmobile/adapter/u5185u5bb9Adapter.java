/*
 * Binds each record bean into an item_neirong row: the publish date is formatted to minute
 * precision, and the content and name are shown as text. The attachment image is loaded through
 * Glide from RxHttp's image base URL with the attachment value appended.
 */
package com.brirezo.hcbmobile.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.retrofit.RxHttp;

import java.text.SimpleDateFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class u5185u5bb9Adapter extends BaseQuickAdapter<u5185u90e8u6c9fu901au8bb0u5f55Bean, BaseViewHolder> {

    Context mContext;

    public u5185u5bb9Adapter(Context mContext, List<u5185u90e8u6c9fu901au8bb0u5f55Bean> mList) {
        super(R.layout.item_neirong, mList);
        this.mContext = mContext;
        // Taps on img_per go to the adapter's child click listener rather than the row click
        // listener, so the host screen decides what the image tap does.
        addChildClickViewIds(R.id.img_per);
    }

    protected void convert(@NotNull BaseViewHolder baseViewHolder, final u5185u90e8u6c9fu901au8bb0u5f55Bean item) {

        baseViewHolder.setText(R.id.time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.get发布日期()));
        baseViewHolder.setText(R.id.content, item.get内容());
        baseViewHolder.setText(R.id.name, item.get姓名());

        ImageView imgPer = baseViewHolder.getView(R.id.img_per);
        // A null attachment hides the image with GONE, which also frees its space in the row.
        if (item.get附件() == null) {
            imgPer.setVisibility(View.GONE);
        } else {
            imgPer.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(RxHttp.getInstance().getImgUrl() + item.get附件()).into(imgPer);
        }

    }

}
