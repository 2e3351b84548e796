/*
 * Shows one internal communication record (a u5185u90e8u6c9fu901au8bb0u5f55Bean passed in the
 * launching Intent under "bean") with its thread of replies. LoadData fetches the record and every
 * record chained under it through 从属, and ShowData treats the first row as the main record and the
 * rest as comments. On the first load it also adds a read and a receive date for the logged-in
 * user and posts the change. Comments can be added from a dialog, from the CommentPop, or by
 * replying inline to a listed comment. Each insert then sends an alarm and reloads the thread. The
 * edit screen can only be opened for records published today, and its title and content are passed
 * back to the caller when this screen closes.
 */
package com.brirezo.hcbmobile.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.brirezo.hcbmobile.Bean.ActionItem;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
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
 * Handles its own clicks, the SnsPopupWindow menu items and the CommentPop submit callback, so
 * those three paths meet in onClick, onItemClick and Comment.
 */
public class u6211u7684u53d1u5e03u8be6u60c5Activity extends AppCompatActivity implements View.OnClickListener, SnsPopupWindow.OnItemClickListener, CommentListener {

    private TextView top_center;
    private ImageView top_left;
    private TextView top_right;
    private ImageView snsBtn;
    CommentListView commentListView;
    CommentPop mCommentPop;
    private ImageView img_more;
    PraiseListView praise_like;
    PraiseListView praise_read;
    private TextView 姓名;
    private TextView 发布日期;
    private TextView 标题;
    private TextView 内容;
    private TextView 发布范围;
    private TextView 价值;
    private TextView 有效期;
    private TextView 接收人;
    private TextView 类别;
    private TextView 阅读;
    private TextView 阅读列表;
    private TextView 点赞列表;
    private TextView 点赞;
    private TextView 点赞botton;
    private TextView 评论botton;
    private TextView 推送;
    private SharedPreUtil sharedPreUtil;
    /**
     * Parsed from the "usermodel" preference in initView and stays null when that preference is
     * empty, yet ShowData, the comment builders and get权限 all dereference it.
     */
    private u7528u6237Bean user;
    private Gson gson = new Gson();
    private LinearLayout digCommentBody;
    /**
     * Starts as the Intent extra and is replaced by row 0 on every successful load, so later edits
     * and updates act on the server's copy.
     */
    private u5185u90e8u6c9fu901au8bb0u5f55Bean bean;
    private boolean isGood = false;
    /**
     * Tracks whether the extra "more" section is expanded, toggled by img_more.
     */
    boolean ismore=false;
    View lin_dig2;
    View lin_dig1;
    /**
     * Becomes true once get权限 finds the user's 权限 at or above the publisher's, and is read only
     * when the CommentPop is first built.
     */
    boolean have权限;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongzhixiaoxixiangqingback2);
        initView();
        LoadData();
    }

    View more;
    private void initView() {
        sharedPreUtil = new SharedPreUtil(this);
        // The "" default makes a missing preference yield an empty string, which the isEmpty check
        // below treats as no user.
        String model = (String) sharedPreUtil.getParam("usermodel", "");
        if (!model.isEmpty()) {
            user = gson.fromJson(model, u7528u6237Bean.class);

        }
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);

        推送 = findViewById(R.id.推送);

        top_right = findViewById(R.id.top_right);
        top_right.setText("修改");
        top_right.setOnClickListener(this);

        digCommentBody = findViewById(R.id.digCommentBody);
        praise_like = findViewById(R.id.praise_like);
        praise_read = findViewById(R.id.praise_read);
        commentListView = findViewById(R.id.commentList);
        lin_dig2 = findViewById(R.id.lin_dig2);
        lin_dig1 = findViewById(R.id.lin_dig1);
        scrollView = findViewById(R.id.scrollView);
        img_more = findViewById(R.id.img_more);
        top_center = findViewById(R.id.top_center);
        more=findViewById(R.id.more);
        snsBtn = findViewById(R.id.snsBtn);
        top_center.setText("我的发布详情");

        类别 = findViewById(R.id.类别);
        姓名 = findViewById(R.id.姓名);
        发布日期 = findViewById(R.id.发布日期);
        标题 = findViewById(R.id.标题);
        内容 = findViewById(R.id.内容);
        发布范围 = findViewById(R.id.范围);
        有效期 = findViewById(R.id.有效期);
        价值 = findViewById(R.id.价值);
        接收人 = findViewById(R.id.接收人);

        点赞botton = findViewById(R.id.点赞botton);
        评论botton = findViewById(R.id.评论botton);
        点赞botton.setOnClickListener(this);
        评论botton.setOnClickListener(this);
        img_more.setOnClickListener(this);
        more.setOnClickListener(this);
        内容.setOnClickListener(this);

    }

    private void LoadData() {
        // The Intent must carry the record as a Serializable under "bean", and only its ID is used
        // before the server copy replaces it.
        bean = (u5185u90e8u6c9fu901au8bb0u5f55Bean) getIntent().getExtras().getSerializable("bean");

        // Recursive query: the anchor selects the record with this ID, then each pass adds rows
        // whose 从属 matches an ID already found, so replies to replies are included.
        String sql = "with f as (select * from HcbPerson..内部沟通记录 where ID=" + bean.getID() + "" +
                "union all select a.* from HcbPerson..内部沟通记录 as a inner join f as b on a.从属=b.ID)select * from f";
        RxHttp.getInstance().getApi().selectListBean(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>(this) {
                    @Override
                    public void onSuccess(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> records) {
                        // An empty result leaves every view as initView set it up and only shows a
                        // toast.
                        if (records.size() == 0) {
                            PubConst.showToast(u6211u7684u53d1u5e03u8be6u60c5Activity.this, "抱歉！没有数据");
                        } else {

                            ShowData(records);


                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u6211u7684u53d1u5e03u8be6u60c5Activity.this, errorMsg);

                    }


                });
    }

    private void get权限() {
        // Single quotes in the 工号 are doubled so the value stays inside the SQL string literal.
        String sql = "select 权限 from HcbBase..用户 where 工号 = '" + String.valueOf(bean.get工号()).replace("'", "''") + "'";
        RxHttp.getInstance().getApi().selectString(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // The returned 权限 is parsed as a float and compared with the user's own,
                        // for example 3.0 against a user value of 5 sets have权限, and a non-numeric
                        // result throws here.
                        float 权限=Float.parseFloat(result.toString());
                        if (user.get权限()>=权限){
                            System.out.println("有权限");
                            have权限=true;
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    private LinearLayout bodyLayout;
    /**
     * Keeps the read count and receive date from being changed again when LoadData reruns after
     * each comment is inserted.
     */
    boolean isFirstRead=true;

    private void ShowData(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> records) {
        if (null == records || records.size() == 0) return;
        bean = records.get(0);
        if (isFirstRead){
            isFirstRead=false;
            // Counts one read per screen opening, so a stored 阅读 of 3 becomes 4 even if this user
            // has read it before.
            bean.set阅读(bean.get阅读() + 1);
            String 阅读列表;
            if (bean.get阅读列表()==null){
                阅读列表="";
            }else {
                阅读列表=bean.get阅读列表();
            }
            // The list is stored as "name," entries. With a list of "A,B," the check searches
            // ",A,B," for ",B,", which matches whole names only, and appending keeps the trailing
            // comma format.
            if (!("," + 阅读列表).contains("," + user.get姓名() + ",")) {
                bean.set阅读列表(阅读列表 + user.get姓名() + ",");
            }
            // A receive date is set only once and only when the user's name is one entry of the
            // comma-separated 接收人 list.
            if (bean.get接收日期()==null){
                //点击就表示接收
                if (bean.get接收人()!=null&&(","+bean.get接收人()+",").contains(","+user.get姓名()+",")){
                    bean.set接收日期(new Date());
                }
            }

            // Sends the bumped bean to the server asynchronously while the views below are filled
            // from the same object.
            updateCommuData();
        }

        姓名.setText(bean.get姓名());
        if (bean.get发布日期() != null) {
            发布日期.setText(new SimpleDateFormat("yyyy-MM-dd").format(bean.get发布日期()));
        }
        发布范围.setText("发布范围：" +bean.get发布范围());
        内容.setText(bean.get内容());
        类别.setText("类别：" +bean.get类别());
        标题.setText("标题：" +bean.get标题());
        推送.setText("推送：" +bean.get推送());
        价值.setText(bean.get价值() + "元");
        if (bean.get有效期()!=null){
            有效期.setText("有效期："+ new SimpleDateFormat("yyyy-MM-dd").format(bean.get有效期()));
        }else {
            有效期.setText("有效期："  );
        }

        接收人.setText(bean.get接收人());

        // The whole like/read/comment area is hidden only when there are no likes, no reads and no
        // comment rows at all.
        if (bean.get点赞列表() == null || bean.get点赞列表().equals("")){
            if (bean.get阅读列表() == null || bean.get阅读列表().equals("")) {
                if (records.size() == 1) {
                    digCommentBody.setVisibility(View.GONE);
                }
            }
        }

        if (bean.get点赞列表() == null || bean.get点赞列表().equals("")) {
            praise_like.setVisibility(View.GONE);
            lin_dig2.setVisibility(View.GONE);
        } else {
            praise_like.setVisibility(View.VISIBLE);
            praise_like.setDatas(bean.get点赞列表(), R.drawable.icon_praise);
            lin_dig2.setVisibility(View.VISIBLE);
        }

        if (bean.get阅读列表() == null || bean.get阅读列表().equals("")) {
            praise_read.setVisibility(View.GONE);
            lin_dig1.setVisibility(View.GONE);
        } else {
            praise_read.setVisibility(View.VISIBLE);
            praise_read.setDatas(bean.get阅读列表(), R.drawable.read);
            lin_dig1.setVisibility(View.VISIBLE);
        }
        // Rechecked on every load, so have权限 can only change from false to true.
        get权限();
        if (records.size() > 1) {

            // Drops the main record so the remaining rows are the comments. They are copied into a
            // final list that the item click listener can index by position.
            records.remove(0);
            final List<u5185u90e8u6c9fu901au8bb0u5f55Bean> mCommentList = new ArrayList<>();
            mCommentList.addAll(records);
            commentListView.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Remembers which comment is being answered. The send button below relies on
                    // this, and the edit box only becomes visible through this click.
                    CurrentComment = mCommentList.get(position);
                    editText.setHint("回复" + CurrentComment.get姓名());
                    updateEditTextBodyVisible(View.VISIBLE);
                }
            });

            commentListView.setDatas(mCommentList, bean);
            commentListView.setVisibility(View.VISIBLE);

            // These views are only looked up when comments exist, which is why onClick and
            // onKeyDown check edittextbody for null.
            edittextbody = findViewById(R.id.editTextBodyLl);

            editText = findViewById(R.id.circleEt);
            sendIv = findViewById(R.id.sendIv);

            //发表评论
            sendIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = editText.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(
                                u6211u7684u53d1u5e03u8be6u60c5Activity.this, "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                        return;
                    }


                    // A reply is addressed to the selected comment: 从属 is that comment's ID and
                    // the receiver is its author, while 推送, scope and expiry are copied from the
                    // main record.
                    u5185u90e8u6c9fu901au8bb0u5f55Bean comment = new u5185u90e8u6c9fu901au8bb0u5f55Bean();
                    comment.set类别("评论");
                    comment.set从属(CurrentComment.getID());
                    comment.set发布日期(new Date());
                    comment.set接收人(CurrentComment.get姓名());
                    comment.set接收人工号(CurrentComment.get工号());
                    comment.set推送(bean.get推送());
                    comment.set标题(CurrentComment.get标题());
                    comment.set发布范围(bean.get发布范围());
                    comment.set有效期(bean.get有效期());
                    comment.set阅读(0);

                    comment.set点赞(0);
                    comment.set点赞列表("");
                    comment.set阅读列表("");
                    comment.set价值(0f);
                    comment.set登录从属工号(user.get从属工号());
                    comment.set部门(user.get部门());
                    comment.set工号(user.get工号());

                    comment.set姓名(user.get姓名());
                    comment.set内容(content);

                    insertCommurecord(comment);

                    // Hides the box and keyboard right away, before the insert returns, and the
                    // typed text stays in the field.
                    updateEditTextBodyVisible(View.GONE);

                }
            });

            //软键盘考虑ScrollView
            setViewTreeObserver();
        } else {
            commentListView.setVisibility(View.GONE);
        }
        // Created anew on every load, and the listener is set again each time on the new instance.
        snsPopupWindow = new SnsPopupWindow(this);

        snsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snsPopupWindow.showPopupWindow(v);
            }
        });
        snsPopupWindow.setItemClickListener(this);
    }

    private SnsPopupWindow snsPopupWindow;

    //评论内容
    u5185u90e8u6c9fu901au8bb0u5f55Bean CurrentComment;
    //编辑框布局
    private LinearLayout edittextbody;
    //编辑框
    private EditText editText;
    //发送按钮
    private ImageView sendIv;
    //评论框弹窗
    public void updateEditTextBodyVisible(int visibility) {
        // VISIBLE also focuses the field and opens the keyboard. GONE closes the keyboard, and any
        // other value only changes visibility.
        edittextbody.setVisibility(visibility);
        if (View.VISIBLE == visibility) {
            editText.requestFocus();
            CommonUtils.showSoftInput(editText.getContext(), editText);
        } else if (View.GONE == visibility) {
            CommonUtils.hideSoftInput(editText.getContext(), editText);
        }

    }

    private ScrollView scrollView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.top_left:
                // Returns the possibly edited title and content to the caller, the same way
                // onBackPressed does.
                Intent intent = new Intent();
                intent.putExtra("标题result", bean.get标题());
                intent.putExtra("内容result", bean.get内容());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.点赞botton:



                PubConst.showToast(this, "不能自己点赞自己");
                break;
            case R.id.评论botton:
                showCommentDialog();

                break;

            case R.id.top_right:
                // Editing is allowed only when the publish date falls on the device's current day,
                // and a missing date blocks it.
                if (bean.get发布日期() == null || !DateUtils.isToday(bean.get发布日期().getTime())){
                    PubConst.showToast(u6211u7684u53d1u5e03u8be6u60c5Activity.this, "只能修改当天发布的记录");
                    return;
                }
                Intent intent1 = new Intent(this, u6211u7684u53d1u5e03u4feeu6539Activity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                intent1.putExtras(bundle);
                // Request code 1 is what onActivityResult matches to take the edited title and
                // content.
                startActivityForResult(intent1, 1);
                break;
            case R.id.img_more:
                if (!ismore){
                    ismore=true;
                    more.setVisibility(View.VISIBLE);
                    img_more.setImageResource(R.drawable.icon_up);
                    // The listener removes itself after the first layout that includes the
                    // expanded section, and then posts the scroll so it runs once that section has
                    // been measured.
                    scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            scrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                    if (null != editText) {
                                        editText.requestFocus();
                                    }
                                }
                            });
                        }
                    });
                }else {
                    ismore=false;
                    more.setVisibility(View.GONE);
                    img_more.setImageResource(R.drawable.icon_down);
                }
                break;
            // Tapping the content or the expanded section closes the reply box if it was ever
            // created.
            case R.id.内容:
            case R.id.more:
                if (edittextbody!=null){
                    updateEditTextBodyVisible(View.GONE);
                }

                break;

            default:
                break;
        }
    }

    private void showCommentDialog() {

        // The first option is the main record's title. A Spinner selects its first item by
        // default, so a disabled spinner keeps that title.
        String[] titles = new String[]{bean.get标题(), "新发现", "新设备", "新方法", "新否定"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, titles);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View diaView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_comment, null);
        builder.setView(diaView);
        final AlertDialog dialog = builder.create();
        commentTitle = diaView.findViewById(R.id.commentTitle);
        commentTitle.setAdapter(adapter);
        // For these four fixed names the title cannot be changed, so their comments always carry
        // the main record's title.
        if (user.get姓名().equals("用户甲")||user.get姓名().equals("用户乙")||user.get姓名().equals("用户丙")||user.get姓名().equals("用户丁")){
            commentTitle.setEnabled(false);
        }else {
            commentTitle.setEnabled(true);
        }
        final EditText commentEdit = diaView.findViewById(R.id.comment);
        TextView dialog_yes = diaView.findViewById(R.id.dialog_yes);
        TextView dialog_no = diaView.findViewById(R.id.dialog_no);


        dialog_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Input that is empty after trimming is rejected and the dialog stays open.
                if (commentEdit.getText().toString().trim().length() < 1) {
                    PubConst.showToast(u6211u7684u53d1u5e03u8be6u60c5Activity.this, "没有输入内容");
                    return;
                }

                u5185u90e8u6c9fu901au8bb0u5f55Bean comment = new u5185u90e8u6c9fu901au8bb0u5f55Bean();
                comment.set类别("评论");
                // A comment from this dialog hangs directly under the main record and goes to the
                // main record's receivers.
                comment.set从属(bean.getID());
                comment.set发布日期(new Date());
                comment.set接收人(bean.get接收人());
                comment.set推送(bean.get推送());
                comment.set接收人工号(bean.get接收人工号());
                comment.set标题(commentTitle.getSelectedItem().toString());
                comment.set发布范围(bean.get发布范围());
                comment.set有效期(bean.get有效期());
                comment.set阅读(0);
                comment.set点赞(0);
                comment.set点赞列表("");
                comment.set阅读列表("");
                comment.set价值(0f);
                comment.set登录从属工号(user.get从属工号());
                comment.set部门(user.get部门());
                comment.set工号(user.get工号());
                comment.set姓名(user.get姓名());
                comment.set内容(commentEdit.getText().toString().trim());

                insertCommurecord(comment);
                dialog.cancel();

            }
        });

        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
        // Applied after show, so the dialog can only be closed with its own buttons or the back
        // key.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * After a successful insert, the returned record is sent as an alarm and the thread is
     * reloaded at the same time. The reload does not wait for the alarm call.
     */
    private void insertCommurecord(final u5185u90e8u6c9fu901au8bb0u5f55Bean comment) {
        RxHttp.getInstance().getApi().insertCommurecord(comment)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<u5185u90e8u6c9fu901au8bb0u5f55Bean>(this) {
                    @Override
                    public void onSuccess(u5185u90e8u6c9fu901au8bb0u5f55Bean result) {
                        // Uses the server's returned record rather than the locally built one, so
                        // any server-assigned ID is included.
                        insertAlarm(result);
                        LoadData();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u6211u7684u53d1u5e03u8be6u60c5Activity.this, errorMsg);
                    }
                });
    }
    private void insertAlarm(final u5185u90e8u6c9fu901au8bb0u5f55Bean comment) {
        RxHttp.getInstance().getApi().insertAlarm(comment)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<String>(this) {
                    @Override
                    public void onSuccess(String result) {
                        PubConst.showToast(u6211u7684u53d1u5e03u8be6u60c5Activity.this, "评论成功");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u6211u7684u53d1u5e03u8be6u60c5Activity.this, errorMsg);
                    }
                });
    }

    // 上传数据
    private void updateCommuData() {
        RxHttp.getInstance().getApi().updateCommurecord(bean)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<Integer>(this) {
                    @Override
                    public void onSuccess(Integer result) {
                        // The success toast depends on isGood, which is reset afterwards so it
                        // shows at most once per flag set.
                        if (isGood) {
                            PubConst.showToast(u6211u7684u53d1u5e03u8be6u60c5Activity.this, "点赞成功");
                            isGood = false;
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u6211u7684u53d1u5e03u8be6u60c5Activity.this, errorMsg);
                    }
                });
    }

    private Spinner commentTitle;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK the edit screen is expected to return data holding both extras. The new
        // values update the views and the bean, which is what this screen later hands back.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String 标题result = data.getStringExtra("标题result");
            String 内容result = data.getStringExtra("内容result");

            标题.setText(标题result);
            内容.setText(内容result);
            bean.set标题(标题result);
            bean.set内容(内容result);
            //接收页面回传数据
        }

    }


    @Override
    public void onBackPressed() {
        // Hands the current title and content back to whoever opened this screen, including
        // changes made on the edit screen.
        Intent intent = new Intent();
        intent.putExtra("标题result", bean.get标题());
        intent.putExtra("内容result", bean.get内容());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showCommentPop() {
        // Built once and reused, so the have权限 value and title captured on the first call stay
        // fixed even if a later load changes them.
        if (mCommentPop == null) {
            mCommentPop = new CommentPop(this,have权限,bean.get标题());
        }
        mCommentPop.setOutSideDismiss(false);
        mCommentPop.setBlurBackgroundEnable(true);
        mCommentPop.setCommentListener(this);
        //显示PopupWindow
        mCommentPop.showPopupWindow();
    }


    @Override
    public void onItemClick(ActionItem actionitem, int position) {
        // Position 0 is the like item, which is refused because this is the user's own record.
        // Position 1 opens the comment popup.
        switch (position) {
            case 0:
                PubConst.showToast(this, "不能自己点赞自己");
                break;
            case 1:
                showCommentPop();
                break;
            default:
                break;
        }
    }
    // 获取状态栏高度
    private int getStatusBarHeight() {
        // Stays 0 when the platform dimension cannot be found, and then the whole root height is
        // counted against the visible frame.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open reply box and consumes the key. Otherwise the default handling
        // runs, which reaches onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {

            if (edittextbody != null && edittextbody.getVisibility() == View.VISIBLE) {
                updateEditTextBodyVisible(View.GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    private int screenHeight = 0;//屏幕高度
    private int editTextBodyHeight = 0;//弹框的高度
    private int currentKeyboardH = 0;//当前键盘高度


    private void setViewTreeObserver() {
        // ShowData runs again after each comment is inserted, and this guard keeps a second
        // listener from being added.
        if (bodyLayout != null) {//已注册过，重新加载数据时不再重复注册
            return;
        }
        bodyLayout = findViewById(R.id.bodyLayout);

        ViewTreeObserver bodyLayoutVTO = bodyLayout.getViewTreeObserver();
        bodyLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                //获取当前界面可视部分
                bodyLayout.getWindowVisibleDisplayFrame(r);
                int statusBarH = getStatusBarHeight();//状态栏高度
                //获取屏幕的高度
                int screenH = bodyLayout.getRootView().getHeight();
                // Measuring from the status bar bottom keeps the keyboard estimate independent of
                // where the window frame reports its top.
                if (r.top != statusBarH) {
                    //以状态栏高度作为可视区域顶部
                    r.top = statusBarH;
                }
                // For example, a 2000 px root with a visible frame ending at 1200 gives 2000 -
                // (1200 - 80) = 880. A frame ending at 2000 gives 80, which is treated as no
                // keyboard.
                int keyboardH = screenH - (r.bottom - r.top);
                // Layout passes that do not change the keyboard height are ignored, so the box is
                // not hidden repeatedly.
                if (keyboardH == currentKeyboardH) {//有变化时才处理
                    return;
                }

                currentKeyboardH = keyboardH;

                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = edittextbody.getHeight();

                // Anything under 150 px counts as a closed keyboard, and the reply box is hidden
                // with it when the user dismisses the keyboard.
                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE);
                    return;
                }


            }
        });


    }

    @Override
    public void Comment(String bool,String title,String content) {
        if ( content.trim().length() < 1) {
            PubConst.showToast(u6211u7684u53d1u5e03u8be6u60c5Activity.this, "没有输入内容");
            return;
        }

        u5185u90e8u6c9fu901au8bb0u5f55Bean comment = new u5185u90e8u6c9fu901au8bb0u5f55Bean();
        comment.set类别(bool);
        comment.set从属(bean.getID());
        comment.set发布日期(new Date());
        //只有发布此记录的人才可以推送
        if (user.get姓名().equals(bean.get姓名())){
            comment.set接收人(bean.get接收人());
            comment.set接收人工号(bean.get接收人工号());
            comment.set推送(bean.get推送());
        }else {
            comment.set接收人(bean.get姓名());
            comment.set接收人工号(bean.get工号());
            comment.set推送("否");
        }

        comment.set标题(title);
        comment.set发布范围(bean.get发布范围());
        comment.set有效期(bean.get有效期());
        comment.set阅读(0);
        comment.set点赞(0);
        comment.set点赞列表("");
        comment.set阅读列表("");
        comment.set价值(0f);
        comment.set部门(user.get部门());
        comment.set工号(user.get工号());
        comment.set姓名(user.get姓名());
        comment.set登录从属工号(user.get从属工号());
        comment.set内容(content.trim());

        // Goes through the same insert, alarm and reload chain as the other two comment paths.
        insertCommurecord(comment);

    }
}
