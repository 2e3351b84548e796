/*
 * Shows how many staff are on duty in each department. A background thread calls the web service
 * and reports back through a Handler. The Handler hides the loading view and either shows an error
 * or fills the list. Tapping a department logs the visit and opens its detail screen with the
 * department name in the extras.
 */
package com.brirezo.hcbmobile.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirezo.hcbmobile.Bean.u90e8u95e8u5f53u73edu4ebau6570Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.OnDutyCountDeptAdapter;
import com.brirezo.hcbmobile.utils.PubConst;

import java.util.List;

public class u5f53u73edu4ebau6570_u90e8u95e8Activity extends AppCompatActivity {
    private TextView top_center;
    private TextView top_right;
    private ImageView top_left;
    private ListView mListView;
    private LinearLayout loadmore;
    private List<u90e8u95e8u5f53u73edu4ebau6570Bean> 部门当班人数List;
    /**
     * Parser used by the handler's success branch.
     */
    private Gson gson = new Gson();
    /**
     * Last outcome: 0 after a failure message, 1 after a success message.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dangbanrenshu_bumen);
        initView();
        initData();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs for every message, so the loading view is hidden even for an unknown what
            // value.
            loadmore.setVisibility(View.GONE);
            switch (msg.what) {
                case PubConst.FAIL:
                    type = 0;
                    // Uses the server's message when there is one, and otherwise a generic
                    // connection-failed toast.
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        PubConst.showToast(u5f53u73edu4ebau6570_u90e8u95e8Activity.this, (String) msg.obj);
                    } else {
                        PubConst
                                .showToast(u5f53u73edu4ebau6570_u90e8u95e8Activity.this, "连接失败");
                    }
                    break;
                case PubConst.SUCCESS:
                    type = 1;
                    // A success with no payload still hides the loading view but leaves the list
                    // as it was.
                    if (msg.obj == null) {
                        return;
                    }
                    // The payload's text form is parsed as a JSON array of department counts.
                    部门当班人数List = gson.fromJson((msg.obj).toString(),
                            new TypeToken<List<u90e8u95e8u5f53u73edu4ebau6570Bean>>() {
                            }.getType());
                    OnDutyCountDeptAdapter adapter = new OnDutyCountDeptAdapter(
                            u5f53u73edu4ebau6570_u90e8u95e8Activity.this, R.layout.item_dangbanrenshu_bumen,
                            部门当班人数List);
                    mListView.setAdapter(adapter);
                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            u90e8u95e8u5f53u73edu4ebau6570Bean bean = 部门当班人数List.get(position);
                            // Logs the visit with the department name before navigating.
                            PubConst.saveAppVisit(u5f53u73edu4ebau6570_u90e8u95e8Activity.this, "工厂实况", "当班员工数", bean.get部门());
                            Intent intent = new Intent(u5f53u73edu4ebau6570_u90e8u95e8Activity.this, u5f53u73edu4ebau6570_u90e8u95e8u8be6u60c5Activity.class);
                            Bundle extras = new Bundle();
                            // The department name travels to the detail screen under the key
                            // bumen.
                            extras.putString("bumen", bean.get部门());
                            intent.putExtras(extras);
                            startActivity(intent);
                        }
                    });
                    break;
            }
        }
    };

    private void initView() {
        mListView = findViewById(R.id.lv_dangbanrenshu_bumen);

        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so the normal back handling applies.
                onBackPressed();
            }
        });
        top_center = findViewById(R.id.top_center);
        top_center.setText("部门当班员工数");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);
        loadmore = findViewById(R.id.loadmore);
    }

    private void initData() {
        // The web service call runs off the main thread, and its results come back only through
        // handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PubConst.callWebService("getAllDeptWorking", null, handler);
            }
        }).start();
    }
}
