/*
 * Fetches stored records that match the hosting activity's filter and shows them in a vertical
 * list. onCreateView inflates the layout, starts the request in initData and at once calls
 * initRecyclerView. Because the request is asynchronous, the list is first built while the record
 * field is still null. When the JSON reply arrives, it is parsed into the record field and
 * initRecyclerView runs again, replacing the adapter with one over the loaded list. A failed
 * request shows its message as a toast.
 */
package com.brirezo.hcbmobile.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirezo.hcbmobile.Bean.u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.activity.u5316u5de5u54c1u51fau5165u5e93u8bb0u5f55Activity;
import com.brirezo.hcbmobile.adapter.u5316u5de5u54c1u51fau5e93u8bb0u5f55Adapter;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class u5316u5de5u54c1u51fau5e93u8bb0u5f55Fragment extends Fragment implements AdapterView.OnItemClickListener {

    private View view;
    public RecyclerView mCollectRecyclerView;
    private u5316u5de5u54c1u51fau5e93u8bb0u5f55Adapter mCollectRecyclerAdapter;
    private Gson gson=new Gson();
    /**
     * Null until a successful reply replaces it with the parsed list.
     */
    private List<u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean> 出库记录List=null;
    private Map<String,String> infoMap;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // view must be assigned before initRecyclerView, which looks up the list inside it.
        view = inflater.inflate(R.layout.fragment_caoyejiance, container, false);
        initData();
        initRecyclerView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    // Escapes single quotes for use inside an SQL string literal
    private static String quote(String value) {
        // Doubling each single quote keeps the value inside its SQL literal, so it's becomes
        // it''s; null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    public void initData() {
        // The cast throws ClassCastException unless this activity type hosts the fragment. The
        // fragment is already attached here, because onCreateView runs after onAttach.
        infoMap= ((u5316u5de5u54c1u51fau5165u5e93u8bb0u5f55Activity) getContext()).getInfoMap();

        // The date bounds compare CONVERT style 23 text, yyyy-mm-dd, so both end days count in
        // full. Rows come newest first.
        String sql = "select * from HcbStorage..化工品出库记录 where 类别 = '" + quote(infoMap.get("类别")) + "' and 品名 = '" + quote(infoMap.get("品名"))
                + "' and 规格 = '" + quote(infoMap.get("规格")) + "' and convert(varchar(100),接收时间,23)>='" + quote(infoMap.get("开始日期")) +
                "' and convert(varchar(100),接收时间,23)<='" + quote(infoMap.get("结束日期")) + "' order by 接收时间 desc";

        RxHttp.getInstance().getApi().selectJson(sql, 4)
                .compose(RxSchedulers.observableIO2Main(getActivity()))
                .subscribe(new ProgressObserver<String>(getActivity()) {
                    @Override
                    public void onSuccess(String json) {
                        Type type = new TypeToken<List<u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean>>() {}.getType();
                        出库记录List = PubConst.getGson().fromJson(json, type);
                        // Second call; this time the adapter receives the loaded list.
                        initRecyclerView();
                    }
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(getActivity(), errorMsg); }
                });

    }

    private void initRecyclerView() {
        mCollectRecyclerView = view.findViewById(R.id.caoyejiance_recyclerView);
        mCollectRecyclerAdapter = new u5316u5de5u54c1u51fau5e93u8bb0u5f55Adapter(getActivity(), 出库记录List);
        mCollectRecyclerView.setAdapter(mCollectRecyclerAdapter);
        // Vertical and not reversed, so rows appear in query order.
        mCollectRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mCollectRecyclerAdapter.setOnItemClickListener(new u5316u5de5u54c1u51fau5e93u8bb0u5f55Adapter.OnItemClickListener() {

            @Override
            public void OnItemClick(View view, u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean dataBean) {
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
