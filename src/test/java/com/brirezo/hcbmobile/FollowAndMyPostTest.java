/*
 * Tests the notices list, the posts of followed people with their likes, comments and value
 * changes, and the user's own posts with their reply tree, replies and edits. Small helpers read
 * row IDs from a list, the first value of an SQL result, the latest showing popup and the first
 * EditText in a view tree. followedPost logs in, opens the followed-people list and opens one
 * post's detail, and several tests start from it. bean and withBean come from MessageDetailTest
 * and field from SafetyHrTest. Checks go both through the UI and through the database rows the
 * actions write.
 */
package com.brirezo.hcbmobile;

import static com.brirezo.hcbmobile.MessageDetailTest.bean;
import static com.brirezo.hcbmobile.MessageDetailTest.withBean;
import static com.brirezo.hcbmobile.SafetyHrTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.activity.u5173u6ce8u7684u4ebaActivity;
import com.brirezo.hcbmobile.activity.u5173u6ce8u7684u4ebau8be6u60c5Activity;
import com.brirezo.hcbmobile.activity.u6211u7684u53d1u5e03Activity;
import com.brirezo.hcbmobile.activity.u6211u7684u53d1u5e03u4feeu6539Activity;
import com.brirezo.hcbmobile.activity.u6211u7684u53d1u5e03u8be6u60c5Activity;
import com.brirezo.hcbmobile.activity.u901au77e5u6d88u606fActivity;
import com.brirezo.hcbmobile.activity.u901au77e5u6d88u606fu8be6u60c5Activity;
import com.brirezo.hcbmobile.wedget.CommentListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 通知消息, 关注的人 (+详情: likes, comments, 价值) and 我的发布 (+详情: reply tree, reply, edit). */
public class FollowAndMyPostTest extends AppTest {


    /**
     * The loop checks for a null adapter on every pass, so before loading this returns an empty
     * list and can be polled inside waitFor.
     */
    private static List<Integer> ids(ListView lv) {
        List<Integer> l = new ArrayList<>();
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++)
            l.add(((u5185u90e8u6c9fu901au8bb0u5f55Bean) lv.getAdapter().getItem(i)).getID());
        return l;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * With a one-column select the first value of the first row is that column; an empty result
     * makes get(0) throw.
     */
    private Object cell(String sql) {
        return rows(sql).get(0).values().iterator().next();
    }

