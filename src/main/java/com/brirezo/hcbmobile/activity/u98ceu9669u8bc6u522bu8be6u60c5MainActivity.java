/*
 * Shows one risk record passed in as the serializable "bean" intent extra and lets the user send
 * it out as a notice. onCreate runs initView and then initData. initView finds the views. initData
 * loads the logged-in user from the "usermodel" JSON preference, turns the record's 知会范围 JSON into
 * comma-joined name and 工号 strings, and fills the text views. The commit button opens an OutPopup
 * with this activity as its TipListener. Confirm builds a notice and posts it with
 * insertCommurecord. On success that call chains into insertAlarm, and only a successful second
 * call shows the closing toast and finishes the activity.
 */
package com.brirezo.hcbmobile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u59d3u540du5de5u53f7Bean;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.Bean.u98ceu9669u8bc6u522bBean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.MyUtils;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.SharedPreUtil;
import com.brirezo.hcbmobile.utils.TipListener;
import com.brirezo.hcbmobile.wedget.OutPopup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class u98ceu9669u8bc6u522bu8be6u60c5MainActivity extends AppCompatActivity implements TipListener {
    private Gson gson = new Gson();
    private u7528u6237Bean user;
    /**
     * Set once in initData; the commit check, 发送通知 and the view filling all read it afterwards.
     */
    u98ceu9669u8bc6u522bBean bean;
    private ImageView top_left;
    private TextView top_right;
    private TextView top_center;
    OutPopup mOutPopup;

    private TextView 部门;
    private TextView 类型;
    private TextView 设备;
    private TextView 影响;
    private TextView 事件;
    private TextView 知会范围;
    private TextView 可能性L;
    private TextView  频次E;
    private TextView 后果C;
    private TextView 风险值D;
    private TextView 风险等级;
    private TextView 控制措施;
    private TextView 输入者;
    private TextView 输入日期;
    Button commit_btn;

    private SharedPreUtil sharedPreUtil;
    /**
     * Recipient names and 工号 as comma-joined strings built by get知会范围转为字符串; they stay "" when the
     * JSON parses to null or to an empty list.
     */
    String 姓名list = "";
    String 工号list = "";
    /**
     * Copied from the record in initData so the final toast in insertAlarm can name the event.
     */
    String ID = "";
    String  风险类别 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fengxian_main);
        // initView must come first, because initData writes into the views that initView looks up.
        initView();
        initData();
    }

    private void initView() {


        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);
        top_center = findViewById(R.id.top_center);
        top_center.setText("风险详情");

        部门 = findViewById(R.id.部门);
        类型 = findViewById(R.id.类型);
        设备 = findViewById(R.id.设备);
        影响 = findViewById(R.id.影响);
        事件 = findViewById(R.id.事件);
        知会范围 = findViewById(R.id.知会范围);
        可能性L = findViewById(R.id.可能性L);
        频次E = findViewById(R.id.频次E);
        后果C = findViewById(R.id.后果C);
        风险值D = findViewById(R.id.风险值D);
        风险等级 = findViewById(R.id.风险等级);
        控制措施 = findViewById(R.id.控制措施);
        输入者 = findViewById(R.id.输入者);
        输入日期 = findViewById(R.id.输入日期);


        commit_btn = findViewById(R.id.commit_btn);

        commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks only the raw 知会范围 string. With an empty value the user gets a toast and
                // no popup opens.
                if (bean.get知会范围() == null||bean.get知会范围().equals("")){
                    PubConst.showToast(u98ceu9669u8bc6u522bu8be6u60c5MainActivity.this, "知会范围为空，无法发送");
                    return;
                }
                // The popup reports the user's choice through this activity's Confirm and Cancel,
                // so mOutPopup must be assigned before either can run.
                mOutPopup = new OutPopup(u98ceu9669u8bc6u522bu8be6u60c5MainActivity.this, "是否发送通知？");
                mOutPopup.showPopupWindow();
                mOutPopup.setListener(u98ceu9669u8bc6u522bu8be6u60c5MainActivity.this);
            }
        });
    }



    @Override
    public void Confirm() { //内部沟通记录
        发送通知();
        mOutPopup.dismiss();
    }
    /**
     * Builds the notice. The title is today's yyyy-MM-dd date, then 风险类型, then the literal text.
     * The content starts with a full timestamp and then joins 部门, 设备, 事件 and 影响 with fixed
     * connecting words.
     */
    private void 发送通知(){

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = dateFormat.format(new Date());
        String 标题 = dateStr+bean.get风险类型()+"风险事件";
        Date date = new Date();
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        String timeStr = timeFormat.format(date);
        String 内容 = timeStr+bean.get部门()+"的"+bean.get设备()+"发生"+bean.get事件()+"可能影响到"+bean.get影响();

        u5185u90e8u6c9fu901au8bb0u5f55Bean 通知 = new u5185u90e8u6c9fu901au8bb0u5f55Bean();
        // Sender fields come from the logged-in user and recipients from the parsed 知会范围 strings.
        // Read and like counters start at 0 with empty lists.
        通知.set类别("通知公告");
        通知.set从属(0);
        通知.set部门(user.get部门());
        通知.set工号(user.get工号());
        通知.set姓名(user.get姓名());
        通知.set登录从属工号(user.get从属工号());
        通知.set标题(标题);
        通知.set内容(内容);
        通知.set价值(0f);
        通知.set发布日期(new Date());
        通知.set发布范围("接收人可阅");
        通知.set推送("是");
        通知.set接收人(姓名list);
        通知.set接收人工号(工号list);
        通知.set阅读(0);
        通知.set点赞(0);
        通知.set点赞列表("");
        通知.set阅读列表("");
        insertCommurecord(通知);
    }

    /**
     * Parses a JSON array of name/工号 objects. For example, two entries A/001 and B/002 give 姓名list
     * "A,B" and 工号list "001,002": each item appends a trailing comma, and the last one is cut off
     * with substring.
     */
    void get知会范围转为字符串(String s) {
        Gson gson = new Gson();
        List<u59d3u540du5de5u53f7Bean> list = gson.fromJson(s, new TypeToken<List<u59d3u540du5de5u53f7Bean>>(){}.getType());
        StringBuilder names = new StringBuilder();
        StringBuilder 工号 = new StringBuilder();
        if (list == null){
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            names.append(list.get(i).get姓名()).append(",");
            工号.append(list.get(i).get工号()).append(",");
        }
        // The isEmpty check is needed because on an empty builder the cut would be
        // substring(0,-1), which throws.
        姓名list = list.isEmpty()?"":names.toString().substring(0,names.toString().length()-1);
        工号list = list.isEmpty()?"":工号.toString().substring(0,工号.toString().length()-1);
    }

    @Override
    public void Cancel() {
        mOutPopup.dismiss();
    }
    private void initData() {
        sharedPreUtil = new SharedPreUtil(this);
        // The default "" means a missing preference leaves user unassigned.
        String userJson = (String) sharedPreUtil.getParam("usermodel","");
        if (!userJson.isEmpty()) {
            user = gson.fromJson(userJson, u7528u6237Bean.class); //赋值user
        }
        bean = (u98ceu9669u8bc6u522bBean) getIntent().getExtras().getSerializable("bean");

        // Must run before 知会范围 is set below, which shows the parsed 姓名list rather than the raw
        // JSON.
        get知会范围转为字符串(bean.get知会范围());

        部门.setText(bean.get部门());
        类型.setText(bean.get风险类型());
        风险类别 = bean.get风险类型();
        ID = bean.getID();
        设备.setText(MyUtils.replaceBlank(bean.get设备()));
        影响.setText(bean.get影响());
        // Null-safe trim; 控制措施 below uses the same pattern.
        事件.setText(bean.get事件()==null?"":bean.get事件().toString().trim());
        知会范围.setText(姓名list);
        可能性L.setText(bean.get可能性L());
        频次E.setText(bean.get频次E());
        后果C.setText(bean.get后果C());
        风险值D.setText(bean.get风险值D());
        风险等级.setText(bean.get风险等级());
        控制措施.setText(bean.get控制措施()==null?"":bean.get控制措施().toString().trim());
        输入者.setText(bean.get输入者());
        输入日期.setText(bean.get输入日期());
    }



    private void insertCommurecord(u5185u90e8u6c9fu901au8bb0u5f55Bean bean) {
        RxHttp.getInstance().getApi().insertCommurecord(bean)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<u5185u90e8u6c9fu901au8bb0u5f55Bean>(this) {

                    @Override
                    public void onSuccess(u5185u90e8u6c9fu901au8bb0u5f55Bean model) {

                        // Passes on the record the server returned, not the one built locally, to
                        // the second request.
                        insertAlarm(model);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u98ceu9669u8bc6u522bu8be6u60c5MainActivity.this, errorMsg);
                    }
                });
    }
    private void insertAlarm(u5185u90e8u6c9fu901au8bb0u5f55Bean bean) {
        RxHttp.getInstance().getApi().insertAlarm(bean)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<String>(this) {

                    @Override
                    public void onSuccess(String model) {
                        // The activity closes only after both requests succeed. Either failure
                        // shows errorMsg and keeps the screen open, so the user can send again.
                        PubConst.showToast(u98ceu9669u8bc6u522bu8be6u60c5MainActivity.this, "ID为"+ID+"的"+风险类别+"风险事件已登记");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u98ceu9669u8bc6u522bu8be6u60c5MainActivity.this, errorMsg);
                    }
                });
    }

}
