package com.brirezo.hcbmobile.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.XAxisValueu5173u6ce8Formatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注的数图形：一个关注的数（KPI）最近 30 条结果的折线图和明细。
 * extra：ID（传给 selectAll30）、名称（标题）、工艺（可无）。
 */
public class u5173u6ce8u7684u6570u56feu5f62Activity extends AppCompatActivity implements OnChartValueSelectedListener {

    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;

    private TextView 工艺;
    private TextView 选中值;
    private LineChart lineChart;
    private ListView 明细;

    private String ID, 名称;
    /**
     * 按日期升序；下标即折线图的 x
     */
    private final List<LinkedHashMap<String, Object>> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_guanzhudeshu_tuxing);
        initView();
        setChart();
        initData();
    }

    private void initView() {
        ID = getIntent().getStringExtra("ID");
        名称 = getIntent().getStringExtra("名称");
        String 工艺名 = getIntent().getStringExtra("工艺");

        top_left = (ImageView) findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        top_center = (TextView) findViewById(R.id.top_center);
        top_center.setText(TextUtils.isEmpty(名称) ? "关注的数" : 名称);
        top_right = (TextView) findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

        工艺 = (TextView) findViewById(R.id.gzds_gongyi);
        if (TextUtils.isEmpty(工艺名)) {
            工艺.setVisibility(View.GONE);
        } else {
            工艺.setText("工艺：" + 工艺名);
        }
        选中值 = (TextView) findViewById(R.id.gzds_value);
        lineChart = (LineChart) findViewById(R.id.line_chart);
        明细 = (ListView) findViewById(R.id.gzds_list);
    }

    private void setChart() {
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setDrawGridBackground(false);
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        lineChart.getLegend().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setExtraLeftOffset(8);
        lineChart.setExtraBottomOffset(6);
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.setNoDataText("暂无数据");
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(true);
        lineChart.setPinchZoom(true);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(13);
        xAxis.setLabelCount(4, false);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        leftAxis.setTextSize(14);
        leftAxis.setDrawGridLines(false);
        lineChart.getAxisRight().setEnabled(false);
    }

    private void initData() {
        if (TextUtils.isEmpty(ID)) {
            PubConst.showToast(this, "缺少数据ID");
            return;
        }
        RxHttp.getInstance().getApi().selectAll30(ID)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<List<LinkedHashMap<String, Object>>>(this) {
                    @Override
                    public void onSuccess(List<LinkedHashMap<String, Object>> result) {
                        mList.clear();
                        if (result != null) {
                            for (LinkedHashMap<String, Object> row : result) {
                                //x 轴标签取 日期 的 MM-dd（substring(5,10)），日期不完整的行不画
                                Object 日期 = row.get("日期");
                                if (日期 != null && 日期.toString().length() >= 10) {
                                    mList.add(row);
                                }
                            }
                        }
                        Collections.sort(mList, new Comparator<LinkedHashMap<String, Object>>() {
                            @Override
                            public int compare(LinkedHashMap<String, Object> a, LinkedHashMap<String, Object> b) {
                                return a.get("日期").toString().compareTo(b.get("日期").toString());
                            }
                        });
                        if (mList.isEmpty()) {
                            PubConst.showToast(u5173u6ce8u7684u6570u56feu5f62Activity.this, "暂无数据");
                        }
                        setChartData();
                        set明细();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u5173u6ce8u7684u6570u56feu5f62Activity.this, errorMsg);
                    }
                });
    }

    private static Float toFloat(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        try {
            return Float.parseFloat(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String 结果文字(Object value) {
        Float f = toFloat(value);
        if (f == null) {
            return value == null ? "" : value.toString();
        }
        //整数不带小数点
        return f == Math.rint(f) && Math.abs(f) < 1e9 ? String.valueOf((long) f.floatValue()) : String.valueOf(f);
    }

    private void setChartData() {
        lineChart.clear();
        if (mList.isEmpty()) {
            选中值.setText("");
            return;
        }
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            Float y = toFloat(mList.get(i).get("结果"));
            if (y != null) {
                values.add(new Entry(i, y));
            }
        }
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(mList.size() - 1f);
        xAxis.setValueFormatter(new XAxisValueu5173u6ce8Formatter(mList));

        LineDataSet set1 = new LineDataSet(values, 名称 == null ? "" : 名称);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(Color.parseColor("#0877BE"));
        set1.setValueTextSize(0f);
        set1.setDrawCircles(true);
        set1.setDrawCircleHole(false);
        set1.setCircleRadius(2f);
        set1.setDrawIcons(false);
        set1.setMode(LineDataSet.Mode.LINEAR);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        lineChart.setData(new LineData(dataSets));
        lineChart.invalidate();
        if (!values.isEmpty()) {
            //默认选中最新一条
            lineChart.highlightValue(values.get(values.size() - 1).getX(), 0);
            show选中((int) values.get(values.size() - 1).getX());
        }
    }

    /**
     * 明细：最新的在上
     */
    private void set明细() {
        List<Map<String, String>> data = new ArrayList<>();
        for (int i = mList.size() - 1; i >= 0; i--) {
            Map<String, String> map = new HashMap<>();
            String 日期 = mList.get(i).get("日期").toString();
            map.put("日期", 日期.length() >= 16 ? 日期.substring(0, 16) : 日期);
            map.put("结果", 结果文字(mList.get(i).get("结果")));
            data.add(map);
        }
        明细.setAdapter(new SimpleAdapter(this, data, android.R.layout.simple_list_item_2,
                new String[]{"结果", "日期"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    private void show选中(int index) {
        if (index < 0 || index >= mList.size()) {
            return;
        }
        Map<String, Object> row = mList.get(index);
        String 日期 = row.get("日期").toString();
        选中值.setText((日期.length() >= 16 ? 日期.substring(0, 16) : 日期) + "    结果：" + 结果文字(row.get("结果")));
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        show选中((int) e.getX());
    }

    @Override
    public void onNothingSelected() {
    }
}
