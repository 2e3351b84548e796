/*
 * Lets a user enter manually measured values for one device's process standards. The device name,
 * its index and the device list arrive through the Intent. A SQL query through RxHttp loads the
 * rows whose 检测方式 is manual monitoring, and those rows fill a ListView. A horizontal swipe on the
 * list moves position to the neighbouring device and reloads. Tapping a row opens a dialog that
 * checks the entered number against the row's setpoint and limits, fills in the result fields, and
 * sends the row through insertManualData.
 */
package com.brirezo.hcbmobile.activity;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.brirezo.hcbmobile.Bean.u5de5u827au6807u51c6bean;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.Bean.u8bbeu5907u6863u6848Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.u8fd0u884cu6570u636eu8f93u5165u53c2u6570Adapter;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class u8fd0u884cu6570u636eu8f93u5165u53c2u6570Activity extends AppCompatActivity implements View.OnClickListener {

    private TextView top_center;
    private ImageView top_left;
    private TextView top_right;

    private List<u5de5u827au6807u51c6bean> 工艺标准List = null;
    private u7528u6237Bean user;
    private String 设备名称;

    private ListView table;
    private u8fd0u884cu6570u636eu8f93u5165u53c2u6570Adapter adapter;

    private List<u8bbeu5907u6863u6848Bean> 设备List;
    private int position;

    PointF pointF = new PointF(0, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yxsjsr_cs);
        // initData has to run first, because initView sets the title from 设备名称 and initTableData
        // queries with it.
        initData();
        initView();
        initTableData(设备名称);
    }


    private void initData() {
        user = PubConst.getUser(this);
        设备名称 = getIntent().getStringExtra("设备名称");
        // The position defaults to 0 when the extra is absent. It indexes 设备List, so it must match
        // the device that 设备名称 names.
        position = getIntent().getIntExtra("position", 0);
        设备List = (List<u8bbeu5907u6863u6848Bean>) getIntent().getSerializableExtra("设备List");
    }

    private void initTableData(String 设备名称) {
        // 单引号转义，防止拼接SQL被注入
        String safeName = 设备名称 == null ? null : 设备名称.replace("'", "''");
        @SuppressLint("DefaultLocale")
        String sql = String.format("SELECT * FROM HcbTech..工艺标准 " +
                "where 设备 = '%s' and 检测方式 = '人工监控' order by 工序", safeName);

        // The query result arrives as a JSON string in onSuccess. Errors reach onFailure as a
        // message, which is shown as a toast.
        RxHttp.getInstance().getApi().selectJson(sql, 4).compose(RxSchedulers.
                observableIO2Main(this)).subscribe(new ProgressObserver<String>(this) {

            @Override
            public void onSuccess(String t) {
                Type listType = new TypeToken<List<u5de5u827au6807u51c6bean>>() {
                }.getType();
                工艺标准List = PubConst.getGson().fromJson(t, listType);
                // Every load builds a new adapter, so switching devices replaces the whole table
                // instead of adding to it.
                adapter = new u8fd0u884cu6570u636eu8f93u5165u53c2u6570Adapter(u8fd0u884cu6570u636eu8f93u5165u53c2u6570Activity.this, R.layout.item_yxsjsr_cs, 工艺标准List);
                table.setAdapter(adapter);
                table.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // This position parameter hides the activity field position. Here it is
                        // the tapped row's index into 工艺标准List.
                        showDialogNum(工艺标准List.get(position));
                    }
                });
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                PubConst.showToast(u8fd0u884cu6570u636eu8f93u5165u53c2u6570Activity.this, errorMsg);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);

        top_center = findViewById(R.id.top_center);
        top_center.setText(设备名称);

        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

        table = findViewById(R.id.table);
        // Returning false below lets the ListView still scroll and report item clicks while swipes
        // are detected.
        table.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The press point is kept so the release can be compared with it.
                        pointF.set(event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_UP:
                        // The value is press x minus release x, so a positive value means the
                        // finger moved left. For example, pressing at 500 and releasing at 250
                        // gives 250, which is over 200, so the next device loads; pressing at 100
                        // and releasing at 400 gives -300, so the previous device loads. Moves
                        // within 200 pixels do nothing.
                        float x = pointF.x - event.getX();
                        if (x < -200) {
                            //向右滑动，切换到上一个设备
                            if (position > 0) {
                                //不是第一个设备时
                                String 设备名称 = u8fd0u884cu6570u636eu8f93u5165u53c2u6570Activity.this.设备List.get(position - 1).get名称();
                                top_center.setText(设备名称);
                                initTableData(设备名称);
                                // Changing position after the request starts is fine, because the
                                // name to query has already been read from the list.
                                position--;
                            }
                        } else if (x > 200) {
                            //向左滑动，切换到下一个设备
                            if (position < u8fd0u884cu6570u636eu8f93u5165u53c2u6570Activity.this.设备List.size() - 1) {
                                //不是最后一个设备时
                                String 设备名称 = u8fd0u884cu6570u636eu8f93u5165u53c2u6570Activity.this.设备List.get(position + 1).get名称();
                                top_center.setText(设备名称);
                                initTableData(设备名称);
                                position++;
                            }
                        }

                        break;
                }

                return false;
            }
        });
    }

    //设置点击事件弹出框
    private void showDialogNum(u5de5u827au6807u51c6bean ptbz) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(u8fd0u884cu6570u636eu8f93u5165u53c2u6570Activity.this).inflate(R.layout.dialog_yxsjsr_num, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // With outside touches ignored, the dialog closes through its buttons or the back key.
        dialog.setCanceledOnTouchOutside(false);

        TextView yes = view.findViewById(R.id.dialog_yes);
        TextView no = view.findViewById(R.id.dialog_no);

        TextView 设备 = view.findViewById(R.id.设备);
        TextView 工序 = view.findViewById(R.id.工序);
        TextView 槽罐ID = view.findViewById(R.id.槽罐ID);
        TextView 参数 = view.findViewById(R.id.参数);

        TextView 设定值 = view.findViewById(R.id.设定值);
        EditText 结果 = view.findViewById(R.id.结果);

        设备.setText(ptbz.get设备());
        工序.setText(ptbz.get工序());
        槽罐ID.setText(String.valueOf(ptbz.get槽罐ID()));
        参数.setText(String.valueOf(ptbz.get参数()));
        设定值.setText(String.valueOf(ptbz.get设定值()));

        // This one service reference is used to hide the keyboard in both button handlers and to
        // show it below.
        InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        yes.setOnClickListener(v -> {
            String value = 结果.getText().toString();

            if (TextUtils.isEmpty(value)) {
                PubConst.showToast(u8fd0u884cu6570u636eu8f93u5165u53c2u6570Activity.this, "请输入结果");
                return;
            }
            try {
                // Parsing here only rejects text that is not a number, so an error toast appears
                // and the dialog stays open.
                Float.valueOf(value);
            } catch (NumberFormatException e) {
                PubConst.showToast(u8fd0u884cu6570u636eu8f93u5165u53c2u6570Activity.this, "请正确输入结果");
                return;
            }

            // With 设定值 10, 下限 1 and 上限 2, a value of 8.5 is below 9 and gets 低, and 12.5 is above
            // 12 and gets 高. Anything from 9 to 12 inclusive gets 合格. Only the high case shows the
            // extra toast.
            if (Float.valueOf(value) < ptbz.get设定值() - ptbz.get下限()) {
                ptbz.set超差("低");//低于正常范围
            } else if (Float.valueOf(value) > ptbz.get设定值() + ptbz.get上限()) {
                ptbz.set超差("高");//高于正常范围
                PubConst.showToast(u8fd0u884cu6570u636eu8f93u5165u53c2u6570Activity.this, "严重超差");
            } else {
                ptbz.set超差("合格");
            }
            ptbz.set登录人(user.get姓名());
            // V结果 is the value divided by the setpoint, rounded to three decimals: 7 with setpoint
            // 3 gives 2.3333, which becomes 2333 and then 2.333. A setpoint of 0 makes the
            // quotient infinite or NaN, and Math.round(float) turns that into Integer.MAX_VALUE,
            // Integer.MIN_VALUE or 0 before the division.
            ptbz.setV结果(Math.round((Float.valueOf(value) / ptbz.get设定值()) * 1000.0F) / 1000.0F);
            ptbz.set结果(Float.valueOf(value));
            ptbz.set采样时间(new Date());
            // The keyboard is hidden before submitting, but the dialog stays open until the server
            // confirms the insert.
            systemService.hideSoftInputFromWindow(结果.getWindowToken(), 0);
            insertManualData(dialog, ptbz);
        });

        no.setOnClickListener(v -> {
            systemService.hideSoftInputFromWindow(结果.getWindowToken(), 0);
            dialog.cancel();
        });
        // The dialog is shown first so its EditText is attached to a window and can take focus
        // before the keyboard is toggled on.
        dialog.show();
        //设置可获得焦点
        结果.setFocusable(true);
        结果.setFocusableInTouchMode(true);
        //请求获得焦点
        结果.requestFocus();
        //打开软键盘
        if (systemService != null) {
            systemService.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /***
     * 提交手动输入
     */
    private void insertManualData(AlertDialog dialog, u5de5u827au6807u51c6bean ptbz) {
        // The insert API takes a list, so the single edited row is wrapped in one.
        List<u5de5u827au6807u51c6bean> list = new ArrayList<>();
        list.add(ptbz);

        RxHttp.getInstance().getApi().insertManualData(list).compose(RxSchedulers.
                observableIO2Main(this)).subscribe(new ProgressObserver<Integer>(this) {
            @Override
            public void onSuccess(Integer integer) {
                // Only a return value of exactly 1 closes the dialog. Any other value keeps it
                // open with an error toast, so the entry can be sent again.
                if (1 == integer) {
                    dialog.cancel();
                    PubConst.showToast(u8fd0u884cu6570u636eu8f93u5165u53c2u6570Activity.this, "提交成功");
                } else {
                    PubConst.showToast(u8fd0u884cu6570u636eu8f93u5165u53c2u6570Activity.this, "未知错误");
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                PubConst.showToast(u8fd0u884cu6570u636eu8f93u5165u53c2u6570Activity.this, errorMsg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left: {
                // The back arrow's clicks come here because initView set this activity as its
                // listener.
                finish();
                break;
            }
        }
    }
}
