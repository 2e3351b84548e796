package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirezo.hcbmobile.Bean.u8ba2u9605u8bb0u5f55u8868Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.AttentionsAdapter;
import com.brirezo.hcbmobile.utils.DepthPopListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 关注的数（订阅记录）列表弹窗，选中后回调 ClickItem(position)
 */
public class AttentionPopups extends BasePopupWindow {

    Context mContext;
    RecyclerView pop_attentions_list;
    DepthPopListener mListener;

    public void setListener(DepthPopListener mListener) {
        this.mListener = mListener;
    }

    public AttentionPopups(Context context, List<u8ba2u9605u8bb0u5f55u8868Bean> list) {
        super(context);
        setContentView(R.layout.pop_attentions);
        mContext = context;
        setMaxHeight(context.getResources().getDisplayMetrics().heightPixels / 2);
        initView(list);
    }

    private void initView(List<u8ba2u9605u8bb0u5f55u8868Bean> list) {
        pop_attentions_list = findViewById(R.id.pop_attentions_list);
        pop_attentions_list.setLayoutManager(new LinearLayoutManager(mContext));
        AttentionsAdapter adapter = new AttentionsAdapter(list);
        pop_attentions_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mListener != null) {
                    mListener.ClickItem(position);
                }
                dismiss();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss();
    }
}
