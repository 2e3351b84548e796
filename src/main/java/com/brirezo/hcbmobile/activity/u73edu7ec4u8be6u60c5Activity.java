/*
 * Shows a group record passed in the launching intent, with two lists of its child records loaded
 * by raw SQL through the RxHttp API: 生产安排 entries that have not expired, and every other entry.
 * Opening the screen marks the record itself as read. Scrolling marks each newly visible child as
 * read for the current user, and comma-joined ID strings remember which marks were already sent.
 * Pop-up windows call back through the implemented listener interfaces to publish a new child
 * record or edit one's content, and both lists are then reloaded. A captured photo is uploaded at
 * once and its server path is kept for the next published record; when the camera permission is
 * missing, an explanation pop-up comes first.
 */
package com.brirezo.hcbmobile.activity;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.u516cu544aAdapter;
import com.brirezo.hcbmobile.adapter.u5185u5bb9Adapter;
import com.brirezo.hcbmobile.retrofit.BaseObserver;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.CommentListener;
import com.brirezo.hcbmobile.utils.PhotoListener;
import com.brirezo.hcbmobile.utils.PrivilegeListener;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.UpdateListener;
import com.brirezo.hcbmobile.wedget.ContentPop;
import com.brirezo.hcbmobile.wedget.GonggaoPop;
import com.brirezo.hcbmobile.wedget.PrivilegePop;
import com.brirezo.hcbmobile.wedget.UpdatePop;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
 * Extends TakePhotoActivity so getTakePhoto and the take* callbacks are available, and the four
 * listener interfaces are how the pop-ups report back to this screen.
 */
public class u73edu7ec4u8be6u60c5Activity extends TakePhotoActivity implements CommentListener, UpdateListener, PhotoListener, PrivilegeListener {
    private RecyclerView rv_list_gonggao, rv_list_content;
    u516cu544aAdapter m公告Adapter;
    u5185u5bb9Adapter m内容Adapter;
    /**
     * Each successful load in LoadData replaces these lists rather than filling them. The
     * visible-ID scans index into them by adapter position, so they must match what the adapters
     * show.
     */
    List<u5185u90e8u6c9fu901au8bb0u5f55Bean> mList公告 = new ArrayList<>();
    List<u5185u90e8u6c9fu901au8bb0u5f55Bean> mList内容 = new ArrayList<>();
    ContentPop mContentPop;
    GonggaoPop mGonggaoPop;
    UpdatePop mUpdatePop;
    private u5185u90e8u6c9fu901au8bb0u5f55Bean bean;
    private u7528u6237Bean user;
    /**
     * Comes from the "isread" extra, true when absent, and decides which update ReadGroup sends.
     */
    private boolean isread;
    LinearLayoutManager layoutManagergonggao, layoutManagerneirong;
    PagerSnapHelper mgonggaoPagerSnapHelper, mcontentPagerSnapHelper;
    /**
     * Comma-terminated list of IDs whose read mark succeeded since the screen opened, for example
     * "12,15,". The scans skip these IDs, so repeated idle and scroll events don't resend them.
     */
    String 已更新公告ID = "";  //避免刷新重复提交记录
    String 已更新内容ID = "";  //避免刷新重复提交记录


    /**
     * Server path returned by uploadImg. It is attached to the next published record and cleared
     * once that insert succeeds.
     */
    private String imgPath;
    private TextView top_right, top_center, gonggao_empty, content_empty;
    private ImageView top_left, add_gonggao, add_neirong;
    /**
     * Group record whose children are listed. onResume sets it to the bean's own ID when the bean
     * has no parent, and to its 从属 value otherwise; LoadData and ReadAll use it.
     */
    int id;
    String title;

    //图片
    private static final String[] permissionsGroup = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private TakePhoto takePhoto;
    private Uri imageUri;

