/*
 * Tests the main tabbed activity, the ⊕ menu on its tabs, the older grid screen MainActivity, the
 * hub screens the grids open and the birthday and anniversary greetings. The home helper logs in,
 * starts the main activity, waits for its first fragment and selects a tab; shown then reads views
 * of whichever tab fragment is visible. tile and click press a grid cell or a view and return the
 * intent started, or null when nothing started, which is how refused clicks are spotted. Some
 * tests replace RxJava's io scheduler or MediaPlayer's shadow to control timing and sound, and put
 * the normal setup back afterwards.
 */
package com.brirezo.hcbmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brirezo.hcbmobile.Bean.u8bbeu5907u6863u6848Bean;
import com.brirezo.hcbmobile.activity.*;
import com.brirezo.hcbmobile.adapter.u8bbeu5907ListAdapter;
import com.brirezo.hcbmobile.fragment.u8f66u8f86u8c03u5ea6Fragment;
import com.brirezo.hcbmobile.utils.MyUtils;
import com.brirezo.hcbmobile.utils.SharedPreUtil;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** 主界面Activity's 公司 and 部门 tabs, their ⊕ menu, the legacy grid (MainActivity), the hubs and the greetings. */
public class HomeTest extends AppTest {

    /**
     * Department names in grid order: the cell at index i sends 公司部门[i] as "bumen", except index
     * 0, which opens the plant hub.
     */
    private static final String[] 公司部门 = {"化成箔厂", "办公室", "技术科", "安环科", "设备科", "生产计划科", "质检科", "品保科", "仓储科",
            "采购科", "腐蚀一车间", "腐蚀四车间", "化成一车间", "化成二车间", "环保一车间", "环保二车间", "动力车间", "立东"};
    /**
     * Workshop names in order, matching MainActivity grid cells 10 to 16 as the workshop test
     * reads them.
     */
    private static final String[] 车间 = {"腐蚀一车间", "腐蚀四车间", "腐蚀五车间", "化成一车间", "化成二车间", "环保一车间", "环保二车间"};

