/*
 * Robolectric UI tests that log in as a fixture worker, open `u4e2au4ebaActivity` from the hub,
 * and drive its tabs, lists and dialogs by taps. They check both what the screens show and the
 * rows the app writes into the test server's tables. Each test chains the inherited helpers in
 * order: `loginAs`, then `start`, then a tap, then `nextStarted` to take the intent the tap
 * requested, then `start` again with that intent. Worker 1001 has fixture data on every screen,
 * while 1002 has no figures and 1003 has no groups. Several tests also edit `server` rows first to
 * steer the app into other branches.
 */
package com.brirezo.hcbmobile;

import static com.brirezo.hcbmobile.DeviceTest.fragment;
import static com.brirezo.hcbmobile.DeviceTest.num;
import static com.brirezo.hcbmobile.DeviceTest.row;
import static com.brirezo.hcbmobile.DeviceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.activity.u4e2au4ebaActivity;
import com.brirezo.hcbmobile.activity.u5173u6ce8u7684u6570Activity;
import com.brirezo.hcbmobile.activity.u5173u6ce8u7684u6570u56feu5f62Activity;
import com.brirezo.hcbmobile.activity.u5316u6210u7b94u5382Activity;
import com.brirezo.hcbmobile.activity.u73edu7ec4u8be6u60c5Activity;
import com.brirezo.hcbmobile.fragment.u4ea4u63a5u73edFragment;
import com.brirezo.hcbmobile.fragment.u5b9au91cfu89c2u6d4bFragment;
import com.brirezo.hcbmobile.fragment.u67e5u770bu6570u636eFragment;
import com.brirezo.hcbmobile.fragment.u91c7u6837u4efbu52a1Fragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** 化成箔厂 → 个人 (查看数据, 交接班, 定量观测, 取样任务, 检查更新) and 关注的数 → 关注的数图形. */
public class PersonTest extends AppTest {

    /** 个人Activity as 化成箔厂Activity opens it. */
    private u4e2au4ebaActivity person(String 工号) {
        // Logging in first means the hub and the activity it opens are created with this worker's
        // session.
        loginAs(工号);
        u5316u6210u7b94u5382Activity hub = start(u5316u6210u7b94u5382Activity.class);
        // The click only records the intent the hub asked to start; `nextStarted` reads it, so any
        // extras the hub set reach the new activity.
        hub.findViewById(R.id.hcbc_geren).performClick();
        return start(u4e2au4ebaActivity.class, nextStarted(hub));
    }

    /** Taps title i of the tab bar (MagicIndicator → navigator → row of titles). */
    private void tab(Activity a, int i) {
        // Walks two levels of child views, so it depends on the indicator's layout: child 0 is the
        // navigator and its child 0 is the row of titles, with index i counting titles from the
        // left.
        ViewGroup navigator = (ViewGroup) ((ViewGroup) a.findViewById(R.id.magic_indicator1)).getChildAt(0);
        ((ViewGroup) navigator.getChildAt(0)).getChildAt(i).performClick();
    }

    /**
     * Returns the RecyclerView only once its adapter is set, because the fragment attaches the
     * adapter after its data has loaded.
     */
    private RecyclerView list(Activity a, Class<? extends Fragment> tab, int id) {
        RecyclerView rv = fragment(a, tab).getView().findViewById(id);
        waitFor(() -> rv.getAdapter() != null);
        return rv;
    }

    private Dialog dialog() {
        // Always the most recently shown dialog, so callers must read it before anything else
        // (such as a date picker) opens on top.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Writes into the single result field and confirms, so it serves both the process-result and
     * the lab-consumption dialogs; the validation toast tells which check failed.
     */
    private void enter(String value) {
        ((EditText) dialog().findViewById(R.id.结果)).setText(value);
        dialog().findViewById(R.id.dialog_yes).performClick();
    }

    private AlertDialog updateDialog() {
        // Scans every shown dialog instead of taking the latest, since other dialogs can open
        // after the update prompt; it returns null until a showing AlertDialog whose title starts
        // with the upgrade question exists, which lets `waitFor` poll it.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && d.isShowing() && d.findViewById(androidx.appcompat.R.id.alertTitle) != null
                    && ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString().startsWith("是否升级")) return (AlertDialog) d;
        return null;
    }

