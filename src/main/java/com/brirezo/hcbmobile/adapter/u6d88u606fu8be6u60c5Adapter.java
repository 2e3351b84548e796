/*
 * Binds u5185u90e8u6c9fu901au8bb0u5f55Bean records into item_chat_detail rows for a
 * BaseQuickAdapter list. Each row shows name, value, title and content text, plus an optional
 * remark, praise and read lists drawn by PraiseListView, a formatted publish time and an optional
 * attachment image loaded with Glide. Taps on img_per and three action views are registered as
 * child clicks, so the host's item-child-click listener receives them together with the row
 * position.
 */
package com.brirezo.hcbmobile.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.wedget.PraiseListView;

import java.text.SimpleDateFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class u6d88u606fu8be6u60c5Adapter extends BaseQuickAdapter<u5185u90e8u6c9fu901au8bb0u5f55Bean, BaseViewHolder> {

    /**
     * Context given by the caller; in this class it is used only as the scope for Glide image
     * loads.
     */
    Context mContext;
    public u6d88u606fu8be6u60c5Adapter(Context context, List<u5185u90e8u6c9fu901au8bb0u5f55Bean> list) {
        super(R.layout.item_chat_detail, list);
        mContext = context;
        // Registering these ids makes BaseQuickAdapter route taps on them to the item-child-click
        // listener; the handling lives with whoever sets that listener.
        addChildClickViewIds(R.id.img_per);
        addChildClickViewIds(R.id.notgood);
        addChildClickViewIds(R.id.pinglun);
        addChildClickViewIds(R.id.dianzan);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, u5185u90e8u6c9fu901au8bb0u5f55Bean item) {
        holder.setText(R.id.name, item.get姓名());
        // The prefix is concatenated with the value, so a null value shows as the text "null"
        // instead of throwing.
        holder.setText(R.id.price,"价值：" + item.get价值());
        // Concatenating with "" turns a null title or content into the literal "null" before it
        // reaches setText.
        holder.setText(R.id.title, "" +item.get标题());
        holder.setText(R.id.content, "" +item.get内容());
        EditText editText = holder.getView(R.id.content);
        // On down and move, the EditText asks its parent not to intercept, so the enclosing list
        // does not take over drags inside the content field. On up, interception is allowed again.
        // Returning false leaves the event to the EditText's own handling.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Masking with ACTION_MASK drops the pointer-index bits, so only the action code
                // is compared.
                switch (event.getAction()&MotionEvent.ACTION_MASK){
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                return false;
            }
        });
        // A null remark and an empty remark both hide the view; GONE also removes its space from
        // the layout.
        if (item.get备注() == null || item.get备注().equals("")){
            holder.getView(R.id.beizhu).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.beizhu).setVisibility(View.VISIBLE);
            holder.setText(R.id.beizhu, "" + item.get备注());
        }
        PraiseListView read = holder.getView(R.id.praise_read);
        PraiseListView like = holder.getView(R.id.praise_like);
        // A null or empty praise list hides the list and both lin_dig views. The other branch
        // makes only lin_dig1 visible.
        if (item.get点赞列表() == null || item.get点赞列表().equals("")){
            like.setVisibility(View.GONE);
            holder.getView(R.id.lin_dig1).setVisibility(View.GONE);
            holder.getView(R.id.lin_dig2).setVisibility(View.GONE);
        }else {
            like.setVisibility(View.VISIBLE);
            // setDatas receives the item's praise data and the drawable shown with it; the read
            // list below uses the read drawable the same way.
            like.setDatas(item.get点赞列表(), R.drawable.icon_praise);
            holder.getView(R.id.lin_dig1).setVisibility(View.VISIBLE);
        }
        if (item.get阅读列表() == null || item.get阅读列表().equals("")){
            read.setVisibility(View.GONE);
        }else {
            read.setVisibility(View.VISIBLE);
            read.setDatas(item.get阅读列表(), R.drawable.read);
        }
        // The yyyy-MM-dd HH:mm pattern gives a 24-hour stamp to the minute. A null date clears the
        // text so a recycled row does not keep an older time.
        if (item.get发布日期() != null){
            holder.setText(R.id.time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.get发布日期()));
        }else {
            holder.setText(R.id.time, "");
        }
        ImageView image = holder.getView(R.id.img_per);
        // The image URL is RxHttp's image base URL with the attachment value appended; only a null
        // attachment hides the view.
        if(item.get附件() == null){
            image.setVisibility(View.GONE);
        }else {
            image.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(RxHttp.getInstance().getImgUrl() + item.get附件()).into(image);
        }


    }
}
