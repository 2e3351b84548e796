package com.brirezo.hcbmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirezo.hcbmobile.Bean.u5de5u827au6807u51c6bean;
import com.brirezo.hcbmobile.R;

import java.util.List;

public class u8fd0u884cu6570u636eu8f93u5165u53c2u6570Adapter extends ArrayAdapter {

    private final int resourceId;

    public u8fd0u884cu6570u636eu8f93u5165u53c2u6570Adapter(Context context, int textViewResourcId, List<u5de5u827au6807u51c6bean> objects){
        super(context,textViewResourcId,objects);
        resourceId=textViewResourcId;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        u5de5u827au6807u51c6bean fruit= (u5de5u827au6807u51c6bean) getItem(position);
        View view= LayoutInflater.from(getContext()).inflate(resourceId,null);
        TextView fruitName=(TextView)view.findViewById(R.id.one);
        fruitName.setText(fruit.get工序());
        TextView fruitImage=(TextView)view.findViewById(R.id.two);
        fruitImage.setText(fruit.get槽罐ID());
        TextView fruitName2=(TextView)view.findViewById(R.id.three);
        fruitName2.setText(fruit.get参数());
        TextView fruitName3=(TextView)view.findViewById(R.id.four);
        fruitName3.setText(String.valueOf(fruit.get设定值()));
        return view;
    }

}
