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

public class u785du9178u94f5u9499u5316u5de5u5e93Adapter extends ArrayAdapter {

    private final int resourceId;

    public u785du9178u94f5u9499u5316u5de5u5e93Adapter(Context context, int textViewResourcId, List<u5316u5de5u5e93Bean> objects){
        super(context,textViewResourcId,objects);
        resourceId=textViewResourcId;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        u5316u5de5u5e93Bean fruit= (u5316u5de5u5e93Bean) getItem(position);
        View view=LayoutInflater.from(getContext()).inflate(resourceId,null);
        TextView fruitName=(TextView)view.findViewById(R.id.one);
        fruitName.setText(fruit.get仓库());
        TextView fruitImage=(TextView)view.findViewById(R.id.two);
        fruitImage.setText(fruit.get规格());
        TextView fruitName2=(TextView)view.findViewById(R.id.three);
        fruitName2.setText(String.valueOf(fruit.get数量()));
        return view;
    }

}
