/*
 * Multi-select recipient picker. onCreate reads the pre-selected users and an optional qx limit
 * from the intent, then loads every eligible user and up to eight recent recipients with SQL built
 * in the client. 已选用户, keyed by 工号 in insertion order, is the only selection state. List taps
 * toggle it, recent-recipient taps add to it, and sync选中 copies it into the adapter's name-keyed
 * checks and the summary line. 确定 returns the selection as an ArrayList plus its first user, and
 * refuses an empty selection.
 */
package com.brirezo.hcbmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirezo.hcbmobile.Bean.u7528u6237;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.RecentReceiveAdapter;
import com.brirezo.hcbmobile.adapter.u7528u6237u9009u62e9Adapter;
import com.brirezo.hcbmobile.retrofit.BaseObserver;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户选择（选择接收人，多选）。由 内部沟通记录Activity、我的发布修改Activity 以请求码 40 启动。
 * 传入：selectedUser（已选的 List&lt;用户&gt;）、qx（Integer，发布人权限，任务安排时才有：只列出权限不高于它的人）、
 * from（int，1 = 来自我的发布修改；两种来源的处理相同）。
 * 返回：selectedUser（ArrayList&lt;用户&gt;，至少一人）和 yh（第一个已选的用户）。
 */
public class u7528u6237u9009u62e9Activity extends AppCompatActivity implements View.OnClickListener {

    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;

    private TextView 已选;
    private View 最近接收人区域;
    private RecyclerView 最近接收人View;
    private ListView 用户ListView;

    private u7528u6237Bean user;
    /**
     * Stays null when the caller passed no qx extra; in that case 条件() applies no permission
     * limit.
     */
    private Integer qx;

    /**
     * Backing list of 用户Adapter. It is cleared and refilled in place, so the adapter and the row
     * click handler read the same object.
     */
    private final List<u7528u6237> 全部用户 = new ArrayList<>();
    private final List<u7528u6237Bean> 最近接收人 = new ArrayList<>();
    /**
     * 已选用户，按工号，保持选择顺序
     */
    private final Map<String, u7528u6237> 已选用户 = new LinkedHashMap<>();

