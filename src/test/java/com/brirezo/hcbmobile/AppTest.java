/*
 * Base class for Robolectric screen tests that run against a live server started through
 * StandInServer. Before each test the server is started and reset, and the device clock is set to
 * real time. Subclasses then log in with loginAs, open activities with start, let the main looper
 * run with waitFor, and check results through toast, nextStarted and SQL rows read from the
 * server.
 */
package com.brirezo.hcbmobile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.utils.SharedPreUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.server.StandInServer;

/** Runs the app's own screens under Robolectric against the stand-in server (reset before each test). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Handle used by rows and by subclasses for queries, updates and the picture directory.
     */
    protected StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
        // reset restores the server's data so every test begins from the same rows.
        server.reset();
        //Robolectric's clock starts in 1970; the screens' "today" checks (DateUtils.isToday) read it
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    protected android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in at the server and stores the user as 登录Activity does (usermodel). */
    protected u7528u6237Bean loginAs(String 工号) {
        try {
            // Logs in by talking to the server directly instead of going through the login screen,
            // and sends the fixed test password in a JSON body.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "hcbbase/user/login").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            c.getOutputStream().write(("{\"工号\":\"" + 工号 + "\",\"密码\":\"123\"}").getBytes(StandardCharsets.UTF_8));
            // The user record is the data member of the response object.
            JsonObject data = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
            u7528u6237Bean user = new Gson().fromJson(data, u7528u6237Bean.class);
            // Both flags are set to true before the record is saved under usermodel.
            user.set登录状态(true);
            user.set同意协议(true);
            new SharedPreUtil(app()).setParam("usermodel", new Gson().toJson(user));
            return user;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets the main looper run until the condition holds (network answers arrive on other threads). */
    protected void waitFor(BooleanSupplier condition) {
        // The fifteen-second limit counts from the first call. Each pass idles the looper and
        // checks the condition before testing the time, so a condition met on the last pass still
        // succeeds.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // On timeout the failure message carries the latest toast, which often shows why a
            // screen stopped.
            assertTrue("timed out; last toast: " + toast(), System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Text of the latest toast (PubConst.showToast uses a custom view; Toast.makeText a plain one). */
    protected String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        View v = t.getView();
        // A toast built with a custom view keeps its text in tv_message; otherwise the shadow
        // reads the plain toast text.
        if (v != null && v.findViewById(R.id.tv_message) != null) {
            return ((TextView) v.findViewById(R.id.tv_message)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    protected void waitForToast(String text) {
        // Only the latest toast is compared, and it must match exactly; if it already holds the
        // text, the wait ends at once.
        waitFor(() -> text.equals(toast()));
    }

    protected Intent nextStarted(Activity activity) {
        // Each call takes the next started intent off the shadow's queue, so a second call returns
        // the intent after it, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected List<Map<String, Object>> rows(String sql) {
        return server.query(sql);
    }

    protected <T extends Activity> T start(Class<T> c) {
        // setup drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(c).setup().get();
    }

    protected <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }
}
