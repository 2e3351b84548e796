/*
 * Lists u8bbeu5907u6863u6848Bean records as three-column rows, filling views one, two and three
 * with get位置(), get名称() and get当前状态() in that order. Each call inflates the constructor's layout
 * again.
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

import com.brirezo.hcbmobile.Bean.u8bbeu5907u6863u6848Bean;
import com.brirezo.hcbmobile.R;

import java.util.List;

public class ProcessNoticeEquipmentAdapter extends ArrayAdapter {
    /**
     * Saved from the constructor because ArrayAdapter keeps its own copy private and getView needs
     * it.
     */
    private final int resourceId;

    public ProcessNoticeEquipmentAdapter(Context context, int resource, List<u8bbeu5907u6863u6848Bean> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The raw ArrayAdapter returns Object from getItem, so this cast depends on the list
        // holding only this bean type.
        u8bbeu5907u6863u6848Bean bean = (u8bbeu5907u6863u6848Bean) getItem(position);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(resourceId, null);
        TextView tx_one = view.findViewById(R.id.one);
        TextView tx_two = view.findViewById(R.id.two);
        TextView tx_three = view.findViewById(R.id.three);

        tx_one.setText(bean.get位置());
        tx_two.setText(bean.get名称());
        tx_three.setText(bean.get当前状态());

        return view;
    }

}
