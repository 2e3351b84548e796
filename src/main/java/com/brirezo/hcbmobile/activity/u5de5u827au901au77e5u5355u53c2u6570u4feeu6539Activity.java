/*
 * Edits one process-standard row whose ID comes in as an int extra. The full row is fetched and
 * shown, and the sampling period, set value, upper limit and lower limit can then be changed. On
 * confirm, the inputs are checked and written into the loaded bean along with the current user's
 * name and the current time. The whole bean is then sent to the update call. The screen closes
 * only when the server answers 1.
 */
package com.brirezo.hcbmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brirezo.hcbmobile.Bean.u5de5u827au6807u51c6bean;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;

import java.util.Date;

public class u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity extends AppCompatActivity implements View.OnClickListener{
    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;

    private TextView 设备;
    private TextView 工序;
    private TextView 部位;
    private TextView 参数;
    private Spinner 采样周期;
    private EditText 设定值;
    private EditText 上限;
    private TextView 下限;
    private TextView 确定修改;

    private u7528u6237Bean user;
    /**
     * Row key from the intent. It is 0 when the extra is absent, and the query then looks for ID
     * 0.
     */
    private int ID;
    /**
     * Row as loaded from the server. It stays null until the load succeeds, and the confirm
     * handler refuses to proceed without it.
     */
    private u5de5u827au6807u51c6bean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jsk_gytzd_cs_xg);
        // initView must come first, because it reads ID and binds the views that the load callback
        // fills.
        initView();
        initData();
    }

    private void initView() {
        user = PubConst.getUser(this);
        Intent intent = getIntent();
        ID = intent.getIntExtra("ID", 0);

        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        top_center = findViewById(R.id.top_center);
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

        设备 = findViewById(R.id.设备);
        工序 = findViewById(R.id.工序);
        部位 = findViewById(R.id.槽罐ID);
        参数 = findViewById(R.id.参数);
        采样周期 = findViewById(R.id.采样周期);
        // Centers the text of the shown spinner item each time a selection is made.
        采样周期.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView)view).setGravity(Gravity.CENTER_HORIZONTAL);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        设定值 = findViewById(R.id.设定值);
        上限 = findViewById(R.id.上限);
        下限 = findViewById(R.id.下限);
        确定修改 = findViewById(R.id.确定修改);
        确定修改.setOnClickListener(this);
    }

    private void initData() {
        String sql = "select * from HcbTech..工艺标准 where ID  = " + ID;
        RxHttp.getInstance().getApi()
                .selectJson(sql,2)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<String>(this) {
                    @Override
                    public void onSuccess(String result) {
                        // A missing row can come back as the literal text null, which is handled
                        // the same as no result.
                        if (result != null && !result.equals("null")) {
                            // Parsed as a single object, unlike the array parsing in the list
                            // screens.
                            bean = PubConst.getGson().fromJson(result, u5de5u827au6807u51c6bean.class);
                            top_center.setText(bean.get参数());
                            设备.setText(bean.get设备());
                            工序.setText(bean.get工序());
                            部位.setText(bean.get槽罐ID());
                            参数.setText(bean.get参数());
                            // Selects the spinner entry whose value matches the stored sampling
                            // period.
                            PubConst.setSpinnerItemSelectedByValue(采样周期, String.valueOf(bean.get采样周期()));
                            设定值.setText(String.valueOf(bean.get设定值()));
                            上限.setText(String.valueOf(bean.get上限()));
                            下限.setText(String.valueOf(bean.get下限()));
                        } else {
                            PubConst.showToast(u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity.this,"暂无数据");
                        }
                    }
                    @Override
                    public void onFailure(Throwable e, String message) {
                        PubConst.showToast(u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity.this, message);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.确定修改:
                // Blocks confirming before the load has filled the bean.
                if (bean == null) {
                    PubConst.showToast(u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity.this,"暂无数据");
                    return;
                }
                String 采样周期text = 采样周期.getSelectedItem().toString();
                String 设定值text = 设定值.getText().toString();
                String 上限text = 上限.getText().toString();
                String 下限text = 下限.getText().toString();
                // The placeholder entry counts as no selection. The checks run in this order and
                // stop at the first failure, so only one message is shown at a time.
                if ("-请选择-".equals(采样周期text)) {
                    PubConst.showToast(u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity.this,"采样周期不能为空");
                    return;
                }
                if (TextUtils.isEmpty(设定值text)) {
                    PubConst.showToast(u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity.this,"设定值不能为空");
                    return;
                }
                if (TextUtils.isEmpty(上限text)) {
                    PubConst.showToast(u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity.this,"上限不能为空");
                    return;
                }
                if (TextUtils.isEmpty(下限text)) {
                    PubConst.showToast(u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity.this,"下限不能为空");
                    return;
                }
                // The bean is changed in place before parsing. For example, if the set value is
                // 12.5 and the upper limit is abc, the sampling period and set value are already
                // written to the bean when the parse fails. Nothing is sent, and the next confirm
                // overwrites both fields again.
                bean.set采样周期(采样周期text);
                try {
                    bean.set设定值(Float.valueOf(设定值text));
                    bean.set上限(Float.valueOf(上限text));
                    bean.set下限(Float.valueOf(下限text));
                } catch (NumberFormatException e) {
                    PubConst.showToast(u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity.this,"请正确输入设定值、上限和下限");
                    return;
                }
                // Records who made the change and when, using the user loaded in initView.
                bean.set设定者(user.get姓名());
                bean.set设定时间(new Date());
                修改工艺标准(bean);
                break;
            default:
                break;
        }
    }

    private void 修改工艺标准(u5de5u827au6807u51c6bean bean) {
        RxHttp.getInstance().getApi()
                .technologyStandardUpdate(bean)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<Integer>(this) {
                    @Override
                    public void onSuccess(Integer result) {
                        // Only a result of 1 shows the success message and closes the screen. Any
                        // other count leaves the form open with no message.
                        if (result == 1) {
                            PubConst.showToast(u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity.this,"修改成功");
                            finish();
                        }
                    }
                    @Override
                    public void onFailure(Throwable e, String message) {
                        PubConst.showToast(u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity.this, message);
                    }
                });
    }
}
