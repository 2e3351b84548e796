package com.brirezo.hcbmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.brirezo.hcbmobile.Bean.u4e8bu4ef6u63d0u9192Bean;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.u901au77e5u6d88u606fAdapter;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows the current user's messages in two tabs. 未读 loads with isread false and 已读 with isread
 * true.
 */
public class u901au77e5u6d88u606fActivity extends AppCompatActivity {

    private ListView mListView;
    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;
    private u7528u6237Bean user;
    private TextView 未读;
    private TextView 已读;
    private Gson gson = new Gson();
    private String title;

    List<u5185u90e8u6c9fu901au8bb0u5f55Bean> messages  = new ArrayList<>();
    u901au77e5u6d88u606fAdapter adapter;

    /**
     * Only the first successful load may stop early on an empty result. Later loads always replace
     * the adapter, so switching to an empty tab shows an empty list.
     */
    boolean isFirstClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongzhixiaoxi);
        initView();
        initData(false);
    }

    private void initView() {
        //获取用户信息
        user = PubConst.getUser(this);

        //获取通知消息的 listview
        mListView = findViewById(R.id.lv_tongzhixiaoxi);

        未读 = findViewById(R.id.未读);
        已读 = findViewById(R.id.已读);


        //设置标题栏样式
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);

        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        未读.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                已读.setTextColor(getResources().getColor(R.color.colorAccent));
                已读.setBackgroundColor(getResources().getColor(R.color.white));


                未读.setTextColor(getResources().getColor(R.color.white));
                未读. setBackgroundColor(getResources().getColor(R.color.colorAccent));
                initData(false);
            }
        });

        已读.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                未读.setTextColor(getResources().getColor(R.color.colorAccent));
                未读.setBackgroundColor(getResources().getColor(R.color.white));


                已读.setTextColor(getResources().getColor(R.color.white));
                已读. setBackgroundColor(getResources().getColor(R.color.colorAccent));
                initData(true);
            }
        });


        top_center = findViewById(R.id.top_center);
        title = getIntent().getStringExtra("title");
        top_center.setText("通知消息");

        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

    }

    private void initData(boolean isread){

        //获取当前用户收到的消息，isread 为 true 时带上接收时间

        u4e8bu4ef6u63d0u9192Bean bean = new u4e8bu4ef6u63d0u9192Bean();
        if (isread){
            bean.set接收时间(new Date());
        }
        bean.set接收人(user.get姓名());


        // messages is the list the current adapter shows, so clearing it empties the screen while
        // the next request runs.
        if (adapter != null) {
            messages.clear();
            adapter.notifyDataSetChanged();
        }


        RxHttp.getInstance().getApi().getAlarmAll(bean).compose(RxSchedulers.observableIO2Main(this)).subscribe(
                new ProgressObserver<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>(u901au77e5u6d88u606fActivity.this) {
                    @Override
                    public void onSuccess(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> result) {
                        //首次加载时若没有消息，提示后返回

                        if (isFirstClick){
                            isFirstClick = false;
                            if (result.size()==0){
                                PubConst.showToast(u901au77e5u6d88u606fActivity.this, "您暂无收到通知消息");
                                return;
                            }
                        }

                        // The adapter and the removal in the click handler share this one list
                        // object.
                        messages = result;

                        //初始化adapter
                        adapter = new u901au77e5u6d88u606fAdapter(u901au77e5u6d88u606fActivity.this, R.layout.item_news, messages);
                        //给列表设置adapter
                        mListView.setAdapter(adapter);

                        //给列表添加点击事件，进入详情

                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // result is the list from this load, captured by the listener.
                                u5185u90e8u6c9fu901au8bb0u5f55Bean bean = result.get(position);
                                bean.set阅读(bean.get阅读()+1);

                                //阅读列表为空，给他赋值未空防止解析错误
                                String 阅读列表 = bean.get阅读列表() == null? "" : bean.get阅读列表();
                                // 阅读列表 stores each name followed by a comma, so adding a leading
                                // comma turns every entry into ",name,". Example: "AB," is checked
                                // as ",AB,", which does not contain ",A,".
                                if (!("," + 阅读列表).contains("," + user.get姓名() + ",")){
                                    //不包含 已阅读的姓名，才添加记录
                                    bean.set阅读列表(阅读列表 + user.get姓名() + ",");
                                }

                                // 接收日期 is filled only when it is empty and the user is one of the
                                // recipients.
                                if (bean.get接收日期() == null && bean.get接收人() != null){
                                    // 接收人 has no trailing comma, so both ends are padded before
                                    // the same whole-name match.
                                    if(("," + bean.get接收人() + ",").contains("," + user.get姓名() + ",")){
                                        bean.set接收日期(new Date());
                                    }
                                }


                                //跳转到详情页 把信息中的“bean”用户消息实体类发送到 详情页去展示
                                Intent intent = new Intent(u901au77e5u6d88u606fActivity.this, u901au77e5u6d88u606fu8be6u60c5Activity.class);
                                Bundle bundle = new Bundle();
                                // The bean carries the updated 阅读, 阅读列表 and 接收日期 to the detail
                                // screen. This screen sends nothing back.
                                bundle.putSerializable("bean", bean);
                                intent.putExtras(bundle);
                                startActivity(intent);



                                // In the 未读 tab, an opened message leaves the list at once.
                                // Removing it from result also removes it from messages, the
                                // adapter's list.
                                if (!isread){
                                    result.remove(position);
                                    //更新listview 列表
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u901au77e5u6d88u606fActivity.this, errorMsg);
                    }
                }


        );




    }
}
