/*
 * Runs the app's device screens end to end under Robolectric. Every test logs in as user "1001"
 * and starts an activity, either directly or from the intent an earlier screen produced. It then
 * clicks rows, types into dialogs and popups, and checks toasts and the database rows the app
 * wrote. Shared helpers flatten view trees to text, lay out RecyclerViews so their rows exist,
 * find added fragments, and poll with waitFor until adapters or popups appear, because the screens
 * load their data asynchronously. A system property is set before each test and cleared after it,
 * so spinner selection behaves as on a device.
 */
package com.brirezo.hcbmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brirezo.hcbmobile.activity.u5316u6210u4e00u8f66u95f4Activity;
import com.brirezo.hcbmobile.activity.u5de5u827au901au77e5u5355u53c2u6570Activity;
import com.brirezo.hcbmobile.activity.u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity;
import com.brirezo.hcbmobile.activity.u5de5u827au901au77e5u5355u8bbeu5907Activity;
import com.brirezo.hcbmobile.activity.u6280u672fu79d1Activity;
import com.brirezo.hcbmobile.activity.u8bbeu5907Activity;
import com.brirezo.hcbmobile.activity.u8fd0u884cu6570u636eu8f93u5165u53c2u6570Activity;
import com.brirezo.hcbmobile.activity.u8fd0u884cu6570u636eu8f93u5165u8bbeu5907Activity;
import com.brirezo.hcbmobile.activity.u90e8u95e8Activity;
import com.brirezo.hcbmobile.fragment.u5de5u827au6570u636eFragment;
import com.brirezo.hcbmobile.fragment.u751fu4ea7u6570u636eFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** 部门 → 设备 (工艺数据, 生产数据, 关注), 技术科 → 工艺通知单, 车间 → 运行数据输入. */
public class DeviceTest extends AppTest {

