/*
 * Shows one followed value's recent results as a line chart. onCreate reads the intent extras,
 * sets up the title bar and chart, and then initData requests rows by the ID extra. On success the
 * rows replace mList, and setChartData plots each row's 结果 at its list index and then selects the
 * last row. mList is shared by setChartData, show选中 and the x-axis formatter, and the selection
 * listener maps an entry's x back to a row index, so x and list index must stay equal.
 */
package com.brirezo.hcbmobile.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 关注的数图形：一个关注的数最近 30 条结果的折线图。
 * extra：ID（传给 selectAll30）、名称（标题）、工艺（可无）。
 */
public class u5173u6ce8u7684u6570u56feu5f62Activity extends AppCompatActivity implements OnChartValueSelectedListener {

    /**
     * Text line below the chart that shows the selected row's 日期 and 结果; only show选中 writes it.
     */
    private TextView 选中值;
    private LineChart lineChart;
    private String 名称;
    /**
     * Rows from selectAll30, each a map keyed by column name. The list is replaced only on a
     * non-empty success, so an empty reply leaves the chart with no data and its no-data text.
     */
    private List<LinkedHashMap<String, Object>> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_guanzhudeshu_tuxing);
        名称 = getIntent().getStringExtra("名称");
        String 工艺名 = getIntent().getStringExtra("工艺");

        ImageView top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.top_center)).setText(名称);
        findViewById(R.id.top_right).setVisibility(View.INVISIBLE);
        TextView 工艺 = findViewById(R.id.gzds_gongyi);
        // TextUtils.isEmpty is true both for a missing extra and for an empty string, so either
        // case hides the 工艺 line.
        if (TextUtils.isEmpty(工艺名)) {
            工艺.setVisibility(View.GONE);
        } else {
            工艺.setText("工艺：" + 工艺名);
        }
        选中值 = findViewById(R.id.gzds_value);

        lineChart = findViewById(R.id.line_chart);
        lineChart.setBackgroundColor(Color.WHITE);
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        lineChart.getLegend().setEnabled(false);
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.setNoDataText("暂无数据");
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x values are integer list indices; a granularity of 1 keeps axis labels from falling
        // between rows.
        lineChart.getXAxis().setGranularity(1f);
        lineChart.getAxisRight().setEnabled(false);
        // The chart is fully configured before the request, so setChartData only has to supply
        // data.
        initData();
    }

    private void initData() {
        RxHttp.getInstance().getApi().selectAll30(getIntent().getStringExtra("ID"))
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<List<LinkedHashMap<String, Object>>>(this) {
                    @Override
                    public void onSuccess(List<LinkedHashMap<String, Object>> result) {
                        // An empty reply shows a toast and returns before mList or the chart is
                        // touched.
                        if (result.isEmpty()) {
                            PubConst.showToast(u5173u6ce8u7684u6570u56feu5f62Activity.this, "暂无数据");
                            return;
                        }
                        mList = result;
                        setChartData();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u5173u6ce8u7684u6570u56feu5f62Activity.this, errorMsg);
                    }
                });
    }

    //按日期先后，x 为下标
    private void setChartData() {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            Object 结果 = mList.get(i).get("结果");
            // A null 结果 is plotted as 0; any other value must parse as a float. For example,
            // "12.5" at row 3 becomes the entry (3, 12.5f).
            values.add(new Entry(i, 结果 == null ? 0 : Float.parseFloat(结果.toString())));
        }
        // The formatter gets the same list whose indices are the x values.
        lineChart.getXAxis().setValueFormatter(new XAxisValueu5173u6ce8Formatter(mList));
        LineDataSet set1 = new LineDataSet(values, 名称);
        set1.setColor(Color.parseColor("#0877BE"));
        set1.setCircleRadius(2f);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        lineChart.setData(new LineData(dataSets));
        lineChart.invalidate();
        //默认选中最新一条
        lineChart.highlightValue(mList.size() - 1, 0);
        // show选中 is called directly so the text line matches the default highlight; with 30 rows,
        // both use index 29.
        show选中(mList.size() - 1);
    }

    private void show选中(int index) {
        // Keeps at most the first 16 characters of 日期: a 19-character value is cut to 16, and a
        // 10-character value is kept whole.
        String 日期 = mList.get(index).get("日期").toString();
        选中值.setText(日期.substring(0, Math.min(16, 日期.length())) + "    结果：" + mList.get(index).get("结果"));
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Entries were created with x equal to the row index, so casting x back to int gives the
        // mList index, e.g. x 4.0 selects row 4.
        show选中((int) e.getX());
    }

    @Override
    public void onNothingSelected() {
    }
}
