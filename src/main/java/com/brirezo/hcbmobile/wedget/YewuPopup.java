/*
 * Lets the user pick one row from a list of u5de5u8d44u8ba1u4ef6u4ef7u683cu8868 items, which
 * YewuAdapter shows in a RecyclerView. The popup is capped at two thirds of the screen height.
 * Tapping a row passes only its adapter position to the DepthPopListener, if one is set, and
 * closes the popup; cancel only closes it. The caller must map the position back to its own list,
 * since no item object is passed.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirezo.hcbmobile.Bean.u5de5u8d44u8ba1u4ef6u4ef7u683cu8868;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.YewuAdapter;
import com.brirezo.hcbmobile.utils.DepthPopListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 计件业务选择弹窗（业务、规格、单价），选中后回调 ClickItem(position)
 */
public class YewuPopup extends BasePopupWindow {

    Context mContext;
    RecyclerView pop_yewu_list;
    TextView pop_yewu_cancel;
    DepthPopListener mListener;

    public void setListener(DepthPopListener mListener) {
        this.mListener = mListener;
    }

    public YewuPopup(Context context, List<u5de5u8d44u8ba1u4ef6u4ef7u683cu8868> list) {
        super(context);
        setContentView(R.layout.pop_yewu);
        // This must run before initView, which passes mContext to the LinearLayoutManager.
        mContext = context;
        // Integer math multiplies before dividing, so a 1920-pixel-high screen gives 1920 * 2 / 3
        // = 1280 pixels. Writing 2 / 3 first would give zero.
        setMaxHeight(context.getResources().getDisplayMetrics().heightPixels * 2 / 3);
        initView(list);
    }

    private void initView(List<u5de5u8d44u8ba1u4ef6u4ef7u683cu8868> list) {
        pop_yewu_list = findViewById(R.id.pop_yewu_list);
        pop_yewu_list.setLayoutManager(new LinearLayoutManager(mContext));
        YewuAdapter adapter = new YewuAdapter(list);
        pop_yewu_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener is optional here; without one, a tap on a row still dismisses the
                // popup.
                if (mListener != null) {
                    mListener.ClickItem(position);
                }
                dismiss();
            }
        });

        pop_yewu_cancel = findViewById(R.id.pop_yewu_cancel);
        pop_yewu_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
