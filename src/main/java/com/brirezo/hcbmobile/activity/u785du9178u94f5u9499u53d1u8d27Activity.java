/*
 * Runs a shipping screen for one product. On start it loads today's weighbridge tickets for that
 * product into the 客户 spinner and the matching warehouse stock into table1. Picking a ticket
 * stores it in 当前过磅单, loads the outbound records tied to its 序号 into table2 and sums their
 * quantities into total. Tapping a stock row asks for a quantity and inserts an outbound record
 * for the chosen ticket. Tapping an outbound row offers to delete it, and the 一键发货 button stamps
 * every record that has no 接收人 and submits them. That submit happens only when total is within 5%
 * of the ticket's net weight.
 */
package com.brirezo.hcbmobile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.brirezo.hcbmobile.Bean.u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u5316u5de5u5e93Bean;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.Bean.u8fc7u78c5u5355Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.u785du9178u94f5u9499u51fau5e93u8bb0u5f55Adapter;
import com.brirezo.hcbmobile.adapter.u785du9178u94f5u9499u5316u5de5u5e93Adapter;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class u785du9178u94f5u9499u53d1u8d27Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read once in initView; its 姓名 is written as 经办人 on new outbound records and as 接收人 when
     * shipping.
     */
    private u7528u6237Bean user;
    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;

    /**
     * Table 1 holds stock rows, refilled by getTableData1; table 2 holds outbound records for the
     * selected ticket, refilled by getTableData2.
     */
    private u785du9178u94f5u9499u5316u5de5u5e93Adapter adapter1;
    private ListView table1;
    private List<u5316u5de5u5e93Bean> tableData1;
    private u785du9178u94f5u9499u51fau5e93u8bb0u5f55Adapter adapter2;
    private ListView table2;
    private List<u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean> tableData2;

    private TextView 一键发货;

    private Spinner 客户;
    private TextView 仓库;

    /**
     * Sum of 数量 over tableData2, reset and recomputed on every table-2 load, then compared against
     * the ticket's 净重 before shipping.
     */
    private Float total = 0f;
    /**
     * Cycled 0→1→2→0 by taps on 仓库, and each step reloads table1 with the matching warehouse
     * filter.
     */
    private int 仓库查询 = 0;  //0所有 1厂外 2厂内

    /**
     * Stays null until the weighbridge query returns; the spinner's adapter is backed by this same
     * list, so spinner positions index straight into it.
     */
    private List<u8fc7u78c5u5355Bean> 过磅单List = null;
    /**
     * Set only by the spinner listener; getTableData2, sendNumSure and the shipping checks all
     * read it, so most actions wait on a selection.
     */
    private u8fc7u78c5u5355Bean 当前过磅单 = null;
    /**
     * Formatted once, when the activity is constructed; init客户 uses it as the 创建时间 filter, so it
     * keeps that day for the activity's lifetime.
     */
    private String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first, because both loaders' callbacks write into views and fields it
        // sets up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cck_xsagfh);
        initView();
        init客户();
        getTableData1();
    }

    private void initView() {
        user = PubConst.getUser(this);

        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        top_center = findViewById(R.id.top_center);
        top_center.setText("硝酸铵钙发货");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);

        客户 = findViewById(R.id.客户);
        客户.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Fires only after init客户 has set an adapter, so 过磅单List is non-null here; the
                // spinner normally selects position 0 on its own once filled, which loads table 2
                // without a tap.
                当前过磅单 = 过磅单List.get(position);
                getTableData2();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        仓库 = findViewById(R.id.仓库);
        仓库.setOnClickListener(this);
        table1 = findViewById(R.id.tableData1);
        table2 = findViewById(R.id.tableData2);
        一键发货 = findViewById(R.id.一键发货);
        一键发货.setOnClickListener(this);
    }

    /**
     * Requests weighbridge tickets filtered by goods name, sending unit and today's date, then
     * shows the results in the 客户 spinner.
     */
    private void init客户() {
        u8fc7u78c5u5355Bean bean = new u8fc7u78c5u5355Bean();
        bean.set货名("硝酸铵钙");
        bean.set发货单位("乳源东阳光化成箔有限公司");
        bean.set创建时间(today);
        RxHttp.getInstance().getApi()
                .getWeighbridgeAll(bean)
                .compose(RxSchedulers.observableIO2Main((u785du9178u94f5u9499u53d1u8d27Activity.this)))
                .subscribe(new ProgressObserver<List<u8fc7u78c5u5355Bean>>(this) {
                    @Override
                    public void onSuccess(List<u8fc7u78c5u5355Bean> u8fc7u78c5u5355Beans) {
                        过磅单List = u8fc7u78c5u5355Beans;
                        // A null reply leaves the spinner without an adapter, so no ticket can be
                        // selected and table 2 never loads.
                        if (过磅单List == null) return;
                        ArrayAdapter<u8fc7u78c5u5355Bean> adapter = new ArrayAdapter<>(u785du9178u94f5u9499u53d1u8d27Activity.this,
                                android.R.layout.simple_spinner_dropdown_item, 过磅单List);
                        客户.setAdapter(adapter);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u785du9178u94f5u9499u53d1u8d27Activity.this, errorMsg);
                    }
                });
    }

    /**
     * Requests stock rows for this product; 数量 is set to 0f in the request, and 仓库 is chosen from
     * 仓库查询.
     */
    private void getTableData1() {
        u5316u5de5u5e93Bean bean = new u5316u5de5u5e93Bean();
        bean.set品名("硝酸铵钙");
        bean.set数量(0f);
        if (仓库查询 == 0) {
            // Mode 0 sends no warehouse, so that query is not narrowed to one store.
            bean.set仓库(null);
        } else if (仓库查询 == 1) {
            bean.set仓库("厂外肥料库");
        } else if (仓库查询 == 2) {
            bean.set仓库("厂内肥料库");
        }
        RxHttp.getInstance().getApi()
                .getChemicalWarehouseAllNotPage(bean)
                .compose(RxSchedulers.observableIO2Main((u785du9178u94f5u9499u53d1u8d27Activity.this)))
                .subscribe(new ProgressObserver<List<u5316u5de5u5e93Bean>>(this) {
                    @Override
                    public void onSuccess(List<u5316u5de5u5e93Bean> u5316u5de5u5e93Beans) {
                        // An empty reply removes the adapter, so rows from an earlier load
                        // disappear and can no longer be tapped, even though tableData1 still
                        // holds them.
                        if (u5316u5de5u5e93Beans.size() == 0) {
                            table1.setAdapter(null);
                            PubConst.showToast(u785du9178u94f5u9499u53d1u8d27Activity.this, "暂无数据");
                            return;
                        }
                        tableData1 = u5316u5de5u5e93Beans;
                        adapter1 = new u785du9178u94f5u9499u5316u5de5u5e93Adapter(u785du9178u94f5u9499u53d1u8d27Activity.this, R.layout.item_3, tableData1);
                        table1.setAdapter(adapter1);
                        table1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // A new outbound record takes its 去向 from the ticket's 收货单位, so a
                                // stock row can't be picked until a ticket with a receiving unit
                                // is selected.
                                if (当前过磅单 == null || TextUtils.isEmpty(当前过磅单.get收货单位())) {
                                    PubConst.showToast(u785du9178u94f5u9499u53d1u8d27Activity.this, "请先选择客户");
                                    return;
                                }
                                showDialogNum(tableData1.get(position));
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u785du9178u94f5u9499u53d1u8d27Activity.this, errorMsg);
                    }
                });
    }

    /**
     * Precondition: 当前过磅单 is non-null. The query matches outbound records whose 磅单号 equals the
     * ticket's 序号, which is the same link sendNumSure writes.
     */
    private void getTableData2() {
        u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean bean = new u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean();
        bean.set磅单号(当前过磅单.get序号());
        RxHttp.getInstance().getApi()
                .getChemicalOutAllNotPage(bean)
                .compose(RxSchedulers.observableIO2Main((u785du9178u94f5u9499u53d1u8d27Activity.this)))
                .subscribe(new ProgressObserver<List<u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean>>(this) {
                    @Override
                    public void onSuccess(List<u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean> u5316u5de5u54c1u51fau5e93u8bb0u5f55Beans) {
                        tableData2 = u5316u5de5u54c1u51fau5e93u8bb0u5f55Beans;
                        // Example: records of 10.5 and 20 give total 30.5, and the button reads
                        // that figure. An empty list gives 0 and an empty table.
                        total = 0f;
                        for (u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean bean : tableData2) {
                            total += bean.get数量();
                        }
                        一键发货.setText("一键发货（总重量：" + total + "）");
                        adapter2 = new u785du9178u94f5u9499u51fau5e93u8bb0u5f55Adapter(u785du9178u94f5u9499u53d1u8d27Activity.this, R.layout.item_xsagfhjl_4, tableData2);
                        table2.setAdapter(adapter2);
                        table2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                showDialogBack(tableData2.get(position));
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u785du9178u94f5u9499u53d1u8d27Activity.this, errorMsg);
                    }
                });
    }

    /**
     * Shows the chosen stock row's warehouse, spec and current quantity, and waits for the
     * quantity to ship; the dialog stays open until the insert succeeds or the user cancels.
     */
    private void showDialogNum(u5316u5de5u5e93Bean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.dialog_xsagfh_num, null);
        builder.setView(dialog_view);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        TextView dialog_yes = dialog_view.findViewById(R.id.dialog_yes);
        TextView dialog_no = dialog_view.findViewById(R.id.dialog_no);

        TextView 仓库 = dialog_view.findViewById(R.id.仓库);
        仓库.setText(bean.get仓库());
        TextView 规格 = dialog_view.findViewById(R.id.规格);
        规格.setText(bean.get规格());
        TextView 库存数量 = dialog_view.findViewById(R.id.库存数量);
        库存数量.setText(String.valueOf(bean.get数量()));
        EditText 数量 = dialog_view.findViewById(R.id.数量);

        u785du9178u94f5u9499u53d1u8d27Activity that = this;
        dialog_yes.setOnClickListener(view -> {
            String num = 数量.getText().toString();
            // The checks run in order: empty input, then a parse check, then a stock limit. Only
            // input that passes all three is sent.
            if (TextUtils.isEmpty(num)) {
                PubConst.showToast(that, "请输入数量");
                return;
            }
            try {
                Float.valueOf(num);
            } catch (NumberFormatException e) {
                PubConst.showToast(that, "请输入正确的数量");
                return;
            }
            // The limit is strict: with stock 50, an entry of 50 passes and 50.1 is refused.
            if (bean.get数量() < Float.valueOf(num)) {
                PubConst.showToast(that, "发货数量不能大于库存数量");
                return;
            }
            sendNumSure(dialog, bean, Float.valueOf(num));
        });
        dialog_no.setOnClickListener(view -> {
            dialog.cancel();
        });
        dialog.show();
    }

    /**
     * Builds the outbound record by copying the stock row's descriptive fields and linking it to
     * the stock row by 化工库ID and to the ticket by 磅单号. 接收人 is left unset, so the record counts as
     * not yet shipped.
     */
    private void sendNumSure(AlertDialog dialog, u5316u5de5u5e93Bean bean, Float num) {
        u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean out = new u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean();
        out.set类别(bean.get类别());
        out.set品名(bean.get品名());
        out.set规格(bean.get规格());
        out.set单价(bean.get单价());
        out.set单位(bean.get单位());
        out.set仓库(bean.get仓库());
        // Read from the ticket at confirm time, so switching the spinner while the dialog is open
        // changes the target ticket.
        out.set去向(当前过磅单.get收货单位());
        out.set经办人(user.get姓名());
        out.set出库时间(new Date());
        out.set接收时间(new Date());
        out.set化工库ID(bean.getID());
        out.set车牌号(当前过磅单.get车牌号());
        out.set磅单号(当前过磅单.get序号());
        out.set数量(num);
        insertChemicalOut(dialog, out);
    }

    /**
     * Posts the new record; a reply of 1 counts as success and reloads table 2, which also updates
     * total. Table 1 is not reloaded here.
     */
    private void insertChemicalOut(AlertDialog dialog, u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean out) {
        RxHttp.getInstance().getApi()
                .insertChemicalOut(out)
                .compose(RxSchedulers.observableIO2Main(u785du9178u94f5u9499u53d1u8d27Activity.this))
                .subscribe(new ProgressObserver<Integer>(this) {
                    @Override
                    public void onSuccess(Integer integer) {
                        if (integer == 1) {
                            getTableData2();
                            dialog.cancel();
                            PubConst.showToast(u785du9178u94f5u9499u53d1u8d27Activity.this, "添加成功");
                        } else {
                            PubConst.showToast(u785du9178u94f5u9499u53d1u8d27Activity.this, "未知错误");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u785du9178u94f5u9499u53d1u8d27Activity.this, errorMsg);
                    }
                });
    }

    /**
     * Confirmation dialog for deleting one outbound record of the current ticket.
     */
    private void showDialogBack(u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.alert_dialog, null);
        builder.setView(dialog_view);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        TextView dialog_yes = dialog_view.findViewById(R.id.dialog_yes);
        TextView dialog_no = dialog_view.findViewById(R.id.dialog_no);
        TextView dialog_title = dialog_view.findViewById(R.id.dialog_title);
        dialog_title.setText("是否确定回退？");
        u785du9178u94f5u9499u53d1u8d27Activity that = this;
        dialog_yes.setOnClickListener(view -> {
            // Records that already carry a 接收人 were shipped by 一键发货 and are refused; only
            // unshipped ones can be deleted.
            if (!TextUtils.isEmpty(bean.get接收人())) {
                PubConst.showToast(that, "已经发货了，无法再回退");
                return;
            }
            deleteChemicalOut(dialog, bean);
        });
        dialog_no.setOnClickListener(view -> {
            dialog.cancel();
        });
        dialog.show();
    }

    /**
     * Deletes by the record's ID; a reply of 1 counts as success, and then table 2 and total are
     * reloaded.
     */
    private void deleteChemicalOut(AlertDialog dialog, u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean bean) {
        RxHttp.getInstance().getApi()
                .deleteChemicalOut(bean.getID())
                .compose(RxSchedulers.observableIO2Main(u785du9178u94f5u9499u53d1u8d27Activity.this))
                .subscribe(new ProgressObserver<Integer>(this) {
                    @Override
                    public void onSuccess(Integer result) {
                        if (result == 1) {
                            getTableData2();
                            dialog.cancel();
                            PubConst.showToast(u785du9178u94f5u9499u53d1u8d27Activity.this, "回退成功");
                        } else {
                            PubConst.showToast(u785du9178u94f5u9499u53d1u8d27Activity.this, "未知错误");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u785du9178u94f5u9499u53d1u8d27Activity.this, errorMsg);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.仓库:
                // Wraps after mode 2, so three taps bring the filter back to all warehouses.
                if (仓库查询 == 2) {
                    仓库查询 = 0;
                } else 仓库查询 += 1;
                getTableData1();
                break;
            case R.id.一键发货:
                // No weighbridge record selected or its records not loaded yet
                if (当前过磅单 == null || tableData2 == null) {
                    PubConst.showToast(this, "请先选择客户");
                    return;
                }
                List<u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean> outs = new ArrayList<>();
                for (u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean item : tableData2) {
                    // These edits change the objects held in tableData2 before the checks below
                    // run. Every failure path therefore reloads table 2 so the local 接收人 values
                    // are discarded.
                    if (TextUtils.isEmpty(item.get接收人())) {
                        item.set接收人(user.get姓名());
                        item.set接收时间(new Date());
                        outs.add(item);
                    }
                }
                // No record is left without a 接收人, meaning everything for this ticket has already
                // shipped or none was added.
                if (outs.size() == 0) {
                    PubConst.showToast(this, "请选择要发货的物资");
                    getTableData2();
                    return;
                }
                // A missing or zero net weight would make the ratio below undefined, so shipping
                // waits until the ticket has a weight.
                if (当前过磅单.get净重() == null || 当前过磅单.get净重() == 0) {
                    PubConst.showToast(this, "暂无查询到" + 当前过磅单.get车牌号() + "的净重,请稍后再试");
                    getTableData2();
                    return;
                }
                // total counts every record of the ticket, including ones shipped earlier.
                // Example: total 1000 against net weight 1040 gives 40/1040 ≈ 0.038 and passes,
                // while net weight 1100 gives 100/1100 ≈ 0.091 and is refused.
                if (Math.abs(total - 当前过磅单.get净重()) / 当前过磅单.get净重() > 0.05) {
                    PubConst.showToast(this, "过磅重量与发货重量相差5%,无法完成发货操作");
                    getTableData2();
                    return;
                }
                oneKeyOut(outs);
                break;
        }
    }

    /**
     * Submits only the records stamped in onClick, each carrying the user's name and the current
     * time as receiver data.
     */
    private void oneKeyOut(List<u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean> outs) {
        RxHttp.getInstance().getApi()
                .oneKeyOut(outs)
                .compose(RxSchedulers.observableIO2Main(u785du9178u94f5u9499u53d1u8d27Activity.this))
                .subscribe(new ProgressObserver<Integer>(this) {
                    @Override
                    public void onSuccess(Integer integer) {
                        // The returned count is not examined; any success reply reloads both
                        // tables so stock and receiver fields show server values.
                        PubConst.showToast(u785du9178u94f5u9499u53d1u8d27Activity.this, "发货成功");
                        getTableData1();
                        getTableData2();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u785du9178u94f5u9499u53d1u8d27Activity.this, errorMsg);
                        // Reloading here replaces the locally stamped 接收人 values with the stored
                        // records.
                        getTableData2();
                    }
                });
    }
}
