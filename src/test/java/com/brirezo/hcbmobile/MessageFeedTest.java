/*
 * Drives the feed on u4e3bu754cu9762Activity and the screens its items open. These are
 * u5f02u5e38u5206u6790Activity, with a chart and an editable set point and limits, and
 * u73edu7ec4u8be6u60c5Activity, with its editor u73edu7ec4u4feeu6539Activity. openFeed logs in,
 * starts the home screen and stores the list in rv. row(), open() and the unread checks all read
 * rv, so openFeed must run first. Items are reached by post ID, and opening one clicks its row and
 * returns the intent the home screen started. Data is prepared with server.update before a screen
 * loads and read back through single-cell queries.
 */
package com.brirezo.hcbmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.activity.u4e3bu754cu9762Activity;
import com.brirezo.hcbmobile.activity.u5185u90e8u6c9fu901au8bb0u5f55Activity;
import com.brirezo.hcbmobile.activity.u5f02u5e38u5206u6790Activity;
import com.brirezo.hcbmobile.activity.u73edu7ec4u4feeu6539Activity;
import com.brirezo.hcbmobile.activity.u73edu7ec4u8be6u60c5Activity;
import com.brirezo.hcbmobile.activity.u901au77e5u6d88u606fu8be6u60c5Activity;
import com.brirezo.hcbmobile.adapter.MessageAdapter;
import com.brirezo.hcbmobile.adapter.u516cu544aAdapter;
import com.brirezo.hcbmobile.adapter.u5185u5bb9Adapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 内部沟通Fragment in 主界面Activity: the feed and its search, and where its items lead: 异常分析, 班组详情 (+班组修改). */
public class MessageFeedTest extends AppTest {

    private u4e3bu754cu9762Activity home;
    private RecyclerView rv;


    /**
     * The list view and its adapter are awaited separately. The returned adapter serves as an
     * identity marker: a refresh or search is detected by rv holding a different adapter.
     */
    private MessageAdapter openFeed(String 工号) {
        loginAs(工号);
        home = start(u4e3bu754cu9762Activity.class);
        waitFor(() -> home.findViewById(R.id.rv_list) != null);
        rv = home.findViewById(R.id.rv_list);
        waitFor(() -> rv.getAdapter() != null);
        return (MessageAdapter) rv.getAdapter();
    }

    private List<Integer> ids(MessageAdapter a) {
        List<Integer> l = new ArrayList<>();
        for (u5185u90e8u6c9fu901au8bb0u5f55Bean b : a.getData()) l.add(b.getID());
        return l;
    }

