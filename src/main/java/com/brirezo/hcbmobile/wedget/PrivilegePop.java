/*
 * Shows a confirm/cancel popup whose title and content come from the constructor, and scales it in
 * and out from the centre. Cancel only dismisses. Confirm calls the PrivilegeListener's Confirm
 * and then dismisses, so setListener has to be called before the user can tap confirm.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.utils.PrivilegeListener;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class PrivilegePop extends BasePopupWindow {


    Context mContext;
    TextView dialog_no, dialog_title, dialog_content, dialog_yes;

    /**
     * Set through setListener and read only by the confirm button's click handler.
     */
    PrivilegeListener mTipListener;

    public void setListener(PrivilegeListener mTipListener) {
        this.mTipListener = mTipListener;
    }

    public PrivilegePop(Context context, String title, String content) {
        super(context);
        setContentView(R.layout.privilege);
        mContext = context;
        // setContentView must run first, because initView looks up its child views in that layout.
        initView(title, content);

    }

    private void initView(String title, String content) {
        dialog_no = findViewById(R.id.dialog_no);


        dialog_title = findViewById(R.id.dialog_title);
        // A null title or content leaves whatever text the layout already defines for that view.
        if (title != null)
            dialog_title.setText(title);

        dialog_content = findViewById(R.id.dialog_content);
        if (content != null)
            dialog_content.setText(content);


        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialog_yes = findViewById(R.id.dialog_yes);
        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipListener.Confirm();
                dismiss();
            }
        });
    }


    /**
     * Both animations scale around the centre, so the popup grows in and shrinks out from its
     * middle.
     */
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
