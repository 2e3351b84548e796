/*
 * Shows the staff on duty in one department. onCreate reads the department from the extras, sets
 * up the title bar, then starts a background thread that calls the getDeptWorkingDetail web
 * service with it, passing along handler. The handler deals with FAIL and SUCCESS messages: FAIL
 * shows a toast, and SUCCESS parses the JSON payload into a list that feeds
 * OnDutyDeptDetailAdapter and the count label.
 */
package com.brirezo.hcbmobile.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brirezo.hcbmobile.Bean.部门当班人数详情Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.OnDutyDeptDetailAdapter;
import com.brirezo.hcbmobile.utils.PubConst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 当班人数_部门详情：一个部门当前在班的员工（姓名、上班时间）。
 * extra（Bundle）：bumen = 部门名；数据来自 SOAP 方法 getDeptWorkingDetail(bumen)。
 */
public class u5f53u73edu4ebau6570_u90e8u95e8u8be6u60c5Activity extends AppCompatActivity {

    private TextView 人数;
    private ListView mListView;
    private String 部门;
    private Gson gson = new Gson();

    /**
     * Created with the no-argument constructor while the activity is being built, so it is bound
     * to that thread's looper. Messages sent from the worker thread are therefore handled there,
     * which lets handleMessage touch the views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PubConst.FAIL:
                    // msg.obj is cast to String, so a FAIL message must carry a String or null; a
                    // null or empty text falls back to the generic toast.
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        PubConst.showToast(u5f53u73edu4ebau6570_u90e8u95e8u8be6u60c5Activity.this, (String) msg.obj);
                    } else {
                        PubConst.showToast(u5f53u73edu4ebau6570_u90e8u95e8u8be6u60c5Activity.this, "连接失败");
                    }
                    break;
                case PubConst.SUCCESS:
                    // A SUCCESS with no payload leaves the list and the count untouched.
                    if (msg.obj == null) {
                        return;
                    }
                    // The payload's toString() is read as a JSON array. The TypeToken is needed
                    // because List<部门当班人数详情Bean> loses its element type at runtime.
                    List<部门当班人数详情Bean> 当班员工List = gson.fromJson((msg.obj).toString(),
                            new TypeToken<List<部门当班人数详情Bean>>() {
                            }.getType());
                    mListView.setAdapter(new OnDutyDeptDetailAdapter(
                            u5f53u73edu4ebau6570_u90e8u95e8u8be6u60c5Activity.this, R.layout.act_dangbanrenshu_xiangqing_item, 当班员工List));
                    // The count is the number of parsed rows; for example, three rows give 当班人数：3.
                    人数.setText("当班人数：" + 当班员工List.size());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dangbanrenshu_xiangqing);
        // getExtras() must be non-null, so the caller has to supply a Bundle. The bumen value is
        // used both for the title and as the service parameter.
        部门 = getIntent().getExtras().getString("bumen");

        ImageView top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.top_center)).setText(部门 + "当班员工");
        findViewById(R.id.top_right).setVisibility(View.INVISIBLE);
        人数 = findViewById(R.id.dbrs_count);
        mListView = findViewById(R.id.dbrs_list);

        // The web service call runs off the main thread, and its result comes back only through
        // handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new LinkedHashMap<>();
                params.put("bumen", 部门);
                PubConst.callWebService("getDeptWorkingDetail", params, handler);
            }
        }).start();
    }
}
