/*
 * Lets the user write a study note about a training session and submit it as a 培训记录Bean. A plan
 * number can be typed, passed in through the "result" extra, or scanned with CaptureActivity.
 * Every path ends in 获取培训计划, which looks up 培训计划 and fills the topic, purpose, lecturer and
 * content views. Scanning needs the camera permission: when it is missing, a PrivilegePop explains
 * why, its Confirm callback requests the permission with code 1, and onRequestPermissionsResult
 * starts the scanner once it is granted. Submit validates the topic and the reflection text, then
 * posts the record through 插入培训记录.
 */
package com.brirezo.hcbmobile.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brirezo.hcbmobile.Bean.培训计划Bean;
import com.brirezo.hcbmobile.Bean.培训记录Bean;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PrivilegeListener;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.SharedPreUtil;
import com.brirezo.hcbmobile.wedget.PrivilegePop;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.Date;

public class StudyNoteActivity extends AppCompatActivity implements View.OnClickListener, PrivilegeListener {

    /**
     * 扫描 is the button that starts the QR scan.
     */
    private ImageView top_left, 扫描;
    private TextView top_center, top_right, 内容, 目的, 讲师;

    private EditText 感想, 主题;
    private EditText 培训编号;
    private Spinner 类别;

    private u7528u6237Bean user;
    private Gson gson = new Gson();