    /** Spinners select as on a device: onItemSelected after layout, with the selected view (Robolectric's default passes null). */
    @Before
    public void realSpinners() {
        // Set in @Before so the property is already in place when start() brings up a screen that
        // holds a Spinner.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * Clearing the property after each test keeps device-style spinner callbacks from carrying
     * into other test classes that run in the same JVM.
     */
    @After
    public void plainSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    // ------------------------------------------------------------ helpers (also used by PersonTest)
    /** All texts shown in a view tree, joined by '|'. */
    static String text(View v) {
        // A TextView is a leaf: its own text plus '|' is returned and its children are not
        // visited. EditText and Button are TextViews, so their text counts too. Example: TextViews
        // "1号化成线", "2019-05-01" and "运行" give "1号化成线|2019-05-01|运行|".
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        // Groups recurse depth-first in child order, so the text follows the layout order. Other
        // views, such as images, and empty groups add "".
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** Row i of a RecyclerView, after a layout pass. */
    static View row(RecyclerView rv, int i) {
        // RecyclerView binds view holders only during layout. The view is therefore measured and
        // laid out at an exact 1080×1920 before scrolling; otherwise
        // findViewHolderForAdapterPosition finds nothing when no screen pass has run.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // scrollToPosition only records the target, so a second measure and layout are needed to
        // bind row i. If the row is still unbound or i is out of range, the lookup returns null
        // and the .itemView access throws NullPointerException.
        rv.scrollToPosition(i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The first row of a RecyclerView showing the text. */
    static View row(RecyclerView rv, String shown) {
        // Rows are laid out and flattened one index at a time and matched by substring, so the
        // first row whose text merely contains the given text wins. getAdapter() must already be
        // non-null, which is why callers wait for it first.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) if (text(row(rv, i)).contains(shown)) return row(rv, i);
        // An empty adapter also ends here, failing the test with the text that was sought.
        throw new AssertionError("no row shows " + shown);
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(Activity a, Class<F> c) {
        // Only fragments currently added to the support FragmentManager are searched, and the
        // first instance of c, subclasses included, is returned. The cast requires an
        // AppCompatActivity.
        for (Fragment f : ((AppCompatActivity) a).getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return (F) f;
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** The list of a tab once its data has arrived. */
    RecyclerView list(Activity a, Class<? extends Fragment> tab, int id) {
        // getView() is null until the fragment has created its view. A non-null adapter is then
        // taken as the sign that the tab's rows are in.
        RecyclerView rv = fragment(a, tab).getView().findViewById(id);
        waitFor(() -> rv.getAdapter() != null);
        return rv;
    }

    /**
     * Same wait as list(), for screens that show their rows in a ListView with id table.
     */
    ListView table(Activity a) {
        ListView lv = a.findViewById(R.id.table);
        waitFor(() -> lv.getAdapter() != null);
        return lv;
    }

    /**
     * Read again on every call, so after a click opens a new dialog, the helpers see that new one.
     */
    Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the field of the latest dialog and presses its 确定. */
    void enter(int field, String value) {
        ((EditText) dialog().findViewById(field)).setText(value);
        // The dialog is looked up again for the click, so the field and the button come from the
        // same latest dialog.
        dialog().findViewById(R.id.dialog_yes).performClick();
    }

    /** The BasePopup shown last, once it is showing. */
    PopupWindow popup(String message, int textId) {
        // Polls until the latest popup is showing and its textId view reads exactly message.
        // Matching the exact text tells a newly opened popup apart from an earlier one. If textId
        // is not in the content, the lookup gives null and getText() throws.
        waitFor(() -> {
            PopupWindow p = shadowOf(app()).getLatestPopupWindow();
            return p != null && p.isShowing() && message.equals(((TextView) p.getContentView().findViewById(textId)).getText().toString());
        });
        // Fetched again after the wait, because the lambda can only return a boolean.
        return shadowOf(app()).getLatestPopupWindow();
    }

    /**
     * Turns any Number from a row map into a double so asserts can compare it with a tolerance. A
     * null or non-numeric value fails with NullPointerException or ClassCastException.
     */
    static double num(Object o) {
        return ((Number) o).doubleValue();
    }

    /**
     * Skips the department list by passing the same "mac" and "bumen" extras that a row click is
     * shown to send.
     */
    private u8bbeu5907Activity device(String name) {
        loginAs("1001");
        return start(u8bbeu5907Activity.class, new Intent(app(), u8bbeu5907Activity.class).putExtra("mac", name).putExtra("bumen", "技术科"));
    }

    // ------------------------------------------------------------ jobs
    @Test
    public void departmentListsItsDevicesAndOpensOne() {
        loginAs("1001");
        u90e8u95e8Activity dept = start(u90e8u95e8Activity.class, new Intent(app(), u90e8u95e8Activity.class).putExtra("bumen", "技术科"));
        RecyclerView rv = dept.findViewById(R.id.rv_list);
        waitFor(() -> rv.getAdapter() != null);
        // The department is expected to list exactly two devices. The first row's text must hold
        // the name, date and status in that order, joined by '|'.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(text(row(rv, 0)), text(row(rv, 0)).contains("1号化成线|2019-05-01|运行"));
        // Clicking the row found by its text records a start intent; nextStarted reads it instead
        // of a real launch.
        row(rv, "2号化成线").performClick();
        Intent next = nextStarted(dept);
        assertEquals(u8bbeu5907Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("2号化成线", next.getStringExtra("mac"));
        assertEquals("技术科", next.getStringExtra("bumen"));

        u8bbeu5907Activity device = start(u8bbeu5907Activity.class, next);
        TabLayout tabs = device.findViewById(R.id.shebei_tabs);
        // Only tabs 0 and 2 have their titles checked.
        assertEquals("工艺数据", tabs.getTabAt(0).getText().toString());
        assertEquals("设备维护", tabs.getTabAt(2).getText().toString());
        // The process tab of "2号化成线" holds one parameter row.
        RecyclerView gy = list(device, u5de5u827au6570u636eFragment.class, R.id.rv_list);
        assertEquals(1, gy.getAdapter().getItemCount());
        assertTrue(text(row(gy, 0)).contains("温度"));
        assertTrue(text(row(list(device, u751fu4ea7u6570u636eFragment.class, R.id.rv_list), 0)).contains("2号线电表"));
    }

    @Test
    public void processResultIsStoredAsARunRecord() {
        u8bbeu5907Activity device = device("1号化成线");
        row(list(device, u5de5u827au6570u636eFragment.class, R.id.rv_list), "电导率").performClick();
        // The dialog shows the parameter's set value as a double, "1200.0".
        assertEquals("1200.0", ((TextView) dialog().findViewById(R.id.设定值)).getText().toString());
        enter(R.id.结果, "1250");
        waitForToast("提交成功");
        Map<String, Object> run = rows("select * from HcbTech.运行记录 where 参数ID = 3").get(0);
        assertEquals(1250, num(run.get("数值")), 0.01);
        // The 1.042 expected matches 1250 / 1200 = 1.0417 within the 0.001 tolerance.
        assertEquals(1.042, num(run.get("V结果")), 0.001);
        assertEquals("合格", run.get("超差"));
        // The user logged in as "1001" is recorded by name as 登录人.
        assertEquals("张三", run.get("登录人"));
    }

    @Test
    public void processEntryNeedsAResultAndAsksBeforeStoringAnOutOfLimitValueOnce() {
        u8bbeu5907Activity device = device("1号化成线");
        RecyclerView rv = list(device, u5de5u827au6570u636eFragment.class, R.id.rv_list);
        row(rv, "电导率").performClick();
        // An empty result is refused. A lone "." is not empty but is refused with a different
        // toast, and nothing is stored either way.
        enter(R.id.结果, "");
        assertEquals("请输入结果", toast());
        enter(R.id.结果, ".");
        assertEquals("请正确输入结果", toast());
        // 1350 gets the confirm popup instead of being stored, as the empty query below checks;
        // confirming it then stores "高" where 1250 gave "合格".
        enter(R.id.结果, "1350");
        PopupWindow tip = popup("数值超标，是否提交数据！", R.id.pop_out_message);
        assertTrue(rows("select * from HcbTech.运行记录 where 参数ID = 3").isEmpty());
        tip.getContentView().findViewById(R.id.pop_out_confirm).performClick();
        waitForToast("提交成功");
        assertEquals("高", rows("select * from HcbTech.运行记录 where 参数ID = 3").get(0).get("超差"));
        // the next confirmation is an unfollow again, not a second submit
        row(rv, "温度").findViewById(R.id.btn_attention).performClick();
        popup("是否取消关注?", R.id.pop_out_message).getContentView().findViewById(R.id.pop_out_confirm).performClick();
        waitForToast("取消关注成功");
        // A count of one after the unfollow shows that confirming the unfollow popup did not
        // repeat the earlier submit.
        assertEquals(1, rows("select * from HcbTech.运行记录 where 参数ID = 3").size());
    }

    @Test
    public void productionCountIsStoredAndCommitted() {
        u8bbeu5907Activity device = device("1号化成线");
        row(list(device, u751fu4ea7u6570u636eFragment.class, R.id.rv_list), "1号线电表").performClick();
        // The "1号线电表" template shows the type "累计值".
        assertEquals("累计值", ((TextView) dialog().findViewById(R.id.类型)).getText().toString());
        enter(R.id.数量, "12500");
        waitForToast("提交成功");
        Map<String, Object> data = rows("select * from HcbCost.生产数据 where 模板ID = 1 order by ID desc").get(0);
        // 数量 holds 500 while 输入数量 holds the 12500 typed.
        assertEquals(500, num(data.get("数量")), 0.01);
        assertEquals(12500, num(data.get("输入数量")), 0.01);
        assertEquals("张三", data.get("输入者"));
        // The template row also takes the typed 12500.
        assertEquals(12500, num(rows("select 输入数量 from HcbBase.生产数据模板 where ID = 1").get(0).get("输入数量")), 0.01);
    }

    @Test
    public void productionCountNeedsAValueAndACounterCannotGoBack() {
        u8bbeu5907Activity device = device("1号化成线");
        row(list(device, u751fu4ea7u6570u636eFragment.class, R.id.rv_list), "1号线电表").performClick();
        enter(R.id.数量, "");
        assertEquals("请输入结果", toast());
        enter(R.id.数量, ".");
        assertEquals("请正确输入结果", toast());
        enter(R.id.数量, "11000");
        // 11000 is refused with this toast, and the field is emptied for a new entry.
        assertEquals("累计值不能比上次输入的数值小，请重新输入！", toast());
        assertEquals("", ((EditText) dialog().findViewById(R.id.数量)).getText().toString());
        // The table still has 4 rows, so none of the three rejected entries was stored.
        assertEquals(4, rows("select * from HcbCost.生产数据").size());
    }

    @Test
    public void aDeviceRowIsFollowedThenUnfollowed() {
        u8bbeu5907Activity device = device("1号化成线");
        RecyclerView rv = list(device, u5de5u827au6570u636eFragment.class, R.id.rv_list);
        row(rv, "电导率").findViewById(R.id.btn_attention).performClick();
        // The popup title joins four names with '+', and confirming stores that title as the
        // follow's 信息别名.
        PopupWindow pop = popup("1号化成线+化成槽2+C2+电导率", R.id.commentTitle);
        pop.getContentView().findViewById(R.id.dialog_yes).performClick();
        waitForToast("订阅成功");
        // 信息 = '3' matches 参数ID 3, which the other tests store for the "电导率" row.
        String follow = "select * from HcbBase.订阅记录表 where 归属 = 2 and 信息 = '3'";
        assertEquals("1号化成线+化成槽2+C2+电导率", rows(follow).get(0).get("信息别名"));
        // The button text changes only after a refresh, so the row is re-laid out and polled.
        waitFor(() -> text(row(rv, "电导率")).contains("已关注"));

        row(rv, "电导率").findViewById(R.id.btn_attention).performClick();
        popup("是否取消关注?", R.id.pop_out_message).getContentView().findViewById(R.id.pop_out_confirm).performClick();
        waitForToast("取消关注成功");
        assertTrue(rows(follow).isEmpty());
        // "关注|" is also contained in "已关注|", so the second check is what shows the row reverted.
        waitFor(() -> text(row(rv, "电导率")).contains("关注|") && !text(row(rv, "电导率")).contains("已关注"));
    }

    @Test
    public void processNoticeListsMyDevicesTheirParametersAndStoresAStandard() {
        loginAs("1001");
        u6280u672fu79d1Activity jsk = start(u6280u672fu79d1Activity.class);
        // Robolectric records started activities without launching them, so each next screen is
        // started by hand from nextStarted.
        jsk.findViewById(R.id.工艺通知单).performClick();
        u5de5u827au901au77e5u5355u8bbeu5907Activity devices = start(u5de5u827au901au77e5u5355u8bbeu5907Activity.class, nextStarted(jsk));
        ListView lv = table(devices);
        assertEquals(2, lv.getAdapter().getCount());
        // Item 0 is expected to carry "1号化成线" as 设备名称.
        shadowOf(lv).performItemClick(0);
        Intent next = nextStarted(devices);
        assertEquals("1号化成线", next.getStringExtra("设备名称"));

        u5de5u827au901au77e5u5355u53c2u6570Activity params = start(u5de5u827au901au77e5u5355u53c2u6570Activity.class, next);
        ListView online = table(params);
        assertEquals(1, online.getAdapter().getCount());
        assertTrue(text(online.getAdapter().getView(0, null, online)).contains("pH"));
        // The old adapter is kept so the wait below can see that selecting tab 1 replaced it.
        // manual is the same ListView under another name.
        Object onlineRows = online.getAdapter();
        ((TabLayout) params.findViewById(R.id.my_tablayout)).getTabAt(1).select();
        waitFor(() -> online.getAdapter() != onlineRows);
        ListView manual = online;
        assertEquals(2, manual.getAdapter().getCount());
        assertTrue(text(manual.getAdapter().getView(0, null, manual)).contains("温度"));
        shadowOf(manual).performItemClick(0);

        u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity edit = start(u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity.class, nextStarted(params));
        EditText 设定值 = edit.findViewById(R.id.设定值);
        // The edit screen fills its fields asynchronously, so the test waits for the stored
        // "85.0".
        waitFor(() -> 设定值.getText().toString().equals("85.0"));
        assertEquals("每班", ((Spinner) edit.findViewById(R.id.采样周期)).getSelectedItem().toString());
        设定值.setText("86");
        ((EditText) edit.findViewById(R.id.上限)).setText("2");
        edit.findViewById(R.id.确定修改).performClick();
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        Map<String, Object> std = rows("select * from HcbTech.工艺标准 where ID = 2").get(0);
        assertEquals(86, num(std.get("设定值")), 0.01);
        assertEquals(2, num(std.get("上限")), 0.01);
        // 下限 was not edited and keeps its stored 3.
        assertEquals(3, num(std.get("下限")), 0.01);
        assertEquals("张三", std.get("设定者"));
    }

    @Test
    public void processNoticeEditNeedsEveryField() {
        loginAs("1001");
        u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity edit = start(u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity.class,
                new Intent(app(), u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity.class).putExtra("ID", 2));
        waitFor(() -> edit.<EditText>findViewById(R.id.设定值).length() > 0);
        Spinner period = edit.findViewById(R.id.采样周期);
        TextView 设定值 = edit.findViewById(R.id.设定值), 上限 = edit.findViewById(R.id.上限), 下限 = edit.findViewById(R.id.下限);
        // Spinner position 0 counts as no period chosen.
        period.setSelection(0);
        edit.findViewById(R.id.确定修改).performClick();
        assertEquals("采样周期不能为空", toast());
        // Each field is blanked in turn to reach the checks in order: period, 设定值, 上限, 下限. "-"
        // then passes the empty check but fails the number check.
        period.setSelection(2);
        设定值.setText("");
        edit.findViewById(R.id.确定修改).performClick();
        assertEquals("设定值不能为空", toast());
        设定值.setText("86");
        上限.setText("");
        edit.findViewById(R.id.确定修改).performClick();
        assertEquals("上限不能为空", toast());
        上限.setText("2");
        下限.setText("");
        edit.findViewById(R.id.确定修改).performClick();
        assertEquals("下限不能为空", toast());
        下限.setText("-");
        edit.findViewById(R.id.确定修改).performClick();
        assertEquals("请正确输入设定值、上限和下限", toast());
        // None of the rejected saves changed the stored 85.
        assertEquals(85, num(rows("select 设定值 from HcbTech.工艺标准 where ID = 2").get(0).get("设定值")), 0.01);
    }

    @Test
    public void processNoticeEditOfAMissingStandardStoresNothing() {
        loginAs("1001");
        u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity edit = start(u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity.class,
                new Intent(app(), u5de5u827au901au77e5u5355u53c2u6570u4feeu6539Activity.class).putExtra("ID", 99));
        // ID 99 has no standard, so loading shows this toast.
        waitForToast("暂无数据");
        ((Spinner) edit.findViewById(R.id.采样周期)).setSelection(2);
        for (int id : new int[]{R.id.设定值, R.id.上限, R.id.下限}) ((TextView) edit.findViewById(id)).setText("3");
        // Clears the toast from loading, so toast() after the click reads only the toast from
        // saving.
        ShadowToast.reset();
        edit.findViewById(R.id.确定修改).performClick();
        assertEquals("暂无数据", toast());
        // The screen stays open when there is nothing to save.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void runningDataIsEnteredByLocationAndASwipeChangesTheDevice() {
        loginAs("1001");
        u5316u6210u4e00u8f66u95f4Activity shop = start(u5316u6210u4e00u8f66u95f4Activity.class);
        shop.findViewById(R.id.chejian_yxsjsr).performClick();
        u8fd0u884cu6570u636eu8f93u5165u8bbeu5907Activity devices = start(u8fd0u884cu6570u636eu8f93u5165u8bbeu5907Activity.class, nextStarted(shop));
        ListView lv = table(devices);
        assertEquals(2, lv.getAdapter().getCount());
        shadowOf(lv).performItemClick(0);

        u8fd0u884cu6570u636eu8f93u5165u53c2u6570Activity params = start(u8fd0u884cu6570u636eu8f93u5165u53c2u6570Activity.class, nextStarted(devices));
        ListView table = table(params);
        assertEquals(2, table.getAdapter().getCount());
        // Clicking a parameter row opens the entry dialog that enter() fills.
        shadowOf(table).performItemClick(0);
        enter(R.id.结果, "-");
        assertEquals("请正确输入结果", toast());
        enter(R.id.结果, "84");
        waitForToast("提交成功");
        Map<String, Object> run = rows("select * from HcbTech.运行记录 where 参数ID = 2 order by ID desc").get(0);
        assertEquals(84, num(run.get("数值")), 0.01);
        assertEquals("合格", run.get("超差"));

        // Both events share down time t. A leftward move from x 800 to 300 within 100 ms switches
        // to the second device in the title and reloads the table to one row.
        long t = SystemClock.uptimeMillis();
        table.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 800, 300, 0));
        table.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 300, 0));
        assertEquals("2号化成线", ((TextView) params.findViewById(R.id.top_center)).getText().toString());
        waitFor(() -> table.getAdapter().getCount() == 1);
        assertTrue(text(table.getAdapter().getView(0, null, table)).contains("温度"));
    }
}
