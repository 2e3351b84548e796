/*
 * Lists today's bulk weighing records for a product chosen in a spinner, and ships them all with
 * one button. initView starts 获取品名, which loads distinct product names with a raw SQL query. The
 * spinner's selection listener then calls initTableData, which fetches today's records for that
 * product and fills the list. The ship button stamps the current user's name as operator on each
 * loaded record, sends the list to oneKeyOutTodayBulk and then reloads the table. 过磅单List is
 * shared between loading and shipping, so shipping acts on the last load result.
 */
package com.brirezo.hcbmobile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.Bean.u8fc7u78c5u5355Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.BulkProductShipAdapter;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class u6563u88c5u526fu4ea7u54c1u53d1u8d27Activity extends AppCompatActivity implements View.OnClickListener {

    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;
    private u7528u6237Bean user;

    private Spinner 品名;
    private TextView 一键发货;
    private ListView table2;
    /**
     * Stays null until a load returns; every later load replaces it with its result.
     */
    private List<u8fc7u78c5u5355Bean> 过磅单List = null;
    private BulkProductShipAdapter adapter2;
    /**
     * Computed once when the activity is constructed, so every query made during its life uses
     * this same date string.
     */
    private String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cck_szfcpfh);
        initView();
    }

    private void initView() {
        user = PubConst.getUser(this);
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        top_center = findViewById(R.id.top_center);
        top_center.setText("散装副产品发货");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);
        品名 = findViewById(R.id.品名);

        table2 = findViewById(R.id.tableData2);
        一键发货 = findViewById(R.id.一键发货);
        一键发货.setOnClickListener(this);
        获取品名();
    }

    /**
     * Product names come back as plain objects, and the spinner shows their toString. The
     * selection listener loads the table for each selected item, including the spinner's initial
     * selection.
     */
    private void 获取品名() {
        RxHttp.getInstance().getApi().selectListString("select distinct 品名 from HcbStorage..化工库 order by 品名 desc").compose(RxSchedulers.<List<Object>>observableIO2Main(this))
                .subscribe(new ProgressObserver<List<Object>>(this) {
                    @Override
                    public void onSuccess(List<Object> result) {
                        // A null result leaves the spinner empty with no listener, so no table
                        // load is ever started.
                        if (result != null) {
                            ArrayAdapter adapter = new ArrayAdapter<>(u6563u88c5u526fu4ea7u54c1u53d1u8d27Activity.this, android.R.layout.simple_spinner_item, result);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            品名.setAdapter(adapter);
                            品名.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    initTableData(品名.getSelectedItem().toString());
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u6563u88c5u526fu4ea7u54c1u53d1u8d27Activity.this, errorMsg);
                    }
                });
    }

    /**
     * Builds a query bean from the product name, a fixed shipper literal and today's date, then
     * posts it to selectTodayBulkSend. Each success replaces the list view's adapter with a fresh
     * one over the new result.
     */
    private void initTableData(String item) {
        u8fc7u78c5u5355Bean bean = new u8fc7u78c5u5355Bean();
        bean.set货名(item);
        bean.set发货单位("示范材料厂");
        bean.set创建时间(today);
        RxHttp.getInstance().getApi()
                .selectTodayBulkSend(bean)
                .compose(RxSchedulers.<List<u8fc7u78c5u5355Bean>>observableIO2Main(this))
                .subscribe(new ProgressObserver<List<u8fc7u78c5u5355Bean>>(this) {
                    @Override
                    public void onSuccess(List<u8fc7u78c5u5355Bean> result) {
                        过磅单List = result;
                        if (过磅单List == null) return;
                        adapter2 = new BulkProductShipAdapter(u6563u88c5u526fu4ea7u54c1u53d1u8d27Activity.this,
                                R.layout.item_szfcpfh_4, 过磅单List);
                        table2.setAdapter(adapter2);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u6563u88c5u526fu4ea7u54c1u53d1u8d27Activity.this, errorMsg);
                    }
                });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_left) {
            finish();
        } else if (id == R.id.一键发货) {
            // nothing loaded yet
            if (过磅单List == null) {
                PubConst.showToast(this, "暂无数据");
                return;
            }
            for (u8fc7u78c5u5355Bean u8fc7u78c5u5355Bean : 过磅单List) {
                // Every record gets the current user's name as operator before the list goes to
                // the server.
                u8fc7u78c5u5355Bean.set操作人(user.get姓名());
            }
            // An empty result gets the same toast as an unloaded one, and no request is sent.
            if (过磅单List.size() == 0) {
                PubConst.showToast(this, "暂无数据");
                return;
            }
            oneKeyOut(过磅单List);
        }
    }

    /**
     * The Integer result is shown as the count in the success toast. The table is then reloaded
     * for the spinner's current item, so it shows the server's state after shipping.
     */
    private void oneKeyOut(List<u8fc7u78c5u5355Bean> 过磅单List) {
        RxHttp.getInstance().getApi().oneKeyOutTodayBulk(过磅单List).compose(RxSchedulers.<Integer>observableIO2Main(this))
                .subscribe(new ProgressObserver<Integer>(this) {
                    @Override
                    public void onSuccess(Integer result) {
                        PubConst.showToast(u6563u88c5u526fu4ea7u54c1u53d1u8d27Activity.this, result + "台车发货成功");
                        initTableData(品名.getSelectedItem().toString());
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u6563u88c5u526fu4ea7u54c1u53d1u8d27Activity.this, errorMsg);
                    }
                });
    }
}
