package com.brirezo.hcbmobile.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.activity.u4e2au4ebau4e2du5fc3Activity;
import com.brirezo.hcbmobile.activity.u4e3bu754cu9762Activity;
import com.brirezo.hcbmobile.activity.u5f02u5e38u5206u6790Activity;
import com.brirezo.hcbmobile.activity.u73edu7ec4u8be6u60c5Activity;
import com.brirezo.hcbmobile.activity.u901au77e5u6d88u606fu8be6u60c5Activity;
import com.brirezo.hcbmobile.adapter.MessageAdapter;
import com.brirezo.hcbmobile.retrofit.BaseObserver;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.Response;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.KeyBoardUtils;
import com.brirezo.hcbmobile.utils.PubConst;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import q.rorbin.badgeview.QBadgeView;

/**
 * Shows the 内部沟通记录 list with a search bar that slides in over the top bar. Records come from raw
 * SQL sent through selectListBean. The fragment must be hosted by u4e3bu754cu9762Activity, which
 * owns the shared unread list.
 */
public class u5185u90e8u6c9fu901aFragment extends Fragment {
    private Gson gson = new Gson();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;
    ImageView top_right_img;
    private EditText search_et;
    private View back_lin;
    private View search_layout;
    private Button search_bt;
    private View top_view;
    private TranslateAnimation slideInAnimation;
    private TranslateAnimation slideUpAnimation;
    private QBadgeView qBadgeView;
    MessageAdapter m消息Adapter;
    private u7528u6237Bean user;
    private TextView 图标;
    private int scribeNum = 0;
    private int type;
    /**
     * Requires API 23 because initRefreshLayout calls Context.getColor(int).
     */
    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         View view = inflater.inflate(R.layout.fragment_chat, container, false);
        top_left = view.findViewById(R.id.top_left);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), u4e2au4ebau4e2du5fc3Activity.class));
            }
        });
        mSwipeRefreshLayout = view.findViewById(R.id.swipeLayout);
        initRefreshLayout();
        back_lin = view.findViewById(R.id.back_lin);
        top_view = view.findViewById(R.id.top);
        search_layout = view.findViewById(R.id.search_layout);
        search_et = view.findViewById(R.id.search_et);
        search_et.setHint("请输入姓名、标题或内容");
        top_center = view.findViewById(R.id.top_center);
        top_center.setText("内部沟通记录");

        top_right_img = view.findViewById(R.id.top_right_img);
        top_right_img.setImageResource(R.mipmap.seach_common);
        top_right_img.setVisibility(View.VISIBLE);

        top_right_img.setVisibility(View.VISIBLE);
        top_right = view.findViewById(R.id.top_right);
        top_right.setVisibility(View.GONE);
        top_right_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearch();
            }
        });
        mRecyclerView = view.findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        back_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving search reloads the default 15-row list, which replaces any search
                // results.
                hideSearch();
                KeyBoardUtils.closeKeyboard(getActivity());
                initData();
            }
        });
        search_bt = view.findViewById(R.id.search_bt);
        search_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = search_et.getText().toString();
                // Empty input is ignored and the current list stays.
                if (TextUtils.isEmpty(text)){
                  return;
                }else {
                    搜索内部沟通记录(text);
                }
            }
        });

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false in every case lets the IME run its default handling as well. An
                // empty field starts no search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//键盘上的搜索键
                    String text = search_et.getText().toString();
                    if (TextUtils.isEmpty(text)){
                        return false;
                    }else {
                        搜索内部沟通记录(text);
                    }
                }
                return false;
            }
        });


        return view;
    }

    private void showSearch() {
        KeyBoardUtils.openKeyboard(new Handler(), 0, getActivity());
        // Starts one layout height above the resting place; the height is read when the method is
        // called. Visibility and focus change only in onAnimationEnd, so the top bar stays until
        // the slide finishes.
        slideInAnimation = new TranslateAnimation(0, 0, -search_layout.getHeight(), 0);
        slideInAnimation.setDuration(500);
        search_layout.startAnimation(slideInAnimation);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                search_layout.setVisibility(View.VISIBLE);
                top_view.setVisibility(View.GONE);
                search_et.setFocusable(true);
                search_et.setFocusableInTouchMode(true);
                search_et.requestFocus();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void hideSearch() {
        slideUpAnimation = new TranslateAnimation(0, 0, 0, -search_layout.getHeight());
        slideUpAnimation.setDuration(500);
        search_layout.startAnimation(slideUpAnimation);
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The top bar reappears as soon as the slide-up starts, so it is already visible
                // while the search bar leaves.
                top_view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                search_layout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // user must be set before initData, because every query inlines user.get工号(). The
        // listeners set in onCreateView also read user, but they only fire on user input.
        user = PubConst.getUser(getActivity());
        initData();
    }

    private void 搜索内部沟通记录(String s) {
        //单引号转义，避免搜索内容破坏SQL语句
        String keyword = s.replace("'", "''");
        // Search returns up to 100 records from the last 30 days. A record qualifies if the user
        // subscribes to its author or appears in 接收人工号, and the keyword must match 标题, 内容 or 姓名.
        // Results are newest 发布日期 first. The self-join adds the parent record's 类别 and 标题 as 从属类别
        // and 从属标题.
        String sql = "select  TOP (100) a.*,b.类别 as 从属类别,b.标题 as 从属标题  from HcbPerson..内部沟通记录 a  Left JOIN HcbPerson..内部沟通记录 b on a.从属 = b.ID where  (a.工号 in" +
                "(select 信息 from HcbBase..订阅记录表 where 归属 = ((select ID from HcbBase..订阅记录表 where 工号 =   '"+user.get工号().replace("'", "''")+"'" +
                " and 信息 ='内部沟通记录'))) or a.接收人工号 like   '%"+user.get工号().replace("'", "''")+"%') and " +
                "DateDiff(dd,a.发布日期,getdate())<=30 and " +
                "(a.标题 like '%"+keyword+"%' or a.内容 like '%"+keyword+"%' or a.姓名 like '%"+keyword+"%') " +
                "order by a.发布日期 desc;";

        RxHttp.getInstance().getApi().selectListBean(sql)
                .compose(RxSchedulers.observableIO2Main(getActivity()))
                .subscribe(new ProgressObserver<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>(getActivity()) {
                    @Override
                    public void onSuccess(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> 沟通记录Bean) {
                        // On an empty result the previous list stays on screen.
                        if (沟通记录Bean == null || 沟通记录Bean.size() == 0) {
                            PubConst.showToast(getActivity(), "暂无数据");
                        } else {
                            // resultList mirrors the latest response. The adapter and the click
                            // handler use the list passed to ShowData, not resultList.
                            if (resultList != null) {//去掉重复的数据
                                resultList.clear();
                            }
                            resultList.addAll(沟通记录Bean);
                            ShowData(沟通记录Bean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        PubConst.showToast(getActivity(), msg);
                    }
                });
    }

    private void initData() {
        // The default list uses the same filter as the search without the keyword. It returns only
        // 15 rows and is ordered by ID, not 发布日期.
        String sql = "select TOP (15) a.*,b.类别 as 从属类别,b.标题 as 从属标题  from HcbPerson..内部沟通记录 a  Left JOIN HcbPerson..内部沟通记录 b on a.从属 = b.ID where  (a.工号 in" +
                "(select 信息 from HcbBase..订阅记录表 where 归属 = ((select ID from HcbBase..订阅记录表 where 工号 =   '"+user.get工号().replace("'", "''")+"'" +
                " and 信息 ='内部沟通记录'))) or a.接收人工号 like   '%"+user.get工号().replace("'", "''")+"%') and " +
                "DateDiff(dd,a.发布日期,getdate())<=30 " +
                " order by a.ID desc;";
        RxHttp.getInstance().getApi().selectListBean(sql)
                .compose(RxSchedulers.observableIO2Main(getActivity()))
                .subscribe(new BaseObserver<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>() {
                    @Override
                    public void onSuccess(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> 沟通记录Bean) {
                        if (沟通记录Bean == null || 沟通记录Bean.size() == 0) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            PubConst.showToast(getActivity(), "暂无数据");
                        } else {
                            if (resultList != null) {//去掉重复的数据
                                resultList.clear();
                            }
                            resultList.addAll(沟通记录Bean);
                            ShowData(沟通记录Bean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        PubConst.showToast(getActivity(), msg);
                    }
                });
    }

    List<u5185u90e8u6c9fu901au8bb0u5f55Bean> resultList = new ArrayList<>();

    /**
     * Binds result to a new adapter on every load. Clicks index into result, so it must stay the
     * adapter's own list.
     */
    private void ShowData(final List<u5185u90e8u6c9fu901au8bb0u5f55Bean> result) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The cast throws ClassCastException unless the host is u4e3bu754cu9762Activity. The
        // unread set comes from that activity.
        m消息Adapter = new MessageAdapter(getActivity(), result,user.get姓名(), ((u4e3bu754cu9762Activity) getActivity()).getUnRead内部沟通记录());
        m消息Adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
        m消息Adapter.setAnimationEnable(true);
        mRecyclerView.setAdapter(m消息Adapter);
        m消息Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                u5185u90e8u6c9fu901au8bb0u5f55Bean bean = result.get(position);
                System.out.println("页面"+bean.get页面());
                // A non-null 页面 routes by page name. Only "工艺参数" opens a screen, and it needs at
                // least one of 业务ID or 根ID.
                if (bean.get页面() != null){
                    if (bean.get页面().equals("工艺参数")){
                        if (bean.get业务ID() == null && bean.get根ID() == null){
                            PubConst.showToast(getActivity(),"该记录有误！");
                        }else {
                            String s = bean.get阅读列表() == null ? "" : bean.get阅读列表();
                            // Names in 阅读列表 are stored as "name," entries. Prefixing a comma makes
                            // every entry start and end with a comma, so only whole names match.
                            // For s = "Lin,Wu,", ",Lin,Wu," contains ",Wu," but not ",Li,". A null
                            // or empty list becomes "," and never matches.
                            if (!("," + s).contains("," + user.get姓名() + ",")) {
                                // bean and result.get(position) are the same object, so the
                                // appended name is also in the bean serialized into the intent
                                // below. The change is only in memory; nothing here writes it to
                                // the server.
                                result.get(position).set阅读列表(s + user.get姓名() + ",");
                                m消息Adapter.notifyDataSetChanged();
                            }
                            Intent intent = new Intent(getActivity(), u5f02u5e38u5206u6790Activity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", bean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }else {
                        PubConst.showToast(getActivity(),"该页面还未定义");
                    }
                }else {
                    // A record counts as team communication if its own 类别 is 班组沟通, or if it is a
                    // reply (从属 non-zero) whose parent's 类别 is. A top-level record has 从属 = 0, as
                    // the query in initDataBack assumes.
                    if (bean.get类别().equals("班组沟通") || (bean.get从属() != 0 &&
                            bean.get从属类别() != null && bean.get从属类别().equals("班组沟通"))) {
                        // The record leaves the activity's unread list first, and that list is
                        // then handed back to the adapter. This keeps the adapter's unread marks
                        // in step with the host.
                        if (((u4e3bu754cu9762Activity)getActivity()).getUnRead内部沟通记录().contains(bean)){
                            ((u4e3bu754cu9762Activity)getActivity()).removeRead内部沟通记录(bean);
                            m消息Adapter.setunRead(((u4e3bu754cu9762Activity) getActivity()).getUnRead内部沟通记录());
                        }
                        //点击前是否已读
                        boolean isRead = true;
                        String s = bean.get阅读列表() == null ? "" : bean.get阅读列表();
                        if (!("," + s).contains("," + user.get姓名() + ",")) {
                            result.get(position).set阅读列表(s + user.get姓名() + ",");
                            m消息Adapter.notifyDataSetChanged();
                            isRead = false;
                        }
                        Intent intent = new Intent(getActivity(), u73edu7ec4u8be6u60c5Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        intent.putExtra("isread", isRead);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        if (((u4e3bu754cu9762Activity)getActivity()).getUnRead内部沟通记录().contains(bean)){
                            ((u4e3bu754cu9762Activity)getActivity()).removeRead内部沟通记录(bean);
                            m消息Adapter.setunRead(((u4e3bu754cu9762Activity) getActivity()).getUnRead内部沟通记录());
                        }
                        String s = bean.get阅读列表() == null ? "" : bean.get阅读列表();
                        if (!("," + s).contains("," + user.get姓名() + ",")) {
                            result.get(position).set阅读列表(s + user.get姓名() + ",");
                            m消息Adapter.notifyDataSetChanged();
                        }
                        Intent intent = new Intent(getActivity(), u901au77e5u6d88u606fu8be6u60c5Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                }

            }
        });

    }

    private void initDataBack() {
        // Selects each unexpired top-level 班组沟通 record the user wrote or receives, joined only
        // with its latest reply (max b.ID per a.ID). The reply's 姓名, 发布日期 and 阅读列表 take those
        // column names; the record's own values are kept as 原姓名, 原日期 and 原阅读列表.
        String 班组sql= " select a.ID ID ,a.标题,a.类别,a.阅读列表 as 原阅读列表,a.发布范围,a.推送,a.接收人,a.姓名 原姓名,a.发布日期 原日期,a.价值,a.接收人工号,a.工号,a.内容,a.有效期," +
                "b.ID BID,b.姓名,b.发布日期,b.阅读列表 from HcbPerson..内部沟通记录 a left join HcbPerson..内部沟通记录 b on a.ID = b.从属 and b.ID in(" +
                " select distinct (max(b.ID)) from HcbPerson..内部沟通记录 a " +
                " left join HcbPerson..内部沟通记录 b on a.ID = b.从属" +
                " where a.类别 = '班组沟通' and a.从属 = 0 and GETDATE()<= a.有效期 and " +
                " (a.工号 =  '"+user.get工号().replace("'", "''")+"' or a.接收人工号 like '%"+user.get工号().replace("'", "''")+"%')" +
                " group by a.ID) where a.类别 = '班组沟通' and a.从属 = 0 and GETDATE()<= a.有效期 and (a.工号 = '"+user.get工号().replace("'", "''")+"' or a.接收人工号 like '%"+user.get工号().replace("'", "''")+"%') " +
                " order by a.发布日期 desc";
        Observable<Response<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>> 班组 = RxHttp.getInstance().getApi()
                .selectListBean(班组sql)
                .subscribeOn(Schedulers.io());
        // Excludes 班组沟通, so no record appears in both lists.
        String sql = "select * FROM HcbPerson..内部沟通记录 where (工号 in(select 信息 from HcbBase..订阅记录表 where 归属 = " +
                "((select ID from HcbBase..订阅记录表 where 工号 =  '"+user.get工号().replace("'", "''")+"'" +
                " and 信息 ='内部沟通记录'))) or 接收人工号 like  '%"+user.get工号().replace("'", "''")+"%') and DateDiff(dd,发布日期,getdate())<=30 and 类别 !='班组沟通'" +
                " order by 发布日期 desc";
        Observable<Response<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>> 其他 = RxHttp.getInstance().getApi()
                .selectListBean(sql)
                .subscribeOn(Schedulers.io());
        // zip emits once, after both requests finish, with team records ahead of the rest. A
        // failure in either request goes to the error consumer.
        Observable.zip(班组, 其他, new BiFunction<Response<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>,
                Response<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>, List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>() {

            @Override
            public List<u5185u90e8u6c9fu901au8bb0u5f55Bean> apply(Response<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>> 沟通记录Bean1,
                                                               Response<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>> 沟通记录Bean2) throws Exception {
                List<u5185u90e8u6c9fu901au8bb0u5f55Bean> bean1 = 沟通记录Bean1.data;
                List<u5185u90e8u6c9fu901au8bb0u5f55Bean> bean2 = 沟通记录Bean2.data;
                // The two lists are concatenated only when both are non-null; otherwise the first
                // is returned as it is.
                if (bean1 != null && bean2!=null) {
                    if (bean1!=null && bean2 == null){
                        return bean1;
                    }else if (bean1 == null && bean2!=null){
                        return bean2;
                    }else {
                        bean1.addAll(bean2);
                        return bean1;
                    }

                }
                return bean1;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>() {
                    @Override
                    public void accept(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> 沟通记录Bean) throws Exception {
                        if (沟通记录Bean == null || 沟通记录Bean.size() == 0) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            PubConst.showToast(getActivity(), "暂无数据");
                        } else {
                            mSwipeRefreshLayout.setRefreshing(false);
                            m消息Adapter = new MessageAdapter(getActivity(), 沟通记录Bean,user.get姓名(), ((u4e3bu754cu9762Activity) getActivity()).getUnRead内部沟通记录());
                            m消息Adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
                            m消息Adapter.setAnimationEnable(true);
                            mRecyclerView.setAdapter(m消息Adapter);
                            m消息Adapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                    u5185u90e8u6c9fu901au8bb0u5f55Bean 沟通记录 = 沟通记录Bean.get(position);
                                    if (沟通记录.get类别().equals("班组沟通")) {
                                        if (((u4e3bu754cu9762Activity)getActivity()).getUnRead内部沟通记录().contains(沟通记录)){
                                            ((u4e3bu754cu9762Activity)getActivity()).removeRead内部沟通记录(沟通记录);
                                            m消息Adapter.setunRead(((u4e3bu754cu9762Activity) getActivity()).getUnRead内部沟通记录());
                                        }
                                        String s = 沟通记录.get阅读列表() == null ? "" : 沟通记录.get阅读列表();
                                        if (!("," + s).contains("," + user.get姓名() + ",")) {
                                            沟通记录Bean.get(position).set阅读列表(s + user.get姓名() + ",");
                                            m消息Adapter.notifyDataSetChanged();
                                        }
                                        Intent intent = new Intent(getActivity(), u73edu7ec4u8be6u60c5Activity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("bean", 沟通记录);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else if (沟通记录.get类别().equals("异常分析") || 沟通记录.get类别().equals("KPI异常")){
                                        String s = 沟通记录.get阅读列表() == null ? "" : 沟通记录.get阅读列表();
                                        if (!("," + s).contains("," + user.get姓名() + ",")) {
                                            沟通记录Bean.get(position).set阅读列表(s + user.get姓名() + ",");
                                            m消息Adapter.notifyDataSetChanged();
                                        }
                                        Intent intent = new Intent(getActivity(), u5f02u5e38u5206u6790Activity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("bean", 沟通记录);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }else {
                                        if (((u4e3bu754cu9762Activity)getActivity()).getUnRead内部沟通记录().contains(沟通记录)){
                                            ((u4e3bu754cu9762Activity)getActivity()).removeRead内部沟通记录(沟通记录);
                                            m消息Adapter.setunRead(((u4e3bu754cu9762Activity) getActivity()).getUnRead内部沟通记录());
                                        }
                                        String s = 沟通记录.get阅读列表() == null ? "" : 沟通记录.get阅读列表();
                                        if (!("," + s).contains("," + user.get姓名() + ",")) {
                                            沟通记录Bean.get(position).set阅读列表(s + user.get姓名() + ",");
                                            m消息Adapter.notifyDataSetChanged();
                                        }
                                        Intent intent = new Intent(getActivity(), u901au77e5u6d88u606fu8be6u60c5Activity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("bean", 沟通记录);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }
                            });

                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mSwipeRefreshLayout.setRefreshing(false);
                        System.out.println("错误"+throwable.getMessage());
                        PubConst.showToast(getActivity(), "请求错误");
                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initRefreshLayout() {
        //刷新动画颜色
        mSwipeRefreshLayout.setColorSchemeColors(getContext().getColor(com.brirezo.hcbmobile.R.color.colorPrimary));
        //下拉刷新事件
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always reloads the default list, even while the search bar is shown.
                initData();
            }
        });

    }

}
