/*
 * Raw ArrayAdapter that builds a row for u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean items. Three text
 * columns show 仓库, 规格 and 数量, and a fourth shows a dot coloured by whether 接收人 is set.
 */
package com.brirezo.hcbmobile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirezo.hcbmobile.Bean.u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean;
import com.brirezo.hcbmobile.R;

import java.util.List;

public class u785du9178u94f5u9499u51fau5e93u8bb0u5f55Adapter extends ArrayAdapter {

    private final int resourceId;

    public u785du9178u94f5u9499u51fau5e93u8bb0u5f55Adapter(Context context, int resource, List<u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean> objects){
        super(context,resource,objects);
        resourceId=resource;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Items come from the list given to the constructor; the cast requires that list to hold
        // only u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean.
        u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean bean= (u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean) getItem(position);
        // convertView is not reused; a fresh row is inflated on every call.
        View view= LayoutInflater.from(getContext()).inflate(resourceId,null);
        TextView tx_one=view.findViewById(R.id.one);
        tx_one.setText(bean.get仓库());
        TextView tx_two=view.findViewById(R.id.two);
        tx_two.setText(bean.get规格());
        TextView tx_three=view.findViewById(R.id.three);
        // String.valueOf turns the quantity into text, so a number is never passed to
        // setText(int), which would read it as a string resource id.
        tx_three.setText(String.valueOf(bean.get数量()));
        TextView tx_four=view.findViewById(R.id.four);
        tx_four.setText("●");
        // TextUtils.isEmpty treats null and "" alike. A missing 接收人 colours the dot Danger; any
        // other value colours it Success.
        if (TextUtils.isEmpty(bean.get接收人())) {
            tx_four.setTextColor(getContext().getResources().getColor(R.color.Danger));
        } else {
            tx_four.setTextColor(getContext().getResources().getColor(R.color.Success));
        }
        return view;
    }

}
