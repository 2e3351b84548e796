/*
 * Lists beans in item_cck_hgpcrjl rows with three columns: the get接收时间 date as yyyy-MM-dd, get仓库,
 * and get数量 as text. Each holder installs its click listener once, when it is created. On a click
 * it looks up the bean at the holder's current layout position and passes it to the listener set
 * with setOnItemClickListener. With no listener set, clicks are ignored. The list is kept by
 * reference, so callers change it and then notify the adapter.
 */
package com.brirezo.hcbmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirezo.hcbmobile.Bean.u5316u5de5u54c1u5165u5e93u8bb0u5f55Bean;
import com.brirezo.hcbmobile.R;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 化工品出入库记录
 */
public class u5316u5de5u54c1u5165u5e93u8bb0u5f55Adapter extends RecyclerView.Adapter<u5316u5de5u54c1u5165u5e93u8bb0u5f55Adapter.myViewHodler> {

    private Context context;
    /**
     * May be null, in which case getItemCount returns 0 and nothing is bound.
     */
    private List<u5316u5de5u54c1u5165u5e93u8bb0u5f55Bean> 入库记录List;
    private u5316u5de5u54c1u5165u5e93u8bb0u5f55Adapter.OnItemClickListener onItemClickListener;

    public u5316u5de5u54c1u5165u5e93u8bb0u5f55Adapter(Context context, List<u5316u5de5u54c1u5165u5e93u8bb0u5f55Bean> 入库记录List) {
        this.context = context;
        this.入库记录List = 入库记录List;
    }

    @Override
    public myViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cck_hgpcrjl, parent, false);
        return new myViewHodler(view);
    }

    @Override
    public void onBindViewHolder(myViewHodler holder, int position) {
        u5316u5de5u54c1u5165u5e93u8bb0u5f55Bean u5316u5de5u54c1u5165u5e93u8bb0u5f55Bean = 入库记录List.get(position);
        holder.one.setText(new SimpleDateFormat("yyyy-MM-dd").format(u5316u5de5u54c1u5165u5e93u8bb0u5f55Bean.get接收时间()));
        holder.two.setText(u5316u5de5u54c1u5165u5e93u8bb0u5f55Bean.get仓库());
        // String.valueOf turns the quantity into text. An int passed straight to setText would be
        // read as a string resource id.
        holder.three.setText(String.valueOf(u5316u5de5u54c1u5165u5e93u8bb0u5f55Bean.get数量()));
    }

    @Override
    public int getItemCount() {
        return 入库记录List == null ? 0 : 入库记录List.size();
    }

    class myViewHodler extends RecyclerView.ViewHolder {

        private TextView one, two, three;

        public myViewHodler(View itemView) {
            super(itemView);
            one = itemView.findViewById(R.id.one);
            two = itemView.findViewById(R.id.two);
            three = itemView.findViewById(R.id.three);
            // The position is read at click time, not bind time, so the click follows the row even
            // if it has moved since it was bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.OnItemClick(v, 入库记录List.get(getLayoutPosition()));
                }
            });
        }
    }

    public void setOnItemClickListener(u5316u5de5u54c1u5165u5e93u8bb0u5f55Adapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the clicked row view together with the bean shown in it.
     */
    public interface OnItemClickListener {
        public void OnItemClick(View v, u5316u5de5u54c1u5165u5e93u8bb0u5f55Bean u5316u5de5u54c1u5165u5e93u8bb0u5f55Bean);
    }

}
