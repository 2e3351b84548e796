package com.brirezo.hcbmobile.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brirezo.hcbmobile.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：底部标签 内部沟通 / 公司 / 部门
 */
public class u4e3bu754cu9762Activity extends AppCompatActivity {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private TabLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        tabs = findViewById(R.id.home_tabs);
        for (int i = 0; i < fragments.size(); i++) {
            tabs.addTab(tabs.newTab().setText(titles.get(i)));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (!fragments.isEmpty()) {
            show(0);
        }
    }

    private void show(int position) {
        getSupportFragmentManager().beginTransaction().replace(R.id.home_content, fragments.get(position)).commit();
    }
}
