/*
 * Workshop home screen. The title shows get车间(), and tapping the 运行数据输入 entry records the visit
 * through PubConst.saveAppVisit, then opens u8fd0u884cu6570u636eu8f93u5165u8bbeu5907Activity with
 * the workshop name as the 部门 extra. Subclasses override only get车间(), so the title, the visit
 * record and the extra all follow that override.
 */
package com.brirezo.hcbmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.utils.PubConst;

/**
 * 腐蚀一车间；其余六个车间入口（腐蚀四/五、化成一/二、环保一/二）继承本类，只改车间名。
 * 车间名即设备档案.位置，运行数据输入按它列出本车间的设备。
 */
public class u8150u8680u4e00u8f66u95f4Activity extends AppCompatActivity implements View.OnClickListener {

    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;

    private LinearLayout 运行数据输入;

    /**
     * 车间名（= 设备档案.位置）
     */
    protected String get车间() {
        return "腐蚀一车间";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_chejian);
        initView();
    }

    private void initView() {
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        top_center = findViewById(R.id.top_center);
        // initView runs from onCreate, by which time a subclass override of get车间() is already in
        // effect.
        top_center.setText(get车间());
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

        运行数据输入 = findViewById(R.id.chejian_yxsjsr);
        运行数据输入.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button and the 运行数据输入 entry are registered with this listener.
        switch (v.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.chejian_yxsjsr:
                // The visit is recorded before the next screen starts, with the workshop name as
                // its first text argument.
                PubConst.saveAppVisit(this, get车间(), "运行数据输入", "");
                Intent intent = new Intent(this, u8fd0u884cu6570u636eu8f93u5165u8bbeu5907Activity.class);
                intent.putExtra("部门", get车间());
                startActivity(intent);
                break;
        }
    }
}
