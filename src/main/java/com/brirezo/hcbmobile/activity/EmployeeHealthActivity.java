/*
 * Records one employee health check and shows this month's values for one chosen measurement as a
 * three-column grid. onCreate calls initView, which loads the logged-in user and wires the views,
 * and then loads the 体温 history. initView must run first because every later query and submit
 * reads the user field. Tapping a label TextView reloads the grid for the column named by that
 * label's text. The submit button validates the temperature, parses the numeric fields into a
 * 员工健康Bean and posts it through 插入员工健康, which closes the screen when the server returns 1.
 */
package com.brirezo.hcbmobile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirezo.hcbmobile.Bean.员工健康Bean;
import com.brirezo.hcbmobile.Bean.DailyResultBean;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.u5458u5de5u5065u5eb7Adapter;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EmployeeHealthActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView top_left;
    private TextView top_center, top_right,tiwen_title;

    private EditText 姓名;
    private EditText 体温;
    private EditText 心率;
    private EditText 血压H;
    private EditText 血压L;
    private EditText 血糖;
    private EditText 左眼视力;
    private EditText 右眼视力;
    private EditText 左耳听力;
    private EditText 右耳听力;
    private EditText 身高;
    private EditText 体重;
    private EditText 体检摘要;

    private TextView 体温tv;
    private TextView 心率tv;
    private TextView 血压Htv;
    private TextView 血压Ltv;
    private TextView 血糖tv;
    private TextView 左眼视力tv;
    private TextView 右眼视力tv;
    private TextView 左耳听力tv;
    private TextView 右耳听力tv;
    private TextView 身高tv;
    private TextView 体重tv;
    private TextView 体检摘要tv;

    private RecyclerView recyclerView;
    /**
     * Replaced with a new adapter on each successful history load rather than being refreshed in
     * place.
     */
    public u5458u5de5u5065u5eb7Adapter adapter;

    /**
     * Set in initView from PubConst; its 工号 filters the history query and, with 姓名, fills the
     * submitted bean.
     */
    private u7528u6237Bean user;
    private Gson gson = new Gson();

    private TextView table_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuangongjiankang);
        initView();
        // The first history shown is the 体温 column, before the user taps any label.
        initListViewData("体温");
    }

    private void initView() {
        user = PubConst.getUser(this);
        recyclerView = findViewById(R.id.recyclerView);

        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        top_center = findViewById(R.id.top_center);
        top_center.setText("员工健康");
        top_right = findViewById(R.id.top_right);
        top_right.setText("提交");
        top_right.setOnClickListener(this);

        tiwen_title = findViewById(R.id.tiwen_title);
        // Uses the device's default locale, so the EEEE weekday name follows the system language;
        // the title shows today's date followed by two spaces and the weekday.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日  EEEE");
        String date = format.format(new Date());
        tiwen_title.setText(date);

        姓名 = findViewById(R.id.姓名);
        体温 = findViewById(R.id.体温);
        心率 = findViewById(R.id.心率);
        血压H = findViewById(R.id.血压H);
        血压L = findViewById(R.id.血压L);
        血糖 = findViewById(R.id.血糖);
        左眼视力 = findViewById(R.id.左眼视力);
        右眼视力 = findViewById(R.id.右眼视力);
        左耳听力 = findViewById(R.id.左耳听力);
        右耳听力 = findViewById(R.id.右耳听力);
        身高 = findViewById(R.id.身高);
        体重 = findViewById(R.id.体重);
        体检摘要 = findViewById(R.id.体检摘要);

        体温tv = findViewById(R.id.体温tv);
        心率tv = findViewById(R.id.心率tv);
        血压Htv = findViewById(R.id.血压Htv);
        血压Ltv = findViewById(R.id.血压Ltv);
        血糖tv = findViewById(R.id.血糖tv);
        左眼视力tv = findViewById(R.id.左眼视力tv);
        右眼视力tv = findViewById(R.id.右眼视力tv);
        左耳听力tv = findViewById(R.id.左耳听力tv);
        右耳听力tv = findViewById(R.id.右耳听力tv);
        身高tv = findViewById(R.id.身高tv);
        体重tv = findViewById(R.id.体重tv);
        体检摘要tv = findViewById(R.id.体检摘要tv);

        table_title = findViewById(R.id.table_title);

        体温tv.setOnClickListener(this);
        心率tv.setOnClickListener(this);
        血压Htv.setOnClickListener(this);
        血压Ltv.setOnClickListener(this);
        血糖tv.setOnClickListener(this);
        左眼视力tv.setOnClickListener(this);
        右眼视力tv.setOnClickListener(this);
        左耳听力tv.setOnClickListener(this);
        右耳听力tv.setOnClickListener(this);
        身高tv.setOnClickListener(this);
        体重tv.setOnClickListener(this);
        体检摘要tv.setOnClickListener(this);

        // Only a prefill: on submit the bean's 姓名 comes from user, not from this field, so editing
        // the field does not change what is stored.
        姓名.setText(user.get姓名());
    }

    /**
     * The server answers with an Integer; 1 means the row was inserted, so the screen closes, and
     * any other value is appended to the failure toast, e.g. 0 gives "提交失败0". Transport errors
     * arrive in onFailure with the message ProgressObserver supplies.
     */
    private void 插入员工健康(员工健康Bean bean) {
        RxHttp.getInstance()
                .getApi()
                .PersonHealthInsert(bean)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<Integer>(this) {
                    @Override
                    public void onSuccess(Integer i) {
                        if (i == 1) {
                            PubConst.showToast(EmployeeHealthActivity.this, "提交成功");
                            finish();
                        } else {
                            PubConst.showToast(EmployeeHealthActivity.this, "提交失败" + i);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        PubConst.showToast(EmployeeHealthActivity.this, msg);
                    }
                });
    }

    /**
     * 初始化并获取数据
     */
    public void initListViewData(String key) {

        // key is placed unquoted as a column name, so it must match a column of 员工健康. The first
        // expression turns each 检查日期 into its day of month: on the 20th, a check 3 days ago gives
        // 20 - 3 = 17. datediff(mm, ...) = 0 keeps only rows from the current calendar month, rows
        // with a null value in that column are dropped, and the rows are sorted by day. Single
        // quotes in 工号 are doubled so the value stays inside its string literal.
        String sql = "SELECT datepart(dd,GETDATE()) - datediff(day,检查日期,getdate())日," + key +" 结果 FROM HcbPerson..员工健康 where 员工编号 = '"+user.get工号().replace("'", "''")+"'" +
                " and datediff(mm,检查日期,getdate()) = 0 and "+key+" is not null order by 日";

        RxHttp
                .getInstance()
                .getApi()
                .selectJson(sql, 4)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<String>(this) {
                    @Override
                    public void onSuccess(String s) {
                        // A TypeToken is needed because Gson cannot recover the List element type
                        // from a plain class literal; each JSON row becomes one DailyResultBean.
                        Type listType = new TypeToken<List<DailyResultBean>>() {}.getType();
                        List<DailyResultBean> list = PubConst.getGson().fromJson(s, listType);
                        adapter = new u5458u5de5u5065u5eb7Adapter(EmployeeHealthActivity.this, list);
                        recyclerView.setAdapter(adapter);
                        // A new three-column grid layout is set on every load, together with the
                        // new adapter.
                        recyclerView.setLayoutManager(new GridLayoutManager(EmployeeHealthActivity.this, 3));
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        PubConst.showToast(EmployeeHealthActivity.this, msg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.top_right:
                // Temperature is the one required field. An empty or non-numeric entry throws
                // inside Double.valueOf and shows the example hint. Values outside 34.0 to 44.0
                // are rejected, with both bounds allowed, so 33.9 fails and 36.8 passes.
                String temperature = 体温.getText().toString();
                try {
                    Double d = Double.valueOf(temperature.trim());
                    if (d > 44.0 || d < 34.0) {
                        PubConst.showToast(EmployeeHealthActivity.this, "请正确输入体温度数");
                        return;
                    }
                } catch (Exception e) {
                    PubConst.showToast(EmployeeHealthActivity.this, "请正确输入体温度数，例如：36.8");
                    return;
                }

                员工健康Bean bean = new 员工健康Bean();
                bean.set姓名(user.get姓名());
                bean.set员工编号(user.get工号());
                // The other measurements are optional: an empty field becomes null, but any
                // non-numeric one aborts the whole submit before anything is sent.
                try {
                    bean.set身高(StringToFloat(身高.getText().toString()));
                    bean.set体重(StringToFloat(体重.getText().toString()));
                    bean.set心率(StringToFloat(心率.getText().toString()));
                    bean.set血压H(StringToFloat(血压H.getText().toString()));
                    bean.set血压L(StringToFloat(血压L.getText().toString()));
                    bean.set血糖(StringToFloat(血糖.getText().toString()));
                    bean.set体温(StringToFloat(体温.getText().toString()));
                    bean.set左眼视力(StringToFloat(左眼视力.getText().toString()));
                    bean.set右眼视力(StringToFloat(右眼视力.getText().toString()));
                    bean.set左耳听力(StringToFloat(左耳听力.getText().toString()));
                    bean.set右耳听力(StringToFloat(右耳听力.getText().toString()));
                } catch (NumberFormatException e) {
                    PubConst.showToast(EmployeeHealthActivity.this, "请正确输入数值");
                    return;
                }
                // The summary is sent as plain text and may be empty.
                bean.set体检摘要(体检摘要.getText().toString());
                // The check date and the entry time both use the device clock at the moment of
                // submitting.
                bean.set检查日期(new Date());
                bean.set录入人(user.get姓名());
                bean.set录入时间(new Date());
                插入员工健康(bean);

                break;
            case R.id.体温tv:
            case R.id.心率tv:
            case R.id.血压Htv:
            case R.id.血压Ltv:
            case R.id.血糖tv:
            case R.id.左眼视力tv:
            case R.id.右眼视力tv:
            case R.id.左耳听力tv:
            case R.id.右耳听力tv:
            case R.id.身高tv:
            case R.id.体重tv:
            case R.id.体检摘要tv:
                // The label's visible text serves both as the table title and as the column name
                // passed to the query, so the label text in the layout must equal a column name.
                String name = ((TextView) v).getText().toString();
                table_title.setText("本月"+name+"记录");
                initListViewData(name);
                break;
        }
    }

    /**
     * Returns null for a null or empty string, so a blank field reaches the server as null. A
     * whitespace-only string is not empty here and makes Float.valueOf throw
     * NumberFormatException, which the caller turns into a toast.
     */
    private Float StringToFloat(String str) {
        if(TextUtils.isEmpty(str)){
            return null;
        }
        return Float.valueOf(str);
    }
}
