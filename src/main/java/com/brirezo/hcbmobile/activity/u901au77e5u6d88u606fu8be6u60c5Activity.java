/*
 * Displays records of type u5185u90e8u6c9fu901au8bb0u5f55Bean as a vertical list that snaps one
 * item per page, and lets the signed-in user read, like, downvote, edit and comment on them and
 * move between related records. The starting record comes in as the Serializable "bean" extra.
 * LoadData queries either the records sharing its 从属 or the author's latest twenty, and ShowData
 * builds the adapter and scrolls to the starting record. The snap listener keeps mCurrentPosition,
 * the title, the edit button and the server-side read state in step with the page on screen. Each
 * settled page also fetches the author's 班组 and 从属 into select_user, which the like-scoring and
 * downvote checks read later.
 */
package com.brirezo.hcbmobile.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.Bean.u8ba1u4ef6Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.u6d88u606fu8be6u60c5Adapter;
import com.brirezo.hcbmobile.retrofit.BaseObserver;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.SharedPreUtil;
import com.brirezo.hcbmobile.utils.SwipeCallback;
import com.brirezo.hcbmobile.utils.TipListener;
import com.brirezo.hcbmobile.wedget.OutPopup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the TipListener for the downvote popup (Confirm and Cancel) and as the
 * SwipeCallback.ItemTouchHelperAdapter that receives left and right swipes.
 */
public class u901au77e5u6d88u606fu8be6u60c5Activity extends AppCompatActivity implements TipListener , SwipeCallback.ItemTouchHelperAdapter {

    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;
    private RecyclerView mRecyclerView;
    private Gson gson = new Gson();
    private u7528u6237Bean user;
    private SharedPreUtil sharedPreUtil;
    /**
     * intercept is cleared at the end of every touch gesture in dispatchTouchEvent.
     */
    boolean have权限, intercept = false;
    PagerSnapHelper mPagerSnapHelper;
    /**
     * The most recent query result, with the starting record inserted at index 0 when the result
     * lacked it. Every action indexes it with mCurrentPosition.
     */
    List<u5185u90e8u6c9fu901au8bb0u5f55Bean> mList;
    /**
     * Index of the page the snap helper last settled on. LoadData resets it to 0 and 整理内部沟通记录
     * moves it to the starting record.
     */
    int mCurrentPosition;
    Integer aid;
    OutPopup mOutPopup;
    private u6d88u606fu8be6u60c5Adapter m消息详情Adapter;
    private u5185u90e8u6c9fu901au8bb0u5f55Bean mCurrent内部沟通记录;
    /**
     * Holds the 班组 and 从属 of the current page's author, copied from the last get用户 response. Until
     * a response arrives it keeps the values of a freshly constructed bean.
     */
    private u7528u6237Bean select_user = new u7528u6237Bean();
    /**
     * Request code for the left-swipe screen; onActivityResult reloads only for this code.
     */
    private static final int REQUEST_CODE = 999;

