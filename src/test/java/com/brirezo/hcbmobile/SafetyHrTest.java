/*
 * Robolectric tests that drive these screens through their views and check the toasts, started
 * intents and database rows they produce: the study note, employee health, system inspection and
 * risk screens. Every test first calls loginAs("1001"), starts a screen, then clicks and types as
 * a user would. layout and clickRow force a fixed 1080x1920 layout so RecyclerView rows get bound
 * view holders. pick works on whichever popup the application shadow recorded last. field reads
 * private screen fields by reflection so a test can wait until the lists a popup is built from
 * have loaded.
 */
package com.brirezo.hcbmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirezo.hcbmobile.Bean.u7ba1u7406u4f53u7cfbu6587u4ef6;
import com.brirezo.hcbmobile.activity.EmployeeHealthActivity;
import com.brirezo.hcbmobile.activity.StudyNoteActivity;
import com.brirezo.hcbmobile.activity.u5de1u68c0u7ef4u4fddActivity;
import com.brirezo.hcbmobile.activity.u7ba1u7406u4f53u7cfbu6587u4ef6Activity;
import com.brirezo.hcbmobile.activity.u98ceu9669u8bc6u522bActivity;
import com.brirezo.hcbmobile.activity.u98ceu9669u8bc6u522bu8be6u60c5MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** 学习笔记, 员工健康登记, 体系巡检 (管理体系文件 → 巡检维保), 风险识别 (list, SXPop filter, detail notice). */
public class SafetyHrTest extends AppTest {

    /**
     * EXACTLY specs give the view a definite size; without a measure and layout pass a
     * RecyclerView binds no holders and findViewHolderForAdapterPosition returns null.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * Only rows that fit in the 1920-pixel height get a holder, so a row beyond the visible area
     * would make this lookup null and the click throw.
     */
    static void clickRow(RecyclerView rv, int i) {
        layout(rv);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** Clicks the entry with this text in a list popup (DropPopup / FxDropPopup). */
    private void pick(int listId, String text) {
        // popup() is re-read on every poll because a newer popup replaces the one a previous call
        // saw, and the list id must be inside the showing one.
        waitFor(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(listId) != null);
        RecyclerView rv = popup().getContentView().findViewById(listId);
        // indexOf compares the adapter's data items with equals, so the text must match an entry
        // exactly; a miss gives -1 and the assert names the missing entry.
        int i = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().indexOf(text);
        assertTrue(text + " not offered", i >= 0);
        clickRow(rv, i);
    }

    /**
     * The newest PopupWindow the application shadow has seen, which is null before any popup
     * opens, hence the null checks in the wait conditions.
     */
    private PopupWindow popup() {
        return shadowOf(app()).getLatestPopupWindow();
    }

    /** A field of the screen (to wait for the lists its popups are built from). */
    static Object field(Object o, String name) {
        // getDeclaredField looks only at the runtime class itself, not its superclasses, and any
        // reflection failure is rethrown unchecked so lambdas can call this.
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private void waitForList(Object o, String name) {
        // The named field must hold a List; the condition turns true once it has at least one
        // element.
        waitFor(() -> !((List<?>) field(o, name)).isEmpty());
    }

    /**
     * Works for EditText ids as well, since EditText is a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Asserts which screen the last started intent targets, then starts that class with the same
     * intent so its extras reach the new screen.
     */
    private <T extends Activity> T startNext(Activity from, Class<T> c) {
        Intent next = nextStarted(from);
        assertEquals(c.getName(), next.getComponent().getClassName());
        return start(c, next);
    }

    // ---------------------------------------------------------------- 学习笔记

    @Test
    public void studyNoteScansAPlanAndStoresTheNote() {
        loginAs("1001");
        // Camera permission is granted up front; the test then expects the scan click to start
        // CaptureActivity.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        StudyNoteActivity note = start(StudyNoteActivity.class);
        note.findViewById(R.id.扫描).performClick();
        Intent scan = nextStarted(note);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Hands the scanner's result back with result_type 1 and result_string "101"; plan 101's
        // 主题, 目的, 讲师 and 内容 are then expected on screen.
        shadowOf(note).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "101"));
        waitFor(() -> text(note, R.id.主题).equals("化成工艺培训"));
        assertEquals("掌握化成工艺参数控制要点", text(note, R.id.目的));
        assertEquals("张三", text(note, R.id.讲师));
        assertEquals("化成原理、工艺参数、异常处理", text(note, R.id.内容));

        type(note, R.id.感想, "学习了化成工艺参数的控制要点，对异常处理有了新的认识。");
        note.findViewById(R.id.top_right).performClick();
        waitForToast("提交成功");
        assertTrue(note.isFinishing());
        // The stored record keeps 计划编号 as the integer 101 and 内容 as the typed 感想 text.
        List<Map<String, Object>> r = rows("select * from HcbPerson.培训记录 where 工号 = '1001'");
        assertEquals(1, r.size());
        assertEquals(101, r.get(0).get("计划编号"));
        assertEquals("化成工艺培训", r.get(0).get("主题"));
        assertEquals("学习了化成工艺参数的控制要点，对异常处理有了新的认识。", r.get(0).get("内容"));
    }

