/*
 * BaseQuickAdapter over plain strings; each string is shown in an item_device row's 内容 text after
 * trimming and MyUtils.replaceBlank. The item-click and item-child-click listener methods it
 * implements have empty bodies.
 */
package com.brirezo.hcbmobile.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.utils.MyUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class u8bbeu5907Adapter extends BaseQuickAdapter <String, BaseViewHolder>
        implements OnItemClickListener, OnItemChildClickListener {

    public u8bbeu5907Adapter(List<String> data) {
        super(R.layout.item_device, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String item) {
        // A null string skips setText, so a recycled row keeps its earlier text. trim strips
        // leading and trailing whitespace before replaceBlank is applied.
        if (item != null){
            holder.setText(R.id.内容, MyUtils.replaceBlank(item.trim()));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }
}
