/*
 * Turns each u5185u90e8u6c9fu901au8bb0u5f55Bean in the list into a row view: getView inflates the
 * row layout and fills four TextViews from get发出时间(), get姓名(), get类别() and get内容().
 */
package com.brirezo.hcbmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class u901au77e5u6d88u606fAdapter extends ArrayAdapter {
    /**
     * Layout id given at construction; getView inflates it again for every row it is asked for.
     */
    private final int resourceId;

    public u901au77e5u6d88u606fAdapter(Context context,int resource, List<u5185u90e8u6c9fu901au8bb0u5f55Bean> list) {
        super(context, resource,list);
        resourceId= resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        u5185u90e8u6c9fu901au8bb0u5f55Bean 通知消息bean=(u5185u90e8u6c9fu901au8bb0u5f55Bean) getItem(position);
        // convertView is ignored, so each call builds a new view rather than reusing a
        // scrolled-off one.
        View view= LayoutInflater.from(getContext()).inflate(resourceId,null);
        TextView 发布时间=view.findViewById(R.id.发出时间);
        // The pattern stops at minutes, so seconds in the time are not shown.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        发布时间.setText(simpleDateFormat.format(通知消息bean.get发出时间()));
        TextView 姓名=view.findViewById(R.id.姓名);
        姓名.setText(通知消息bean.get姓名());
        TextView 类别=view.findViewById(R.id.类别);
        类别.setText(通知消息bean.get类别());
        TextView 内容=view.findViewById(R.id.内容);
        // trim also drops leading and trailing whitespace, so "  abc\n" shows as "abc".
        内容.setText(通知消息bean.get内容()==null?"":通知消息bean.get内容().trim());//如果内容为空，则显示空字符串
        return view;
    }
}
