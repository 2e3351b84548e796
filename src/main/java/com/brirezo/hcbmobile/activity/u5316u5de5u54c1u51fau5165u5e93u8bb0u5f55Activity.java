package com.brirezo.hcbmobile.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.FragAdapter;
import com.brirezo.hcbmobile.fragment.u5316u5de5u54c1u5165u5e93u8bb0u5f55Fragment;
import com.brirezo.hcbmobile.fragment.u5316u5de5u54c1u51fau5e93u8bb0u5f55Fragment;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;
import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 化工品出入库记录：按 类别/品名/规格 和日期区间查看入库、出库记录（两个标签页）。
 * 两个 Fragment 通过 getInfoMap() 取查询条件。
 * 可带 extra：类别、品名、规格（例如从化工库库存点进来）。
 */
public class u5316u5de5u54c1u51fau5165u5e93u8bb0u5f55Activity extends AppCompatActivity implements View.OnClickListener {

    private static final String[] TITLES = {"入库记录", "出库记录"};
    private static final String[][] HEADERS = {{"接收日期", "仓库", "数量"}, {"接收日期", "去向", "数量"}};

    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;

    private Spinner sp类别, sp品名, sp规格;
    private TextView tv开始日期, tv结束日期, 查询;
    private TextView head1, head2, head3;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private List<Fragment> fragments;
    private FragAdapter pagerAdapter;
    private final boolean[] 待刷新 = new boolean[TITLES.length];

    //查询条件
    private String 类别 = "", 品名 = "", 规格 = "";
    private String 开始日期, 结束日期;