    /** The row of the post with this ID, laid out and bound. */
    private View row(int id) {
        int pos = ids((MessageAdapter) rv.getAdapter()).indexOf(id);
        // The 8000-pixel height lets rows far down the list be bound without scrolling. An ID
        // missing from the feed gives index -1, a null holder and a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Only VISIBLE counts as unread, so INVISIBLE and GONE both read as read.
     */
    private boolean unreadMark(int id) {
        return row(id).findViewById(R.id.qv).getVisibility() == View.VISIBLE;
    }

    private String tab() {
        // The first tab shows the unread count in brackets. Posts 10, 8 and 7 unread give 3, and
        // opening 10 drops it to 2.
        return ((TabLayout) home.findViewById(R.id.home_tabs)).getTabAt(0).getText().toString();
    }

    private Intent open(int id) {
        // Returns whatever the home screen started after the click, which is null when an item is
        // refused.
        row(id).performClick();
        return nextStarted(home);
    }

    @Test
    public void feedListsMyPostsWithUnreadMarksAndOpensEachKind() throws Exception {
        MessageAdapter a = openFeed("1001");
        // Descending IDs, holding only the posts this feed shows for 1001.
        assertEquals(Arrays.asList(17, 15, 14, 11, 10, 9, 8, 7, 4, 3), ids(a));
        assertEquals("内部沟通(3)", tab());
        assertTrue(unreadMark(10) && unreadMark(8) && unreadMark(7));
        assertFalse(unreadMark(17));

        Intent next = open(10);
        assertEquals(u901au77e5u6d88u606fu8be6u60c5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(10, ((u5185u90e8u6c9fu901au8bb0u5f55Bean) next.getSerializableExtra("bean")).getID().intValue());
        assertFalse(unreadMark(10));
        assertEquals("内部沟通(2)", tab());

        next = open(7);
        assertEquals(u73edu7ec4u8be6u60c5Activity.class.getName(), next.getComponent().getClassName());
        // The default true makes a missing extra fail. The group screen must receive isread=false
        // because post 7 was still unread.
        assertFalse(next.getBooleanExtra("isread", true));
        assertFalse(unreadMark(7));

        next = open(8);
        assertEquals(u5f02u5e38u5206u6790Activity.class.getName(), next.getComponent().getClassName());
        // For an anomaly item the bean's 业务ID, here "3", names the record the analysis screen
        // works on. The cause tests later write to 运行记录 row 3.
        assertEquals("3", ((u5185u90e8u6c9fu901au8bb0u5f55Bean) next.getSerializableExtra("bean")).get业务ID());

        // pull to refresh reloads from the server
        server.update("UPDATE HcbPerson.内部沟通记录 SET 内容 = '停电改到周日' WHERE ID = 10");
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeLayout);
        // SwipeRefreshLayout exposes no getter for its listener, so the private mListener field is
        // read by reflection and onRefresh is called as a pull would.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        // The reload installs a new adapter, so a change of identity marks when the refreshed text
        // is in.
        waitFor(() -> rv.getAdapter() != a);
        assertEquals("停电改到周日", ((TextView) row(10).findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void feedOfAUserWhoseNumberHoldsAQuote() {
        // The doubled quote escapes it in the SQL literal, so the stored number is 10'01. The feed
        // must still return exactly post 10 for it.
        server.update("UPDATE HcbBase.用户 SET 工号 = '10''01' WHERE 工号 = '1001'");
        server.update("UPDATE HcbPerson.内部沟通记录 SET 接收人工号 = '10''01' WHERE ID = 10");
        assertEquals(Arrays.asList(10), ids(openFeed("10'01")));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Leaving a field: its focus listener sees the focus go. */
    private static void leave(Activity a, int id) {
        // Calls the focus listener directly with hasFocus false, since the screen reacts on focus
        // loss. A field without a listener throws here.
        View v = a.findViewById(id);
        v.getOnFocusChangeListener().onFocusChange(v, false);
    }

    private static View rowOf(RecyclerView list, int pos) {
        // Lays out the given list, not rv, at 4000 pixels high and looks up by position. An
        // unbound position yields a null holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private Object cell(String sql) {
        // Returns the first value of the first row, which for a one-column query is the cell
        // itself and may be null. An empty result throws.
        return rows(sql).get(0).values().iterator().next();
    }

    /** 异常分析 opened from the feed item with this ID, its chart loaded. */
    private u5f02u5e38u5206u6790Activity anomaly(int id) {
        u5f02u5e38u5206u6790Activity a = start(u5f02u5e38u5206u6790Activity.class, open(id));
        LineChart chart = a.findViewById(R.id.line_chart);
        // Loading counts as done once the chart has data and the title has moved off its initial
        // text.
        waitFor(() -> chart.getData() != null && !text(a, R.id.top_center).equals("异常分析"));
        return a;
    }

    @Test
    public void searchFindsMatchingPostsAndSaysWhenNoneMatch() {
        MessageAdapter all = openFeed("1001");
        home.findViewById(R.id.top_right_img).performClick();
        home.findViewById(R.id.search_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(all, rv.getAdapter());
        type(home, R.id.search_et, "停电");
        home.findViewById(R.id.search_bt).performClick();
        waitFor(() -> rv.getAdapter() != all);
        assertEquals(Arrays.asList(10), ids((MessageAdapter) rv.getAdapter()));
        type(home, R.id.search_et, "没有这个词");
        home.findViewById(R.id.search_bt).performClick();
        waitForToast("暂无数据");
    }

    @Test
    public void anomalyChartShowsReadingsSetPointLimitsAndStatistics() {
        openFeed("1001");
        u5f02u5e38u5206u6790Activity a = anomaly(8);
        ILineDataSet set = ((LineChart) a.findViewById(R.id.line_chart)).getData().getDataSetByIndex(0);
        List<Float> ys = new ArrayList<>();
        // The eight readings give min 6.2, max 7.2, sum 52.5 and mean 52.5/8 = 6.5625, shown as
        // 6.56. The title 7.2 is the only reading above set point plus upper limit, 6.5 + 0.5 =
        // 7.0.
        for (int i = 0; i < set.getEntryCount(); i++) ys.add(set.getEntryForIndex(i).getY());
        assertEquals(Arrays.asList(6.4f, 6.6f, 7.2f, 6.8f, 6.5f, 6.3f, 6.2f, 6.5f), ys);
        assertEquals("化成槽1-C1", text(a, R.id.top_center));
        assertEquals("7.2", text(a, R.id.chart_title));
        assertEquals(Arrays.asList("6.5", "0.5", "0.5"), Arrays.asList(text(a, R.id.edit_set), text(a, R.id.text_up), text(a, R.id.text_down)));
        assertEquals(Arrays.asList("最小值\n6.2", "最大值\n7.2", "平均值\n6.56", "累计值\n52.5"),
                Arrays.asList(text(a, R.id.t11), text(a, R.id.t12), text(a, R.id.t13), text(a, R.id.t14)));
        // Opening the item must stamp reminder row 3 with a receive time.
        waitFor(() -> cell("select 接收时间 from HcbBase.事件提醒 where ID = 3") != null);

        u5f02u5e38u5206u6790Activity kpi = anomaly(9);
        // KPI item 9 shows ten points and hides the set-point row. Its mean is 981.1/10 = 98.11.
        assertEquals(10, ((LineChart) kpi.findViewById(R.id.line_chart)).getData().getDataSetByIndex(0).getEntryCount());
        assertEquals("化成箔-合格率", text(kpi, R.id.top_center));
        assertEquals(View.GONE, kpi.findViewById(R.id.set_lin).getVisibility());
        assertEquals(Arrays.asList("最小值\n96.9", "最大值\n99.0", "平均值\n98.11", "累计值\n981.1"),
                Arrays.asList(text(kpi, R.id.t11), text(kpi, R.id.t12), text(kpi, R.id.t13), text(kpi, R.id.t14)));
    }

    @Test
    public void anomalyCauseIsStoredOnTheReadingOrKpiRow() {
        openFeed("1001");
        u5f02u5e38u5206u6790Activity a = anomaly(8);
        type(a, R.id.beizhu, "pH计漂移");
        a.findViewById(R.id.send).performClick();
        waitForToast("保存成功");
        // For a reading the cause goes to 备注 of 运行记录 row 3, the 业务ID carried by post 8.
        assertEquals("pH计漂移", cell("select 备注 from HcbTech.运行记录 where ID = 3"));

        u5f02u5e38u5206u6790Activity kpi = anomaly(9);
        type(kpi, R.id.beizhu, "来料不良");
        kpi.findViewById(R.id.send).performClick();
        // For a KPI item the cause and the analyst's name go to KPI记录 row 10 instead.
        waitFor(() -> "来料不良".equals(cell("select 原因分析 from HcbBase.KPI记录 where ID = 10")));
        assertEquals("张三", cell("select 分析人 from HcbBase.KPI记录 where ID = 10"));
    }

    @Test
    public void changedSetPointAndLimitsUpdateTheStandard() {
        openFeed("1001");
        u5f02u5e38u5206u6790Activity a = anomaly(8);
        // Each field saves on its own focus loss. The test waits for each write before editing the
        // next, then checks the set point and its setter after all three.
        type(a, R.id.edit_set, "6.6");
        leave(a, R.id.edit_set);
        waitForToast("修改成功");
        type(a, R.id.text_up, "0.6");
        leave(a, R.id.text_up);
        waitFor(() -> ((Number) cell("select 上限 from HcbTech.工艺标准 where ID = 1")).floatValue() == 0.6f);
        type(a, R.id.text_down, "0.4");
        leave(a, R.id.text_down);
        waitFor(() -> ((Number) cell("select 下限 from HcbTech.工艺标准 where ID = 1")).floatValue() == 0.4f);
        assertEquals(6.6f, ((Number) cell("select 设定值 from HcbTech.工艺标准 where ID = 1")).floatValue(), 0.001);
        assertEquals("张三", cell("select 设定者 from HcbTech.工艺标准 where ID = 1"));
    }

    @Test
    public void anomalyScreenRefusesAnEmptyCauseAndUnchangedValues() {
        openFeed("1001");
        u5f02u5e38u5206u6790Activity a = anomaly(8);
        // With nothing typed or changed, every action is refused with its own toast, and the
        // reading's remark stays null.
        a.findViewById(R.id.send).performClick();
        assertEquals("请输入备注", toast());
        leave(a, R.id.edit_set);
        assertEquals("设定值没有改动", toast());
        leave(a, R.id.text_up);
        assertEquals("上限没有改动", toast());
        leave(a, R.id.text_down);
        assertEquals("下限没有改动", toast());
        assertEquals(null, cell("select 备注 from HcbTech.运行记录 where ID = 3"));
    }

    @Test
    public void anomalyCauseIsStoredOnTheSelectedReading() {
        openFeed("1001");
        // Highlighting x = 6 in the first data set makes the remark field show that reading's
        // stored remark. Saving must then write to its row 7 and leave row 3 null.
        u5f02u5e38u5206u6790Activity a = anomaly(8);
        ((LineChart) a.findViewById(R.id.line_chart)).highlightValue(6, 0);
        assertEquals("更换pH电极后", text(a, R.id.beizhu));
        type(a, R.id.beizhu, "更换pH电极后读数偏低");
        a.findViewById(R.id.send).performClick();
        waitForToast("保存成功");
        assertEquals("更换pH电极后读数偏低", cell("select 备注 from HcbTech.运行记录 where ID = 7"));
        assertEquals(null, cell("select 备注 from HcbTech.运行记录 where ID = 3"));
    }

    @Test
    public void kpiCauseIsStoredUnderAnAnalystNameWithAnApostrophe() {
        // The doubled quote stores a name with one apostrophe. Starting the screen straight from
        // post 9's bean skips the feed, and the saved analyst must keep the apostrophe.
        server.update("update HcbBase.用户 set 姓名 = 'O''Neil' where 工号 = '1001'");
        loginAs("1001");
        u5f02u5e38u5206u6790Activity kpi = start(u5f02u5e38u5206u6790Activity.class, MessageDetailTest.withBean(u5f02u5e38u5206u6790Activity.class, MessageDetailTest.bean(this, 9)));
        waitFor(() -> ((LineChart) kpi.findViewById(R.id.line_chart)).getData() != null);
        type(kpi, R.id.beizhu, "来料不良");
        kpi.findViewById(R.id.send).performClick();
        waitForToast("保存成功");
        assertEquals("O'Neil", cell("select 分析人 from HcbBase.KPI记录 where ID = 10"));
    }

    @Test
    public void limitsAndSetPointThatAreNoNumbersAreRefused() {
        openFeed("1001");
        u5f02u5e38u5206u6790Activity a = anomaly(8);
        // A lone "-" is no number, so each field must toast its own name, and the upper limit
        // stays 0.5.
        int[] fields = {R.id.text_up, R.id.text_down, R.id.edit_set};
        String[] names = {"上限", "下限", "设定值"};
        for (int i = 0; i < fields.length; i++) {
            type(a, fields[i], "-");
            leave(a, fields[i]);
            assertEquals("请正确输入" + names[i], toast());
        }
        assertEquals(0.5f, ((Number) cell("select 上限 from HcbTech.工艺标准 where ID = 1")).floatValue(), 0.001);
    }

    @Test
    public void feedItemsWithoutTargetOrWithAnUnknownPageAreRefused() {
        // Post 17 loses its target IDs and post 15 names a page the app does not route to.
        // Clicking either starts nothing and shows a distinct toast.
        server.update("UPDATE HcbPerson.内部沟通记录 SET 页面 = '工艺参数', 业务ID = NULL, 根ID = NULL WHERE ID = 17");
        server.update("UPDATE HcbPerson.内部沟通记录 SET 页面 = '设备台账' WHERE ID = 15");
        openFeed("1001");
        assertEquals(null, open(17));
        assertEquals("该记录有误！", toast());
        assertEquals(null, open(15));
        assertEquals("该页面还未定义", toast());
    }

    /** 班组详情 opened from the group's item in the feed. */
    private u73edu7ec4u8be6u60c5Activity group(String 工号, int id) {
        openFeed(工号);
        u73edu7ec4u8be6u60c5Activity g = start(u73edu7ec4u8be6u60c5Activity.class, open(id));
        RecyclerView plan = g.findViewById(R.id.rv_list_gonggao), content = g.findViewById(R.id.rv_list_content);
        // The plan and content lists get their adapters separately, so both are awaited before
        // either is touched.
        waitFor(() -> plan.getAdapter() != null && content.getAdapter() != null);
        return g;
    }

    @Test
    public void groupDetailMarksReadListsEntriesAddsEditsAndRenames() {
        u73edu7ec4u8be6u60c5Activity g = group("1001", 7);
        // Opening as 1001 stamps reminder 7 and appends the reader's name and a comma to post 7's
        // reader list.
        waitFor(() -> cell("select 接收时间 from HcbBase.事件提醒 where ID = 7") != null);
        assertTrue(((String) cell("select 阅读列表 from HcbPerson.内部沟通记录 where ID = 7")).contains("张三,"));
        assertEquals("化成一班组", text(g, R.id.top_center));
        RecyclerView plan = g.findViewById(R.id.rv_list_gonggao), content = g.findViewById(R.id.rv_list_content);
        // The plan list must start with post 6 and the content list with post 7.
        assertEquals(6, ((u516cu544aAdapter) plan.getAdapter()).getData().get(0).getID().intValue());
        assertEquals(7, ((u5185u5bb9Adapter) content.getAdapter()).getData().get(0).getID().intValue());

        g.findViewById(R.id.add_gonggao).performClick();
        Intent add = nextStarted(g);
        assertEquals(u5185u90e8u6c9fu901au8bb0u5f55Activity.class.getName(), add.getComponent().getClassName());
        // The add buttons open the editor with type 2 for the plan and 3 for content. The plan's
        // add carries the group post 5 as bean.
        assertEquals(2, add.getIntExtra("type", 0));
        assertEquals(5, ((u5185u90e8u6c9fu901au8bb0u5f55Bean) add.getSerializableExtra("bean")).getID().intValue());
        g.findViewById(R.id.add_neirong).performClick();
        assertEquals(3, nextStarted(g).getIntExtra("type", 0));

        // For 1001 a plan-row tap opens an edit popup, whose confirm rewrites post 6's text.
        rowOf(plan, 0).performClick();
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.comment)).setText("白班改产30V化成箔。");
        pop.getContentView().findViewById(R.id.dialog_yes).performClick();
        waitForToast("修改成功");
        assertEquals("白班改产30V化成箔。", cell("select 内容 from HcbPerson.内部沟通记录 where ID = 6"));

        // The title opens the group editor, whose commit finishes it and rewrites group post 5.
        g.findViewById(R.id.top_center).performClick();
        Intent edit = nextStarted(g);
        assertEquals(u73edu7ec4u4feeu6539Activity.class.getName(), edit.getComponent().getClassName());
        u73edu7ec4u4feeu6539Activity e = start(u73edu7ec4u4feeu6539Activity.class, edit);
        type(e, R.id.bzxg_content, "化成一班组：白班、夜班沟通。");
        e.findViewById(R.id.bzxg_commit).performClick();
        waitFor(e::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("化成一班组：白班、夜班沟通。", cell("select 内容 from HcbPerson.内部沟通记录 where ID = 5"));
    }

    @Test
    public void groupDetailMarksReadForANameWithAnApostrophe() {
        server.update("update HcbBase.用户 set 姓名 = 'O''Neil' where 工号 = '1001'");
        loginAs("1001");
        // Started directly with isread=false, as the feed sends for an unread group item. The
        // reader list must then hold the apostrophe name exactly once, with its comma.
        start(u73edu7ec4u8be6u60c5Activity.class, MessageDetailTest.withBean(u73edu7ec4u8be6u60c5Activity.class, MessageDetailTest.bean(this, 7)).putExtra("isread", false));
        waitFor(() -> cell("select 接收时间 from HcbBase.事件提醒 where ID = 7") != null);
        assertEquals("O'Neil,", cell("select 阅读列表 from HcbPerson.内部沟通记录 where ID = 7"));
    }

    @Test
    public void othersCanNeitherEditTheGroupNorItsEntries() {
        // For 1002 the title tap only toasts and starts nothing. A plan-row tap shows no popup
        // even after the main looper is drained.
        u73edu7ec4u8be6u60c5Activity g = group("1002", 5);
        g.findViewById(R.id.top_center).performClick();
        assertEquals("您无权限修改内容", toast());
        assertEquals(null, nextStarted(g));
        rowOf(g.findViewById(R.id.rv_list_gonggao), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(app()).getLatestPopupWindow());
    }
}
