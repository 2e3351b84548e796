/*
 * Lists the equipment records of one department and opens a detail screen for a tapped row.
 * initView takes the department from the "bumen" extra, falls back to the saved user's 部门, and
 * shows it as the header title. initData then sends a SQL query through RxHttp's selectList设备档案
 * for rows with 归属 = 0 and a matching 使用部门, sorted by 名称. On success the rows are bound to a new
 * list adapter, and tapping a row starts u8bbeu5907Activity with that row's 名称 as "mac" and the
 * department as "bumen".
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
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.Bean.u8bbeu5907u6863u6848Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.u8bbeu5907ListAdapter;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class u90e8u95e8Activity extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private TextView top_right;
    private u7528u6237Bean user;
    private TextView top_center;
    u8bbeu5907ListAdapter m设备ListAdapter;
    private ImageView top_left;
    /**
     * Supplies both the header title and the 使用部门 filter of the query.
     */
    String 部门;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dapart);
        initView();
        initData();
    }

    private void initView() {
        部门 = getIntent().getStringExtra("bumen");
        user = PubConst.getUser(this);
        // Without a "bumen" extra, the department comes from the user returned by
        // PubConst.getUser, so that user must be non-null on this path.
        if (部门 == null) {
            部门 = user.get部门();
            System.out.println("部门为空");
        }
        mRecyclerView = findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_center = findViewById(R.id.top_center);
        top_center.setText(部门);
        top_right = findViewById(R.id.top_right);
        // INVISIBLE hides the right header text but keeps its layout space.
        top_right.setVisibility(View.INVISIBLE);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // Single quotes in the department are doubled, so Bob's becomes Bob''s inside the literal.
        // String.valueOf would turn a null department into the text "null".
        String sql = "select * from hcbBase..设备档案 where 归属 = 0 and 使用部门 = '" + String.valueOf(部门).replace("'", "''") + "' order by 名称";
        RxHttp
                .getInstance()
                .getApi()
                .selectList设备档案(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<List<u8bbeu5907u6863u6848Bean>>(this) {
                    @Override
                    public void onSuccess(List<u8bbeu5907u6863u6848Bean> result) {
                        // An empty result shows a toast and sets no adapter, so the list stays
                        // blank.
                        if (result.size() == 0) {
                            PubConst.showToast(u90e8u95e8Activity.this, "暂无数据");
                            return;
                        }
                        m设备ListAdapter = new u8bbeu5907ListAdapter(result);
                        m设备ListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
                        m设备ListAdapter.setAnimationEnable(true);
                        mRecyclerView.setAdapter(m设备ListAdapter);
                        m设备ListAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                // The row is read from the captured result list, which is the list
                                // the adapter was built from, so the position maps to the same
                                // row.
                                u8bbeu5907u6863u6848Bean bean = result.get(position);
                                Intent intent = new Intent(u90e8u95e8Activity.this, u8bbeu5907Activity.class);
                                // The device's 名称 is sent under the key "mac", and the current
                                // department is passed on as "bumen".
                                intent.putExtra("mac", bean.get名称());
                                intent.putExtra("bumen", 部门);
                                startActivity(intent);
                            }
                        });

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u90e8u95e8Activity.this, errorMsg);
                    }
                });
    }
}
