/*
 * Robolectric tests of the storage screens opened from the u4ed3u50a8u79d1Activity hub: 硝酸铵钙
 * shipping, bulk by-product shipping, chemical in/out records and chemical stock. Every test runs
 * as user 1001, opens the hub, clicks a row and starts the screen that click launched. The 硝酸铵钙
 * tests share the can field: openCan must run first, and then list, allot and total read from that
 * screen. Checks rest on toasts, the total shown on the 一键发货 button, list contents and rows in
 * HcbStorage tables.
 */
package com.brirezo.hcbmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brirezo.hcbmobile.Bean.u5316u5de5u5e93Bean;
import com.brirezo.hcbmobile.Bean.u8fc7u78c5u5355Bean;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brirezo.hcbmobile.activity.u4ed3u50a8u79d1Activity;
import com.brirezo.hcbmobile.activity.u5316u5de5u54c1u51fau5165u5e93u8bb0u5f55Activity;
import com.brirezo.hcbmobile.activity.u5316u5de5u5e93u5e93u5b58u67e5u8be2Activity;
import com.brirezo.hcbmobile.activity.u6563u88c5u526fu4ea7u54c1u53d1u8d27Activity;
import com.brirezo.hcbmobile.activity.u785du9178u94f5u9499u53d1u8d27Activity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** 仓储科: 硝酸铵钙发货, 散装副产品发货, 化工品出入库记录, 化工库库存 — each started from 仓储科Activity. */
public class StorageTest extends AppTest {

    /**
     * Runs before every test, so every screen, including ones built without the hub, opens as user
     * 1001.
     */
    @Before
    public void login() {
        loginAs("1001");
    }

    /** Opens 仓储科, clicks the row and starts the screen it asks for. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(int row, Class<T> screen) {
        // A new hub instance is started on each call; only the intent it launches is reused.
        u4ed3u50a8u79d1Activity hub = start(u4ed3u50a8u79d1Activity.class);
        hub.findViewById(row).performClick();
        Intent next = nextStarted(hub);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    // ---------------------------------------------------------------- 硝酸铵钙发货

    private u785du9178u94f5u9499u53d1u8d27Activity can;

    /**
     * Reads from can, so it only works after openCan or a later reassignment of can.
     */
    private ListView list(int id) {
        return can.findViewById(id);
    }

    /** Opens 硝酸铵钙发货 and picks today's weigh slip with this 序号 once the first slip's lines are in. */
    private void openCan(int 序号) {
        // tableData1 holds the stock lines and tableData2 the chosen slip's lines; both adapters
        // must exist before a slip is picked.
        can = open(R.id.cck_xsagfh, u785du9178u94f5u9499u53d1u8d27Activity.class);
        Spinner 客户 = can.findViewById(R.id.客户);
        waitFor(() -> list(R.id.tableData1).getAdapter() != null && list(R.id.tableData2).getAdapter() != null);
        // The current lines adapter is kept so the wait below can notice when a new adapter
        // replaces it for the newly chosen slip.
        Object first = list(R.id.tableData2).getAdapter();
        for (int i = 0; i < 客户.getCount(); i++)
            if (((u8fc7u78c5u5355Bean) 客户.getItemAtPosition(i)).get序号() == 序号 && i != 客户.getSelectedItemPosition()) {
                // Only a different position is selected: selecting the current item fires no
                // selection change, the adapter would never be replaced and the wait would not
                // end. If no slip has this 序号, the first slip stays chosen.
                客户.setSelection(i);
                waitFor(() -> list(R.id.tableData2).getAdapter() != first);
            }
    }

    /** Clicks the stock row of this 仓库, types the 数量 in the dialog and confirms. */
    private void allot(String 仓库, String 数量) {
        // Clicks every stock row whose 仓库 matches, each of which opens the quantity dialog; the
        // newest dialog is then filled in.
        ListView stock = list(R.id.tableData1);
        for (int i = 0; i < stock.getCount(); i++)
            if (((u5316u5de5u5e93Bean) stock.getItemAtPosition(i)).get仓库().equals(仓库))
                shadowOf(stock).performItemClick(i);
        // The dialog the last row click opened; 数量 gets the given text and dialog_yes confirms it.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.数量)).setText(数量);
        d.findViewById(R.id.dialog_yes).performClick();
    }

