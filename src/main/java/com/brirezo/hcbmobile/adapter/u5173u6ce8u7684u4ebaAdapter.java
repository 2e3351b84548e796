/*
 * ArrayAdapter that shows one internal communication record per row in the layout given to the
 * constructor. Each getView call inflates a new row and fills it with the publish time, the name,
 * the read and like counts, the comment count and the trimmed content. Comments default to "0" and
 * content to "" when those fields are null.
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

public class u5173u6ce8u7684u4ebaAdapter extends ArrayAdapter {
    /**
     * The layout id from the constructor, used again for every row that getView inflates.
     */
    private final int resourceId;

    public u5173u6ce8u7684u4ebaAdapter(Context context, int resource, List<u5185u90e8u6c9fu901au8bb0u5f55Bean> objects){
        super(context,resource,objects);
        resourceId=resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        //获取当前项的实例
        u5185u90e8u6c9fu901au8bb0u5f55Bean item =(u5185u90e8u6c9fu901au8bb0u5f55Bean)getItem(position);

        // Inflates a fresh view with no parent for every position. The recycled convertView is
        // never reused.
        View view= LayoutInflater.from(getContext()).inflate(resourceId,null);
        TextView t_send_time=view.findViewById(R.id.发出时间);
        t_send_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.get发布日期()));

        TextView name=view.findViewById(R.id.姓名);
        name.setText(item.get姓名());

        TextView 阅读=view.findViewById(R.id.阅读);
        // 阅读 and 点赞 are shown with toString and no null default, unlike 评论 and 内容 below.
        阅读.setText(item.get阅读().toString());

        TextView like_num=view.findViewById(R.id.like_num);
        like_num.setText(item.get点赞().toString());

        TextView 评论=view.findViewById(R.id.comment_num);
        // A record with no 评论 value shows a count of "0".
        评论.setText(item.get评论()==null?"0":item.get评论().toString());

        TextView 内容=view.findViewById(R.id.内容);
        内容.setText(item.get内容()==null?"":item.get内容().trim());
        return view;
    }
}
