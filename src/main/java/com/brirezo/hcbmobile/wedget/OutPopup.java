/*
 * Two-button confirmation popup from R.layout.pop_out that shows the given message. Cancel calls
 * TipListener.Cancel and confirm calls TipListener.Confirm, each only when a listener is set, and
 * both dismiss afterwards. setListener can come after construction because the handlers read
 * mTipListener at click time.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.utils.TipListener;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 确认提示弹窗：确定回调 Confirm()，取消回调 Cancel()
 */
public class OutPopup extends BasePopupWindow {

    Context mContext;
    TextView pop_out_message, pop_out_cancel, pop_out_confirm;
    TipListener mTipListener;

    public void setListener(TipListener mTipListener) {
        this.mTipListener = mTipListener;
    }

    public OutPopup(Context context, String message) {
        super(context);
        setContentView(R.layout.pop_out);
        mContext = context;
        initView(message);
    }

    private void initView(String message) {
        pop_out_message = findViewById(R.id.pop_out_message);
        pop_out_message.setText(message);

        pop_out_cancel = findViewById(R.id.pop_out_cancel);
        pop_out_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the listener is called while the popup is
                // still showing.
                if (mTipListener != null) {
                    mTipListener.Cancel();
                }
                dismiss();
            }
        });

        pop_out_confirm = findViewById(R.id.pop_out_confirm);
        pop_out_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTipListener != null) {
                    // Within this class, only these two buttons reach the listener.
                    mTipListener.Confirm();
                }
                dismiss();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Show and dismiss both scale from the center.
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
