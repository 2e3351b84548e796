/*
 * Raw ArrayAdapter that shows u5de5u827au6807u51c6bean items as four-column rows of 工序, 槽罐ID, 参数
 * and 设定值. It inflates a new row from the given layout on every getView call and does not reuse
 * convertView.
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

import com.brirezo.hcbmobile.Bean.u5de5u827au6807u51c6bean;
import com.brirezo.hcbmobile.R;

import java.util.List;

public class u8fd0u884cu6570u636eu8f93u5165u53c2u6570Adapter extends ArrayAdapter {

    private final int resourceId;

    public u8fd0u884cu6570u636eu8f93u5165u53c2u6570Adapter(Context context, int resource, List<u5de5u827au6807u51c6bean> objects){
        super(context,resource,objects);
        resourceId=resource;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The cast requires the constructor's list to hold only u5de5u827au6807u51c6bean.
        u5de5u827au6807u51c6bean bean= (u5de5u827au6807u51c6bean) getItem(position);
        View view= LayoutInflater.from(getContext()).inflate(resourceId,null);
        TextView tx_one=view.findViewById(R.id.one);
        tx_one.setText(bean.get工序());
        TextView tx_two=view.findViewById(R.id.two);
        tx_two.setText(bean.get槽罐ID());
        TextView tx_three=view.findViewById(R.id.three);
        tx_three.setText(bean.get参数());
        TextView tx_four=view.findViewById(R.id.four);
        // String.valueOf turns 设定值 into text, so a numeric value such as 3.5 shows as "3.5"
        // instead of going to setText(int) as a resource id.
        tx_four.setText(String.valueOf(bean.get设定值()));
        return view;
    }

}