    /**
     * The 一键发货 button's text carries the slip's running total weight.
     */
    private String total() {
        return ((TextView) can.findViewById(R.id.一键发货)).getText().toString();
    }

    @Test
    public void allotsAStockLineToTheChosenSlip() {
        openCan(5002);
        // Slip 5002 starts at 15.0; allotting 5 brings the total to 20.0 and its lines to three.
        assertEquals("一键发货（总重量：15.0）", total());
        allot("厂外肥料库", "5");
        waitForToast("添加成功");
        waitFor(() -> total().equals("一键发货（总重量：20.0）"));
        assertEquals(3, list(R.id.tableData2).getCount());
        // The new line is stored against slip 5002 and 化工库 ID 1, with the slip's customer as 去向
        // and the logged-in user as 经办人.
        List<Map<String, Object>> r = rows("select * from HcbStorage.化工品出库记录 where 磅单号 = 5002 and 数量 = 5 and 化工库ID = 1");
        assertEquals(1, r.size());
        assertEquals("清远农资公司", r.get(0).get("去向"));
        assertEquals("张三", r.get(0).get("经办人"));
    }

    @Test
    public void rollsBackAPendingLineButNotADispatchedOne() {
        openCan(5002);
        shadowOf(list(R.id.tableData2)).performItemClick(1);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("是否确定回退？", ((TextView) d.findViewById(R.id.dialog_title)).getText().toString());
        d.findViewById(R.id.dialog_yes).performClick();
        assertEquals("已经发货了，无法再回退", toast());
        shadowOf(list(R.id.tableData2)).performItemClick(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        waitForToast("回退成功");
        waitFor(() -> total().equals("一键发货（总重量：5.0）"));
        assertEquals(1, list(R.id.tableData2).getCount());
        assertTrue(rows("select * from HcbStorage.化工品出库记录 where ID = 1").isEmpty());
        assertEquals(1, rows("select * from HcbStorage.化工品出库记录 where ID = 2").size());
    }

    @Test
    public void dispatchesThePendingLinesOfTheSlip() {
        openCan(5002);
        allot("厂外肥料库", "5");
        waitFor(() -> total().equals("一键发货（总重量：20.0）"));
        can.findViewById(R.id.一键发货).performClick();
        waitForToast("发货成功");
        // After dispatch no line of slip 5002 is left without 接收人.
        assertTrue(rows("select * from HcbStorage.化工品出库记录 where 磅单号 = 5002 and 接收人 is null").isEmpty());
        assertEquals(2, rows("select * from HcbStorage.化工品出库记录 where 磅单号 = 5002 and 接收人 = '张三'").size());
        // 化工库 ID 1 is expected to read 85.0 afterwards, compared within 0.01.
        assertEquals(85.0, ((Number) rows("select 数量 from HcbStorage.化工库 where ID = 1").get(0).get("数量")).doubleValue(), 0.01);
    }

    @Test
    public void canShippingRefusesWhatItCannotDo() {
        openCan(5001);
        can.findViewById(R.id.一键发货).performClick();
        // Slip 5001 has no lines yet, so dispatching is refused.
        assertEquals("请选择要发货的物资", toast());
        allot("厂内肥料库", "");
        assertEquals("请输入数量", toast());
        allot("厂内肥料库", ".");
        assertEquals("请输入正确的数量", toast());
        // 60 is refused as more than the 厂内肥料库 stock.
        allot("厂内肥料库", "60");
        assertEquals("发货数量不能大于库存数量", toast());
        allot("厂外肥料库", "10");
        waitForToast("添加成功");
        waitFor(() -> total().equals("一键发货（总重量：10.0）"));
        can.findViewById(R.id.一键发货).performClick();
        // With 10.0 allotted, the total differs from the weighed weight by more than 5%, so
        // dispatch is refused and the line stays pending.
        assertEquals("过磅重量与发货重量相差5%,无法完成发货操作", toast());
        assertEquals(1, rows("select * from HcbStorage.化工品出库记录 where 磅单号 = 5001 and 接收人 is null").size());

        // Moving every 硝酸铵钙 slip two days back leaves none for today, so the reopened screen has
        // no customer to choose.
        server.update("update HcbStorage.过磅单 set 创建时间 = DATEADD(DAY, -2, 创建时间) where 货名 = '硝酸铵钙'");
        can = open(R.id.cck_xsagfh, u785du9178u94f5u9499u53d1u8d27Activity.class);
        // The customer spinner's adapter is awaited too, so the stock click happens after the
        // empty customer list has loaded.
        waitFor(() -> list(R.id.tableData1).getAdapter() != null && ((Spinner) can.findViewById(R.id.客户)).getAdapter() != null);
        shadowOf(list(R.id.tableData1)).performItemClick(0);
        assertEquals("请先选择客户", toast());
    }

    // ---------------------------------------------------------------- 散装副产品发货

    @Test
    public void shipsTodaysBulkSlipsOfTheChosenProduct() {
        u6563u88c5u526fu4ea7u54c1u53d1u8d27Activity bulk = open(R.id.cck_szfcpfh, u6563u88c5u526fu4ea7u54c1u53d1u8d27Activity.class);
        Spinner 品名 = bulk.findViewById(R.id.品名);
        ListView table = bulk.findViewById(R.id.tableData2);
        waitFor(() -> table.getAdapter() != null);
        // The product spinner starts on 硝酸铵钙, which has no bulk slips today, so 一键发货 reports 暂无数据.
        assertEquals("硝酸铵钙", 品名.getSelectedItem().toString());
        bulk.findViewById(R.id.一键发货).performClick();
        assertEquals("暂无数据", toast());
        // Selects 石膏 by its text; the table then shows three slips.
        for (int i = 0; i < 品名.getCount(); i++) if (品名.getItemAtPosition(i).toString().equals("石膏")) 品名.setSelection(i);
        waitFor(() -> table.getCount() == 3);
        bulk.findViewById(R.id.一键发货).performClick();
        // Of the three slips shown, two are shipped: 6001 and 6002 get 状态 1 with the user as 操作人,
        // while 6004 is expected to stay at 状态 0.
        waitForToast("2台车发货成功");
        assertEquals(2, rows("select * from HcbStorage.过磅单 where 序号 in (6001, 6002) and 状态 = 1 and 操作人 = '张三'").size());
        assertEquals(0, ((Number) rows("select 状态 from HcbStorage.过磅单 where 序号 = 6004").get(0).get("状态")).intValue());
    }

    // ---------------------------------------------------------------- 化工品出入库记录, 化工库库存

    /** The rows a RecyclerView shows, "one|two|three" each. */
    private static List<String> shown(RecyclerView rv) {
        // Laying out at 1080x1920 binds holders for the rows that fit, which the lookup below
        // needs.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = rv.findViewHolderForAdapterPosition(i).itemView;
            out.add(((TextView) v.findViewById(R.id.one)).getText() + "|" + ((TextView) v.findViewById(R.id.two)).getText() + "|" + ((TextView) v.findViewById(R.id.three)).getText());
        }
        return out;
    }