    // ------------------------------------------------------------ 关注的数
    @Test
    public void myFiguresByCategoryOpenTheirChart() {
        // Goes through the hub rather than starting the figures screen directly, so the test also
        // covers the hub's button.
        loginAs("1001");
        u5316u6210u7b94u5382Activity hub = start(u5316u6210u7b94u5382Activity.class);
        hub.findViewById(R.id.hcbc_guanzhudeshu).performClick();
        u5173u6ce8u7684u6570Activity figures = start(u5173u6ce8u7684u6570Activity.class, nextStarted(hub));
        ListView lv = figures.findViewById(R.id.lv_guanzhudeshu);
        waitFor(() -> lv.getAdapter() != null);
        // Worker 1001 follows six figures across all categories before any filter is chosen.
        assertEquals(6, lv.getAdapter().getCount());

        // The top-right label opens a popup whose RecyclerView lists the categories.
        figures.findViewById(R.id.top_right).performClick();
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        RecyclerView kinds = pop.getContentView().findViewById(R.id.pop_drop_list);
        // The current adapter is kept so the wait below ends only when filtering has installed a
        // new adapter object, not merely a changed one.
        Object all = lv.getAdapter();
        row(kinds, "工艺标准").performClick();
        waitFor(() -> lv.getAdapter() != all);
        assertEquals("工艺标准", ((TextView) figures.findViewById(R.id.top_right)).getText().toString());
        // Filtering on the chosen category leaves two rows, and the button now shows the category
        // name.
        assertEquals(2, lv.getAdapter().getCount());
        // `text` joins the row's texts with '|', so the check matches the type, the parameter name
        // and the latest value as whole fields.
        String pH = text(lv.getAdapter().getView(1, null, lv));
        assertTrue(pH, pH.contains("工艺|1号化成线-化成槽1-pH|") && pH.contains("|6.5|"));
        shadowOf(lv).performItemClick(1);

        // The chart screen gets the figure's ID and its process name as intent extras.
        Intent next = nextStarted(figures);
        assertEquals("GY1", next.getStringExtra("ID"));
        assertEquals("化成", next.getStringExtra("工艺"));
        u5173u6ce8u7684u6570u56feu5f62Activity chart = start(u5173u6ce8u7684u6570u56feu5f62Activity.class, next);
        LineChart line = chart.findViewById(R.id.line_chart);
        waitFor(() -> line.getData() != null);
        ILineDataSet set = line.getData().getDataSetByIndex(0);
        // The third point (index 2) carries 7.2, which shows that the history is plotted and not
        // only the latest 6.5.
        assertEquals(8, set.getEntryCount());
        assertEquals(7.2f, set.getEntryForIndex(2).getY(), 0.001);
        assertEquals("1号化成线-化成槽1-pH", ((TextView) chart.findViewById(R.id.top_center)).getText().toString());
        assertEquals("工艺：化成", ((TextView) chart.findViewById(R.id.gzds_gongyi)).getText().toString());
        assertTrue(((TextView) chart.findViewById(R.id.gzds_value)).getText().toString().endsWith("结果：6.5"));
    }

    @Test
    public void theLookTabListsMyFiguresAndOpensAKpiChart() {
        // Tab 0 reuses the same list id as the figures screen, so the same six rows are expected
        // here.
        u4e2au4ebaActivity person = person("1001");
        tab(person, 0);
        ListView lv = fragment(person, u67e5u770bu6570u636eFragment.class).getView().findViewById(R.id.lv_guanzhudeshu);
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(6, lv.getAdapter().getCount());
        assertTrue(text(lv.getAdapter().getView(5, null, lv)).startsWith("KPI|化成箔合格率|"));
        // Row 5 is a KPI row; it opens the same chart screen, which loads ten points for it.
        shadowOf(lv).performItemClick(5);
        u5173u6ce8u7684u6570u56feu5f62Activity chart = start(u5173u6ce8u7684u6570u56feu5f62Activity.class, nextStarted(person));
        LineChart line = chart.findViewById(R.id.line_chart);
        waitFor(() -> line.getData() != null);
        assertEquals(10, line.getData().getDataSetByIndex(0).getEntryCount());
        assertTrue(((TextView) chart.findViewById(R.id.gzds_value)).getText().toString().endsWith("结果：97.5"));
    }

