/*
 * Lists the numbers the current user follows and opens a detail screen for the one tapped.
 * initData first calls selectHomeNumberType with the user's 工号 and loads the full list only when
 * that call returns at least one entry. LoadData then fetches the list as maps, rebuilds the
 * ListView adapter, and wires row clicks to start u5173u6ce8u7684u6570u56feu5f62Activity with that
 * row's values.
 */
package com.brirezo.hcbmobile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.Bean.u8ba2u9605u8bb0u5f55u8868Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.activity.u5173u6ce8u7684u6570u56feu5f62Activity;
import com.brirezo.hcbmobile.adapter.u5173u6ce8u7684u6570Adapter;
import com.brirezo.hcbmobile.retrofit.BaseObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;

import java.util.List;
import java.util.Map;

public class u67e5u770bu6570u636eFragment extends Fragment {
    private u5173u6ce8u7684u6570Adapter adapter;
    private u7528u6237Bean user;
    /**
     * Kept from the first call only to check whether it is empty.
     */
    private List<u8ba2u9605u8bb0u5f55u8868Bean> numberTypeList;
    private ListView mListView;
    private Gson gson = new Gson();
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.look_layout, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        user = PubConst.getUser(getActivity());
        mListView = view.findViewById(R.id.lv_guanzhudeshu);
    }

    private void initData() {
        u8ba2u9605u8bb0u5f55u8868Bean beanNumGZH = new u8ba2u9605u8bb0u5f55u8868Bean();
        beanNumGZH.set工号(user.get工号());
        RxHttp.getInstance().getApi().selectHomeNumberType(beanNumGZH).compose(RxSchedulers.observableIO2Main(getActivity())).subscribe(new BaseObserver<List<u8ba2u9605u8bb0u5f55u8868Bean>>() {
            @Override
            public void onSuccess(List<u8ba2u9605u8bb0u5f55u8868Bean> result) {
                numberTypeList = result;
                // With no entries, LoadData is never called, so the list stays as it was.
                if (numberTypeList.size() < 1) {
                    return;
                } else {
                    u8ba2u9605u8bb0u5f55u8868Bean beanNum = new u8ba2u9605u8bb0u5f55u8868Bean();
                    beanNum.set工号(user.get工号());
                    // A new bean carries only the user's 工号 for the second call.
                    LoadData(beanNum);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                PubConst.showToast(getActivity(), errorMsg);
            }
        });
    }

    private void LoadData(u8ba2u9605u8bb0u5f55u8868Bean bean) {
        RxHttp.getInstance().getApi().selectHomeNumberAll(bean).compose(RxSchedulers.observableIO2Main(getActivity())).subscribe(new BaseObserver<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(List<Map<String, Object>> result) {
                // The old adapter is cleared before it is replaced, so the list shows no stale
                // rows during the swap.
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                adapter = new u5173u6ce8u7684u6570Adapter(getActivity(), R.layout.item_guanzhudeshu, result);
                mListView.setAdapter(adapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getActivity(), u5173u6ce8u7684u6570u56feu5f62Activity.class);
                        // Each row must have non-null "ID" and "名称" values, because toString is
                        // called on them directly. "工艺" is optional and is passed only when
                        // present.
                        intent.putExtra("ID", result.get(position).get("ID").toString());
                        intent.putExtra("名称", result.get(position).get("名称").toString());
                        if (result.get(position).get("工艺") != null) {
                            intent.putExtra("工艺", result.get(position).get("工艺").toString());
                        }
                        Log.e("跳关注的数详情KPI", gson.toJson(result.get(position)));
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                PubConst.showToast(getActivity(), errorMsg);
            }
        });


    }


}
