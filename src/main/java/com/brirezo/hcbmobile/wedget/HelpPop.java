/*
 * Popup with two phone-number views from pop_help and a cancel button. A tapped number goes to the
 * PhoneListener, and either path dismisses the popup. It scales in and out from the center using
 * razerdp animations.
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
 * 反馈与帮助弹窗：列出联系人电话，点击后回调 Phone(号码) 由调用方拨打
 */
public class HelpPop extends BasePopupWindow {

    Context mContext;
    TextView dialog_no;
    /**
     * Set through setListener; while it is null, tapping a number only dismisses the popup.
     */
    PhoneListener mListener;

    public void setListener(PhoneListener mListener) {
        this.mListener = mListener;
    }

    public HelpPop(Context context) {
        super(context);
        setContentView(R.layout.pop_help);
        mContext = context;
        initView();
    }

    private void initView() {
        //联系人电话在 pop_help 布局里维护
        for (int id : new int[]{R.id.pop_help_phone1, R.id.pop_help_phone2}) {
            // final, so each click handler reads its own number's view.
            final TextView phone = findViewById(id);
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The text is passed exactly as displayed, so any spaces or labels in it
                        // reach the caller.
                        mListener.Phone(phone.getText().toString());
                    }
                    // Dismisses whether or not a listener is set.
                    dismiss();
                }
            });
        }

        dialog_no = findViewById(R.id.dialog_no);
        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Show scales up from the center; the dismiss animation below mirrors it.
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
