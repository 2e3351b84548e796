/*
 * Exercises the message detail screen u901au77e5u6d88u606fu8be6u60c5Activity, its reply list
 * u901au77e5u6d88u606fu4e0bu7ea7Activity and the comment editor
 * u5185u90e8u6c9fu901au8bb0u5f55Activity. The tests check both the widgets and the database rows
 * the app writes. A screen is started with a bean fetched through the test server's selectObject
 * URL. Rows are reached by forcing a fixed-size layout so the RecyclerView binds them. Swipes are
 * fed straight into SwipeCallback.onSwiped instead of touch events. Writes are read back with
 * rows() and waited for where they follow a click.
 */
package com.brirezo.hcbmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.activity.u5185u90e8u6c9fu901au8bb0u5f55Activity;
import com.brirezo.hcbmobile.activity.u901au77e5u6d88u606fu4e0bu7ea7Activity;
import com.brirezo.hcbmobile.activity.u901au77e5u6d88u606fu8be6u60c5Activity;
import com.brirezo.hcbmobile.utils.SwipeCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.text.SimpleDateFormat;

/** 通知消息详情 and 通知消息下级: reading a message, its thread, likes, down-votes and comments. */
public class MessageDetailTest extends AppTest {

    /** A 内部沟通记录 row as the app receives it (its callers pass such a bean as extra "bean"). */
    static u5185u90e8u6c9fu901au8bb0u5f55Bean bean(AppTest t, int id) {
        // The whole SQL travels as one path segment. URLEncoder writes spaces as '+', which a path
        // does not read as a space, so each '+' becomes %20. A literal plus in the SQL would
        // already be %2B, so only spaces are affected. The id is concatenated unquoted.
        try {
            String sql = URLEncoder.encode("select * from HcbPerson..内部沟通记录 where ID = " + id, "UTF-8").replace("+", "%20");
            InputStreamReader in = new InputStreamReader(new URL(t.server.baseUrl() + "hcb/common/selectObject/" + sql).openStream(), StandardCharsets.UTF_8);
            // Only the "data" member of the reply becomes the bean, with dates parsed as
            // yyyy-MM-dd HH:mm:ss. A reply that is not a JSON object throws.
            return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson(JsonParser.parseReader(in).getAsJsonObject().get("data"), u5185u90e8u6c9fu901au8bb0u5f55Bean.class);
        } catch (Exception e) {
            // Encoding, network and parse failures are rethrown unchecked, so bean() can be called
            // inline from tests and other static helpers.
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds on the Robolectric application rather than an activity, so static callers can use it.
     * MessageFeedTest reuses it for other screens that take a "bean" extra.
     */
    static Intent withBean(Class<?> c, u5185u90e8u6c9fu901au8bb0u5f55Bean bean) {
        Bundle b = new Bundle();
        b.putSerializable("bean", bean);
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), c).putExtras(b);
    }

