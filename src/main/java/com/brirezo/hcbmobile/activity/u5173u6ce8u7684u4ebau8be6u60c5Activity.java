/*
 * Shows one 内部沟通记录 record together with every reply chained under it. It counts a read by the
 * logged-in user and lets that user like the record, reply, or change its 价值. onCreate runs
 * initView, which takes the user from SharedPreUtil JSON and the starting record from the intent
 * extras, and then LoadData. LoadData fetches the record tree, and ShowData renders the first row
 * as the main record and the remaining rows as comments. Each successful write (updateCommuData,
 * or insertCommurecord followed by insertAlarm) ends with LoadData, so the screen is always
 * rebuilt from the server. The field bean is shared by all handlers and is replaced on every load.
 */
package com.brirezo.hcbmobile.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.brirezo.hcbmobile.Bean.ActionItem;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.Bean.u8003u6838u8bb0u5f55Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.retrofit.BaseObserver;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.CommentListener;
import com.brirezo.hcbmobile.utils.CommonUtils;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.SharedPreUtil;
import com.brirezo.hcbmobile.wedget.CommentListView;
import com.brirezo.hcbmobile.wedget.CommentPop;
import com.brirezo.hcbmobile.wedget.PraiseListView;
import com.brirezo.hcbmobile.wedget.SnsPopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as three listeners at once: plain view clicks, SnsPopupWindow item picks (position 0 likes,
 * position 1 opens the comment pop), and CommentListener callbacks coming back from CommentPop.
 */
public class u5173u6ce8u7684u4ebau8be6u60c5Activity extends AppCompatActivity implements View.OnClickListener, SnsPopupWindow.OnItemClickListener, CommentListener {

