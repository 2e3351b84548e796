/*
 * Popup for editing a text tied to an integer ID. The constructor's 标题 goes into the title view
 * and 内容 into an editable field. Confirm passes the edited text, together with the unchanged ID,
 * to UpdateListener.Update交接班 and then dismisses. Cancel dismisses without calling the listener.
 * The listener comes from setCommentListener and has to be set before confirm is tapped.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.utils.UpdateListener;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class UpdatePop extends BasePopupWindow {


    Context mContext;
    TextView dialog_no, dialog_yes, title;
    String titles, content;
    /**
     * Not shown in any view; kept only so it can be passed back alongside the edited text.
     */
    int ID;
    EditText comment;
    UpdateListener mUpdateListener;

    public void setCommentListener(UpdateListener mUpdateListener) {
        this.mUpdateListener = mUpdateListener;
    }

    public UpdatePop(Context context, String 标题, String 内容, int 交接班ID) {
        super(context);
        setContentView(R.layout.update_dialog);
        mContext = context;
        titles = 标题;
        content = 内容;
        // All three values are stored before initView, which reads them into the views.
        ID = 交接班ID;
        initView();
    }

    private void initView() {
        dialog_no = findViewById(R.id.dialog_no);
        dialog_yes = findViewById(R.id.dialog_yes);


        title = findViewById(R.id.title);
        title.setText(titles);

        comment = findViewById(R.id.comment);
        comment.setText(content);


        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is read at click time, so it reflects the user's edits rather than the
                // original 内容.
                mUpdateListener.Update交接班(
                        comment.getText().toString(),
                        ID
                );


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