    /** Logs in and opens 主界面Activity on the given tab (1 公司, 2 部门). */
    private u4e3bu754cu9762Activity home(String 工号, int tab) {
        loginAs(工号);
        u4e3bu754cu9762Activity home = start(u4e3bu754cu9762Activity.class);
        // The first fragment is added after start, so the tab is selected only once it is there.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_content) != null);
        ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.home_tabs)).getTabAt(tab).select();
        // Runs the main looper so the tab change and its fragment transaction finish before the
        // caller reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** A view of the tab 主界面 shows (the other tabs are hidden, not removed). */
    static View shown(u4e3bu754cu9762Activity home, int id) {
        // Tabs are hidden rather than removed, so the first fragment that is not hidden is the one
        // on screen; null if every fragment is hidden.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) return f.getView().findViewById(id);
        }
        return null;
    }

    private void menu(u4e3bu754cu9762Activity home, int item) {
        // Opens the ⊕ popup on the visible tab, clicks one item in it, then lets the main looper
        // run what the click posted.
        shown(home, R.id.top_right_img).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent tile(Activity a, int i) {
        GridView grid = a.findViewById(R.id.gridView);
        // Position and row id are both i; a refused cell starts nothing, so the result is null.
        grid.performItemClick(null, i, i);
        return nextStarted(a);
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return nextStarted(a);
    }

    @Test
    public void feedStillLoadsWhenAnotherTabIsChosenFirst() {
        u4e3bu754cu9762Activity home = home("1001", 2);
        // Fragment 0 is the feed, added first even though tab 2 is the one selected.
        RecyclerView feed = home.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        waitFor(() -> feed.getAdapter() != null);
        // The feed still gets its adapter while another tab's list is the one shown.
        assertTrue(shown(home, R.id.rv_list) != feed);
    }

    @Test
    public void recreatedHomeKeepsOneOfEachTab() {
        loginAs("1001");
        ActivityController<u4e3bu754cu9762Activity> c = Robolectric.buildActivity(u4e3bu754cu9762Activity.class).setup();
        waitFor(() -> c.get().getSupportFragmentManager().findFragmentById(R.id.home_content) != null);
        ((com.google.android.material.tabs.TabLayout) c.get().findViewById(R.id.home_tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        c.recreate();   // e.g. the screen turned
        com.google.android.material.tabs.TabLayout tabs = c.get().findViewById(R.id.home_tabs);
        // The first tab's title gets its count once the unread count has loaded, which shows the
        // recreated activity has finished loading.
        waitFor(() -> tabs.getTabAt(0).getText().toString().startsWith("内部沟通("));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, c.get().getSupportFragmentManager().getFragments().size());   // 内部沟通 and 部门, restored
    }

    @Test
    public void unreadCountArrivingAfterLeavingStillShowsTheFeed() {
        loginAs("1001");
        // Background work scheduled on the io scheduler is held until triggerActions, so the
        // answer can be made to arrive after the activity has stopped and saved its state.
        TestScheduler held = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> held);
        ActivityController<u4e3bu754cu9762Activity> c;
        try {
            c = Robolectric.buildActivity(u4e3bu754cu9762Activity.class).setup();
            c.pause().stop().saveInstanceState(new Bundle());   // left before the answer came
            held.triggerActions();
        } finally {
            // Puts the normal schedulers back even if setup throws, so later tests are not held.
            RxJavaPlugins.reset();
        }
        u4e3bu754cu9762Activity home = c.get();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_content) != null);
        c.start().resume();
        // After coming back, the feed fragment is on screen and not left hidden.
        assertFalse(home.getSupportFragmentManager().getFragments().get(0).isHidden());
    }

    @Test
    public void companyGridOpensEachDepartmentAndThePlantHub() {
        u4e3bu754cu9762Activity home = home("1001", 1);
        assertEquals(u5316u6210u7b94u5382Activity.class.getName(), target(tile(home, 0)));
        for (int i = 1; i < 公司部门.length; i++) {
            Intent next = tile(home, i);
            assertEquals(u90e8u95e8Activity.class.getName(), target(next));
            assertEquals(公司部门[i], next.getStringExtra("bumen"));
        }
    }

    @Test
    public void gridsKeepTheirPrivilegeAndDepartmentGates() {
        // As 1002, the own department's cell and the plant cell open; the cells listed below are
        // refused with a toast naming the department that may open them.
        u4e3bu754cu9762Activity home = home("1002", 1);   // 技术科, 权限 500
        assertEquals("技术科", tile(home, 2).getStringExtra("bumen"));
        assertNotNull(tile(home, 0));
        String[][] refused = {{"1", "办公室才有操作权限"}, {"5", "计划科才有操作权限"}, {"8", "仓储科才有操作权限"}, {"12", "化成一车间才有操作权限"}};
        for (String[] r : refused) {
            assertNull(tile(home, Integer.parseInt(r[0])));
            assertEquals(r[1], toast());
        }
        // MainActivity has its own cell order: cell 2 opens the department hub directly, while
        // cells 8 and 10 are refused for this user.
        MainActivity grid = start(MainActivity.class);
        assertEquals(u6280u672fu79d1Activity.class.getName(), target(tile(grid, 2)));
        assertNull(tile(grid, 8));
        assertEquals("仓储科才有操作权限", toast());
        assertNull(tile(grid, 10));
        assertEquals("腐蚀一车间才有操作权限", toast());

        // As 1003 the gates reverse: cell 8 opens and cell 2 is refused.
        home = home("1003", 1);   // 仓储科, 权限 500
        assertEquals("仓储科", tile(home, 8).getStringExtra("bumen"));
        assertNull(tile(home, 2));
        assertEquals("技术科才有操作权限", toast());
        grid = start(MainActivity.class);
        assertEquals(u4ed3u50a8u79d1Activity.class.getName(), target(tile(grid, 8)));
        assertNull(tile(grid, 5));
        assertEquals("计划科才有操作权限", toast());
    }

    @Test
    public void departmentTabListsMyDevicesIntoTheDeviceScreen() {
        u4e3bu754cu9762Activity home = home("1001", 2);
        RecyclerView rv = (RecyclerView) shown(home, R.id.rv_list);
        waitFor(() -> rv.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (u8bbeu5907u6863u6848Bean d : ((u8bbeu5907ListAdapter) rv.getAdapter()).getData()) names.add(d.get名称());
        assertEquals("[1号化成线, 2号化成线]", names.toString());
        // Measured and laid out so the RecyclerView creates view holders that can be clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent device = nextStarted(home);
        assertEquals(u8bbeu5907Activity.class.getName(), target(device));
        // The device screen gets the device name as "mac" and the department as "bumen".
        assertEquals("2号化成线", device.getStringExtra("mac"));
        assertEquals("技术科", device.getStringExtra("bumen"));

        menu(home, R.id.rl_bumen);
        Intent own = nextStarted(home);
        assertEquals(u90e8u95e8Activity.class.getName(), target(own));
        // From the menu the department screen opens with no "bumen" extra.
        assertNull(own.getStringExtra("bumen"));
    }

    @Test
    public void departmentWithAnApostropheListsItsDevices() {
        // The SQL doubles the quote so the stored department name contains one quote character.
        server.update("update HcbBase.设备档案 set 使用部门 = 'O''Neil' where 名称 = '1号化成线'");
        loginAs("1001");
        u90e8u95e8Activity dept = start(u90e8u95e8Activity.class, new Intent(app(), u90e8u95e8Activity.class).putExtra("bumen", "O'Neil"));
        RecyclerView rv = dept.findViewById(R.id.rv_list);
        waitFor(() -> rv.getAdapter() != null);
        assertEquals("1号化成线", ((u8bbeu5907ListAdapter) rv.getAdapter()).getData().get(0).get名称());
    }

    @Test
    public void scannedPlanNumberOpensTheStudyNoteFilledIn() {
        // With camera permission already granted, the scan menu item opens the scanner at once.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        u4e3bu754cu9762Activity home = home("1001", 1);
        menu(home, R.id.rl_scan_qr_code);
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), target(scan.intent));
        // Sends back the scanner's answer with result_type 1 and result_string "101"; the home
        // screen then opens the study note with "101" as its "result" extra.
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "101"));
        Intent note = nextStarted(home);
        assertEquals(StudyNoteActivity.class.getName(), target(note));
        assertEquals("101", note.getStringExtra("result"));
        StudyNoteActivity study = start(StudyNoteActivity.class, note);
        TextView 主题 = study.findViewById(R.id.主题);
        // The note fields fill in after a background load for that plan number.
        waitFor(() -> "化成工艺培训".equals(主题.getText().toString()));
        assertEquals("张三", ((TextView) study.findViewById(R.id.讲师)).getText().toString());
    }

    @Test
    public void cameraPermissionIsExplainedThenRefusedOrGranted() {
        u4e3bu754cu9762Activity home = home("1001", 2);
        PopupWindow menuPop = shadowOf(app()).getLatestPopupWindow();
        menu(home, R.id.rl_scan_qr_code);
        // Without permission nothing starts; an explanation popup replaces the menu popup instead.
        assertNull(nextStarted(home));
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != menuPop);
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals("摄像头权限说明", ((TextView) pop.findViewById(R.id.dialog_title)).getText().toString());
        pop.findViewById(R.id.dialog_yes).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        nextStarted(home);   // the system's permission dialog
        // A denied answer gives a toast and starts nothing; a later granted answer to the same
        // request opens the scanner.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请打开相机权限", toast());
        assertNull(nextStarted(home));
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(CaptureActivity.class.getName(), target(nextStarted(home)));
    }

    @Test
    public void logoutReturnsToLoginWithoutAutomaticLogin() {
        u4e3bu754cu9762Activity home = home("1001", 1);
        menu(home, R.id.rl_help);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否确定退出？", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        dialog.findViewById(R.id.dialog_yes).performClick();
        // Confirming logout finishes the home screen and opens login.
        assertTrue(home.isFinishing());
        assertEquals(u767bu5f55Activity.class.getName(), target(nextStarted(home)));
        // The saved user model has its login flag set to false, so a later login screen stays open
        // instead of logging in by itself.
        assertTrue(((String) new SharedPreUtil(app()).getParam("usermodel", "")).contains("\"登录状态\":false"));
        u767bu5f55Activity login = start(u767bu5f55Activity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.isFinishing());
    }

    @Test
    public void legacyGridOpensEveryHub() {
        u4e3bu754cu9762Activity home = home("1001", 1);
        menu(home, R.id.rl_home);
        MainActivity grid = start(MainActivity.class, nextStarted(home));
        Intent plant = tile(grid, 0);
        assertEquals(u5316u6210u7b94u5382Activity.class.getName(), target(plant));
        // The plant hub from this grid gets a "scribeNum" extra.
        assertTrue(plant.hasExtra("scribeNum"));
        Object[][] hubs = {{2, u6280u672fu79d1Activity.class}, {5, u751fu4ea7u8ba1u5212u79d1Activity.class}, {8, u4ed3u50a8u79d1Activity.class},
                {10, u8150u8680u4e00u8f66u95f4Activity.class}, {11, u8150u8680u56dbu8f66u95f4Activity.class}, {12, u8150u8680u4e94u8f66u95f4Activity.class},
                {13, u5316u6210u4e00u8f66u95f4Activity.class}, {14, u5316u6210u4e8cu8f66u95f4Activity.class}, {15, u73afu4fddu4e00u8f66u95f4Activity.class},
                {16, u73afu4fddu4e8cu8f66u95f4Activity.class}};
        for (Object[] h : hubs) {
            assertEquals(((Class<?>) h[1]).getName(), target(tile(grid, (Integer) h[0])));
        }
        // These cells start nothing for this user.
        for (int none : new int[]{1, 3, 4, 6, 7, 9, 17, 18, 19}) {
            assertNull(tile(grid, none));
        }
    }

    /** Each row: its target opens, with the extras the target reads. */
    private void opens(Activity hub, int row, Class<? extends Activity> screen, String title) {
        Intent next = click(hub, row);
        assertEquals(screen.getName(), target(next));
        assertEquals(title, next.getStringExtra("title"));
        // Built with the intent the row started, so the screen sees the extras it was given; the
        // assertion message names the screen that closed itself.
        Activity opened = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.getSimpleName(), opened.isFinishing());
    }

    @Test
    public void hubRowsOpenTheirScreens() {
        loginAs("1001");
        Activity plant = start(u5316u6210u7b94u5382Activity.class, new Intent(app(), u5316u6210u7b94u5382Activity.class).putExtra("scribeNum", 3));
        // The "scribeNum" extra is shown as text.
        assertEquals("3", ((TextView) plant.findViewById(R.id.hcbc_scribe_num)).getText().toString());
        opens(plant, R.id.hcbc_geren, u4e2au4ebaActivity.class, null);
        opens(plant, R.id.hcbc_tongzhixiaoxi, u901au77e5u6d88u606fActivity.class, "通知消息");
        opens(plant, R.id.hcbc_guanzhuderen, u5173u6ce8u7684u4ebaActivity.class, "关注的人");
        opens(plant, R.id.hcbc_guanzhudeshu, u5173u6ce8u7684u6570Activity.class, null);
        opens(plant, R.id.hcbc_gongchangshikuang, u5f53u73edu4ebau6570_u90e8u95e8Activity.class, null);
        opens(plant, R.id.hcbc_yongchejilu, u8f66u8f86u8c03u5ea6_u8bb0u5f55Activity.class, null);
        opens(plant, R.id.hcbc_tixixunjian, u7ba1u7406u4f53u7cfbu6587u4ef6Activity.class, null);
        opens(plant, R.id.hcbc_fengxianshibie, u98ceu9669u8bc6u522bActivity.class, null);

        Activity store = start(u4ed3u50a8u79d1Activity.class);
        opens(store, R.id.cck_xsagfh, u785du9178u94f5u9499u53d1u8d27Activity.class, null);
        opens(store, R.id.cck_szfcpfh, u6563u88c5u526fu4ea7u54c1u53d1u8d27Activity.class, null);
        opens(store, R.id.cck_hgpcrkjl, u5316u5de5u54c1u51fau5165u5e93u8bb0u5f55Activity.class, null);
        opens(store, R.id.cck_hgkkc, u5316u5de5u5e93u5e93u5b58u67e5u8be2Activity.class, null);

        opens(start(u6280u672fu79d1Activity.class), R.id.工艺通知单, u5de5u827au901au77e5u5355u8bbeu5907Activity.class, null);
        u751fu4ea7u8ba1u5212u79d1Activity plan = start(u751fu4ea7u8ba1u5212u79d1Activity.class);
        // The plan hub holds the vehicle dispatch fragment in its container instead of its own
        // rows.
        assertTrue(plan.getSupportFragmentManager().findFragmentById(R.id.scjhk_container) instanceof u8f66u8f86u8c03u5ea6Fragment);
    }

    @Test
    public void workshopsOpenRunningDataForTheirOwnLocation() throws Exception {
        loginAs("1001");
        MainActivity grid = start(MainActivity.class);
        Intent data = null;
        for (int i = 0; i < 车间.length; i++) {
            Intent hubIntent = tile(grid, 10 + i);
            // The hub class is taken from the started intent's component name and built with that
            // intent, so each workshop hub gets its own extras.
            Activity hub = Robolectric.buildActivity(Class.forName(target(hubIntent)).asSubclass(Activity.class), hubIntent).setup().get();
            assertEquals(车间[i], ((TextView) hub.findViewById(R.id.top_center)).getText().toString());
            Intent next = click(hub, R.id.chejian_yxsjsr);
            assertEquals(u8fd0u884cu6570u636eu8f93u5165u8bbeu5907Activity.class.getName(), target(next));
            assertEquals(车间[i], next.getStringExtra("部门"));
            // Cell 13 (i = 3) is kept to open the running-data device list afterwards.
            if (i == 3) data = next;
        }
        Activity devices = start(u8fd0u884cu6570u636eu8f93u5165u8bbeu5907Activity.class, data);
        ListView table = devices.findViewById(R.id.table);
        waitFor(() -> table.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < table.getAdapter().getCount(); i++) names.add(((u8bbeu5907u6863u6848Bean) table.getAdapter().getItem(i)).get名称());
        assertEquals("[1号化成线, 2号化成线]", names.toString());
    }

    /** All texts on screen, popups included. */
    private List<String> shownTexts() {
        List<String> texts = new ArrayList<>();
        // Goes over every root view the window manager holds, so text in dialogs and popups is
        // collected along with the activity.
        android.view.WindowManagerGlobal wm = android.view.WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) collect(wm.getRootView(name), texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        // Depth-first, collecting every TextView's text, including subclasses such as buttons.
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    @Test
    public void birthdayAndAnniversaryAreGreetedOnTheDayOnly() {
        loginAs("1001");   // 张三: no birthday or anniversary today
        start(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // No greeting text, neither one starting with "亲爱的" nor one containing "周年", is shown to a
        // user with neither occasion today.
        assertFalse(shownTexts().stream().anyMatch(t -> t.startsWith("亲爱的") || t.contains("周年")));

        loginAs("1004");   // 孙七: born 30 years ago today, joined 5 years ago today
        // Lets ShadowMediaPlayer accept any data source, and the create listener keeps the player
        // so its state can be checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MediaPlayer[] music = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> music[0] = player);
        ActivityController<MainActivity> greeted = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> shownTexts().contains("您进入云帆集团5周年啦"));
        assertTrue(shownTexts().contains("亲爱的孙七"));
        assertTrue(music[0].isPlaying());
        greeted.pause().stop().destroy();   // left without the close button: the song stops
        // Destroying the screen without pressing close still ends the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music[0]).getState());
    }

    @Test
    public void ageCountsOnTheBirthdayWhetherOrNotEitherYearIsALeapYear() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String today = new SimpleDateFormat("MM-dd").format(new Date());
        // Chooses a birth year so today's month and day exist in both years: in a leap year
        // (unless today is 02-29) born is 1985, else 1984; in a non-leap year Y the expected age
        // is Y - 1984.
        int born = new GregorianCalendar().isLeapYear(year) && !today.equals("02-29") ? 1985 : 1984;   // one of the two years a leap year
        assertEquals(year - born, MyUtils.getAgeByBirth(born + "-" + today));
    }
}