    private SharedPreUtil sharedPreUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuexibiji);
        initView();
    }

    /**
     * The popup cannot be dismissed by tapping outside it. Agreeing leads to Confirm below, which
     * issues the actual permission request.
     */
    private void showPrivilegePop() {
        PrivilegePop pop = new PrivilegePop(StudyNoteActivity.this,"摄像头权限说明","便于您使用该功能扫描培训的二维码，请您确认授权，否则无法使用该功能");
        pop.setOutSideDismiss(false);
        pop.showPopupWindow();
        pop.setListener(StudyNoteActivity.this);
    }

    private void initView() {
        sharedPreUtil = new SharedPreUtil(this);
        user = PubConst.getUser(this);
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        top_center = findViewById(R.id.top_center);
        top_center.setText("学习笔记");
        top_right = findViewById(R.id.top_right);
        top_right.setText("提交");
        top_right.setOnClickListener(this);

        培训编号 = findViewById(R.id.培训编号);
        //设置edittext焦点变化时的监听
        培训编号.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focus leaves the field, a non-empty number triggers a lookup and an empty
                // one clears all the plan fields.
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(培训编号.getText().toString())) {
                        获取培训计划(培训编号.getText().toString());
                    } else {
                        培训编号.setText("");
                        主题.setText("");
                        目的.setText("");
                        讲师.setText("");
                        内容.setText("");
                    }
                }
            }
        });

        类别 = findViewById(R.id.类别);
        主题 = findViewById(R.id.主题);
        目的 = findViewById(R.id.目的);
        讲师 = findViewById(R.id.讲师);
        内容 = findViewById(R.id.内容);
        感想 = findViewById(R.id.感想);

        扫描 = findViewById(R.id.扫描);
        扫描.setOnClickListener(this);

        //判断是否从扫描二维码跳转进来
        String key = getIntent().getStringExtra("result");
        // A caller can pass a plan number here; when the activity is opened directly the extra is
        // null and no lookup runs.
        if (key != null) {
            获取培训计划(key);
        }
    }

    private void 获取培训计划(String info) {
        // Only text that parses as a number reaches the query, where it is placed unquoted. "abc"
        // stops here with a toast, while "1.5" still passes.
        try {
            Double.parseDouble(info);
        } catch (Exception e) {
            PubConst.showToast(StudyNoteActivity.this, "没有找到对应的培训计划！");
            return;
        }

        String sql = "select * from HcbPerson..培训计划 where 计划编号  = " + info;
        RxHttp
                .getInstance()
                .getApi()
                .selectJson(sql, 2)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<String>(this) {
                    @Override
                    public void onSuccess(String s) {
                        // The server returns the text "null" when no plan matches, and otherwise
                        // one JSON object. A miss clears every plan field and reports an invalid
                        // number.
                        if (s != null && !s.equals("null")) {
                            培训计划Bean bean = PubConst.getGson().fromJson(s,培训计划Bean.class);
                            // Rewrites the number in the server's form: typing "007" matches plan
                            // 7, and the field then shows "7".
                            培训编号.setText(String.valueOf(bean.get计划编号()));
                            主题.setText(bean.get主题());
                            讲师.setText(bean.get讲师());
                            目的.setText(bean.get目的());
                            内容.setText(bean.get内容());
                        } else {
                            培训编号.setText("");
                            主题.setText("");
                            目的.setText("");
                            讲师.setText("");
                            内容.setText("");
                            PubConst.showToast(StudyNoteActivity.this, "输入的编号无效");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        PubConst.showToast(StudyNoteActivity.this, msg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.扫描:
                // Runtime permission checks exist only from Android 6.0 (API 23); on older
                // versions the camera permission is granted at install, so the scanner opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(StudyNoteActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        showPrivilegePop();
                    } else {
                        Intent intent = new Intent(StudyNoteActivity.this, CaptureActivity.class);
                        startActivityForResult(intent, 1);
                    }
                } else {
                    Intent intent = new Intent(StudyNoteActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.top_left:
                finish();
                break;
            case R.id.top_right:
                // The checks run in order: the topic must be non-empty, then the reflection from
                // 感想 is trimmed and must be 20 to 1000 characters long, both limits included. For
                // example, 19 characters is rejected and 20 is accepted. The trimmed reflection is
                // what goes into the bean's 内容.
                String 主题str = 主题.getText().toString();
                if (TextUtils.isEmpty(主题str)){
                    PubConst.showToast(StudyNoteActivity.this,"主题不能为空");
                    return;
                }
                String 内容str = 感想.getText().toString().trim();
                if (TextUtils.isEmpty(内容str)) {
                    PubConst.showToast(StudyNoteActivity.this, "内容不能为空");
                    return;
                }
                if (内容str.length() > 1000){
                    PubConst.showToast(this,"感想不能超过1000字");
                    return;
                }
                if (内容str.length() < 20){
                    PubConst.showToast(this,"感想不能少于20字");
                    return;
                }
                // The spinner needs a selected entry, or getSelectedItem returns null and toString
                // throws.
                String 类别str = 类别.getSelectedItem().toString();
                String 培训编号str = 培训编号.getText().toString();

                培训记录Bean bean = new 培训记录Bean();
                bean.set类别(类别str);
                // The plan number is optional and is left unset when empty. A non-integer such as
                // "1.5", which the lookup accepts, is rejected here.
                try {
                    if (!TextUtils.isEmpty(培训编号str))
                        bean.set计划编号(Integer.parseInt(培训编号str));
                } catch (NumberFormatException e) {
                    PubConst.showToast(StudyNoteActivity.this, "输入的编号无效");
                    return;
                }
                bean.set主题(主题str);
                bean.set部门(user.get部门());
                bean.set姓名(user.get姓名());
                bean.set工号(user.get工号());
                // The sign-in time and the input date both use the device clock at the moment of
                // submitting.
                bean.set签到时间(new Date());
                bean.set内容(内容str);
                bean.set输入者(user.get姓名());
                bean.set输入日期(new Date());
                插入培训记录(bean);

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request made in Confirm; a denial only shows a toast, and the user
        // must tap scan again.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(this, CaptureActivity.class), 1);
            } else {
                Toast.makeText(this, "请打开相机权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is handled, whatever its request code. Only result_type 1 carries a
        // scanned string, and that string goes through the same lookup as typed input.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                获取培训计划(result);
            }
        }
    }

    /**
     * Same contract as the health insert: a server result of 1 shows success and closes the
     * screen, and anything else is shown after the failure text.
     */
    private void 插入培训记录(培训记录Bean bean) {
        RxHttp
                .getInstance()
                .getApi()
                .TrainingRecordInsert(bean)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<Integer>(this) {
                    @Override
                    public void onSuccess(Integer i) {
                        if (i == 1) {
                            PubConst.showToast(StudyNoteActivity.this, "提交成功");
                            finish();
                        } else {
                            PubConst.showToast(StudyNoteActivity.this, "提交失败" + i);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        PubConst.showToast(StudyNoteActivity.this, msg);
                    }
                });
    }

    @Override
    public void Confirm() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
    }
}
