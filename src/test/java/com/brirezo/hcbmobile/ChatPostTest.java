/*
 * Exercises the internal communication record screen and the screens it opens, driving real views
 * under Robolectric and checking toasts, started intents and the server's tables. Most tests log
 * in as 1001, open the record list through openAdd, and work on its first row, where a new post is
 * written, through first, type, category and send. The field add holds the screen that openAdd
 * opened last, so those helpers need openAdd to run first. Edits, deletes and next steps are
 * checked by reading HcbPerson.内部沟通记录 and HcbBase.事件提醒 rows after the screen reports success.
 */
package com.brirezo.hcbmobile;

import static com.brirezo.hcbmobile.MessageDetailTest.bean;
import static com.brirezo.hcbmobile.MessageDetailTest.row;
import static com.brirezo.hcbmobile.MessageDetailTest.rowOf;
import static com.brirezo.hcbmobile.MessageDetailTest.text;
import static com.brirezo.hcbmobile.MessageDetailTest.withBean;
import static com.brirezo.hcbmobile.SafetyHrTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u7528u6237;
import com.brirezo.hcbmobile.activity.ImageActivity;
import com.brirezo.hcbmobile.activity.u4e0bu4e00u6b65Activity;
import com.brirezo.hcbmobile.activity.u4e3bu754cu9762Activity;
import com.brirezo.hcbmobile.activity.u5185u90e8u6c9fu901au8bb0u5f55Activity;
import com.brirezo.hcbmobile.activity.u6211u7684u53d1u5e03u4feeu6539Activity;
import com.brirezo.hcbmobile.activity.u6211u7684u53d1u5e03u8be6u60c5Activity;
import com.brirezo.hcbmobile.activity.u7528u6237u9009u62e9Activity;
import com.brirezo.hcbmobile.activity.u901au77e5u6d88u606fu8be6u60c5Activity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** 内部沟通记录 (publish, edit, delete, next step, photo), 用户选择, 我的发布修改, 下一步, ImageActivity. */
public class ChatPostTest extends AppTest {

    /**
     * Screen opened by the latest openAdd; every row helper below reads from it.
     */
    private u5185u90e8u6c9fu901au8bb0u5f55Activity add;


    private Map<String, Object> post(int id) {
        // Throws if the ID has no row, because get(0) is taken from the query result without a
        // check.
        return rows("select * from HcbPerson.内部沟通记录 where ID = " + id).get(0);
    }

    /** Waits until no request with a progress dialog is running. */
    private void settle() {
        // Dialogs stay in ShadowDialog's shown list after they close, so the check is on isShowing
        // rather than on the list being empty.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    private void openAdd() {
        // Extra type 0 is the plain opening that most tests use; the quote test opens the screen
        // with type 1 and a bean.
        openAdd(new Intent(app(), u5185u90e8u6c9fu901au8bb0u5f55Activity.class).putExtra("type", 0));
    }

    private void openAdd(Intent intent) {
        add = start(u5185u90e8u6c9fu901au8bb0u5f55Activity.class, intent);
        // The adapter appears once the screen has its data; settle then waits out any progress
        // dialog from the loads.
        waitFor(() -> ((RecyclerView) add.findViewById(R.id.rv_list)).getAdapter() != null);
        settle();
    }

    private View first() {
        return row(add, 0);
    }

    /** Picks an entry of the DropPopup that is showing; returns the entries. */
    private List<?> pick(String entry) {
        // The popup is found as the latest one the application showed, so this must run right
        // after the tap that opens it.
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        RecyclerView list = pop.getContentView().findViewById(R.id.pop_drop_list);
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // Lays the list out at 1080 by 1920 so that view holders exist; before layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // An entry missing from the data gives index -1 and no holder, so the click fails with an
        // exception.
        list.findViewHolderForAdapterPosition(data.indexOf(entry)).itemView.performClick();
        // One second of looper time lets the click callback and the dismiss animation finish
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The entries are copied after the pick, so later changes to the adapter's list do not
        // alter the result.
        return new ArrayList<>(data);
    }

