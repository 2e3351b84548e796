package com.brirezo.hcbmobile.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 当班人数_部门详情：一个部门当前在班的员工（姓名、上班时间）。
 * extra（Bundle）：bumen = 部门名。数据来自 SOAP 方法 getDeptWorkingDetail(bumen)，
 * 返回 JSON 数组 [{"姓名":"…","日期":"/Date(毫秒+0800)/"}]。
 */
public class u5f53u73edu4ebau6570_u90e8u95e8u8be6u60c5Activity extends AppCompatActivity {

    private TextView top_center;
    private TextView top_right;
    private ImageView top_left;
    private TextView 人数;
    private TextView 无数据;
    private ListView mListView;
    private String 部门;
    private List<部门当班人数详情Bean> aList = new ArrayList<>();
    private Gson gson = new Gson();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case PubConst.FAIL:
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        PubConst.showToast(u5f53u73edu4ebau6570_u90e8u95e8u8be6u60c5Activity.this, (String) msg.obj);
                    } else {
                        PubConst.showToast(u5f53u73edu4ebau6570_u90e8u95e8u8be6u60c5Activity.this, "连接失败");
                    }
                    无数据.setText("加载失败");
                    无数据.setVisibility(View.VISIBLE);
                    break;
                case PubConst.SUCCESS:
                    aList = parse(msg.obj);
                    OnDutyDeptDetailAdapter adapter = new OnDutyDeptDetailAdapter(
                            u5f53u73edu4ebau6570_u90e8u95e8u8be6u60c5Activity.this, R.layout.act_dangbanrenshu_xiangqing_item, aList);
                    mListView.setAdapter(adapter);
                    人数.setText("当班人数：" + aList.size());
                    if (aList.isEmpty()) {
                        无数据.setText("暂无当班人员");
                        无数据.setVisibility(View.VISIBLE);
                    } else {
                        无数据.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    private List<部门当班人数详情Bean> parse(Object obj) {
        if (obj == null) {
            return new ArrayList<>();
        }
        String json = obj.toString().trim();
        if (json.isEmpty() || "null".equals(json) || "anyType{}".equals(json)) {
            return new ArrayList<>();
        }
        try {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            //日期 按 .NET 的 /Date(毫秒+0800)/ 解析；服务端若给 yyyy-MM-dd HH:mm:ss 也转换过来
            for (JsonElement element : array) {
                if (element.isJsonObject()) {
                    JsonObject object = element.getAsJsonObject();
                    JsonElement 日期 = object.get("日期");
                    if (日期 != null && 日期.isJsonPrimitive() && !日期.getAsString().startsWith("/Date(")) {
                        object.addProperty("日期", toDotNetDate(日期.getAsString()));
                    }
                }
            }
            List<部门当班人数详情Bean> list = gson.fromJson(array, new TypeToken<List<部门当班人数详情Bean>>() {
            }.getType());
            return list == null ? new ArrayList<部门当班人数详情Bean>() : list;
        } catch (Exception e) {
            PubConst.showToast(this, "数据格式错误");
            return new ArrayList<>();
        }
    }

    private static String toDotNetDate(String text) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
            return date == null ? null : "/Date(" + date.getTime() + "+0800)/";
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dangbanrenshu_xiangqing);
        initView();
        initData();
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        部门 = extras == null ? null : extras.getString("bumen");

        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        top_center = findViewById(R.id.top_center);
        top_center.setText(TextUtils.isEmpty(部门) ? "当班员工" : 部门 + "当班员工");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

        人数 = findViewById(R.id.dbrs_count);
        无数据 = findViewById(R.id.dbrs_empty);
        无数据.setText("正在加载…");
        无数据.setVisibility(View.VISIBLE);
        mListView = findViewById(R.id.dbrs_list);
    }

    private void initData() {
        if (TextUtils.isEmpty(部门)) {
            PubConst.showToast(this, "缺少部门");
            无数据.setText("缺少部门");
            return;
        }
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