    LinearLayoutManager layoutManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_detail);
        // initView has to run first, because LoadData writes to top_center and reads
        // mCurrent内部沟通记录, which initView sets.
        initView();
        LoadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces the record being shown and reloads the list, resetting the page to
        // the new record.
        mCurrent内部沟通记录 = (u5185u90e8u6c9fu901au8bb0u5f55Bean) intent.getExtras().getSerializable("bean");
        LoadData();
    }

    private void showOutPop(){
        mOutPopup=new OutPopup(this,"是否差评?");
        mOutPopup.showPopupWindow();
        // Registering this activity as the listener routes the popup's buttons to Confirm and
        // Cancel.
        mOutPopup.setListener(this);

    }



    private void initView() {
        sharedPreUtil = new SharedPreUtil(this);
        // The signed-in user is stored as JSON under "usermodel". user stays null when that string
        // is empty, and the code below reads it right away, so a stored user is a precondition.
        String usermodel = (String) sharedPreUtil.getParam("usermodel", "");
        if (!usermodel.isEmpty()) {
            user = gson.fromJson(usermodel, u7528u6237Bean.class);
        }
        // Requires the launching intent to carry the "bean" extra.
        mCurrent内部沟通记录 = (u5185u90e8u6c9fu901au8bb0u5f55Bean) getIntent().getExtras().getSerializable("bean");
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        top_center = findViewById(R.id.top_center);
        top_right = findViewById(R.id.top_right);
        // The edit button is shown only when the record's author 工号 matches the signed-in user's
        // 工号. The scroll listener re-applies this check for each page.
        if(mCurrent内部沟通记录.get工号().equals(user.get工号())){
            top_right.setVisibility(View.VISIBLE);

        }else{
            top_right.setVisibility(View.INVISIBLE);
        }
        top_right.setText("修改");
        top_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit rules, checked in order: the user must be the author. A non-"任务安排" record
                // can be edited only on the day it was published. A "任务安排" record is refused once
                // its 进度 string is exactly "1" or "1.00", so "0.5" or null still opens the editor.
                if(mList!=null){
                if(mList.get(mCurrentPosition).get工号().equals(user.get工号())){
                    if(!mList.get(mCurrentPosition).get类别().equals("任务安排")){
                        // DateUtils.isToday compares the 发布日期 timestamp with the device's current
                        // local day.
                        if(DateUtils.isToday(mList.get(mCurrentPosition).get发布日期().getTime())){
                            Intent it=new Intent(u901au77e5u6d88u606fu8be6u60c5Activity.this, u6211u7684u53d1u5e03u4feeu6539Activity.class);
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("bean",mList.get(mCurrentPosition));
                            it.putExtras(bundle);
                            startActivity(it);
                        }else{
                            PubConst.showToast(u901au77e5u6d88u606fu8be6u60c5Activity.this,"仅可修改当天发布的内容");
                        }
                    }else{
                        System.out.println("mList.get(mCurrentPosition).get进度()"+mList.get(mCurrentPosition).get进度());
                        if(mList.get(mCurrentPosition).get进度()!=null&&(mList.get(mCurrentPosition).get进度().equals("1")||mList.get(mCurrentPosition).get进度().equals("1.00"))){
                            PubConst.showToast(u901au77e5u6d88u606fu8be6u60c5Activity.this,"任务已完成，无法修改");
                        }else{
                            Intent it=new Intent(u901au77e5u6d88u606fu8be6u60c5Activity.this, u6211u7684u53d1u5e03u4feeu6539Activity.class);
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("bean",mList.get(mCurrentPosition));
                            it.putExtras(bundle);
                            startActivity(it);
                        }
                    }
                }

                }
            }
        });

        mRecyclerView = findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The null check keeps the PagerSnapHelper from being attached more than once, and the
        // snap helper is what makes the list move one record per page.
        if (mPagerSnapHelper == null) {
            mPagerSnapHelper = new PagerSnapHelper();
            mPagerSnapHelper.attachToRecyclerView(mRecyclerView);
        }
        layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Work is done only once scrolling stops, so a fling across several pages triggers
                // the read update and user lookup for the final page only.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = mPagerSnapHelper.findSnapView(recyclerView.getLayoutManager());
                    //没有停在某条上时保留原位置
                    if (snapView == null || recyclerView.getChildAdapterPosition(snapView) == RecyclerView.NO_POSITION) return;
                    //记录当前的Item位置
                    mCurrentPosition = recyclerView.getChildAdapterPosition(snapView);
                    if(m消息详情Adapter!=null){
                        // Reads from mList, not the adapter, so mList must stay aligned with the
                        // adapter's positions.
                        u5185u90e8u6c9fu901au8bb0u5f55Bean currentBean=mList.get(mCurrentPosition);
                        top_center.setText(currentBean.get类别());
                        if(currentBean.get工号().equals(user.get工号())){
                            top_right.setVisibility(View.VISIBLE);

                        }else{
                            top_right.setVisibility(View.INVISIBLE);
                        }
                        // updateReadData runs before the local append below. It appends the name
                        // to the same bean itself, so the check that follows then finds it and
                        // does not add it twice.
                        updateReadData(currentBean);
                        get用户(currentBean.get工号());
                        String list=(currentBean.get阅读列表()==null?"":currentBean.get阅读列表());
                        // Wrapping the list in commas matches whole names only. For list "AB," and
                        // user "A", ",AB," does not contain ",A,", so "A" is still added.
                        if(!(","+list).contains(","+user.get姓名()+",")){
                            mList.get(mCurrentPosition).set阅读列表(list+user.get姓名()+",");
                        }
                        m消息详情Adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // The SwipeCallback is given this activity, and swipes reach onItemSwipeLeft and
        // onItemSwipeRight.
        SwipeCallback callback = new SwipeCallback(this);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);



    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the REQUEST_CODE screen, including a cancel, reloads the record whose ID
        // is the 从属 of the first visible item.
        if(requestCode==REQUEST_CODE){
            加载上级数据数据(m消息详情Adapter.getData().get(layoutManager.findFirstVisibleItemPosition()).get从属()+"");
        }
    }

    /**
     * Opens u901au77e5u6d88u606fu4e0bu7ea7Activity for the current page, passing its ID and 姓名 as
     * strings and the whole bean. It uses startActivityForResult so that onActivityResult can
     * reload afterwards.
     */
    private void LeftSwipe() {
        Intent it=new Intent(this,u901au77e5u6d88u606fu4e0bu7ea7Activity.class);
        it.putExtra("id",m消息详情Adapter.getData().get(mCurrentPosition).getID()+"");
        it.putExtra("name",m消息详情Adapter.getData().get(mCurrentPosition).get姓名()+"");
        Bundle bundle=new Bundle();
        bundle.putSerializable("bean",m消息详情Adapter.getData().get(mCurrentPosition));
        it.putExtras(bundle);
        startActivityForResult(it,REQUEST_CODE);





    }

    private void RightSwipe() {
        // A 从属 of 0 marks a record with nothing above it, so a toast is shown. Otherwise the
        // record whose ID equals 从属 is loaded and becomes the new starting record.
        if(m消息详情Adapter.getData().get(layoutManager.findFirstVisibleItemPosition()).get从属() !=0){
        加载上级数据数据(m消息详情Adapter.getData().get(layoutManager.findFirstVisibleItemPosition()).get从属()+"");
    }else{
            PubConst.showToast(this,"已经是原贴");
        }

    }
    private void ClickUnLike(){
        u5185u90e8u6c9fu901au8bb0u5f55Bean bean=m消息详情Adapter.getData().get(mCurrentPosition);
        // The 备注 value is today's date as six yyMMdd digits followed by a fixed suffix.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyMMdd");
        String date =dateFormat.format(new Date());
        String sql="";
        date=date+"被差评";
        // 价值 is halved only when 备注 is still null, which makes only the first downvote cut the
        // value. For example 10.0 becomes 5.0, and later downvotes only rewrite 备注.
        if(bean.get备注()!=null){
            sql="update HcbPerson..内部沟通记录   set 备注 = '"+date+"'  where ID ='"+bean.getID()+"' ";
         } else{
            sql="update HcbPerson..内部沟通记录 set 备注 = '"+date+"' , 价值 =  '"+(bean.get价值()/2.0F)+"'  where ID ='"+bean.getID()+"' " ;
            // The local bean is changed before the request is sent, so the adapter shows the new
            // values even if the update fails. onSuccess only refreshes the view.
            mList.get(mCurrentPosition).set价值(bean.get价值()/2.0F);
        }
          mList.get(mCurrentPosition).set备注(date);
        RxHttp.getInstance().getApi().update(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        m消息详情Adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u901au77e5u6d88u606fu8be6u60c5Activity.this,errorMsg);
                    }
                });

    }
    private void ClickLike() {
        u5185u90e8u6c9fu901au8bb0u5f55Bean bean=m消息详情Adapter.getData().get(mCurrentPosition);
        // Likes are refused when the record's 姓名 equals the user's own 姓名.
        if(bean.get姓名().equals(user.get姓名())){
            PubConst.showToast(this,"不能自己点赞自己");
            return;
        }
        String list=(bean.get点赞列表()==null?"":bean.get点赞列表());
        // This is a plain substring test on the comma-separated 点赞列表. Any list already containing
        // the user's 姓名 text counts as liked.
        if(list.contains(user.get姓名())){
            PubConst.showToast(this,"您已点过赞了");
            return;
        }else{
            // The count and the list are updated locally before the server call. updateCommuData
            // then sends the whole bean, and addScore may add a scoring record for the author.
            mList.get(mCurrentPosition).set点赞(bean.get点赞()+1);
            mList.get(mCurrentPosition).set点赞列表(list + user.get姓名() + ",");
            bean.set点赞列表(list + user.get姓名() + ",");
            updateCommuData(bean);
            addScore(bean);

        }
        m消息详情Adapter.notifyDataSetChanged();




    }

    /**
     * Sends the whole bean to updateCommurecord. The ProgressObserver takes this activity, and
     * success shows the like confirmation toast.
     */
    private void updateCommuData(u5185u90e8u6c9fu901au8bb0u5f55Bean bean){
        RxHttp.getInstance().getApi().updateCommurecord(bean)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<Integer>(this) {
                    @Override
                    public void onSuccess(Integer result) {
                       PubConst.showToast(u901au77e5u6d88u606fu8be6u60c5Activity.this,"点赞成功");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u901au77e5u6d88u606fu8be6u60c5Activity.this,errorMsg);
                    }
                });
    }

    private void get用户(String id) {
        // Single quotes in the 工号 are doubled before the value is placed inside the SQL literal,
        // so a'b becomes a''b. The query joins the user table to the staff archive to get the
        // author's 班组 and the user's 从属.
        String sql="select b.*,a.从属  from HcbBase..用户 a left join HcbPerson..员工档案 b on a.工号 = b.员工编号 where a.工号 ='"+String.valueOf(id).replace("'", "''")+"'";
        RxHttp.getInstance().getApi().selectObject(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new BaseObserver<LinkedHashMap<String,Object>>() {
                    @Override
                    public void onSuccess(LinkedHashMap<String,Object> result) {
                      // A null result leaves select_user holding the previous author's values.
                      // Only non-null columns overwrite fields.
                      if(result==null){
                          PubConst.showToast(u901au77e5u6d88u606fu8be6u60c5Activity.this,"没有查到该用户");
                          return;
                      }
                      if(result.get("班组")!=null){
                            select_user.set班组(result.get("班组").toString());
                      }
                      if(result.get("从属")!=null){
                            select_user.set从属(result.get("从属").toString());
                      }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u901au77e5u6d88u606fu8be6u60c5Activity.this,errorMsg);
                    }
                });
    }
    private void addScore(u5185u90e8u6c9fu901au8bb0u5f55Bean commuBean){
        // && binds tighter than ||, so this passes when the user is in the record's 部门 with 权限 of
        // 900 or more, or when the user's 从属 equals select_user's. For example, 权限 950 in the same
        // 部门 passes, and 权限 100 in another 部门 passes only on a matching 从属.
        if(user.get部门().equals(commuBean.get部门())&&user.get权限()>=900  || user.get从属().equals(select_user.get从属())) {
            u8ba1u4ef6Bean nBean = new u8ba1u4ef6Bean();
            SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
            // 日期 holds only the year and month, for example a yyyy-MM string like 2000-01 in
            // format.
            nBean.set日期(monthFormat.format(new Date()));
            nBean.set工号(commuBean.get工号());
            nBean.set部门(commuBean.get部门());
            nBean.set姓名(commuBean.get姓名());
            nBean.set班组(select_user.get班组());
            nBean.set业务("业务的质量等级评为为完美");
            nBean.set规格("优良");
            nBean.set类别("生产考核");
            // 批号 ties the scoring record to the liked record's ID. The fixed 数量 1 and 金额 20 apply
            // to every like that passes the check.
            nBean.set批号(commuBean.getID() + "");
            nBean.set数量("1");
            nBean.set金额((float) 20);
            nBean.set等级("完美");
            nBean.set状态("有效");
            // The liking user is recorded as both the input user and the reviewer, each with the
            // current time.
            nBean.set输入者(user.get姓名());
            nBean.set输入时间(new Date());
            nBean.set审核者(user.get姓名());
            nBean.set审核时间(new Date());
            RxHttp.getInstance().getApi().insertJiJianRecord(nBean)
                    .compose(RxSchedulers.observableIO2Main(this))
                    .subscribe(new BaseObserver<Integer>() {
                        @Override
                        public void onSuccess(Integer result) {
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            PubConst.showToast(u901au77e5u6d88u606fu8be6u60c5Activity.this, errorMsg);
                        }
                    });
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Masking with ACTION_MASK removes the pointer-index bits, so the end of any
        // single-pointer gesture is detected.
        if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            intercept=false;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void 加载上级数据数据(String id) {
        String sql = "select * FROM HcbPerson..内部沟通记录 where ID ='"+id+"' ";
        RxHttp.getInstance().getApi().select内部沟通Object(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<u5185u90e8u6c9fu901au8bb0u5f55Bean>(this) {
                    @Override
                    public void onSuccess(u5185u90e8u6c9fu901au8bb0u5f55Bean bean) {
                        // A null bean leaves the current list untouched. Otherwise the fetched
                        // record becomes the starting record and the list is re-queried around it.
                        if(bean != null){
                        mCurrent内部沟通记录 = bean;
                        LoadData();
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u901au77e5u6d88u606fu8be6u60c5Activity.this,errorMsg);
                    }
                });

    }
    private void LoadData() {
        // The position is reset before the async query, and 整理内部沟通记录 later moves it to the
        // starting record.
        mCurrentPosition = 0;
        aid= mCurrent内部沟通记录.getAID();
        top_center.setText(mCurrent内部沟通记录.get类别());
        // A non-zero 从属 loads every record with that same 从属, newest ID first. A zero 从属 falls
        // back to the author's latest 20 records by 工号.
        if(mCurrent内部沟通记录.get从属()!=0){
            String sql = "select * from  HcbPerson..内部沟通记录 where 从属 ='"+mCurrent内部沟通记录.get从属()+"' order by ID desc";
            RxHttp.getInstance().getApi().selectListBean(sql)
                    .compose(RxSchedulers.observableIO2Main(this))
                    .subscribe(new ProgressObserver<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>(this) {
                        @Override
                        public void onSuccess(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> result) {
                            // An empty sibling result returns silently and leaves any previous
                            // list on screen. The 工号 branch below shows a toast instead.
                            if(result.size() == 0) return;
                            mList = result;
                            ShowData();
                        }
                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            PubConst.showToast(u901au77e5u6d88u606fu8be6u60c5Activity.this,errorMsg);
                        }
                    });
        }else{
            // Quotes in 工号 are doubled here as in get用户. The 从属 branch above embeds a number and
            // is not escaped.
            String sql = "select top(20) * from  HcbPerson..内部沟通记录 where 工号 ='"+String.valueOf(mCurrent内部沟通记录.get工号()).replace("'", "''")+"' order by ID desc";

            RxHttp.getInstance().getApi().selectListBean(sql)
                    .compose(RxSchedulers.observableIO2Main(this))
                    .subscribe(new ProgressObserver<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>(this) {
                        @Override
                        public void onSuccess(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> result) {
                            if(result.size() == 0){
                                PubConst.showToast(u901au77e5u6d88u606fu8be6u60c5Activity.this,"抱歉！没有数据");
                                return;
                            }
                            mList = result;
                            ShowData();
                        }
                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            PubConst.showToast(u901au77e5u6d88u606fu8be6u60c5Activity.this,errorMsg);
                        }
                    });
        }



    }

    /**
     * Builds a new adapter on every load rather than updating the old one. This drops scroll state
     * and animates the items in again.
     */
    private void ShowData() {
        if(mList!=null && mList.size() != 0){

            // 整理内部沟通记录 both orders the list and sets mCurrentPosition, so it must run before
            // scrollToPosition below.
            m消息详情Adapter = new u6d88u606fu8be6u60c5Adapter(this, 整理内部沟通记录(mList));
            m消息详情Adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
            m消息详情Adapter.setAnimationEnable(true);
            mRecyclerView.setAdapter(m消息详情Adapter);
            m消息详情Adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                }
            });
            m消息详情Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                    // Child views are told apart by id: the image opens ImageActivity with a
                    // shared-element transition, dianzan likes, notgood opens the downvote popup,
                    // and pinglun opens u5185u90e8u6c9fu901au8bb0u5f55Activity with type 1 for
                    // that record.
                    if (view.getId() == R.id.img_per) {
                        Intent intent = new Intent(view.getContext(), ImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("imgUrl",mList.get(position).get附件());
                        intent.putExtras(bundle);
                        view.getContext().startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(u901au77e5u6d88u606fu8be6u60c5Activity.this, view, "sharedView").toBundle());
                    }else if(view.getId() == R.id.dianzan){
                        ClickLike();
                    }else if(view.getId() == R.id.notgood){
                        // The downvote acts on mCurrentPosition, the snapped page, not on the
                        // clicked position. The permission test matches addScore and relies on
                        // select_user being loaded.
                        u5185u90e8u6c9fu901au8bb0u5f55Bean bean=m消息详情Adapter.getData().get(mCurrentPosition);
                        if(user.get部门().equals(bean.get部门())&&user.get权限()>=900||user.get从属().equals(select_user.get从属())){
                            showOutPop();
                        }
                    }else if(view.getId() == R.id.pinglun){
                        Intent it=new Intent(u901au77e5u6d88u606fu8be6u60c5Activity.this, u5185u90e8u6c9fu901au8bb0u5f55Activity.class);
                        it.putExtra("type",1);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("bean",mList.get(position));
                        it.putExtras(bundle);
                        startActivity(it);

                    }
                }
            });

            // Jumps straight to the starting record without animating. The snap listener fires
            // only after a user scroll, so the first page is marked read here.
            layoutManager.scrollToPosition(mCurrentPosition);

            String list=(mList.get(mCurrentPosition).get阅读列表()==null?"":mList.get(mCurrentPosition).get阅读列表());
            if(!(","+list).contains(","+user.get姓名()+",")){
                mList.get(mCurrentPosition).set阅读列表(list+user.get姓名()+",");
                m消息详情Adapter.notifyDataSetChanged();
            }
            // The name was appended above, so updateReadData finds it and only increments 阅读 and
            // sets 接收日期 if needed.
            updateReadData(mList.get(mCurrentPosition));
            get用户(mList.get(mCurrentPosition).get工号());
        }
    }

    /**
     * Changes and returns the same list it receives. If the starting record is present by the
     * bean's equals, the ID loop sets the position to the last index with a matching ID. Otherwise
     * the record is inserted at index 0 and the position is 0.
     */
    private List<u5185u90e8u6c9fu901au8bb0u5f55Bean> 整理内部沟通记录(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> mList) {
        if(mList.contains(mCurrent内部沟通记录)){
            for(int i=0;i<mList.size();i++){
                if(mList.get(i).getID().equals(mCurrent内部沟通记录.getID())){
                    mCurrentPosition = i;
                }
            }
        }else{
            mList.add(0,mCurrent内部沟通记录);
            mCurrentPosition = 0;
        }
        return mList;
    }

    private void updateReadData(u5185u90e8u6c9fu901au8bb0u5f55Bean bean) {
        System.out.println("阅读量列表"+bean.get阅读());
        // 阅读 grows on every call, so each time a page settles it counts again, even for a reader
        // who is already in 阅读列表.
        bean.set阅读(bean.get阅读()+1);
        String list=(bean.get阅读列表()==null?"":bean.get阅读列表());
        if(!(","+list).contains(","+user.get姓名()+",")){
            bean.set阅读列表(list+user.get姓名()+",");
        }
        // 接收日期 is set only once, on the first view by a user whose 姓名 appears as a whole entry in
        // the comma-separated 接收人 list.
        if(bean.get接收日期()==null && bean.get接收人()!=null && (","+bean.get接收人()+",").contains(","+user.get姓名()+",")){
            bean.set接收日期(new Date());
        }
        // The full bean is sent through the same updateCommurecord call used for likes, so local
        // like changes on it are saved here too.
        RxHttp.getInstance().getApi().updateCommurecord(bean)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u901au77e5u6d88u606fu8be6u60c5Activity.this,errorMsg);
                    }
                });


    }

    @Override
    public void Confirm() {
        // The popup is dismissed before the downvote request is sent. Cancel only dismisses it.
        mOutPopup.dismiss();
        ClickUnLike();
    }

    @Override
    public void Cancel() {
      mOutPopup.dismiss();
    }

    @Override
    public void onItemSwipeLeft(int position) {
        // Detaching and re-attaching the ItemTouchHelper resets its swipe state, so the swiped
        // page is not left displaced before navigation starts.
        itemTouchHelper.attachToRecyclerView(null);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
         LeftSwipe();
    }

    @Override
    public void onItemSwipeRight(int position) {
        itemTouchHelper.attachToRecyclerView(null);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        RightSwipe();
    }

    /**
     * Created in initView and used by the swipe handlers to re-attach itself to mRecyclerView.
     */
    ItemTouchHelper itemTouchHelper;
}
