/*
 * Popup form from R.layout.pop_gonggao with a title field, a date field and a content field. The
 * date starts as today in yyyy-MM-dd form, and tapping it hands the field to
 * PubConst.showTimeSelector. Confirm reads the three texts in the order title, date, content,
 * passes them to the CommentListener if one is set, and dismisses either way. ContentPop builds on
 * this class and uses its fields.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.utils.CommentListener;
import com.brirezo.hcbmobile.utils.PubConst;

import java.text.SimpleDateFormat;
import java.util.Date;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 班组公告（生产安排）弹窗：提交回调 Comment(标题, 有效期 yyyy-MM-dd, 内容)
 */
public class GonggaoPop extends BasePopupWindow {

    /**
     * mContext is kept for the time selector and for subclasses such as ContentPop, which loads
     * images with it.
     */
    Context mContext;
    TextView dialog_no, dialog_yes, pop_gonggao_date;
    EditText pop_gonggao_title, pop_gonggao_content;
    CommentListener mCommentListener;

    public void setCommentListener(CommentListener mCommentListener) {
        this.mCommentListener = mCommentListener;
    }

    public GonggaoPop(Context context, String title) {
        super(context);
        setContentView(R.layout.pop_gonggao);
        mContext = context;
        initView(title);
    }

    private void initView(String title) {
        pop_gonggao_title = findViewById(R.id.pop_gonggao_title);
        pop_gonggao_title.setText(title);
        pop_gonggao_content = findViewById(R.id.pop_gonggao_content);

        pop_gonggao_date = findViewById(R.id.pop_gonggao_date);
        // Formatted in the default time zone; this text is exactly what confirm submits unless it
        // is changed.
        pop_gonggao_date.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        pop_gonggao_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date view itself is passed in, and the confirm handler later reads whatever
                // text it holds.
                PubConst.showTimeSelector(mContext, pop_gonggao_date, null);
            }
        });

        dialog_no = findViewById(R.id.dialog_no);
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
                if (mCommentListener != null) {
                    // The date goes in the second slot, where CommentPop sends a title, so a
                    // listener must know which popup it serves.
                    mCommentListener.Comment(pop_gonggao_title.getText().toString(), pop_gonggao_date.getText().toString(),
                            pop_gonggao_content.getText().toString());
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
