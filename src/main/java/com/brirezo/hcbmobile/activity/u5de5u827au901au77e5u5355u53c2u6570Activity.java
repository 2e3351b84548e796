/*
 * Shows the process parameters of one device in a list, split by two tabs into online-monitored
 * and manually monitored rows. The device name arrives as an intent extra and is used both as the
 * title and as the query filter. Each tab change re-runs the query and swaps in a new adapter.
 * Tapping a row opens the edit screen with that row's ID as an int extra.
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

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.brirezo.hcbmobile.Bean.u5de5u827au6807u51c6bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.ProcessNoticeParamAdapter;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;

import java.lang.reflect.Type;
import java.util.List;

public class u5de5u827au901au77e5u5355u53c2u6570Activity extends AppCompatActivity implements View.OnClickListener{
    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;

    private ListView table;
    private TabLayout tabLayout;
    /**
     * Rows of the current tab. They are replaced on every successful load, and the item click
     * handler reads from this field by position, so it must stay in step with the adapter.
     */
    private List<u5de5u827au6807u51c6bean> 工艺标准List = null;
    private ProcessNoticeParamAdapter adapter;
    /**
     * Device name from the intent extra. If the extra is missing this is null, and String.valueOf
     * in the query turns it into the text null.
     */
    private String 设备名称;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jsk_gytzd_cs);
        // initData must run first, because initView sets the title from the device name and the
        // query needs it too.
        initData();
        initView();
        // Loads the first tab's rows; 0 matches tab position 0 in the selection listener.
        initTableData(0);
    }

    private void initData() {
        Intent intent = getIntent();
        设备名称 = intent.getStringExtra("设备名称");
    }

    /**
     * type is a tab position. 0 adds the online-monitoring filter and 1 adds the manual one. Any
     * other value adds neither the extra filter nor the order by clause, so every row of the
     * device is returned.
     */
    private void initTableData(int type) {
        // single quotes are doubled so the value stays inside the SQL string literal
        String sql = "SELECT ID,工序,参数,槽罐ID FROM HcbTech..工艺标准 where 设备 = '" + String.valueOf(设备名称).replace("'", "''") + "'";
        if (type == 0) {
            sql += " and 检测方式 = '在线监控' order by 工序";
        } else if (type == 1) {
            sql += " and 检测方式 = '人工监控' order by 工序";
        }
        RxHttp.getInstance().getApi()
                .selectJson(sql,4)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<String>(this) {
                    @Override
                    public void onSuccess(String result) {
                        Type type = new TypeToken<List<u5de5u827au6807u51c6bean>>() {
                        }.getType();
                        // The result is a JSON array parsed into beans. The list field is
                        // replaced, not merged with earlier rows.
                        工艺标准List = PubConst.getGson().fromJson(result, type);
                        adapter = new ProcessNoticeParamAdapter(u5de5u827au901au77e5u5355u53c2u6570Activity.this,
                                R.layout.item_jsk_gydtz_cs, 工艺标准List);
                        table.setAdapter(adapter);
                        table.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(u5de5u827au901au77e5u5355u53c2u6570Activity.this, u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity.class);
                                // The edit screen reads this extra as an int, defaulting to 0 when
                                // it is absent.
                                intent.putExtra("ID", 工艺标准List.get(position).getID().intValue());
                                startActivity(intent);
                            }
                        });
                    }
                    @Override
                    public void onFailure(Throwable e, String message) {
                        PubConst.showToast(u5de5u827au901au77e5u5355u53c2u6570Activity.this, message);
                    }
                });
    }

    private void initView() {
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        top_center = findViewById(R.id.top_center);
        top_center.setText(设备名称);
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

        table = findViewById(R.id.table);

        tabLayout = findViewById(R.id.my_tablayout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab reloads from the server; reselecting the current tab does
                // nothing.
                initTableData(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left:
                finish();
                break;
            default:
                break;
        }
    }
}
