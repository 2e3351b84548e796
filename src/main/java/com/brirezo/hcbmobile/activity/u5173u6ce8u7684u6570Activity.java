/*
 * Lists the data items the logged-in user subscribes to and lets a popup restrict the list to one
 * subscription category. onCreate reads the user, then initHomeNumberType fetches the categories.
 * Only when at least one category exists does it call LoadData, with a filter holding just the
 * employee number. ClickItem reruns LoadData with the chosen category's ID and 信息 as 归属 and 表名.
 * Each LoadData result replaces the adapter, and tapping a row opens the chart screen with that
 * row's ID, 名称 and, when present, 工艺.
 */
package com.brirezo.hcbmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.Bean.u8ba2u9605u8bb0u5f55u8868Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.u5173u6ce8u7684u6570Adapter;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.DepthPopListener;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.wedget.AttentionPopups;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class u5173u6ce8u7684u6570Activity extends AppCompatActivity implements DepthPopListener {

    private u7528u6237Bean user;
    private ListView mListView;

    /**
     * Kept across loads so the previous adapter can be cleared before a new one replaces it.
     */
    private u5173u6ce8u7684u6570Adapter adapter;
    private List<Map<String,Object>> resultAll = new ArrayList<Map<String,Object>>();

    /**
     * Categories from selectHomeNumberType: null until that response arrives, and read by index in
     * ClickItem.
     */
    private List<u8ba2u9605u8bb0u5f55u8868Bean> spinnerList;
    private String title;

    private TextView top_center;
    private ImageView top_left;
    private TextView top_right;
    private ImageView top_right_img;
    private View right_lin;

    AttentionPopups mAttentionPopup;

    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanzhudeshu);
        initView();
        // The list is not requested here, because initHomeNumberType starts LoadData once the
        // categories arrive.
        initHomeNumberType();

    }

    private void initView() {
        user = PubConst.getUser(this);
        mListView = findViewById(R.id.lv_guanzhudeshu);
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        top_center = findViewById(R.id.top_center);
        top_center.setText("关注的数");
        top_right_img = findViewById(R.id.top_right_img);
        top_right_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show类别Pop();
            }
        });
        // The image, this container and the label text each open the same popup.
        right_lin = findViewById(R.id.right_lin);
        right_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show类别Pop();
            }
        });
        top_right = findViewById(R.id.top_right);
        top_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show类别Pop();
            }
        });
    }

    private void show类别Pop() {
        // Stops the popup opening before the categories have loaded or when there are none.
        if (spinnerList == null || spinnerList.size() == 0) {
            PubConst.showToast(u5173u6ce8u7684u6570Activity.this, "您还没有关注的数");
            return;
        }
        mAttentionPopup = new AttentionPopups(u5173u6ce8u7684u6570Activity.this, spinnerList);
        mAttentionPopup.setPopupGravity(Gravity.BOTTOM).showPopupWindow(top_right);
        mAttentionPopup.setListener(this);
    }


    private void initHomeNumberType() {
        final u8ba2u9605u8bb0u5f55u8868Bean bean = new u8ba2u9605u8bb0u5f55u8868Bean();
        bean.set工号(user.get工号());

        RxHttp.getInstance().getApi().selectHomeNumberType(bean).compose(RxSchedulers.<List<u8ba2u9605u8bb0u5f55u8868Bean>>observableIO2Main(this))
                .subscribe(new ProgressObserver<List<u8ba2u9605u8bb0u5f55u8868Bean>>(this) {
                    @Override
                    public void onSuccess(List<u8ba2u9605u8bb0u5f55u8868Bean> result) {
                        spinnerList = result;
                        // With no categories the list is never loaded, so the screen stays empty
                        // and the popup will not open.
                        if (spinnerList.size() < 1) {
                            PubConst.showToast(u5173u6ce8u7684u6570Activity.this, "您暂无关注任何数据");
                            return;
                        }

                        // A fresh bean with only 工号 set asks for every subscribed item, with no
                        // category filter.
                        u8ba2u9605u8bb0u5f55u8868Bean bean2 = new u8ba2u9605u8bb0u5f55u8868Bean();
                        bean2.set工号(user.get工号());
                        LoadData(bean2) ;
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u5173u6ce8u7684u6570Activity.this, errorMsg);
                    }
                });
    }

    private void LoadData(u8ba2u9605u8bb0u5f55u8868Bean bean) {
        RxHttp.getInstance().getApi().selectHomeNumberAll(bean)
                .compose(RxSchedulers.<List<Map<String, Object>>>observableIO2Main(this)).subscribe(
                new ProgressObserver<List<Map<String, Object>>>(this) {
                    @Override
                    public void onSuccess(final List<Map<String, Object>> result) {
                        // The empty case only warns. The code goes on to install an adapter over
                        // the empty list, which blanks the old rows.
                        if (result.size() ==0){
                            PubConst.showToast(u5173u6ce8u7684u6570Activity.this,"暂无数据");
                        }

                        // Empties the outgoing adapter before the new one is set, so no stale rows
                        // are drawn in between.
                        if (adapter != null){
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                        }


                        adapter = new u5173u6ce8u7684u6570Adapter(u5173u6ce8u7684u6570Activity.this, R.layout.item_guanzhudeshu, result);
                        mListView.setAdapter(adapter);
                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(u5173u6ce8u7684u6570Activity.this, u5173u6ce8u7684u6570u56feu5f62Activity.class);
                                // ID and 名称 are converted with toString, so each tapped row must
                                // carry both keys with non-null values. 工艺 is optional and only
                                // passed when present.
                                intent.putExtra("ID",result.get(position).get("ID").toString());
                                intent.putExtra("名称",result.get(position).get("名称").toString());
                                if (result.get(position).get("工艺") != null){
                                    intent.putExtra("工艺",result.get(position).get("工艺").toString());
                                }
                                // Logs the tapped row as JSON at error level before navigating.
                                Log.e("跳关注的数详情KPI",new Gson().toJson(result.get(position)));
                                startActivity(intent);

                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u5173u6ce8u7684u6570Activity.this, errorMsg);
                    }
                });
    }

    @Override
    public void ClickItem(int position) {
        // position indexes spinnerList directly. This list has no fixed first entry.
        String type = spinnerList.get(position).get信息();

        // Choosing the category whose name already shows in the label skips the reload.
        if (type.equals(top_right.getText())) {
            return;
        }else{
            top_right.setText(type);

            u8ba2u9605u8bb0u5f55u8868Bean bean = new u8ba2u9605u8bb0u5f55u8868Bean();
            bean.set工号(user.get工号());
            // 归属 takes the category ID and 表名 takes its 信息, which narrows selectHomeNumberAll to
            // that category.
            bean.set归属(spinnerList.get(position).getID());
            bean.set表名(spinnerList.get(position).get信息());

            LoadData(bean);
        }
    }
}
