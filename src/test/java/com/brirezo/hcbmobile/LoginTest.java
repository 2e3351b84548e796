/*
 * Drives the login screen u767bu5f55Activity through its widgets and checks where each attempt
 * leads. A successful login finishes the screen, starts u4e3bu754cu9762Activity and leaves the
 * user as JSON under the "usermodel" preference. Bad input only toasts. Editing the flags inside a
 * stored "usermodel" steers what a freshly started screen does by itself.
 */
package com.brirezo.hcbmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.brirezo.hcbmobile.activity.WebActivity;
import com.brirezo.hcbmobile.activity.u4e3bu754cu9762Activity;
import com.brirezo.hcbmobile.activity.u767bu5f55Activity;
import com.brirezo.hcbmobile.umeng.MyPreferences;
import com.brirezo.hcbmobile.utils.SharedPreUtil;

import org.junit.Test;

public class LoginTest extends AppTest {

    private u767bu5f55Activity login;

    /**
     * Sets account, password and agreement, then clicks, so validation sees all three values at
     * once. The remember box is not touched, so a caller that needs it ticks it first.
     */
    private void type(String 工号, String 密码, boolean agree) {
        ((EditText) login.findViewById(R.id.login_account)).setText(工号);
        ((EditText) login.findViewById(R.id.login_pwd)).setText(密码);
        ((CheckBox) login.findViewById(R.id.login_agree)).setChecked(agree);
        login.findViewById(R.id.login_login).performClick();
    }

    @Test
    public void logsInAndOpensTheMainScreen() {
        login = start(u767bu5f55Activity.class);
        ((CheckBox) login.findViewById(R.id.login_rember)).setChecked(true);
        type("1001", "123", true);
        // The next intent is read only after the screen finishes, the point the test treats as the
        // login having gone through.
        waitFor(() -> login.isFinishing());
        Intent next = nextStarted(login);
        assertEquals(u4e3bu754cu9762Activity.class.getName(), next.getComponent().getClassName());
        String json = (String) new SharedPreUtil(app()).getParam("usermodel", "");
        // The check matches raw text, so it relies on the exact "key":value spelling with no
        // spaces. The message argument prints the stored JSON when the check fails.
        assertTrue(json, json.contains("\"姓名\":\"张三\"") && json.contains("\"登录状态\":true"));
    }

    @Test
    public void refusesEmptyFieldsUnagreedPolicyAndAWrongPassword() {
        login = start(u767bu5f55Activity.class);
        // Each of these three attempts breaks exactly one rule with the other two valid, so each
        // toast pins a single check.
        type("", "123", true);
        assertEquals("工号不能为空", toast());
        type("1001", "", true);
        assertEquals("密码不能为空", toast());
        type("1001", "123", false);
        assertEquals("请先同意用户隐私协议", toast());
        // A wrong password is only known from the server's answer, so the test waits for that
        // toast, and the screen must stay open.
        type("1001", "999", true);
        waitForToast("工号或密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void rememberedPasswordRefillsAndAStoredLoginLogsInByItself() {
        loginAs("1001");
        SharedPreUtil prefs = new SharedPreUtil(app());
        // Plain text replacement on the stored JSON. If the exact spelling is absent the text
        // stays unchanged.
        String remembered = ((String) prefs.getParam("usermodel", "")).replace("\"记住密码\":false", "\"记住密码\":true");
        prefs.setParam("usermodel", remembered.replace("\"登录状态\":true", "\"登录状态\":false"));
        login = start(u767bu5f55Activity.class);
        assertEquals("1001", ((EditText) login.findViewById(R.id.login_account)).getText().toString());
        assertEquals("123", ((EditText) login.findViewById(R.id.login_pwd)).getText().toString());
        assertFalse(login.isFinishing());

        // Both flags true must make a fresh screen finish and open the main screen with no click
        // at all.
        prefs.setParam("usermodel", remembered);
        login = start(u767bu5f55Activity.class);
        waitFor(() -> login.isFinishing());
        assertEquals(u4e3bu754cu9762Activity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void firstStartAsksForThePrivacyAgreement() {
        login = start(u767bu5f55Activity.class);
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.dialog_yes).performClick();
        assertTrue(MyPreferences.getInstance(app()).hasAgreePrivacyAgreement());
        start(u767bu5f55Activity.class);
        // A second start after agreeing creates no new popup, so the latest popup is still the
        // very object already accepted.
        assertSame(pop, shadowOf(app()).getLatestPopupWindow());   // agreed once: not asked again
    }

    @Test
    public void privacyLinkOpensThePolicyPage() {
        login = start(u767bu5f55Activity.class);
        login.findViewById(R.id.login_privacy).performClick();
        assertEquals(WebActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }
}
