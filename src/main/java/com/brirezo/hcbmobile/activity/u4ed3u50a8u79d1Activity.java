/*
 * Menu screen for the 仓储科 section: four entries each log the visit and then open a record or stock
 * screen, and the back icon closes this screen.
 */
package com.brirezo.hcbmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.utils.PubConst;

/**
 * 仓储科：硝酸铵钙发货、散装副产品发货、化工品出入库记录、化工库库存
 */
public class u4ed3u50a8u79d1Activity extends AppCompatActivity implements View.OnClickListener {

    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;
    private u7528u6237Bean user;

    /**
     * Each entry is a LinearLayout with this activity as its click listener, so all taps go
     * through onClick by view id.
     */
    private LinearLayout 硝酸铵钙发货, 散装副产品发货, 化工品出入库记录, 化工库库存;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cangchuke);
        initView();
    }

    private void initView() {
        user = PubConst.getUser(this);
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        // The back icon shares that listener, and its case in onClick calls finish directly.
        top_left.setOnClickListener(this);
        top_center = findViewById(R.id.top_center);
        top_center.setText("仓储科");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

        硝酸铵钙发货 = findViewById(R.id.cck_xsagfh);
        硝酸铵钙发货.setOnClickListener(this);
        散装副产品发货 = findViewById(R.id.cck_szfcpfh);
        散装副产品发货.setOnClickListener(this);
        化工品出入库记录 = findViewById(R.id.cck_hgpcrkjl);
        化工品出入库记录.setOnClickListener(this);
        化工库库存 = findViewById(R.id.cck_hgkkc);
        化工库库存.setOnClickListener(this);
    }

    /**
     * Every branch records the visit with module 仓储科, the entry label and an empty third value
     * before starting its target. The 化工品出入库记录 screen opened here gets no extras, so its filter
     * fields start empty.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.cck_xsagfh:
                PubConst.saveAppVisit(this, "仓储科", "硝酸铵钙发货", "");
                startActivity(new Intent(this, u785du9178u94f5u9499u53d1u8d27Activity.class));
                break;
            case R.id.cck_szfcpfh:
                PubConst.saveAppVisit(this, "仓储科", "散装副产品发货", "");
                startActivity(new Intent(this, u6563u88c5u526fu4ea7u54c1u53d1u8d27Activity.class));
                break;
            case R.id.cck_hgpcrkjl:
                PubConst.saveAppVisit(this, "仓储科", "化工品出入库记录", "");
                startActivity(new Intent(this, u5316u5de5u54c1u51fau5165u5e93u8bb0u5f55Activity.class));
                break;
            case R.id.cck_hgkkc:
                PubConst.saveAppVisit(this, "仓储科", "化工库库存", "");
                startActivity(new Intent(this, u5316u5de5u5e93u5e93u5b58u67e5u8be2Activity.class));
                break;
        }
    }
}
