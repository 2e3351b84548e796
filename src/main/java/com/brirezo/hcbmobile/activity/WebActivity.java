/*
 * Shows the privacy policy page in a WebView under a header with a back button and a fixed title.
 */
package com.brirezo.hcbmobile.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brirezo.hcbmobile.R;

public class WebActivity extends AppCompatActivity {

    WebView zdbd_webview;

    String web_url;

    private ImageView top_left;
    private TextView top_center, top_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        zdbd_webview = findViewById(R.id.zdbd_webview);

        // The address is built from the server_host string resource over plain HTTP on port 9999,
        // so the page shown depends on that resource.
        web_url = "http://" + getString(R.string.server_host) + ":9999/pic/apk/privacy_ydhc.html";
        zdbd_webview.loadUrl(web_url);

        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.this.finish();
            }
        });
        top_center = findViewById(R.id.top_center);
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);
        top_center.setText("用户隐私政策");
        // Returning true after loadUrl keeps followed links inside this WebView rather than
        // passing them to another app.
        zdbd_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
