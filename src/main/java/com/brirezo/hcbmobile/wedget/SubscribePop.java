/*
 * Popup with one editable text field, prefilled with the title given to the constructor, plus
 * cancel and confirm buttons; it scales in and out from the centre. Confirm passes the field's
 * current text to the PhoneListener's Phone method and dismisses, while cancel only dismisses.
 * setListener must have been called before confirm is tapped.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.utils.CommentListener;
import com.brirezo.hcbmobile.utils.PhoneListener;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class SubscribePop extends BasePopupWindow {


    Context mContext;
    TextView dialog_no, dialog_yes;
    String mTitle;
    ClearEditText commentTitle;
    PhoneListener mTipListener;
    CommentListener mCommentListener;

    public void setListener(PhoneListener mTipListener) {
        this.mTipListener = mTipListener;
    }


    public SubscribePop(Context context, String title) {
        super(context);
        setContentView(R.layout.subscribe_dialog);
        mContext = context;
        // Stored before initView runs, because initView copies it into commentTitle.
        mTitle = title;

        initView();

    }

    private void initView() {
        dialog_no = findViewById(R.id.dialog_no);
        dialog_yes = findViewById(R.id.dialog_yes);
        commentTitle = findViewById(R.id.commentTitle);
        commentTitle.setText(mTitle);

        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the edited field text, not mTitle, so the listener receives any changes
                // the user made.
                mTipListener.Phone(commentTitle.getText().toString());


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
