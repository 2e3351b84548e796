/*
 * Edits an existing communication record passed in the launching Intent's extras under "bean", and
 * sends the changed record to the server. onCreate runs three steps in order. initView reads the
 * bean and wires the views. setData copies bean fields into the form and, for the task category
 * only, shows the task panel and seeds the scope list and receivers. initTime seeds the date
 * picker's starting date. On submit, Commit validates the form, writes the edits back into the
 * same bean and calls updateCommurecord. For task records a second call, Update上级, must succeed
 * before the screen closes.
 */
package com.brirezo.hcbmobile.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u7528u6237;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.DepthPopListener;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.wedget.ClearEditText;
import com.brirezo.hcbmobile.wedget.DropPopup;
import com.brirezo.hcbmobile.wedget.EditTextWithClear;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class u6211u7684u53d1u5e03u4feeu6539Activity extends AppCompatActivity implements DepthPopListener {

    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;
    private u7528u6237Bean user;
    ClearEditText title;
    EditTextWithClear content;

    private TextView commit_btn;
    private View rw_lin;
    private android.widget.EditText price;
    private android.widget.TextView fanwei;
    private android.widget.TextView start_time;
    private android.widget.TextView end_time;
    private android.widget.TextView receive;
    private View fanwei_lin;
    private View start_time_rel;
    private View end_time_rel;
    private View receive_rel;
    /**
     * Date the next picker opens on, with a 1-based month under "month". initTime seeds it with
     * today and every picked date overwrites it, so both date rows share one remembered date.
     */
    private Map<String, Integer> mapTime;
    private TextView time;
    /**
     * The record being edited. It is read from extras in initView, changed in place by Commit and
     * sent whole to the server, so fields the form never touches keep their original values.
     */
    private u5185u90e8u6c9fu901au8bb0u5f55Bean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wodefabuxiugai);
        initView();
        setData();
        initTime();
    }


    /**
     * Must run after initView, because it reads bean and writes into views found there. The scope
     * list is filled only for the task category, so show范围 returns without a popup for other
     * records. Dates are formatted as yyyy-MM-dd, the same pattern Commit parses back.
     */
    private void setData() {
        title.setText(bean.get标题());
        content.setText(bean.get内容());
        if (bean.get类别().equals("任务安排")) {
            // mList范围 has no initializer, so it is null until this first fill.
            if (mList范围 == null) {
                mList范围 = new ArrayList<>();
            }
            mList范围.add("上级可阅");
            mList范围.add("部门可阅");
            mList范围.add("全部可阅");
            mList范围.add("接收人可阅");
            // Seeds selectedUser and 接收人工号 from the record before the receiver picker can be
            // opened.
            initSelectUser();
            // Concatenating with an empty string turns the stored value into text for the edit
            // field.
            price.setText(bean.get价值() + "");
            rw_lin.setVisibility(View.VISIBLE);
            fanwei.setText(bean.get发布范围());
            if (bean.get开工日期() != null) {
                start_time.setText(new SimpleDateFormat("yyyy-MM-dd").format(bean.get开工日期()));
            }
            if (bean.get完工日期() != null) {
                end_time.setText(new SimpleDateFormat("yyyy-MM-dd").format(bean.get完工日期()));
            }
            if (bean.get接收人() != null) {
                receive.setText(bean.get接收人());
            }
        } else {
            rw_lin.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds selectedUser from the comma-separated id and name strings, pairing them by
     * position. The loop stops at the shorter list, so ids "a,b,c" with names "x,y" give two
     * users. If either string is null it returns at once, leaving selectedUser empty and 接收人工号
     * null.
     */
    private void initSelectUser() {
        if (bean.get接收人工号() == null || bean.get接收人() == null) {
            return;
        }
        List<String> 工号List = Arrays.asList(bean.get接收人工号().split(","));
        List<String> 姓名List = Arrays.asList(bean.get接收人().split(","));
        // Keeps the original ids, so Commit sends them back unchanged if the picker is never used.
        接收人工号 = bean.get接收人工号();
        if (工号List != null && 工号List.size() > 0) {
            for (int i = 0; i < 工号List.size() && i < 姓名List.size(); i++) {
                u7528u6237 receiver = new u7528u6237();
                receiver.set姓名(姓名List.get(i));
                receiver.set工号(工号List.get(i));
                selectedUser.add(receiver);
            }
        }
    }


    private void initView() {
        Bundle bundle = this.getIntent().getExtras();
        user = PubConst.getUser(this);
        // setData dereferences bean right after this method, so the launching Intent must carry it
        // under "bean".
        bean = (u5185u90e8u6c9fu901au8bb0u5f55Bean) bundle.getSerializable("bean");
        top_left = findViewById(R.id.top_left);
        content = findViewById(R.id.content);
        title = findViewById(R.id.title);
        time = findViewById(R.id.time);
        fanwei_lin = findViewById(R.id.fanwei_lin);
        start_time_rel = findViewById(R.id.start_time_rel);
        end_time_rel = findViewById(R.id.end_time_rel);
        receive_rel = findViewById(R.id.receive_rel);
        price = findViewById(R.id.price);
        fanwei = findViewById(R.id.fanwei);
        start_time = findViewById(R.id.start_time);
        end_time = findViewById(R.id.end_time);
        receive = findViewById(R.id.receive);
        rw_lin = findViewById(R.id.rw_lin);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        top_center = findViewById(R.id.top_center);
        top_center.setText("修改内部沟通记录");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

        commit_btn = findViewById(R.id.send);
        commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Commit shows a toast and returns on its own parse failures; this catch only
                    // satisfies the checked exception in its signature.
                    Commit();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        fanwei_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show范围(fanwei);
            }
        });
        start_time_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both date rows open on the last date picked in either row, not on the date
                // already shown in that row.
                showDatePicker(mapTime.get("year"), mapTime.get("month"), mapTime.get("day"), start_time);
            }
        });
        end_time_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(mapTime.get("year"), mapTime.get("month"), mapTime.get("day"), end_time);
            }
        });
        receive_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(u6211u7684u53d1u5e03u4feeu6539Activity.this, u7528u6237u9009u62e9Activity.class);
                // The current selection goes out as a Serializable extra, and onActivityResult
                // reads the chosen list back under the same key.
                intent.putExtra("selectedUser", (Serializable) selectedUser);
                intent.putExtra("from", 1);
                // Request code 40 is the one onActivityResult matches.
                startActivityForResult(intent, 40);
            }
        });
    }

    /**
     * Checks content first, then title, and stops with one toast at the first empty field. For
     * task records it also requires a receiver, defaults an empty value, and parses the value and
     * both dates, returning before any request on failure. Title and content are copied into bean
     * only after all these checks pass.
     */
    private void Commit() throws ParseException {
        String 内容 = content.getText().toString();
        String 标题 = title.getText().toString();
        if (内容 == null || 内容.equals("")) {
            PubConst.showToast(this, "请输入内容");
            return;
        }
        if (标题 == null || 标题.equals("")) {
            PubConst.showToast(this, "请输入标题");
            return;
        }
        if (bean.get类别().equals("任务安排")) {
            String 范围 = fanwei.getText().toString();
            String 接收人 = receive.getText().toString();
            // The receiver text comes either from the picker result or from the original record
            // set in setData.
            if (TextUtils.isEmpty(接收人)) {
                PubConst.showToast(this, "接收人不能为空");
                return;
            }
            String 价值 = price.getText().toString().trim();
            if (TextUtils.isEmpty(价值)) {
                // A blank value field is sent as 1.0f.
                价值 = "1";
            }
            String 开工日期 = start_time.getText().toString();
            String 完工日期 = end_time.getText().toString();

            bean.set接收人(接收人);
            bean.set接收人工号(接收人工号);
            bean.set发布范围(范围);
            try {
                bean.set价值(Float.parseFloat(价值));
            } catch (NumberFormatException e) {
                PubConst.showToast(this, "请输入正确的价值");
                return;
            }
            // An empty date is skipped, so the bean keeps its earlier date. The picker writes text
            // with a trailing space, which parse accepts because it stops once the pattern is
            // matched.
            if (!TextUtils.isEmpty(开工日期)) {
                try {
                    bean.set开工日期(new SimpleDateFormat("yyyy-MM-dd").parse(开工日期));
                } catch (ParseException e) {
                    PubConst.showToast(this, e.getMessage());
                    return;
                }
            }
            if (!TextUtils.isEmpty(完工日期)) {
                try {
                    bean.set完工日期(new SimpleDateFormat("yyyy-MM-dd").parse(完工日期));
                } catch (ParseException e) {
                    PubConst.showToast(this, e.getMessage());
                    return;
                }
            }
        }
        bean.set标题(标题);
        bean.set内容(内容);
        // The Integer result is not inspected: any success sets RESULT_OK with the new title and
        // content for the calling screen.
        RxHttp.getInstance().getApi().updateCommurecord(bean).compose(RxSchedulers.<Integer>observableIO2Main(this))
                .subscribe(new ProgressObserver<Integer>(this) {
                    @Override
                    public void onSuccess(Integer result) {
                        //回传修改后的标题、内容（我的发布详情 onActivityResult 读取）
                        Intent data = new Intent();
                        data.putExtra("标题result", bean.get标题());
                        data.putExtra("内容result", bean.get内容());
                        setResult(RESULT_OK, data);
                        // Task records need the follow-up call and close only after it succeeds;
                        // other records close right away.
                        if (bean.get类别().equals("任务安排")) {
                            Update上级(bean.getID());
                        } else {
                            PubConst.showToast(u6211u7684u53d1u5e03u4feeu6539Activity.this,"修改成功" );
                            finish();
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure the screen stays open with the edits still in the form, so
                        // the user can submit again.
                        PubConst.showToast(u6211u7684u53d1u5e03u4feeu6539Activity.this, errorMsg);
                    }
                });

    }

    /**
     * Sends the record ID to updateValuaProgressFinishDateByID. An ID of 0 stops with a toast and
     * the screen stays open. Commit has already set RESULT_OK before this runs, so the caller
     * receives the new title and content even if this call fails and the user backs out.
     */
    private void Update上级(Integer id) {
        if(id==0){
            PubConst.showToast(this,"该ID错误");
            return;
        }else{
            RxHttp.getInstance().getApi().updateValuaProgressFinishDateByID(id).compose(RxSchedulers.<Boolean>observableIO2Main(this))
                    .subscribe(new ProgressObserver<Boolean>(this) {
                        @Override
                        public void onSuccess(Boolean result) {
                            PubConst.showToast(u6211u7684u53d1u5e03u4feeu6539Activity.this,"修改成功" );
                            finish();

                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            PubConst.showToast(u6211u7684u53d1u5e03u4feeu6539Activity.this, errorMsg);
                        }
                    });
        }
    }


    private List<String> mList范围;
    /**
     * Does nothing when the list was never filled, as for non-task records. The popup is built
     * once and reused, and ClickItem receives the chosen index.
     */
    private void show范围(View view) {
        if (mList范围 == null) {
            return;
        }
        if (mFangwei == null) {
            mFangwei = new DropPopup(this, mList范围);
        }
        mFangwei.setPopupGravity(Gravity.BOTTOM).showPopupWindow(view);
        mFangwei.setListener(this);
    }

    /**
     * Calendar.MONTH is 0-based, so 1 is added to store a 1-based month, and showDatePicker
     * subtracts it again. For example, March is stored as 3 and handed to the dialog as 2.
     */
    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        if (mapTime == null) {
            mapTime = new LinkedHashMap<>();
        }
        mapTime.put("year", calendar.get(Calendar.YEAR));
        mapTime.put("month", calendar.get(Calendar.MONTH) + 1);
        mapTime.put("day", calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Takes a 1-based month and converts it to the dialog's 0-based one. The listener's parameters
     * shadow this method's, so the stored and shown date is the picked one. For year y, month
     * index 2 and day 5, it stores month 3 and writes "y-03-05 " with zero padding.
     */
    private void showDatePicker(int year, int month, int day, TextView view) {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                mapTime.put("year", year);
                mapTime.put("month", (month + 1));
                mapTime.put("day", dayOfMonth);
                String monthStr = (month + 1) < 10 ? "0" + (month + 1) : "" + (month + 1);
                String dayStr = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                view.setText(year + "-" + monthStr + "-" + dayStr + " ");
            }
        }, year, month - 1, day).show();
    }


    private DropPopup mFangwei;

    @Override
    public void ClickItem(int i) {
        fanwei.setText(mList范围.get(i));
    }

    /**
     * Comma-joined receiver ids, in the same order as the names shown in receive.
     */
    private String 接收人工号;
    private List<u7528u6237> selectedUser = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 40 with RESULT_OK is handled; a cancel leaves the earlier receivers
        // unchanged. Names and ids are rebuilt from the same list, so they stay aligned.
        if (requestCode == 40 && resultCode == RESULT_OK) {
            selectedUser = (ArrayList<u7528u6237>) data.getSerializableExtra("selectedUser");
            receive.setText(listToString(selectedUser, ','));
            listTo接收人(selectedUser, ',');
        }
    }

    /**
     * Joins the names and drops the trailing separator, so [A, B] gives "A,B" and an empty list
     * gives "".
     */
    private String listToString(List<u7528u6237> list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).get姓名()).append(separator);
        }
        return list.isEmpty() ? "" : sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * Same join over the ids, with the result stored in 接收人工号 instead of returned.
     */
    private void listTo接收人(List<u7528u6237> list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).get工号()).append(separator);
        }
        接收人工号 = list.isEmpty() ? "" : sb.toString().substring(0, sb.toString().length() - 1);
    }
}
