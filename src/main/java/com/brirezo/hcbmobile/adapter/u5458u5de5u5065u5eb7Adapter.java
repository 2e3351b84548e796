/*
 * Shows daily result beans in item_personhealth rows, with each row's get日 and get结果 values in two
 * text views. Each holder attaches its click listener once. On a click it passes the bean at the
 * holder's current layout position to the listener set with setOnItemClickListener, and ignores
 * the click when no listener is set. The list is kept by reference, and a null list counts as
 * empty.
 */
package com.brirezo.hcbmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirezo.hcbmobile.Bean.DailyResultBean;
import com.brirezo.hcbmobile.R;

import java.util.List;

/**
 * 员工健康
 */
public class u5458u5de5u5065u5eb7Adapter extends RecyclerView.Adapter<u5458u5de5u5065u5eb7Adapter.myViewHodler>{

    private Context context;
    /**
     * A null list makes getItemCount return 0.
     */
    private List<DailyResultBean> dailyResultList;
    private u5458u5de5u5065u5eb7Adapter.OnItemClickListener onItemClickListener;

    public u5458u5de5u5065u5eb7Adapter(Context context, List<DailyResultBean> dailyResultList) {
        this.context = context;
        this.dailyResultList = dailyResultList;
    }

    @Override
    public u5458u5de5u5065u5eb7Adapter.myViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_personhealth, parent, false);
        return new myViewHodler(view);
    }

    @Override
    public void onBindViewHolder(u5458u5de5u5065u5eb7Adapter.myViewHodler holder, int position) {
        DailyResultBean bean =  dailyResultList.get(position);
        holder.day.setText(bean.get日());
        holder.result.setText(bean.get结果());
    }

    @Override
    public int getItemCount() {
        return dailyResultList == null ? 0 : dailyResultList.size();
    }

    class myViewHodler extends RecyclerView.ViewHolder {

        private TextView day, result;

        public myViewHodler(View itemView) {
            super(itemView);
            // The layout must define views with ids 日 and 结果.
            day = itemView.findViewById(R.id.日);
            result = itemView.findViewById(R.id.结果);
            // The position is resolved when the row is clicked, so the bean matches the row's
            // place at that moment.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.OnItemClick(v, dailyResultList.get(getLayoutPosition()));
                }
            });
        }
    }

    public void setOnItemClickListener(u5458u5de5u5065u5eb7Adapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the clicked row view and the bean shown in it.
     */
    public interface OnItemClickListener {
        public void OnItemClick(View v, DailyResultBean bean);
    }

}
