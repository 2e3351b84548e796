/*
 * Lets a logged-in user compose a new internal communication record and edit or delete recent
 * ones, shown as a RecyclerView paged one row at a time: row 0 is the draft `bean`, and any
 * records returned by selectHomeMyCommuRecord follow it. onCreate builds the draft from the stored
 * user, the "type" extra and the passed "bean" record, then loads the existing rows and the
 * category, business and permission data through RxHttp SQL calls. Child-view taps record
 * `itemPosition` and `mPopuptype` and then open a DropPopup, a date picker, a value popup or the
 * user-selection screen (request 40); ClickItem and onActivityResult write each choice back into
 * the draft or into that row. Publishing runs 发布, then insertCommurecord, then insertAlarm, and
 * for replies to a "任务安排" record also Update上级, closing the screen only at the end of that chain.
 * Edits go through 修改 or 修改任务 into updateCommurecord, and a photo taken for row 0 is uploaded and
 * stored as its 附件.
 */
package com.brirezo.hcbmobile.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u5de5u8d44u8ba1u4ef6u4ef7u683cu8868;
import com.brirezo.hcbmobile.Bean.u7528u6237;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.Bean.u7cfbu7edfu4fe1u606fu8868;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.u5185u90e8u6c9fu901au65b0u589eAdapter;
import com.brirezo.hcbmobile.retrofit.BaseObserver;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.ClearEditTextAdapterListener;
import com.brirezo.hcbmobile.utils.DepthPopListener;
import com.brirezo.hcbmobile.utils.MyUtils;
import com.brirezo.hcbmobile.utils.PhoneListener;
import com.brirezo.hcbmobile.utils.PrivilegeListener;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.SharedPreUtil;
import com.brirezo.hcbmobile.wedget.ClearEditText;
import com.brirezo.hcbmobile.wedget.DropPopup;
import com.brirezo.hcbmobile.wedget.EditTextWithClear;
import com.brirezo.hcbmobile.wedget.PrivilegePop;
import com.brirezo.hcbmobile.wedget.YewuPopup;
import com.brirezo.hcbmobile.wedget.u4efbu52a1u5b89u6392Popup;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;
import org.jetbrains.annotations.NotNull;

/**
 * Each popup created here gets this activity as its listener, and the overridden ClickItem, Close,
 * Phone and Confirm are the callbacks through which choices come back. The TakePhoto base class
 * delivers capture results to takeSuccess, and getSizeInDp and isBaseOnWidth supply the AutoSize
 * screen adaptation.
 */
public class u5185u90e8u6c9fu901au8bb0u5f55Activity extends TakePhotoActivity implements View.OnClickListener, DepthPopListener, ClearEditTextAdapterListener, PhoneListener, CustomAdapt, PrivilegeListener {
    private ImageView top_left, top_right_img;
    private TextView top_center, top_right;
    private RecyclerView mRecyclerView;
    /**
     * Rows shown in the pager. After initData succeeds, index 0 is the draft and the fetched
     * records follow it. Most handlers index this list with itemPosition, so that field must still
     * point at the intended row when an asynchronous callback arrives.
     */
    List<u5185u90e8u6c9fu901au8bb0u5f55Bean> mList;
    /**
     * Draft record for a new post. init内部沟通记录Bean fills it, and ClickItem, Close and the type-1
     * value query change it afterwards. 发布 reads its 接收人工号 to validate the "班组沟通" rule.
     */
    private u5185u90e8u6c9fu901au8bb0u5f55Bean bean;//当前对象
    private SharedPreUtil sharedPreUtil;
    private Gson gson = new Gson();
    /**
     * Text read from the "chat_cache" preference and preloaded as the draft content. The key is
     * removed after a successful insert or update.
     */
    private String cacheContent;
    private u5185u90e8u6c9fu901au65b0u589eAdapter m内部沟通新增Adapter;
    private TakePhoto takePhoto;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private Uri imageUri;
    private String imgPath;
    /**
     * Camera and external-storage permissions. Confirm requests them together under request code 1
     * when either one is missing.
     */
    private static final String[] permissionsGroup = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Last picked date as year, 1-based month and day. initTime seeds it and every onDateSet
     * overwrites it, so the next picker opens on the most recently chosen date.
     */
    private Map<String, Integer> mapTime;
    /**
     * Popups are created on first use and reused afterwards. Only mTitlePopup gets its data
     * replaced through setData on reuse.
     */
    private DropPopup mDepthPopup, mFangwei, mPushPopup, mTitlePopup;
    private u4efbu52a1u5b89u6392Popup m任务安排Popup;
    private YewuPopup mYewuPopup;
    /**
     * Item lists behind the popups. ClickItem maps a chosen popup index back through the list that
     * matches mPopuptype.
     */
    private List<String> mList类别, mList范围, mList推送, mList标题;
    /**
     * mListall系统信息 holds every row returned by init类别. mList系统信息类别 holds only the rows whose 从属 is
     * "IT304", and those serve as categories. Title choices are the rows whose 从属 equals a
     * category's 编号.
     */
    private List<u7cfbu7edfu4fe1u606fu8868> mListall系统信息, mList系统信息类别;
    private List<String> mListnew评论类别;
    private List<u5de5u8d44u8ba1u4ef6u4ef7u683cu8868> mList业务;
    /**
     * mPopuptype tells ClickItem which field the chosen index belongs to: 0 category, 1 发布范围, 2
     * 推送, 3 business, 4 标题.
     */
    private int mPopuptype, mActivityType;//0首页内部沟通,1评论,2生产安排,3实况摘要
    /**
     * Index into mList系统信息类别 that show标题 uses to pick the title children. ClickItem sets it from a
     * category choice, and init类别 presets it to "班组沟通" for types 2 and 3.
     */
    private int 类别Position;
    PagerSnapHelper mPagerSnapHelper;
    u5185u90e8u6c9fu901au8bb0u5f55Bean 传过来的内部沟通;
    /**
     * Set by get权限 when the user's 权限 is at least the parent author's. show类别 then appends the
     * extra reply categories.
     */
    boolean have权限;

