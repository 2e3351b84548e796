/*
 * Tests the on-duty staff screens, the vehicle-use records and the dispatch host screen by driving
 * real activities under Robolectric. Each test logs in first, starts a screen, then clicks its
 * views and checks adapters, toasts and database rows. When a click opens another screen, the test
 * reads the intent that was started and starts the next activity with that same intent. This
 * follows the list-to-detail path one screen at a time and keeps the extras the detail screen
 * reads.
 */
package com.brirezo.hcbmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brirezo.hcbmobile.Bean.DischargeOutletBean;
import com.brirezo.hcbmobile.Bean.u90e8u95e8u5f53u73edu4ebau6570Bean;
import com.brirezo.hcbmobile.activity.u5f53u73edu4ebau6570_u90e8u95e8Activity;
import com.brirezo.hcbmobile.activity.u5f53u73edu4ebau6570_u90e8u95e8u8be6u60c5Activity;
import com.brirezo.hcbmobile.activity.u751fu4ea7u8ba1u5212u79d1Activity;
import com.brirezo.hcbmobile.activity.u8f66u8f86u8c03u5ea6_u8bb0u5f55Activity;
import com.brirezo.hcbmobile.activity.u8f66u8f86u8c03u5ea6_u8be6u60c5Activity;
import com.brirezo.hcbmobile.utils.PubConst;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** 当班人数 (SOAP getAllDeptWorking → detail), 用车记录 (SOAP getCheckDataWater), 车辆调度 (生产计划科's fragment). */
public class DutyVehicleTest extends AppTest {

    /**
     * Casts the view found by id to TextView, so an id that is missing or points to another kind
     * of view fails the test at once instead of comparing to a wrong value.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void departmentsWithTheirCountsOpenTheirStaffOnDuty() {
        loginAs("1001");
        u5f53u73edu4ebau6570_u90e8u95e8Activity depts = start(u5f53u73edu4ebau6570_u90e8u95e8Activity.class);
        ListView lv = depts.findViewById(R.id.lv_dangbanrenshu_bumen);
        // The adapter is only there once the department list has loaded, so counts are read after
        // this wait and not right after start.
        waitFor(() -> lv.getAdapter() != null);
        ListAdapter a = lv.getAdapter();
        assertEquals(4, a.getCount()); // one row per department with staff on duty
        // Row order is not assumed: the loop finds 技术科 by name, and -1 stays only if no row
        // carries it.
        int 技术科 = -1;
        for (int i = 0; i < a.getCount(); i++) {
            u90e8u95e8u5f53u73edu4ebau6570Bean b = (u90e8u95e8u5f53u73edu4ebau6570Bean) a.getItem(i);
            if (b.get部门().equals("技术科")) 技术科 = i;
        }
        View row = a.getView(技术科, null, lv);
        assertEquals("技术科", text(row, R.id.部门));
        assertEquals("2", text(row, R.id.上班人数)); // 张三, 李四 (甲班)

        // The click both starts the detail screen and writes a visit row, and both are checked
        // before the detail is opened.
        shadowOf(lv).performItemClick(技术科);
        Intent next = nextStarted(depts);
        assertEquals(u5f53u73edu4ebau6570_u90e8u95e8u8be6u60c5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("技术科", next.getStringExtra("bumen"));
        // The visit row is written in the background, so the test waits for it to exist before
        // reading its fields.
        waitFor(() -> !rows("select * from hcbSetup.APP访问记录 where functionName = '当班员工数'").isEmpty());
        Map<String, Object> visit = rows("select * from hcbSetup.APP访问记录 where functionName = '当班员工数'").get(0);
        assertEquals("技术科", visit.get("detailModalName"));
        // The stored ip holds slash-separated parts, and only the third part is compared; for
        // "a/b/c", split("/")[2] gives "c".
        assertEquals(String.valueOf(PubConst.getIP()), ((String) visit.get("ip")).split("/")[2]);

        // Started with the captured intent so the detail screen receives the "bumen" extra set by
        // the list.
        u5f53u73edu4ebau6570_u90e8u95e8u8be6u60c5Activity detail = start(u5f53u73edu4ebau6570_u90e8u95e8u8be6u60c5Activity.class, next);
        ListView staff = detail.findViewById(R.id.dbrs_list);
        waitFor(() -> staff.getAdapter() != null);
        assertEquals("当班人数：2", text(detail.getWindow().getDecorView(), R.id.dbrs_count));
        assertEquals(2, staff.getAdapter().getCount());
        // Only the shape of the shift start time is checked (date, space, time to the second), not
        // its value.
        assertTrue(text(staff.getAdapter().getView(0, null, staff), R.id.上班时间).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void vehicleRecordsLoad20Then10MoreAndARowOpensItsDetail() {
        loginAs("1001");
        u8f66u8f86u8c03u5ea6_u8bb0u5f55Activity records = start(u8f66u8f86u8c03u5ea6_u8bb0u5f55Activity.class);
        ListView lv = records.findViewById(R.id.lv_zongpaikou);
        // Read without waiting: the first page of 20 rows is expected to be in the adapter as soon
        // as start returns.
        assertEquals(20, records.adapter.getCount());
        View first = records.adapter.getView(0, null, lv);
        // The first row must show the newest 流量 by 取样时间, so the list is ordered newest first.
        assertEquals(String.valueOf(rows("select top 1 流量 from HcbTech.总排口 order by 取样时间 desc").get(0).get("流量")), text(first, R.id.瞬时流量));

        // scrolled to the end (all rows and the footer in view) and at rest: 10 more
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        // A 100000-pixel-tall layout puts every row and the footer on screen, so the idle scroll
        // event below sees the list's end and loads the next 10, giving 20 + 10 = 30.
        lv.layout(0, 0, 1080, 100000);
        records.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(30, records.adapter.getCount());

        first.findViewById(R.id.llContent).performClick();
        Intent next = nextStarted(records);
        assertEquals(u8f66u8f86u8c03u5ea6_u8be6u60c5Activity.class.getName(), next.getComponent().getClassName());
        u8f66u8f86u8c03u5ea6_u8be6u60c5Activity detail = start(u8f66u8f86u8c03u5ea6_u8be6u60c5Activity.class, next);
        assertEquals("张三", text(detail.getWindow().getDecorView(), R.id.申请人));
    }

    @Test
    public void swipeActionsTopRevokeAndDeleteOnTheList() {
        loginAs("1001");
        u8f66u8f86u8c03u5ea6_u8bb0u5f55Activity records = start(u8f66u8f86u8c03u5ea6_u8bb0u5f55Activity.class);
        ListView lv = records.findViewById(R.id.lv_zongpaikou);
        // The item is kept by reference because the row actions below move it to the top and then
        // delete it.
        DischargeOutletBean third = records.adapter.getItem(2);
        records.adapter.getView(2, null, lv).findViewById(R.id.置顶).performClick();
        assertEquals("置顶成功", toast());
        // 置顶 on row 2 moves that same item to position 0.
        assertEquals(third, records.adapter.getItem(0));

        records.adapter.getView(1, null, lv).findViewById(R.id.退单).performClick();
        assertEquals("退单成功", toast());
        // After 退单 the status shown in row 1 goes back to "申请中".
        assertEquals("申请中", text(records.adapter.getView(1, null, lv), R.id.六价铬));

        records.adapter.getView(0, null, lv).findViewById(R.id.删除).performClick();
        assertEquals("删除成功", toast());
        // Deleting the topped row removes one item with no reload: 20 - 1 = 19, and the item is no
        // longer in the adapter's list.
        assertEquals(19, records.adapter.getCount());
        assertFalse(records.adapter.list.contains(third));
    }

    @Test
    public void aFingerHeldOnTheCalendarKeepsTheDatePicker() throws Exception {
        loginAs("1001");
        u751fu4ea7u8ba1u5212u79d1Activity host = start(u751fu4ea7u8ba1u5212u79d1Activity.class);
        TextView 开始日期 = host.findViewById(R.id.开始日期);
        开始日期.performClick();
        // The latest dialog is the date picker opened by the click on 开始日期.
        Dialog picker = ShadowDialog.getLatestDialog();
        View calendar = picker.findViewById(R.id.dialog_calender);
        // Down at (100, 100) at time 0, then a real 600 ms wait and a 2-pixel move, which is a
        // long press with slight drift on the calendar.
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        Thread.sleep(600);   // held over half a second, moving slightly
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 600, MotionEvent.ACTION_MOVE, 102, 100, 0));
        // Confirming after the held touch must still set today's date, formatted yyyy-MM-dd, so
        // the press neither closed the picker nor changed its choice.
        picker.findViewById(R.id.dialog_yes).performClick();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), 开始日期.getText().toString());
    }

    @Test
    public void dispatchApplyOpensTheFormAndSearchIsNotThereYet() {
        loginAs("1001");
        u751fu4ea7u8ba1u5212u79d1Activity host = start(u751fu4ea7u8ba1u5212u79d1Activity.class);
        // 查询 only shows a toast and starts nothing.
        host.findViewById(R.id.查询).performClick();
        assertEquals("暂未开发，敬请期待", toast());
        // 申请 opens the dispatch detail screen as an empty form with the logged-in user as
        // applicant.
        host.findViewById(R.id.申请).performClick();
        Intent next = nextStarted(host);
        assertEquals(u8f66u8f86u8c03u5ea6_u8be6u60c5Activity.class.getName(), next.getComponent().getClassName());
        u8f66u8f86u8c03u5ea6_u8be6u60c5Activity form = start(u8f66u8f86u8c03u5ea6_u8be6u60c5Activity.class, next);
        View v = form.getWindow().getDecorView();
        assertEquals("张三", text(v, R.id.申请人));
        // Only the date part of 申请时间 is compared, since the time part moves while the test runs.
        assertTrue(text(v, R.id.申请时间).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    }
}
