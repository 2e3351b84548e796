/*
 * Shows a paged list of records fetched from the web service call getCheckDataWater, using a
 * footer that loads more rows when the list is scrolled to its end. onCreate fetches the first
 * rows and builds the adapter. After that, onScroll records how far the user has scrolled, and
 * onScrollStateChanged uses those numbers to start onLoad. onLoad asks the service again with a
 * larger count and hands the whole new list to the adapter. The isLoading flag and the fields
 * last_index and total_index are shared between these callbacks.
 */
package com.brirezo.hcbmobile.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirezo.hcbmobile.Bean.DischargeOutletBean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.u8f66u8f86u8c03u5ea6_u8bb0u5f55Adapter;
import com.brirezo.hcbmobile.utils.PubConst;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class u8f66u8f86u8c03u5ea6_u8bb0u5f55Activity extends AppCompatActivity implements AbsListView.OnScrollListener {

    private ListView mListView;
    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;
    /**
     * Holds the most recent parsed response. Each fetch replaces it with a new list rather than
     * appending to it, and that list is what the adapter is given.
     */
    private List<DischargeOutletBean> 记录List = null;
    public u8f66u8f86u8c03u5ea6_u8bb0u5f55Adapter adapter;
    /**
     * Set while onLoad runs, so that a second idle scroll event at the bottom cannot start another
     * load.
     */
    public boolean isLoading = false;
    /**
     * 当前请求的数据条数
     */
    public int num = 20;
    /**
     * 数据最后一条下标
     */
    public int last_index;
    /**
     * 数据的总条数
     */
    public int total_index;
    /**
     * 当前状态：0失败、1成功
     */
    private int type;
    /**
     * 加载更多时的ＵＩ引用
     */
    private View loadmoreView;
    /**
     * 当前窗口的LayoutInflater引用
     */
    private LayoutInflater inflater;

    private Gson gson = new Gson();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PubConst.FAIL:
                    type = 0;
                    // A failure message carrying non-empty text shows that text; otherwise it
                    // falls through to the fixed connection-failed toast.
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        PubConst.showToast(u8f66u8f86u8c03u5ea6_u8bb0u5f55Activity.this, (String) msg.obj);
                        break;
                    }
                    PubConst.showToast(u8f66u8f86u8c03u5ea6_u8bb0u5f55Activity.this, "连接失败");
                    break;
                case PubConst.SUCCESS:
                    type = 1;
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheliangdiaodu_jilu);

        initView();
        // The first fetch runs before the adapter is built, so the adapter starts with the rows
        // from that response.
        initData(num);

        //为底部加载更多页面创建LayoutInflater对象
        inflater = LayoutInflater.from(this);
        //加载底部页面
        loadmoreView = inflater.inflate(R.layout.load_more, null);
        //初始化底部加载更多的页面
        loadmoreView.setVisibility(View.VISIBLE);
        adapter = new u8f66u8f86u8c03u5ea6_u8bb0u5f55Adapter(this, R.layout.item_cheliangdiaodu_jilu, 记录List);

        //给ListView添加适配器
        mListView.setAdapter(adapter);
        //给ListView添加滑动事件
        mListView.setOnScrollListener(this);
        //给ListView添加脚体
        mListView.addFooterView(loadmoreView, null, false);
    }

    private void initView() {
        mListView = findViewById(R.id.lv_zongpaikou);

        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        top_center = findViewById(R.id.top_center);
        top_center.setText("用车记录");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);
    }

    private List<DischargeOutletBean> initData(int num) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The service receives only a row count N, so each request asks for every row from the
        // start, not for a single page.
        paramMap.put("N", num);
        String json = PubConst.callWebService("getCheckDataWater", paramMap, handler);
        // Gson returns null for a null response string, so 记录List can become null here.
        记录List = gson.fromJson(json, new TypeToken<List<DischargeOutletBean>>() {
        }.getType());
        return 记录List;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //处于停止状态
        if (last_index == total_index && scrollState == SCROLL_STATE_IDLE && !isLoading) {
            isLoading = true;
            loadmoreView.setVisibility(View.VISIBLE);        //显示底部
            //加载更多
            onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // These values are updated on every scroll callback and read later in
        // onScrollStateChanged.
        last_index = firstVisibleItem + visibleItemCount;
        total_index = totalItemCount;
    }

    /**
     * 用来加载更多
     */
    public void onLoad() {
        // The count grows by 10 per load (20, then 30, then 40), and the full list is fetched
        // again with the new count.
        num += 10;
        initData(num);
        // An adapter is created only when none exists yet; otherwise the new list is passed to
        // updateView.
        if (null == adapter) {
            adapter = new u8f66u8f86u8c03u5ea6_u8bb0u5f55Adapter(this, R.layout.item_cheliangdiaodu_jilu, 记录List);
            //给ListView添加适配器
            mListView.setAdapter(adapter);
        } else {
            adapter.updateView(记录List);
        }
        loadComplete();
    }

    /**
     * 加载完毕，显示底部
     */
    public void loadComplete() {
        // The footer is only ever set visible in this class, so it stays shown after a load.
        loadmoreView.setVisibility(View.VISIBLE);  //设置底部视图显示
        isLoading = false;
        invalidateOptionsMenu();        //刷新选项菜单
    }

}
