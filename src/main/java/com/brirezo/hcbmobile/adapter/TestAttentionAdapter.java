/*
 * Binds rows the same way as ProcessAttentionAdapter, with R.layout.item_gongyi_attention, an
 * alias title and a set value, but for TestTemplateBean items.
 */
package com.brirezo.hcbmobile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.Bean.TestTemplateBean;
import com.brirezo.hcbmobile.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TestAttentionAdapter extends BaseQuickAdapter<TestTemplateBean, BaseViewHolder> {


    public TestAttentionAdapter(List<TestTemplateBean> data) {
        super(R.layout.item_gongyi_attention,data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, TestTemplateBean item) {
        helper.setText(R.id.title, item.get信息别名());
        // The "" suffix turns the set value into text for setText, so 3 shows as "3".
        helper.setText(R.id.content, item.get设定值()+"");
    }
}