    @Test
    public void studyNoteRefusesBadNumbersAndNotes() {
        loginAs("1001");
        // A "result" extra that names no plan gives the not-found toast as soon as the screen
        // starts.
        StudyNoteActivity note = start(StudyNoteActivity.class, new Intent().putExtra("result", "MS-0001"));
        assertEquals("没有找到对应的培训计划！", toast());
        EditText 编号 = note.findViewById(R.id.培训编号);
        // Typing a number and then moving focus to 感想 is what makes the screen look the number up;
        // 999 gives the invalid-number toast.
        编号.requestFocus();
        编号.setText("999");
        note.findViewById(R.id.感想).requestFocus();
        waitForToast("输入的编号无效");
        note.findViewById(R.id.top_right).performClick();
        // With no plan loaded 主题 is still empty, so submitting is refused on 主题 before any other
        // check.
        assertEquals("主题不能为空", toast());

        编号.requestFocus();
        编号.setText("102");
        note.findViewById(R.id.感想).requestFocus();
        waitFor(() -> text(note, R.id.主题).equals("危化品安全培训"));
        note.findViewById(R.id.top_right).performClick();
        // Plan 102 filled the fields, yet with 感想 empty the refusal names 内容.
        assertEquals("内容不能为空", toast());
        type(note, R.id.感想, "很有收获");
        note.findViewById(R.id.top_right).performClick();
        // "很有收获" is 4 characters, below the 20-character minimum.
        assertEquals("感想不能少于20字", toast());
        // new char[1001] holds 1001 '\0' characters; replacing them gives 1001 '好', one over the
        // 1000 limit.
        type(note, R.id.感想, new String(new char[1001]).replace('\0', '好'));
        note.findViewById(R.id.top_right).performClick();
        assertEquals("感想不能超过1000字", toast());
        type(note, R.id.感想, "学习了危化品安全培训的内容，对仓库管理有了新的认识。");
        编号.requestFocus();
        // 99999999999 has 11 digits, more than Integer.MAX_VALUE (2147483647); submitting while it
        // is still focused must still report it invalid.
        编号.setText("99999999999"); // still in the field when 提交 is tapped
        note.findViewById(R.id.top_right).performClick();
        assertEquals("输入的编号无效", toast());
        // None of the refused submissions wrote a 培训记录 row for 1001.
        assertTrue(rows("select * from HcbPerson.培训记录 where 工号 = '1001'").isEmpty());
    }

    // ---------------------------------------------------------------- 员工健康

    @Test
    public void healthReadingIsStoredAndAMetricShowsThisMonth() {
        loginAs("1001");
        EmployeeHealthActivity health = start(EmployeeHealthActivity.class);
        RecyclerView grid = health.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getItemCount()); // 体温 of this month: the 1st and today

        // Switches the grid to heart-rate records; the wait also checks row 1's value because the
        // count alone is 2 both before and after the switch.
        health.findViewById(R.id.心率tv).performClick();
        assertEquals("本月心率记录", text(health, R.id.table_title));
        waitFor(() -> grid.getAdapter().getItemCount() == 2 && text(grid, 1).equals("75.0"));

