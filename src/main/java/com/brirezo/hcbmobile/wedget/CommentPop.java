/*
 * Builds a comment form popup from R.layout.pop_commont with a category spinner, a title field and
 * a content field. The spinner row is shown only when have权限 is true, and the title is prefilled
 * when one is given. Cancel just dismisses. Confirm reads the three values, passes them to the
 * CommentListener if one is set, and dismisses either way. setCommentListener can be called any
 * time before confirm, because the handler reads mCommentListener when clicked.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.utils.CommentListener;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 评论弹窗：有权限时可选类别（评论/新发现/新设备/新方法/新否定），提交回调 Comment(类别, 标题, 内容)
 */
public class CommentPop extends BasePopupWindow {

    /**
     * Entry 0 is also the category that is sent when the spinner is hidden.
     */
    private static final String[] 类别 = {"评论", "新发现", "新设备", "新方法", "新否定"};

    Context mContext;
    TextView dialog_no, dialog_yes;
    LinearLayout pop_commont_type_lin;
    Spinner commentTitle;
    EditText pop_commont_title, pop_commont_content;
    boolean have权限;
    CommentListener mCommentListener;

    public void setCommentListener(CommentListener mCommentListener) {
        this.mCommentListener = mCommentListener;
    }

    public CommentPop(Context context, boolean have权限, String title) {
        super(context);
        setContentView(R.layout.pop_commont);
        mContext = context;
        this.have权限 = have权限;
        initView(title);
    }

    private void initView(String title) {
        pop_commont_type_lin = findViewById(R.id.pop_commont_type_lin);
        commentTitle = findViewById(R.id.commentTitle);
        // The adapter is attached only in the branch where the category row is visible.
        if (have权限) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, 类别);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            commentTitle.setAdapter(adapter);
            pop_commont_type_lin.setVisibility(View.VISIBLE);
        } else {
            pop_commont_type_lin.setVisibility(View.GONE);
        }

        pop_commont_title = findViewById(R.id.pop_commont_title);
        // A null title leaves the field with whatever the layout gives it.
        if (title != null) {
            pop_commont_title.setText(title);
        }
        pop_commont_content = findViewById(R.id.pop_commont_content);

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
                // Without 权限 the spinner has no adapter, so its selection is never read and entry
                // 0 is sent. With 权限 the spinner starts on entry 0 until the user changes it.
                String type = have权限 ? commentTitle.getSelectedItem().toString() : 类别[0];
                if (mCommentListener != null) {
                    mCommentListener.Comment(type, pop_commont_title.getText().toString(), pop_commont_content.getText().toString());
                }
                dismiss();
            }
        });
    }

    /**
     * Both the show and dismiss animations scale from the center.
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
