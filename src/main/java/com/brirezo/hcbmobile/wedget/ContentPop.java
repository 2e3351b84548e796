/*
 * Extends GonggaoPop's form with a photo area. The constructor retitles the header, shows the
 * pop_gonggao_photo section and wires the camera button to PhotoListener.startCamera. The caller
 * takes the picture, then calls setImg_per with the file path so Glide shows it. Submitting still
 * goes through the inherited CommentListener.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.utils.CommentListener;
import com.brirezo.hcbmobile.utils.PhotoListener;

import java.io.File;

/**
 * 班组实况摘要弹窗：生产安排弹窗加上拍照附图，提交回调 Comment(标题, 有效期 yyyy-MM-dd, 内容)
 */
public class ContentPop extends GonggaoPop {

    ImageView img_per;
    PhotoListener mPhotoListener;

    /**
     * Sets both listeners at once; the camera button does nothing while mPhotoListener is null.
     */
    public void setCommentListener(CommentListener mCommentListener, PhotoListener mPhotoListener) {
        setCommentListener(mCommentListener);
        this.mPhotoListener = mPhotoListener;
    }

    public ContentPop(Context context, String title) {
        super(context, title);
        ((TextView) findViewById(R.id.pop_gonggao_head)).setText("实况摘要");
        // These views can be found here because the super constructor has already set the
        // pop_gonggao layout.
        findViewById(R.id.pop_gonggao_photo).setVisibility(View.VISIBLE);
        img_per = findViewById(R.id.img_per);
        findViewById(R.id.pop_content_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhotoListener != null) {
                    mPhotoListener.startCamera();
                }
            }
        });
    }

    /**
     * 显示拍好的照片
     */
    public void setImg_per(String imagePath) {
        img_per.setVisibility(View.VISIBLE);
        // The path must name a local file; the image view is made visible before loading starts.
        Glide.with(mContext).load(new File(imagePath)).into(img_per);
    }
}
