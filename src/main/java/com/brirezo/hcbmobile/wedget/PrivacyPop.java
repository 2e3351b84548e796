/*
 * Shows a popup asking the user to accept the privacy agreement, with its title and message set in
 * code over the privilege layout. The decline button only dismisses the popup. The accept button
 * reports the fixed string "同意" to the PhoneListener given by setListener, then dismisses. Both
 * showing and dismissing scale from the center.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.utils.PhoneListener;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 首次启动的用户隐私协议弹窗，同意后回调Phone
 */
public class PrivacyPop extends BasePopupWindow {

    /**
     * Precondition: set this through setListener before the accept button can be tapped, because
     * that handler calls Phone on it with no null check.
     */
    PhoneListener mListener;

    public void setListener(PhoneListener mListener) {
        this.mListener = mListener;
    }

    public PrivacyPop(Context context) {
        super(context);
        setContentView(R.layout.privilege);
        ((TextView) findViewById(R.id.dialog_title)).setText("用户隐私协议");
        ((TextView) findViewById(R.id.dialog_content)).setText("欢迎使用移动化成！请您仔细阅读《用户隐私政策》，点击“确定”即表示您同意该协议。");
        findViewById(R.id.dialog_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the listener acts while the popup is still
                // showing.
                mListener.Phone("同意");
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