    /**
     * Popups are shown after a click's work is done, so this waits until the newest popup exists
     * and is showing.
     */
    private PopupWindow popup() {
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());
        return shadowOf(app()).getLatestPopupWindow();
    }

    /**
     * Depth-first, parent before children, returning the first EditText found or null when the
     * tree has none.
     */
    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    @Test
    public void noticesListUnreadAndReadAlarmsAndOpeningMovesOneOut() {
        loginAs("1001");
        u901au77e5u6d88u606fActivity n = start(u901au77e5u6d88u606fActivity.class);
        ListView lv = n.findViewById(R.id.lv_tongzhixiaoxi);
        waitFor(() -> lv.getAdapter() != null);
        // Unread notices are listed as IDs 10, 8, 7 in that order.
        assertEquals(Arrays.asList(10, 8, 7), ids(lv));
        shadowOf(lv).performItemClick(0);
        Intent next = nextStarted(n);
        assertEquals(u901au77e5u6d88u606fu8be6u60c5Activity.class.getName(), next.getComponent().getClassName());
        // The detail receives the notice as the serializable "bean" extra, and that item's AID is
        // 1.
        assertEquals(1, ((u5185u90e8u6c9fu901au8bb0u5f55Bean) next.getSerializableExtra("bean")).getAID().intValue());
        // Opening a notice takes it out of the unread list right away: [10, 8, 7] becomes [8, 7].
        assertEquals(Arrays.asList(8, 7), ids(lv));
        start(u901au77e5u6d88u606fu8be6u60c5Activity.class, next);
        // Opening the detail fills 接收时间 for the reminder row with ID 1, which is written in the
        // background.
        waitFor(() -> cell("select 接收时间 from HcbBase.事件提醒 where ID = 1") != null);

        // The 已读 tab lists 11 and 10, and going back to 未读 lists 8 and 7 again.
        n.findViewById(R.id.已读).performClick();
        waitFor(() -> ids(lv).equals(Arrays.asList(11, 10)));
        n.findViewById(R.id.未读).performClick();
        waitFor(() -> ids(lv).equals(Arrays.asList(8, 7)));
    }

    @Test
    public void noNoticesSaysSo() {
        // This user has no notices, so the screen shows a toast instead of a list.
        loginAs("1003");
        start(u901au77e5u6d88u606fActivity.class);
        waitForToast("您暂无收到通知消息");
    }

    @Test
    public void followedPeoplesRecentPostsAndOnePersonsPosts() {
        loginAs("1001");
        u5173u6ce8u7684u4ebaActivity p = start(u5173u6ce8u7684u4ebaActivity.class);
        ListView lv = p.findViewById(R.id.lv_guanzhuderen);
        waitFor(() -> lv.getAdapter() != null);
        // Recent posts by all followed people, in the order the screen shows them.
        assertEquals(Arrays.asList(17, 14, 10, 9, 8, 7, 4, 3), ids(lv));

        p.findViewById(R.id.top_right).performClick();
        RecyclerView people = popup().getContentView().findViewById(R.id.pop_drop_list);
        // A RecyclerView creates no view holders until measured and laid out, so
        // findViewHolderForAdapterPosition would return null without this.
        people.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        people.layout(0, 0, 600, 1200);
        assertEquals(3, people.getAdapter().getItemCount());
        // Choosing a person gives the list a new adapter, so comparing by identity shows when the
        // reload is done.
        Object before = lv.getAdapter();
        people.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> lv.getAdapter() != before);
        assertEquals("李四", text(p, R.id.top_right));
        // Filtered to the chosen person, the list now ends with ID 15, which is position 6 clicked
        // below.
        assertEquals(Arrays.asList(17, 14, 8, 7, 4, 3, 15), ids(lv));

        shadowOf(lv).performItemClick(6);
        Intent next = nextStarted(p);
        assertEquals(u5173u6ce8u7684u4ebau8be6u60c5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(15, ((u5185u90e8u6c9fu901au8bb0u5f55Bean) next.getSerializableExtra("bean")).getID().intValue());
    }

    @Test
    public void followingNobodySaysSo() {
        loginAs("1003");
        u5173u6ce8u7684u4ebaActivity p = start(u5173u6ce8u7684u4ebaActivity.class);
        // With nobody followed, the feed and the people dropdown each show their own toast.
        waitForToast("您关注的人最近三天暂无发布信息");
        p.findViewById(R.id.top_right).performClick();
        assertEquals("您还没有关注的人", toast());
    }

    /** 关注的人详情 of the followed post with this ID, opened from 关注的人. */
    private u5173u6ce8u7684u4ebau8be6u60c5Activity followedPost(String 工号, int id) {
        loginAs(工号);
        u5173u6ce8u7684u4ebaActivity p = start(u5173u6ce8u7684u4ebaActivity.class);
        ListView lv = p.findViewById(R.id.lv_guanzhuderen);
        waitFor(() -> lv.getAdapter() != null);
        // Clicks the row whose ID matches, wherever the list placed it.
        shadowOf(lv).performItemClick(ids(lv).indexOf(id));
        u5173u6ce8u7684u4ebau8be6u60c5Activity d = start(u5173u6ce8u7684u4ebau8be6u60c5Activity.class, nextStarted(p));
        // A non-empty 姓名 marks that the post detail has loaded.
        waitFor(() -> text(d, R.id.姓名).length() > 0);
        return d;
    }

    @Test
    public void likeWithAppraisalAndCommentOnAFollowedPost() {
        u5173u6ce8u7684u4ebau8be6u60c5Activity d = followedPost("1001", 17);
        d.findViewById(R.id.snsBtn).performClick();
        popup().getContentView().findViewById(R.id.pop_sns_praise).performClick();
        waitForToast("点赞成功");
        // The like reloads the post, and the visible 点赞 area marks the end of that reload.
        waitFor(() -> d.findViewById(R.id.praise_like).getVisibility() == View.VISIBLE);   // the post is loaded again
        // 点赞列表 holds names, each followed by a comma.
        assertEquals("张三,", cell("select 点赞列表 from HcbPerson.内部沟通记录 where ID = 17"));
        // A like also writes an assessment row for the post's author 1002 under 创新思维, worth 2
        // points.
        waitFor(() -> !rows("select * from HcbPerson.考核记录 where 员工编号 = '1002' and 类别 = '创新思维'").isEmpty());
        assertEquals(2f, ((Number) cell("select 考核分 from HcbPerson.考核记录 where 员工编号 = '1002'")).floatValue(), 0.001);

        d.findViewById(R.id.snsBtn).performClick();
        PopupWindow sns = popup();
        sns.getContentView().findViewById(R.id.pop_sns_comment).performClick();
        // The comment action opens a second popup, so the wait is for a showing popup other than
        // the sns one.
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != sns && shadowOf(app()).getLatestPopupWindow().isShowing());
        View comment = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((EditText) comment.findViewById(R.id.pop_commont_content)).setText("建议可行，下周试点。");
        comment.findViewById(R.id.dialog_yes).performClick();
        waitForToast("评论成功");
        // The comment is stored as a child record with 从属 17 and the post's author as 接收人.
        assertEquals("李四", cell("select 接收人 from HcbPerson.内部沟通记录 where 从属 = 17 and 内容 = '建议可行，下周试点。'"));
        assertEquals("1002", cell("select 接收人工号 from HcbBase.事件提醒 where 内容 = '节能降耗' and 发出源 <> '17'"));
        // The comment list on the open detail shows the new comment once it reloads.
        waitFor(() -> ((CommentListView) d.findViewById(R.id.commentList)).getChildCount() == 1);
    }

    /** The 修改价值 dialog (ProgressDialogs are AlertDialogs too). */
    private AlertDialog valueDialog() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof MaterialDialog);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void changedValueIsStored() {
        u5173u6ce8u7684u4ebau8be6u60c5Activity d = followedPost("1001", 17);
        d.findViewById(R.id.价值).performClick();
        AlertDialog dialog = valueDialog();
        // The value is typed into the first EditText in the dialog's view tree.
        firstEditText(dialog.getWindow().getDecorView()).setText("5");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("修改价值成功");
        // The stored 价值 goes from 2 to 5 as a number.
        assertEquals(5f, ((Number) cell("select 价值 from HcbPerson.内部沟通记录 where ID = 17")).floatValue(), 0.001);
        waitFor(() -> "5.0元".equals(text(d, R.id.价值)));   // a reload begun before the change may land after the toast
    }

    @Test
    public void valueChangeNeedsTheAuthorsSuperiorAmongTheReceiversAndAValue() {
        // As 1002 the value action is refused, shown only as a toast with no dialog.
        u5173u6ce8u7684u4ebau8be6u60c5Activity d = followedPost("1002", 1);
        d.findViewById(R.id.价值).performClick();
        waitForToast("您暂无权限修改价值");

        d = followedPost("1001", 17);
        d.findViewById(R.id.价值).performClick();
        AlertDialog dialog = valueDialog();
        // An empty value is refused, and 价值 stays at its earlier 2.
        firstEditText(dialog.getWindow().getDecorView()).setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("没有输入价值");
        assertEquals(2f, ((Number) cell("select 价值 from HcbPerson.内部沟通记录 where ID = 17")).floatValue(), 0.001);
    }

    @Test
    public void myPostsOpenTheirReplyTreeWhereIReplyAndEdit() {
        loginAs("1001");
        u6211u7684u53d1u5e03Activity list = start(u6211u7684u53d1u5e03Activity.class);
        ListView lv = list.findViewById(R.id.lv_wodefabu);
        waitFor(() -> lv.getAdapter() != null);
        // The user's own posts, in the order the list shows them.
        assertEquals(Arrays.asList(1, 2, 16, 5, 13), ids(lv));
        shadowOf(lv).performItemClick(0);
        Intent open = nextStarted(list);
        u6211u7684u53d1u5e03u8be6u60c5Activity d = start(u6211u7684u53d1u5e03u8be6u60c5Activity.class, open);
        CommentListView tree = d.findViewById(R.id.commentList);
        // The reply tree shows a reply and a reply to that reply, each on its own line with names.
        waitFor(() -> tree.getChildCount() == 2);
        assertEquals("李四: 收到，辛苦了。", ((TextView) tree.getChildAt(0).findViewById(R.id.commentTv)).getText().toString());
        assertEquals("张三 回复 李四: 谢谢！", ((TextView) tree.getChildAt(1).findViewById(R.id.commentTv)).getText().toString());

        // Clicking a comment makes it the reply target, so the text sent below is addressed to
        // that comment's author.
        tree.getChildAt(0).findViewById(R.id.commentTv).performClick();
        ((EditText) d.findViewById(R.id.circleEt)).setText("明天继续巡检2号线。");
        d.findViewById(R.id.sendIv).performClick();
        waitFor(() -> tree.getChildCount() == 3);
        assertEquals("张三 回复 李四: 明天继续巡检2号线。", ((TextView) tree.getChildAt(2).findViewById(R.id.commentTv)).getText().toString());
        // The new reply is stored with 从属 11, not the post's own ID 1.
        assertEquals(11, ((Number) cell("select 从属 from HcbPerson.内部沟通记录 where 内容 = '明天继续巡检2号线。'")).intValue());

        d.findViewById(R.id.top_right).performClick();
        Intent edit = nextStarted(d);
        u6211u7684u53d1u5e03u4feeu6539Activity e = start(u6211u7684u53d1u5e03u4feeu6539Activity.class, edit);
        ((EditText) e.findViewById(R.id.content)).setText("1号、2号化成线巡检完毕，参数正常。");
        e.findViewById(R.id.send).performClick();
        // The edit screen finishes after saving, and its toast and database row are checked after
        // that.
        waitFor(e::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("1号、2号化成线巡检完毕，参数正常。", cell("select 内容 from HcbPerson.内部沟通记录 where ID = 1"));
        // Robolectric does not pass results between activities started this way, so the edit
        // screen's result is handed to the detail by hand.
        shadowOf(d).receiveResult(edit, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        assertEquals("1号、2号化成线巡检完毕，参数正常。", text(d, R.id.内容));

        d.findViewById(R.id.top_left).performClick();
        // Leaving the detail passes its result to the list, and the first row then shows the
        // edited text.
        shadowOf(list).receiveResult(open, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        assertTrue(((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.内容)).getText().toString().startsWith("1号、2号"));
    }

    @Test
    public void myOlderPostCannotBeEditedAndNeitherLikedByMeNorGivenAnEmptyComment() {
        loginAs("1001");
        u6211u7684u53d1u5e03Activity list = start(u6211u7684u53d1u5e03Activity.class);
        ListView lv = list.findViewById(R.id.lv_wodefabu);
        waitFor(() -> lv.getAdapter() != null);
        shadowOf(lv).performItemClick(ids(lv).indexOf(16));
        u6211u7684u53d1u5e03u8be6u60c5Activity d = start(u6211u7684u53d1u5e03u8be6u60c5Activity.class, nextStarted(list));
        // Post 16 is from an earlier day, so editing is refused and no screen is started.
        waitFor(() -> text(d, R.id.内容).equals("前天的巡检记录。"));
        d.findViewById(R.id.top_right).performClick();
        assertEquals("只能修改当天发布的记录", toast());
        assertEquals(null, nextStarted(d));
        // Liking one's own post and sending an empty comment are each refused with a toast, and no
        // child record is written.
        d.findViewById(R.id.点赞botton).performClick();
        assertEquals("不能自己点赞自己", toast());
        d.findViewById(R.id.评论botton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        assertEquals("没有输入内容", toast());
        assertEquals(0, rows("select * from HcbPerson.内部沟通记录 where 从属 = 16").size());
    }

    /** Opens the more section and folds it again; a later layout leaves the scroll where the user put it. */
    private void foldedMoreLeavesTheScroll(Activity a) {
        ScrollView sv = a.findViewById(R.id.scrollView);
        a.findViewById(R.id.img_more).performClick();
        // Lays out with the section open, then folds it and scrolls to the top before laying out
        // again.
        layOut(a);
        a.findViewById(R.id.img_more).performClick();
        sv.scrollTo(0, 0);
        layOut(a);
        assertEquals(0, sv.getScrollY());
    }

    private void layOut(Activity a) {
        // Asks for a new layout and runs the main looper so the layout pass happens before the
        // scroll is read.
        a.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void foldingTheMoreSectionStopsScrollingToTheEnd() {
        loginAs("1001");
        u6211u7684u53d1u5e03u8be6u60c5Activity d = start(u6211u7684u53d1u5e03u8be6u60c5Activity.class, withBean(u6211u7684u53d1u5e03u8be6u60c5Activity.class, bean(this, 1)));
        waitFor(() -> ((CommentListView) d.findViewById(R.id.commentList)).getChildCount() == 2);
        foldedMoreLeavesTheScroll(d);
        // The same check on the followed-post detail, opened as 1002 for post 1.
        foldedMoreLeavesTheScroll(followedPost("1002", 1));
    }

    @Test
    public void myPostOffersTheCommentKindsAlsoWhenMyNumberHoldsAQuote() {
        // '10''01' is how SQL writes a value with a quote in it, so the user and the posts get the
        // 工号 10'01.
        server.update("update HcbBase.用户 set 工号 = '10''01' where 工号 = '1001'");
        server.update("update HcbPerson.内部沟通记录 set 工号 = '10''01' where 工号 = '1001'");
        loginAs("10'01");
        u6211u7684u53d1u5e03u8be6u60c5Activity d = start(u6211u7684u53d1u5e03u8be6u60c5Activity.class, withBean(u6211u7684u53d1u5e03u8be6u60c5Activity.class, bean(this, 1)));
        // The permission flag is read by reflection and set in the background, so the test waits
        // for it.
        waitFor(() -> (Boolean) field(d, "have权限"));
        d.findViewById(R.id.snsBtn).performClick();
        PopupWindow sns = popup();
        sns.getContentView().findViewById(R.id.pop_sns_comment).performClick();
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != sns && shadowOf(app()).getLatestPopupWindow().isShowing());
        // With permission the comment popup shows the comment-type row even though the user's
        // number has a quote.
        assertEquals(View.VISIBLE, shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_commont_type_lin).getVisibility());
    }

    @Test
    public void noPostsOfMineSaysNoData() {
        // This user has no posts, so only the toast appears.
        loginAs("1003");
        start(u6211u7684u53d1u5e03Activity.class);
        waitForToast("暂无数据");
    }
}
