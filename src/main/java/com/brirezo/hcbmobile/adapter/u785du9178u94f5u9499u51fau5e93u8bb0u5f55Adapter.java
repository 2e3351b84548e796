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

    public u785du9178u94f5u9499u51fau5e93u8bb0u5f55Adapter(Context context, int textViewResourcId, List<u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean> objects){
        super(context,textViewResourcId,objects);
        resourceId=textViewResourcId;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean fruit= (u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean) getItem(position);
        View view= LayoutInflater.from(getContext()).inflate(resourceId,null);
        TextView fruitName=(TextView)view.findViewById(R.id.one);
        fruitName.setText(fruit.get仓库());
        TextView fruitImage=(TextView)view.findViewById(R.id.two);
        fruitImage.setText(fruit.get规格());
        TextView fruitName2=(TextView)view.findViewById(R.id.three);
        fruitName2.setText(String.valueOf(fruit.get数量()));
        TextView fruitName3=(TextView)view.findViewById(R.id.four);
        fruitName3.setText("●");
        if (TextUtils.isEmpty(fruit.get接收人())) {
            fruitName3.setTextColor(getContext().getResources().getColor(R.color.Danger));
        } else {
            fruitName3.setTextColor(getContext().getResources().getColor(R.color.Success));
        }
        return view;
    }

}