    private u7528u6237u9009u62e9Adapter 用户Adapter;
    private RecentReceiveAdapter 最近Adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_yonghuxuanze);
        user = PubConst.getUser(this);
        readExtras();
        initView();
        load用户();
        load最近接收人();
    }

    @SuppressWarnings("unchecked")
    private void readExtras() {
        Intent intent = getIntent();
        // qx is set only when the extra is present, so a missing extra and a value of 0 differ. A
        // missing extra means no limit, while 0 keeps only users whose 权限 is 0 or below.
        if (intent.hasExtra("qx")) {
            qx = intent.getIntExtra("qx", 0);
        }
        Serializable selected = intent.getSerializableExtra("selectedUser");
        // Anything other than a List of 用户 is ignored, and entries without a 工号 are dropped. A
        // repeated 工号 keeps its first position but holds the later object.
        if (selected instanceof List) {
            for (Object o : (List<Object>) selected) {
                if (o instanceof u7528u6237) {
                    u7528u6237 yh = (u7528u6237) o;
                    if (!TextUtils.isEmpty(yh.get工号())) {
                        已选用户.put(yh.get工号(), yh);
                    }
                }
            }
        }
    }

    private void initView() {
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        top_center = findViewById(R.id.top_center);
        top_center.setText("选择接收人");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.VISIBLE);
        top_right.setText("确定");
        top_right.setOnClickListener(this);

        已选 = findViewById(R.id.yhxz_selected);
        最近接收人区域 = findViewById(R.id.yhxz_recent_area);
        // Stays hidden until the recent-recipient query returns at least one row.
        最近接收人区域.setVisibility(View.GONE);
        最近接收人View = findViewById(R.id.yhxz_recent);
        // Lays out recent recipients four to a row.
        最近接收人View.setLayoutManager(new GridLayoutManager(this, 4));
        最近Adapter = new RecentReceiveAdapter(最近接收人);
        最近Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                u7528u6237Bean bean = 最近接收人.get(position);
                u7528u6237 yh = new u7528u6237(bean.get工号(), bean.get姓名());
                yh.set部门(bean.get部门());
                // A recent recipient who is already selected is only reported, not deselected;
                // this differs from a tap in the full list.
                if (已选用户.containsKey(yh.get工号())) {
                    PubConst.showToast(u7528u6237u9009u62e9Activity.this, yh.get姓名() + "已选");
                } else {
                    select(yh, true);
                }
            }
        });
        最近接收人View.setAdapter(最近Adapter);

        用户ListView = findViewById(R.id.yhxz_list);
        用户Adapter = new u7528u6237u9009u62e9Adapter(this, R.layout.act_yonghuxuanze_item, 全部用户);
        用户ListView.setAdapter(用户Adapter);
        用户ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap flips this user's membership: a selected user is removed and any other
                // user is added.
                u7528u6237 yh = 全部用户.get(position);
                select(yh, !已选用户.containsKey(yh.get工号()));
            }
        });
        // Runs once before any data loads, so the summary line reflects the selection passed in
        // from the start.
        sync选中();
    }

    /**
     * Builds the WHERE clause shared by both queries: it excludes the current user and, when qx is
     * set, anyone whose 权限 is above it. Single quotes in the 工号 are doubled for the SQL literal.
     * For example, qx 3 gives " where u.工号 <> 'X' and u.权限 <= 3".
     */
    private String 条件() {
        String where = " where u.工号 <> '" + user.get工号().replace("'", "''") + "'";
        if (qx != null) {
            where += " and u.权限 <= " + qx;
        }
        return where;
    }

    private void load用户() {
        // Sorted by department, then by name. The list is rebuilt on success, and a null result
        // leaves it empty.
        String sql = "select u.工号, u.姓名, u.部门 from HcbBase..用户 u" + 条件() + " order by u.部门, u.姓名";
        RxHttp.getInstance().getApi().getUserAll(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<List<u7528u6237>>(this) {
                    @Override
                    public void onSuccess(List<u7528u6237> result) {
                        全部用户.clear();
                        if (result != null) {
                            全部用户.addAll(result);
                        }
                        用户Adapter.refresh(全部用户);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u7528u6237u9009u62e9Activity.this, errorMsg);
                    }
                });
    }

    /**
     * 最近接收人：我发布的内部沟通记录的接收人（接收人工号为逗号分隔），按最近一次发送排序
     */
    private void load最近接收人() {
        String 工号 = user.get工号().replace("'", "''");
        // For each distinct recipient-ID string in records this user published, the subquery keeps
        // its latest 发布日期. Adding commas around both sides makes LIKE match whole IDs only, so ID
        // 12 matches ',12,34,' but not ',112,'. A user found in several strings is grouped into
        // one row ranked by the newest date, and the top 8 are kept.
        String sql = "select top 8 u.工号, u.姓名, u.部门 from HcbBase..用户 u"
                + " join (select 接收人工号, max(发布日期) 最近 from HcbPerson..内部沟通记录"
                + " where 工号 = '" + 工号 + "' and isnull(接收人工号,'') <> '' group by 接收人工号) r"
                + " on ',' + r.接收人工号 + ',' like '%,' + u.工号 + ',%'"
                + 条件()
                + " group by u.工号, u.姓名, u.部门 order by max(r.最近) desc";
        RxHttp.getInstance().getApi().selectList最近接收人用户(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new BaseObserver<List<u7528u6237>>() {
                    @Override
                    public void onSuccess(List<u7528u6237> result) {
                        List<u7528u6237Bean> list = new ArrayList<>();
                        if (result != null) {
                            for (u7528u6237 yh : result) {
                                // Rows are copied into 用户Bean because that is the element type
                                // 最近Adapter holds.
                                u7528u6237Bean bean = new u7528u6237Bean();
                                bean.set工号(yh.get工号());
                                bean.set姓名(yh.get姓名());
                                bean.set部门(yh.get部门());
                                list.add(bean);
                            }
                        }
                        最近Adapter.setList(list);
                        最近接收人区域.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        //最近接收人只是快捷方式，取不到不影响选择
                        最近接收人区域.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Users without a 工号 are ignored because it is the map key. checked true adds or replaces the
     * entry, false removes it, and either way the display is then resynced.
     */
    private void select(u7528u6237 yh, boolean checked) {
        if (TextUtils.isEmpty(yh.get工号())) {
            return;
        }
        if (checked) {
            已选用户.put(yh.get工号(), yh);
        } else {
            已选用户.remove(yh.get工号());
        }
        sync选中();
    }

    /**
     * 用户选择Adapter 按姓名显示勾选状态，这里从已选用户同步过去
     */
    private void sync选中() {
        // The adapter's check map is cleared and refilled from 已选用户 on every change. Its keys are
        // names, so two selected users with the same 姓名 share a single entry.
        Map<String, u7528u6237> checks = 用户Adapter.getIsChecks();
        checks.clear();
        StringBuilder names = new StringBuilder();
        for (u7528u6237 yh : 已选用户.values()) {
            if (yh.get姓名() != null) {
                checks.put(yh.get姓名(), yh);
            }
            if (names.length() > 0) {
                names.append(',');
            }
            names.append(yh.get姓名());
        }
        用户Adapter.notifyDataSetChanged();
        // For example, selecting Li and then Wang gives '已选 2 人：Li,Wang'.
        已选.setText(已选用户.isEmpty() ? "未选择接收人" : "已选 " + 已选用户.size() + " 人：" + names);
    }

    private void 确定() {
        if (已选用户.isEmpty()) {
            PubConst.showToast(this, "请选择接收人");
            return;
        }
        // The list keeps the map's order, with pre-selected users first and then users in the
        // order they were picked, so yh is the first of these.
        ArrayList<u7528u6237> list = new ArrayList<>(已选用户.values());
        Intent data = new Intent();
        data.putExtra("selectedUser", list);
        data.putExtra("yh", list.get(0));
        // RESULT_OK is set only here; leaving through the back button returns no data to the
        // caller.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.top_right:
                确定();
                break;
        }
    }
}
