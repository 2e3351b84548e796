/*
 * Binds each record bean into an item_chat_add form row and decides, per row, whether the user
 * publishes a new entry, modifies a saved one or only views it. A row whose ID is null is a new
 * draft. Its content edits are written back into the bean and cached in shared preferences under
 * "chat_cache". Saved rows become editable only when their name equals the name given to the
 * constructor, with separate rules for "任务安排" rows. Many child views are registered for clicks, so
 * the host screen handles those taps. The yewu field reports its clear action through Close, which
 * forwards to the listener set with setCloseListener.
 */
package com.brirezo.hcbmobile.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.utils.ClearEditTextAdapterListener;
import com.brirezo.hcbmobile.utils.ClearEditTextListener;
import com.brirezo.hcbmobile.utils.MyUtils;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.SharedPreUtil;
import com.brirezo.hcbmobile.wedget.ClearEditText;
import com.brirezo.hcbmobile.wedget.EditTextWithClear;

import java.text.SimpleDateFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class u5185u90e8u6c9fu901au65b0u589eAdapter extends BaseQuickAdapter<u5185u90e8u6c9fu901au8bb0u5f55Bean, BaseViewHolder> implements ClearEditTextListener {

    Context mContext;
    /**
     * Upper bound on content length, in characters. In the draft watcher, pasting text that brings
     * the content to 1005 characters shows a toast and cuts it back to 1000.
     */
    private int contentMax = 1000;
    ClearEditTextAdapterListener mlistener;

    /**
     * Compared with each record's name to decide whether the current user may modify that record.
     */
    private String mName;
    /**
     * A value of 2 or 3 locks the title of a new row: it cannot take focus and its clear icon is
     * removed. Any other value leaves the title editable.
     */
    private int mtype;

    private SharedPreUtil sharedPreUtil;

    /**
     * Every id passed to addChildClickViewIds is routed to the adapter's child click listener
     * instead of the row click, so the hosting screen handles taps on these views.
     */
    public u5185u90e8u6c9fu901au65b0u589eAdapter(Context mContext, List<u5185u90e8u6c9fu901au8bb0u5f55Bean> mList, String name, int type, SharedPreUtil sharedPreUtil) {
        super(R.layout.item_chat_add, mList);
        this.mContext = mContext;
        addChildClickViewIds(R.id.img_per);
        addChildClickViewIds(R.id.type_lin);
        addChildClickViewIds(R.id.fanwei_lin);
        addChildClickViewIds(R.id.data_rel);
        addChildClickViewIds(R.id.receive_rel);
        addChildClickViewIds(R.id.push_rel);
        addChildClickViewIds(R.id.send);
        addChildClickViewIds(R.id.yewu_rel);
        addChildClickViewIds(R.id.title_rel);
        addChildClickViewIds(R.id.next);
        addChildClickViewIds(R.id.start_time_rel);
        addChildClickViewIds(R.id.end_time_rel);
        this.mName = name;
        this.mtype = type;
        this.sharedPreUtil = sharedPreUtil;
    }

    /**
     * Called by the yewu field with the position it was given at bind time. It does nothing until
     * setCloseListener has supplied a listener.
     */
    @Override
    public void Close(int position) {
        if (mlistener != null) {
            mlistener.Close(position);
        }
    }

    public void setCloseListener(ClearEditTextAdapterListener listener) {
        this.mlistener = listener;
    }

    /**
     * Holders are reused across rows, so every visibility, focus and watcher change made by one
     * branch is either set by the other branches or reset before the branching starts.
     */
    protected void convert(@NotNull BaseViewHolder baseViewHolder, final u5185u90e8u6c9fu901au8bb0u5f55Bean item) {

        baseViewHolder.setText(R.id.type,item.get类别());
        RelativeLayout dataRel = baseViewHolder.getView(R.id.data_rel);
        RelativeLayout startTimeRel = baseViewHolder.getView(R.id.start_time_rel);
        RelativeLayout endTimeRel = baseViewHolder.getView(R.id.end_time_rel);
        View line = baseViewHolder.getView(R.id.line);
        View line1 = baseViewHolder.getView(R.id.line1);
        View line2 = baseViewHolder.getView(R.id.line2);
        // A "任务安排" row shows the start and end date rows with their two dividers, and hides the
        // single date row and its divider. Every other category shows the reverse.
        if ("任务安排".equals(item.get类别())) {
            startTimeRel.setVisibility(View.VISIBLE);
            endTimeRel.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
            dataRel.setVisibility(View.GONE);
        }else {
            startTimeRel.setVisibility(View.GONE);
            endTimeRel.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
            dataRel.setVisibility(View.VISIBLE);
        }

        if (item.get价值() != null) {
            // floatValue renders the value as a float, so a value of 12 appears as "12.0".
            baseViewHolder.setText(R.id.price, ""+item.get价值().floatValue());
        }

        baseViewHolder.setText(R.id.title, ""+item.get标题());

        TextView next = baseViewHolder.getView(R.id.next);
        // A new row hides next. A saved row shows next only when its category is "任务安排", and
        // equals is called on that category directly, so saved rows need a non-null category.
        if (item.getID() == null) {
            next.setVisibility(View.GONE);
            final ClearEditText title = baseViewHolder.getView(R.id.title);
            // Each edit sets the title color to color_title before the change and to color_divide
            // after it, so once an edit finishes the title ends up in color_divide.
            title.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    int color = ContextCompat.getColor(mContext, R.color.color_title);
                    title.setTextColor(color);
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    int color = ContextCompat.getColor(mContext, R.color.color_divide);
                    title.setTextColor(color);
                }
            });

        }else {
            next.setVisibility(item.get类别().equals("任务安排") ? View.VISIBLE : View.GONE);
            ClearEditText title = baseViewHolder.getView(R.id.title);
            title.setTextColor(ContextCompat.getColor(mContext, R.color.color_divide));
        }

        //复用的视图先去掉它作为新增项时加的草稿监听，免得下面的setText把别条的内容存成草稿
        EditText reusedContent = baseViewHolder.getView(R.id.content);
        reusedContent.removeTextChangedListener((TextWatcher) reusedContent.getTag(R.id.content));
        baseViewHolder.setText(R.id.content,""+item.get内容());
        baseViewHolder.setText(R.id.fanwei,""+item.get发布范围());
        // When the expiry date is null the text is cleared rather than left alone, so a reused
        // view does not keep another row's date.
        if (item.get有效期() != null) {
            baseViewHolder.setText(R.id.time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.get有效期()));
        }else {
            baseViewHolder.setText(R.id.time, "");
        }

        if (item.get开工日期() != null) {
            // The start and end dates are shown to the day, unlike the expiry date, which keeps
            // hours and minutes.
            baseViewHolder.setText(R.id.start_time, new SimpleDateFormat("yyyy-MM-dd").format(item.get开工日期()));
        }
        if (item.get完工日期() != null) {
            baseViewHolder.setText(R.id.end_time, new SimpleDateFormat("yyyy-MM-dd").format(item.get完工日期()));
        }

        if (item.get接收人() != null) {
            baseViewHolder.setText(R.id.receive, ""+item.get接收人());
        }

        baseViewHolder.setText(R.id.push, ""+item.get推送());

        if (item.get业务ID() != null) {
            baseViewHolder.setText(R.id.yewu, ""+item.get业务ID());
        }else {
            baseViewHolder.setText(R.id.yewu, "");
        }

        ImageView imgPer = baseViewHolder.getView(R.id.img_per);
        if (item.get附件() == null) {
            imgPer.setVisibility(View.GONE);
        } else {
            imgPer.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(RxHttp.getInstance().getImgUrl() + item.get附件()).into(imgPer);
        }

        TextView send = baseViewHolder.getView(R.id.send);
        EditTextWithClear edit_content = baseViewHolder.getView(R.id.content);
        ClearEditText edit_title = baseViewHolder.getView(R.id.title);
        EditText price = baseViewHolder.getView(R.id.price);
        ClearEditText yewu = baseViewHolder.getView(R.id.yewu);
        // Requesting disallow-intercept on down and on move keeps the scrolling parent from taking
        // the gesture, so the content field can scroll its own text. Up releases the request.
        // Returning false lets the EditText still handle the touch for focus and the cursor.
        edit_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // 按下的时候，禁止父视图拦截事件。
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        // 松开的时候，恢复父视图拦截事件的行为。
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                return false;
            }
        });
        // The layout position captured here is what the field later hands back to Close.
        yewu.setListener(this,baseViewHolder.getLayoutPosition());

        //复用的视图可能被最后一个只读分支隐藏了按钮、禁止了输入，先恢复
        send.setVisibility(View.VISIBLE);
        edit_content.setFocusableInTouchMode(true);
        edit_title.setFocusableInTouchMode(true);
        price.setFocusableInTouchMode(true);
        // Four modes are checked in order: a new row gets "发    布"; a same-day, own, non-task
        // record gets "修    改" with the price locked; an own, unfinished task gets "修    改" with
        // the price editable; anything else is read only with send hidden.
        if (item.getID() == null) {
            // Only the title is locked here. The content and price keep the touch focus restored
            // above.
            if (mtype == 2 || mtype == 3) {
                edit_title.setFocusable(false);
                edit_title.setFocusableInTouchMode(false);
                edit_title.RemoveIconClear();
            }
            // Stored on the view by tag so that the next bind of this holder can remove it, as
            // done before the content text is set.
            TextWatcher draftWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Deleting inside afterTextChanged re-enters this method. With 1001
                    // characters, the delete leaves exactly contentMax characters, so the
                    // re-entered call takes the else branch and saves the trimmed text.
                    if (s.length() > contentMax) {
                        PubConst.showToast(mContext,"已超过"+contentMax+"字");
                        s.delete(contentMax, s.length());
                    }else {
                        // The bean receives the raw text, while the preference cache receives the
                        // trimmed text read back from the view.
                        item.set内容(s.toString());
                        sharedPreUtil.setParam("chat_cache",edit_content.getText().toString().trim());
                    }
                }
            };
            edit_content.addTextChangedListener(draftWatcher);
            edit_content.setTag(R.id.content, draftWatcher);
            send.setVisibility(View.VISIBLE);
            send.setText("发    布");
        }else if (MyUtils.isToday(item.get发布日期()) && item.get姓名() != null
                && item.get姓名().equals(mName) && !item.get类别().equals("任务安排")) {
            // Applies only to the signed-in name's own record that was published today and is not
            // a task. The price cannot take focus in this mode.
            send.setVisibility(View.VISIBLE);
            price.setFocusable(false);
            price.setFocusableInTouchMode(false);
            send.setText("修    改");
        } else if (item.get姓名() != null && item.get姓名().equals(mName) && item.get类别().equals("任务安排") &&
                (item.get进度() == null || (!item.get进度().equals("1") && !item.get进度().equals("1.00")))) {
            // Progress null, or anything other than "1" or "1.00", counts as unfinished. For
            // example, "0.50" stays editable and "1.00" falls through to read only. Send stays
            // visible from the reset above.
            send.setText("修    改");
            price.setFocusable(true);
            price.setFocusableInTouchMode(true);
        }else {
            // The read-only mode hides send and stops both content and title from taking focus.
            send.setVisibility(View.GONE);
            edit_content.clearImg();
            edit_content.setFocusable(false);
            edit_content.setFocusableInTouchMode(false);
            edit_title.setFocusable(false);
            edit_title.setFocusableInTouchMode(false);
        }

    }

}
