/*
 * Lists u5de5u827au6807u51c6bean items, the same bean that ProcessAdapter binds, as three-column
 * rows. get工序(), get槽罐ID() and get参数() go into views one, two and three.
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

public class ProcessNoticeParamAdapter extends ArrayAdapter {
    /**
     * Needed by getView to inflate rows, since ArrayAdapter does not expose the layout it was
     * given.
     */
    private final int resourceId;

    public ProcessNoticeParamAdapter(Context context, int resource, List<u5de5u827au6807u51c6bean> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        u5de5u827au6807u51c6bean bean = (u5de5u827au6807u51c6bean) getItem(position);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(resourceId, null);
        TextView tx_one = view.findViewById(R.id.one);
        TextView tx_two = view.findViewById(R.id.two);
        TextView tx_three = view.findViewById(R.id.three);

        // Here get槽罐ID() is the second column and get参数() the third, the reverse of
        // ProcessAdapter, which shows get参数() before get槽罐ID().
        tx_one.setText(bean.get工序());
        tx_two.setText(bean.get槽罐ID());
        tx_three.setText(bean.get参数());

        return view;
    }

}
