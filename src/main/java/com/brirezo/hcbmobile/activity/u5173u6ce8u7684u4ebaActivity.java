/*
 * Shows recent records from the people the logged-in user follows, with a popup that narrows the
 * list to one person. onCreate reads the user first. It then sends two independent requests: one
 * for the person names behind the popup, and one for the records. The record request sends a
 * shared queryBean built from the user's login fields and a start date. Choosing a popup entry
 * rewrites that same queryBean's 姓名 and start date and reruns initData, whose result replaces the
 * list adapter. Tapping a row updates that record's read fields in memory and opens the detail
 * screen with it.
 */
package com.brirezo.hcbmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.brirezo.hcbmobile.Bean.u4ed3u5e93u7ba1u7406u8be6u60c5Bean;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.u5173u6ce8u7684u4ebaAdapter;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.DepthPopListener;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.wedget.AttentionPopup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class u5173u6ce8u7684u4ebaActivity extends AppCompatActivity implements DepthPopListener {

    private u7528u6237Bean user;
    private ListView mListView;
    private List<u4ed3u5e93u7ba1u7406u8be6u60c5Bean> aList;
    /**
     * Popup entries: null until initType's response arrives. When non-empty, index 0 is the fixed
     * three-day label and the rest are names from the server.
     */
    private List<Object> spinnerList;
    private String title;

    private TextView top_center;
    private ImageView top_left;
    private TextView top_right;
    private ImageView top_right_img;

    AttentionPopup mAttentionPopup;
    /**
     * Shared query filter, created once in initQueryBean and changed in place by ClickItem before
     * each reload.
     */
    private u5185u90e8u6c9fu901au8bb0u5f55Bean queryBean;
    private int type;

    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanzhuderen);
        // initView must run first because it sets user, which initType and initQueryBean
        // dereference. initQueryBean must come before initData, which sends queryBean.
        initView();
        initType();
        initQueryBean();
        initData();

    }

    private void initView() {
        user = PubConst.getUser(this);
        mListView = findViewById(R.id.lv_guanzhuderen);
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        top_center = findViewById(R.id.top_center);
        title = getIntent().getStringExtra("title");
        top_center.setText("关注的人");
        top_right_img = findViewById(R.id.top_right_img);
        top_right_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAttentionPop();
            }
        });
        top_right = findViewById(R.id.top_right);
        top_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAttentionPop();
            }
        });
    }

    private void ShowAttentionPop() {
        // Stops the popup opening before initType has answered or when the server returned no
        // names.
        if (spinnerList == null || spinnerList.size() == 0) {
            PubConst.showToast(u5173u6ce8u7684u4ebaActivity.this, "您还没有关注的人");
            return;
        }
        mAttentionPopup = new AttentionPopup(u5173u6ce8u7684u4ebaActivity.this, spinnerList);
        mAttentionPopup.setPopupGravity(Gravity.BOTTOM).showPopupWindow(top_right);
        // Registers this activity as the DepthPopListener, so a choice comes back through
        // ClickItem.
        mAttentionPopup.setListener(this);
    }

    private void initType() {

        // escape quotes so the employee number cannot break out of the SQL literal
        String sql = "select 信息别名 from HcbBase..订阅记录表 where 归属 = (select ID from HcbBase..订阅记录表 where 工号 = '" + String.valueOf(user.get工号()).replace("'", "''") + "' and 信息 ='内部沟通记录') order by 排序 ";
        // Each returned row is one 信息别名 value, and the rows arrive ordered by 排序.
        RxHttp.getInstance().getApi().selectListString(sql)
                .compose(RxSchedulers.<List<Object>>observableIO2Main(this)).subscribe(new ProgressObserver<List<Object>>(this) {
            @Override
            public void onSuccess(List<Object> result) {
                spinnerList = result;
                // An empty result stays an empty list without the fixed label, so ShowAttentionPop
                // still reports that no one is followed.
                if (spinnerList.size() < 1) {
                    return;
                }
                // The fixed label goes first so that position 0 means the default three-day view
                // in ClickItem.
                spinnerList.add(0, "近三天发布");

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                PubConst.showToast(u5173u6ce8u7684u4ebaActivity.this, errorMsg);
            }
        });
    }

    private void initQueryBean() {

        queryBean = new u5185u90e8u6c9fu901au8bb0u5f55Bean();
        queryBean.set登录工号(user.get工号());
        queryBean.set登录权限(user.get权限());
        queryBean.set登录从属(user.get从属());
        // Pattern letters stop at dd, and the trailing 00:00:00 is copied as literal text, so
        // format-then-parse drops the time of day. Example: a run at 15:40 gives the date three
        // days back at 00:00:00 local time.
        SimpleDateFormat dateFormat= new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        Date date = new Date();//当前时间
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, -3);// 往前推3天
        String startDate = dateFormat.format(cal.getTime());
        try {
            queryBean.set开始日期(dateFormat.parse(startDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        RxHttp.getInstance().getApi().selectHomeText( queryBean).compose(RxSchedulers.<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>observableIO2Main(this))
                .subscribe(new ProgressObserver<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>(this) {
                    @Override
                    public void onSuccess(final List<u5185u90e8u6c9fu901au8bb0u5f55Bean> result) {

                        // An empty result removes the old adapter so that rows from an earlier
                        // filter do not stay on screen.
                        if (result.size() == 0){
                            mListView.setAdapter(null);
                            PubConst.showToast(u5173u6ce8u7684u4ebaActivity.this, "您关注的人最近三天暂无发布信息");
                            return;
                        }

                        // Each load builds a new adapter and listener. The listener captures this
                        // call's result, so a click position indexes the list currently shown.
                        final u5173u6ce8u7684u4ebaAdapter adapter = new u5173u6ce8u7684u4ebaAdapter(u5173u6ce8u7684u4ebaActivity.this,R.layout.item_guanzhuderen,result);
                        mListView.setAdapter(adapter);

                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                u5185u90e8u6c9fu901au8bb0u5f55Bean bean = result.get(position);
                                // The read count and reader list change only on this in-memory
                                // bean, which is then handed to the detail screen. Nothing here
                                // sends them to the server.
                                bean.set阅读(bean.get阅读()+1);
                                String readList = bean.get阅读列表() ==  null ? "" : bean.get阅读列表();
                                // The leading comma makes the test match whole entries in the
                                // comma-terminated list. Example: list "AB,C," and name "B" gives
                                // ",AB,C,", which lacks ",B,", so the list becomes "AB,C,B,".
                                if (!("," + readList).contains("," + user.get姓名() + ",")){
                                    readList += user.get姓名() + ",";
                                    bean.set阅读列表(readList);
                                }

                                Intent intent = new Intent(u5173u6ce8u7684u4ebaActivity.this, u5173u6ce8u7684u4ebau8be6u60c5Activity.class);
                                Bundle bundle = new Bundle();
                                // The updated bean travels as a Serializable extra under the key
                                // "bean".
                                bundle.putSerializable("bean",bean);
                                intent.putExtras(bundle);
                                startActivity(intent);

                            }
                        });


                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u5173u6ce8u7684u4ebaActivity.this,errorMsg);
                    }
                });
    }

    @Override
    public void ClickItem(int position) {
        // position is used directly as an index into spinnerList, whose entry 0 is the fixed
        // three-day label.
        String selected = (String) spinnerList.get(position);

        if (selected != null) {
            top_right.setText(selected);
        }
        // Entry 0 clears the person filter, and any other entry filters by that name.
        queryBean.set姓名(position == 0 ? null : selected);
        SimpleDateFormat dateFormat= new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        Date date = new Date();//当前时间
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The default view keeps the three-day window, while a single person gets a 60-day window,
        // so the start date moves further back.
        if (position == 0){
            cal.add(Calendar.DATE, -3);// 往前推3天
        }else {
            cal.add(Calendar.DATE, -60);// 往前推60天
        }

        String startDate = dateFormat.format(cal.getTime());
        try {
            queryBean.set开始日期(dateFormat.parse(startDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reruns the request with the changed queryBean. Its result replaces the list, or empties
        // it.
        initData();
    }
}
