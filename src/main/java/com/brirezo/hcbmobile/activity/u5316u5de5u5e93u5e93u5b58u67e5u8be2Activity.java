/*
 * Lists 化工库 stock in a ListView and links each row to its record history. onCreate builds the
 * adapter over 库存List and then loads once; the results are appended to that same list, and the
 * adapter is told to refresh. Tapping a row passes its 类别, 品名 and 规格 as extras to the record
 * screen, where they prefill the filter fields.
 */
package com.brirezo.hcbmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brirezo.hcbmobile.Bean.u5316u5de5u5e93Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.u5316u5de5u5e93u5e93u5b58u67e5u8be2Adapter;
import com.brirezo.hcbmobile.retrofit.ProgressObserverPage;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.utils.PubConst;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 化工库库存查询：化工库各品种在各仓库的库存；点一行查看该品种的出入库记录
 */
public class u5316u5de5u5e93u5e93u5b58u67e5u8be2Activity extends AppCompatActivity implements View.OnClickListener {

    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;

    private ListView table;
    private u5316u5de5u5e93u5e93u5b58u67e5u8be2Adapter adapter;
    /**
     * Shared by the adapter and the click handler: the adapter renders it and onItemClick indexes
     * it by position, so it is only ever changed in place, never replaced.
     */
    private final List<u5316u5de5u5e93Bean> 库存List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_huagongku_kucun);
        initView();
        initData();
    }

    private void initView() {
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        top_center = findViewById(R.id.top_center);
        top_center.setText("化工库库存");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

        table = findViewById(R.id.hgkkc_table);
        adapter = new u5316u5de5u5e93u5e93u5b58u67e5u8be2Adapter(this, R.layout.act_huagongku_kucun_item, 库存List);
        table.setAdapter(adapter);
        table.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                u5316u5de5u5e93Bean bean = 库存List.get(position);
                Intent intent = new Intent(u5316u5de5u5e93u5e93u5b58u67e5u8be2Activity.this, u5316u5de5u54c1u51fau5165u5e93u8bb0u5f55Activity.class);
                intent.putExtra("类别", bean.get类别());
                intent.putExtra("品名", bean.get品名());
                intent.putExtra("规格", bean.get规格());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        //分页接口（ResponsePage），RxSchedulers 只适用于 Response，这里直接切换线程
        RxHttp.getInstance().getApi().getChemicalWarehouseAll(new u5316u5de5u5e93Bean())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserverPage<List<u5316u5de5u5e93Bean>>(this) {
                    @Override
                    public void onSuccess(List<u5316u5de5u5e93Bean> result) {
                        // Results are appended rather than replacing earlier ones; this works
                        // because initData runs once per activity, and a second call would
                        // duplicate the rows.
                        库存List.addAll(result);
                        adapter.notifyDataSetChanged();
                        // Checked after the adapter is notified, so an empty result still shows
                        // the empty list together with the toast.
                        if (库存List.isEmpty()) {
                            PubConst.showToast(u5316u5de5u5e93u5e93u5b58u67e5u8be2Activity.this, "暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u5316u5de5u5e93u5e93u5b58u67e5u8be2Activity.this, errorMsg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left:
                finish();
                break;
        }
    }
}