    private static String day(int offset) {
        // LocalDate.toString gives yyyy-MM-dd, the form expected in a row's first column.
        return LocalDate.now().plusDays(offset).toString();
    }

    /** Once both tabs' first load is in (it could land after the query's), queries 肥料 硝酸铵钙 25kg/袋. */
    private void query(Activity rec) {
        waitFor(() -> ((RecyclerView) rec.findViewById(R.id.canshujiankong_recyclerView)).getAdapter() != null
                && ((RecyclerView) rec.findViewById(R.id.caoyejiance_recyclerView)).getAdapter() != null);
        ((EditText) rec.findViewById(R.id.hgpcrk_leibie)).setText("肥料");
        ((EditText) rec.findViewById(R.id.hgpcrk_pinming)).setText("硝酸铵钙");
        ((EditText) rec.findViewById(R.id.hgpcrk_guige)).setText("25kg/袋");
        // Runs the query with the three filters set above.
        rec.findViewById(R.id.hgpcrk_query).performClick();
    }

    @Test
    public void recordsTabsListTheInAndOutRecordsOfTheChosenChemical() {
        u5316u5de5u54c1u51fau5165u5e93u8bb0u5f55Activity rec = open(R.id.cck_hgpcrkjl, u5316u5de5u54c1u51fau5165u5e93u8bb0u5f55Activity.class);
        query(rec);
        RecyclerView in = rec.findViewById(R.id.canshujiankong_recyclerView);
        waitFor(() -> in.getAdapter() != null && in.getAdapter().getItemCount() == 2);
        // Incoming records are listed newest first: two days ago, then six.
        assertEquals(Arrays.asList(day(-2) + "|厂外肥料库|50.0", day(-6) + "|厂外肥料库|60.0"), shown(in));
        assertEquals("日期|仓库|数量|", DeviceTest.text((View) rec.findViewById(R.id.hgpcrk_head1).getParent()));

        ((ViewPager) rec.findViewById(R.id.hgpcrk_pager)).setCurrentItem(1);
        RecyclerView out = rec.findViewById(R.id.caoyejiance_recyclerView);
        // The second tab lists the three outgoing records, newest first, with the receiver in the
        // middle column.
        waitFor(() -> out.getAdapter() != null && out.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList(day(0) + "|清远农资公司|10.0", day(-1) + "|韶关农资公司|25.0", day(-5) + "|韶关农资公司|30.0"), shown(out));
        assertEquals("去向", ((TextView) rec.findViewById(R.id.hgpcrk_head2)).getText().toString());
    }

