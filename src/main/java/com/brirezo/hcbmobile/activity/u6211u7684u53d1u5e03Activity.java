/*
 * Lists the signed-in user's own top-level 内部沟通记录 rows and opens a detail screen for the tapped
 * one. initView reads the user and wires the list click, initData runs the query and installs
 * MyPostAdapter, and onActivityResult writes the edited 标题 and 内容 back into the tapped row.
 * mCurrentPosition links the tap to the returned result, so it is set before the detail activity
 * starts.
 */
package com.brirezo.hcbmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.MyPostAdapter;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布：当前用户自己发布的内部沟通记录（不含回复），点击进入我的发布详情（extra bean）
 */
public class u6211u7684u53d1u5e03Activity extends AppCompatActivity {

    /**
     * Request code that marks results coming back from the detail screen.
     */
    private static final int REQUEST_DETAIL = 1;

    private ListView mListView;
    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;
    private u7528u6237Bean user;

    List<u5185u90e8u6c9fu901au8bb0u5f55Bean> mList = new ArrayList<>();
    MyPostAdapter adapter;
    /**
     * Index of the last tapped row; it is -1 until a row is tapped.
     */
    private int mCurrentPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wodefabu);
        initView();
        initData();
    }

    private void initView() {
        // Must run before initData, which reads user.get工号() to build the query.
        user = PubConst.getUser(this);
        mListView = findViewById(R.id.lv_wodefabu);
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        top_center = findViewById(R.id.top_center);
        top_center.setText("我的发布");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCurrentPosition = position;
                Intent intent = new Intent(u6211u7684u53d1u5e03Activity.this, u6211u7684u53d1u5e03u8be6u60c5Activity.class);
                Bundle bundle = new Bundle();
                // putSerializable requires the row bean to be Serializable; the detail screen
                // receives it under the key "bean".
                bundle.putSerializable("bean", mList.get(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_DETAIL);
            }
        });
    }

    private void initData() {
        // Single quotes in 工号 are doubled so the value stays inside the quoted literal, and a null
        // 工号 becomes the text "null" through String.valueOf. The query returns at most 100 rows
        // with 从属 = 0, newest 发布日期 first, with ID breaking ties.
        String sql = "select TOP (100) * from HcbPerson..内部沟通记录 where 工号 = '" + String.valueOf(user.get工号()).replace("'", "''")
                + "' and 从属 = 0 order by 发布日期 desc, ID desc";
        RxHttp.getInstance().getApi().selectListBean(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>(this) {
                    @Override
                    public void onSuccess(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> result) {
                        // On a null or empty result, no adapter is set and mList stays empty.
                        if (result == null || result.size() == 0) {
                            PubConst.showToast(u6211u7684u53d1u5e03Activity.this, "暂无数据");
                            return;
                        }
                        // mList and adapter are assigned together, so adapter is non-null whenever
                        // mList holds rows.
                        mList = result;
                        adapter = new MyPostAdapter(u6211u7684u53d1u5e03Activity.this, R.layout.item_wodefabu, mList);
                        mListView.setAdapter(adapter);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u6211u7684u53d1u5e03Activity.this, errorMsg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //详情返回修改后的标题、内容
        if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK && data != null
                && mCurrentPosition >= 0 && mCurrentPosition < mList.size()) {
            // The bounds check rejects a position from before mList was replaced, and it also
            // implies mList is non-empty, so adapter has been set. A missing extra makes
            // getStringExtra return null, which is stored as it is.
            mList.get(mCurrentPosition).set标题(data.getStringExtra("标题result"));
            mList.get(mCurrentPosition).set内容(data.getStringExtra("内容result"));
            adapter.notifyDataSetChanged();
        }
    }
}
