/*
 * ArrayAdapter over u7528u6237 items that fills each row with 工号 and 姓名 and ticks its checkbox
 * when the user's 姓名 is a key in isChecks. Count, item lookup and binding all read the adapter's
 * own list field, which refresh swaps before redrawing. isChecks starts empty, and getIsChecks
 * returns the live map, so changes made through it appear on the next redraw.
 */
package com.brirezo.hcbmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirezo.hcbmobile.Bean.u7528u6237;
import com.brirezo.hcbmobile.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能说明：用户选择
 */
public class u7528u6237u9009u62e9Adapter extends ArrayAdapter<u7528u6237> {

    /**
     * The list read by getCount, getItem and getView; refresh replaces it.
     */
    private List<u7528u6237> list;
    private int resourceId;
    /**
     * Selections keyed by 姓名, so two users with the same name share one check state.
     */
    private Map<String, u7528u6237> isChecks;


    public u7528u6237u9009u62e9Adapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<u7528u6237> objects) {
        super(context, resource, objects);
        list = objects;
        resourceId = resource;
        isChecks = new HashMap<String, u7528u6237>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Nullable
    @Override
    public u7528u6237 getItem(int position) {
        return list.get(position);
    }

    /**
     * Swaps the list that count, lookup and binding read, then asks the attached view to redraw.
     */
    public void refresh(List<u7528u6237> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view;
        final u7528u6237u9009u62e9Adapter.ViewHolder viewHolder;
        u7528u6237 user = getItem(position);
        // A row is inflated and its three child views are looked up only when no recycled view is
        // offered. The holder is stored in the row's tag, so later binds of a reused row skip
        // findViewById.
        if (convertView == null){
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new u7528u6237u9009u62e9Adapter.ViewHolder();
            viewHolder.code = view.findViewById(R.id.工号);
            viewHolder.name = view.findViewById(R.id.姓名);
            viewHolder.checkBox = view.findViewById(R.id.选择);

            view.setTag(viewHolder);
        }else {
            view = convertView;
            viewHolder = (u7528u6237u9009u62e9Adapter.ViewHolder)view.getTag();
        }
        // The checkbox is set in both branches, so a recycled row never keeps a tick that belonged
        // to another user.
        if (isChecks.containsKey(user.get姓名())){
            viewHolder.checkBox.setChecked(true);
        }else {
            viewHolder.checkBox.setChecked(false);
        }
        viewHolder.code.setText(user.get工号());
        viewHolder.name.setText(user.get姓名());
        return view;
    }

    public Map<String, u7528u6237> getIsChecks(){
        return isChecks;
    }
    /**
     * Child views of one row, cached in that row's tag.
     */
    public class ViewHolder {
        public TextView code;
        public TextView name;
        public CheckBox checkBox;
    }
}
