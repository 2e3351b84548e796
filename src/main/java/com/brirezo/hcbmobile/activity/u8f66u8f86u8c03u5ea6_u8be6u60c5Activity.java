/*
 * Shows a detail form with a back arrow and a fixed title. It pre-fills the applicant field with
 * the logged-in user's name and the time field with the current moment, looks up the other input
 * fields, and registers itself as the click listener of the delete-record view.
 */
package com.brirezo.hcbmobile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.utils.PubConst;

import java.text.SimpleDateFormat;
import java.util.Date;

public class u8f66u8f86u8c03u5ea6_u8be6u60c5Activity extends AppCompatActivity implements View.OnClickListener {
    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;

    private u7528u6237Bean user;

    private EditText 内容, 申请人, 申请所在地;
    private EditText 重量, 体积, 申请时间, 发布范围;

    private TextView 删除记录;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheliangdiaodu_xiangqing);
        initView();
    }

    private void initView() {
        // The user object returned by PubConst.getUser supplies the name written into 申请人.
        user = PubConst.getUser(this);

        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        top_center = findViewById(R.id.top_center);
        top_center.setText("用车记录详情");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

        申请人 = findViewById(R.id.申请人);
        申请人.setText(user.get姓名());

        申请时间 = findViewById(R.id.申请时间);
        // The pattern gives year-month-day and a 24-hour time with seconds, taken from the device
        // clock when the screen opens.
        申请时间.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

        // These lookups return the same views as the ones above, so the texts already set stay in
        // place.
        申请人 = findViewById(R.id.申请人);
        申请时间 = findViewById(R.id.申请时间);
        重量 = findViewById(R.id.重量);

        体积 = findViewById(R.id.体积);
        申请所在地 = findViewById(R.id.申请所在地);
        发布范围 = findViewById(R.id.发布范围);
        内容 = findViewById(R.id.内容);

        删除记录 = findViewById(R.id.删除记录);
        // Clicks on this view are routed to onClick below, which dispatches on the view id.
        删除记录.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.删除记录: {
                break;
            }
        }
    }
}