    private void category(String type) {
        // type_lin on the first row opens the category DropPopup, which pick then answers.
        first().findViewById(R.id.type_lin).performClick();
        pick(type);
    }

    private void type(int id, String s) {
        ((EditText) first().findViewById(id)).setText(s);
    }

    private void send() {
        // Presses the first row's send button; results arrive later as toasts, so callers either
        // wait or read toast().
        first().findViewById(R.id.send).performClick();
    }

    @Test
    public void publishesAPostWithItsReceiversAndAlerts() {
        loginAs("1001");
        u4e3bu754cu9762Activity home = start(u4e3bu754cu9762Activity.class);
        // The home screen's publish button must start the record screen; its intent is reused so
        // that openAdd runs it.
        home.findViewById(R.id.home_publish).performClick();
        Intent intent = nextStarted(home);
        assertEquals(u5185u90e8u6c9fu901au8bb0u5f55Activity.class.getName(), intent.getComponent().getClassName());
        openAdd(intent);
        // A new post starts in the 工作日志 category.
        assertEquals("工作日志", text(first(), R.id.type));
        first().findViewById(R.id.type_lin).performClick();
        List<?> types = pick("安环隐患");
        assertEquals(10, types.size());
        assertTrue(types.contains("故障报修"));
        // Choosing 安环隐患 fills in the receiver by itself, without the user picker; the 接收人工号
        // checked below belongs to that receiver.
        assertEquals("赵六", text(first(), R.id.receive));
        type(R.id.title, "2号线酸雾泄漏");
        type(R.id.content, "2号线酸雾吸收塔风机停转，请尽快处理。");
        send();
        waitForToast("发布成功");
        // After success, the screen closes itself.
        assertTrue(add.isFinishing());
        Map<String, Object> p = rows("select * from HcbPerson.内部沟通记录 where 标题 = '2号线酸雾泄漏'").get(0);
        assertEquals("安环隐患", p.get("类别"));
        assertEquals("是", p.get("推送"));
        assertEquals("1000", p.get("接收人工号"));
        // 事件提醒 rows point back to the post through 发出源, one row per receiver.
        List<Map<String, Object>> alarms = rows("select * from HcbBase.事件提醒 where 发出源 = '" + p.get("ID") + "'");
        assertEquals(1, alarms.size());
        assertEquals("赵六", alarms.get(0).get("接收人"));
    }

    @Test
    public void refusesPostsThatBreakTheRules() {
        loginAs("1001");
        openAdd();
        // The checks run in a fixed order (content, then title, then price), and each step fixes
        // the previous fault to reach the next one.
        type(R.id.content, "");
        send();
        assertEquals("内容不能为空", toast());
        type(R.id.content, "巡检记录");
        type(R.id.title, "");
        send();
        assertEquals("标题不能为空", toast());
        type(R.id.title, "巡检");
        // A lone dot is not accepted as a price.
        type(R.id.price, ".");
        send();
        assertEquals("请输入正确的价值", toast());
        ((EditText) rowOf(add, 2).findViewById(R.id.price)).setText(".");
        // The row looked up by rowOf with 2 applies the same price check on its own send button.
        rowOf(add, 2).findViewById(R.id.send).performClick();
        assertEquals("请输入正确的价值", toast());
        type(R.id.price, "");
        // Builds 1001 copies of 字 by filling a char array and replacing its NUL characters. The
        // limit toast comes from typing alone, and the field keeps the first 1000 characters.
        type(R.id.content, new String(new char[1001]).replace('\0', '字'));
        assertEquals("已超过1000字", toast());
        assertEquals(1000, text(first(), R.id.content).length());

        // The next three categories need receivers: 会议纪要 and 故障报修 refuse an empty receiver, and
        // 班组沟通 needs at least two.
        category("会议纪要");
        type(R.id.content, "周例会纪要");
        send();
        assertEquals("接收人不能为空", toast());
        category("故障报修");
        send();
        assertEquals("接收人不能为空", toast());
        category("班组沟通");
        send();
        assertEquals("班组沟通的接收人需两人以上", toast());
        // None of the refused sends reached the table.
        assertTrue(rows("select * from HcbPerson.内部沟通记录 where 内容 like '周例会纪要%'").isEmpty());
    }

