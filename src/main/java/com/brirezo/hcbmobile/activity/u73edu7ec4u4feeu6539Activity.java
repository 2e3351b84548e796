/*
 * Edits the title, content and recipients of the 班组 record passed in as bean. onCreate fills the
 * form and rebuilds selectedUser from the record's comma-separated recipient names and IDs.
 * Tapping the recipient field opens u7528u6237u9009u62e9Activity with that list, and a confirmed
 * result replaces the selection. Saving validates the form, sends updateCommurecord a fresh bean
 * that holds only the ID and the edited fields, and closes the screen on success.
 */
package com.brirezo.hcbmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u7528u6237;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 班组修改：班组的创建人修改班组（内部沟通记录的根记录）的 标题、内容、接收人（成员）。
 * extra：bean（内部沟通记录Bean，来自班组详情）。
 * 只把 ID 和改动的字段发给 updateCommurecord：服务端按非空字段更新，而班组列表里的 bean
 * 混有最新回复的 姓名/发布日期，整条回传会把它们写进班组记录。
 */
public class u73edu7ec4u4feeu6539Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code that onActivityResult matches to recognise the recipient picker's reply.
     */
    private static final int REQUEST_USER = 40;

    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;

    private EditText 标题, 内容;
    private TextView 接收人, 保存;

    private u5185u90e8u6c9fu901au8bb0u5f55Bean bean;
    private u7528u6237Bean user;
    /**
     * Current recipients, kept in order. The list is seeded from the record in setData, replaced
     * wholesale by the picker result, and is the source of both recipient strings sent on save.
     */
    private List<u7528u6237> selectedUser = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_banzu_xiugai);
        user = PubConst.getUser(this);
        // The caller must pass a Bundle holding the record under the key bean. setData reads all
        // of its shown fields, while commit uses only its ID.
        bean = (u5185u90e8u6c9fu901au8bb0u5f55Bean) getIntent().getExtras().getSerializable("bean");
        initView();
        setData();
    }

    private void initView() {
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        top_center = findViewById(R.id.top_center);
        top_center.setText("班组修改");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

        标题 = findViewById(R.id.bzxg_title);
        内容 = findViewById(R.id.bzxg_content);
        接收人 = findViewById(R.id.bzxg_receive);
        接收人.setOnClickListener(this);
        保存 = findViewById(R.id.bzxg_commit);
        保存.setOnClickListener(this);
    }

    private void setData() {
        标题.setText(bean.get标题());
        内容.setText(bean.get内容());
        接收人.setText(bean.get接收人());
        //接收人 / 接收人工号 是逗号分隔、一一对应的
        selectedUser.clear();
        // Without IDs no user is built, even when names exist, so in that case the picker starts
        // with nothing selected.
        if (!TextUtils.isEmpty(bean.get接收人工号())) {
            String[] 工号 = bean.get接收人工号().split(",");
            String[] 姓名 = bean.get接收人() == null ? new String[0] : bean.get接收人().split(",");
            // Names are matched to IDs by position and trimmed. A blank ID is skipped but still
            // uses up its index, and a missing name becomes empty. Example: IDs 'A1, ,B2' with
            // names 'Li,Wang' give (A1, Li) and (B2, ''), because B2 sits at index 2 and there are
            // only two names.
            for (int i = 0; i < 工号.length; i++) {
                if (!TextUtils.isEmpty(工号[i].trim())) {
                    selectedUser.add(new u7528u6237(工号[i].trim(), i < 姓名.length ? 姓名[i].trim() : ""));
                }
            }
        }
    }

    private void 选择接收人() {
        Intent intent = new Intent(this, u7528u6237u9009u62e9Activity.class);
        // Hands over the current selection, which the picker reads to pre-tick these people.
        intent.putExtra("selectedUser", (Serializable) selectedUser);
        intent.putExtra("from", 1);
        startActivityForResult(intent, REQUEST_USER);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed reply for REQUEST_USER is used; backing out of the picker keeps the
        // previous selection.
        if (requestCode == REQUEST_USER && resultCode == RESULT_OK && data != null) {
            List<u7528u6237> list = (ArrayList<u7528u6237>) data.getSerializableExtra("selectedUser");
            // A null or empty list is ignored, so the recipients cannot be cleared through the
            // picker.
            if (list != null && !list.isEmpty()) {
                selectedUser = list;
                接收人.setText(join(selectedUser, false));
            }
        }
    }

    /**
     * Joins either the IDs (when 工号 is true) or the names, using commas with no spaces. For
     * example, users (A1, Li) and (B2, Wang) give 'A1,B2' or 'Li,Wang'. Both strings come from the
     * same list, so they stay aligned by position the way setData expects when reading them back.
     */
    private static String join(List<u7528u6237> list, boolean 工号) {
        StringBuilder sb = new StringBuilder();
        for (u7528u6237 yh : list) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(工号 ? yh.get工号() : yh.get姓名());
        }
        return sb.toString();
    }

    /**
     * Checks title, content, content length and recipients in that order, stopping at the first
     * failure with a toast. The text is trimmed first, so input made only of whitespace counts as
     * empty.
     */
    private void commit() {
        String title = 标题.getText().toString().trim();
        String content = 内容.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            PubConst.showToast(this, "请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            PubConst.showToast(this, "请输入内容");
            return;
        }
        // The limit applies to the trimmed text's char count: 1000 chars are accepted and 1001 are
        // rejected.
        if (content.length() > 1000) {
            PubConst.showToast(this, "内容不能超过1000字");
            return;
        }
        if (selectedUser.isEmpty()) {
            PubConst.showToast(this, "接收人不能为空");
            return;
        }
        // A new bean is built instead of modifying bean, so any field this screen does not edit
        // stays unset and is not sent.
        final u5185u90e8u6c9fu901au8bb0u5f55Bean changes = new u5185u90e8u6c9fu901au8bb0u5f55Bean();
        changes.setID(bean.getID());
        changes.set标题(title);
        changes.set内容(content);
        changes.set接收人(join(selectedUser, false));
        changes.set接收人工号(join(selectedUser, true));
        RxHttp.getInstance().getApi().updateCommurecord(changes)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<Integer>(this) {
                    @Override
                    public void onSuccess(Integer result) {
                        PubConst.showToast(u73edu7ec4u4feeu6539Activity.this, "修改成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u73edu7ec4u4feeu6539Activity.this, errorMsg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.bzxg_receive:
                选择接收人();
                break;
            case R.id.bzxg_commit:
                PubConst.hideKeyboard(this, v);
                commit();
                break;
        }
    }
}
