/*
 * Shows one inspection item received as a Serializable "bean" extra, lets the user fill in a
 * finding, a verdict, a department, a responsible person, a date and up to three photos, then
 * submits a record built from the screen. onCreate binds the views and fixed lists, fills the
 * screen from the extra, and starts loading departments from the server. Each DropPopup reports a
 * tapped row to ClickItem, which uses popupType to tell which popup it came from. A photo slot tap
 * sets photoType, goes through the permission check to the source picker, and takeSuccess uploads
 * the image. The server path that comes back is stored in imgPath1 to imgPath3 by the current
 * photoType, and commit reads those paths along with the view texts.
 */
package com.brirezo.hcbmobile.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.Bean.u7ba1u7406u4f53u7cfbu5de1u68c0u8bb0u5f55;
import com.brirezo.hcbmobile.Bean.u7ba1u7406u4f53u7cfbu6587u4ef6;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.retrofit.BaseObserver;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.DepthPopListener;
import com.brirezo.hcbmobile.utils.MyUtils;
import com.brirezo.hcbmobile.utils.PrivilegeListener;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.SharedPreUtil;
import com.brirezo.hcbmobile.wedget.DropPopup;
import com.brirezo.hcbmobile.wedget.EditTextWithClear;
import com.brirezo.hcbmobile.wedget.PrivilegePop;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;

/**
 * 体系巡检
 */
