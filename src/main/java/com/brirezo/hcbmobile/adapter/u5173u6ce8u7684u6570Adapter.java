/*
 * ArrayAdapter whose rows come from maps keyed by Chinese field names, each row inflated fresh
 * from the constructor's layout. It shows 名称, a ten-character 日期, 结果 and a tag whose text is 标签名称
 * and whose background colour is 标签颜色.
 */
package com.brirezo.hcbmobile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirezo.hcbmobile.R;

import java.util.List;
import java.util.Map;

public class u5173u6ce8u7684u6570Adapter extends ArrayAdapter {
    private final int resourceId;
    private Context context;
    public u5173u6ce8u7684u6570Adapter(Context context, int resource, List<Map<String, Object>> objects){
        super(context,resource,objects);
        resourceId=resource;
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        //获取当前项的实例
        Map<String, Object> item =(Map<String, Object>) getItem(position);

        View view= LayoutInflater.from(getContext()).inflate(resourceId,null);

        TextView sname=view.findViewById(R.id.名称);
        sname.setText(item.get("名称").toString());

        TextView 日期=view.findViewById(R.id.日期);
        // Shows the first ten characters of 日期, or "暂无" when the key is null. The value must be at
        // least ten characters long, or substring throws.
        日期.setText(item.get("日期")==null?"暂无":item.get("日期").toString().substring(0,10));

        TextView 结果=view.findViewById(R.id.结果);
        结果.setText(item.get("结果")==null?"暂无":item.get("结果").toString());

        TextView type = view.findViewById(R.id.type);
        type.setText(item.get("标签名称").toString());
        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" strings or a known colour name. Any
        // other value throws IllegalArgumentException.
        type.setBackgroundColor(Color.parseColor(item.get("标签颜色").toString()));
        return view;
    }
}
