package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.AttentionAdapter;
import com.brirezo.hcbmobile.utils.DepthPopListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 关注的人列表弹窗，选中后回调 ClickItem(position)
 */
public class AttentionPopup extends BasePopupWindow {

    Context mContext;
    RecyclerView pop_attention_list;
    DepthPopListener mListener;

    public void setListener(DepthPopListener mListener) {
        this.mListener = mListener;
    }

    public AttentionPopup(Context context, List<Object> list) {
        super(context);
        setContentView(R.layout.pop_attention);
        mContext = context;
        setMaxHeight(context.getResources().getDisplayMetrics().heightPixels / 2);
        initView(list);
    }

    private void initView(List<Object> list) {
        pop_attention_list = findViewById(R.id.pop_attention_list);
        pop_attention_list.setLayoutManager(new LinearLayoutManager(mContext));
        AttentionAdapter adapter = new AttentionAdapter(list);
        pop_attention_list.setAdapter(adapter);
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
