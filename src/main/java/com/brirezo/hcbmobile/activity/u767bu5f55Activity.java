/*
 * Login screen that fills the account and password fields from a saved JSON record, can log in
 * automatically, and otherwise waits for the login button. onCreate binds the views, starts a
 * background ping that sets NetSDKApplication.is外网, and then calls initUser. initUser either
 * restores the record, which may lead straight to ClickLogin, or shows the privacy popup when no
 * record is stored and no agreement has been recorded. ClickLogin sends the typed credentials
 * through RxHttp. On success the response is saved under "usermodel" and the main screen opens;
 * the popup reports back through Phone, which records the agreement and starts push setup.
 */
package com.brirezo.hcbmobile.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.netsdk.NetSDKApplication;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.umeng.MyPreferences;
import com.brirezo.hcbmobile.umeng.PushHelper;
import com.brirezo.hcbmobile.utils.MyUtils;
import com.brirezo.hcbmobile.utils.PhoneListener;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.SharedPreUtil;
import com.brirezo.hcbmobile.wedget.PrivacyPop;
import com.umeng.commonsdk.utils.UMUtils;

public class u767bu5f55Activity extends Activity implements View.OnClickListener , PhoneListener {
    private EditText et_account,et_pwd;
    /**
     * Request code passed to requestPermissions in mayRequest and matched in
     * onRequestPermissionsResult, so this location request is told apart from any other result.
     */
    private static final int Permission_OK = 9999;
    private CheckBox isRemember,isAgree;
    private TextView login_privacy,login_login;
    /**
     * Shared Gson that parses the saved "usermodel" record in initUser and writes the login
     * response back in onSuccess, so both sides use the same u7528u6237Bean shape.
     */
    private Gson gson = new Gson();