    private TextView top_center;
    private ImageView top_left;
    private TextView top_right;
    private SharedPreUtil sharedPreUtil;
    private u7528u6237Bean user;
    private Gson gson = new Gson();
    private u5185u90e8u6c9fu901au8bb0u5f55Bean bean;
    private TextView 发布日期,发布范围,内容,类别,推送,标题,价值,有效期,接收人,姓名;
    private LinearLayout digCommentBody;
    PraiseListView praise_like;
    PraiseListView praise_read;
    View lin_dig2,lin_dig1;
    CommentListView commentListView;
    /**
     * Set just before updateCommuData so that its success handler shows the like toast exactly
     * once; that handler resets it, as it does isUpdateCost.
     */
    private boolean isGood=false;
    private boolean isUpdateCost=false;//是否修改价值
    private ScrollView scrollView;
    private ImageView img_more;
    View more;
    /**
     * Tracks whether the extra "more" panel is expanded; img_more toggles it and swaps the arrow
     * icon.
     */
    boolean ismore=false;
    /**
     * Written only by the asynchronous get权限 callback and never reset to false. CommentPop reads
     * it when the pop is first built.
     */
    boolean have权限;
    /**
     * Makes the read bookkeeping in ShowData run only on the first load. Without it, the reload
     * that follows updateCommuData would count the read again and loop back into updateCommuData
     * without end.
     */
    boolean isFirstRead=true;
    private TextView 点赞botton,评论botton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before LoadData, because LoadData reads bean.getID() from the record
        // passed in the intent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongzhixiaoxixiangqingback2);
        initView();
        LoadData();
    }
    private void initView() {
        sharedPreUtil = new SharedPreUtil(this);
        // If no "usermodel" is stored, user stays null; ShowData and the click handlers
        // dereference user without checks, so a stored user is a precondition.
        String userJson= (String)sharedPreUtil.getParam("usermodel","");
        if(!userJson.isEmpty()){
            user = gson.fromJson(userJson,u7528u6237Bean.class);
        }
        Bundle b=getIntent().getExtras();
        // Expects the caller to put a serializable record under "bean". Only its ID is used before
        // LoadData replaces it with the server copy.
        bean= (u5185u90e8u6c9fu901au8bb0u5f55Bean) b.getSerializable("bean");
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        top_center = findViewById(R.id.top_center);
        top_center.setText("关注的人详情");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);
        digCommentBody = findViewById(R.id.digCommentBody);
        praise_like = findViewById(R.id.praise_like);
        praise_read = findViewById(R.id.praise_read);
        commentListView = findViewById(R.id.commentList);
        lin_dig2 = findViewById(R.id.lin_dig2);
        lin_dig1 = findViewById(R.id.lin_dig1);
        scrollView = findViewById(R.id.scrollView);
        img_more = findViewById(R.id.img_more);
        top_center = findViewById(R.id.top_center);
        more = findViewById(R.id.more);
        // The SnsPopupWindow trigger; its click handler is attached in ShowData, after data
        // arrives.
        snsBtn = findViewById(R.id.snsBtn);
        类别=findViewById(R.id.类别);
        姓名=findViewById(R.id.姓名);
        发布日期=findViewById(R.id.发布日期);
        标题=findViewById(R.id.标题);
        内容=findViewById(R.id.内容);
        发布范围=findViewById(R.id.范围);
        有效期=findViewById(R.id.有效期);
        价值=findViewById(R.id.价值);
        接收人=findViewById(R.id.接收人);
        推送=findViewById(R.id.推送);
        点赞botton = findViewById(R.id.点赞botton);
        评论botton = findViewById(R.id.评论botton);
        点赞botton.setOnClickListener(this);
        评论botton.setOnClickListener(this);
        img_more.setOnClickListener(this);
        more.setOnClickListener(this);
        内容.setOnClickListener(this);
        价值.setOnClickListener(this);
    }

    /**
     * Runs a recursive common table expression. The anchor part selects the row with this ID, and
     * the recursive part adds every row whose 从属 equals an ID already in f. The result is
     * therefore the record plus its replies at any depth: for example ID 10, reply 11 with 从属 10,
     * and reply 12 with 从属 11.
     */
    private void LoadData() {
        String sql="with f as (select * from HcbPerson..内部沟通记录 where ID="+bean.getID()+
        "union all " +
                "select a.* from HcbPerson..内部沟通记录 as a inner join f as b on a.从属=b.ID)"+
                "select * from f";
        RxHttp.getInstance().getApi().selectListBean(sql).compose(RxSchedulers.observableIO2Main(this)).subscribe(new ProgressObserver<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>(this) {
            @Override
            public void onSuccess(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> classList) {
                    // On an empty result only a toast is shown; the views keep whatever the
                    // previous load displayed.
                    if(classList.size()==0){
                        PubConst.showToast(u5173u6ce8u7684u4ebau8be6u60c5Activity.this,"抱歉！没有数据");
                    }else {
                        ShowData(classList);

                    }
                }


            @Override
            public void onFailure(Throwable e, String errorMsg) {
                PubConst.showToast(u5173u6ce8u7684u4ebau8be6u60c5Activity.this,errorMsg);
            }
        });
    }

    /**
     * Looks up the 权限 of the record author's 工号. Single quotes are doubled so the value stays
     * inside the SQL string literal. have权限 becomes true when the user's 权限 is at least the
     * author's, e.g. 3 ≥ 2; a failed request is ignored and leaves the flag unchanged.
     */
    private void get权限() {
        String sql="select 权限 from HcbBase..用户 where 工号 = '"+String.valueOf(bean.get工号()).replace("'", "''")+"'";
        RxHttp.getInstance().getApi().selectString(sql).compose(RxSchedulers.observableIO2Main(this)).subscribe(new BaseObserver<Object>() {

            @Override
            public void onSuccess(Object data) {
                // The response is expected to be a single numeric value.
                float 权限 = Float.parseFloat(data.toString());
                if(user.get权限()>=权限) {
                    System.out.println("有权限");
                    have权限 = true;
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    /**
     * Row 0 becomes the main record; any further rows are shown as its comments. A null or empty
     * list leaves the screen unchanged.
     */
    private void ShowData(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> classList) {
        if(classList==null){

        }else {
            if(classList.size()==0){

            }else {
                bean=classList.get(0);
                if(isFirstRead){
                    isFirstRead=false;
                    // Read bookkeeping: 阅读 is incremented, and the user's 姓名 is appended to the
                    // comma-terminated 阅读列表 if it is not already there.
                    bean.set阅读(bean.get阅读()+1);
                    String 阅读列表;
                    if(bean.get阅读列表()==null){
                        阅读列表="";
                    }else {
                        阅读列表=bean.get阅读列表();
                    }
                    // Prefixing a comma makes the check match whole names only: list "A,B,"
                    // becomes ",A,B,", which contains ",B," but does not match "AB" or a part of a
                    // longer name.
                    if(!(","+阅读列表).contains(","+user.get姓名()+",")) {
                        bean.set阅读列表(阅读列表 + user.get姓名() + ",");
                    }
                    // 接收日期 is filled once, the first time a listed receiver opens the record. 接收人
                    // is wrapped in commas on both sides, so "A,B" is searched as ",A,B," for an
                    // exact name.
                    if(bean.get接收日期()==null){
                        if((bean.get接收人()!=null)&&((","+bean.get接收人()+",").contains(","+user.get姓名()+","))){
                            bean.set接收日期(new Date());
                        }
                    }

                    // Saves the updated counters; its success handler calls LoadData, and that
                    // second ShowData only renders because isFirstRead is now false.
                    updateCommuData();
                }
                姓名.setText(bean.get姓名());
                姓名.setVisibility(View.VISIBLE);
                发布日期.setText(new SimpleDateFormat("yyyy-MM-dd").format(bean.get发布日期()));
                发布范围.setText("发布范围："+bean.get发布范围());
                内容.setText(bean.get内容());
                类别.setText("类别："+bean.get类别());
                标题.setText("标题："+bean.get标题());
                推送.setText("推送："+bean.get推送());
                价值.setText(bean.get价值()+"元");
                if(bean.get有效期()!=null){
                    有效期.setText("有效期："+new SimpleDateFormat("yyyy-MM-dd").format(bean.get有效期()));
                }else {
                    有效期.setText("有效期：");
                }
                接收人.setText(bean.get接收人());

                // The whole like/read/comment block is hidden only when there are no likes, no
                // reads and no reply rows.
                if((bean.get点赞列表()==null||bean.get点赞列表().equals(""))&&
                        (bean.get阅读列表()==null||bean.get阅读列表().equals(""))&&
                        classList.size()==1){
                    digCommentBody.setVisibility(View.GONE);
                }
                if (bean.get点赞列表() == null || bean.get点赞列表().equals("")) {
                    praise_like.setVisibility(View.GONE);
                    lin_dig2.setVisibility(View.GONE);
                } else {
                    praise_like.setVisibility(View.VISIBLE);
                    lin_dig2.setVisibility(View.VISIBLE);
                    praise_like.setDatas(bean.get点赞列表(), R.drawable.icon_praise);
                }
                if (bean.get阅读列表() == null || bean.get阅读列表().equals("")) {
                    praise_read.setVisibility(View.GONE);
                    lin_dig1.setVisibility(View.GONE);
                } else {
                    praise_read.setDatas(bean.get阅读列表(), R.drawable.read);
                    lin_dig1.setVisibility(View.VISIBLE);
                }
                // Re-queried on every load, so have权限 can turn true after a later load.
                get权限();
                // Drops the main record and copies the replies into a final list, which the
                // item-click listener below captures for this load.
                if(classList.size()>1){
                    classList.remove(0);
                    final List<u5185u90e8u6c9fu901au8bb0u5f55Bean> mCommentList = new ArrayList<>();
                    mCommentList.addAll(classList);
                    commentListView.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Remembers which comment was tapped; the send button replies to
                            // CurrentComment, so it must be set before sendIv is pressed.
                            CurrentComment=mCommentList.get(position);
                            editText.setHint("回复"+CurrentComment.get姓名());
                            updateEditTextBodyVisible(View.VISIBLE);
                        }
                    });
                    commentListView.setDatas(mCommentList,bean);
                    commentListView.setVisibility(View.VISIBLE);

                    // The input box views are looked up only when replies exist. On a record with
                    // no replies edittextbody and editText stay null, which is why onClick and
                    // onKeyDown check for null.
                    edittextbody = findViewById(R.id.editTextBodyLl);
                    editText =  findViewById(R.id.circleEt);
                    sendIv =  findViewById(R.id.sendIv);
                    sendIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String content = editText.getText().toString();
                            if (TextUtils.isEmpty(content)) {
                                Toast.makeText(u5173u6ce8u7684u4ebau8be6u60c5Activity.this,"评论内容不能为空...",Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // This local bean shadows the field; values taken from the main record
                            // are read through the outer class reference instead.
                            u5185u90e8u6c9fu901au8bb0u5f55Bean bean =new u5185u90e8u6c9fu901au8bb0u5f55Bean();
                            bean.set类别("评论");
                            // 从属 links the new row to the tapped comment, so the next LoadData
                            // query finds it as a descendant.
                            bean.set从属(CurrentComment.getID());
                            bean.set发布日期(new Date());
                            bean.set接收人(CurrentComment.get姓名());
                            bean.set接收人工号(CurrentComment.get工号());
                            bean.set推送(u5173u6ce8u7684u4ebau8be6u60c5Activity.this.bean.get推送());
                            bean.set标题(CurrentComment.get标题());
                            bean.set发布范围(u5173u6ce8u7684u4ebau8be6u60c5Activity.this.bean.get发布范围());
                            bean.set有效期(u5173u6ce8u7684u4ebau8be6u60c5Activity.this.bean.get有效期());
                            bean.set阅读(0);
                            bean.set点赞(0);
                            bean.set点赞列表("");
                            bean.set阅读列表("");
                            bean.set价值(0.0f);
                            bean.set登录从属工号(user.get从属工号());
                            bean.set部门(user.get部门());
                            bean.set工号(user.get工号());
                            bean.set姓名(user.get姓名());
                            bean.set内容(content);
                            insertCommurecord(bean);
                            updateEditTextBodyVisible(View.GONE);
                        }
                    });

                    // Registers the keyboard watcher once; later loads return early inside it.
                    setViewTreeObserver();
                }else {
                    commentListView.setVisibility(View.GONE);
                }
                // A new popup is created on every load and the snsBtn listener is replaced, so
                // only the latest popup is ever shown.
                snsPopupWindow = new SnsPopupWindow(this);
                snsBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snsPopupWindow.showPopupWindow(v);
                    }
                });
                snsPopupWindow.setItemClickListener(this);
            }
        }
    }
    private SnsPopupWindow snsPopupWindow;
    private ImageView snsBtn;
    private LinearLayout edittextbody;
    private EditText editText;
    private ImageView sendIv;
    /**
     * 显示或隐藏编辑框
     */
    public void updateEditTextBodyVisible(int visibility){
        // Callers must make sure edittextbody and editText are already set. INVISIBLE only changes
        // the view and leaves the keyboard as it is.
        edittextbody.setVisibility(visibility);
        if(View.VISIBLE==visibility){
            editText.requestFocus();
            //弹出键盘
            CommonUtils.showSoftInput(editText.getContext(), editText);
        }else if(View.GONE==visibility){
            //隐藏键盘
            CommonUtils.hideSoftInput(editText.getContext(), editText);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left:
                finish();
                break;
            // When expanding, the layout listener removes itself on its first call. The scroll is
            // then posted so that fullScroll runs after the newly visible panel has been measured
            // and can reach the real bottom.
            case R.id.img_more: {
                if(!ismore){
                    ismore=true;
                    more.setVisibility(View.VISIBLE);
                    img_more.setImageResource(R.drawable.icon_up);
                    scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
                        @Override
                        public void onGlobalLayout() {
                            scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            scrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.fullScroll(View.FOCUS_DOWN);
                                    if(editText!=null){
                                        editText.requestFocus();
                                    }
                                }});

                        }});
                }else {
                    ismore=false;
                    more.setVisibility(View.GONE);
                    img_more.setImageResource(R.drawable.icon_down);
                }

            }
            break;
            case R.id.more:
                // Tapping the panel or the content closes the reply box and keyboard.
                if (edittextbody != null) {
                    updateEditTextBodyVisible(View.GONE);
                }
                break;
            case R.id.内容:
                if (edittextbody != null) {
                    updateEditTextBodyVisible(View.GONE);
                }
                break;
            // To edit 价值, 接收人 must be non-empty and contain the user's 姓名. The server must then
            // confirm that it also contains the author's 从属. Both checks use plain substring
            // contains rather than the comma matching used in ShowData.
            case R.id.价值:
            {
                if (TextUtils.isEmpty(bean.get接收人())) {
                    PubConst.showToast(u5173u6ce8u7684u4ebau8be6u60c5Activity.this, "您暂无权限修改价值");
                    return;
                }
                if (bean.get接收人().contains(user.get姓名())) {
                    String sql="select 从属 from HcbBase..用户 where 工号 = '"+String.valueOf(bean.get工号()).replace("'", "''")+"'";
                    RxHttp.getInstance().getApi().selectString(sql).compose(RxSchedulers.observableIO2Main(this)).subscribe(new ProgressObserver<Object>(this) {

                        @Override
                        public void onSuccess(Object data) {
                            String 从属工号 = data.toString();
                            if (bean.get接收人().contains(从属工号)) {
                                final EditText valueEdit = new EditText(u5173u6ce8u7684u4ebau8be6u60c5Activity.this);
                                valueEdit.setHint("输入价值");
                                // The input only allows digit characters. The entered text goes
                                // through Float.parseFloat when confirmed, and a blank entry is
                                // rejected with a toast.
                                valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                                valueEdit.setText(bean.get价值().toString());
                                new MaterialDialog.Builder(u5173u6ce8u7684u4ebau8be6u60c5Activity.this)
                                        .title("修改价值")
                                        .customView(valueEdit, true)
                                        .positiveText("确定")
                                        .negativeText("取消")
                                        .negativeColor(getResources().getColor(R.color.default_textColor))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                if (valueEdit.getText().toString().trim().length() < 1) {
                                                    PubConst.showToast(u5173u6ce8u7684u4ebau8be6u60c5Activity.this, "没有输入价值");
                                                    return;
                                                } else {
                                                    bean.set价值(Float.parseFloat(valueEdit.getText().toString().trim()));
                                                    // Sets the flag before the save so the success
                                                    // handler shows its toast and refreshes the 价值
                                                    // label; updateCommuData sends the whole record, not
                                                    // just 价值.
                                                    isUpdateCost = true;
                                                    updateCommuData();
                                                }

                                            }

                                        })
                                        .show()
                                        .setCanceledOnTouchOutside(false);
                            } else {
                                PubConst.showToast(u5173u6ce8u7684u4ebau8be6u60c5Activity.this, "您暂无权限修改价值");
                                return;
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            PubConst.showToast(u5173u6ce8u7684u4ebau8be6u60c5Activity.this, errorMsg);
                        }
                    });
                } else {
                    PubConst.showToast(u5173u6ce8u7684u4ebau8be6u60c5Activity.this, "您暂无权限修改价值");
                    return;
                }
            }

            break;


        }
    }

    private void ClickLike() {
        // Authors cannot like their own record; authorship is decided by comparing 姓名.
        if(bean.get姓名().equals(user.get姓名())){
            PubConst.showToast(u5173u6ce8u7684u4ebau8be6u60c5Activity.this, "不能自己点赞自己");
            return;
        }
        String 点赞列表;
        if(bean.get点赞列表()==null){
            点赞列表="";
        }else {
            点赞列表=bean.get点赞列表();
        }
        // Duplicate detection is a substring test on 点赞列表, so a name contained inside an existing
        // name also counts as already liked.
        if(点赞列表.contains(user.get姓名())){
            PubConst.showToast(u5173u6ce8u7684u4ebau8be6u60c5Activity.this, "您已点过赞了");
            return;
        }
        // The views are updated before the server confirms. A failed save only shows a toast, and
        // the next successful load restores the server state.
        bean.set点赞(bean.get点赞()+1);
        bean.set点赞列表(点赞列表+user.get姓名()+",");
        if (bean.get点赞列表() == null || bean.get点赞列表().equals("")) {
            praise_like.setVisibility(View.GONE);
            lin_dig2.setVisibility(View.GONE);
        } else {
            praise_like.setVisibility(View.VISIBLE);
            praise_like.setDatas(bean.get点赞列表(), R.drawable.icon_praise);
            lin_dig2.setVisibility(View.VISIBLE);
        }
        isGood=true;
        updateCommuData();
        // Runs without waiting for the like to be saved.
        addScore();
    }

    private void showCommentDialog() {
        // The first spinner entry is the record's own 标题, which is preselected, followed by four
        // fixed categories.
        String[] titles=new String[]{bean.get标题() , "新发现","新设备","新方法", "新否定"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, titles);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //自定义布局文件
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.alert_dialog_comment, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        commentTitle = view.findViewById(R.id.commentTitle);
        commentTitle.setAdapter(adapter);
        // For four hard-coded 姓名 values the spinner is disabled, so those users always submit with
        // the record's own 标题.
        if(user.get姓名().equals("王五")||user.get姓名().equals("赵六")||user.get姓名().equals("钱七")||user.get姓名().equals("孙八")){
            commentTitle.setEnabled(false);
        }else {
            commentTitle.setEnabled(true);
        }
        final EditText comment= view.findViewById(R.id.comment);
        TextView dialog_yes = view.findViewById(R.id.dialog_yes);
        TextView dialog_no = view.findViewById(R.id.dialog_no);
        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (comment.getText().toString().trim().length()<1){
                    PubConst.showToast(u5173u6ce8u7684u4ebau8be6u60c5Activity.this, "没有输入内容");
                }else {
                    u5185u90e8u6c9fu901au8bb0u5f55Bean bean2 =new u5185u90e8u6c9fu901au8bb0u5f55Bean();
                    bean2.set类别("评论");
                    bean2.set从属(bean.getID());
                    bean2.set发布日期(new Date());
                    // When the user wrote the record, the comment goes to the record's receivers
                    // and keeps its 推送. Otherwise it is addressed to the author, with 推送 set to
                    // "否".
                    if(user.get姓名().equals( bean.get姓名())){
                        bean2.set接收人( bean.get接收人());
                        bean2.set接收人工号(bean.get接收人工号());
                        bean2.set推送( bean.get推送());
                    }else {
                        bean2.set接收人( bean.get姓名());
                        bean2.set接收人工号(bean.get工号());
                        bean2.set推送("否");
                    }
                    bean2.set标题(commentTitle.getSelectedItem().toString());
                    bean2.set发布范围( bean.get发布范围());
                    bean2.set有效期( bean.get有效期());
                    bean2.set阅读(0);
                    bean2.set点赞(0);
                    bean2.set点赞列表("");
                    bean2.set阅读列表("");
                    bean2.set价值(0.0f);
                    bean2.set登录从属工号(user.get从属工号());
                    bean2.set部门(user.get部门());
                    bean2.set工号(user.get工号());
                    bean2.set姓名(user.get姓名());
                    bean2.set内容(comment.getText().toString().trim());
                    insertCommurecord(bean2);
                    // The dialog closes only after a non-blank comment has been handed to
                    // insertCommurecord; blank input keeps it open.
                    dialog.cancel();
                }

            }
        });
        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /*保存评论*/
    private void insertCommurecord(u5185u90e8u6c9fu901au8bb0u5f55Bean copybean) {
        // First step of a two-request chain. The row returned by the server is passed on to
        // insertAlarm, and a failure here stops the chain before any alarm is created.
        RxHttp.getInstance().getApi().insertCommurecord(copybean).compose(RxSchedulers.observableIO2Main(this)).subscribe(new ProgressObserver<u5185u90e8u6c9fu901au8bb0u5f55Bean>(this) {
            @Override
            public void onSuccess(u5185u90e8u6c9fu901au8bb0u5f55Bean resultBean) {
                insertAlarm(resultBean);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                PubConst.showToast(u5173u6ce8u7684u4ebau8be6u60c5Activity.this, errorMsg);
            }
        });
    }
    private void insertAlarm(u5185u90e8u6c9fu901au8bb0u5f55Bean copybean) {
        RxHttp.getInstance().getApi().insertAlarm(copybean).compose(RxSchedulers.observableIO2Main(this)).subscribe(new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String resultBean) {
                // Only after both the record and its alarm are stored does the screen confirm
                // success and reload.
                PubConst.showToast(u5173u6ce8u7684u4ebau8be6u60c5Activity.this, "评论成功");
                LoadData();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                PubConst.showToast(u5173u6ce8u7684u4ebau8be6u60c5Activity.this, errorMsg);
            }
        });
    }
