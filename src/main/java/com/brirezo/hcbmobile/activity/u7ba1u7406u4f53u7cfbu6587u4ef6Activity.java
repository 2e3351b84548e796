/*
 * Loads every row of one server table by sending a SQL string through the shared Api, shows the
 * rows in a vertical list, and opens u5de1u68c0u7ef4u4fddActivity for the tapped row. onCreate
 * sets the layout and runs initView before initData, so the views exist before any result arrives.
 * The request runs on an IO thread and its result returns on the main thread through RxSchedulers.
 * The onSuccess and onFailure overrides then either build the list or show a toast. The tapped row
 * travels as a Serializable extra under the key "bean".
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
import com.brirezo.hcbmobile.Bean.u7ba1u7406u4f53u7cfbu6587u4ef6;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.FileAdapter;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 管理体系文件：选一个体系文件进入体系巡检（巡检维保Activity，extra bean）
 */
public class u7ba1u7406u4f53u7cfbu6587u4ef6Activity extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;
    FileAdapter mFileAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain rv_list, top_left, top_center and top_right; if any is missing,
        // findViewById returns null and initView fails.
        setContentView(R.layout.activity_dapart);
        initView();
        // initData runs after initView because onSuccess sets the adapter on mRecyclerView.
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
        top_center.setText("管理体系文件");
        top_right = findViewById(R.id.top_right);
        // INVISIBLE rather than GONE, so the right slot keeps its layout space.
        top_right.setVisibility(View.INVISIBLE);
    }

    private void initData() {
        // The server runs this query, which returns all rows ordered by ID, so list positions
        // follow ID order.
        String sql = "select * from hcbBase..管理体系文件 order by ID";
        RxHttp.getInstance().getApi().selectList管理体系文件(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<List<u7ba1u7406u4f53u7cfbu6587u4ef6>>(this) {
                    @Override
                    public void onSuccess(List<u7ba1u7406u4f53u7cfbu6587u4ef6> result) {
                        // On a null or empty result, a toast is shown and no adapter is set, so
                        // the list stays blank.
                        if (result == null || result.size() == 0) {
                            PubConst.showToast(u7ba1u7406u4f53u7cfbu6587u4ef6Activity.this, "暂无数据");
                            return;
                        }
                        // A new adapter is built on every successful load and replaces any earlier
                        // one.
                        mFileAdapter = new FileAdapter(result);
                        mRecyclerView.setAdapter(mFileAdapter);
                        mFileAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                // The listener captures result, so position indexes the same list
                                // the adapter shows.
                                Intent intent = new Intent(u7ba1u7406u4f53u7cfbu6587u4ef6Activity.this, u5de1u68c0u7ef4u4fddActivity.class);
                                Bundle bundle = new Bundle();
                                // The bean type must be Serializable to pass through
                                // putSerializable.
                                bundle.putSerializable("bean", result.get(position));
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // errorMsg is shown as given by the observer, for example a network
                        // message from RxExceptionUtil.
                        PubConst.showToast(u7ba1u7406u4f53u7cfbu6587u4ef6Activity.this, errorMsg);
                    }
                });
    }
}
