/*
 * Shows u8fc7u78c5u5355Bean items as rows, one per item. ArrayAdapter holds the list and calls
 * getView for each visible position. getView inflates the constructor's layout and fills it with
 * bean.get收货单位(), bean.get车牌号(), bean.get净重() and a status dot.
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

import com.brirezo.hcbmobile.Bean.u8fc7u78c5u5355Bean;
import com.brirezo.hcbmobile.R;

import java.util.List;

public class BulkProductShipAdapter extends ArrayAdapter {
    /**
     * Kept because ArrayAdapter has no accessor for the layout passed to its constructor, and
     * getView needs it to inflate rows.
     */
    private final int resourceId;

    public BulkProductShipAdapter(Context context, int resource, List<u8fc7u78c5u5355Bean> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The adapter is raw, so getItem returns Object; the constructor's typed list is what
        // makes this cast hold.
        u8fc7u78c5u5355Bean bean = (u8fc7u78c5u5355Bean) getItem(position);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(resourceId, null);
        TextView tx_to = view.findViewById(R.id.one);
        TextView tx_plate = view.findViewById(R.id.two);
        TextView tx_net_weight = view.findViewById(R.id.three);
        TextView tx_status = view.findViewById(R.id.four);

        tx_to.setText(bean.get收货单位());
        tx_plate.setText(bean.get车牌号());
        tx_net_weight.setText(String.valueOf(bean.get净重()));
        tx_status.setText("●");
        // The dot's colour is the only sign of status: a value of 0 gives R.color.Danger, and any
        // other value, such as 1 or 2, gives R.color.Success.
        if (bean.get状态()==0){
            tx_status.setTextColor(getContext().getResources().getColor(R.color.Danger));
        }else{
            tx_status.setTextColor(getContext().getResources().getColor(R.color.Success));
        }

        return view;
    }
}
