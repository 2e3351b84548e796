/*
 * Fills each row of a list built from the layout given to the constructor with a bean's get规格,
 * get仓库 and get数量 values. This is a plain ArrayAdapter, so items come back as Object and are cast
 * to the bean type.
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

import com.brirezo.hcbmobile.Bean.u5316u5de5u5e93Bean;
import com.brirezo.hcbmobile.R;

import java.util.List;

public class u5316u5de5u5e93u5e93u5b58u67e5u8be2Adapter extends ArrayAdapter{

    private final int resourceId;

    public u5316u5de5u5e93u5e93u5b58u67e5u8be2Adapter(Context context, int resource, List<u5316u5de5u5e93Bean> objects) {
        super(context, resource, objects);
        // The layout must contain TextViews with ids one, two and three for getView to find them.
        resourceId = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        u5316u5de5u5e93Bean bean = (u5316u5de5u5e93Bean)getItem(position);

        // A new row view is inflated on every call from the stored layout id.
        View view = LayoutInflater.from(getContext()).inflate(resourceId,null);

        TextView one = view.findViewById(R.id.one);
        TextView two = view.findViewById(R.id.two);
        TextView three = view.findViewById(R.id.three);


        one.setText(bean.get规格());
        two.setText(bean.get仓库());
        // String.valueOf turns the quantity into text, so setText never reads it as a resource id.
        three.setText(String.valueOf(bean.get数量()));

        return view;
    }
}
