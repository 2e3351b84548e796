/*
 * Entry menu for the 化成箔厂 module: eight LinearLayouts open their screens through one onClick
 * switch, and each logs the visit under 模块 first. A count of new subscription messages arrives in
 * the scribeNum extra and is shown once as a badge. Opening 关注的人 hides that badge, and nothing
 * here shows it again until the activity is recreated.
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
 * 化成箔厂：全厂入口（个人、通知消息、关注的人、关注的数、工厂实况、用车记录、体系巡检、风险识别）
 */
public class u5316u6210u7b94u5382Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Module name passed as the first argument of every saveAppVisit call in onClick.
     */
    private static final String 模块 = "化成箔厂";

    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;
    private u7528u6237Bean user;

    private LinearLayout 个人, 通知消息, 关注的人, 关注的数, 工厂实况, 用车记录, 体系巡检, 风险识别;
    private TextView 订阅数;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_huachengbochang);
        initView();
    }

    private void initView() {
        user = PubConst.getUser(this);
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        top_center = findViewById(R.id.top_center);
        top_center.setText("化成箔厂");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

        个人 = findViewById(R.id.hcbc_geren);
        个人.setOnClickListener(this);
        通知消息 = findViewById(R.id.hcbc_tongzhixiaoxi);
        通知消息.setOnClickListener(this);
        关注的人 = findViewById(R.id.hcbc_guanzhuderen);
        关注的人.setOnClickListener(this);
        关注的数 = findViewById(R.id.hcbc_guanzhudeshu);
        关注的数.setOnClickListener(this);
        工厂实况 = findViewById(R.id.hcbc_gongchangshikuang);
        工厂实况.setOnClickListener(this);
        用车记录 = findViewById(R.id.hcbc_yongchejilu);
        用车记录.setOnClickListener(this);
        体系巡检 = findViewById(R.id.hcbc_tixixunjian);
        体系巡检.setOnClickListener(this);
        风险识别 = findViewById(R.id.hcbc_fengxianshibie);
        风险识别.setOnClickListener(this);

        //订阅（关注）的新消息数，由首页九宫格传入
        订阅数 = findViewById(R.id.hcbc_scribe_num);
        // A missing extra reads as 0, which hides the badge.
        int scribeNum = getIntent().getIntExtra("scribeNum", 0);
        if (scribeNum > 0) {
            // Counts above 99 are capped for display; e.g. 150 shows 99+, while 7 shows 7. Zero or
            // negative values hide the badge entirely.
            订阅数.setText(scribeNum > 99 ? "99+" : String.valueOf(scribeNum));
            订阅数.setVisibility(View.VISIBLE);
        } else {
            订阅数.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.hcbc_geren:
                PubConst.saveAppVisit(this, 模块, "个人", "");
                startActivity(new Intent(this, u4e2au4ebaActivity.class));
                break;
            case R.id.hcbc_tongzhixiaoxi: {
                PubConst.saveAppVisit(this, 模块, "通知消息", "");
                Intent intent = new Intent(this, u901au77e5u6d88u606fActivity.class);
                // 通知消息 and 关注的人 both open their screens with a title extra holding the entry
                // label; the other entries pass no extras.
                intent.putExtra("title", "通知消息");
                startActivity(intent);
                break;
            }
            case R.id.hcbc_guanzhuderen: {
                PubConst.saveAppVisit(this, 模块, "关注的人", "");
                // The badge is hidden as the user opens 关注的人. This change exists only in this
                // activity instance and isn't reported back to the caller.
                订阅数.setVisibility(View.GONE);
                Intent intent = new Intent(this, u5173u6ce8u7684u4ebaActivity.class);
                intent.putExtra("title", "关注的人");
                startActivity(intent);
                break;
            }
            case R.id.hcbc_guanzhudeshu:
                PubConst.saveAppVisit(this, 模块, "关注的数", "");
                startActivity(new Intent(this, u5173u6ce8u7684u6570Activity.class));
                break;
            case R.id.hcbc_gongchangshikuang:
                PubConst.saveAppVisit(this, 模块, "工厂实况", "");
                startActivity(new Intent(this, u5f53u73edu4ebau6570_u90e8u95e8Activity.class));
                break;
            case R.id.hcbc_yongchejilu:
                PubConst.saveAppVisit(this, 模块, "用车记录", "");
                startActivity(new Intent(this, u8f66u8f86u8c03u5ea6_u8bb0u5f55Activity.class));
                break;
            case R.id.hcbc_tixixunjian:
                PubConst.saveAppVisit(this, 模块, "体系巡检", "");
                startActivity(new Intent(this, u7ba1u7406u4f53u7cfbu6587u4ef6Activity.class));
                break;
            case R.id.hcbc_fengxianshibie:
                PubConst.saveAppVisit(this, 模块, "风险识别", "");
                startActivity(new Intent(this, u98ceu9669u8bc6u522bActivity.class));
                break;
        }
    }
}
