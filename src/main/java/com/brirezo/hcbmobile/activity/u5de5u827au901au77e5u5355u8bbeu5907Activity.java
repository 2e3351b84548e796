/*
 * Lists the devices whose user field contains the logged-in user's name, ordered by location. The
 * user is read once while the views are set up, and the query uses that user's name. Tapping a row
 * starts the parameter screen with that device's name, which that screen uses as its title and its
 * filter.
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

import com.google.gson.reflect.TypeToken;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.Bean.u8bbeu5907u6863u6848Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.ProcessNoticeEquipmentAdapter;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;

import java.lang.reflect.Type;
import java.util.List;

public class u5de5u827au901au77e5u5355u8bbeu5907Activity extends AppCompatActivity implements View.OnClickListener{
    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;

    private ListView table;
    private List<u8bbeu5907u6863u6848Bean> 设备List = null;
    private ProcessNoticeEquipmentAdapter adapter;
    /**
     * Logged-in user, loaded before the query runs and used only for its name.
     */
    private u7528u6237Bean user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jsk_gytzd_sb);
        initView();
        // Must follow initView, which loads the user the query depends on.
        initTableData();
    }

    private void initView() {
        user = PubConst.getUser(this);
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        top_center = findViewById(R.id.top_center);
        top_center.setText("工艺通知单设备列表");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

        table = findViewById(R.id.table);
    }

    /**
     * 系统 = 名称 compares two columns of the same row. The like pattern matches the name anywhere in
     * the user field, so a field holding several names still matches if one of them is this
     * user's.
     */
    private void initTableData() {
        // single quotes are doubled so the value stays inside the SQL string literal
        String sql = "select 编号,位置,名称,当前状态 from hcbBase..设备档案 where 系统 = 名称 and 使用人 like '%" + String.valueOf(user.get姓名()).replace("'", "''") + "%' order by 位置";
        RxHttp.getInstance().getApi()
                .selectJson(sql,4)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<String>(this) {
                    @Override
                    public void onSuccess(String result) {
                        Type type = new TypeToken<List<u8bbeu5907u6863u6848Bean>>(){}.getType();
                        // Replaced on each load; the click handler indexes into it by position.
                        设备List = PubConst.getGson().fromJson(result, type);
                        adapter = new ProcessNoticeEquipmentAdapter(u5de5u827au901au77e5u5355u8bbeu5907Activity.this, R.layout.item_jsk_gydtz_sb, 设备List);
                        table.setAdapter(adapter);
                        table.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(u5de5u827au901au77e5u5355u8bbeu5907Activity.this, u5de5u827au901au77e5u5355u53c2u6570Activity.class);
                                // This key must match the one the parameter screen reads, since
                                // that screen builds its title and query from it.
                                intent.putExtra("设备名称", 设备List.get(position).get名称());
                                startActivity(intent);
                            }
                        });
                    }
                    @Override
                    public void onFailure(Throwable e, String message) {
                        PubConst.showToast(u5de5u827au901au77e5u5355u8bbeu5907Activity.this, message);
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