        type(health, R.id.体温, "36.9");
        type(health, R.id.心率, "80");
        health.findViewById(R.id.top_right).performClick();
        waitForToast("提交成功");
        assertTrue(health.isFinishing());
        // Filtering on 心率 = 80 picks out the new row from the seeded readings.
        List<Map<String, Object>> r = rows("select * from HcbPerson.员工健康 where 员工编号 = '1001' and 心率 = 80");
        assertEquals(1, r.size());
        // The stored Float is compared within 0.001 since 36.9 has no exact binary float value.
        assertEquals(36.9f, (Float) r.get(0).get("体温"), 0.001);
        assertEquals("张三", r.get(0).get("录入人"));
    }

    /** 结果 of grid row i. */
    private static String text(RecyclerView grid, int i) {
        // Lays the grid out first so row i has a bound holder whose 结果 view can be read.
        layout(grid);
        return ((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.结果)).getText().toString();
    }

    @Test
    public void healthRefusesATemperatureOutside34To44AndANonNumber() {
        loginAs("1001");
        EmployeeHealthActivity health = start(EmployeeHealthActivity.class);
        // 33.9 and 44.1 each lie 0.1 outside 34 to 44 and both get the same refusal.
        for (String t : new String[]{"33.9", "44.1"}) {
            type(health, R.id.体温, t);
            health.findViewById(R.id.top_right).performClick();
            assertEquals("请正确输入体温度数", toast());
        }
        // An empty temperature gets a different message, one that carries an example.
        type(health, R.id.体温, "");
        health.findViewById(R.id.top_right).performClick();
        assertEquals("请正确输入体温度数，例如：36.8", toast());
        type(health, R.id.体温, "36.8");
        // "." alone is refused as a number even with a valid temperature.
        type(health, R.id.心率, ".");
        health.findViewById(R.id.top_right).performClick();
        assertEquals("请正确输入数值", toast());
        // No refusal finished the screen.
        assertFalse(health.isFinishing());
    }

    // ---------------------------------------------------------------- 体系巡检

    @Test
    public void inspectionOfAChosenFileIsStored() throws Exception {
        loginAs("1001");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        u7ba1u7406u4f53u7cfbu6587u4ef6Activity files = start(u7ba1u7406u4f53u7cfbu6587u4ef6Activity.class);
        RecyclerView rv = files.findViewById(R.id.rv_list);
        waitFor(() -> rv.getAdapter() != null);
        // The file list holds four files; row 0 is the file with ID 1.
        assertEquals(4, rv.getAdapter().getItemCount());
        clickRow(rv, 0); // 1: 工艺文件控制程序 of 技术科, 张三
        // The inspection screen opens with the chosen file's name and 责任人, the logged-in user as
        // 巡检员 and 符合 as the default 判定.
        u5de1u68c0u7ef4u4fddActivity check = startNext(files, u5de1u68c0u7ef4u4fddActivity.class);
        assertEquals("工艺文件控制程序", text(check, R.id.file_name));
        assertEquals("张三", text(check, R.id.zrr));
        assertEquals("张三", text(check, R.id.xjy));
        assertEquals("符合", text(check, R.id.pd));

        check.findViewById(R.id.receive_rel).performClick();
        pick(R.id.pop_drop_list, "一般不符合");
        // The department popup is built from mList部门, so it is only opened once that list has
        // loaded.
        waitForList(check, "mList部门");
        check.findViewById(R.id.bumen_rel).performClick();
        pick(R.id.pop_drop_list, "仓储科");
        assertEquals("仓储科", text(check, R.id.bumen));
        // Choosing 仓储科 reloads mList责任人; the wait keeps the 责任人 popup from opening on the previous
        // department's staff.
        waitFor(() -> ((List<?>) field(check, "mList责任人")).size() == 1); // 仓储科's staff on duty
        check.findViewById(R.id.zzr_rel).performClick();
        pick(R.id.pop_drop_list, "王五");
        assertEquals("王五", text(check, R.id.zrr));

        check.findViewById(R.id.pz_rel1).performClick();
        pick(R.id.pop_drop_list, "相册");
        // A small temporary file is returned as the picked photo; imgPath1 turning non-null shows
        // the upload finished.
        File photo = File.createTempFile("pz1", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(check).receiveResult(nextStarted(check), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> field(check, "imgPath1") != null); // uploaded

        type(check, R.id.content, "危化品仓库未双人双锁。");
        check.findViewById(R.id.send).performClick();
        waitForToast("提交成功");
        // 条款ID is stored as the string "1", the ID of the file chosen in row 0.
        Map<String, Object> r = rows("select * from HcbBase.管理体系巡检记录").get(0);
        assertEquals("1", r.get("条款ID"));
        assertEquals("一般不符合", r.get("判定"));
        assertEquals("仓储科", r.get("部门"));
        assertEquals("王五", r.get("责任人"));
        assertEquals("张三", r.get("巡检员"));
        assertEquals("危化品仓库未双人双锁。", r.get("检查发现"));
        // The actual 凭证1 value is the assertion message, so a failure shows what was stored.
        assertTrue(String.valueOf(r.get("凭证1")), String.valueOf(r.get("凭证1")).startsWith("communicationPic/"));
    }

    @Test
    public void inspectionNeedsAFindingAndADepartment() {
        loginAs("1001");
        u7ba1u7406u4f53u7cfbu6587u4ef6Activity files = start(u7ba1u7406u4f53u7cfbu6587u4ef6Activity.class);
        RecyclerView rv = files.findViewById(R.id.rv_list);
        waitFor(() -> rv.getAdapter() != null);
        // Row 3 is a file without a department, so the inspection screen asks for one as soon as
        // it opens.
        clickRow(rv, 3); // 4: 质量手册, a company-wide file with no department
        u5de1u68c0u7ef4u4fddActivity check = startNext(files, u5de1u68c0u7ef4u4fddActivity.class);
        assertEquals("请先选择部门", toast());
        check.findViewById(R.id.send).performClick();
        // An empty finding is refused first on submit, and nothing is stored.
        assertEquals("巡检发现不能为空", toast());
        assertTrue(rows("select * from HcbBase.管理体系巡检记录").isEmpty());
    }

    @Test
    public void inspectionDepartmentWithAQuoteFromTheFileOrAPickerOpenedEarly() {
        loginAs("1001");
        // Doubling the quote inside the SQL literal stores the department name 3'号仓库, with a quote
        // in it.
        server.update("update HcbPerson.员工档案 set 部门 = '3''号仓库' where 部门 = '仓储科'");
        server.update("update HcbBase.管理体系文件 set 部门 = '3''号仓库' where ID = 3");
        u7ba1u7406u4f53u7cfbu6587u4ef6Activity files = start(u7ba1u7406u4f53u7cfbu6587u4ef6Activity.class);
        RecyclerView rv = files.findViewById(R.id.rv_list);
        waitFor(() -> rv.getAdapter() != null);
        clickRow(rv, 2); // 3: 危化品仓库管理规定 of 3'号仓库
        u5de1u68c0u7ef4u4fddActivity check;
        // Holding the monitor of the server's db object keeps the server from answering until the
        // block ends, so 部门 is clicked while the lists are still empty.
        synchronized (field(server, "db")) { // the server answers only after 部门 is opened
            check = startNext(files, u5de1u68c0u7ef4u4fddActivity.class);
            check.findViewById(R.id.bumen_rel).performClick();
        }
        // After the early click, 责任人 and 部门 must still load, and the quoted name must still be
        // offered and shown when picked.
        waitFor(() -> ((List<?>) field(check, "mList责任人")).size() == 1); // 王五
        waitForList(check, "mList部门");
        check.findViewById(R.id.bumen_rel).performClick();
        pick(R.id.pop_drop_list, "3'号仓库");
        assertEquals("3'号仓库", text(check, R.id.bumen));
    }

    @Test
    public void inspectionPhotoAsksForCameraAndStorage() {
        loginAs("1001");
        // Started directly with an empty bean; no permissions were granted in this test, so
        // confirming the photo popup must request them.
        u5de1u68c0u7ef4u4fddActivity check = start(u5de1u68c0u7ef4u4fddActivity.class, new Intent().putExtra("bean", new u7ba1u7406u4f53u7cfbu6587u4ef6()));
        check.findViewById(R.id.pz_rel1).performClick();
        waitFor(() -> popup() != null && popup().getContentView().findViewById(R.id.dialog_yes) != null);
        popup().getContentView().findViewById(R.id.dialog_yes).performClick();
        // Only WRITE_EXTERNAL_STORAGE is checked among the permissions in the last request.
        assertTrue(Arrays.asList(shadowOf(check).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    // ---------------------------------------------------------------- 风险识别

    @Test
    public void riskListFilteredThroughSXPopAndTheDetailNotifiesItsRange() {
        loginAs("1001");
        u98ceu9669u8bc6u522bActivity list = start(u98ceu9669u8bc6u522bActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        waitFor(() -> rv.getAdapter() != null);
        assertEquals(4, rv.getAdapter().getItemCount());
        // The filter popup offers departments from mList部门, so it waits for that list before
        // opening.
        waitForList(list, "mList部门");

        list.findViewById(R.id.top_right).performClick();
        waitFor(() -> popup() != null && popup().getContentView().findViewById(R.id.pop_bumen_text) != null);
        View sx = popup().getContentView();
        sx.findViewById(R.id.pop_bumen_text).performClick();
        // Department and type are picked in the filter popup; dialog_yes applies both and the list
        // shrinks from four rows to one.
        pick(R.id.pop_drop_list, "技术科");
        sx.findViewById(R.id.pop_type_text).performClick();
        pick(R.id.pop_drop_list, "安全");
        assertEquals("技术科", ((TextView) sx.findViewById(R.id.pop_bumen_text)).getText().toString());
        sx.findViewById(R.id.dialog_yes).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        layout(rv);
        assertEquals("化成液泄漏", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fengxian_shijian)).getText().toString());

        clickRow(rv, 0);
        u98ceu9669u8bc6u522bu8be6u60c5MainActivity detail = startNext(list, u98ceu9669u8bc6u522bu8be6u60c5MainActivity.class);
        // The detail shows the notice range as names joined by commas.
        assertEquals("李四,王五", text(detail, R.id.知会范围));
        detail.findViewById(R.id.commit_btn).performClick();
        waitFor(() -> popup().getContentView().findViewById(R.id.pop_out_confirm) != null);
        popup().getContentView().findViewById(R.id.pop_out_confirm).performClick();
        // The toast quotes the event's ID, 1.
        waitForToast("ID为1的安全风险事件已登记");
        assertTrue(detail.isFinishing());
        // The notice lists the receivers' numbers in the same order as the names, and one 事件提醒 row
        // is written per receiver, two here.
        Map<String, Object> notice = rows("select * from HcbPerson.内部沟通记录 where 类别 = '通知公告' and 接收人 = '李四,王五'").get(0);
        assertEquals("接收人可阅", notice.get("发布范围"));
        assertEquals("1002,1003", notice.get("接收人工号"));
        assertEquals(2, rows("select * from HcbBase.事件提醒 where 发出源 = '" + notice.get("ID") + "'").size());
    }

    @Test
    public void riskWithAnEmptyRangeSendsNothing() {
        loginAs("1001");
        u98ceu9669u8bc6u522bActivity list = start(u98ceu9669u8bc6u522bActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        waitFor(() -> rv.getAdapter() != null);
        // Row 1 is event 2, whose notice range is empty, so commit is refused, the screen stays
        // open and no notice is written.
        clickRow(rv, 1); // 2: 废水超标排放, 知会范围 empty
        u98ceu9669u8bc6u522bu8be6u60c5MainActivity detail = startNext(list, u98ceu9669u8bc6u522bu8be6u60c5MainActivity.class);
        detail.findViewById(R.id.commit_btn).performClick();
        assertEquals("知会范围为空，无法发送", toast());
        assertFalse(detail.isFinishing());
        assertTrue(rows("select * from HcbPerson.内部沟通记录 where 类别 = '通知公告' and 标题 like '%环保风险事件'").isEmpty());
    }
}