    @Test
    public void picksReceiversAndHandsThemBack() {
        loginAs("1001");
        openAdd();
        category("会议纪要");
        // receive_rel starts the user picker for a result, with request code 40.
        first().findViewById(R.id.receive_rel).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(40, asked.requestCode);
        assertEquals(u7528u6237u9009u62e9Activity.class.getName(), asked.intent.getComponent().getClassName());
        // The picker is started by hand from the captured intent, because Robolectric records the
        // request but does not launch the screen.
        Activity picker = start(u7528u6237u9009u62e9Activity.class, asked.intent);
        ListView list = picker.findViewById(R.id.yhxz_list);
        // The picker lists four users once its load arrives.
        waitFor(() -> list.getAdapter().getCount() == 4);
        // For each wanted name, the loop scans all four entries and clicks the one that matches.
        for (String name : new String[]{"李四", "王五"})
            for (int i = 0; i < 4; i++)
                if (name.equals(((u7528u6237) list.getAdapter().getItem(i)).get姓名())) shadowOf(list).performItemClick(i);
        // top_right finishes the picker with the chosen users in the selectedUser extra.
        picker.findViewById(R.id.top_right).performClick();
        assertTrue(picker.isFinishing());
        Intent chosen = shadowOf(picker).getResultIntent();
        assertEquals(2, ((List<?>) chosen.getSerializableExtra("selectedUser")).size());

        // Delivers the picker's result back to the record screen, as the system would.
        shadowOf(add).receiveResult(asked.intent, Activity.RESULT_OK, chosen);
        // Names are joined with a comma, and the saved 接收人工号 uses the same form.
        assertEquals("李四,王五", text(first(), R.id.receive));
        type(R.id.content, "周例会纪要：下周起执行新的巡检路线。");
        send();
        waitForToast("发布成功");
        Map<String, Object> p = rows("select * from HcbPerson.内部沟通记录 where 类别 = '会议纪要'").get(0);
        assertEquals("1002,1003", p.get("接收人工号"));
        // One reminder is created for each chosen receiver.
        assertEquals(2, rows("select * from HcbBase.事件提醒 where 发出源 = '" + p.get("ID") + "'").size());
    }

    @Test
    public void uploadsAPhotoAsTheAttachmentAndShowsItLarge() throws Exception {
        loginAs("1001");
        openAdd();
        first();
        // top_right_img first shows a popup explaining the camera and storage permissions, and its
        // yes button asks for them.
        add.findViewById(R.id.top_right_img).performClick();
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());
        View why = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals("摄像头、存储权限说明", ((TextView) why.findViewById(R.id.dialog_title)).getText().toString());
        why.findViewById(R.id.dialog_yes).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        // Grants the permissions in the shadow application, then calls the screen's result handler
        // directly with both permissions granted.
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Once permission is granted, the screen starts the camera for a result, with a file uri
        // in EXTRA_OUTPUT.
        ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the camera writes the file behind the FileProvider uri (external-path "external")
        File shot = new File(Environment.getExternalStorageDirectory(), ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath().replaceFirst("^/external/", ""));
        // A black 16 by 16 JPEG is written where the camera would put its picture.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        // Null result data is enough, because the picture is taken from the file written above.
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // img_per on the first row becomes visible once the picture has been handled.
        waitFor(() -> first().findViewById(R.id.img_per).getVisibility() == View.VISIBLE);

