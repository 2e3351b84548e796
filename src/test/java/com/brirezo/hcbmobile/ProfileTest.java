/*
 * Robolectric tests for `u4e2au4ebau4e2du5fc3Activity`, which is reached from the home screen's
 * second tab through its top-left button. They cover the fields it shows, the screens its rows
 * open, a password change and its effect on the next login, phone help behind the CALL_PHONE
 * permission, and the manual update check. `profile` must run first in each test because it sets
 * `home`, which the logout steps reuse. Results are checked against the server's tables and
 * against the `usermodel` preference.
 */
package com.brirezo.hcbmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brirezo.hcbmobile.activity.EmployeeHealthActivity;
import com.brirezo.hcbmobile.activity.WebActivity;
import com.brirezo.hcbmobile.activity.u4e2au4ebau4e2du5fc3Activity;
import com.brirezo.hcbmobile.activity.u6211u7684u53d1u5e03Activity;
import com.brirezo.hcbmobile.activity.u4e3bu754cu9762Activity;
import com.brirezo.hcbmobile.activity.u4feeu6539u5bc6u7801Activity;
import com.brirezo.hcbmobile.activity.u767bu5f55Activity;
import com.brirezo.hcbmobile.utils.SharedPreUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** 个人中心Activity (from 主界面's 公司 tab, top left) and what it opens: 修改密码, 反馈与帮助, 检测更新, 我的发布, 员工健康, 隐私政策. */
public class ProfileTest extends AppTest {

    /**
     * Set only by `profile`; the logout in the password test reaches the home screen's top-right
     * button through it.
     */
    private u4e3bu754cu9762Activity home;

    private u4e2au4ebau4e2du5fc3Activity profile(String 工号) {
        loginAs(工号);
        home = start(u4e3bu754cu9762Activity.class);
        // The tab can be selected only once the home fragment is attached; idling afterwards lets
        // the tab switch settle before its top-left button is tapped.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_content) != null);
        ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.home_tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        HomeTest.shown(home, R.id.top_left).performClick();
        Intent next = nextStarted(home);
        assertEquals(u4e2au4ebau4e2du5fc3Activity.class.getName(), next.getComponent().getClassName());
        return start(u4e2au4ebau4e2du5fc3Activity.class, next);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private View popup(int id) {
        // Waits for a popup that contains the given id rather than any popup, because the help
        // popup and the permission explanation both open as popups one after the other.
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(id) != null);
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void profileShowsTheLoggedInUserAndOpensItsRows() throws Exception {
        u4e2au4ebau4e2du5fc3Activity profile = profile("1001");
        // Name and department are fixed, while job, trade and the two dates are compared with the
        // employee row itself.
        Map<String, Object> e = rows("select * from HcbPerson.员工档案 where 员工编号 = '1001'").get(0);
        assertEquals("1001", text(profile, R.id.工号));
        assertEquals("张三", text(profile, R.id.姓名));
        assertEquals("技术科", text(profile, R.id.部门));
        assertEquals(e.get("职务"), text(profile, R.id.职务));
        assertEquals(e.get("工种"), text(profile, R.id.工种));
        // Only the first ten characters of the stored value, its date part, are shown on screen.
        assertEquals(e.get("出生日期").toString().substring(0, 10), text(profile, R.id.出生日期));
        assertEquals(e.get("进厂日期").toString().substring(0, 10), text(profile, R.id.进厂日期));
        // The version label is built from the installed package's versionName, so the test holds
        // for any build.
        String version = app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName;
        assertEquals("移动化成 " + version, text(profile, R.id.versionName));

        // Each row starts a different activity, and each `nextStarted` consumes the intent that
        // its tap produced.
        profile.findViewById(R.id.员工健康).performClick();
        assertEquals(EmployeeHealthActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
        profile.findViewById(R.id.我的发布).performClick();
        assertEquals(u6211u7684u53d1u5e03Activity.class.getName(), nextStarted(profile).getComponent().getClassName());
        profile.findViewById(R.id.隐私政策).performClick();
        assertEquals(WebActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
    }

    /**
     * Types the same new password into both new and confirm fields, then returns without waiting,
     * so each caller waits for its own outcome.
     */
    private u4feeu6539u5bc6u7801Activity changePassword(u4e2au4ebau4e2du5fc3Activity profile, String old, String pwd) {
        profile.findViewById(R.id.修改密码).performClick();
        u4feeu6539u5bc6u7801Activity change = start(u4feeu6539u5bc6u7801Activity.class, nextStarted(profile));
        ((EditText) change.findViewById(R.id.xgmm_old)).setText(old);
        ((EditText) change.findViewById(R.id.xgmm_new)).setText(pwd);
        ((EditText) change.findViewById(R.id.xgmm_confirm)).setText(pwd);
        change.findViewById(R.id.xgmm_commit).performClick();
        return change;
    }

    /**
     * The agreement box must be ticked for the login tap to proceed; the account is always 1001.
     */
    private void login(u767bu5f55Activity login, String 密码) {
        ((EditText) login.findViewById(R.id.login_account)).setText("1001");
        ((EditText) login.findViewById(R.id.login_pwd)).setText(密码);
        ((CheckBox) login.findViewById(R.id.login_agree)).setChecked(true);
        login.findViewById(R.id.login_login).performClick();
    }

    @Test
    public void changedPasswordIsNeededAtTheNextLogin() {
        u4e2au4ebau4e2du5fc3Activity profile = profile("1001");
        u4feeu6539u5bc6u7801Activity change = changePassword(profile, "123", "abc12345");
        // A successful change closes the screen and updates both the user row and the cached user
        // JSON.
        waitFor(change::isFinishing);
        assertEquals("abc12345", rows("select 密码 from HcbBase.用户 where 工号 = '1001'").get(0).get("密码"));
        SharedPreUtil prefs = new SharedPreUtil(app());
        String stored = (String) prefs.getParam("usermodel", "");
        assertTrue(stored.contains("\"密码\":\"abc12345\""));

        // Logs out through the home screen's popup and confirm dialog; the cached JSON keeps the
        // new password but marks the login state false.
        HomeTest.shown(home, R.id.top_right_img).performClick();    // 公司 ⊕ → 退出 → 确定
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_help).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        stored = (String) prefs.getParam("usermodel", "");
        assertTrue(stored, stored.contains("\"密码\":\"abc12345\"") && stored.contains("\"登录状态\":false"));
        u767bu5f55Activity login = start(u767bu5f55Activity.class);
        // The old password is now refused, and the new one closes the login screen.
        login(login, "123");
        waitForToast("工号或密码错误");
        login(login, "abc12345");
        waitFor(login::isFinishing);
    }

    @Test
    public void aWrongOldPasswordChangesNothing() {
        // A wrong old password leaves the screen open and the stored password at its fixture
        // value.
        u4feeu6539u5bc6u7801Activity change = changePassword(profile("1001"), "124", "abc12345");
        waitForToast("原密码错误");
        assertFalse(change.isFinishing());
        assertEquals("123", rows("select 密码 from HcbBase.用户 where 工号 = '1001'").get(0).get("密码"));
    }

    @Test
    public void helpDialsTheChosenNumberOnlyWithThePhonePermission() {
        u4e2au4ebau4e2du5fc3Activity profile = profile("1001");
        profile.findViewById(R.id.反馈与帮助).performClick();
        // The number is read from the popup so the dialed URI can be compared with it later.
        TextView contact = popup(R.id.pop_help_phone1).findViewById(R.id.pop_help_phone1);
        String number = contact.getText().toString();
        contact.performClick();
        View why = popup(R.id.dialog_yes);
        assertEquals("拨打电话权限说明", ((TextView) why.findViewById(R.id.dialog_title)).getText().toString());
        why.findViewById(R.id.dialog_yes).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(profile).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // Consumes the intent for the system permission dialog, so later `nextStarted` calls see
        // only what the app starts.
        nextStarted(profile);   // the system's permission dialog

        // A denial gives a toast and starts nothing.
        profile.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您拒绝了电话权限，无法拨打电话", toast());
        assertNull(nextStarted(profile));

        // The permission is also granted on the shadow application, so the call is allowed when
        // the granted result is delivered.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        profile.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = nextStarted(profile);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());
    }

    @Test
    public void updateCheckOffersANewerVersionOrSaysThereIsNone() {
        u4e2au4ebau4e2du5fc3Activity profile = profile("1001");
        profile.findViewById(R.id.检测更新).performClick();
        // The dialog shows up asynchronously after the check answers, so the test polls for it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否升级到9.9.9版本？", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("安装包大小：19.8M"));
        // The neutral button dismisses the dialog, and idling lets that dismissal finish.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // Lowering release record 3's version below the installed one leaves nothing newer, so the
        // second check answers with a toast.
        server.update("update hcbSetup.移动化成软件更新记录 set 版本号 = '1' where IDNO = 3");
        profile.findViewById(R.id.检测更新).performClick();
        waitForToast("已是最新版本");
    }
}
