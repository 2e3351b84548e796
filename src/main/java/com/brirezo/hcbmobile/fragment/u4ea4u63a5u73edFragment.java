/*
 * Lists the current user's open records of category '交接班' in a RecyclerView. After the layout is
 * inflated, initView reads the user and wires the add button and layout manager; initData then
 * builds a SQL string from the user's 工号, sends it through RxHttp and, on a non-empty result,
 * attaches a u73edu7ec4Adapter whose item clicks open u73edu7ec4u8be6u60c5Activity with the tapped
 * bean. Both steps share the user field, so initView must run first.
 */
package com.brirezo.hcbmobile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.activity.u5185u90e8u6c9fu901au8bb0u5f55Activity;
import com.brirezo.hcbmobile.activity.u73edu7ec4u8be6u60c5Activity;
import com.brirezo.hcbmobile.adapter.u73edu7ec4Adapter;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class u4ea4u63a5u73edFragment extends Fragment {
    private u7528u6237Bean user;
    /**
     * Root view from onCreateView; initView looks up its children here, so it must be set before
     * onActivityCreated runs.
     */
    private View view;
    private ImageView add_banzu;
    private RecyclerView mRecyclerView;
    /**
     * Created only when the query returns rows; it stays null otherwise.
     */
    u73edu7ec4Adapter m班组Adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.banzu_layout, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity exists, since both steps pass getActivity() as a Context.
        initView();
        initData();
    }

    private void initView() {
        user = PubConst.getUser(getActivity());
        mRecyclerView = view.findViewById(R.id.rv_list);
        add_banzu = view.findViewById(R.id.add_banzu);
        // Example: 权限 59 hides the add button, while 60 keeps it visible.
        if (user.get权限() < 60) {//权限低于60时隐藏
            add_banzu.setVisibility(View.GONE);
        }
        add_banzu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), u5185u90e8u6c9fu901au8bb0u5f55Activity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        // The layout manager is set now; the adapter arrives later, and only after the request
        // succeeds with rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


    }

    private void initData() {
        u5185u90e8u6c9fu901au8bb0u5f55Bean 通知消息bean = new u5185u90e8u6c9fu901au8bb0u5f55Bean();
        通知消息bean.set登录工号(user.get工号());
        通知消息bean.set登录权限(user.get权限());
        通知消息bean.set登录从属(user.get从属());
        // 单引号转义后再拼入SQL
        String 工号 = String.valueOf(user.get工号()).replace("'", "''");
        // Top-level rows (从属 = 0) of category '交接班' not past 有效期, where the user is the author or
        // the 工号 appears anywhere inside 接收人工号 as a substring, are left-joined to at most one
        // child row, the one with the largest ID among rows whose 从属 points to that parent. Parent
        // name and date are aliased 原姓名/原日期 so they stay apart from the child's 姓名/发布日期, which are
        // null when there is no child; newest parent comes first.
        String sql = " select a.ID ID ,a.从属,a.标题,a.发布范围,a.推送,a.接收人,a.姓名 原姓名,a.发布日期 原日期,a.价值,a.接收人工号,a.工号,a.内容,a.有效期,b.ID BID,b.姓名,b.发布日期" +
                " from HcbPerson..内部沟通记录 a left join HcbPerson..内部沟通记录 b on a.ID = b.从属 and b.ID in( select distinct (max(b.ID)) from HcbPerson..内部沟通记录 a " +
                " left join HcbPerson..内部沟通记录 b on a.ID = b.从属 where a.类别 = '交接班'" +
                " and a.从属 = 0 and GETDATE()<= a.有效期 and " +
                " (a.工号 = " + " '" + 工号 + "' or a.接收人工号 like '%" + 工号 + "%') " +
                " group by a.ID)" +
                " where a.类别 = '交接班'" +
                " and a.从属 = 0 and GETDATE()<= a.有效期" +
                " and (a.工号 = " + " '" + 工号 + "' or a.接收人工号 like '%" + 工号 + "%') " +
                " order by a.发布日期 desc";
        RxHttp.getInstance().getApi()
                .selectListBean(sql)
                .compose(RxSchedulers.observableIO2Main(getActivity()))
                .subscribe(new ProgressObserver<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>(getActivity()) {
                    @Override
                    public void onSuccess(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> list) {
                        // An empty list only shows a toast; no adapter is set, so the list stays
                        // blank.
                        if (list.size() == 0) {
                            PubConst.showToast(getActivity(), "您暂无班组");
                        } else {
                            // A new adapter is built on each successful load, wrapping the
                            // returned list directly.
                            m班组Adapter = new u73edu7ec4Adapter(list);
                            m班组Adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
                            m班组Adapter.setAnimationEnable(true);
                            mRecyclerView.setAdapter(m班组Adapter);
                            m班组Adapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                    // position indexes the same list handed to the adapter, so it
                                    // picks the tapped record.
                                    u5185u90e8u6c9fu901au8bb0u5f55Bean 沟通记录bean = list.get(position);
                                    Intent intent = new Intent(getActivity(), u73edu7ec4u8be6u60c5Activity.class);
                                    Bundle bundle = new Bundle();
                                    // The whole bean goes to the detail activity, serialized under
                                    // the key "bean".
                                    bundle.putSerializable("bean", 沟通记录bean);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failure only shows the message passed in by ProgressObserver; the list
                        // keeps whatever it showed before.
                        PubConst.showToast(getActivity(), errorMsg);
                    }
                });

    }
}