        first().findViewById(R.id.img_per).performClick();
        Intent large = nextStarted(add);
        assertEquals(ImageActivity.class.getName(), large.getComponent().getClassName());
        // imgUrl holds the server-side path under communicationPic/, and the uploaded bytes must
        // equal the local file byte for byte.
        String path = large.getStringExtra("imgUrl");
        assertTrue(path, path.startsWith("communicationPic/"));
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(shot.toPath()), Files.readAllBytes(server.picDir().resolve(path))));
        // ImageActivity must load that path into its image view.
        ImageView big = start(ImageActivity.class, large).findViewById(R.id.img_per);
        waitFor(() -> big.getDrawable() != null);

        type(R.id.content, "巡检照片");
        send();
        waitForToast("发布成功");
        // The saved post carries the same path in 附件.
        assertEquals(path, rows("select * from HcbPerson.内部沟通记录 where 内容 = '巡检照片'").get(0).get("附件"));
    }

    @Test
    public void editsOwnPostOfTodayInTheList() {
        loginAs("1001");
        openAdd();
        // Post 16 is from an earlier day (the refusal test shows this), so its row has no send
        // button.
        assertEquals(View.GONE, rowOf(add, 16).findViewById(R.id.send).getVisibility());
        View row = rowOf(add, 1);
        // Row 1 is the user's own post of today, and its send button becomes the modify button,
        // label spacing included.
        assertEquals("修    改", text(row, R.id.send));
        ((EditText) row.findViewById(R.id.content)).setText("今天完成了1号、2号化成线巡检。");
        row.findViewById(R.id.send).performClick();
        // An edit reports 修改成功 rather than 发布成功.
        waitForToast("修改成功");
        assertEquals("今天完成了1号、2号化成线巡检。", post(1).get("内容"));

        rowOf(add, 2).findViewById(R.id.receive_rel).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(add).getNextStartedActivityForResult();
        u7528u6237 sun = new u7528u6237("1004", "孙七");
        // Hands back a result as the picker would, with both the selectedUser and yh extras,
        // without starting the picker.
        shadowOf(add).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("selectedUser", new ArrayList<>(List.of(sun))).putExtra("yh", sun));
        rowOf(add, 2).findViewById(R.id.send).performClick();
        // No toast is awaited here, so the test waits for the table itself to change.
        waitFor(() -> "1004".equals(post(2).get("接收人工号")));
        assertEquals("孙七", post(2).get("接收人"));
    }

    @Test
    public void editsOwnPostAndTaskFromTheDetail() {
        loginAs("1001");
        // The detail screen is opened on post 2 through the bean and withBean helpers.
        Activity detail = start(u901au77e5u6d88u606fu8be6u60c5Activity.class, withBean(u901au77e5u6d88u606fu8be6u60c5Activity.class, bean(this, 2)));
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rv_list)).getAdapter() != null);
        // top_right on the detail screen opens the 我的发布修改 screen for that post.
        detail.findViewById(R.id.top_right).performClick();
        Intent it = nextStarted(detail);
        assertEquals(u6211u7684u53d1u5e03u4feeu6539Activity.class.getName(), it.getComponent().getClassName());
        Activity edit = start(u6211u7684u53d1u5e03u4feeu6539Activity.class, it);
        assertEquals("李四", ((TextView) edit.findViewById(R.id.receive)).getText().toString());
        edit.findViewById(R.id.receive_rel).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(edit).getNextStartedActivityForResult();
        // The edit screen asks the picker for users with from set to 1.
        assertEquals(1, asked.intent.getIntExtra("from", 0));
        Activity picker = start(u7528u6237u9009u62e9Activity.class, asked.intent);
        ListView list = picker.findViewById(R.id.yhxz_list);
        waitFor(() -> list.getAdapter().getCount() == 4);
        for (int i = 0; i < 4; i++)
            if ("孙七".equals(((u7528u6237) list.getAdapter().getItem(i)).get姓名())) shadowOf(list).performItemClick(i);
        picker.findViewById(R.id.top_right).performClick();
        shadowOf(edit).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The new pick is added to the existing receiver instead of replacing it.
        assertEquals("李四,孙七", ((TextView) edit.findViewById(R.id.receive)).getText().toString());
        ((EditText) edit.findViewById(R.id.price)).setText(".");
        edit.findViewById(R.id.send).performClick();
        assertEquals("请输入正确的价值", toast());
        ((EditText) edit.findViewById(R.id.price)).setText("6");
        edit.findViewById(R.id.send).performClick();
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        assertEquals(6.0, ((Number) post(2).get("价值")).doubleValue(), 0);
        assertEquals(0.5, ((Number) post(2).get("进度")).doubleValue(), 0);
        assertEquals("1002,1004", post(2).get("接收人工号"));
    }

    @Test
    public void editsATaskWhoseReceiversAreMissingOrUneven() {
        loginAs("1001");
        // With 接收人 null, the edit screen shows an empty receiver instead of failing.
        server.update("update HcbPerson.内部沟通记录 set 接收人 = NULL where ID = 2");
        Activity edit = start(u6211u7684u53d1u5e03u4feeu6539Activity.class, withBean(u6211u7684u53d1u5e03u4feeu6539Activity.class, bean(this, 2)));
        assertEquals("", ((TextView) edit.findViewById(R.id.receive)).getText().toString());
        // One name but two numbers: saving without changes keeps both numbers as they are.
        server.update("update HcbPerson.内部沟通记录 set 接收人 = '李四', 接收人工号 = '1002,1004' where ID = 2");
        edit = start(u6211u7684u53d1u5e03u4feeu6539Activity.class, withBean(u6211u7684u53d1u5e03u4feeu6539Activity.class, bean(this, 2)));
        edit.findViewById(R.id.send).performClick();
        waitForToast("修改成功");
        assertEquals("1002,1004", post(2).get("接收人工号"));
    }

    @Test
    public void refusesToEditOldPostsAndFinishedTasks() {
        loginAs("1001");
        // 进度 1 marks task 2 as finished, while post 16 is from an earlier day.
        server.update("update HcbPerson.内部沟通记录 set 进度 = 1 where ID = 2");
        for (int id : new int[]{16, 2}) {
            Activity detail = start(u901au77e5u6d88u606fu8be6u60c5Activity.class, withBean(u901au77e5u6d88u606fu8be6u60c5Activity.class, bean(this, id)));
            waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rv_list)).getAdapter() != null);
            detail.findViewById(R.id.top_right).performClick();
            // Each case gives its own refusal text on the detail screen.
            assertEquals(id == 16 ? "仅可修改当天发布的内容" : "任务已完成，无法修改", toast());
        }
        // 我的发布详情 refuses post 16 with different wording and starts no screen.
        Activity mine = start(u6211u7684u53d1u5e03u8be6u60c5Activity.class, withBean(u6211u7684u53d1u5e03u8be6u60c5Activity.class, bean(this, 16)));
        mine.findViewById(R.id.top_right).performClick();
        assertEquals("只能修改当天发布的记录", toast());
        assertEquals(null, nextStarted(mine));
    }

    @Test
    public void deletesOwnPostOfTodayOnLongPress() {
        loginAs("1001");
        openAdd();
        // Long-pressing post 16 leaves it in place because it is not from today, while post 12 is
        // deleted.
        rowOf(add, 16).performLongClick();
        rowOf(add, 12).performLongClick();
        waitForToast("删除成功");
        assertTrue(rows("select * from HcbPerson.内部沟通记录 where ID = 12").isEmpty());
        assertEquals(1, rows("select * from HcbPerson.内部沟通记录 where ID = 16").size());
    }

    @Test
    public void setsTheNextStepOfATask() {
        loginAs("1001");
        openAdd();
        // next on task row 2 starts 下一步 for that task; the test then starts that screen from the
        // captured intent.
        rowOf(add, 2).findViewById(R.id.next).performClick();
        Activity next = start(u4e0bu4e00u6b65Activity.class, nextStarted(add));
        waitFor(() -> ((RecyclerView) next.findViewById(R.id.rv_list)).getAdapter() != null);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) ((RecyclerView) next.findViewById(R.id.rv_list)).getAdapter()).getData().size());
        // Tapping the row for step 3 asks for confirmation in an OutPopup; confirming saves 下一步 as
        // 3 and closes the screen.
        rowOf(next, 3).performClick();
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_out_confirm).performClick();
        waitForToast("设置成功");
        assertTrue(next.isFinishing());
        assertEquals("3", post(2).get("下一步"));
    }

    @Test
    public void aTaskWhoseAuthorAndRootHoldAQuoteListsItsStepsAndTakesComments() {
        // The doubled quote in the SQL stores a single apostrophe, so the author's 工号 and the
        // task's 根ID both contain a quote character.
        server.update("update HcbBase.用户 set 工号 = '10''01' where 工号 = '1001'");
        server.update("update HcbPerson.内部沟通记录 set 工号 = '10''01' where ID = 2");
        server.update("update HcbPerson.内部沟通记录 set 根ID = '2''号' where 根ID = '2'");
        // The test logs in as 1002, not as the author of the task.
        loginAs("1002");
        Activity next = start(u4e0bu4e00u6b65Activity.class, withBean(u4e0bu4e00u6b65Activity.class, bean(this, 2)));
        waitFor(() -> ((RecyclerView) next.findViewById(R.id.rv_list)).getAdapter() != null);
        // Both steps are still listed despite the quotes.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) ((RecyclerView) next.findViewById(R.id.rv_list)).getAdapter()).getData().size());

        // type 1 with the bean of post 2 opens the record screen for that task.
        openAdd(withBean(u5185u90e8u6c9fu901au8bb0u5f55Activity.class, bean(this, 2)).putExtra("type", 1));
        waitFor(() -> !((List<?>) field(add, "mList系统信息类别")).isEmpty());   // the kinds load once the author's 权限 is read
        u5185u90e8u6c9fu901au8bb0u5f55Bean comment = (u5185u90e8u6c9fu901au8bb0u5f55Bean) ((BaseQuickAdapter<?, ?>) ((RecyclerView) add.findViewById(R.id.rv_list)).getAdapter()).getData().get(0);
        // 完成价值 on the first row is filled in by a later load, so the test waits for it before
        // checking that it is 3.
        waitFor(() -> comment.get完成价值() != null);
        assertEquals(3f, comment.get完成价值(), 0);
    }

    @Test
    public void reusedRowsKeepTheDraftAndTheirOwnButtons() {
        loginAs("1001");
        openAdd();
        type(R.id.content, "草稿：2号线巡检");
        RecyclerView rv = add.findViewById(R.id.rv_list);
        List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        // scrolling down, up and about binds rows into views that other rows used
        for (int i : new int[]{8, 0, 8, 0, 5, 8, 3, 0}) {
            row(add, i);
            for (int c = 0; c < rv.getChildCount(); c++) {
                View v = rv.getChildAt(c);
                u5185u90e8u6c9fu901au8bb0u5f55Bean b = (u5185u90e8u6c9fu901au8bb0u5f55Bean) data.get(rv.getChildAdapterPosition(v));
                // Only 任务安排 rows may show next, and a recycled view must not keep that button from
                // a task row.
                if (!"任务安排".equals(b.get类别())) assertEquals(View.GONE, v.findViewById(R.id.next).getVisibility());
                // Post 2's row keeps its send button after being rebound.
                if (Integer.valueOf(2).equals(b.getID())) assertEquals(View.VISIBLE, v.findViewById(R.id.send).getVisibility());
            }
        }
        // The draft text survives the scrolling, and the content field stays editable.
        assertEquals("草稿：2号线巡检", text(first(), R.id.content));
        assertTrue(first().findViewById(R.id.content).isFocusable());
        // A fresh screen still shows the draft, so the draft is kept beyond the first screen
        // instance.
        openAdd();
        assertEquals("草稿：2号线巡检", text(first(), R.id.content));
    }

    @Test
    public void aTaskWithoutRootCannotGetANextStep() {
        loginAs("1001");
        // 根ID '0' counts as having no root, so next on task 3 is refused.
        server.update("update HcbPerson.内部沟通记录 set 根ID = '0' where ID = 3");
        openAdd();
        rowOf(add, 3).findViewById(R.id.next).performClick();
        assertEquals("根ID为空，无法修改", toast());
    }
}
