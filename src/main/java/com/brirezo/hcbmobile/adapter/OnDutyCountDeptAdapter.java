/*
 * Lists departments with a count for each, from u90e8u95e8u5f53u73edu4ebau6570Bean items. Each
 * item gets one inflated row, and the 部门 and 上班人数 views are filled.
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

import com.brirezo.hcbmobile.Bean.u90e8u95e8u5f53u73edu4ebau6570Bean;
import com.brirezo.hcbmobile.R;

import java.util.List;

public class OnDutyCountDeptAdapter extends ArrayAdapter {
    private final int resourceId;

    public OnDutyCountDeptAdapter(Context context, int resource, List<u90e8u95e8u5f53u73edu4ebau6570Bean> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // The cast is needed because the raw ArrayAdapter returns Object from getItem.
        u90e8u95e8u5f53u73edu4ebau6570Bean bean = (u90e8u95e8u5f53u73edu4ebau6570Bean) getItem(position);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(resourceId, null);
        TextView t_dept = view.findViewById(R.id.部门);
        TextView t_num = view.findViewById(R.id.上班人数);

        t_dept.setText(bean.get部门());
        // Appending "" turns the count into text. Passed as an int, setText would treat it as a
        // string resource ID and fail or show the wrong text, whereas a count of 5 must show "5".
        t_num.setText(bean.get人数()+"");

        return view;
    }
}