/*修改内部沟通记录*/
    private void updateCommuData() {
        // Sends the whole shared bean, so every local change made so far (read counters, likes,
        // 价值) is written together.
        RxHttp.getInstance().getApi().updateCommurecord(bean).compose(RxSchedulers.observableIO2Main(this)).subscribe(new ProgressObserver<Integer>(this) {

            @Override
            public void onSuccess(Integer data) {
                if(isGood){
                    PubConst.showToast(u5173u6ce8u7684u4ebau8be6u60c5Activity.this, "点赞成功");
                    isGood=false;
                }
                if(isUpdateCost){
                    PubConst.showToast(u5173u6ce8u7684u4ebau8be6u60c5Activity.this, "修改价值成功");
                    价值.setText(bean.get价值()+"元");
                    isUpdateCost=false;
                }
                // Each successful save reloads, and ShowData then refreshes the lists and
                // comments.
                LoadData();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                PubConst.showToast(u5173u6ce8u7684u4ebau8be6u60c5Activity.this, errorMsg);
            }
        });
    }


    /**
     * Null until a comment row is tapped; set in the comment list's item listener.
     */
    u5185u90e8u6c9fu901au8bb0u5f55Bean CurrentComment;
    @Override
    public void onItemClick(ActionItem actionItem, int position) {
        // Position 0 of the SnsPopupWindow is like and position 1 is comment; other positions do
        // nothing.
        switch (position){
            case 0:
                ClickLike();
                break;
            case 1:
                showCommentPop();
                break;
            default:
                break;
        }
    }

    /**
     * Creates an appraisal entry for the liked record's author, but only when 类别 is "工作日志" (考核金额
     * 20, 考核分 0) or "合理化建议" (考核分 2, 考核金额 0). Any other 类别 returns without a request.
     */
    private void addScore(){
        u8003u6838u8bb0u5f55Bean bean2=null;
        if(bean.get类别().equals("工作日志")){
             bean2 =new u8003u6838u8bb0u5f55Bean();
            bean2.set部门(bean.get部门());
            bean2.set姓名(bean.get姓名());
            bean2.set员工编号(bean.get工号());
            bean2.set发生日期(new Date());
            bean2.set信息来源("主任检查");
            bean2.set事件内容(new SimpleDateFormat("yyyy-MM-dd").format(bean.get发布日期())+"的工作日志有价值！");
            bean2.set处理依据("《工作日志》评优");
            bean2.set考核分(0f);
            bean2.set考核金额(20f);
            bean2.set考核人(user.get姓名());
            bean2.set输入日期(new Date());
            bean2.set审核人(user.get姓名());
            bean2.set审核日期(new Date());
            bean2.set类别("综合评比");
            bean2.set状态("同意");
            bean2.set复核人(user.get姓名());
            bean2.set复核日期(new Date());
            bean2.set是否点赞(true);
        }else if(bean.get类别().equals("合理化建议")){
             bean2 =new u8003u6838u8bb0u5f55Bean();
            bean2.set部门(bean.get部门());
            bean2.set姓名(bean.get姓名());
            bean2.set员工编号(bean.get工号());
            bean2.set发生日期(new Date());
            bean2.set信息来源("主任检查");
            bean2.set事件内容(new SimpleDateFormat("yyyy-MM-dd").format(bean.get发布日期())+"的合理化建议有价值！");
            bean2.set处理依据("合理化建议被采纳");
            bean2.set考核分(2f);
            bean2.set考核金额(0f);
            bean2.set考核人(user.get姓名());
            bean2.set输入日期(new Date());
            bean2.set审核人(user.get姓名());
            bean2.set审核日期(new Date());
            bean2.set类别("创新思维");
            bean2.set状态("同意");
            bean2.set复核人(user.get姓名());
            bean2.set复核日期(new Date());
            bean2.set是否点赞(true);
        }

        if(bean2==null){
            return;
        }
        // The result and any error are both ignored, so the user gets no feedback from this
        // request.
        RxHttp.getInstance().getApi().insertAppraisalRecord(bean2).compose(RxSchedulers.observableIO2Main(this)).subscribe(new ProgressObserver<Integer>(this) {

            @Override
            public void onSuccess(Integer data) {

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    CommentPop mCommentPop;

    /**
     * The pop is built once and cached. have权限 and 标题 are the values at first opening, so a have权限
     * that turns true later does not reach an already built pop.
     */
    private void showCommentPop(){
        if(mCommentPop==null){
            mCommentPop = new CommentPop(this,have权限,bean.get标题());
        }
        mCommentPop.setOutSideDismiss(false) ;
        mCommentPop.setBlurBackgroundEnable(true);
        mCommentPop.setCommentListener(this);
        mCommentPop.showPopupWindow();
    }

    /**
     * Callback from CommentPop. It builds the reply the same way as showCommentDialog, but type
     * and title come from the pop and the text is trimmed before it is stored.
     */
    @Override
    public void Comment(String mtype, String 标题, String mcontent) {
        System.out.println("type"+mtype+"title"+标题+"content"+mcontent);
        if (mcontent.trim().length()<1){
            PubConst.showToast(u5173u6ce8u7684u4ebau8be6u60c5Activity.this, "没有输入内容");
        }else {
            u5185u90e8u6c9fu901au8bb0u5f55Bean bean2 =new u5185u90e8u6c9fu901au8bb0u5f55Bean();
            bean2.set类别(mtype);
            bean2.set从属(bean.getID());
            bean2.set发布日期(new Date());
            if(user.get姓名().equals( bean.get姓名())){
                bean2.set接收人( bean.get接收人());
                bean2.set接收人工号(bean.get接收人工号());
                bean2.set推送( bean.get推送());
            }else {
                bean2.set接收人( bean.get姓名());
                bean2.set接收人工号(bean.get工号());
                bean2.set推送("否");
            }
            bean2.set标题(标题);
            bean2.set发布范围( bean.get发布范围());
            bean2.set有效期( bean.get有效期());
            bean2.set阅读(0);
            bean2.set点赞(0);
            bean2.set点赞列表("");
            bean2.set阅读列表("");
            bean2.set价值(0.0f);
            bean2.set部门(user.get部门());
            bean2.set工号(user.get工号());
            bean2.set姓名(user.get姓名());
            bean2.set登录从属工号(user.get从属工号());
            bean2.set内容(mcontent.trim());
            insertCommurecord(bean2);

        }
    }


    /**
     * Reads the platform status_bar_height dimension, in pixels; returns 0 if the resource is not
     * found.
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Title spinner inside showCommentDialog; set each time that dialog is built.
     */
    private Spinner commentTitle;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first press of back while the reply box is visible only closes the box and keyboard
        // and is consumed. Repeats from a held key, or a press with no box shown, go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 &&
                edittextbody!=null&&View.VISIBLE==edittextbody.getVisibility()) {
            updateEditTextBodyVisible(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private LinearLayout bodyLayout;
    /**
     * Last keyboard height seen, in pixels; used to skip layout passes where it has not changed.
     */
    private int currentKeyboardH;
    private int screenHeight;
    private int editTextBodyHeight;
    private void setViewTreeObserver() {
        if (bodyLayout != null) {//已注册过，重新加载数据时不再重复注册
            return;
        }
        bodyLayout = findViewById(R.id.bodyLayout);
        final ViewTreeObserver bodyLayoutVTO = bodyLayout.getViewTreeObserver();
        bodyLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // The visible frame shrinks when the soft keyboard opens, and the difference from
                // the root view height gives the keyboard height.
                bodyLayout.getWindowVisibleDisplayFrame(r);
                int statusBarH =  getStatusBarHeight();//状态栏高度
                int screenH = bodyLayout.getRootView().getHeight();
                if(r.top != statusBarH ){
                    //沉浸式状态栏时r.top＝0，通过getStatusBarHeight获取状态栏高度
                    r.top = statusBarH;
                }
                // Example: screen 2000, top 80 and bottom 1200 give 2000 - 1120 = 880, so the
                // keyboard is open. A bottom of 1950 gives 130.
                int keyboardH = screenH - (r.bottom - r.top);
                if(keyboardH == currentKeyboardH){//有变化时才处理
                    return;
                }

                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                // edittextbody is set in ShowData before this listener is registered, so it is not
                // null here.
                editTextBodyHeight = edittextbody.getHeight();

                // Heights under 150 pixels, such as the 130 above, count as closed, and the reply
                // box is hidden with it.
                if(keyboardH<150){//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE);
                    return;
                }
            }
        });
    }
}
