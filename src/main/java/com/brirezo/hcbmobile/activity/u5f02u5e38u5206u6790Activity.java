/*
 * Opens on the record passed in the intent as mCurrent内部沟通记录. It loads up to 120 of the newest
 * rows linked to that record from the server and shows them as a line chart with minimum, maximum,
 * average and total. onCreate runs initView, then initData, which picks one of three loading paths
 * from the record's 业务ID and 根ID, then updateReadData, which marks the record as read by the
 * current user. Each successful load clears the chart and runs set统计, SetChart and setChartData in
 * that order; setChartData highlights one point, and the chart's selection callback fills the
 * time, value and note views and stores position and ID. Commit提交 later writes the note back to
 * the row with that ID, and leaving any of the three limit boxes saves an edited value through the
 * matching update method.
 */
package com.brirezo.hcbmobile.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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
import com.google.gson.Gson;
import com.brirezo.hcbmobile.Bean.KPIu6a21u677f;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u53c2u6570u76d1u63a7Bean;
import com.brirezo.hcbmobile.Bean.u5de5u827au6807u51c6bean;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.retrofit.BaseObserver;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.MyAxisValueFormatter;
import com.brirezo.hcbmobile.utils.MyMarkerView;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.XAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class u5f02u5e38u5206u6790Activity extends AppCompatActivity implements OnChartValueSelectedListener {

    private ImageView top_left;
    private TextView top_center;
    private TextView send, chart_title;
    /**
     * Process standard loaded by initDataFrom内部沟通记录; the three update methods edit and send this
     * object, so they need it to be non-null.
     */
    private u5de5u827au6807u51c6bean m工艺标准;
    String bieming;
    private EditText beizhu;
    EditText edit_set, text_down, text_up;
    private TextView chart_time, static_title;
    private TextView t11, t12, t13, t14;
    /**
     * Record taken from the "bean" extra. Its 部门 and 标题 name the database and table for the
     * parameter-path queries, and its 业务ID and 根ID choose the loading path.
     */
    private u5185u90e8u6c9fu901au8bb0u5f55Bean mCurrent内部沟通记录;
    String shebei;
    String gongyi;
    String canshu;
    String gongxu;
    String caoguan;
    /**
     * Rows shown in the chart. setChartData reverses this list so that index i is chart x value i,
     * oldest first; onValueSelected and the commit callbacks index it the same way.
     */
    private List<u53c2u6570u76d1u63a7Bean> mList = null;
    /**
     * Statistics filled by set统计; total is added to there, not reset first.
     */
    private Float min = 0.0f;
    private Float max = 0.0f;
    private Float avg = 0.0f;
    private Float total = 0.0f;
    public boolean isLoading = false;
    /**
     * Row limit for the parameter-history query and the number shown in the statistics heading;
     * the KPI query has its own literal 120.
     */
    public int num = 120;
    public int total_index, last_index;
    private Gson gson = new Gson();
    private ListView mListView;
    /**
     * Set by onValueSelected and used by the commit callbacks to update the cached note of the
     * saved row.
     */
    private int position;//数据索引
    private ImageView top_right;
    private u7528u6237Bean user;
    /**
     * Text before the latest edit of each limit box, captured in beforeTextChanged; the focus-loss
     * listeners compare the current text against it.
     */
    String oldNum, oldNumUp, oldNumDown;
    /**
     * ID of the selected chart row, which the commit SQL targets; String.valueOf turns a null here
     * into the text null.
     */
    private String ID;
    private View set_lin;
    private int type;
    /**
     * Chart index to highlight after a load; 0 doubles as "no match found", see setChartData.
     */
    private int mCurrentChartPosition = 0;
    LinearLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ycfx);
        // Keeps the keyboard hidden on entry even though the layout holds edit boxes.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initView();
        // initData must follow initView because it reads mCurrent内部沟通记录, which initView takes from
        // the intent.
        initData();
        // Its request runs independently of the load requests started just before.
        updateReadData(mCurrent内部沟通记录);
    }

    private void initView() {
        user = PubConst.getUser(this);
        chart_time = findViewById(R.id.chart_time);
        chart_title = findViewById(R.id.chart_title);
        beizhu = findViewById(R.id.beizhu);
        lineChart = findViewById(R.id.line_chart);
        top_left = findViewById(R.id.top_left);
        send = findViewById(R.id.send);
        edit_set = findViewById(R.id.edit_set);
        text_down = findViewById(R.id.text_down);
        text_up = findViewById(R.id.text_up);
        set_lin = findViewById(R.id.set_lin);
        static_title = findViewById(R.id.static_title);
        // num also sets the query size, so changing it changes both the query and this heading.
        static_title.setText("最近" + num + "个数据统计");
        //上限
        text_up.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A save starts only when focus leaves the box with non-empty text that differs
                // from the text before the last edit; update上限 then checks again against the
                // stored limit.
                if (!hasFocus) {
                    String text = text_up.getText().toString().trim();
                    if (!text.isEmpty()) {
                        if (oldNumUp == null || !oldNumUp.equals(text))
                            update上限();
                    }
                }

            }
        });
        text_up.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Records the text before each change, so after typing it holds the text before
                // the last keystroke, and after set标准线 fills the box it holds the earlier content.
                oldNumUp = charSequence.toString();
                System.out.println("变化前" + charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
        //下限
        text_down.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String text = text_down.getText().toString().trim();
                    if (!text.isEmpty()) {
                        // Same rule as the upper-limit box, applied to the lower limit.
                        if (oldNumDown == null || !oldNumDown.equals(text)) //判断是否修改过内容
                            update下限();
                    }
                }

            }
        });
        text_down.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                oldNumDown = charSequence.toString();
                System.out.println("变化前" + charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //设定值
        edit_set.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String text = edit_set.getText().toString().trim();
                    if (!text.isEmpty()) {
                        // Same rule as the upper-limit box, applied to the set value.
                        if (oldNum == null || !oldNum.equals(text)) //判断是否修改过内容
                            update工艺标准();

                    }

                }
            }
        });
        edit_set.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                oldNum = charSequence.toString();
                System.out.println("变化前" + charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        t11 = findViewById(R.id.t11);
        t12 = findViewById(R.id.t12);
        t13 = findViewById(R.id.t13);
        t14 = findViewById(R.id.t14);
        top_center = findViewById(R.id.top_center);
        top_center.setText("异常分析");
        top_center.setTextSize(17);
        // Precondition: the launching intent carries extras with this record under "bean";
        // initData reads it without a null check.
        mCurrent内部沟通记录 = (u5185u90e8u6c9fu901au8bb0u5f55Bean) getIntent().getExtras().getSerializable("bean");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Commit提交();
            }
        });
        top_right = findViewById(R.id.top_right);
        // INVISIBLE rather than GONE, so the view keeps its space in the title bar.
        top_right.setVisibility(View.INVISIBLE);
    }

    //更新读取阅读记录
    private void updateReadData(u5185u90e8u6c9fu901au8bb0u5f55Bean bean) {
        // Each opening of this screen adds one to the read count, then the whole record is saved.
        if (bean == null) return;
        System.out.println("ID" + bean.getID());
        bean.set阅读(bean.get阅读() + 1);
        String read;
        if ((bean.get阅读列表()) == null) read = "";
        else read = bean.get阅读列表();
        // The read list is names each followed by a comma, and the prepended comma lets the first
        // name match too. Example: list "A,B," and user B give ",A,B,", which contains ",B,", so
        // nothing is appended; an empty list gives "," and "B," is stored.
        if (!("," + read).contains("," + user.get姓名() + ",")) {
            bean.set阅读列表(read + user.get姓名() + ",");
        }

        //如过收件人是自己,就表示自己已接收
        if (bean.get接收日期() == null && bean.get接收人() != null && ("," + bean.get接收人() + ",").contains("," + user.get姓名() + ",")

        ) {
            bean.set接收日期(new Date());
        }
        RxHttp.getInstance().getApi().updateCommurecord(bean)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new BaseObserver<Integer>() {

                    // A failure is only printed; the screen shows nothing.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        System.out.println("异常" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(Integer data) {

                    }
                });
    }

    private void initData() {
        // Three paths. A 业务ID containing KPI loads KPI records. A 业务ID with a 根ID uses 根ID
        // directly as the process-standard ID. A 业务ID without 根ID first looks up the monitoring
        // row to find its 参数ID. With a null 业务ID nothing is loaded and the chart stays empty.
        if (mCurrent内部沟通记录.get业务ID() != null && mCurrent内部沟通记录.get业务ID().contains("KPI")) //说明是kpi考核
            initKPI();
        else {
            if (mCurrent内部沟通记录.get业务ID() != null && mCurrent内部沟通记录.get根ID() != null) { //工艺将业务id直接赋值参数ID
                // The history and the standard are requested in parallel, so their responses can
                // arrive in either order.
                get运行记录(mCurrent内部沟通记录.get根ID());
                initDataFrom内部沟通记录(mCurrent内部沟通记录.get根ID());
            } else if (mCurrent内部沟通记录.get业务ID() != null && mCurrent内部沟通记录.get根ID() == null)//参数监控
            {
                get参数ID(mCurrent内部沟通记录.get业务ID());
            }
        }


    }

    private void initKPI() {
        // KPI records have no editable limits, so the limit panel is hidden.
        set_lin.setVisibility(View.GONE);
        // Columns are aliased to the same names get运行记录 uses, so KPI rows reuse the same list
        // type, statistics and chart code; order by ID desc returns the newest 120.
        String sql = "select top 120 日期 as 取样时间,结果,目标,原因分析 as 备注,ID from HcbBase..KPI记录 where 指标ID  ='"
                + mCurrent内部沟通记录.get业务ID().replace("'", "''") + "'  order by ID desc ";
        RxHttp.getInstance().getApi().selectListObjectCanShu(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<List<u53c2u6570u76d1u63a7Bean>>(this) {

                    @Override
                    public void onSuccess(List<u53c2u6570u76d1u63a7Bean> data) {
                        // An empty result leaves the chart and statistics untouched. The order
                        // matters: set统计 reads mList before setChartData reverses it, and the
                        // title template request starts only after data has arrived.
                        if (data.size() > 0)  //说明返回有值
                        {
                            mList = data;
                            lineChart.clear();
                            set统计();
                            SetChart();
                            setChartData();
                            initKPI模板();
                        }
                    }


                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u5f02u5e38u5206u6790Activity.this, errorMsg);
                    }
                });
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down can hide the keyboard; other events go to the window and then to
        // onTouchEvent, as Activity's default dispatch does.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();
            // When the tap is outside the focused edit box, isShouldHideInput also drops that
            // box's focus, which fires its focus listener and so saves an edited limit.
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

            }

            return super.dispatchTouchEvent(ev);

        }

        if (getWindow().superDispatchTouchEvent(ev)) {

            return true;
        }
        return onTouchEvent(ev);

    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * rectangle. The comparisons are strict, so a touch exactly on an edge counts as outside.
     * Example: for a box at left 100 with width 200, x 150 keeps the keyboard but x 100 or 300
     * hides it.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {

            int[] leftTop = {0, 0};
            // Window coordinates match the event coordinates seen in the activity's
            // dispatchTouchEvent.
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();

            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {

                return false;
            } else {
                // Turning focusable off clears focus, which triggers the save logic set up in
                // initView; setting focusableInTouchMode back to true makes the box focusable
                // again for the next tap.
                v.setFocusable(false);
                v.setFocusableInTouchMode(true);


                return true;
            }
        }
        return false;
    }
    @SuppressLint("SetTextI18n")
    private void set统计() {
        // Runs on newest-first order because setChartData has not reversed mList yet; order does
        // not change the results.
        if (mList != null && mList.size() > 0) {

            List<Entry> values = new ArrayList<>();
            String s;
            for (int i = 0; i < mList.size(); ++i) {
                s = mList.get(i).get结果();
                // A null result counts as 0; any other text that is not a number makes parseFloat
                // throw.
                s = s == null ? "0" : s;
                Float val = Float.parseFloat(s);
                total += val;
                // The first value seeds both min and max, so all-negative data still gives correct
                // bounds.
                if (i == 0) {
                    min = val;
                    max = val;
                } else {
                    if (val > max)
                        max = val;
                    if (val < min)
                        min = val;
                }
                values.add(new Entry(i, val));
            }
            // The average uses the unrounded total, then both are rounded to two decimals.
            // Example: 12.346 times 100 is 1234.6, which rounds to 1235, and dividing by 100 gives
            // 12.35.
            avg = total / mList.size();
            avg = (float) Math.round(avg * 100) / 100;
            total = (float) Math.round(total * 100) / 100;
            t11.setText("最小值\n" + min);
            t12.setText("最大值\n" + max);
            t13.setText("平均值\n" + avg);
            t14.setText("累计值\n" + total);
        }
    }

    private void initDataFrom内部沟通记录(String ID) {
        System.out.println("工艺标准ID" + ID);
        // String.valueOf turns a null ID into the text null; single quotes are doubled so the
        // value stays one string literal.
        String sql = "  SELECT  *  FROM HcbTech..工艺标准 where ID ='" + String.valueOf(ID).replace("'", "''") + "' ";
        RxHttp.getInstance().getApi().select工艺标准Object(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<u5de5u827au6807u51c6bean>(this) {

                    @Override
                    public void onSuccess(u5de5u827au6807u51c6bean data) {
                        if (data != null) {
                            shebei = data.get设备();
                            gongyi = data.get工艺();
                            canshu = data.get参数();
                            gongxu = data.get工序();
                            caoguan = data.get槽罐ID();
                            bieming = data.get参数别名();
                            // The title is 工序 plus the first non-empty of the alias, the tank ID
                            // and the parameter name.
                            if (!TextUtils.isEmpty(bieming)) //如果参数别名不为空，拼上
                            {
                                top_center.setText(gongxu + "-" + bieming);
                            } else if (!TextUtils.isEmpty(caoguan)) {
                                top_center.setText(gongxu + "-" + caoguan);
                            } else {
                                top_center.setText(gongxu + "-" + canshu);
                            }
                            // The standard is stored before set标准线 runs, so the limit boxes and
                            // the update methods see the same object.
                            m工艺标准 = data;
                            set标准线();
                        }
                    }


                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u5f02u5e38u5206u6790Activity.this, errorMsg);
                    }
                });
    }

    //走参数监控
    private void get参数ID(String ID) {

        // 部门 and 标题 from the record name the database and table in SQL Server's database..table
        // form; only ID is quoted.
        String sql = "SELECT *  FROM " + mCurrent内部沟通记录.get部门() + ".." + mCurrent内部沟通记录.get标题()
                + " where ID  ='" + ID.replace("'", "''") + "'";
        RxHttp.getInstance().getApi().select参数监控Object(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<u53c2u6570u76d1u63a7Bean>(this) {

                    @Override
                    public void onSuccess(u53c2u6570u76d1u63a7Bean data) {
                        if (data != null) {
                            // The monitoring row's 参数ID feeds both the history query and the
                            // standard lookup, as 根ID does on the other path.
                            get运行记录(data.get参数ID());
                            initDataFrom内部沟通记录(data.get参数ID());
                        }
                    }


                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u5f02u5e38u5206u6790Activity.this, errorMsg);
                    }
                });
    }

    private void get运行记录(String 参数ID) {
        //异常分析使用
        String sql;
        //根据部门 也就是区分数据库 找指定的数据
         sql = "SELECT TOP (" + num + ") 采样时间 as 取样时间,数值 as 结果,ID,备注,参数ID  FROM " + mCurrent内部沟通记录.get部门() + ".."
                 + mCurrent内部沟通记录.get标题() + " where 参数ID  ='" + String.valueOf(参数ID).replace("'", "''") + "' order by ID desc";
        RxHttp.getInstance().getApi().selectListObjectCanShu(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<List<u53c2u6570u76d1u63a7Bean>>(this) {

                    @Override
                    public void onSuccess(List<u53c2u6570u76d1u63a7Bean> data) {
                        // Same order of steps as in initKPI, without the title template.
                        if (data.size() > 0)  //说明返回有值
                        {
                            mList = data;
                            lineChart.clear();
                            set统计();
                            SetChart();
                            setChartData();
                        }
                    }


                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u5f02u5e38u5206u6790Activity.this, errorMsg);
                    }
                });
    }


    private void initKPI模板() {
        // Looks up the template by the same 业务ID that served as the KPI indicator ID.
        String sql = "  SELECT  *  FROM hcbBase..KPI模板 where ID  ='" + mCurrent内部沟通记录.get业务ID().replace("'", "''") + "' ";
        RxHttp.getInstance().getApi().selectKPI模板Object(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<KPIu6a21u677f>(this) {

                    @Override
                    public void onSuccess(KPIu6a21u677f data) {
                        if (data != null) {
                            top_center.setText(data.get考核标的() + "-" + data.get指标名称());
                        }
                    }


                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u5f02u5e38u5206u6790Activity.this, errorMsg);
                    }
                });
    }

    private void set标准线() {
        // Concatenating with an empty string turns a null value into the text null. Each setText
        // also fires beforeTextChanged, so oldNumUp, oldNumDown and oldNum take the text that was
        // there before.
        text_up.setText(m工艺标准.get上限() + "");
        text_down.setText(m工艺标准.get下限() + "");
        edit_set.setText(m工艺标准.get设定值() + "");
    }


    private LineChart lineChart;
    private XAxis xAxis;
    YAxis leftAxis;

    // 更新上限
    private void update上限() {
        // String.valueOf of a Float gives forms like 5.0, so typing 5 where 5.0 is stored counts
        // as a change and is sent.
        if (String.valueOf(m工艺标准.get上限()).equals(text_up.getText().toString())) {
            PubConst.showToast(this, "上限没有改动");
            return;
        }
        try {
            // The new limit is written into m工艺标准 before the request, so it stays there even if
            // the request fails.
            m工艺标准.set上限(Float.parseFloat(text_up.getText().toString()));
        } catch (NumberFormatException e) {
            PubConst.showToast(this, "请正确输入上限");
            return;
        }
        // Every save stamps the current user and time, then sends the whole standard object.
        m工艺标准.set设定者(user.get姓名());
        m工艺标准.set设定时间(new Date());
        RxHttp.getInstance().getApi().updateTechnologyStandard(m工艺标准)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<Integer>(this) {

                    @Override
                    public void onSuccess(Integer data) {
                        // Success is reported whatever count the server returns.
                        PubConst.showToast(u5f02u5e38u5206u6790Activity.this, "修改成功");
                        System.out.println("结果" + data);
                    }


                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u5f02u5e38u5206u6790Activity.this, errorMsg);
                    }
                });

    }

    //更新下限
    private void update下限() {
        // Same steps as update上限, applied to the lower limit.
        if (String.valueOf(m工艺标准.get下限()).equals(text_down.getText().toString())) {
            PubConst.showToast(this, "下限没有改动");
            return;
        }
        try {
            m工艺标准.set下限(Float.parseFloat(text_down.getText().toString()));
        } catch (NumberFormatException e) {
            PubConst.showToast(this, "请正确输入下限");
            return;
        }
        m工艺标准.set设定者(user.get姓名());
        m工艺标准.set设定时间(new Date());

        RxHttp.getInstance().getApi().updateTechnologyStandard(m工艺标准)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<Integer>(this) {

                    @Override
                    public void onSuccess(Integer data) {
                        PubConst.showToast(u5f02u5e38u5206u6790Activity.this, "修改成功");
                        System.out.println("结果" + data);
                    }


                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u5f02u5e38u5206u6790Activity.this, errorMsg);
                    }
                });

    }

    //更新设定值
    private void update工艺标准() {

        // Same steps as update上限, applied to the set value.
        if (String.valueOf(m工艺标准.get设定值()).equals(edit_set.getText().toString())) {
            PubConst.showToast(this, "设定值没有改动");
            return;
        }
        try {
            m工艺标准.set设定值(Float.parseFloat(edit_set.getText().toString()));
        } catch (NumberFormatException e) {
            PubConst.showToast(this, "请正确输入设定值");
            return;
        }
        m工艺标准.set设定者(user.get姓名());
        m工艺标准.set设定时间(new Date());
        RxHttp.getInstance().getApi().updateTechnologyStandard(m工艺标准)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<Integer>(this) {

                    @Override
                    public void onSuccess(Integer data) {
                        PubConst.showToast(u5f02u5e38u5206u6790Activity.this, "修改成功");
                        System.out.println("结果" + data);
                    }


                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u5f02u5e38u5206u6790Activity.this, errorMsg);
                    }
                });

    }

    private void setChartData() {
        ArrayList<Entry> values = new ArrayList();
        String s;
        // Queries return newest first; reversing in place puts the oldest row at x 0, so mList
        // indexes match the chart x values that onValueSelected reads.
        Collections.reverse(mList);
        for (int i = 0; i < mList.size(); i++) {
            s = mList.get(i).get结果();
            // Finds the row whose ID equals the record's 业务ID, so the chart opens on the point
            // this record is about.
            if (mCurrent内部沟通记录!=null&& mCurrent内部沟通记录.get业务ID()!=null&& mCurrent内部沟通记录.get业务ID().equals(mList.get(i).getID()))
            {
                mCurrentChartPosition = i;
            }
            s = s == null ? "0" : s;
            values.add(new Entry(i, Float.parseFloat(s)));
        }
        // Callers clear the chart first, which removes its data, so on their paths the else branch
        // builds a fresh data set.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#0877BE"));
            // Text size 0 hides the value labels on the points.
            set1.setValueTextSize(0f);
            //不绘制圆点
            set1.setDrawCircles(false);
            //不设置中间点颜色
            set1.setDrawCircleHole(false);
            //设置圆点半径
            set1.setCircleRadius(0);
            set1.setDrawIcons(false);
            set1.setMode(LineDataSet.Mode.LINEAR);
            ArrayList<ILineDataSet> dataSets = new ArrayList();
            dataSets.add(set1); // add the datasets
            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            lineChart.setData(data);
            // 0 also stands for no match, so the fallback is the newest point and a match at index
            // 0 is highlighted there instead. Example: 120 rows with no match highlight index 119.
            if (mCurrentChartPosition==0)
            {
                mCurrentChartPosition=mList.size()-1;
            }
            // highlightValue with a data set index notifies the selection listener, so
            // onValueSelected fills the views and sets ID before the user touches the chart.
            lineChart.highlightValue(mCurrentChartPosition, 0);

        }

    }

    /**
     * Styles the chart and attaches the marker and this activity as selection listener. It reads
     * mList for the axis range and date labels, so it must run after mList is set.
     */
    private void SetChart() {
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
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        // 允许拖拽
        lineChart.setDragEnabled(true);

        lineChart.setScaleEnabled(true);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(true);
        lineChart.setPinchZoom(true);
        XAxisValueFormatter xAxisFormatter = new XAxisValueFormatter(mList);
        if (xAxis == null) xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole indices, each of which maps to one row.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(13);
        xAxis.setLabelCount(3, false);
        xAxis.setAxisMinimum(0f);
        // The axis spans 0 to size-1, the x values setChartData assigns.
        if (mList != null)
            xAxis.setAxisMaximum(mList.size() - 1f);
        //设置日期
        xAxis.setValueFormatter(xAxisFormatter);
        MyAxisValueFormatter custom = new MyAxisValueFormatter();
        leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        leftAxis.setTextSize(14);
        leftAxis.setDrawGridLines(false);
        YAxis rightAxis = lineChart.getAxisRight();
        // Only the left axis is used, matching the data set's LEFT dependency.
        rightAxis.setEnabled(false);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // x is the row index in the reversed mList, so the cast picks the matching record.
        chart_time.setText(mList.get((int) (e.getX())).get取样时间());
        chart_title.setText(e.getY() + "");
        beizhu.setText(mList.get((int) e.getX()).get备注());
        // Commit提交 uses position and ID, so the note is saved to the row selected last.
        position = (int) e.getX();
        ID = mList.get((int) e.getX()).getID();

    }

    @Override
    public void onNothingSelected() {

    }




    private void Commit提交() {
        // A note is required. The branch test matches initData, so KPI records are saved to the
        // KPI table and other records to their own table.
        if (TextUtils.isEmpty(beizhu.getText().toString())) {
            PubConst.showToast(this, "请输入备注");
            return;
        }
        if (mCurrent内部沟通记录.get业务ID() != null && mCurrent内部沟通记录.get业务ID().contains("KPI")) //说明是kpi考核
            updateKPI();
        else
            update工艺();
    }

    private void update工艺() {


                // The row saved is the selected point's ID, not 业务ID; 业务ID only has to be non-null
                // here.
                if (mCurrent内部沟通记录.get业务ID() == null) {
                    PubConst.showToast(this, "业务ID为空,无法添加备注");
                    return;
                }
                // 单引号转义，防止备注内容破坏SQL语句
                String sql = "update " + mCurrent内部沟通记录.get部门() + ".." + mCurrent内部沟通记录.get标题() + "    set 备注 ='" + beizhu.getText().toString().replace("'", "''")
                        + "'  where ID  ='" + String.valueOf(ID).replace("'", "''") + "'";
        RxHttp.getInstance().getApi().update(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        System.out.println("提交结果" + data);
                        // The update count decides the message; on success the cached row note is
                        // updated, so selecting the point again shows the new text.
                        if (data > 0) {
                            mList.get(position).set备注(beizhu.getText().toString());
                            PubConst.showToast(u5f02u5e38u5206u6790Activity.this, "保存成功");
                        } else
                            PubConst.showToast(u5f02u5e38u5206u6790Activity.this, "保存失败,业务ID有误");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u5f02u5e38u5206u6790Activity.this, errorMsg);

                    }
                });
    }

    /**
     * Writes the note as 原因分析 for the selected KPI row, together with the user's name and the
     * current time formatted as yyyy-MM-dd HH:mm:ss in the device's default time zone.
     */
    private void updateKPI() {

        // 提交更新数据库

        String sql = "update HcbBase..KPI记录  set 原因分析 ='" + beizhu.getText().toString().replace("'", "''")
                + "' , 分析人 ='" + user.get姓名().replace("'", "''") + "' ,分析时间 = '"
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "' where ID = '" + String.valueOf(ID).replace("'", "''") + "'";
        RxHttp.getInstance().getApi().update(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {

                        // Same result handling as update工艺.
                        if (data > 0) {
                            mList.get(position).set备注(beizhu.getText().toString());
                            PubConst.showToast(u5f02u5e38u5206u6790Activity.this, "保存成功");
                        } else
                            PubConst.showToast(u5f02u5e38u5206u6790Activity.this, "保存失败");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u5f02u5e38u5206u6790Activity.this, errorMsg);

                    }
                });
    }
}
