/*
 * Shows one device in three tabs, u5de5u827au6570u636eFragment, u751fu4ea7u6570u636eFragment and
 * u8bbeu5907u7ef4u62a4Fragment, paged by a ViewPager linked to a TabLayout. The device name and
 * department come from the intent extras mac and bumen through public getters that the fragments
 * can call on their host. The title shows the name, or 设备 when it is empty, and the right-hand bar
 * shows the department or is hidden.
 */
package com.brirezo.hcbmobile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.FragAdapter;
import com.brirezo.hcbmobile.fragment.u5de5u827au6570u636eFragment;
import com.brirezo.hcbmobile.fragment.u751fu4ea7u6570u636eFragment;
import com.brirezo.hcbmobile.fragment.u8bbeu5907u7ef4u62a4Fragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 设备：一台设备的工艺数据、生产数据、设备维护（三个标签页）。
 * extra：mac = 设备档案.名称，bumen = 所在部门。
 */
public class u8bbeu5907Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These titles must stay in the same order as the fragments added in initView, because the two
     * lists are passed to FragAdapter together.
     */
    private static final String[] TITLES = {"工艺数据", "生产数据", "设备维护"};

    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * 设备名称（设备档案.名称）。工艺数据/生产数据 Fragment 在 onAttach 里读取，
     * 此时本界面可能还没执行完 onCreate，所以直接取 Intent。
     */
    public String get名称() {
        return getIntent().getStringExtra("mac");
    }

    /**
     * 设备所在部门
     */
    public String get部门() {
        return getIntent().getStringExtra("bumen");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shebei);
        initView();
    }

    private void initView() {
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        top_center = findViewById(R.id.top_center);
        String 名称 = get名称();
        top_center.setText(TextUtils.isEmpty(名称) ? "设备" : 名称);
        top_right = findViewById(R.id.top_right);
        String 部门 = get部门();
        // An empty or missing department hides the right-hand bar instead of showing blank text.
        if (TextUtils.isEmpty(部门)) {
            top_right.setVisibility(View.INVISIBLE);
        } else {
            top_right.setText(部门);
        }

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new u5de5u827au6570u636eFragment());
        fragments.add(new u751fu4ea7u6570u636eFragment());
        fragments.add(new u8bbeu5907u7ef4u62a4Fragment());
        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), fragments, Arrays.asList(TITLES));

        viewPager = findViewById(R.id.shebei_pager);
        // A limit of TITLES.length - 1, which is 2 for three tabs, keeps both other pages alive
        // from any page, so all three fragments stay created while switching tabs.
        viewPager.setOffscreenPageLimit(TITLES.length - 1);
        viewPager.setAdapter(adapter);
        tabLayout = findViewById(R.id.shebei_tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_left) {
            finish();
        }
    }
}
