/*
 * Binds u7ba1u7406u4f53u7cfbu6587u4ef6 items to R.layout.item_file rows through BaseQuickAdapter,
 * which creates the view holders and calls convert for each position.
 */
package com.brirezo.hcbmobile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.Bean.u7ba1u7406u4f53u7cfbu6587u4ef6;
import com.brirezo.hcbmobile.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FileAdapter extends BaseQuickAdapter<u7ba1u7406u4f53u7cfbu6587u4ef6, BaseViewHolder> {


    public FileAdapter(List<u7ba1u7406u4f53u7cfbu6587u4ef6> data) {
        super(R.layout.item_file,data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, u7ba1u7406u4f53u7cfbu6587u4ef6 item) {
        // Three text views are filled straight from the bean, with no null handling or formatting
        // here.
        helper.setText(R.id.title, item.get文件名称());
        helper.setText(R.id.tx_title,item.get体系名称());
        helper.setText(R.id.content,item.get内容());

    }
}
