/*
 * Shows the logged-in user's profile and a menu of personal actions: opening other screens,
 * checking the server for a newer build, and calling a number chosen in the help popup. Profile
 * fields are copied once from PubConst.getUser into TextViews when the screen is created. Menu
 * taps arrive in gerenzhongxin_onClick, which logs a visit and dispatches on the view id. Calling
 * runs through two listener callbacks. HelpPop hands a number to Phone, which stores it in
 * phoneNum. If CALL_PHONE is missing, PrivilegePop's Confirm requests it with code 1, and
 * onRequestPermissionsResult then dials the stored number.
 */
package com.brirezo.hcbmobile.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.king.app.updater.AppUpdater;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.Bean.u79fbu52a8u5316u6210u8f6fu4ef6u66f4u65b0u8bb0u5f55Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PhoneListener;
import com.brirezo.hcbmobile.utils.PrivilegeListener;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.wedget.HelpPop;
import com.brirezo.hcbmobile.wedget.PrivilegePop;

public class u4e2au4ebau4e2du5fc3Activity extends AppCompatActivity implements PhoneListener, PrivilegeListener {
    private ImageView top_left;
    private TextView top_center,top_right;

    private u7528u6237Bean user;

    private TextView 姓名,部门,职务,工种,工号,出生日期,进厂日期;

    private TextView versionName;

    /**
     * Must outlive the permission round trip, because onRequestPermissionsResult receives no
     * number of its own and reads this field.
     */
    private String phoneNum; //保存要拨打的电话号码

