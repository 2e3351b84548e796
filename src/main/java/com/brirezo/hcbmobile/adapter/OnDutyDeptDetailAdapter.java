/*
 * Lists 部门当班人数详情Bean entries as rows, putting each get姓名() and get日期() into the 姓名 and 上班时间 views
 * of a newly inflated row.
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

import com.brirezo.hcbmobile.Bean.部门当班人数详情Bean;
import com.brirezo.hcbmobile.R;

import java.util.List;

public class OnDutyDeptDetailAdapter extends ArrayAdapter {

    /**
     * The layout id handed to super, kept because getView inflates it and ArrayAdapter has no
     * getter for it.
     */
    private final int resourceId;

    public OnDutyDeptDetailAdapter(Context context, int resource, List<部门当班人数详情Bean> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        部门当班人数详情Bean bean = (部门当班人数详情Bean) getItem(position);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(resourceId, null);
        TextView t_name = view.findViewById(R.id.姓名);
        TextView t_time = view.findViewById(R.id.上班时间);

        t_name.setText(bean.get姓名());
        // The get日期() value is shown as given, with no date formatting done here, in the view
        // named 上班时间.
        t_time.setText(bean.get日期());

        return view;
    }
}