    /** Lays the window out so RecyclerView rows exist, then returns row i's view. */
    static View row(Activity a, int i) {
        View root = a.getWindow().getDecorView();
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // Scrolling first, then measuring and laying out the whole decor view at 1080×1920, makes
        // RecyclerView create and bind a holder for position i. Without a layout pass it binds
        // none.
        rv.scrollToPosition(i);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        // A null holder means position i was not bound, for example beyond the data.
        assertNotNull("no row " + i, h);
        return h.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private u901au77e5u6d88u606fu8be6u60c5Activity detail;


    /**
     * Reads the post straight from the database. get(0) throws if no row has this ID.
     */
    private Map<String, Object> post(int id) {
        return rows("select * from HcbPerson.内部沟通记录 where ID = " + id).get(0);
    }

    private void open(int id) {
        detail = start(u901au77e5u6d88u606fu8be6u60c5Activity.class, withBean(u901au77e5u6d88u606fu8be6u60c5Activity.class, bean(this, id)));
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rv_list)).getAdapter() != null);
    }

    /** The row (page) of the list showing post id. */
    static View rowOf(Activity a, int id) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        // Searches by ID because the list holds the whole thread, so the post's index is not known
        // up front. Integer.equals treats a null getID() as no match, where unboxing would throw.
        for (int i = 0; i < data.size(); i++)
            if (Integer.valueOf(id).equals(((u5185u90e8u6c9fu901au8bb0u5f55Bean) data.get(i)).getID())) return row(a, i);
        throw new AssertionError("no row for " + id);
    }

    private View page(int id) {
        return rowOf(detail, id);
    }

    private void swipe(int direction) {
        RecyclerView rv = detail.findViewById(R.id.rv_list);
        // Passes the first attached child's holder to onSwiped directly, skipping
        // ItemTouchHelper's gesture tracking. START and END pick the two directions the screen
        // reacts to.
        new SwipeCallback(detail).onSwiped(rv.getChildViewHolder(rv.getChildAt(0)), direction);
    }

    @Test
    public void readsAMessageAndMovesThroughItsThread() {
        loginAs("1003");
        open(15);
        View row = page(15);
        assertEquals("本周完成化成液配制3次。", text(row, R.id.content));
        assertTrue(text(row, R.id.praise_like).contains("张三"));
        assertTrue(text(row, R.id.praise_read).contains("王五"));
        // Opening post 15 as 1003 must record the read: the reader list ends with three names,
        // each followed by a comma, and the count column holds 3.
        waitFor(() -> "张三,赵六,王五,".equals(post(15).get("阅读列表")));
        assertEquals(3, post(15).get("阅读"));


        open(11);
        assertEquals("收到，辛苦了。", text(page(11), R.id.content));
        // A START swipe on post 11 starts the replies screen with the post ID as the string extra
        // "id".
        swipe(ItemTouchHelper.START);
        Intent replies = nextStarted(detail);
        assertEquals(u901au77e5u6d88u606fu4e0bu7ea7Activity.class.getName(), replies.getComponent().getClassName());
        assertEquals("11", replies.getStringExtra("id"));
        // An END swipe climbs to the parent post by installing a new adapter. The test keeps the
        // current one and waits for a different object before reading post 1.
        swipe(ItemTouchHelper.END);
        RecyclerView.Adapter<?> shown = ((RecyclerView) detail.findViewById(R.id.rv_list)).getAdapter();
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rv_list)).getAdapter() != shown);
        assertEquals("工作日志", ((TextView) detail.findViewById(R.id.top_center)).getText().toString());
        assertEquals("今天完成了1号化成线巡检，工艺参数正常。", text(page(1), R.id.content));
        // Post 1 is the thread root, so a further END swipe has nowhere to go and only toasts.
        swipe(ItemTouchHelper.END);
        assertEquals("已经是原贴", toast());
    }

    @Test
    public void listsTheRepliesOfAMessageAndEndsAtALeaf() {
        loginAs("1003");
        open(11);
        swipe(ItemTouchHelper.START);
        // The intent the detail screen started is replayed, so the replies screen gets exactly the
        // extras the detail screen sent.
        Activity down = start(u901au77e5u6d88u606fu4e0bu7ea7Activity.class, nextStarted(detail));
        waitFor(() -> ((RecyclerView) down.findViewById(R.id.rv_list)).getAdapter() != null);
        assertEquals("谢谢！", text(row(down, 0), R.id.content));
        // Clicking a reply passes that reply on as the "bean" extra, here post 12.
        row(down, 0).performClick();
        Intent next = nextStarted(down);
        assertEquals(12, ((u5185u90e8u6c9fu901au8bb0u5f55Bean) next.getSerializableExtra("bean")).getID().intValue());

        open(12);
        swipe(ItemTouchHelper.START);
        // Post 12 has no replies, so the replies screen toasts and finishes by itself.
        Activity end = start(u901au77e5u6d88u606fu4e0bu7ea7Activity.class, nextStarted(detail));
        waitForToast("已到达末端");
        assertTrue(end.isFinishing());
    }

    @Test
    public void repliesOpenedWithoutTheMessageCloseOnASwipeRight() {
        loginAs("1003");
        // Started with only the "id" extra and no bean. The activity itself is cast to
        // SwipeCallback.ItemTouchHelperAdapter, so this cast fails if the screen stops
        // implementing it.
        Activity down = start(u901au77e5u6d88u606fu4e0bu7ea7Activity.class, new Intent(app(), u901au77e5u6d88u606fu4e0bu7ea7Activity.class).putExtra("id", "11"));
        waitFor(() -> ((RecyclerView) down.findViewById(R.id.rv_list)).getAdapter() != null);
        RecyclerView rv = down.findViewById(R.id.rv_list);
        new SwipeCallback((SwipeCallback.ItemTouchHelperAdapter) down).onSwiped(rv.getChildViewHolder(row(down, 0)), ItemTouchHelper.END);
        assertTrue(down.isFinishing());
    }

    /**
     * Waits for a showing popup, confirms, then dismisses it. A later call then needs a new
     * showing popup and cannot confirm this one twice.
     */
    private void confirmPopup() {
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_out_confirm).performClick();
        shadowOf(app()).getLatestPopupWindow().dismiss();
    }

    private List<Map<String, Object>> rewards() {
        // Reward rows for post 17 carry its ID as the text 批号 '17'.
        return rows("select * from HcbPerson.计件记录 where 批号 = '17'");
    }

    @Test
    public void likesAPostOnceAndRewardsItsAuthor() {
        loginAs("1001");
        open(17);
        page(17).findViewById(R.id.dianzan).performClick();
        waitForToast("点赞成功");
        assertTrue(text(page(17), R.id.praise_like).contains("张三"));
        // Post columns are checked only once the reward row exists. The like must add 1001 once to
        // the list, set the count to 1 and reward author 1002 with 20.0.
        waitFor(() -> !rewards().isEmpty());
        assertEquals("张三,", post(17).get("点赞列表"));
        assertEquals(1, post(17).get("点赞"));
        Map<String, Object> reward = rewards().get(0);
        assertEquals("1002", reward.get("工号"));
        assertEquals(20.0, ((Number) reward.get("金额")).doubleValue(), 0);

        // A second like and a like on post 1, which is 1001's own (see the comment test's
        // receiver), are refused with an immediate toast.
        page(17).findViewById(R.id.dianzan).performClick();
        assertEquals("您已点过赞了", toast());
        open(1);
        page(1).findViewById(R.id.dianzan).performClick();
        assertEquals("不能自己点赞自己", toast());
    }

    @Test
    public void downVoteMarksTheRemarkAndHalvesTheValueOnlyTheFirstTime() {
        loginAs("1001");
        open(15);
        page(15).findViewById(R.id.notgood).performClick();
        confirmPopup();
        // The expected remark uses the clock at run time in the same yyMMdd pattern, followed by
        // the fixed suffix.
        String mark = new SimpleDateFormat("yyMMdd").format(new Date()) + "被差评";
        waitFor(() -> mark.equals(post(15).get("备注")));
        assertEquals(0.5, ((Number) post(15).get("价值")).doubleValue(), 0);
        assertEquals(mark, text(page(15), R.id.beizhu));
        assertEquals("价值：0.5", text(page(15), R.id.price));

        // The remark is overwritten with other text, so it no longer carries the mark. A second
        // down-vote must write the mark again, yet keep the value at 0.5 instead of halving it
        // once more.
        server.update("update HcbPerson.内部沟通记录 set 备注 = '早先的备注' where ID = 15");
        open(15);
        page(15).findViewById(R.id.notgood).performClick();
        confirmPopup();
        waitFor(() -> mark.equals(post(15).get("备注")));
        assertEquals(0.5, ((Number) post(15).get("价值")).doubleValue(), 0);
    }

    @Test
    public void neitherRewardNorDownVoteForAnOutsider() {
        loginAs("1003");
        open(17);
        page(17).findViewById(R.id.dianzan).performClick();
        waitForToast("点赞成功");
        assertTrue(rewards().isEmpty());
        page(17).findViewById(R.id.notgood).performClick();
        // Draining the main looper lets a popup posted after the click appear before the check, so
        // "no popup" is not just "not yet".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app()).getLatestPopupWindow() == null || !shadowOf(app()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void commentsAPostAndAlertsItsAuthor() {
        loginAs("1002");
        open(1);
        page(1).findViewById(R.id.pinglun).performClick();
        // The comment button's intent starts the editor, whose first row is the input row typed as
        // a comment.
        Activity add = start(u5185u90e8u6c9fu901au8bb0u5f55Activity.class, nextStarted(detail));
        waitFor(() -> ((RecyclerView) add.findViewById(R.id.rv_list)).getAdapter() != null);
        View row = row(add, 0);
        assertEquals("评论", text(row, R.id.type));
        // Sending with empty content must be refused before anything is written.
        row.findViewById(R.id.send).performClick();
        assertEquals("内容不能为空", toast());
        ((EditText) row.findViewById(R.id.content)).setText("已阅，明天复查。");
        row.findViewById(R.id.send).performClick();
        waitForToast("发布成功");
        assertTrue(add.isFinishing());
        // The comment is found by parent 1 and its text. It must be addressed to the post's author
        // 1001, and exactly one reminder row must point at its ID through 发出源.
        Map<String, Object> c = rows("select * from HcbPerson.内部沟通记录 where 从属 = 1 and 内容 = '已阅，明天复查。'").get(0);
        assertEquals("评论", c.get("类别"));
        assertEquals("1001", c.get("接收人工号"));
        List<Map<String, Object>> alarms = rows("select * from HcbBase.事件提醒 where 发出源 = '" + c.get("ID") + "'");
        assertEquals(1, alarms.size());
        assertEquals("张三", alarms.get(0).get("接收人"));
    }
}
