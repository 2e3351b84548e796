/*
 * Hosts u8f66u8f86u8c03u5ea6Fragment in scjhk_container beneath a title bar. The back button
 * closes the screen and the right-hand button is hidden.
 */
package com.brirezo.hcbmobile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.fragment.u8f66u8f86u8c03u5ea6Fragment;

/**
 * 生产计划科：承载车辆调度（用车查询与申请）
 */
public class u751fu4ea7u8ba1u5212u79d1Activity extends AppCompatActivity implements View.OnClickListener {

    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shengchanjihuake);
        initView();
        //界面重建时 FragmentManager 会自行恢复，不再重复添加
        if (savedInstanceState == null) {
            // Uses replace rather than add, so anything already in the container is swapped out
            // instead of stacked under the fragment.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.scjhk_container, new u8f66u8f86u8c03u5ea6Fragment())
                    .commit();
        }
    }

    private void initView() {
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        top_center = findViewById(R.id.top_center);
        top_center.setText("生产计划科");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so no other view id reaches here.
        if (v.getId() == R.id.top_left) {
            finish();
        }
    }
}