    @Test
    public void someoneWithoutFiguresIsTold() {
        // Started directly without the hub: the empty result is reported by a toast when loading,
        // and the category button then answers with another toast instead of a popup.
        loginAs("1002");
        u5173u6ce8u7684u6570Activity figures = start(u5173u6ce8u7684u6570Activity.class);
        waitForToast("您暂无关注任何数据");
        figures.findViewById(R.id.top_right).performClick();
        assertEquals("您还没有关注的数", toast());
    }

    // ------------------------------------------------------------ 定量观测
    @Test
    public void observationsStoreAProcessResultAndAComputedLabResult() {
        // Tab 2 holds two lists: process parameters in `rv_list` and lab checks in `rv_list_jc`.
        u4e2au4ebaActivity person = person("1001");
        tab(person, 2);
        RecyclerView process = list(person, u5b9au91cfu89c2u6d4bFragment.class, R.id.rv_list);
        assertEquals(1, process.getAdapter().getItemCount());
        row(process, "1号化成线-化成槽1-温度").performClick();
        enter("86");
        waitForToast("提交成功");
        // The newest run record for parameter 2 is taken by ordering on ID descending, so rows
        // seeded earlier for the same parameter do not interfere.
        Map<String, Object> run = rows("select * from HcbTech.运行记录 where 参数ID = 2 order by ID desc").get(0);
        assertEquals(86, num(run.get("数值")), 0.01);
        assertEquals("合格", run.get("超差"));

        // The lab list is fetched again through `list`, which returns at once because its adapter
        // is already set.
        RecyclerView lab = list(person, u5b9au91cfu89c2u6d4bFragment.class, R.id.rv_list_jc);
        row(lab, "磷酸含量|30.0|").performClick();          // 检测关注 shows the 设定值
        Dialog entry = dialog();
        // Tapping the time field opens a DatePickerDialog, which becomes the latest dialog;
        // `entry` was kept beforehand so the entry dialog stays reachable.
        entry.findViewById(R.id.时间).performClick();
        ((DatePickerDialog) dialog()).updateDate(2024, 2, 5);
        ((DatePickerDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picker's month argument is zero-based, so 2 displays as 03 in the field.
        waitFor(() -> ((TextView) entry.findViewById(R.id.时间)).getText().toString().startsWith("2024-03-05"));
        ((Spinner) entry.findViewById(R.id.sp_dialog)).setSelection(4);      // 08:00
        ((EditText) entry.findViewById(R.id.结果)).setText("6.5");             // (X-V1)*S1*1000/V = (6.5-0.5)*0.1*1000/20
        entry.findViewById(R.id.dialog_yes).performClick();
        // Waiting for the row before the toast ensures the insert has reached the server and not
        // only the screen.
        waitFor(() -> rows("select * from HcbTech.检测记录 where 模板ID = 2").size() == 1);
        waitForToast("提交成功");
        Map<String, Object> check = rows("select * from HcbTech.检测记录 where 模板ID = 2").get(0);
        // The formula gives (6.5-0.5)=6.0, then 6.0*0.1*1000=600, then 600/20=30, which is stored
        // as the result, while the typed 6.5 is stored as the consumption.
        assertEquals(30, num(check.get("结果")), 0.001);
        assertEquals(6.5, num(check.get("消耗数")), 0.001);
        assertEquals(1, num(check.get("Result")), 0.001);
        assertEquals("合格", check.get("超差"));
        assertEquals("张三", check.get("化验员"));
        assertTrue(check.get("采样时间").toString(), check.get("采样时间").toString().startsWith("2024-03-05 08:00:00"));
        // Submitting also copies the computed 30 into the template's own result column.
        assertEquals(30, num(rows("select 结果 from HcbTech.检测模板 where ID = 2").get(0).get("结果")), 0.001);
    }

    @Test
    public void observationsNeedAResultAndAConsumption() {
        // Puts an unknown variable Q into template 2's formula so that evaluating it fails later
        // in this test.
        server.update("update HcbTech.检测模板 set 计算公式 = '(X-V1)*S1*1000/Q' where ID = 2");
        u4e2au4ebaActivity person = person("1001");
        tab(person, 2);
        row(list(person, u5b9au91cfu89c2u6d4bFragment.class, R.id.rv_list), 0).performClick();
        // An empty and a malformed result give different toasts, and neither submits.
        enter("");
        assertEquals("请输入结果", toast());
        enter(".");
        assertEquals("请正确输入结果", toast());
        // Row 0 of the lab list is template 1, as the query at the end of this section shows.
        row(list(person, u5b9au91cfu89c2u6d4bFragment.class, R.id.rv_list_jc), 0).performClick();
        enter("");
        assertEquals("请输入消耗数", toast());
        enter("-");
        assertEquals("请正确输入消耗数", toast());
        enter("8");                                   // S1*X*100/V = 8 > 5 + 0.5
        PopupWindow tip = shadowOf(app()).getLatestPopupWindow();
        // An out-of-range value shows a warning popup instead of saving, so no template 1 row with
        // consumption 8 is written.
        waitFor(tip::isShowing);
        assertEquals("严重超差，是不是测错或输错了！", ((TextView) tip.getContentView().findViewById(R.id.pop_out_message)).getText().toString());
        assertTrue(rows("select * from HcbTech.检测记录 where 模板ID = 1 and 消耗数 = 8").isEmpty());

        row(list(person, u5b9au91cfu89c2u6d4bFragment.class, R.id.rv_list_jc), "磷酸含量").performClick();
        enter("5");                                   // 计算公式 (X-V1)*S1*1000/Q
        // The evaluation error is passed through into the toast, so it names the unknown Q, and
        // nothing is stored for template 2.
        assertTrue(toast(), toast().startsWith("使用公式计算错误，请检查！错误信息：") && toast().contains("Q"));
        assertTrue(rows("select * from HcbTech.检测记录 where 模板ID = 2").isEmpty());
    }

    // ------------------------------------------------------------ 取样任务
    @Test
    public void tickedSamplingTasksAreHandedIn() {
        u4e2au4ebaActivity person = person("1001");
        // On this tab the activity's top-right label switches to the select-all text.
        tab(person, 3);
        assertEquals("全选", ((TextView) person.findViewById(R.id.top_right)).getText().toString());
        RecyclerView rv = list(person, u91c7u6837u4efbu52a1Fragment.class, R.id.rv_list);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Only the checkbox of the matching row is ticked, so exactly one task is submitted.
        row(rv, "2号线化成液").findViewById(R.id.fahuo_select).performClick();
        fragment(person, u91c7u6837u4efbu52a1Fragment.class).getView().findViewById(R.id.commit_btn).performClick();
        waitForToast("提交成功1条记录");
        // The submitted task records the sender's name, worker number and send time, while task 1
        // keeps a null sender.
        Map<String, Object> task = rows("select * from HcbTech.取样记录 where ID = 2").get(0);
        assertEquals("张三", task.get("送样人"));
        assertEquals("1001", task.get("工号"));
        assertNotNull(task.get("送样时间"));
        assertNull(rows("select * from HcbTech.取样记录 where ID = 1").get(0).get("送样人"));
        // After submitting, the list reloads and drops the handed-in task.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void noTickedTaskIsRefusedAndSelectAllTicksEvery() {
        u4e2au4ebaActivity person = person("1001");
        tab(person, 3);
        View commit = fragment(person, u91c7u6837u4efbu52a1Fragment.class).getView().findViewById(R.id.commit_btn);
        // With no adapter yet there are no ticked rows, so the refusal toast appears.
        commit.performClick();                        // before the list has come
        assertEquals("未选中记录", toast());
        // Clears the recorded toasts so that the next assertion reads a toast raised by the second
        // tap and not the first.
        ShadowToast.reset();
        RecyclerView rv = list(person, u91c7u6837u4efbu52a1Fragment.class, R.id.rv_list);
        commit.performClick();
        assertEquals("未选中记录", toast());
        // Select-all ticks both tasks and flips the label to the cancel text; the submit then
        // hands in both.
        person.findViewById(R.id.top_right).performClick();
        assertEquals("取消全选", ((TextView) person.findViewById(R.id.top_right)).getText().toString());
        commit.performClick();
        waitForToast("提交成功2条记录");
        assertEquals(2, rows("select * from HcbTech.取样记录 where 送样人 = '张三' and ID in (1, 2)").size());
    }

    // ------------------------------------------------------------ 交接班
    @Test
    public void myGroupsShowTheirLatestReplyAndOpenTheGroup() {
        u4e2au4ebaActivity person = person("1001");
        // No tab is tapped here; the group list's fragment is reachable as soon as the activity
        // starts.
        RecyclerView rv = list(person, u4ea4u63a5u73edFragment.class, R.id.rv_list);
        assertEquals(1, rv.getAdapter().getItemCount());
        String group = text(row(rv, 0));
        // A row starts with the group name and ends with the name of the latest replier.
        assertTrue(group, group.startsWith("甲班交接班|") && group.endsWith("|李四|"));
        row(rv, 0).performClick();
        Intent next = nextStarted(person);
        assertEquals(u73edu7ec4u8be6u60c5Activity.class.getName(), next.getComponent().getClassName());
        // The tapped group travels to the detail screen as a serialized bean with ID 13.
        assertEquals(13, ((u5185u90e8u6c9fu901au8bb0u5f55Bean) next.getSerializableExtra("bean")).getID().intValue());
        u73edu7ec4u8be6u60c5Activity g = start(u73edu7ec4u8be6u60c5Activity.class, next);
        assertEquals("甲班交接班", ((TextView) g.findViewById(R.id.top_center)).getText().toString());
    }

    @Test
    public void someoneWithoutGroupsIsTold() {
        // Worker 1003 belongs to no group, so opening the screen alone raises the toast.
        person("1003");
        waitForToast("您暂无班组");
    }

    // ------------------------------------------------------------ 检查更新
    @Test
    public void aNewerVersionOffersTheUpdate() {
        // Opening the screen runs the version check by itself; no button is tapped.
        u4e2au4ebaActivity person = person("1001");
        waitFor(() -> updateDialog() != null);
        AlertDialog d = updateDialog();
        assertEquals("是否升级到9.9.9版本？", ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("安装包大小：19.8M\n\n1.新增关注的数图形\n2.优化发货流程", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        assertEquals("应用内升级", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("忽略版本", d.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        // The negative button skips in-app install and opens the browser on an APK URL built from
        // the `server_host` string and port 9999.
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitForToast("跳转浏览器下载安装包");
        Intent browser = nextStarted(person);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://" + app().getString(R.string.server_host) + ":9999/pic/apk/ydhc.apk", browser.getDataString());
    }

    /** 个人 with its requests answered on the main thread: its version check has answered when this returns. */
    private u4e2au4ebaActivity personChecked(String 工号) {
        // Swapping RxJava's io scheduler for trampoline runs the requests on the calling thread;
        // idling the main looper then delivers the posted results, so the check has answered on
        // return. The `finally` restores the real schedulers even if starting fails.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            u4e2au4ebaActivity person = person(工号);
            shadowOf(Looper.getMainLooper()).idle();
            return person;
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void anIgnoredVersionIsOfferedAgainOnlyWhenForced() {
        u4e2au4ebaActivity person = person("1001");
        waitFor(() -> updateDialog() != null);
        // The neutral button ignores this version, so a second check shows no prompt.
        updateDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        personChecked("1001");
        assertNull(updateDialog());
        // Marking release record 3 as forced overrides the ignore, and the prompt returns.
        server.update("update hcbSetup.移动化成软件更新记录 set 是否强制更新 = 1 where IDNO = 3");
        personChecked("1001");
        assertNotNull(updateDialog());
    }

    @Test
    public void noNewerVersionShowsNothing() {
        // With only record 1 left no newer version exists, so the screen stays open without a
        // prompt.
        server.update("delete from hcbSetup.移动化成软件更新记录 where IDNO > 1");
        assertFalse(personChecked("1001").isFinishing());
        assertNull(updateDialog());
    }
}