    //化工库中的 类别 -> 品名 -> 规格
    private final Map<String, Map<String, List<String>>> 选项 = new LinkedHashMap<>();
    private final List<String> list类别 = new ArrayList<>();
    private final List<String> list品名 = new ArrayList<>();
    private final List<String> list规格 = new ArrayList<>();

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Fragment 恢复时（super.onCreate 内）就可能调用 getInfoMap，先把条件准备好
        initCondition();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_huagongpin_churuku);
        initView();
        load选项();
    }

    private void initCondition() {
        类别 = nonNull(getIntent().getStringExtra("类别"));
        品名 = nonNull(getIntent().getStringExtra("品名"));
        规格 = nonNull(getIntent().getStringExtra("规格"));
        Calendar calendar = Calendar.getInstance();
        结束日期 = dateFormat.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        开始日期 = dateFormat.format(calendar.getTime());
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * 查询条件，键：类别、品名、规格、开始日期、结束日期（日期为 yyyy-MM-dd）
     */
    public Map<String, String> getInfoMap() {
        Map<String, String> map = new HashMap<>();
        map.put("类别", nonNull(类别));
        map.put("品名", nonNull(品名));
        map.put("规格", nonNull(规格));
        map.put("开始日期", nonNull(开始日期));
        map.put("结束日期", nonNull(结束日期));
        return map;
    }

    private void initView() {
        top_left = (ImageView) findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        top_center = (TextView) findViewById(R.id.top_center);
        top_center.setText("化工品出入库记录");
        top_right = (TextView) findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

        sp类别 = (Spinner) findViewById(R.id.hgpcrk_leibie);
        sp品名 = (Spinner) findViewById(R.id.hgpcrk_pinming);
        sp规格 = (Spinner) findViewById(R.id.hgpcrk_guige);
        sp类别.setAdapter(newSpinnerAdapter(list类别));
        sp品名.setAdapter(newSpinnerAdapter(list品名));
        sp规格.setAdapter(newSpinnerAdapter(list规格));
        sp类别.setOnItemSelectedListener(new SimpleItemSelected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String value = list类别.get(position);
                if (!value.equals(类别)) {
                    类别 = value;
                    品名 = "";
                    规格 = "";
                    fill品名();
                }
            }
        });
        sp品名.setOnItemSelectedListener(new SimpleItemSelected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String value = list品名.get(position);
                if (!value.equals(品名)) {
                    品名 = value;
                    规格 = "";
                    fill规格();
                }
            }
        });
        sp规格.setOnItemSelectedListener(new SimpleItemSelected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                规格 = list规格.get(position);
            }
        });

        tv开始日期 = (TextView) findViewById(R.id.hgpcrk_start);
        tv开始日期.setText(开始日期);
        tv开始日期.setOnClickListener(this);
        tv结束日期 = (TextView) findViewById(R.id.hgpcrk_end);
        tv结束日期.setText(结束日期);
        tv结束日期.setOnClickListener(this);
        查询 = (TextView) findViewById(R.id.hgpcrk_query);
        查询.setOnClickListener(this);

        head1 = (TextView) findViewById(R.id.hgpcrk_head1);
        head2 = (TextView) findViewById(R.id.hgpcrk_head2);
        head3 = (TextView) findViewById(R.id.hgpcrk_head3);
        setHeader(0);

        tabLayout = (TabLayout) findViewById(R.id.hgpcrk_tabs);
        viewPager = (ViewPager) findViewById(R.id.hgpcrk_pager);
    }

    private ArrayAdapter<String> newSpinnerAdapter(List<String> list) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    private void setHeader(int position) {
        head1.setText(HEADERS[position][0]);
        head2.setText(HEADERS[position][1]);
        head3.setText(HEADERS[position][2]);
    }

    /**
     * 读取化工库里的 类别/品名/规格 作为筛选项，读完再建立两个标签页
     */
    private void load选项() {
        String sql = "select distinct 类别, 品名, 规格 from HcbStorage..化工库 order by 类别, 品名, 规格";
        RxHttp.getInstance().getApi().selectListObject(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<List<LinkedHashMap<String, Object>>>(this) {
                    @Override
                    public void onSuccess(List<LinkedHashMap<String, Object>> result) {
                        选项.clear();
                        if (result != null) {
                            for (LinkedHashMap<String, Object> row : result) {
                                String c = toStr(row.get("类别"));
                                String p = toStr(row.get("品名"));
                                String g = toStr(row.get("规格"));
                                Map<String, List<String>> 品名Map = 选项.get(c);
                                if (品名Map == null) {
                                    品名Map = new LinkedHashMap<>();
                                    选项.put(c, 品名Map);
                                }
                                List<String> 规格List = 品名Map.get(p);
                                if (规格List == null) {
                                    规格List = new ArrayList<>();
                                    品名Map.put(p, 规格List);
                                }
                                if (!规格List.contains(g)) {
                                    规格List.add(g);
                                }
                            }
                        }
                        fill类别();
                        setupPager();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u5316u5de5u54c1u51fau5165u5e93u8bb0u5f55Activity.this, errorMsg);
                        fill类别();
                        setupPager();
                    }
                });
    }

    private static String toStr(Object o) {
        return o == null ? "" : o.toString();
    }

    private void fill类别() {
        fill(sp类别, list类别, new ArrayList<>(选项.keySet()), 类别);
        类别 = selected(sp类别, list类别);
        fill品名();
    }

    private void fill品名() {
        Map<String, List<String>> 品名Map = 选项.get(类别);
        List<String> values = 品名Map == null ? new ArrayList<String>() : new ArrayList<>(品名Map.keySet());
        fill(sp品名, list品名, values, 品名);
        品名 = selected(sp品名, list品名);
        fill规格();
    }

    private void fill规格() {
        Map<String, List<String>> 品名Map = 选项.get(类别);
        List<String> 规格List = 品名Map == null ? null : 品名Map.get(品名);
        List<String> values = 规格List == null ? new ArrayList<String>() : new ArrayList<>(规格List);
        fill(sp规格, list规格, values, 规格);
        规格 = selected(sp规格, list规格);
    }

    /**
     * 换掉下拉项；当前值不在其中时（如外部传入）也保留它，并选中当前值
     */
    @SuppressWarnings("unchecked")
    private void fill(Spinner spinner, List<String> target, List<String> values, String current) {
        target.clear();
        target.addAll(values);
        if (!TextUtils.isEmpty(current) && !target.contains(current)) {
            target.add(0, current);
        }
        ((ArrayAdapter<String>) spinner.getAdapter()).notifyDataSetChanged();
        int index = TextUtils.isEmpty(current) ? 0 : target.indexOf(current);
        if (!target.isEmpty()) {
            spinner.setSelection(Math.max(index, 0));
        }
    }

    private static String selected(Spinner spinner, List<String> list) {
        int position = spinner.getSelectedItemPosition();
        if (position >= 0 && position < list.size()) {
            return list.get(position);
        }
        return list.isEmpty() ? "" : list.get(0);
    }

    private void setupPager() {
        if (pagerAdapter != null) {
            return;
        }
        fragments = new ArrayList<>();
        fragments.add(new u5316u5de5u54c1u5165u5e93u8bb0u5f55Fragment());
        fragments.add(new u5316u5de5u54c1u51fau5e93u8bb0u5f55Fragment());
        pagerAdapter = new FragAdapter(getSupportFragmentManager(), fragments, Arrays.asList(TITLES));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setHeader(position);
                if (待刷新[position]) {
                    reload(position);
                }
            }
        });
    }

    /**
     * 用 Fragment 自己的 initData() 按当前条件重新加载；还没建好视图的页面会在创建时自己加载
     */
    private void reload(int position) {
        待刷新[position] = false;
        if (fragments == null || position >= fragments.size()) {
            return;
        }
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded() || fragment.getView() == null) {
            return;
        }
        if (fragment instanceof u5316u5de5u54c1u5165u5e93u8bb0u5f55Fragment) {
            ((u5316u5de5u54c1u5165u5e93u8bb0u5f55Fragment) fragment).initData();
        } else if (fragment instanceof u5316u5de5u54c1u51fau5e93u8bb0u5f55Fragment) {
            ((u5316u5de5u54c1u51fau5e93u8bb0u5f55Fragment) fragment).initData();
        }
    }

    private void 查询() {
        类别 = selected(sp类别, list类别);
        品名 = selected(sp品名, list品名);
        规格 = selected(sp规格, list规格);
        if (TextUtils.isEmpty(类别) || TextUtils.isEmpty(品名) || TextUtils.isEmpty(规格)) {
            PubConst.showToast(this, "请选择类别、品名和规格");
            return;
        }
        if (开始日期.compareTo(结束日期) > 0) {
            PubConst.showToast(this, "开始日期不能晚于结束日期");
            return;
        }
        if (pagerAdapter == null) {
            setupPager();
            return;
        }
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < 待刷新.length; i++) {
            待刷新[i] = i != current;
        }
        reload(current);
    }

    private void showDatePicker(final TextView view, final boolean 是开始日期) {
        Calendar calendar = Calendar.getInstance();
        try {
            Date date = dateFormat.parse(view.getText().toString());
            if (date != null) {
                calendar.setTime(date);
            }
        } catch (ParseException ignored) {
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                c.set(year, month, dayOfMonth);
                String value = dateFormat.format(c.getTime());
                view.setText(value);
                if (是开始日期) {
                    开始日期 = value;
                } else {
                    结束日期 = value;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_left) {
            finish();
        } else if (id == R.id.hgpcrk_start) {
            showDatePicker(tv开始日期, true);
        } else if (id == R.id.hgpcrk_end) {
            showDatePicker(tv结束日期, false);
        } else if (id == R.id.hgpcrk_query) {
            查询();
        }
    }

    private abstract static class SimpleItemSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
