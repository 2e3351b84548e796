package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.DropAdapter;
import com.brirezo.hcbmobile.utils.FxPopListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 风险筛选里的下拉选择，选中后回调 ClickItem(position, type)，type 区分是哪一项筛选
 */
public class FxDropPopup extends BasePopupWindow {

    Context mContext;
    RecyclerView pop_fx_list;
    int mType;
    FxPopListener mListener;

    public void setListener(FxPopListener mListener) {
        this.mListener = mListener;
    }

    public FxDropPopup(Context context, List<String> list, int type) {
        super(context);
        setContentView(R.layout.pop_fx_drop);
        mContext = context;
        mType = type;
        setMaxHeight(context.getResources().getDisplayMetrics().heightPixels / 2);
        initView(list);
    }

    private void initView(List<String> list) {
        pop_fx_list = findViewById(R.id.pop_fx_list);
        pop_fx_list.setLayoutManager(new LinearLayoutManager(mContext));
        DropAdapter adapter = new DropAdapter(list);
        pop_fx_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mListener != null) {
                    mListener.ClickItem(position, mType);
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