    private int itemPosition;//点击的条目下标
    private u7528u6237Bean user;//当前用户
    /**
     * Receivers handed to the user-selection screen and replaced by its result. ClickItem clears
     * or re-seeds it whenever the category changes.
     */
    private List<u7528u6237> selectedUser = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first: it reads the stored user and builds the draft that initData's
        // callback inserts at row 0. initTime seeds mapTime before any date picker can open.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_add);
        initView();
        initData();
        initTime();
    }

    /**
     * 显示权限说明
     */
    private void showPrivilegePop() {
        String title = "摄像头、存储权限说明";
        String main = "便于您使用该功能拍照上传附件，图片会临时存储在手机上，请您确认授权，否则无法使用该功能";
        // Outside dismissal is turned off, so the pop closes only through its own controls. This
        // activity is its listener, and its Confirm requests the permissions.
        PrivilegePop pop = new PrivilegePop(this, title, main);
        pop.setOutSideDismiss(false);
        pop.showPopupWindow();
        pop.setListener(this);
    }

    private void initView() {
        mList = new ArrayList<>();
        mList系统信息类别 = new ArrayList<>();
        mList标题 = new ArrayList<>();
        mListnew评论类别 = new ArrayList<>();
        mListall系统信息 = new ArrayList<>();
        sharedPreUtil = new SharedPreUtil(this);
        // getParam returns an Object that is cast to the stored Gson JSON string. When nothing is
        // stored, user stays null, yet init内部沟通记录Bean and initData dereference it, so a stored
        // "usermodel" is a precondition of this screen.
        String usermodel = (String) sharedPreUtil.getParam("usermodel", "");
        if (!usermodel.isEmpty()) {
            user = gson.fromJson(usermodel, u7528u6237Bean.class);
        }
        //获取缓存
        cacheContent = (String) sharedPreUtil.getParam("chat_cache", "");
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        top_right_img = findViewById(R.id.top_right_img);
        top_right_img.setVisibility(View.VISIBLE);
        top_right_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From Android 6.0 on, both the storage and the camera permission must already be
                // granted before capture; otherwise the explanation pop is shown first. Below that
                // level, permissions are granted at install time, so capture starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        showImage();
                    } else {
                        showPrivilegePop();
                    }
                } else {
                    showImage();
                }

            }
        });
        top_center = findViewById(R.id.top_center);
        top_center.setText("内部沟通");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.GONE);
        top_right_img.setImageResource(R.mipmap.xiangji);
        mRecyclerView = findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pan mode moves the window so the focused field stays visible above the keyboard instead
        // of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // PagerSnapHelper makes each record snap to a full page. The null guard keeps it attached
        // to the list only once.
        if (mPagerSnapHelper == null) {
            mPagerSnapHelper = new PagerSnapHelper();
            mPagerSnapHelper.attachToRecyclerView(mRecyclerView);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "bean" extra is the record being replied to or continued. Types 1 to 3 read it
            // without a null check, so those launches must supply it.
            传过来的内部沟通 = (u5185u90e8u6c9fu901au8bb0u5f55Bean) bundle.getSerializable("bean");
        }
        // A missing "type" extra falls back to 0, the fresh post.
        mActivityType = getIntent().getIntExtra("type", 0);
        takePhoto = getTakePhoto();
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
        // Compression with a size limit of 3072 and a pixel limit of 800 is enabled on takePhoto
        // before any capture can start.
        compressConfig = new CompressConfig.Builder().setMaxSize(3072).setMaxPixel(800).create();
        takePhoto.onEnableCompress(compressConfig, true);
        // This call must come after mActivityType, 传过来的内部沟通 and user are set, because every branch
        // reads them.
        init内部沟通记录Bean(传过来的内部沟通);
    }

    private void showImage() {
        // Only the draft row can attach a photo. itemPosition starts at 0, so a photo can be taken
        // before any row is tapped.
        if (itemPosition == 0) {
            imageUri = getImageCropUri();

            // Capture writes to a fresh timestamped file, and the result arrives in takeSuccess.
            takePhoto.onPickFromCapture(imageUri);
            // The typed text is copied into the row data now. The upload callback calls
            // notifyDataSetChanged, which rebinds the row from data and would otherwise lose
            // unsaved input.
            EditTextWithClear et_content = (EditTextWithClear) m内部沟通新增Adapter.getViewByPosition(itemPosition, R.id.content);
            mList.get(itemPosition).set内容(et_content.getText().toString());
        } else {
            PubConst.showToast(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, "该记录无法修改");
        }
    }

    private void init内部沟通记录Bean(u5185u90e8u6c9fu901au8bb0u5f55Bean 传过来的内部沟通) {
        // These lists are appended to, not replaced. Duplicates are avoided only because initView
        // calls this method once.
        if (mList范围 == null) {
            mList范围 = new ArrayList<>();
        }
        mList范围.add("上级可阅");
        mList范围.add("部门可阅");
        mList范围.add("全部可阅");
        mList范围.add("接收人可阅");
        if (mList推送 == null) {
            mList推送 = new ArrayList<>();
        }
        mList推送.add("否");
        mList推送.add("是");


        bean = new u5185u90e8u6c9fu901au8bb0u5f55Bean();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date());
        // Type 0 starts a "工作日志" whose receiver defaults to the user's 从属. 从属 is 0 here, whereas
        // the other types link the draft to the passed record's ID.
        if (mActivityType == 0) {
            //从首页内部沟通跳转而来
            bean.set类别("工作日志");
            bean.set标题(today + "工作日志");
            bean.set接收人(user.get从属());
            bean.set接收人工号(user.get从属工号());
            bean.set推送("否");
            bean.set发布范围("部门可阅");
            bean.set从属(0);
            init类别();
        } else if (mActivityType == 1) {
            //从评论跳转而来
            bean.set类别("评论");
            // A reply links to the parent's ID. get权限 compares permissions with the parent author
            // and then triggers init类别, so categories for type 1 load only after that check
            // succeeds.
            bean.set从属(传过来的内部沟通.getID());
            get权限(传过来的内部沟通.get工号());
            // Replies to a "任务安排" also fetch the summed completed value, which show任务安排价值 displays
            // later.
            if (传过来的内部沟通.get类别().equals("任务安排")) {
                get价值();
            }
            // Authors are matched by 姓名. When the user wrote the parent, the reply keeps the
            // parent's receivers and push flag; otherwise it goes back to the parent's author with
            // push "否".
            if (user.get姓名().equals(传过来的内部沟通.get姓名())) {
                bean.set接收人(传过来的内部沟通.get接收人());
                bean.set接收人工号(传过来的内部沟通.get接收人工号());
                bean.set推送(传过来的内部沟通.get推送());

            } else {
                bean.set接收人(传过来的内部沟通.get姓名());
                bean.set接收人工号(传过来的内部沟通.get工号());
                bean.set推送("否");
            }
            bean.set发布范围(传过来的内部沟通.get发布范围());
            bean.set有效期(传过来的内部沟通.get有效期());
            bean.set标题(传过来的内部沟通.get标题());
            // 参数A and 参数B are copied as a pair, and only when 参数A is present and non-empty.
            if (传过来的内部沟通.get参数A() != null && !传过来的内部沟通.get参数A().isEmpty()) {
                bean.set参数A(传过来的内部沟通.get参数A());
                bean.set参数B(传过来的内部沟通.get参数B());
            }
            bean.set根ID(传过来的内部沟通.get根ID());
        } else if (mActivityType == 2) {
            //从安排跳转而来,标题默认为生产安排
            bean.set标题("生产安排");
            bean.set从属(传过来的内部沟通.getID());
            bean.set类别("班组沟通");
            bean.set价值(传过来的内部沟通.get价值());
            bean.set发布范围(传过来的内部沟通.get发布范围());
            bean.set推送(传过来的内部沟通.get推送());
            bean.set接收人(传过来的内部沟通.get接收人());
            bean.set接收人工号(传过来的内部沟通.get接收人工号());
            // Types 2 and 3 inherit value, scope, push and receivers from the passed record. Only
            // type 2 presets 有效期 from MyUtils.plusDay(1).
            bean.set有效期(MyUtils.plusDay(1));
            if (传过来的内部沟通.get参数A() != null && !传过来的内部沟通.get参数A().isEmpty()) {
                bean.set参数A(传过来的内部沟通.get参数A());
                bean.set参数B(传过来的内部沟通.get参数B());
            }
            init类别();
        } else if (mActivityType == 3) {
            //从上次的实况摘要跳转而来
            bean.set从属(传过来的内部沟通.getID());
            bean.set标题("实况摘要");
            bean.set类别("班组沟通");
            bean.set价值(传过来的内部沟通.get价值());
            bean.set发布范围(传过来的内部沟通.get发布范围());
            bean.set推送(传过来的内部沟通.get推送());
            bean.set接收人(传过来的内部沟通.get接收人());
            bean.set接收人工号(传过来的内部沟通.get接收人工号());
            if (传过来的内部沟通.get参数A() != null && !传过来的内部沟通.get参数A().isEmpty()) {
                bean.set参数A(传过来的内部沟通.get参数A());
                bean.set参数B(传过来的内部沟通.get参数B());
            }
            init类别();
        }
        // These fields are set for every type. Author fields come from the logged-in user, and the
        // read and like counters and lists start at 0 and empty.
        bean.set部门(user.get部门());
        bean.set工号(user.get工号());
        bean.set姓名(user.get姓名());
        bean.set登录从属工号(user.get从属工号());
        bean.set阅读(0);
        bean.set点赞(0);
        bean.set进度("1");//0：任务安排，1：其他
        bean.set点赞列表("");
        bean.set阅读列表("");
        //设置缓存的内容
        bean.set内容(cacheContent);

    }
    /**
     * Adds up the 价值 of every record that shares the passed record's 根ID, excluding "任务安排" rows,
     * and stores the sum as 完成价值 next to the parent's own 价值 as 总价值. The query is asynchronous, so
     * the totals stay unset until it returns; on failure they stay unset.
     */
    private void get价值() {
        System.out.println("get价值"+传过来的内部沟通.getID());
        // Doubling single quotes keeps an embedded quote inside the SQL string literal. For
        // example, a value of a'b becomes 'a''b'.
        String sql = " SELECT SUM(isnull(价值,0)) from HcbPerson..内部沟通记录 where 类别!='任务安排' and 根ID ='" + String.valueOf(传过来的内部沟通.get根ID()).replace("'", "''") + "'";
        RxHttp.getInstance().getApi().selectString(sql).compose(RxSchedulers.observableIO2Main(this)).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object s) {
                System.out.println("完成价值result"+s);
                if(s!=null){
                    String result = s.toString();
                    System.out.println("完成价值"+result);
                    // A non-numeric result would make parseFloat throw. A null result is handled
                    // in the else branch as 0.
                    Float 完成价值 = Float.parseFloat(result);
                    bean.set总价值(传过来的内部沟通.get价值());
                    bean.set完成价值(完成价值);
                }else {
                    bean.set总价值(传过来的内部沟通.get价值());
                    bean.set完成价值(0.0f);
                }

            }

            @Override
            public void onFailure(Throwable e, String s) {

            }
        });
    }
    /**
     * The popup is built on the first call with the totals given then and reused afterwards. It is
     * centred and reports back to this activity.
     */
    private void show任务安排价值(Float 总价值,Float 完成价值){
        if(m任务安排Popup==null){
            m任务安排Popup = new u4efbu52a1u5b89u6392Popup(this,总价值,完成价值);
        }
        m任务安排Popup.setPopupGravity(Gravity.CENTER).showPopupWindow();
        m任务安排Popup.setListener(this);
    }
    /**
     * Nothing is shown until get业务 has stored a non-empty list.
     */
    private void show业务() {
        if (mList业务 == null) {
            return;
        }
        if (mYewuPopup == null) {
            mYewuPopup = new YewuPopup(this, mList业务);
        }
        mYewuPopup.setPopupGravity(Gravity.CENTER).showPopupWindow();
        mYewuPopup.setListener(this);
    }

    /**
     * Rebuilds the name list from the category rows on every call, so index i here equals index i
     * in mList系统信息类别. The five reply categories from get权限 are appended after those names.
     */
    private void show类别(View root) {
        mList类别 = new ArrayList<>();
        for (int i = 0; i < mList系统信息类别.size(); i++) {
            mList类别.add(mList系统信息类别.get(i).get名称());
        }
        if (have权限) {
            mList类别.addAll(mListnew评论类别);
        }
        if (mList类别 == null) {
            return;
        }
        if (mDepthPopup == null) {
            mDepthPopup = new DropPopup(this, mList类别);
        }
        // The popup is anchored below the tapped category text.
        mDepthPopup.setPopupGravity(Gravity.BOTTOM).showPopupWindow(root);
        mDepthPopup.setListener(this);
    }

    private void show范围(View root) {
        if (mList范围 == null) {
            return;
        }
        if (mFangwei == null) {
            mFangwei = new DropPopup(this, mList范围);
        }
        mFangwei.setPopupGravity(Gravity.BOTTOM).showPopupWindow(root);
        mFangwei.setListener(this);
    }

    private void show推送(View root) {
        if (mList推送 == null) {
            return;
        }
        if (mPushPopup == null) {
            mPushPopup = new DropPopup(this, mList推送);
        }
        mPushPopup.setPopupGravity(Gravity.BOTTOM).showPopupWindow(root);
        mPushPopup.setListener(this);
    }

    /**
     * Loads the "IT304" rows and their direct children in one query. Direct children of IT304
     * become categories, and the remaining rows supply titles. mList系统信息类别 is appended without
     * clearing, so the code relies on one call per screen.
     */
    private void init类别() {
        String sql = " select * from hcbBase..系统信息表 where 从属 in(select 编号 from hcbBase..系统信息表 where 从属 = 'IT304') or 从属 ='IT304'";
        RxHttp.getInstance().getApi().selectList系统信息表(sql).compose(RxSchedulers.observableIO2Main(this)).subscribe(new ProgressObserver<List<u7cfbu7edfu4fe1u606fu8868>>(this) {
            @Override
            public void onSuccess(List<u7cfbu7edfu4fe1u606fu8868> list) {
                if (list != null && list.size() > 0) {
                    mListall系统信息 = list;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).get从属().equals("IT304")) {
                            mList系统信息类别.add(list.get(i));
                        }
                    }
                    // Types 2 and 3 preselect "班组沟通" so the title popup lists that category's
                    // children without a category tap.
                    if (mActivityType == 2 || mActivityType == 3) {
                        类别Position = get类别Position("班组沟通");//IT304下名称为班组沟通的类别下标
                        System.out.println("类别Position" + 类别Position);

                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errMsg) {
                PubConst.showToast(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, errMsg);
            }
        });
    }

    /**
     * Linear scan in which the last match wins. An unknown name returns 0, so the first category
     * becomes the fallback.
     */
    private int get类别Position(String name) {
        int id = 0;
        for (int i = 0; i < mList系统信息类别.size(); i++) {
            if (mList系统信息类别.get(i).get名称().equals(name)) {
                id = i;
            }
        }
        return id;
    }

    /**
     * Fetches the 权限 of the parent record's author. If the logged-in user's 权限 is at least that
     * value, the five reply categories are unlocked; for example, a user with 5 and an author with
     * 3 unlock them. init类别 runs after every successful response, and a failed request loads no
     * categories.
     */
    private void get权限(String 工号) {
        String sql = "select 权限 from HcbBase..用户 where 工号 = '" + String.valueOf(工号).replace("'", "''") + "'";
        RxHttp.getInstance().getApi().selectString(sql).compose(RxSchedulers.observableIO2Main(this)).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object s) {
                float quan = Float.parseFloat(s.toString());
                Integer 登录权限 = user.get权限();
                // The Integer is unboxed and widened to float for the comparison, so a null 权限 on
                // the user would throw here.
                if (登录权限 >= quan) {
                    have权限 = true;
                    mListnew评论类别.add("评论");
                    mListnew评论类别.add("新发现");
                    mListnew评论类别.add("新设备");
                    mListnew评论类别.add("新方法");
                    mListnew评论类别.add("新否定");
                }
                init类别();
            }

            @Override
            public void onFailure(Throwable e, String s) {

            }
        });
    }

    /**
     * Matches pricing rows to the employee through comma lists: the 岗位 value "3,7" is wrapped to
     * ",3,7," and tested with LIKE '%,7,%', which matches post 7 but not 17. Either the main or
     * the auxiliary post may match. Only employees in the listed statuses and rows sourced from
     * 内部沟通记录 count.
     */
    private void get业务() {
        //按登录人的岗位获取业务
        String sql = "SELECT B.* FROM HcbPerson..员工档案 A " +
                "INNER JOIN HcbPerson..工资_计件价格表 B ON   ','+B.岗位+','  LIKE '%,' + CONVERT (varchar(100),  A.主岗位) + ',%' OR" +
                "','+B.岗位+',' LIKE '%,' + CONVERT (varchar(100),  A.辅岗位) + ',%' " +
                "  where A.员工编号 = '" + user.get工号().replace("'", "''") + "'  and A.目前状态 in ('上岗','试用','实习') and B.数据来源 ='内部沟通记录' ";
        RxHttp.getInstance().getApi().selectList工资计件价格表(sql).compose(RxSchedulers.observableIO2Main(this)).subscribe(new BaseObserver<List<u5de5u8d44u8ba1u4ef6u4ef7u683cu8868>>() {
            @Override
            public void onSuccess(List<u5de5u8d44u8ba1u4ef6u4ef7u683cu8868> list) {
                if (list != null && list.size() > 0) {
                    // An empty result leaves mList业务 null, so show业务 stays a no-op.
                    mList业务 = list;
                }
            }

            @Override
            public void onFailure(Throwable e, String errMsg) {
                PubConst.showToast(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, errMsg);
            }
        });
    }

    /**
     * Asks for the records visible to this user, keyed by 工号, 权限 and 从属. get业务 runs alongside and
     * does not wait for this request.
     */
    private void initData() {
        u5185u90e8u6c9fu901au8bb0u5f55Bean homeMyCommuRecordBean = new u5185u90e8u6c9fu901au8bb0u5f55Bean();
        homeMyCommuRecordBean.set登录工号(user.get工号());
        homeMyCommuRecordBean.set登录权限(user.get权限());
        homeMyCommuRecordBean.set登录从属(user.get从属());
        RxHttp.getInstance().getApi().selectHomeMyCommuRecord(homeMyCommuRecordBean).compose(RxSchedulers.observableIO2Main(this)).subscribe(
                new BaseObserver<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>() {
                    @Override
                    public void onSuccess(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> homeCommuBeans) {
                        // The draft is always inserted first, and that is what makes row 0 the
                        // editable post. The adapter is built only in this callback, so a failed
                        // request leaves the list empty.
                        mList.add(bean);
                        if (homeCommuBeans.size() != 0) {
                            mList.addAll(homeCommuBeans);
                        }
                        ShowData();
                    }

                    @Override
                    public void onFailure(Throwable e, String errMsg) {
                        PubConst.showToast(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, errMsg);
                    }
                }
        );
        get业务();
    }

    /**
     * The adapter receives the user's name and mActivityType along with the rows. Its close
     * listener routes to Close, which resets the draft.
     */
    private void ShowData() {
        if (mList == null || mList.size() == 0) {
            return;
        }
        m内部沟通新增Adapter = new u5185u90e8u6c9fu901au65b0u589eAdapter(this, mList, user.get姓名(), mActivityType, sharedPreUtil);
        m内部沟通新增Adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
        m内部沟通新增Adapter.setAnimationEnable(true);
        m内部沟通新增Adapter.setCloseListener(this);
        mRecyclerView.setAdapter(m内部沟通新增Adapter);
        m内部沟通新增Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {

            }
        });
        m内部沟通新增Adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                itemPosition = position;
                // Deletion is offered only for a stored row published today; the draft at 0 cannot
                // be deleted. false is returned, so the long press is not reported as consumed.
                if (position != 0 && DateUtils.isToday(m内部沟通新增Adapter.getData().get(position).get发布日期().getTime())) {
                    //删除操作
                    DeleteFromId("" + m内部沟通新增Adapter.getData().get(position).getID());
                }
                return false;
            }
        });
        m内部沟通新增Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Recorded before dispatch because popups, result callbacks and the update paths
                // read itemPosition later to find this row.
                itemPosition = position;
                if (view.getId() == R.id.img_per) {
                    Context context = view.getContext();
                    Intent intent = new Intent(context, ImageActivity.class);
                    Bundle bundle = new Bundle();
                    // The row's 附件 path is handed to ImageActivity under "imgUrl".
                    bundle.putSerializable("imgUrl", mList.get(position).get附件());
                    intent.putExtras(bundle);
                    view.getContext().startActivity(intent);
                    ActivityOptions compat = ActivityOptions.makeSceneTransitionAnimation(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, view, "sharedView");
                    compat.toBundle();
                } else if (view.getId() == R.id.type_lin) {
                    // Category can change only on the draft row.
                    if (position == 0) {
                        mPopuptype = 0;
                        TextView type_tv = (TextView) m内部沟通新增Adapter.getViewByPosition(position, R.id.type);
                        show类别(type_tv);
                    }
                } else if (view.getId() == R.id.fanwei_lin) {
                    u5185u90e8u6c9fu901au8bb0u5f55Bean item = m内部沟通新增Adapter.getData().get(position);
                    if (position == 0) {
                        mPopuptype = 1;
                        TextView fanwei_tv = (TextView) m内部沟通新增Adapter.getViewByPosition(position, R.id.fanwei);
                        show范围(fanwei_tv);
                    } else {
                        // Stored rows are editable only as unfinished "任务安排": 进度 null or anything
                        // other than "1" and "1.00". For example, "0.5" stays editable, while
                        // "1.00" is locked.
                        if (item.get类别().equals("任务安排")) {
                            if (item.get进度() == null || (!item.get进度().equals("1") && !item.get进度().equals("1.00"))) {
                                //未完成状态
                                mPopuptype = 1;
                                TextView fanwei_tv = (TextView) m内部沟通新增Adapter.getViewByPosition(position, R.id.fanwei);
                                show范围(fanwei_tv);
                            }
                        }
                    }

                } else if (view.getId() == R.id.data_rel) {
                    if (position == 0) {
                        TextView data_tv = (TextView) m内部沟通新增Adapter.getViewByPosition(position, R.id.time);
                        if (mapTime != null) {
                            // The validity date skips the parent check (false). The start-date
                            // pickers pass true, so a reply's start date is compared with the
                            // parent task's.
                            showDatePicker(mapTime.get("year"), mapTime.get("month"), mapTime.get("day"), data_tv, false);
                        }
                    }
                } else if (view.getId() == R.id.start_time_rel) {
                    u5185u90e8u6c9fu901au8bb0u5f55Bean item = m内部沟通新增Adapter.getData().get(position);
                    if (position == 0) {
                        TextView start_time = (TextView) m内部沟通新增Adapter.getViewByPosition(position, R.id.start_time);
                        if (mapTime != null) {
                            showDatePicker(mapTime.get("year"), mapTime.get("month"), mapTime.get("day"), start_time, true);
                        }
                    } else {
                        if (item.get类别().equals("任务安排")) {
                            if (item.get进度() == null || (!item.get进度().equals("1") && !item.get进度().equals("1.00"))) {
                                if (mapTime != null) {
                                    TextView start_time = (TextView) m内部沟通新增Adapter.getViewByPosition(position, R.id.start_time);
                                    showDatePicker(mapTime.get("year"), mapTime.get("month"), mapTime.get("day"), start_time, true);
                                }
                            }
                        }
                    }
                } else if (view.getId() == R.id.end_time_rel) {
                    u5185u90e8u6c9fu901au8bb0u5f55Bean item = m内部沟通新增Adapter.getData().get(position);
                    if (position == 0) {
                        TextView end_time = (TextView) m内部沟通新增Adapter.getViewByPosition(position, R.id.end_time);
                        if (mapTime != null) {
                            showDatePicker(mapTime.get("year"), mapTime.get("month"), mapTime.get("day"), end_time, false);
                        }

                    } else {
                        if (item.get类别().equals("任务安排")) {
                            if (item.get进度() == null || (!item.get进度().equals("1") && !item.get进度().equals("1.00"))) {
                                if (mapTime != null) {
                                    TextView end_time = (TextView) m内部沟通新增Adapter.getViewByPosition(position, R.id.end_time);
                                    showDatePicker(mapTime.get("year"), mapTime.get("month"), mapTime.get("day"), end_time, false);
                                }
                            }
                        }
                    }

                } else if (view.getId() == R.id.receive_rel) {
                    u5185u90e8u6c9fu901au8bb0u5f55Bean item = m内部沟通新增Adapter.getData().get(position);
                    if (position == 0) {
                        // Unsaved text is stored before leaving because the row is rebound from
                        // data when the selection screen returns. The "qx" extra is sent only when
                        // the draft's category is "任务安排", and the result comes back to
                        // onActivityResult under request code 40.
                        EditTextWithClear et_content = (EditTextWithClear) m内部沟通新增Adapter.getViewByPosition(position, R.id.content);
                        mList.get(position).set内容(et_content.getText().toString());
                        Intent intent = new Intent(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, u7528u6237u9009u62e9Activity.class);
                        intent.putExtra("selectedUser", (Serializable) selectedUser);
                        if (bean.get类别().equals("任务安排")) {
                            intent.putExtra("qx", user.get权限());
                        }
                        startActivityForResult(intent, 40);
                    } else {
                        if (item.get类别().equals("任务安排")) {
                            if (item.get进度() == null || (!item.get进度().equals("1") && !item.get进度().equals("1.00"))) {
                                EditTextWithClear et_content = (EditTextWithClear) m内部沟通新增Adapter.getViewByPosition(position, R.id.content);
                                mList.get(position).set内容(et_content.getText().toString());
                                Intent intent = new Intent(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, u7528u6237u9009u62e9Activity.class);
                                intent.putExtra("selectedUser", (Serializable) selectedUser);
                                if (bean.get类别().equals("任务安排")) {
                                    intent.putExtra("qx", user.get权限());
                                }
                                startActivityForResult(intent, 40);
                            }
                        }
                    }
                } else if (view.getId() == R.id.push_rel) {
                    if (position == 0) {
                        mPopuptype = 2;
                        TextView push_tv = (TextView) m内部沟通新增Adapter.getViewByPosition(position, R.id.push);
                        show推送(push_tv);
                    }
                } else if (view.getId() == R.id.send) {
                    // The draft is published. Stored rows are updated instead, and a task row goes
                    // through 修改任务 so that its price, dates and scope are saved as well.
                    if (position > 0) {
                        if (!mList.get(itemPosition).get类别().equals("任务安排")) {
                            EditTextWithClear et_content = (EditTextWithClear) m内部沟通新增Adapter.getViewByPosition(position, R.id.content);
                            ClearEditText title_tv = (ClearEditText) m内部沟通新增Adapter.getViewByPosition(position, R.id.title);
                            修改(et_content.getText().toString(), title_tv.getText().toString());
                        } else {
                            修改任务(position);
                        }
                    } else {
                        发布(position);
                    }
                } else if (view.getId() == R.id.next) {
                    u5185u90e8u6c9fu901au8bb0u5f55Bean item = m内部沟通新增Adapter.getData().get(position);
                    // Continuing a record requires a 根ID. Null or "0" stops here with a toast.
                    if(item.get根ID()==null||item.get根ID().equals("0") ){
                        PubConst.showToast(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, "根ID为空，无法修改");
                        return;
                    }
                    Intent intent = new Intent(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, u4e0bu4e00u6b65Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", item);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (view.getId() == R.id.yewu_rel) {
                    // On the draft, a reply to a task shows its total and completed value. Any
                    // other case opens the business picker, whose choice sets 业务ID and 价值.
                    if (position == 0) {
                        if (mActivityType == 1) {
                            if (传过来的内部沟通.get类别().equals("任务安排")) {
                                show任务安排价值(mList.get(position).get总价值(), mList.get(position).get完成价值());
                            } else {
                                mPopuptype = 3;
                                show业务();
                            }
                        } else {
                            mPopuptype = 3;
                            show业务();
                        }

                    }
                } else if (view.getId() == R.id.title_rel) {

                    if (position == 0) {
                        mPopuptype = 4;
                        EditText title = (EditText) m内部沟通新增Adapter.getViewByPosition(position, R.id.title);
                        show标题(title);
                    }
                }
            }
        });
    }
    /**
     * Titles are the rows whose 从属 equals the 编号 of the selected category. The size check skips
     * the lookup when 类别Position is past the loaded categories; for example, with 4 categories,
     * picking an appended reply category at index 4 yields no titles.
     */
    private void show标题(View root) {
        mList标题 = new ArrayList<>();
        if(mList系统信息类别.size()>类别Position){
            for (int i = 0; i < mListall系统信息.size(); i++) {
                if (mListall系统信息.get(i).get从属().equals(mList系统信息类别.get(类别Position).get编号())) {
                    mList标题.add(mListall系统信息.get(i).get名称());
                }
            }
        }

        // mList标题 is freshly created above, so only the empty case returns here.
        if (mList标题 == null || mList标题.size() == 0) {
            return;
        }
        if (mTitlePopup == null) {
            mTitlePopup = new DropPopup(this, mList标题);
        } else {
            for (int i = 0; i < mList标题.size(); i++) {
                System.out.println("修改数据" + mList标题.get(i));
            }
            // Unlike the other popups, the reused title popup receives the new list each time.
            mTitlePopup.setData(mList标题);
        }
        mTitlePopup.setPopupGravity(Gravity.BOTTOM).showPopupWindow(root);
        mTitlePopup.setListener(this);
    }

    //更新任务安排
    private void 修改任务(int position) {
        EditTextWithClear et_content = (EditTextWithClear) m内部沟通新增Adapter.getViewByPosition(position, R.id.content);
        ClearEditText title_tv = (ClearEditText) m内部沟通新增Adapter.getViewByPosition(position, R.id.title);
        TextView fanwei_tv = (TextView) m内部沟通新增Adapter.getViewByPosition(position, R.id.fanwei);
        TextView receive = (TextView) m内部沟通新增Adapter.getViewByPosition(position, R.id.receive);
        String fanwei = fanwei_tv.getText().toString();
        String receiveStr = receive.getText().toString();
        if (TextUtils.isEmpty(receiveStr)) {
            PubConst.showToast(this, "接收人不能为空");
            return;
        }
        EditText price_tv = (EditText) m内部沟通新增Adapter.getViewByPosition(position, R.id.price);
        String price = price_tv.getText().toString().trim();
        // A blank price defaults to "1". Non-numeric input such as "abc" fails parseFloat, which
        // shows a toast and aborts; 发布范围 has already been written to the row by then.
        if (TextUtils.isEmpty(price)) {
            price = "1";
        }
        TextView start_time_tv = (TextView) m内部沟通新增Adapter.getViewByPosition(position, R.id.start_time);
        String start_time = start_time_tv.getText().toString();
        TextView end_time_tv = (TextView) m内部沟通新增Adapter.getViewByPosition(position, R.id.end_time);
        String end_time = end_time_tv.getText().toString();

        String content = et_content.getText().toString();
        String title = title_tv.getText().toString();
        if (content != null && !content.equals("")) {
            if (title != null && !title.equals("")) {
                u5185u90e8u6c9fu901au8bb0u5f55Bean order = mList.get(itemPosition);
                order.set发布范围(fanwei);
                try {
                    order.set价值(Float.parseFloat(price));
                } catch (NumberFormatException e) {
                    PubConst.showToast(this, "请输入正确的价值");
                    return;
                }
                order.set内容(content);
                order.set标题(title);
                if (!TextUtils.isEmpty(start_time)) {
                    // The picker writes dates with a trailing space. DateFormat.parse(String)
                    // stops after the pattern and ignores the rest, so those values parse; text
                    // that does not start with yyyy-MM-dd aborts with the parse message.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date date = format.parse(start_time);
                        order.set开工日期(date);
                    } catch (ParseException e) {
                        PubConst.showToast(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, e.getMessage());
                        return;
                    }
                }
                if (!TextUtils.isEmpty(end_time)) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date date = format.parse(end_time);
                        order.set完工日期(date);
                    } catch (ParseException e) {
                        PubConst.showToast(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, e.getMessage());
                        return;
                    }
                }
                updateCommurecord(order);
            } else {
                PubConst.showToast(this, "请输入标题");
            }
        } else {
            PubConst.showToast(this, "请输入内容");
        }
    }
    //更新非任务安排的记录
    private void 修改(String content, String title) {


        if (content != null && !content.equals("")) {
            if (title != null && !title.equals("")) {
                u5185u90e8u6c9fu901au8bb0u5f55Bean order = mList.get(itemPosition);
                order.set内容(content);
                order.set标题(title);
                updateCommurecord(order);
            } else {
                PubConst.showToast(this, "请输入标题");
            }
        } else {
            PubConst.showToast(this, "请输入内容");
        }
    }

    //删除某一行
    private void DeleteFromId(String ID) {
        String sql = "delete from HcbPerson..内部沟通记录 where ID='" + ID + "' ";
        RxHttp.getInstance().getApi().delete(sql).compose(RxSchedulers.observableIO2Main(this)).subscribe(new BaseObserver<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                PubConst.showToast(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, "删除成功");
                mList.remove(itemPosition);
                m内部沟通新增Adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, String errMsg) {

            }
        });
    }

    //发布，仅 position 为0时生效
    private void 发布(int position) {

        // Checks run in this order: trimmed content, title, content of at most 1000 characters,
        // the "班组沟通" receiver count, then the categories that require a receiver. Each failure
        // shows a toast and returns before anything is sent.
        if (position == 0) {
            u5185u90e8u6c9fu901au8bb0u5f55Bean order = m内部沟通新增Adapter.getData().get(position);
            EditText title_tv = (EditText) m内部沟通新增Adapter.getViewByPosition(position, R.id.title);
            String title = title_tv.getText().toString();
            EditTextWithClear et_content = (EditTextWithClear) m内部沟通新增Adapter.getViewByPosition(position, R.id.content);
            String content = et_content.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                PubConst.showToast(this, "内容不能为空");
                return;
            }
            if (TextUtils.isEmpty(title)) {
                PubConst.showToast(this, "标题不能为空");
                return;
            }
            if (content.length() > 1000) {
                PubConst.showToast(this, "内容不能超过1000字");
                return;
            }
            TextView type_tv = (TextView) m内部沟通新增Adapter.getViewByPosition(position, R.id.type);
            String type = type_tv.getText().toString().trim();
            System.out.println("接收人"+bean.get接收人工号()+"判断"+bean.get接收人工号().contains(","));
            // A group post needs at least two receiver codes, detected by a comma. "x" is
            // rejected, while "x,y" passes; onActivityResult adds the publisher, so choosing one
            // other user already yields two codes.
            if (type.equals("班组沟通") &&!bean.get接收人工号().contains(",") ) {
                PubConst.showToast(this, "班组沟通的接收人需两人以上");
                return;
            }
            TextView fanwei_tv = (TextView) m内部沟通新增Adapter.getViewByPosition(position, R.id.fanwei);
            TextView receive = (TextView) m内部沟通新增Adapter.getViewByPosition(position, R.id.receive);
            String fanwei = fanwei_tv.getText().toString();
            String receiveStr = receive.getText().toString();
            // A receiver is mandatory for the "接收人可阅" scope and for the "故障报修" and "任务安排"
            // categories.
            if ("接收人可阅".equals(fanwei)) {

                if (TextUtils.isEmpty(receiveStr)) {
                    PubConst.showToast(this, "接收人不能为空");
                    return;
                }
            }
            if (type.equals("故障报修")) {
                if (TextUtils.isEmpty(receiveStr)) {
                    PubConst.showToast(this, "接收人不能为空");
                    return;
                }
            }
            if (type.equals("任务安排")) {
                if (TextUtils.isEmpty(receiveStr)) {
                    PubConst.showToast(this, "接收人不能为空");
                    return;
                }
            }
            EditText price_tv = (EditText) m内部沟通新增Adapter.getViewByPosition(position, R.id.price);
            String price = price_tv.getText().toString().trim();
            // A blank value becomes "1". ClickItem sets the field to "0" and locks it for non-task
            // categories, so those normally submit 0.
            if (TextUtils.isEmpty(price)) {
                price = "1";
            }
            order.set类别(type);
            order.set标题(title);
            order.set内容(content);
            try {
                order.set价值(Float.parseFloat(price));
            } catch (NumberFormatException e) {
                PubConst.showToast(this, "请输入正确的价值");
                return;
            }
            Date date = new Date();
            // The publish time is stamped on the client at the moment of sending.
            order.set发布日期(date);
            order.set发布范围(fanwei);
            TextView time_tv = (TextView) m内部沟通新增Adapter.getViewByPosition(position, R.id.time);
            String time = time_tv.getText().toString();
            // Empty date fields leave the preset 有效期, 开工日期 and 完工日期 unchanged. A filled field that
            // fails to parse stops publishing.
            if (!TextUtils.isEmpty(time)) {
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date1 = format1.parse(time);
                    order.set有效期(date1);
                } catch (ParseException e) {
                    PubConst.showToast(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, e.getMessage());
                    return;
                }
            }

            TextView start_time_tv = (TextView) m内部沟通新增Adapter.getViewByPosition(position, R.id.start_time);
            String start_time = start_time_tv.getText().toString();
            if (!TextUtils.isEmpty(start_time)) {
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date1 = format1.parse(start_time);
                    order.set开工日期(date1);
                } catch (ParseException e) {
                    PubConst.showToast(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, e.getMessage());
                    return;
                }
            }

            TextView end_time_tv = (TextView) m内部沟通新增Adapter.getViewByPosition(position, R.id.end_time);
            String end_time = end_time_tv.getText().toString();
            if (!TextUtils.isEmpty(end_time)) {
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date1 = format1.parse(end_time);
                    order.set完工日期(date1);
                } catch (ParseException e) {
                    PubConst.showToast(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, e.getMessage());
                    return;
                }
            }
            TextView push_tv = (TextView) m内部沟通新增Adapter.getViewByPosition(position, R.id.push);
            String push = push_tv.getText().toString();
            order.set推送(push);

            ClearEditText yewu = (ClearEditText) m内部沟通新增Adapter.getViewByPosition(position, R.id.yewu);
            // The business field's text overrides 业务ID only when it is non-empty. Otherwise the
            // value set by the business picker stays.
            if (yewu.getText() != null && !TextUtils.isEmpty(yewu.getText().toString())) {
                order.set业务ID(yewu.getText().toString());
            }
            insertCommurecord(order);
        }

    }

    /**
     * 添加内部沟通
     */
    private void insertCommurecord(u5185u90e8u6c9fu901au8bb0u5f55Bean bean) {

        System.out.println("提交前的进度"+bean.get进度());
        RxHttp.getInstance().getApi().insertCommurecord(bean).compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<u5185u90e8u6c9fu901au8bb0u5f55Bean>(this) {
                    @Override
                    public void onSuccess(u5185u90e8u6c9fu901au8bb0u5f55Bean order) {
                        if (order != null) {
                           sharedPreUtil.remove("chat_cache");
                            System.out.println("提交后的进度"+order.get进度());
                            insertAlarm(order);
                        }
                    }
                    @Override
                    public void onFailure(Throwable e, String errMsg) {
                        PubConst.showToast(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, errMsg);
                    }
                });
    }
    /**
     * Asks the server to update value, progress and finish date for the given ID. ID 0 is rejected
     * locally, and isFinish decides whether a successful call also closes the screen.
     */
    private void Update上级(Integer ID,boolean isFinish) {
        System.out.println("Update上级"+ID);
        if(ID==0){
            PubConst.showToast(this, "该ID错误");
            return;

        }
        RxHttp.getInstance().getApi().updateValuaProgressFinishDateByID(ID).compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<Boolean>(this) {
                    @Override
                    public void onSuccess(Boolean result) {
                        if(isFinish)
                            finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errMsg) {
                        PubConst.showToast(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, errMsg);
                    }
                });
    }
    /**
     * On success the sent object replaces the row at itemPosition and the cache is dropped. A task
     * row also calls Update上级 on its own ID without closing the screen.
     */
    private void updateCommurecord(u5185u90e8u6c9fu901au8bb0u5f55Bean bean) {

        RxHttp.getInstance().getApi().updateCommurecord(bean).compose(RxSchedulers.observableIO2Main(this)).subscribe(new ProgressObserver<Integer>(this) {
            @Override
            public void onSuccess(Integer result) {

                PubConst.showToast(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, "修改成功");
                System.out.println("修改的ID"+bean.getID());
                mList.set(itemPosition,bean );
                if(bean.get类别().equals("任务安排")){
                    Update上级(bean.getID(),false);
                }
                sharedPreUtil.remove("chat_cache");
                m内部沟通新增Adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, String errMsg) {
                PubConst.showToast(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, errMsg);
            }
        });
    }

    /**
     * 添加提醒
     */
    private void insertAlarm(u5185u90e8u6c9fu901au8bb0u5f55Bean bean) {
        RxHttp.getInstance().getApi().insertAlarm(bean).compose(RxSchedulers.observableIO2Main(this)).subscribe(new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String result) {
                if(传过来的内部沟通!=null&&传过来的内部沟通.get类别().equals("任务安排")){
                    Update上级(传过来的内部沟通.getID(),true);
                }else{
                    PubConst.showToast(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, "发布成功");
                    finish();
                }

            }

            @Override
            public void onFailure(Throwable e, String errMsg) {
                PubConst.showToast(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, errMsg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_left) {
            finish();
        }
    }

    //弹窗选择回来
    @Override
    public void ClickItem(int position) {
        if (mPopuptype == 1) {
            if (itemPosition == 0) {
                bean.set发布范围(mList范围.get(position));
            } else {
                m内部沟通新增Adapter.getData().get(itemPosition).set发布范围(mList范围.get(position));
            }

        } else if (mPopuptype == 2) {
            bean.set推送(mList推送.get(position));
        } else if (mPopuptype == 3) {
            // The chosen pricing row supplies both the business ID, from IDNO, and the draft's
            // value, from 单价.
            bean.set业务ID("" + mList业务.get(position).getIDNO());
            bean.set价值(mList业务.get(position).get单价());
        } else if (mPopuptype == 4) {
            bean.set标题(mList标题.get(position));
        } else {
            // mList类别 starts with the category names in mList系统信息类别 order, so the same index
            // drives show标题. Indices of appended reply categories fall outside that list, and
            // show标题 then lists no titles.
            类别Position = position;
            String type = mList类别.get(position);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String today = format.format(new Date());

            EditTextWithClear et_content = (EditTextWithClear) m内部沟通新增Adapter.getViewByPosition(itemPosition, R.id.content);
            EditText price_tv = (EditText) m内部沟通新增Adapter.getViewByPosition(itemPosition, R.id.price);

            // "任务安排" sets 进度 "0" and makes the price editable. Every other category sets 进度 "1",
            // writes "0" into the price field and locks it.
            if ("任务安排".equals(type)) {

                bean.set进度("0");
                price_tv.setFocusable(true);
                price_tv.setFocusableInTouchMode(true);
            } else {
                bean.set进度("1");
                price_tv.setText("0");
                price_tv.setFocusable(false);
                price_tv.setFocusableInTouchMode(false);
            }
            bean.set类别(type);
            // Each category change resets the title to today's date plus the category and clears
            // 有效期 before the per-category defaults below apply.
            bean.set标题(today + type);
            bean.set有效期(null);
            // "安环隐患" defaults to the user's 从属 as receiver with push "是". selectedUser is
            // re-seeded with that one person so the selection screen opens with it.
            if ("安环隐患".equals(type)) {


                bean.set发布范围("部门可阅");
                bean.set接收人(user.get从属());
                bean.set接收人工号(user.get从属工号());
                bean.set推送("是");
                //默认接收人为从属
                if (selectedUser == null) {
                    selectedUser = new ArrayList<>();
                } else {
                    selectedUser.clear();
                }
                u7528u6237 par = new u7528u6237();
                par.set姓名(user.get从属());
                par.set工号(user.get从属工号());
                selectedUser.add(par);

            } else if ("工作日志".equals(type) || "外出申请".equals(type)) {
                bean.set发布范围("部门可阅");
                bean.set接收人(user.get从属());
                bean.set接收人工号(user.get从属工号());
                //默认接收人为从属
                if (selectedUser == null) {
                    selectedUser = new ArrayList<>();
                } else {
                    selectedUser.clear();
                }
                u7528u6237 par = new u7528u6237();
                par.set姓名(user.get从属());
                par.set工号(user.get从属工号());
                selectedUser.add(par);
                bean.set推送("否");
            } else if ("外出申请".equals(type)) {
                bean.set发布范围("上级");
                bean.set接收人(user.get从属());
                bean.set接收人工号(user.get从属工号());
                //默认接收人为从属
                if (selectedUser == null) {
                    selectedUser = new ArrayList<>();
                } else {
                    selectedUser.clear();
                }
                u7528u6237 par = new u7528u6237();
                par.set姓名(user.get从属());
                par.set工号(user.get从属工号());
                selectedUser.add(par);
                bean.set推送("否");

            } else if ("班组沟通".equals(type)) {
                // A group post takes the user's name plus "班组群" as its title and a fixed far-off
                // 有效期. Receivers are cleared so the group members must be picked.
                bean.set标题(user.get姓名() + "班组群");
                bean.set推送("否");
                et_content.setHint("请填写此群讨论的内容");
                bean.set有效期(MyUtils.transferString2Date("2050-12-31"));
                bean.set发布范围("部门可阅");
                bean.set接收人("");
                bean.set接收人工号("");
                if (selectedUser == null) {
                    selectedUser = new ArrayList<>();
                } else {
                    selectedUser.clear();
                }
            } else if ("任务安排".equals(type)) {
                bean.set推送("否");
                bean.set发布范围("部门可阅");
                // A task's start and end dates come from MyUtils.plusDay with offsets 0 and 15,
                // and its receivers must be chosen.
                bean.set开工日期(MyUtils.plusDay(0));
                bean.set完工日期(MyUtils.plusDay(15));
                bean.set接收人("");
                bean.set接收人工号("");
                if (selectedUser == null) {
                    selectedUser = new ArrayList<>();
                } else {
                    selectedUser.clear();
                }
            } else if ("通知公告".equals(type)) {
                bean.set推送("否");
                bean.set发布范围("部门可阅");
                bean.set接收人("");
                bean.set接收人工号("");
                if (selectedUser == null) {
                    selectedUser = new ArrayList<>();
                } else {
                    selectedUser.clear();
                }
            } else if ("会议纪要".equals(type)) {
                bean.set推送("否");
                bean.set发布范围("接收人可阅");
                bean.set接收人("");
                bean.set接收人工号("");
                if (selectedUser == null) {
                    selectedUser = new ArrayList<>();
                } else {
                    selectedUser.clear();
                }
            } else if ("岗位培训".equals(type)) {
                bean.set推送("否");
                bean.set发布范围("接收人可阅");
                bean.set接收人("");
                bean.set接收人工号("");
                if (selectedUser == null) {
                    selectedUser = new ArrayList<>();
                } else {
                    selectedUser.clear();
                }
            } else if ("合理化建议".equals(type)) {
                bean.set推送("否");
                bean.set发布范围("全部可阅");
                bean.set接收人(user.get从属());
                bean.set接收人工号(user.get从属工号());
                if (selectedUser == null) {
                    selectedUser = new ArrayList<>();
                } else {
                    selectedUser.clear();
                }
                //默认接收人为从属
                u7528u6237 par = new u7528u6237();
                par.set姓名(user.get从属());
                par.set工号(user.get从属工号());
                selectedUser.add(par);
            } else {
                bean.set推送("否");
                bean.set发布范围("全部可阅");
                bean.set接收人("");
                bean.set接收人工号("");
                if (selectedUser == null) {
                    selectedUser = new ArrayList<>();
                } else {
                    selectedUser.clear();
                }
            }
        }
        // Saves the typed text of the row before notifyDataSetChanged rebinds every visible row
        // from data.
        EditTextWithClear et_content = (EditTextWithClear) m内部沟通新增Adapter.getViewByPosition(itemPosition, R.id.content);
        mList.get(itemPosition).set内容(et_content.getText().toString());
        m内部沟通新增Adapter.notifyDataSetChanged();
    }

    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        if (mapTime == null) {
            mapTime = new LinkedHashMap<>();
        }
        mapTime.put("year", calendar.get(Calendar.YEAR));
        // Calendar.MONTH is 0-based, so 1 is added here and showDatePicker subtracts it again for
        // the dialog.
        mapTime.put("month", calendar.get(Calendar.MONTH) + 1);
        mapTime.put("day", calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Writes the picked date into the given view as zero-padded year-MM-dd plus a trailing space;
     * for example, month index 2 and day 7 give "-03-07 ". A start date (true) is checked against
     * the passed record's 开工日期 and rejected with a toast when MyUtils.compareDates returns true.
     */
    private void showDatePicker(int year, int month, int day, TextView 有效期, Boolean 是否需要跟父任务判断) {
        if (有效期 == null) {
            return;
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The pick is stored even when it is then rejected, so the next picker opens on
                // it.
                mapTime.put("year", year);
                mapTime.put("month", monthOfYear + 1);
                mapTime.put("day", dayOfMonth);
                String monthPad = "", dayPad = "";
                if (monthOfYear + 1 < 10) {
                    monthPad = "0";
                }
                if (dayOfMonth < 10) {
                    dayPad = "0";
                }
                String date = year + "-" + monthPad + (monthOfYear + 1) + "-" + dayPad + dayOfMonth + " ";
                if (是否需要跟父任务判断) {//判断的是开工日期
                    if (传过来的内部沟通 != null && 传过来的内部沟通.get开工日期() != null) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String 指派的开工日期 = format.format(传过来的内部沟通.get开工日期());
                        if (MyUtils.compareDates(指派的开工日期, date)) {
                            Toast.makeText(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, "子任务的开工日期,不可早于父任务的开工日期", Toast.LENGTH_LONG).show();
                        } else {
                            有效期.setText(date);
                        }
                    } else {
                        有效期.setText(date);
                    }
                } else {
                    有效期.setText(date);
                }

            }
        }, year, month - 1, day)
                .show();
    }

    /**
     * 接收人选择回来
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 40 && resultCode == Activity.RESULT_OK) {
            selectedUser = (ArrayList<u7528u6237>) data.getSerializableExtra("selectedUser");

            if (selectedUser != null && selectedUser.size() > 0) {
                if ("班组沟通".equals(bean.get类别())) {
                    //需要把发布人加入
                    selectedUser.add(new u7528u6237(user.get工号(), user.get姓名()));
                }
                // For example, users (a, A1) and (b, B1) produce 接收人 "a,b" and, through listTo接收人,
                // 接收人工号 "A1,B1".
                m内部沟通新增Adapter.getData().get(itemPosition).set接收人(listToString(selectedUser, ','));
                listTo接收人(selectedUser, ',');
            } else {
                u7528u6237 receiver = (u7528u6237) data.getSerializableExtra("yh");
                m内部沟通新增Adapter.getData().get(itemPosition).set接收人(receiver.get姓名());
                m内部沟通新增Adapter.getData().get(itemPosition).set接收人工号(receiver.get工号());
            }
            m内部沟通新增Adapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends each name followed by the separator and then cuts the final character; ["a","b"]
     * gives "a,b". An empty list returns "" so the cut is never applied to an empty builder.
     */
    private String listToString(List<u7528u6237> list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).get姓名());
            sb.append(separator);
        }
        return list.isEmpty() ? "" : sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * Same join over 工号, written straight into the row at itemPosition instead of being returned.
     */
    private void listTo接收人(List<u7528u6237> list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).get工号());
            sb.append(separator);
        }
        String s = list.isEmpty() ? "" : sb.toString().substring(0, sb.toString().length() - 1);
        m内部沟通新增Adapter.getData().get(itemPosition).set接收人工号(s);
    }


    @Override
    public void Close(int type) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date());
        bean.set业务ID("");
        bean.set价值(0.0f);
        bean.set类别("工作日志");
        bean.set标题(today + "工作日志");
        m内部沟通新增Adapter.notifyDataSetChanged();
    }

    @Override
    public void Phone(String phone) {
        // Input that MyUtils.isNumeric rejects is ignored. A numeric value above 800, such as 900,
        // is refused with a toast, while 500 is written into the price field of the current row.
        if (MyUtils.isNumeric(phone)) {
            if (Float.parseFloat(phone) > 800) {
                PubConst.showToast(u5185u90e8u6c9fu901au8bb0u5f55Activity.this, "一天任务不能超过800");
            } else {
                EditText price_tv = (EditText) m内部沟通新增Adapter.getViewByPosition(itemPosition, R.id.price);
                price_tv.setText(phone);
            }

        }
    }

    //拍照成功
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The original image path is uploaded, and a null path skips the upload.
        String iconPath = result.getImage().getOriginalPath();
        if (iconPath != null) {
            uploadImg(iconPath);
        }
        System.out.println("iconPath" + iconPath);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    private Uri getImageCropUri() {
        // Each capture gets its own millisecond-timestamped file under a temp folder on external
        // storage, and the folder is created on first use.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    public void checkPermissionRequest() {
        new RxPermissions(this).request(permissionsGroup)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        Log.d("tester", "onNext: " + granted);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Builds a multipart form with a "catalog" field and the image under "files". The URL the
     * server returns becomes row 0's 附件, matching showImage's row-0-only rule; a failed upload
     * leaves the row unchanged.
     */
    private void uploadImg(String iconPath) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("catalog", "communicationPic");

        File file = new File(iconPath);
        builder.addFormDataPart("files", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
        MultipartBody requestBody = builder.build();
        RxHttp.getInstance().getApi().uploadFile(requestBody).compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<String>(this) {
                    @Override
                    public void onSuccess(String url) {
                        imgPath = url;
                        m内部沟通新增Adapter.getData().get(0).set附件(imgPath);
                        m内部沟通新增Adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String errMsg) {

                    }
                });
    }

    @Override
    public void Confirm() {
        // Requests both permissions under request code 1, which onRequestPermissionsResult
        // matches.
        ActivityCompat.requestPermissions(this, permissionsGroup, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {//使用摄像头
            // grantResults[0] is the camera result, the first entry of permissionsGroup. A grant
            // reruns showImage, which starts the capture.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意权限
                showImage();
            }
        }
    }


    @Override
    public float getSizeInDp() {
        // AutoSize lays this screen out against a design size of 750 dp; isBaseOnWidth returning
        // false makes that size apply to the height.
        return 750;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
