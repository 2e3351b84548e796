/*
 * Changes the user's password on the server and then mirrors the change in local storage. commit
 * checks the three fields, builds an update statement sent through the generic update API, and
 * reads the returned row count. Only a positive count leads to 保存本地密码 and to finishing the screen.
 * Only the stored JSON gets the new password; the in-memory user bean keeps the old value.
 */
package com.brirezo.hcbmobile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.SharedPreUtil;
import com.google.gson.Gson;

/**
 * 修改密码（个人中心 → 修改密码）：原密码、新密码、确认新密码。
 * 通过通用 update 改 HcbBase..用户.密码（带原密码条件，改动 0 行即原密码错误），
 * 成功后同步本地保存的 usermodel。
 */
public class u4feeu6539u5bc6u7801Activity extends AppCompatActivity implements View.OnClickListener {

    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;

    private EditText 原密码, 新密码, 确认密码;
    private TextView 确定;

    private u7528u6237Bean user;
    private SharedPreUtil sharedPreUtil;
    private final Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_xiugaimima);
        // sharedPreUtil must exist before any commit succeeds, because 保存本地密码 reads and writes
        // through it.
        sharedPreUtil = new SharedPreUtil(this);
        user = PubConst.getUser(this);
        initView();
    }

    private void initView() {
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        top_center = findViewById(R.id.top_center);
        top_center.setText("修改密码");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

        原密码 = findViewById(R.id.xgmm_old);
        新密码 = findViewById(R.id.xgmm_new);
        确认密码 = findViewById(R.id.xgmm_confirm);
        确定 = findViewById(R.id.xgmm_commit);
        确定.setOnClickListener(this);

        ((TextView) findViewById(R.id.xgmm_user)).setText("工号：" + user.get工号() + "    姓名：" + user.get姓名());
    }

    private void commit() {
        final String old = 原密码.getText().toString();
        final String pwd = 新密码.getText().toString();
        // Old and new password must both be non-empty. The confirm field isn't checked for
        // emptiness on its own, since an empty one can never equal a non-empty new password.
        if (TextUtils.isEmpty(old) || TextUtils.isEmpty(pwd)) {
            PubConst.showToast(this, "密码不能为空");
            return;
        }
        if (!pwd.equals(确认密码.getText().toString())) {
            PubConst.showToast(this, "两次输入的新密码不一致");
            return;
        }
        String sql = "update HcbBase..用户 set 密码 = '" + pwd.replace("'", "''") + "' where 工号 = '" + user.get工号().replace("'", "''")
                + "' and 密码 = '" + old.replace("'", "''") + "'";
        RxHttp.getInstance().getApi().update(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<Integer>(this) {
                    @Override
                    public void onSuccess(Integer result) {
                        // A null count is treated the same as zero; the screen stays open so the
                        // user can try again.
                        if (result == null || result <= 0) {
                            PubConst.showToast(u4feeu6539u5bc6u7801Activity.this, "原密码错误");
                            return;
                        }
                        // Local storage is updated only after the server confirms, so a failed
                        // request leaves the stored password unchanged.
                        保存本地密码(pwd);
                        PubConst.showToast(u4feeu6539u5bc6u7801Activity.this, "密码修改成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u4feeu6539u5bc6u7801Activity.this, errorMsg);
                    }
                });
    }

    /**
     * 更新 SharedPreferences 中的 usermodel（与登录时保存的格式一致）
     */
    private void 保存本地密码(String pwd) {
        // Reads the stored JSON back, changes only 密码 and writes the whole bean again, so the
        // other saved fields are kept; a user JSON must already be stored under SHAREDPRE_USER.
        u7528u6237Bean saved = gson.fromJson((String) sharedPreUtil.getParam(PubConst.SHAREDPRE_USER, ""), u7528u6237Bean.class);
        saved.set密码(pwd);
        sharedPreUtil.setParam(PubConst.SHAREDPRE_USER, gson.toJson(saved));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.xgmm_commit:
                PubConst.hideKeyboard(this, v);
                commit();
                break;
        }
    }
}