public class u5de1u68c0u7ef4u4fddActivity extends TakePhotoActivity implements View.OnClickListener, DepthPopListener,
        PrivilegeListener {
    //权限
    private static final String[] permissionsGroup = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Obtained from getTakePhoto in initView, where compression is also switched on, so every
     * capture or pick passes through that config.
     */
    private TakePhoto takePhoto;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    /**
     * mBumen, mFangwei and mPaizhao are built on first use and reused, while mZheren is rebuilt on
     * every show so that it always takes the newest person list.
     */
    private DropPopup mBumen, mFangwei, mPaizhao, mZheren;
    private SharedPreUtil sharedPreUtil;
    private u7528u6237Bean user;
    private Gson gson = new Gson();
    /**
     * 控件区域
     */
    private ImageView top_left;
    private TextView top_center, top_right, xjy;
    private EditTextWithClear content;
    private TextView file_name, tixi, tk, time, bumen, zrr, pd, send;
    //凭证
    private RelativeLayout pz_rel1, pz_rel2, pz_rel3;
    private ImageView img_pz1, img_pz2, img_pz3;
    private RelativeLayout receive_rel, data_rel, bumen_rel, zzr_rel;
    /**
     * 列表
     */
    private List<String> mList范围;
    /**
     * The two server-backed lists start empty and are replaced whole, not appended to, each time
     * their query returns. mList凭证 is filled once in initView.
     */
    List<String> mList部门 = new ArrayList<>(), mList责任人 = new ArrayList<>(), mList凭证 = new ArrayList<>();
    private u7ba1u7406u4f53u7cfbu6587u4ef6 m管理体系文件;
    /**
     * Holds "year", "month" and "day", with month counted 1 to 12, and seeds the date picker with
     * the last chosen date.
     */
    private Map<String, Integer> mapTime;
    /**
     * Set to 0 for the verdict popup, 1 for department, 2 for the person popup and 3 for the photo
     * source, just before each popup opens. ClickItem reads it to route the tapped row.
     */
    private int popupType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initView must bind the views and load user before showData writes to
        // them, and mapTime only exists after initTime, so a data_rel tap depends on all three
        // steps.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        initView();
        initData();
        initTime();
    }

    private void initData() {
        // The launching Intent must carry extras with a Serializable of this type under "bean",
        // because the extras and the bean are used without a null check.
        m管理体系文件 = (u7ba1u7406u4f53u7cfbu6587u4ef6) getIntent().getExtras().getSerializable("bean");
        showData(m管理体系文件);
        getDept();
    }

    private void getDept() {
        // The rows come back as a list of single column values, and observableIO2Main delivers the
        // result on the main thread so the popup can be touched directly.
        RxHttp.getInstance().getApi().selectListString("select distinct 部门 from HcbPerson..员工档案 where 目前状态 in ('上岗','试用','实习')  order by 部门")
                .compose(RxSchedulers.observableIO2Main(u5de1u68c0u7ef4u4fddActivity.this))
                .subscribe(new BaseObserver<List<Object>>() {
                    @Override
                    public void onSuccess(List<Object> mList) {
                        if (mList != null) {
                            // The double cast reinterprets the result without copying it, so every
                            // element is assumed to be a String. A non-string row only fails
                            // later, when it is read as one.
                            mList部门 = (List<String>) (Object) mList;
                            // If the popup already exists its data is refreshed here. Otherwise
                            // show部门 later builds it from this new list.
                            if (mBumen != null) {
                                mBumen.setData(mList部门);
                            }
                        }
                    }

                    // On failure the list keeps its previous contents, which is empty on first
                    // load, so the department popup shows no rows.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    private void get责任人(String bumen) {
        // Guards against an empty department with a toast, so no query is sent.
        if (bumen == null || bumen.equals("")) {
            Toast.makeText(u5de1u68c0u7ef4u4fddActivity.this, "请先选择部门", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each single quote is doubled so that a value such as O'Neil stays inside the SQL string
        // literal as O''Neil.
        String sql = "select 姓名 from HcbPerson..员工档案 where 目前状态 in ('上岗','试用','实习') and 部门 = '" + bumen.replace("'", "''") + "'  order by 姓名";
        System.out.println("sql" + sql);
        RxHttp.getInstance().getApi().selectListString(sql)
                .compose(RxSchedulers.observableIO2Main(u5de1u68c0u7ef4u4fddActivity.this))
                .subscribe(new BaseObserver<List<Object>>() {
                    @Override
                    public void onSuccess(List<Object> mList) {
                        if (mList != null) {
                            // This only swaps the list. The person popup sees it because show责任人
                            // builds a new DropPopup on every show.
                            mList责任人 = (List<String>) (Object) mList;
                            System.out.println("mList责任人" + mList责任人.size());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    /**
     * Fields that are null are skipped, so those views keep their layout text. The date, the
     * inspector name and the verdict are always set.
     */
    private void showData(u7ba1u7406u4f53u7cfbu6587u4ef6 文件) {
        if (文件.get文件名称() != null) {
            file_name.setText(文件.get文件名称());
        }
        if (文件.get体系名称() != null) {
            tixi.setText(文件.get体系名称());
        }
        if (文件.get内容() != null) {
            tk.setText(文件.get内容());
        }
        if (文件.get部门() != null) {
            bumen.setText(文件.get部门());
            // A preset department also starts loading its person list, so the person popup works
            // without the user choosing a department first.
            get责任人(文件.get部门());//增加选部门，返回责任人
        }
        // The pattern pads month and day to two digits, so the fifth day of the third month shows
        // as year-03-05. commit later parses this text back into a date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date today = new Date();
        time.setText(dateFormat.format(today));

        if (文件.get责任人() != null) {
            zrr.setText(文件.get责任人());
        }
        // Relies on user having been loaded in initView. pd starts on the first of the three
        // verdict choices.
        xjy.setText(user.get姓名());
        pd.setText("符合");

    }

    /**
     * Binds every view and click target, configures photo capture, and fills the fixed choice
     * lists. It has to run before anything reads user or the views.
     */
    private void initView() {
        sharedPreUtil = new SharedPreUtil(this);
        user = PubConst.getUser(u5de1u68c0u7ef4u4fddActivity.this);
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        top_center = findViewById(R.id.top_center);
        top_center.setText("巡检维保");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.GONE);
        file_name = findViewById(R.id.file_name);
        content = findViewById(R.id.content);
        bumen = findViewById(R.id.bumen);
        tixi = findViewById(R.id.tixi);
        tk = findViewById(R.id.tk);
        xjy = findViewById(R.id.xjy);
        time = findViewById(R.id.time);
        pd = findViewById(R.id.pd);
        zrr = findViewById(R.id.zrr);
        send = findViewById(R.id.send);
        img_pz1 = findViewById(R.id.img_pz1);
        img_pz2 = findViewById(R.id.img_pz2);
        img_pz3 = findViewById(R.id.img_pz3);
        content = findViewById(R.id.content);
        receive_rel = findViewById(R.id.receive_rel);
        data_rel = findViewById(R.id.data_rel);
        bumen_rel = findViewById(R.id.bumen_rel);
        zzr_rel = findViewById(R.id.zzr_rel);
        pz_rel1 = findViewById(R.id.pz_rel1);
        pz_rel2 = findViewById(R.id.pz_rel2);
        pz_rel3 = findViewById(R.id.pz_rel3);
        receive_rel.setOnClickListener(this);
        data_rel.setOnClickListener(this);
        bumen_rel.setOnClickListener(this);
        zzr_rel.setOnClickListener(this);
        pz_rel1.setOnClickListener(this);
        pz_rel2.setOnClickListener(this);
        pz_rel3.setOnClickListener(this);
        img_pz1.setOnClickListener(this);
        img_pz2.setOnClickListener(this);
        img_pz3.setOnClickListener(this);
        send.setOnClickListener(this);
        takePhoto = getTakePhoto();
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
        //设置文件压缩
        compressConfig = new CompressConfig.Builder().setMaxSize(3 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(compressConfig, true);
        // Verdict choices are shown in this order, and ClickItem maps a tapped position straight
        // back to the same entry.
        if (mList范围 == null) {
            mList范围 = new ArrayList<>();
        }
        mList范围.add("符合");
        mList范围.add("一般不符合");
        mList范围.add("严重不符合");
        // Position 0 captures from the camera and position 1 picks from the gallery. Position 2
        // matches no branch in ClickItem.
        mList凭证.add("拍照");
        mList凭证.add("相册");
        mList凭证.add("取消");
    }

    /**
     * The original image path is both uploaded and previewed. photoType, set by the slot tap,
     * decides which of the three ImageViews shows it.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        String iconPath = result.getImage().getOriginalPath();
        //上传图片
        if (iconPath != null) {
            uploadImg(iconPath);
        }
        System.out.println("iconPath" + iconPath);
        if (photoType == 1) {
            Glide.with(this).load(iconPath).into(img_pz1);
        } else if (photoType == 2) {
            Glide.with(this).load(iconPath).into(img_pz2);
        } else if (photoType == 3) {
            Glide.with(this).load(iconPath).into(img_pz3);
        }
    }

    /**
     * Server paths for the three slots, set only by a successful upload. They stay null until
     * then, which both the preview taps and commit check.
     */
    private String imgPath1, imgPath2, imgPath3;
    /**
     * Slot number 1 to 3, chosen by the last pz_rel tap.
     */
    private int photoType;

    /**
     * Sends the file as a multipart form with a "catalog" field and the file under "files". The
     * path string the server returns is stored in the slot that photoType names when the response
     * arrives, not when the upload started.
     */
    private void uploadImg(String imgUrl) {
        MultipartBody.Builder params = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("catalog", "communicationPic");//上传路径
        File file = new File(imgUrl);
        params.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        MultipartBody requestBody = params.build();
        RxHttp.getInstance().getApi().uploadFile(requestBody)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<String>(this) {
                    @Override
                    public void onSuccess(String path) {
                        System.out.println("上传成功" + path);
                        if (photoType == 1) {
                            imgPath1 = path;
                        } else if (photoType == 2) {
                            imgPath2 = path;
                        } else if (photoType == 3) {
                            imgPath3 = path;
                        }
                    }

                    // On failure the slot path keeps whatever it held before, so commit sends the
                    // older path or leaves that slot unset, even though the preview now shows the
                    // new image.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        System.out.println("上传失败" + errorMsg);
                        PubConst.showToast(u5de1u68c0u7ef4u4fddActivity.this, "图片上传失败：" + errorMsg);
                    }
                });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    private Uri imageUri;

    /**
     * Builds a unique JPEG name from the current milliseconds under a temp folder in external
     * storage, creating the folder first if needed.
     */
    private Uri getImageCropUri() {
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    /**
     * From API 23 on, both camera and storage grants are needed to go straight to the source
     * picker. Otherwise an explanation popup appears first. Older versions grant these at install
     * time.
     */
    private void show权限() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                show拍照();
            } else {
                showPrivilegePop();
            }
        } else {
            show拍照();
        }
    }

    /**
     * Slot taps only record photoType and start the photo flow. Thumbnail taps open a preview only
     * after that slot's upload has returned a path.
     */
    @SuppressLint("NonConstantResourceId")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.receive_rel:
                show判定(pd);
                break;
            case R.id.bumen_rel:
                show部门(bumen);
                break;
            case R.id.zzr_rel:
                show责任人();
                break;
            case R.id.data_rel:
                // mapTime keeps the month as 1 to 12, and showDatePicker converts it back to the
                // 0-based value the dialog expects.
                showDatePicker(mapTime.get("year"), mapTime.get("month"), mapTime.get("day"), time);
                break;
            case R.id.pz_rel1:
                // photoType must be set before the permission flow, because takeSuccess and the
                // upload callback read it much later to pick the slot.
                photoType = 1;
                show权限();
                break;
            case R.id.pz_rel2:
                photoType = 2;
                show权限();
                break;
            case R.id.pz_rel3:
                photoType = 3;
                show权限();
                break;
            case R.id.img_pz1:
                if (imgPath1 == null) return;
                // ImageActivity gets the uploaded server path under "imgUrl", not the local file.
                Intent intent = new Intent(view.getContext(), ImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("imgUrl", imgPath1);
                intent.putExtras(bundle);
                view.getContext().startActivity(intent);
                ActivityOptions transitionActivityOptions = ActivityOptions.makeSceneTransitionAnimation(u5de1u68c0u7ef4u4fddActivity.this, view, "sharedView");
                transitionActivityOptions.toBundle();
                break;
            case R.id.img_pz2:
                if (imgPath2 == null) return;
                Intent intent2 = new Intent(view.getContext(), ImageActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("imgUrl", imgPath2);
                intent2.putExtras(bundle2);
                view.getContext().startActivity(intent2);
                ActivityOptions transitionActivityOptions2 = ActivityOptions.makeSceneTransitionAnimation(u5de1u68c0u7ef4u4fddActivity.this, view, "sharedView");
                transitionActivityOptions2.toBundle();
                break;
            case R.id.img_pz3:
                if (imgPath3 == null) return;
                Intent intent3 = new Intent(view.getContext(), ImageActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("imgUrl", imgPath3);
                intent3.putExtras(bundle3);
                view.getContext().startActivity(intent3);
                ActivityOptions transitionActivityOptions3 = ActivityOptions.makeSceneTransitionAnimation(u5de1u68c0u7ef4u4fddActivity.this, view, "sharedView");
                transitionActivityOptions3.toBundle();
                break;
            case R.id.send:
                commit();
                break;
            default:
                break;
        }
    }

    /**
     * Needs both the inspection item and a non-empty finding. Every other field is copied from the
     * current view texts, so values the user never changed go in as shown on screen.
     */
    private void commit() {
        if (m管理体系文件 == null) {
            PubConst.showToast(this, "体系文件不能为空");
            return;
        }
        if (content.getText() == null || content.getText().toString().equals("")) {
            PubConst.showToast(this, "巡检发现不能为空");
            return;
        }
        u7ba1u7406u4f53u7cfbu5de1u68c0u8bb0u5f55 巡检记录 = new u7ba1u7406u4f53u7cfbu5de1u68c0u8bb0u5f55();
        巡检记录.set条款ID(m管理体系文件.getID());
        巡检记录.set检查发现(content.getText().toString());
        巡检记录.set判定(pd.getText().toString());
        巡检记录.set部门(bumen.getText().toString());
        巡检记录.set责任人(zrr.getText().toString());
        巡检记录.set巡检员(user.get姓名());
        // After a date is picked the text ends with a space, for example "year-03-05 ", and that
        // exact text is what MyUtils.getDateFromString receives.
        巡检记录.set巡检时间(MyUtils.getDateFromString(time.getText().toString()));
        // Only slots whose upload succeeded are set, so an empty slot leaves that voucher field at
        // the record's default.
        if (imgPath1 != null) {
            巡检记录.set凭证1(imgPath1);
        }
        if (imgPath2 != null) {
            巡检记录.set凭证2(imgPath2);
        }
        if (imgPath3 != null) {
            巡检记录.set凭证3(imgPath3);
        }
        System.out.println("imgPath1" + 巡检记录.get凭证1() + "时间" + 巡检记录.get巡检时间());
        RxHttp.getInstance().getApi().MSInspectRecord(巡检记录)
                .compose(RxSchedulers.observableIO2Main(u5de1u68c0u7ef4u4fddActivity.this))
                .subscribe(new ProgressObserver<Integer>(u5de1u68c0u7ef4u4fddActivity.this) {
                    @Override
                    public void onSuccess(Integer integer) {
                        // A reply of exactly 1 counts as success and closes the screen. Any other
                        // number is shown after the failure text.
                        if (integer == 1) {
                            PubConst.showToast(u5de1u68c0u7ef4u4fddActivity.this, "提交成功");
                            u5de1u68c0u7ef4u4fddActivity.this.finish();
                        } else {
                            PubConst.showToast(u5de1u68c0u7ef4u4fddActivity.this, "提交失败" + integer);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String s) {
                        PubConst.showToast(u5de1u68c0u7ef4u4fddActivity.this, s);
                    }
                });
    }

    //检测权限
    public void checkPermissionRequest() {
        // Requests the camera and storage grants through RxPermissions and only logs the combined
        // result. Nothing else follows from it.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissionsGroup).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean isGrant) {
                //true 表示已获得全部所需权限
                Log.d("amy", "onNext: " + isGrant);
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
     * popupType is set even when the method returns early, so a later ClickItem still routes to
     * the department branch.
     */
    private void show部门(View view) {
        popupType = 1;
        if (mList部门 == null) return;
        if (mBumen == null) {
            mBumen = new DropPopup(this, mList部门);
        }
        mBumen.setPopupGravity(Gravity.BOTTOM).showPopupWindow(view);
        mBumen.setListener(this);
    }

    //判定点击
    private void show判定(View view) {
        // The verdict popup reuses one fixed list, so it is built only once.
        popupType = 0;
        if (mList范围 == null) return;
        if (mFangwei == null) {
            mFangwei = new DropPopup(this, mList范围);
        }
        mFangwei.setPopupGravity(Gravity.BOTTOM).showPopupWindow(view);
        mFangwei.setListener(this);
    }

    //显示权限说明
    private void showPrivilegePop() {
        // Outside taps do not close it, so the user has to answer it. Confirming calls Confirm,
        // which makes the system request.
        PrivilegePop privilegePop = new PrivilegePop(this, "摄像头、存储权限说明", "便于您使用该功能拍照上传附件，图片会临时存储在手机上，请您确认授权，否则无法使用该功能");
        privilegePop.setOutSideDismiss(false);
        privilegePop.showPopupWindow();
        privilegePop.setListener(this);
    }

    /**
     * Opens the three-way source picker centered on screen. It is reached either straight from
     * show权限 or after the permission grant.
     */
    private void show拍照() {
        popupType = 3;
        if (mList凭证 == null) return;
        if (mPaizhao == null) {
            mPaizhao = new DropPopup(this, mList凭证);
        }
        mPaizhao.setPopupGravity(Gravity.CENTER).showPopupWindow();
        mPaizhao.setListener(this);
    }

    //责任人点击
    private void show责任人() {
        // A new popup is made on every show so that it lists whatever get责任人 loaded last.
        popupType = 2;
        if (mList责任人 == null) return;
        mZheren = new DropPopup(this, mList责任人);
        mZheren.setPopupGravity(Gravity.CENTER).showPopupWindow();
        mZheren.setListener(this);
    }

    //记录当前年月日
    private void initTime() {
        // Calendar.MONTH is 0-based, so it is stored plus one. A MONTH of 0 is kept as month 1.
        Calendar calendar = Calendar.getInstance();
        if (mapTime == null) {
            mapTime = new LinkedHashMap<>();
        }
        mapTime.put("year", calendar.get(Calendar.YEAR));
        mapTime.put("month", calendar.get(Calendar.MONTH) + 1);
        mapTime.put("day", calendar.get(Calendar.DAY_OF_MONTH));
    }

    //显示日期选择器
    private void showDatePicker(int year, int month, int day, TextView showTime) {
        //实例化出一个日期选择的Dialog
        DatePickerDialog dialog = new DatePickerDialog(u5de1u68c0u7ef4u4fddActivity.this, new DatePickerDialog.OnDateSetListener() {
            // The dialog both takes and returns 0-based months, which is why month - 1 is passed
            // in and month + 1 is stored. For example, a returned month of 2 with day 5 is stored
            // as 3 and shown as "-03-05". Writing back to mapTime makes the next opening start at
            // the picked date.
            @Override
            public void onDateSet(DatePicker datePicker, int y, int month, int dayOfMonth) {
                mapTime.put("year", y);
                mapTime.put("month", month + 1);
                mapTime.put("day", dayOfMonth);
                String monthstr = ((month + 1) < 10 ? "0" : "") + (month + 1);
                String daystr = (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
                showTime.setText(y + "-" + monthstr + "-" + daystr + " ");
            }
        }, year, month - 1, day);
        dialog.show();
    }

    /**
     * The position indexes the same list the current popup was built from. Choosing a department
     * also reloads the person list but leaves the current person text unchanged.
     */
    @Override
    public void ClickItem(int position) {
        if (popupType == 0) {
            pd.setText(mList范围.get(position));
        } else if (popupType == 1) {
            bumen.setText(mList部门.get(position));
            get责任人(mList部门.get(position));
        } else if (popupType == 2) {
            zrr.setText(mList责任人.get(position));
        } else if (popupType == 3) {
            if (position == 0) {
                // The capture writes to this fresh temp file. The gallery branch also makes a new
                // URI, but onPickFromGallery does not take it.
                imageUri = getImageCropUri();
                takePhoto.onPickFromCapture(imageUri);
            } else if (position == 1) {
                imageUri = getImageCropUri();
                takePhoto.onPickFromGallery();
            }
        }
    }

    @Override
    public void Confirm() {
        // Request code 1 is the one onRequestPermissionsResult checks for.
        ActivityCompat.requestPermissions(u5de1u68c0u7ef4u4fddActivity.this, permissionsGroup, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only the first result is checked, which matches CAMERA because of the order in
            // permissionsGroup, so a denied storage grant alone still opens the picker.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                show拍照();
            } else {
                Toast.makeText(u5de1u68c0u7ef4u4fddActivity.this, "请打开相机权限", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
