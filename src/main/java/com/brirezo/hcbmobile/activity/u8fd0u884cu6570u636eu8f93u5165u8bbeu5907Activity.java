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

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Lists the equipment at one location, taken from the "部门" intent extra, and opens the parameter
 * screen for the tapped item.
 */
public class u8fd0u884cu6570u636eu8f93u5165u8bbeu5907Activity extends AppCompatActivity implements View.OnClickListener {

    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;

    private u7528u6237Bean user ;
    private ListView table ;
    private ProcessNoticeEquipmentAdapter adapter;

    /**
     * 设备档案
     */
    private List<u8bbeu5907u6863u6848Bean> 设备List  = null;

    private String 部门;//设备的位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jsk_gytzd_sb);
        initView();
        initTableData();
    }
    private void initView() {
        user = PubConst.getUser(this);
        // This one extra is both the title and the 位置 filter in the query, so callers must pass
        // the exact 位置 value stored in the table.
        部门 = getIntent().getStringExtra("部门");

        //设置标题栏
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);

        top_center = findViewById(R.id.top_center);
        top_center.setText(部门);

        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

        //获取表格部件
        table = findViewById(R.id.table);
    }

    private void initTableData() {
        //转义单引号，防止拼接进 SQL 时被注入
        String 位置 = 部门 == null ? null : 部门.replace("'", "''");
        String sql = "select 编号,位置,名称,当前状态 from hcbBase..设备档案 where 系统 = 名称 and 位置  = '"+位置+"' order by 名称";
        RxHttp.getInstance().getApi().selectJson(sql,4).compose(RxSchedulers.observableIO2Main(this)).subscribe(
                new ProgressObserver<String>(this) {
                    @Override
                    public void onSuccess(String result) {
                        Type type = new TypeToken<List<u8bbeu5907u6863u6848Bean>>(){}.getType();
                        设备List = PubConst.getGson().fromJson(result,type);
                        adapter = new ProcessNoticeEquipmentAdapter(u8fd0u884cu6570u636eu8f93u5165u8bbeu5907Activity.this, R.layout.item_jsk_gydtz_sb, 设备List);
                        table.setAdapter(adapter);
                        //表格事件监听
                        table.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(u8fd0u884cu6570u636eu8f93u5165u8bbeu5907Activity.this,u8fd0u884cu6570u636eu8f93u5165u53c2u6570Activity.class);
                                intent.putExtra("设备名称",设备List.get(position).get名称());
                                intent.putExtra("position",position);
                                // The whole list goes with position so the next screen can move
                                // between items. The cast holds because Gson builds an ArrayList,
                                // and each element must also be serializable.
                                intent.putExtra("设备List",(Serializable) 设备List);
                                startActivity(intent);
                            }
                        });
                    }
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u8fd0u884cu6570u636eu8f93u5165u8bbeu5907Activity.this,errorMsg);
                    }
                }
        );

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // top_left is the only view registered to this listener.
            case R.id.top_left:
                this .finish();
                break;
            default:
                break;
        }
    }
}
