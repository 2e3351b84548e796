/*
 * Shows u5185u90e8u6c9fu901au8bb0u5f55Bean posts as rows with send time, name, content and type.
 * It inflates the constructor's layout for each position.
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

public class MyPostAdapter extends ArrayAdapter {
    /**
     * Kept for getView, since ArrayAdapter does not expose the layout that was passed to super.
     */
    private final int resourceId;

    public MyPostAdapter(Context context, int resource, List<u5185u90e8u6c9fu901au8bb0u5f55Bean> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        u5185u90e8u6c9fu901au8bb0u5f55Bean bean = (u5185u90e8u6c9fu901au8bb0u5f55Bean) getItem(position);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(resourceId, null);
        TextView t_send_time =  view.findViewById(R.id.发出时间);
        TextView t_name = view.findViewById(R.id.姓名);
        TextView t_content = view.findViewById(R.id.内容);
        TextView tx_type = view.findViewById(R.id.type);

        // If get发布日期() is null, the time view keeps whatever text the inflated layout defines.
        if (bean.get发布日期() != null) {
            t_send_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(bean.get发布日期()));
        }
        t_name.setText(bean.get姓名());
        // Content and type show as empty text when null and are trimmed otherwise, so " abc "
        // becomes "abc". The name is passed through unchanged.
        t_content.setText(bean.get内容()==null?"":bean.get内容().trim());
        tx_type.setText(bean.get类别()==null?"":bean.get类别().trim());
        return view;
    }
}
