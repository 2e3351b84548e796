/*
 * Lists the 任务安排 records that share the root ID of the record passed in as the "bean" extra, and
 * lets the user mark one as that record's 下一步. onCreate runs initView before initData because
 * initView reads the passed record, which the query then uses. Loaded rows go into a RecyclerView;
 * a tap stores the row position and opens a confirmation popup. Confirm writes the chosen row's ID
 * to the passed record and closes the screen once the update succeeds.
 */
package com.brirezo.hcbmobile.activity;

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
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.u4e0bu4e00u6b65Adapter;
import com.brirezo.hcbmobile.retrofit.BaseObserver;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.TipListener;
import com.brirezo.hcbmobile.wedget.OutPopup;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class u4e0bu4e00u6b65Activity extends AppCompatActivity implements TipListener {

    public RecyclerView mRecyclerView;

    /**
     * The record from the "bean" extra; its 根ID selects the list and its ID is the row that gets
     * updated.
     */
    private u5185u90e8u6c9fu901au8bb0u5f55Bean currentCommunicationRecord;


    private ImageView top_left;
    private TextView top_center, top_right;

    private u4e0bu4e00u6b65Adapter nextStepAdapter;

    OutPopup mOutPopup;

    /**
     * Position of the tapped row, set before the popup opens and read by updateNextStep when
     * Confirm fires.
     */
    private int selectPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next);
        initView();
        initData();
    }


    private void initData() {
        // Single quotes in the root ID are doubled so the value stays inside the SQL string
        // literal, e.g. a'b is sent as 'a''b'; rows come newest 完工日期 first.
        String sql = " SELECT * FROM HcbPerson..内部沟通记录 where 类别 ='任务安排' and 根ID= '" + currentCommunicationRecord.get根ID().replace("'", "''") + "' order by 完工日期 desc";
        RxHttp.getInstance().getApi().selectListBean(sql)
                .compose(RxSchedulers.observableIO2Main(u4e0bu4e00u6b65Activity.this))
                .subscribe(new ProgressObserver<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>(u4e0bu4e00u6b65Activity.this) {
                    @Override
                    public void onSuccess(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> data) {
                        // An empty result leaves the list without an adapter and shows a toast, so
                        // no row can be tapped.
                        if (data.size() > 0) {
                            ShowData(data);
                        } else {
                            PubConst.showToast(u4e0bu4e00u6b65Activity.this, "没有数据");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMessage) {
                        PubConst.showToast(u4e0bu4e00u6b65Activity.this, errorMessage);
                    }
                });
    }

    private void ShowData(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> objectList) {
        // A new adapter is made for each load, and item positions refer to this adapter's data.
        nextStepAdapter = new u4e0bu4e00u6b65Adapter(objectList);
        nextStepAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
        nextStepAdapter.setAnimationEnable(true);
        mRecyclerView.setAdapter(nextStepAdapter);
        nextStepAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                selectPosition = position;
                showOutPop();
            }
        });

    }


    private void initView() {

        // getExtras() is read without a null check, so every caller must supply a serializable
        // "bean" of this record type.
        currentCommunicationRecord = (u5185u90e8u6c9fu901au8bb0u5f55Bean) getIntent().getExtras().getSerializable("bean");

        mRecyclerView = findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon goes through onBackPressed instead of finishing directly, so
                // normal back handling applies.
                u4e0bu4e00u6b65Activity.this.onBackPressed();
            }
        });
        top_center = findViewById(R.id.top_center);
        top_center.setText("下一步");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

    }

    private void showOutPop() {
        mOutPopup = new OutPopup(this, "是否设为下一步?");
        mOutPopup.showPopupWindow();
        // Confirm and Cancel come back to this activity through the TipListener set here.
        mOutPopup.setListener(this);
    }

    private void updateNextStep() {
        // Sets 下一步 of the passed record to the ID of the row at selectPosition in the adapter's
        // current data.
        String sql = "update HcbPerson..内部沟通记录  set 下一步 ='" + nextStepAdapter.getData().get(selectPosition).getID() + "' where ID = '" + currentCommunicationRecord.getID() + "'";
        RxHttp.getInstance().getApi().update(sql)
                .compose(RxSchedulers.observableIO2Main(u4e0bu4e00u6b65Activity.this))
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer s) {
                        PubConst.showToast(u4e0bu4e00u6b65Activity.this, "设置成功");
                        // The screen closes only on success; on failure it stays open and shows
                        // the error toast.
                        u4e0bu4e00u6b65Activity.this.finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMessage) {
                        PubConst.showToast(u4e0bu4e00u6b65Activity.this, errorMessage);
                    }
                });
    }

    @Override
    public void Confirm() {
        // The update starts before the popup is dismissed, and its result arrives asynchronously.
        updateNextStep();
        mOutPopup.dismiss();
    }

    @Override
    public void Cancel() {
        mOutPopup.dismiss();
    }
}
