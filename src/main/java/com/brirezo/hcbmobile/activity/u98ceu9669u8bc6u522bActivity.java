/*
 * Lists risk-identification records and lets the user narrow them. onCreate fetches the distinct
 * departments for the filter and loads the list using 筛选, which starts as a fresh bean. The 筛选
 * button opens an SXPop given the current filter and department list, and its Comment callback
 * writes the five chosen values into 筛选 and reloads. Each load installs a new adapter, and tapping
 * a row opens u98ceu9669u8bc6u522bu8be6u60c5MainActivity with that record under bean.
 */
package com.brirezo.hcbmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brirezo.hcbmobile.Bean.u98ceu9669u8bc6u522bBean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.u98ceu9669Adapter;
import com.brirezo.hcbmobile.retrofit.BaseObserver;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.FengxianListener;
import com.brirezo.hcbmobile.wedget.SXPop;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 风险识别：风险识别表列表，右上角“筛选”（SXPop）按部门、设备、类型、等级、事件筛选；点一行进入风险详情（extra bean）
 */
public class u98ceu9669u8bc6u522bActivity extends AppCompatActivity implements FengxianListener {
    private RecyclerView mRecyclerView;
    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;
    u98ceu9669Adapter m风险Adapter;
    SXPop mSXPop;
    //当前筛选条件
    u98ceu9669u8bc6u522bBean 筛选 = new u98ceu9669u8bc6u522bBean();
    /**
     * Starts empty and is replaced when the department query returns, so opening the filter before
     * then passes an empty list.
     */
    List<String> mList部门 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dapart);
        initView();
        get部门();
        initData();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        top_center = findViewById(R.id.top_center);
        top_center.setText("风险识别");
        top_right = findViewById(R.id.top_right);
        top_right.setText("筛选");
        top_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap, so each opening receives the same 筛选 object
                // and the department list as loaded so far.
                mSXPop = new SXPop(u98ceu9669u8bc6u522bActivity.this, 筛选, mList部门);
                mSXPop.setCommentListener(u98ceu9669u8bc6u522bActivity.this);
                mSXPop.showPopupWindow();
            }
        });
    }

    private void get部门() {
        RxHttp.getInstance().getApi().selectListString("select distinct 部门 from hcbBase..风险识别表 order by 部门")
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new BaseObserver<List<Object>>() {
                    @Override
                    public void onSuccess(List<Object> mList) {
                        if (mList != null) {
                            // The untyped result is cast to List<String>, which depends on the
                            // query returning a single text column. A null result keeps the
                            // previous list.
                            mList部门 = (List<String>) (Object) mList;
                        }
                    }

                    // A failed department load is ignored; the filter still opens with whatever
                    // list it has.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    private void initData() {
        // Sends the whole 筛选 bean; on the first load this is a fresh bean that no filter values
        // have been written into.
        RxHttp.getInstance().getApi().selectListFengxian(筛选)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<List<u98ceu9669u8bc6u522bBean>>(this) {
                    @Override
                    public void onSuccess(List<u98ceu9669u8bc6u522bBean> result) {
                        // A null result is treated as an empty list, so it also triggers the
                        // no-data toast.
                        if (result == null) {
                            result = new ArrayList<>();
                        }
                        if (result.size() == 0) {
                            PubConst.showToast(u98ceu9669u8bc6u522bActivity.this, "暂无数据");
                        }
                        // This final copy is what the click listener captures, and position
                        // indexes into it. A later load installs a new adapter with its own list.
                        final List<u98ceu9669u8bc6u522bBean> list = result;
                        m风险Adapter = new u98ceu9669Adapter(list);
                        mRecyclerView.setAdapter(m风险Adapter);
                        m风险Adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                Intent intent = new Intent(u98ceu9669u8bc6u522bActivity.this, u98ceu9669u8bc6u522bu8be6u60c5MainActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bean", list.get(position));
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u98ceu9669u8bc6u522bActivity.this, errorMsg);
                    }
                });
    }

    //SXPop 确定：部门、设备、类型、等级、事件
    @Override
    public void Comment(String 部门, String 设备, String 类型, String 等级, String 事件) {
        // All five fields are overwritten with whatever the popup passes, so each confirm replaces
        // the previous filter instead of adding to it.
        筛选.set部门(部门);
        筛选.set设备(设备);
        筛选.set风险类型(类型);
        筛选.set风险等级(等级);
        筛选.set事件(事件);
        // Reloads with the updated filter, and a successful load replaces the current adapter.
        initData();
    }
}