    private SharedPreUtil sharedPreUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);
        // Runs on its own thread because 是否外网 blocks on the ping process for up to about a second;
        // ClickLogin prints whatever value the flag holds when it runs.
        new Thread(() -> NetSDKApplication.is外网=是否外网()).start();

        sharedPreUtil = new SharedPreUtil(this);
        et_account = findViewById(R.id.login_account);
        et_pwd = findViewById(R.id.login_pwd);
        isRemember = findViewById(R.id.login_rember);
        isAgree = findViewById(R.id.login_agree);
        login_privacy = findViewById(R.id.login_privacy);
        login_login = findViewById(R.id.login_login);

        login_login.setOnClickListener(this);
        login_privacy.setOnClickListener(this);

        // Must come after the views are bound, since initUser writes into the fields and
        // checkboxes and may call ClickLogin at once.
        initUser();
    }

    private void showPrivacyPop(){
        PrivacyPop privacyPop = new PrivacyPop(this);
        privacyPop.setOutSideDismiss(false);
        privacyPop.showPopupWindow();
        // Registers this activity as the PhoneListener, so the popup's callback arrives in Phone,
        // which records the agreement.
        privacyPop.setListener(this);
    }

    /**
     * On API 23 and later it asks for coarse and fine location when either one is missing, and
     * goes straight to initUser when both are granted; older systems grant them at install, so
     * they also go straight to initUser.
     */
    private void mayRequest() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},Permission_OK);
            }else {
                initUser();
            }
        }else {
            initUser();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == Permission_OK){
            // A grant loads the saved user. A denial shows a dialog offering the app's system
            // settings page or cancel, and both buttons finish this activity.
            if (grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                initUser();
            }else {
                MyUtils.getConfirm(this,"提示","只有获取定位权限，才能正常使用")
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package",getPackageName(),null));
                                startActivity(intent);
                                finish();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        })
                        .create().show();
            }
        }
    }

    /**
     * On Android 8.0 and later it opens the unknown-sources settings screen for this package when
     * the package manager reports that it cannot request installs; earlier versions do nothing
     * here.
     */
    private void canRequestPackageInstalls() {
        /**
         * 安卓8.0安装授权
         */
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            //8.0判断是否有安装权限 没有则开启安装权限界面
            if(!isHasInstallPermissionWithO(this)){
                startInstallPermissionSettingActivity(this);
            }
        }
    }

    /*** 8.0以上先判断是否有安装未知来源权限权限**/
    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean isHasInstallPermissionWithO(Context context){
        // A null context counts as lacking the permission.
        if (context == null) {
            return false;
        }
        return context.getPackageManager().canRequestPackageInstalls();
    }

    /*** 8.0去开启安装未知来源权限**/
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity(Context context){
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 8.0以上
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }
        ((Activity)context).startActivity(intent);
        PubConst.showToast(context, "请打开未知应用安装权限");
    }

    /**
     * Reads the record written in onSuccess; the empty string, which is the default passed here,
     * means nothing is stored.
     */
    private void initUser() {
        String json = (String) sharedPreUtil.getParam("usermodel","");
        if (!json.isEmpty()){
            u7528u6237Bean user = gson.fromJson(json, u7528u6237Bean.class);
            if (user.is记住密码()){
                et_account.setText(user.get工号());
                et_pwd.setText(user.get密码());
            }
            isRemember.setChecked(user.is记住密码());
            // The agreement checkbox has to be restored before the auto-login below, because
            // ClickLogin stops with a toast when isAgree is unchecked.
            isAgree.setChecked(user.is同意协议());
            if (user.is登录状态()){
                //未记住密码时输入框为空，自动登录仍用保存的工号、密码
                et_account.setText(user.get工号());
                et_pwd.setText(user.get密码());
                // This path skips the empty-field checks in onClick, so the saved values are sent
                // as they are.
                ClickLogin();
            }
        }else {
            // The popup appears only when there is no stored record and the MyPreferences
            // agreement flag is still false; with a record it is skipped whatever that flag says.
            if (!MyPreferences.getInstance(this).hasAgreePrivacyAgreement()){
                showPrivacyPop();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.login_login:
                // The account check runs first, so with both fields empty only the account toast
                // appears.
                if (et_account.getText().toString().isEmpty()){
                    PubConst.showToast(this,"工号不能为空");
                    return;
                }
                if (et_pwd.getText().toString().isEmpty()){
                    PubConst.showToast(this,"密码不能为空");
                    return;
                }
                ClickLogin();
                break;
            case R.id.login_privacy:
                startActivity(new Intent(this, WebActivity.class));
                break;
        }
    }

    /**
     * Shared by the button and by auto-login. It builds a fresh request holding only the two typed
     * strings, and the ProgressObserver hands the parsed response to onSuccess or an error message
     * to onFailure, which only shows it and keeps this screen open.
     */
    private void ClickLogin() {
        if (!isAgree.isChecked()){
            PubConst.showToast(this,"请先同意用户隐私协议");
            return;
        }
        System.out.println("登录网络："+NetSDKApplication.is外网);
        u7528u6237Bean user = new u7528u6237Bean();
        user.set工号(et_account.getText().toString());
        user.set密码(et_pwd.getText().toString());
        RxHttp.getInstance().getApi().login(user)
                .compose(RxSchedulers.observableIO2Main(u767bu5f55Activity.this))
                .subscribe(new ProgressObserver<u7528u6237Bean>(u767bu5f55Activity.this) {
                    @Override
                    public void onSuccess(u7528u6237Bean item) {
                        // The response object, not the request, is what gets stored. The remember
                        // flag comes from the checkbox and the login and agreement flags are
                        // forced true, so the next start of this screen logs in automatically.
                        item.set记住密码(isRemember.isChecked());
                        item.set登录状态(true);
                        item.set同意协议(true);
                        sharedPreUtil.setParam("usermodel",gson.toJson(item));

                        Intent intent = new Intent(u767bu5f55Activity.this, u4e3bu754cu9762Activity.class);
                        startActivity(intent);
                        // Finishing removes the login screen, so pressing back on the main screen
                        // does not return here.
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        PubConst.showToast(u767bu5f55Activity.this,message);
                    }
                });
    }

    // 能 ping 通内网地址(server_host)则为内网，否则视为外网
    private boolean 是否外网(){
        Runtime runtime = Runtime.getRuntime();
        // If exec or waitFor throws, exitCode stays 0 and the method returns false, the same as a
        // ping that got a reply. Any nonzero exit, such as no reply within the one-second
        // deadline, returns true.
        int exitCode = 0;
        try {
            Process process = runtime.exec("ping -c 1 -w 1 " + getString(R.string.server_host));
            exitCode = process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("启动网络："+exitCode);
        return exitCode != 0;
    }

    @Override
    public void Phone(String phone) {
        // Recording the agreement stops initUser from showing the popup again while no user record
        // is saved.
        MyPreferences.getInstance(this).setAgreePrivacyAgreement(true);
        // Push setup runs only in the main process and on a background thread, which keeps the UI
        // thread free; other processes only record the agreement.
        if(UMUtils.isMainProgress(this)){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushHelper.init(getApplicationContext());
                }
            }).start();
        }
    }
}