    /**
     * bundle is read without a null check, so the launching intent must carry a Serializable
     * "bean" extra. ReadGroup runs with the passed record's own ID before any parent is fetched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banzu_detail);
        Bundle bundle = getIntent().getExtras();
        bean = (u5185u90e8u6c9fu901au8bb0u5f55Bean) bundle.getSerializable("bean");
        isread = getIntent().getBooleanExtra("isread", true);
        user = PubConst.getUser(u73edu7ec4u8be6u60c5Activity.this);
        ReadGroup(bean.getID().toString());
        //加载数据
        if (bean.get从属() == 0) {
            initView();
        } else {
            加载上级数据数据(bean.get从属().toString());
        }

    }

    /**
     * Fetches the parent record by ID and swaps it into bean. initView and LoadData run here only
     * once it arrives, because onResume finds rv_list_gonggao still null and skips loading. A null
     * result leaves the views unwired and shows no message.
     */
    private void 加载上级数据数据(String id) {
        String sql = "select * FROM HcbPerson..内部沟通记录 where ID ='" + id + "' ";
        RxHttp.getInstance().getApi().select内部沟通Object(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<u5185u90e8u6c9fu901au8bb0u5f55Bean>(u73edu7ec4u8be6u60c5Activity.this) {
                    @Override
                    public void onSuccess(u5185u90e8u6c9fu901au8bb0u5f55Bean result) {
                        if (result != null) {
                            bean = result;
                            initView();
                            LoadData();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u73edu7ec4u8be6u60c5Activity.this, errorMsg);
                    }
                });
    }

