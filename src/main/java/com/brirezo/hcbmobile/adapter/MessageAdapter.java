package com.brirezo.hcbmobile.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.R;

import java.text.SimpleDateFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Chat list rows built from item_chat. munRead, when set, decides which rows get the qv badge.
 * mName is looked up in each item's read lists to decide whether the red dot shows.
 */
public class MessageAdapter extends BaseQuickAdapter<u5185u90e8u6c9fu901au8bb0u5f55Bean, BaseViewHolder> {
    Context mContext;
    private String mName;
    List<u5185u90e8u6c9fu901au8bb0u5f55Bean> munRead;

    public MessageAdapter(Context context,List<u5185u90e8u6c9fu901au8bb0u5f55Bean > data,String name,List<u5185u90e8u6c9fu901au8bb0u5f55Bean> unReadData) {
        super(R.layout.item_chat,data);
        this.mContext = context;
        this.mName = name;
        this.munRead = unReadData;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, u5185u90e8u6c9fu901au8bb0u5f55Bean item) {
        // 班组沟通 and 异常分析 entries show their 标题 instead of a person. get类别() must not be null here.
        if (item.get类别().equals("班组沟通")||item.get类别().equals("异常分析")){
            helper.setText(R.id.name,item.get标题());
        }else{
            // 姓名 wins; 原姓名 is used only when 姓名 is null.
            if (item.get姓名()!=null){
                helper.setText(R.id.name, item.get姓名());
            }else{
                helper.setText(R.id.name, item.get原姓名());
            }
        }


        helper.setText(R.id.content, item.get内容());
        helper.setText(R.id.type, item.get类别());
        // The time falls back from 发布日期 to 原日期. It is set to empty when both are null, so a reused
        // row never keeps an older time.
        if (item.get发布日期()!=null){
            helper.setText(R.id.time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.get发布日期()));
        }else if (item.get原日期()!=null){
            helper.setText(R.id.time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.get原日期()));
        }else{
            helper.setText(R.id.time, "");
        }

        TextView tx_qv = helper.getView(R.id.qv);
        //需要判断是否已读
        if (munRead !=null){
            // contains() relies on the bean's equals. Items in the unread list show qv and never
            // the red dot.
            if (munRead.contains(item)){
                tx_qv.setVisibility(View.VISIBLE);
                helper.getView(R.id.red).setVisibility(View.GONE);
            }else{
                tx_qv.setVisibility(View.GONE);
                //未读列表里没有这条，已读则隐藏红点
               if (item.get阅读列表()!=null&&item.get阅读列表().contains(mName)){
                   helper.getView(R.id.red).setVisibility(View.GONE);
               }else if (item.get原阅读列表()!=null&& item.get原阅读列表().contains(mName)){
                   helper.getView(R.id.red).setVisibility(View.GONE);
               } else {
                    helper.getView(R.id.red).setVisibility(View.VISIBLE);
                }
            }
        }else{
            if (item.get阅读列表()!=null&&item.get阅读列表().contains(mName)){
                helper.getView(R.id.red).setVisibility(View.GONE);
            }
            else if (item.get原阅读列表()!=null&& item.get原阅读列表().contains(mName)){
                helper.getView(R.id.red).setVisibility(View.GONE);
            } else{
                helper.getView(R.id.red).setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Replaces the unread list and redraws every row. A null list leaves only the read-list check.
     */
    public void setunRead(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> unRead){
        munRead = unRead;
        notifyDataSetChanged();
    }
}
