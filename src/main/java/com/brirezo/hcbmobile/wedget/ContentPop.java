package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.utils.CommentListener;
import com.brirezo.hcbmobile.utils.PhotoListener;
import com.brirezo.hcbmobile.utils.PubConst;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 班组实况摘要弹窗：可拍照附图，提交回调 Commont(标题, 有效期 yyyy-MM-dd, 内容)
 */
public class ContentPop extends BasePopupWindow {

    Context mContext;
    TextView dialog_no, dialog_yes, pop_content_date, pop_content_camera;
    EditText pop_content_title, pop_content_content;
    ImageView img_per;
    CommentListener mCommentListener;
    PhotoListener mPhotoListener;

    public void setCommentListener(CommentListener mCommentListener, PhotoListener mPhotoListener) {
        this.mCommentListener = mCommentListener;
        this.mPhotoListener = mPhotoListener;
    }

    public ContentPop(Context context, String title) {
        super(context);
        setContentView(R.layout.pop_content);
        mContext = context;
        initView(title);
    }

    /**
     * 显示拍好的照片
     */
    public void setImg_per(String imagePath) {
        img_per.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(new File(imagePath)).into(img_per);
    }

    private void initView(String title) {
        pop_content_title = findViewById(R.id.pop_content_title);
        pop_content_title.setText(title);
        pop_content_content = findViewById(R.id.pop_content_content);
        img_per = findViewById(R.id.img_per);

        pop_content_date = findViewById(R.id.pop_content_date);
        pop_content_date.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        pop_content_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PubConst.showTimeSelecter(mContext, pop_content_date, null);
            }
        });

        pop_content_camera = findViewById(R.id.pop_content_camera);
        pop_content_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhotoListener != null) {
                    mPhotoListener.startCamera();
                }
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
                String title = pop_content_title.getText().toString();
                String content = pop_content_content.getText().toString();
                if (mCommentListener != null) {
                    mCommentListener.Commont(title, pop_content_date.getText().toString(), content);
                }
                //标题、内容不合要求时调用方会提示，弹窗留着继续修改
                if (title.length() > 0 && content.length() > 0 && content.length() <= 1000) {
                    pop_content_content.setText("");
                    img_per.setImageDrawable(null);
                    img_per.setVisibility(View.GONE);
                    dismiss();
                }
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