    @Test
    public void recordsQueryReloadsTheTabsAfterTheScreenIsRecreated() {
        // Built without the hub; setup takes the screen through create, start and resume before
        // both tabs' first load is awaited.
        ActivityController<u5316u5de5u54c1u51fau5165u5e93u8bb0u5f55Activity> c = Robolectric.buildActivity(u5316u5de5u54c1u51fau5165u5e93u8bb0u5f55Activity.class).setup();
        waitFor(() -> ((RecyclerView) c.get().findViewById(R.id.canshujiankong_recyclerView)).getAdapter() != null
                && ((RecyclerView) c.get().findViewById(R.id.caoyejiance_recyclerView)).getAdapter() != null);
        // recreate returns a new instance, so the query and waits use its views, and both tabs
        // must reload after the query.
        u5316u5de5u54c1u51fau5165u5e93u8bb0u5f55Activity rec = c.recreate().get(); // e.g. turned
        query(rec);
        RecyclerView in = rec.findViewById(R.id.canshujiankong_recyclerView), out = rec.findViewById(R.id.caoyejiance_recyclerView);
        waitFor(() -> in.getAdapter().getItemCount() == 2 && out.getAdapter().getItemCount() == 3);
    }

    @Test
    public void stockListShowsTheSeededStock() {
        u5316u5de5u5e93u5e93u5b58u67e5u8be2Activity stock = open(R.id.cck_hgkkc, u5316u5de5u5e93u5e93u5b58u67e5u8be2Activity.class);
        ListView table = stock.findViewById(R.id.hgkkc_table);
        // Six stock rows are expected; containsAll checks three of them without depending on their
        // order.
        waitFor(() -> table.getCount() == 6);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < table.getCount(); i++) {
            // getView with a null convertView builds each row directly from the adapter, so the
            // ListView needs no layout pass.
            View v = table.getAdapter().getView(i, null, table);
            shown.add(((TextView) v.findViewById(R.id.one)).getText() + "|" + ((TextView) v.findViewById(R.id.two)).getText() + "|" + ((TextView) v.findViewById(R.id.three)).getText());
        }
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("25kg/袋|厂外肥料库|100.0", "吨袋|厂内肥料库|50.0", "散装|厂内堆场|500.0")));
    }
}
