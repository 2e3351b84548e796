/*
 * Full-screen, zoomable viewer for one image. The path comes in the "imgUrl" extra, is prefixed
 * with RxHttp's image base URL and is loaded into a PhotoView by Glide; tapping the image closes
 * the activity.
 */
package com.brirezo.hcbmobile.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.retrofit.RxHttp;

public class ImageActivity extends AppCompatActivity {

    PhotoView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the window rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_img);

        img = findViewById(R.id.img_per);
        String url = getIntent().getStringExtra("imgUrl");
        Glide.with(this)
                .load(RxHttp.getInstance().getImgUrl() + url)
            .into(img);
        // Turns on PhotoView's pinch and zoom gestures.
        img.enable();
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.finishAfterTransition(ImageActivity.this);
            }
        });
    }
}
