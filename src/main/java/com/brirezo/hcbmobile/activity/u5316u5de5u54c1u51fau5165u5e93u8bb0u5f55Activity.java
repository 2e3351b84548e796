/*
 * Hosts two record lists, inbound and outbound, in a tabbed ViewPager below a shared filter of 类别,
 * 品名, 规格 and a date range. The activity never pushes values into the fragments; they read the
 * current filter themselves whenever they load. Tapping query makes each fragment whose view
 * already exists reload through initData, and fragments not built yet pick up the filter when they
 * are created. The selected tab also relabels a shared column header.
 */
package com.brirezo.hcbmobile.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.FragAdapter;
import com.brirezo.hcbmobile.fragment.u5316u5de5u54c1u5165u5e93u8bb0u5f55Fragment;
import com.brirezo.hcbmobile.fragment.u5316u5de5u54c1u51fau5e93u8bb0u5f55Fragment;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 化工品出入库记录：按 类别/品名/规格 和日期区间查看入库、出库记录（两个标签页），
 * 两个 Fragment 通过 getInfoMap() 取查询条件。可带 extra：类别、品名、规格（从化工库库存点进来）。
 */
public class u5316u5de5u54c1u51fau5165u5e93u8bb0u5f55Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * One formatter serves both the default dates and the picker results, so every date in the
     * filter has the yyyy-MM-dd shape.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Order matters: index 0 is the inbound fragment and index 1 the outbound one, matching the
     * tab titles and the header switch in onPageSelected.
     */
    private final List<Fragment> fragments = Arrays.asList(new u5316u5de5u54c1u5165u5e93u8bb0u5f55Fragment(), new u5316u5de5u54c1u51fau5e93u8bb0u5f55Fragment());

    private EditText 类别, 品名, 规格;
    private TextView 开始日期, 结束日期;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_huagongpin_churuku);
        ImageView top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        ((TextView) findViewById(R.id.top_center)).setText("化工品出入库记录");
        findViewById(R.id.top_right).setVisibility(View.INVISIBLE);

        类别 = findViewById(R.id.hgpcrk_leibie);
        // The extras are absent when this screen is opened from the 仓储科 menu; the fields then
        // start empty, and getInfoMap returns them as empty strings.
        类别.setText(getIntent().getStringExtra("类别"));
        品名 = findViewById(R.id.hgpcrk_pinming);
        品名.setText(getIntent().getStringExtra("品名"));
        规格 = findViewById(R.id.hgpcrk_guige);
        规格.setText(getIntent().getStringExtra("规格"));
        //默认查最近30天
        Calendar calendar = Calendar.getInstance();
        结束日期 = findViewById(R.id.hgpcrk_end);
        结束日期.setText(dateFormat.format(calendar.getTime()));
        结束日期.setOnClickListener(this);
        // Calendar.add rolls across month and year boundaries, so the start is exactly 30 days
        // before the end; e.g. an end on day 5 of a month gives a start in the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        开始日期 = findViewById(R.id.hgpcrk_start);
        开始日期.setText(dateFormat.format(calendar.getTime()));
        开始日期.setOnClickListener(this);
        findViewById(R.id.hgpcrk_query).setOnClickListener(this);

        final TextView head2 = findViewById(R.id.hgpcrk_head2);
        ViewPager viewPager = findViewById(R.id.hgpcrk_pager);
        viewPager.setAdapter(new FragAdapter(getSupportFragmentManager(), fragments, Arrays.asList("入库记录", "出库记录")));
        ((TabLayout) findViewById(R.id.hgpcrk_tabs)).setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Tab 0 labels the second header column 仓库 and tab 1 labels it 去向.
                head2.setText(position == 0 ? "仓库" : "去向");
            }
        });
    }

    /**
     * 查询条件，键：类别、品名、规格、开始日期、结束日期（日期为 yyyy-MM-dd）
     */
    public Map<String, String> getInfoMap() {
        Map<String, String> map = new HashMap<>();
        map.put("类别", 类别.getText().toString());
        map.put("品名", 品名.getText().toString());
        map.put("规格", 规格.getText().toString());
        map.put("开始日期", 开始日期.getText().toString());
        map.put("结束日期", 结束日期.getText().toString());
        return map;
    }

    /**
     * The picker always opens on today, not on the field's current date. Month is zero-based in
     * both DatePicker and Calendar.set, so it passes through unchanged.
     */
    private void showDatePicker(final TextView view) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                c.set(year, month, dayOfMonth);
                view.setText(dateFormat.format(c.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.hgpcrk_start:
            case R.id.hgpcrk_end:
                showDatePicker((TextView) v);
                break;
            case R.id.hgpcrk_query:
                //已建好视图的标签页按新条件重新加载，其余的创建时自己加载
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment.getView() == null) {
                        continue;
                    }
                    // Anything that isn't the inbound fragment is cast to the outbound one, so the
                    // fragment manager must hold only these two fragment types.
                    if (fragment instanceof u5316u5de5u54c1u5165u5e93u8bb0u5f55Fragment) {
                        ((u5316u5de5u54c1u5165u5e93u8bb0u5f55Fragment) fragment).initData();
                    } else {
                        ((u5316u5de5u54c1u51fau5e93u8bb0u5f55Fragment) fragment).initData();
                    }
                }
                break;
        }
    }
}