    /**
     * Wires the header, both lists and the add buttons for the current bean. It must run before
     * LoadData, which uses the views and layout managers set here.
     */
    private void initView() {
        title = bean.get标题();
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        top_center = findViewById(R.id.top_center);
        top_center.setText(title);
        top_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the author of the group record, matched by 工号, may open the edit screen;
                // everyone else gets a toast.
                if (bean.get工号().equals(user.get工号())) {
                    Intent intent = new Intent(u73edu7ec4u8be6u60c5Activity.this, u73edu7ec4u4feeu6539Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    PubConst.showToast(u73edu7ec4u8be6u60c5Activity.this, "您无权限修改内容");
                }
            }
        });
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);
        gonggao_empty = findViewById(R.id.gonggao_empty);
        content_empty = findViewById(R.id.content_empty);
        rv_list_gonggao = findViewById(R.id.rv_list_gonggao);
        rv_list_gonggao.setHasFixedSize(true);
        rv_list_gonggao.setLayoutManager(new LinearLayoutManager(u73edu7ec4u8be6u60c5Activity.this));
        rv_list_content = findViewById(R.id.rv_list_content);
        rv_list_content.setHasFixedSize(true);
        rv_list_content.setLayoutManager(new LinearLayoutManager(u73edu7ec4u8be6u60c5Activity.this));
        add_gonggao = findViewById(R.id.add_gonggao);
        // Cached because the scroll listeners and the visible-ID scans query these managers for
        // item positions.
        layoutManagergonggao = (LinearLayoutManager) rv_list_gonggao.getLayoutManager();
        layoutManagerneirong = (LinearLayoutManager) rv_list_content.getLayoutManager();
        // The add button for 生产安排 entries is hidden from users whose 权限 is below 60.
        if (user.get权限() < 60) {
            add_gonggao.setVisibility(View.GONE);
        }
        add_gonggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(u73edu7ec4u8be6u60c5Activity.this, u5185u90e8u6c9fu901au8bb0u5f55Activity.class);
                // Both add buttons open the same editor with the group record; only the type extra
                // differs, 2 here and 3 below.
                intent.putExtra("type", 2);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        add_neirong = findViewById(R.id.add_neirong);
        add_neirong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(u73edu7ec4u8be6u60c5Activity.this, u5185u90e8u6c9fu901au8bb0u5f55Activity.class);
                intent.putExtra("type", 3);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //图片
        takePhoto = getTakePhoto();
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
        compressConfig = new CompressConfig.Builder().setMaxSize(3072).setMaxPixel(800).create();
        takePhoto.onEnableCompress(compressConfig, true);
        // Marks content entries read both when scrolling stops and whenever the last item comes
        // into view.
        rv_list_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull @NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://停止滑动
                        Read内容();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://正在拖拽
                        Log.d("layoutManagerneirong", "正在拖拽");
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://惯性移动
                        Log.d("layoutManagerneirong", "惯性滑动中");

                        break;
                }
            }

            @Override
            public void onScrolled(@NotNull @NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //判断所有children中可见的item，然后取出可见item的position，所有可见中最小的就是他
                int visibleItemCount = layoutManagerneirong.getChildCount();
                int totalItemCount = layoutManagerneirong.getItemCount();
                int firstVisibleItemPosition = layoutManagerneirong.findFirstVisibleItemPosition();
                // Reached-end test. For example, first visible 3 with 5 children attached and 8
                // items gives 3+5 >= 8, so the newly shown tail is marked read. The >= 0 check
                // skips the case where no item is visible.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {

                    Read内容();
                }
            }
        });
        // Applies the same read-marking rules as the content list to the 生产安排 list and its own ID
        // tracker.
        rv_list_gonggao.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://停止滑动
                        ReadGonggao();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://正在拖拽
                        Log.d("rv_list_gonggao", "正在拖拽");
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://惯性移动
                        Log.d("rv_list_gonggao", "惯性滑动中");
                        break;
                }

            }

            @Override
            public void onScrolled(@NotNull @NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManagergonggao.getChildCount();
                int totalItemCount = layoutManagergonggao.getItemCount();
                int firstVisibleItemPosition = layoutManagergonggao.findFirstVisibleItemPosition();
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                    ReadGonggao();
                }
            }
        });
    }

    /**
     * Recomputes id on each resume because bean may have been replaced by its parent. Reloading on
     * every resume also brings in rows added from the editor screens started here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (bean.get从属() == 0) {
            id = bean.getID();
        } else {
            id = bean.get从属();
        }
        //上级记录加载完才有界面（见加载上级数据数据）
        if (rv_list_gonggao != null) {
            LoadData();
        }
    }

    //阅读标记
    private void ReadGroup(String beanId) {
        // With isread true, only the 阅读 counter goes up. Otherwise a single batch appends the
        // user's name and a comma to 阅读列表, sets 接收日期 only if it is still null, and stamps 接收时间 on
        // the user's 事件提醒 row. The NOT LIKE condition stops a repeat open from appending the name
        // again.
        String sql;
        if (isread) {//仅阅读数+1
            sql = "update  HcbPerson..内部沟通记录  set 阅读= 阅读+1 where ID='" + beanId + "' ";
        } else {
            // Names and 工号 have their single quotes doubled so they stay inside the SQL string
            // literals.
            sql = "update  HcbPerson..内部沟通记录  set 接收日期=ISNULL(接收日期, getdate()), 阅读列表= ISNULL(阅读列表,'')+'" + user.get姓名().replace("'", "''") + ",',"
                    + "阅读= 阅读+1 where ID='" + beanId + "' and 阅读列表 NOT LIKE '%" + user.get姓名().replace("'", "''") + "%' "
                    + "update hcbBase..事件提醒  set 接收时间 = getdate()  where 发出源 ='" + beanId + "' and 接收人工号='" + user.get工号().replace("'", "''") + "' ; ";
        }
        System.out.println("sql" + sql);
        RxHttp.getInstance().getApi().update(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        System.out.println("更新成功" + result);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        System.out.println("更新失败" + errorMsg);
                    }
                });

    }

    //阅读标记
    private void ReadGonggao() {
        // Marks every visible 生产安排 entry this user has not read in one batch, using an IN list
        // built by the scan. The IDs are recorded only after the server reports success, and
        // nothing is sent when no entry qualifies.
        String 更新的公告ID = 获取列表可见的公告ID();
        if (更新的公告ID.equals("")) {
            return;
        }
        String sql = "update  HcbPerson..内部沟通记录 " +
                " set 接收日期=ISNULL(接收日期, getdate()), " +
                "阅读列表= ISNULL(阅读列表,'')+'" + user.get姓名().replace("'", "''") + ",',"
                + "阅读= 阅读+1 where ID in(" + 更新的公告ID + ") and 阅读列表 NOT LIKE '%" + user.get姓名().replace("'", "''") + "%' "
                + "update hcbBase..事件提醒  set 接收时间 = getdate()  "
                + "where 发出源 in(" + 更新的公告ID + ")  and 接收人工号='" + user.get工号().replace("'", "''") + "' ; ";
        RxHttp.getInstance().getApi().update(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        // Appending "12,15" and a comma keeps the tracker comma-terminated for the
                        // ",id," lookup in the scan.
                        已更新公告ID = 已更新公告ID.concat(更新的公告ID + ",");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        System.out.println("errorMsg" + errorMsg);
                    }
                });

    }

    /**
     * Same batch update as ReadGonggao, fed by the content list's scan and recorded into 已更新内容ID.
     */
    private void Read内容() {
        String 更新的内容ID = 获取列表可见的内容ID();
        if (更新的内容ID.equals("")) {
            return;
        }
        System.out.println("更新的内容ID" + 更新的内容ID);
        String sql = "update  HcbPerson..内部沟通记录 " +
                " set 接收日期=ISNULL(接收日期, getdate()), " +
                "阅读列表= ISNULL(阅读列表,'')+'" + user.get姓名().replace("'", "''") + ",',"
                + "阅读= 阅读+1 where ID in(" + 更新的内容ID + ") and 阅读列表 NOT LIKE '%" + user.get姓名().replace("'", "''") + "%' "
                + "update hcbBase..事件提醒  set 接收时间 = getdate()  "
                + "where 发出源 in(" + 更新的内容ID + ")  and 接收人工号='" + user.get工号().replace("'", "''") + "' ; ";
        System.out.println("更新的公告sql" + sql);
        RxHttp.getInstance().getApi().update(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        已更新内容ID = 已更新内容ID.concat(更新的内容ID + ",");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                        System.out.println("errorMsg" + errorMsg);
                    }
                });

    }

    /**
     * Builds a comma-joined ID string from the visible range, both ends included. An entry is kept
     * only if its 阅读列表 lacks the user's name and its ID is not yet in 已更新公告ID. The leading comma
     * makes the lookup exact: with tracker "15," the text ",15," does not contain ",5,", so ID 5
     * still qualifies.
     */
    private String 获取列表可见的公告ID() {
        int first = layoutManagergonggao.findFirstVisibleItemPosition();
        int last = layoutManagergonggao.findLastVisibleItemPosition();
        StringBuilder builder = new StringBuilder();
        for (int i = first; i <= last; i++) {
            {
                System.out.println("i" + i);
            }
            if (!mList公告.get(i).get阅读列表().contains(user.get姓名())) { //当前用户未添加到阅读列表
                if (!("," + 已更新公告ID).contains("," + mList公告.get(i).getID() + ",")) { //本次打开界面未存入
                    builder.append(mList公告.get(i).getID());
                    builder.append(",");
                }

            }

        }
        // A non-empty builder always ends in a comma, so no comma means no IDs. Otherwise the
        // trailing comma is cut, so "12,20," becomes "12,20".
        if (!builder.toString().contains(",")) {
            return "";
        }
        return builder.toString().substring(0, builder.toString().length() - 1);
    }

    /**
     * Same scan as 获取列表可见的公告ID, run over mList内容 and checked against 已更新内容ID.
     */
    private String 获取列表可见的内容ID() {
        int first = layoutManagerneirong.findFirstVisibleItemPosition();
        int last = layoutManagerneirong.findLastVisibleItemPosition();
        StringBuilder builder = new StringBuilder();
        for (int i = first; i <= last; i++) {
            if (!mList内容.get(i).get阅读列表().contains(user.get姓名())) { //当前用户未添加到阅读列表
                if (!("," + 已更新内容ID).contains("," + mList内容.get(i).getID() + ",")) { //本次打开界面未存入
                    builder.append(mList内容.get(i).getID());
                    builder.append(",");
                }

            }

        }
        if (!builder.toString().contains(",")) {
            return "";
        }
        return builder.toString().substring(0, builder.toString().length() - 1);
    }

    /**
     * Sends a record carrying the user's 工号 and 姓名 with the group id to setAllRead. The reply is
     * only printed and failures are ignored. The local bean shadows the field here.
     */
    private void ReadAll() {
        u5185u90e8u6c9fu901au8bb0u5f55Bean bean = new u5185u90e8u6c9fu901au8bb0u5f55Bean();
        bean.set工号(user.get工号());
        bean.set姓名(user.get姓名());
        bean.setID(id);
        RxHttp.getInstance().getApi().setAllRead(bean)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean s) {
                        System.out.println("Result" + s);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    /**
     * Created once and reused, so its dated title keeps the date of first display. The activity
     * registers itself as the CommentListener each time.
     */
    private void showGonggaoPop() {
        if (mGonggaoPop == null) {
            mGonggaoPop = new GonggaoPop(u73edu7ec4u8be6u60c5Activity.this, new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "生产安排");
        }
        //setOutSideDismiss(false) 意思是 点击PopupWindow以外的区域是否让PopupWindow消失
        mGonggaoPop.setOutSideDismiss(false).setBlurBackgroundEnable(true);
        mGonggaoPop.setCommentListener(this);
        mGonggaoPop.showPopupWindow();
    }

    /**
     * Also created once and reused with a dated title; the activity is passed as both arguments to
     * setCommentListener.
     */
    private void showContentPop() {
        if (mContentPop == null) {
            mContentPop = new ContentPop(u73edu7ec4u8be6u60c5Activity.this, new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "实况摘要");
        }
        //setOutSideDismiss(false) 意思是 点击PopupWindow以外的区域是否让PopupWindow消失
        mContentPop.setOutSideDismiss(false).setBlurBackgroundEnable(true);
        mContentPop.setCommentListener(this, u73edu7ec4u8be6u60c5Activity.this);
        mContentPop.showPopupWindow();
    }

    /**
     * Builds a fresh UpdatePop for each edit, carrying the entry's title, content and ID; its
     * callback arrives in Update交接班.
     */
    private void showUpdatePop(String title, String content, int id) {
        mUpdatePop = new UpdatePop(u73edu7ec4u8be6u60c5Activity.this, title, content, id);
        //setOutSideDismiss(false) 意思是 点击PopupWindow以外的区域是否让PopupWindow消失
        mUpdatePop.setOutSideDismiss(false).setBlurBackgroundEnable(true);
        mUpdatePop.setCommentListener(this);
        mUpdatePop.showPopupWindow();
    }

    /**
     * Issues two independent queries for children of id, newest ID first and at most 1000 rows
     * each. One takes 生产安排 titles whose 有效期 is not past; the other takes all other titles with no
     * expiry filter. An empty result shows the empty label and hides the list, leaving the old
     * list field untouched.
     */
    private void LoadData() {

        //加载公告
        String 公告sql = "SELECT TOP (1000) * FROM HcbPerson..内部沟通记录 where 从属=" + id + " and GETDATE()<= 有效期 and 标题  like '%生产安排%' order by ID desc";
        RxHttp.getInstance().getApi().selectListBean(公告sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>(u73edu7ec4u8be6u60c5Activity.this) {
                    @Override
                    public void onSuccess(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> result) {
                        if (result.size() == 0) {
                            gonggao_empty.setVisibility(View.VISIBLE);
                            rv_list_gonggao.setVisibility(View.GONE);
                            return;
                        }
                        gonggao_empty.setVisibility(View.GONE);
                        rv_list_gonggao.setVisibility(View.VISIBLE);
                        // The list is assigned before the adapter is built, so the read scans
                        // index the same rows the adapter shows.
                        mList公告 = result;
                        m公告Adapter = new u516cu544aAdapter(mList公告);
                        m公告Adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
                        m公告Adapter.setAnimationEnable(true);
                        rv_list_gonggao.setAdapter(m公告Adapter);
                        m公告Adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                // Only the author can edit an entry, and only on the day it was
                                // published, judged by DateUtils.isToday on 发布日期.
                                if (DateUtils.isToday(result.get(position).get发布日期().getTime()) && result.get(position).get工号().equals(user.get工号())) {
                                    showUpdatePop(result.get(position).get标题(), result.get(position).get内容(), result.get(position).getID());
                                }
                            }
                        });

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u73edu7ec4u8be6u60c5Activity.this, errorMsg);
                    }
                });
        ///加载内容

        String 内容sql = "SELECT TOP (1000) * FROM HcbPerson..内部沟通记录 where 从属=" + id + " and 标题 not like '%生产安排%' order by ID desc";
        RxHttp.getInstance().getApi().selectListBean(内容sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>(u73edu7ec4u8be6u60c5Activity.this) {
                    @Override
                    public void onSuccess(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> result) {

                        if (result.size() == 0) {
                            content_empty.setVisibility(View.VISIBLE);
                            rv_list_content.setVisibility(View.GONE);
                            return;
                        }
                        // Same ordering as the 公告 load: mList内容 is replaced before its new adapter
                        // is created.
                        mList内容 = result;
                        content_empty.setVisibility(View.GONE);
                        rv_list_content.setVisibility(View.VISIBLE);
                        m内容Adapter = new u5185u5bb9Adapter(u73edu7ec4u8be6u60c5Activity.this, mList内容);
                        m内容Adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
                        m内容Adapter.setAnimationEnable(true);
                        rv_list_content.setAdapter(m内容Adapter);
                        m内容Adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {

                                if (DateUtils.isToday(result.get(position).get发布日期().getTime()) && result.get(position).get工号().equals(user.get工号())) {
                                    showUpdatePop(result.get(position).get标题(), result.get(position).get内容(), result.get(position).getID());
                                }
                            }
                        });
                        m内容Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                            @Override
                            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                // Tapping the image opens ImageActivity with the entry's 附件 and a
                                // shared-element transition named "sharedView". A view in the
                                // target screen must carry the same transition name for the
                                // animation to play.
                                if (view.getId() == R.id.img_per) {
                                    Intent intent = new Intent(view.getContext(), ImageActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("imgUrl", result.get(position).get附件());
                                    intent.putExtras(bundle);
                                    ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(u73edu7ec4u8be6u60c5Activity.this, view, "sharedView");
                                    Bundle bundle2 = activityOptions.toBundle();
                                    view.getContext().startActivity(intent, bundle2);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u73edu7ec4u8be6u60c5Activity.this, errorMsg);
                    }
                });


    }

    //回调评论
    @Override
    public void Comment(String title, String effictive, String content) {
        // The callback's arguments arrive as title, effective date, content, while 提交公告 takes
        // title, content, effective; this call reorders them to match.
        提交公告(title, content, effictive);

    }

    //发布公告
    private void 提交公告(String title, String content, String effective) {
        // Rejects an empty title, empty content, or content over 1000 characters with a toast
        // before building anything.
        if (TextUtils.isEmpty(title)) {
            PubConst.showToast(u73edu7ec4u8be6u60c5Activity.this, "标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            PubConst.showToast(u73edu7ec4u8be6u60c5Activity.this, "内容不能为空");
            return;
        }
        if (content.length() > 1000) {
            PubConst.showToast(u73edu7ec4u8be6u60c5Activity.this, "内容不能超过1000字");
            return;
        }
        // Builds a new child of the current group record. Department and identity come from the
        // user, while 价值, 发布范围, 推送 and the recipients are copied from the group record through
        // this.bean, since the local bean shadows the field.
        u5185u90e8u6c9fu901au8bb0u5f55Bean bean = new u5185u90e8u6c9fu901au8bb0u5f55Bean();
        bean.set类别("交接班");
        bean.set从属(this.bean.getID());
        bean.set部门(user.get部门());
        bean.set工号(user.get工号());
        bean.set姓名(user.get姓名());
        bean.set登录从属工号(user.get从属工号());
        bean.set标题(title);
        bean.set内容(content);
        bean.set价值(this.bean.get价值());
        bean.set发布日期(new Date());
        bean.set发布范围(this.bean.get发布范围());
        // A null effective date leaves 有效期 unset. A value that does not parse as yyyy-MM-dd aborts
        // the publish and shows the parser's message.
        if (effective != null) {
            try {
                bean.set有效期(new SimpleDateFormat("yyyy-MM-dd").parse(effective));
            } catch (ParseException e) {
                PubConst.showToast(u73edu7ec4u8be6u60c5Activity.this, e.getMessage());
                return;
            }

        }
        bean.set推送(this.bean.get推送());
        bean.set接收人(this.bean.get接收人());
        bean.set接收人工号(this.bean.get接收人工号());
        bean.set阅读(0);
        bean.set点赞(0);
        bean.set点赞列表("");
        bean.set阅读列表("");
        // The attachment is included only if an upload has already returned its path, since
        // uploads started from takeSuccess run asynchronously.
        if (imgPath != null) {
            bean.set附件(imgPath);
        }
        insertCommurecord(bean);
    }

    /**
     * Posts the file as a multipart form with a catalog field of communicationPic and stores the
     * server's reply in imgPath. A failed upload leaves imgPath as it was and shows nothing.
     */
    private void uploadImg(String imgstr) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("catalog", "communicationPic");
        File file = new File(imgstr);
        builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        MultipartBody body = builder.build();
        RxHttp.getInstance().getApi().uploadFile(body)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<String>(this) {
                    @Override
                    public void onSuccess(String result) {
                        imgPath = result;
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    /**
     * On success, clears imgPath so the next entry starts without an attachment, then reloads both
     * lists.
     */
    private void insertCommurecord(u5185u90e8u6c9fu901au8bb0u5f55Bean bean) {
        RxHttp.getInstance().getApi().insertCommurecord(bean)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<u5185u90e8u6c9fu901au8bb0u5f55Bean>(u73edu7ec4u8be6u60c5Activity.this) {
                    @Override
                    public void onSuccess(u5185u90e8u6c9fu901au8bb0u5f55Bean result) {
                        PubConst.showToast(u73edu7ec4u8be6u60c5Activity.this, "发布成功");
                        imgPath = null;
                        LoadData();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u73edu7ec4u8be6u60c5Activity.this, errorMsg);
                    }
                });
    }

    @Override
    public void Update交接班(String content, int id) {
        Update(content, id);
    }

    /**
     * Rewrites 内容 of one row by ID and reloads the lists on success. String.valueOf turns a null
     * content into the text "null".
     */
    private void Update(String content, int id) {
        // 单引号转义，防止内容破坏 SQL 语句
        String sql = "update HcbPerson..内部沟通记录  set 内容 ='" + String.valueOf(content).replace("'", "''") + "' where ID =" + id;
        RxHttp.getInstance().getApi().update(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {

                        PubConst.showToast(u73edu7ec4u8be6u60c5Activity.this, "修改成功");
                        LoadData();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                        PubConst.showToast(u73edu7ec4u8be6u60c5Activity.this, errorMsg);
                    }
                });
    }

    //重写 3个take方法。访问图片路径
    @Override
    public void takeSuccess(TResult result) {
        // Starts the upload and, if the content pop-up exists, shows the picked image in it from
        // the local path; a null original path skips both.
        super.takeSuccess(result);
        String originalPath = result.getImage().getOriginalPath();
        if (originalPath != null) {
            uploadImg(originalPath);
            if (mContentPop != null) {
                mContentPop.setImg_per(originalPath);
            }

        }

    }

    /**
     * Failure and cancel only defer to TakePhotoActivity, so imgPath and the pop-up stay
     * unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * Names the capture file by the current millisecond time under a temp folder in external
     * storage, creating the folder first so the camera has somewhere to write.
     */
    private Uri getImageCropUri() {
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    /**
     * Explains why the camera is needed. The user's confirmation arrives in Confirm, which asks
     * the system for the permission.
     */
    private void showPrivilegePop() {

        PrivilegePop pop = new PrivilegePop(u73edu7ec4u8be6u60c5Activity.this, "摄像头权限说明", "便于您使用该功能拍照上传附件，请您确认授权，否则无法使用该功能");

        //setOutSideDismiss(false) 意思是 点击PopupWindow以外的区域是否让PopupWindow消失
        pop.setOutSideDismiss(false).showPopupWindow();
        pop.setListener(u73edu7ec4u8be6u60c5Activity.this);
    }

    /**
     * Runtime permission checks exist only from API 23 (M); earlier versions hold install-time
     * permissions, so capture starts at once there.
     */
    @Override
    public void startCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                showPrivilegePop();
            } else {
                imageUri = getImageCropUri();
                takePhoto.onPickFromCapture(imageUri);
            }
        } else {
            imageUri = getImageCropUri();
            takePhoto.onPickFromCapture(imageUri);
        }
    }

    @Override
    public void Confirm() {
        // Request code 1 ties this request to the matching branch in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant, capture starts straight away with a new file URI; a denial only shows a
        // toast.
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 允许权限

                imageUri = getImageCropUri();
                takePhoto.onPickFromCapture(imageUri);

            } else {
                Toast.makeText(u73edu7ec4u8be6u60c5Activity.this, "请打开相机权限", Toast.LENGTH_SHORT).show();

            }
        }
    }

}