    private int type;
    private Gson gson = new Gson();
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    type = 0;
                    if(!TextUtils.isEmpty((String)msg.obj)){
                        PubConst.showToast(u4e2au4ebau4e2du5fc3Activity.this, (String)msg.obj);
                    }
                    else {
                        PubConst.showToast(u4e2au4ebau4e2du5fc3Activity.this, "连接失败");
                    }
                    break;
                case 1:
                    type = 1;
                    Object responsecontent = msg.obj;
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gerenzhongxin);
        // user has to be loaded before initView, which reads every profile field from it.
        user = PubConst.getUser(this);
        initView();
    }

    private void initView(){
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        top_center = findViewById(R.id.top_center);
        top_center.setText("个人中心与帮助");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

        工号 = findViewById(R.id.工号);
        工号.setText(user.get工号());

        姓名 = findViewById(R.id.姓名);
        姓名.setText(user.get姓名());

        部门 = findViewById(R.id.部门);
        部门.setText(user.get部门());

        职务 = findViewById(R.id.职务);
        职务.setText(user.get职务());

        工种 = findViewById(R.id.工种);
        工种.setText(user.get工种());

        出生日期 = findViewById(R.id.出生日期);
        // Only the first 10 characters are shown, the yyyy-MM-dd part of a value shaped like
        // yyyy-MM-dd HH:mm:ss; a non-null value must be at least 10 characters long, or substring
        // throws.
        if(user.get出生日期()!=null){
            出生日期.setText(user.get出生日期().substring(0,10));
        }

        进厂日期 = findViewById(R.id.进厂日期);
        if(user.get进厂日期()!=null){
            进厂日期.setText(user.get进厂日期().substring(0,10));
        }

        versionName = findViewById(R.id.versionName);
        // The label shows the installed version name, while checkNewVersion compares the numeric
        // version code instead.
        versionName.setText("移动化成 "+PubConst.getAppVersionName(this));
    }

    /**
     * Shared click handler for the menu entries, dispatching on the clicked view's id. Each branch
     * first records a visit under 日常任务 / 个人中心与帮助 with the entry's label, then opens a screen or
     * runs the matching action.
     */
    public void gerenzhongxin_onClick(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View dialog = LayoutInflater.from(this).inflate(R.layout.alert_dialog,null);
        alert.setView(dialog);
        alert.setCancelable(false);
        final android.app.AlertDialog alertDialog = alert.create();
        TextView dialogYes = dialog.findViewById(R.id.dialog_yes);
        TextView dialogNo = dialog.findViewById(R.id.dialog_no);
        TextView title = dialog.findViewById(R.id.dialog_title);
        switch (view.getId()) {
            case R.id.修改密码: {
                PubConst.saveAppVisit(this,"日常任务","个人中心与帮助","修改密码");
                startActivity(new Intent(this, u4feeu6539u5bc6u7801Activity.class));
                break;
            }
            case R.id.我的发布: {
                PubConst.saveAppVisit(this,"日常任务","个人中心与帮助","我的发布");
                startActivity(new Intent(this, u6211u7684u53d1u5e03Activity.class));
                break;
            }
            case R.id.员工健康: {
                PubConst.saveAppVisit(this,"日常任务","个人中心与帮助","员工健康");
                startActivity(new Intent(this, EmployeeHealthActivity.class));
                break;
            }
            case R.id.反馈与帮助: {
                PubConst.saveAppVisit(this,"日常任务","个人中心与帮助","反馈与帮助");
                showHelp();
                break;
            }
            case R.id.检测更新: {
                PubConst.saveAppVisit(this,"日常任务","个人中心与帮助","检测更新");
                checkNewVersion();
                break;
            }
            case R.id.隐私政策:{
                PubConst.saveAppVisit(this,"日常任务","个人中心与帮助","隐私政策");
                Intent intent = new Intent(this,WebActivity.class);
                startActivity(intent);
            }
        }
    }


    /**
     * Fetches the newest published build record on an IO thread and handles it on the main thread
     * through ProgressObserver; on failure the given message is shown as a toast.
     */
    private void checkNewVersion() {
        RxHttp.getInstance().getApi()
                .getNewestApp()
                .compose(RxSchedulers.observableIO2Main(u4e2au4ebau4e2du5fc3Activity.this))
                .subscribe(new ProgressObserver<u79fbu52a8u5316u6210u8f6fu4ef6u66f4u65b0u8bb0u5f55Bean>(this) {
                    @Override
                    public void onSuccess(u79fbu52a8u5316u6210u8f6fu4ef6u66f4u65b0u8bb0u5f55Bean data) {
                        // 版本号 arrives as a String and is parsed to compare with the installed
                        // version code; e.g. server 12 against installed 11 opens the upgrade
                        // dialog, while 11 or lower shows the up-to-date toast.
                        if(Integer.parseInt(data.get版本号())>PubConst.getAppVersionCode(u4e2au4ebau4e2du5fc3Activity.this)) {
                            showNewVersionDialog(data);
                        }
                        else {
                            Toast.makeText(u4e2au4ebau4e2du5fc3Activity.this, "已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String s) {
                        PubConst.showToast(u4e2au4ebau4e2du5fc3Activity.this, s);
                    }
                });
    }

    /**
     * Builds a dialog that can't be cancelled and offers in-app download, browser download or
     * postponing. When 是否强制更新 is 1, every button acts and then shows a new dialog from the same
     * builder, so the prompt keeps coming back. Otherwise a button press just closes it.
     */
    private void showNewVersionDialog(final u79fbu52a8u5316u6210u8f6fu4ef6u66f4u65b0u8bb0u5f55Bean bean) {
        final androidx.appcompat.app.AlertDialog.Builder alertDialog = new  androidx.appcompat.app.AlertDialog.Builder(u4e2au4ebau4e2du5fc3Activity.this);//创建对话框
        alertDialog.setTitle("是否升级到" + bean.get版本名称() + "版本？"); // 设置标题
        alertDialog.setIcon(R.mipmap.logo);  //设置 icon
        // The size is shown with an M suffix, and literal backslash-n sequences in 更新内容 become
        // real line breaks.
        alertDialog.setMessage("安装包大小："+bean.get版本大小()+"M"+"\n\n"+bean.get更新内容().replace("\\n","\n")); // 设置提示信息
        alertDialog.setPositiveButton("应用内升级", new DialogInterface.OnClickListener() {// 添加确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) { // 确定按钮的响应事件
                        PubConst.showToast(u4e2au4ebau4e2du5fc3Activity.this,"后台正在下载安装包");
                        // AppUpdater downloads the APK from a fixed path on the server_host string
                        // resource in the background; the browser branch opens the same address.
                        AppUpdater appUpdater=new AppUpdater(u4e2au4ebau4e2du5fc3Activity.this,"http://" + getString(R.string.server_host) + ":9999/pic/apk/ydhc.apk");
                        appUpdater.start();
                        if (bean.get是否强制更新()==1) {
                            alertDialog.create().show();
                        }
                    }
                }
        );
        alertDialog.setNegativeButton("浏览器内升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PubConst.showToast(u4e2au4ebau4e2du5fc3Activity.this,"跳转浏览器下载安装包");
                        Uri uri = Uri.parse("http://" + getString(R.string.server_host) + ":9999/pic/apk/ydhc.apk");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        if (bean.get是否强制更新()==1) {
                            alertDialog.create().show();
                        }
                    }
                }
        );
        alertDialog.setNeutralButton("暂不升级", new DialogInterface.OnClickListener() { // 添加取消按钮
            @Override
            public void onClick(DialogInterface dialog, int which) { // 取消按钮的响应事件
                // Postponing is refused for a forced update: a fresh dialog appears with a toast
                // instead of closing.
                if (bean.get是否强制更新()==1) {
                    alertDialog.create().show();
                    PubConst.showToast(u4e2au4ebau4e2du5fc3Activity.this,"有重要更新，升级后才能继续使用！");
                }
                else {
                    dialog.dismiss();
                }
            }
        });
        alertDialog.setCancelable(false);//点击空白处不让退出
        alertDialog.create().show();
    }

    /**
     * Opens the help popup and registers this activity, so a chosen number comes back through
     * Phone.
     */
    private void showHelp() {
        HelpPop helpPop = new HelpPop(this);
        helpPop.showPopupWindow();
        helpPop.setListener(this);
    }

    /**
     * Explains why CALL_PHONE is needed before the system prompt appears; taps outside can't
     * dismiss it, and its Confirm callback starts the real permission request.
     */
    private void showPrivilegePop() {
        PrivilegePop privilegePop = new PrivilegePop(this,"拨打电话权限说明","便于您使用该功能拨打管理员的电话，请您确认授权，否则无法使用该功能");
        privilegePop.setOutSideDismiss(false);
        privilegePop.showPopupWindow();
        privilegePop.setListener(this);
    }

    /**
     * Dials at once when CALL_PHONE is already granted; otherwise it shows the explanation popup
     * and leaves dialing to onRequestPermissionsResult.
     */
    private void CallPhone(String phoneNum) {
        int hasPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE);

        if(hasPermission!=PackageManager.PERMISSION_GRANTED){
            //申请权限
            showPrivilegePop();
        }
        else {
            call(phoneNum);
        }
    }

    /**
     * ACTION_CALL needs CALL_PHONE; a SecurityException is only logged, and no call is placed.
     */
    private void call(String phoneNum) {
        try {
            //用intent启动拨打电话
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:"+phoneNum));
            startActivity(intent);

        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 is the one Confirm uses; an empty grantResults, as when the request is
        // interrupted, counts as a refusal.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call(phoneNum);
                }else {
                    Toast.makeText(this, "您拒绝了电话权限，无法拨打电话", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Entry point from HelpPop: the number is stored before dialing in case dialing has to wait
     * for a permission grant.
     */
    @Override
    public void Phone(String phoneNum) {
        this.phoneNum = phoneNum;
        CallPhone(phoneNum);
    }

    /**
     * Called by PrivilegePop once the user accepts the explanation; the outcome comes back in
     * onRequestPermissionsResult with request code 1.
     */
    @Override
    public void Confirm() {
        //申请权限
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);

    }
}
