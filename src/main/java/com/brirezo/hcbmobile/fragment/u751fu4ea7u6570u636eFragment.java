/*
 * Lists the production data templates for the device named by the host activity, lets the user
 * subscribe to or unsubscribe from each template, and records a new quantity for a tapped
 * template. onAttach reads the device name. onActivityCreated loads the user and the RecyclerView,
 * then runs initData, which sends a raw SQL query and rebuilds the adapter from the rows. Tapping
 * a row stores it in bean and opens the quantity dialog, whose submit calls UpdateProduct and then
 * UpdateProductRecord. Tapping the attention button stores ID or BID and opens a popup; its
 * callbacks (Phone, Confirm) insert or delete the subscription and reload the list.
 */
package com.brirezo.hcbmobile.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brirezo.hcbmobile.Bean.u751fu4ea7u6570u636eu6a21u677fBean;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.Bean.u8ba2u9605u8bb0u5f55u8868Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.activity.u8bbeu5907Activity;
import com.brirezo.hcbmobile.adapter.u751fu4ea7u6a21u677fAdapter;
import com.brirezo.hcbmobile.retrofit.BaseObserver;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PhoneListener;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.TipListener;
import com.brirezo.hcbmobile.wedget.OutPopup;
import com.brirezo.hcbmobile.wedget.SubscribePop;

import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class u751fu4ea7u6570u636eFragment extends Fragment implements TipListener, PhoneListener {

    View view;
    private RecyclerView mRecyclerView;
    u751fu4ea7u6a21u677fAdapter m生产模板Adapter;
    private u7528u6237Bean user;
    OutPopup mOutPopup;
    SubscribePop mSubscribePop;
    /**
     * BID of the subscribed row whose attention button was tapped last; Confirm deletes the
     * subscription with this value.
     */
    String BID;
    /**
     * Template ID of the row last chosen for subscribing, kept until Phone passes it on as the
     * subscription's 信息.
     */
    String ID;
    String device;
    /**
     * Rebuilt on each showDialogNum call, so Cancel and the insert methods always act on the
     * latest dialog.
     */
    AlertDialog dialog;//提示框显示数量
    /**
     * The row picked by the last item click. The submit handler writes into this same list object
     * before sending it.
     */
    u751fu4ea7u6570u636eu6a21u677fBean bean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_product, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first: initData reads user's 工号 and sets the adapter on mRecyclerView.
        initView();
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be u8bbeu5907Activity, or a ClassCastException is thrown.
        // Because onAttach runs before onActivityCreated, device is set before the first query.
        device = ((u8bbeu5907Activity) context).get名称();
    }

    private void initView() {
        user = PubConst.getUser(getActivity());
        mRecyclerView = view.findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void showTip(String des) {
        mOutPopup = new OutPopup(getActivity(), des);
        mOutPopup.showPopupWindow();
        // The popup gets this fragment as its listener; Confirm and Cancel below are the
        // TipListener callbacks.
        mOutPopup.setListener(this);
    }

    private void SubscribePop(String result_name) {
        mSubscribePop = new SubscribePop(getActivity(), result_name);
        mSubscribePop.showPopupWindow();
        // Phone below is the PhoneListener callback that turns a received string into a
        // subscription.
        mSubscribePop.setListener(this);
    }

    /**
     * Builds one subscription row for the current user. 信息 holds the template ID as text to match
     * the CONVERT join in initData, and the time is set to now. On success the list reloads so the
     * row gets its new BID; on failure only a toast is shown.
     */
    private void Subscribe(String 信息, String 信息别名) {
        u8ba2u9605u8bb0u5f55u8868Bean bean = new u8ba2u9605u8bb0u5f55u8868Bean();
        bean.set排序(1);
        bean.set读写("写");
        bean.set表名("生产数据模板");
        bean.set信息(信息);
        bean.set姓名(user.get姓名());
        bean.set信息别名(信息别名);
        bean.set关注时间(new Date());
        bean.set工号(user.get工号());
        RxHttp.getInstance().getApi().insertSubscribe(bean)
                .compose(RxSchedulers.observableIO2Main(getActivity()))
                .subscribe(new ProgressObserver<Integer>(getActivity()) {
                    @Override
                    public void onSuccess(Integer result) {
                        System.out.println("result" + result);
                        PubConst.showToast(getActivity(), "订阅成功");
                        initData();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(getActivity(), errorMsg);
                    }
                });

    }

    /**
     * Returns each template of the device, with BID set to the user's subscription ID (null when
     * there is none) and with the 数量 and 输入数量 of the highest-ID 生产数据 row for that template.
     * Subscriptions only match when 归属 equals the ID of the user's root record (信息 '生产数据模板', 归属
     * 0). With no root record, that subquery is NULL and no row gets a BID. Single quotes in 工号
     * and device are doubled before they go into the SQL text.
     */
    private void initData() {
        //订阅记录的信息字段保存生产数据模板的ID，以此关联两张表
        String sql = "select a.*,b.ID as BID " +
                " ,c.数量 as 最新数量, " +
                "c.输入数量 as 最新输入数量" +
                " from hcbBase..生产数据模板 a " +
                "left join ( select * from hcbBase..订阅记录表 where 归属 = ( select ID from hcbBase..订阅记录表  where 工号 = '" +
                String.valueOf(user.get工号()).replace("'", "''") +
                "' and 信息 ='生产数据模板' and 归属 = 0) ) " +
                " b on  b.信息 = CONVERT (varchar(100),  a.ID) " +
                " left join (select 模板ID,数量,输入数量 from HcbCost..生产数据 where ID in (select distinct " +
                " max(ID) over(PARTITION BY 模板ID) as ID FROM HcbCost..生产数据 where 模板ID is not null)" +
                ") c on a.ID =  CONVERT (varchar(100),  c.模板ID)  " +
                "where a.设备 = '" + String.valueOf(device).replace("'", "''") + "' ";
        // Every successful load builds a fresh adapter and fresh listeners. The listeners capture
        // this load's result list, so positions index into it.
        RxHttp.getInstance().getApi().selectListObjectProduct(sql)
                .compose(RxSchedulers.observableIO2Main(getActivity()))
                .subscribe(new BaseObserver<List<u751fu4ea7u6570u636eu6a21u677fBean>>() {
                    @Override
                    public void onSuccess(List<u751fu4ea7u6570u636eu6a21u677fBean> result) {
                        // An empty result only shows a toast and leaves the RecyclerView's current
                        // adapter in place.
                        if (result.size() == 0) {
                            PubConst.showToast(getActivity(), "暂无数据");
                            return;
                        }
                        m生产模板Adapter = new u751fu4ea7u6a21u677fAdapter(result);
                        m生产模板Adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
                        m生产模板Adapter.setAnimationEnable(true);
                        mRecyclerView.setAdapter(m生产模板Adapter);

                        m生产模板Adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                // Keeps the list's own object, so edits made in the dialog change
                                // this row's item in place.
                                bean = result.get(position);
                                showDialogNum();
                            }
                        });


                        m生产模板Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                if (view.getId() == R.id.btn_attention) {
                                    // A null or empty BID means no subscription exists, so the tap
                                    // subscribes; otherwise it offers to unsubscribe.
                                    if (result.get(position).getBID() == null || result.get(position).getBID().equals("")) {
                                        // Popup label: device, then 名称 and 规格, each joined with
                                        // '+' and skipped when null or empty. For example, device
                                        // D1, 名称 A and an empty 规格 give D1+A.
                                        String text = device;
                                        if (result.get(position).get名称() != null && !result.get(position).get名称().equals("")) {
                                            text = text + "+" + result.get(position).get名称();
                                        }
                                        if (result.get(position).get规格() != null && !result.get(position).get规格().equals("")) {
                                            text = text + "+" + result.get(position).get规格();
                                        }
                                        ID = result.get(position).getID().toString();
                                        System.out.println("ID" + ID);
                                        SubscribePop(text);
                                    } else {
                                        BID = result.get(position).getBID();
                                        showTip("是否取消关注?");
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(getActivity(), errorMsg);
                    }
                });
    }

    @Override
    public void Confirm() {
        // Acts only while isCommit is false, its initial value that nothing in this class changes,
        // and only after an attention tap has stored a BID.
        if (!isCommit) {
            if (BID == null) return;
            RxHttp.getInstance().getApi().deleteSubscribe(BID).compose(RxSchedulers.observableIO2Main(getActivity()))
                    .subscribe(new ProgressObserver<Integer>(getActivity()) {
                        @Override
                        public void onSuccess(Integer result) {
                            // A result of 0 shows a failure toast. A result of 1 shows success and
                            // reloads so the row loses its BID. Any other value shows nothing.
                            if (result == 0) {
                                PubConst.showToast(getActivity(), "抱歉！取消关注失败");
                            } else if (result == 1) {
                                PubConst.showToast(getActivity(), "取消关注成功");
                                initData();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            PubConst.showToast(getActivity(), errorMsg);
                        }
                    });
        }
    }

    @Override
    public void Cancel() {
        // With isCommit false this returns at once; otherwise it re-shows the last quantity
        // dialog, if one was built.
        if (!isCommit) {
            return;
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void Phone(String Phone) {
        // Uses the template ID stored by the last attention tap; the received string becomes the
        // subscription's 信息别名.
        Subscribe(ID, Phone);
    }

    boolean isCommit = false;

    private void showDialogNum() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.dialog_scsj_num, null);
        builder.setView(v);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);//点击空白处dialog是否消失
        TextView btn_submit = v.findViewById(R.id.dialog_yes);
        TextView btn_cancel = v.findViewById(R.id.dialog_no);
        TextView 设备 = v.findViewById(R.id.设备);
        设备.setText(bean.get设备());
        TextView 名称 = v.findViewById(R.id.名称);
        名称.setText(bean.get名称());
        TextView 类型 = v.findViewById(R.id.类型);
        类型.setText(String.valueOf(bean.get数值类型()));
        TextView 数量_text = v.findViewById(R.id.数量_text);
        EditText 数量 = v.findViewById(R.id.数量);
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        btn_submit.setOnClickListener(v1 -> {
            String result = 数量.getText().toString();
            if (TextUtils.isEmpty(result)) {
                PubConst.showToast(getActivity(), "请输入结果");
                return;
            }
            // This parse only validates the input; the value is parsed again below where it is
            // used.
            try {
                Float.valueOf(result);
            } catch (NumberFormatException e) {
                PubConst.showToast(getActivity(), "请正确输入结果");
                return;
            }

            // 日期, 输入时间 and 输入者 are set before the type check, so they stay set on the item even
            // when a cumulative entry is then rejected.
            bean.set日期(new Date());
            bean.set输入时间(new Date());
            bean.set输入者(user.get姓名());
            // For '累计值' the input is a running total: 数量 stores the increase over 最新输入数量, and 输入数量
            // keeps the total. For example, a last total of 120 and an input of 150 give 数量 30 and
            // 输入数量 150. An input of 120 or less is rejected and the field is cleared. The label
            // changes to 累计量 only at this point, on submit.
            if (bean.get数值类型().equals("累计值")) {
                数量_text.setText("累计量");
                if (Float.valueOf(result) <= bean.get最新输入数量()) {

                    PubConst.showToast(getActivity(), "累计值不能比上次输入的数值小，请重新输入！");
                    数量.setText("");
                    return;
                }
                bean.set数量(Float.valueOf(result) - bean.get最新输入数量());
                bean.set输入数量(Float.valueOf(result));
            } else {
                bean.set数量(Float.valueOf(result));
            }
            insertManualData(bean);
        });
        btn_cancel.setOnClickListener(v12 -> {
            inputMethodManager.hideSoftInputFromWindow(数量.getWindowToken(), 0); //强制隐藏键盘
            dialog.cancel();
        });
        dialog.show();

        数量.setFocusable(true);//获取焦点
        数量.setFocusableInTouchMode(true);
        数量.requestFocus();
        // The keyboard is forced open only after the dialog is shown and the field is focused;
        // btn_cancel hides it again.
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * Two-step save: UpdateProduct sends the item, and only a result of 1 goes on to
     * UpdateProductRecord. Any other result shows '未知错误'.
     */
    private void insertManualData(u751fu4ea7u6570u636eu6a21u677fBean bean) {
        RxHttp.getInstance().getApi().UpdateProduct(bean)
                .compose(RxSchedulers.observableIO2Main(getActivity()))
                .subscribe(new ProgressObserver<Integer>(getActivity()) {
                    @Override
                    public void onSuccess(Integer result) {
                        if (result == 1) {
                            insertManualDataRecord();
                        } else {
                            PubConst.showToast(getActivity(), "未知错误");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(getActivity(), errorMsg);
                    }
                });

        // This runs after subscribe returns, not inside the callbacks, so the dialog closes
        // whatever the save's outcome.
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * Second step, sent with only the current user's 姓名. A result of 1 shows success; anything
     * else shows '未知错误'.
     */
    private void insertManualDataRecord() {
        String fullname = user.get姓名();
        System.out.println("姓名" + fullname);
        RxHttp.getInstance().getApi().UpdateProductRecord(fullname)
                .compose(RxSchedulers.observableIO2Main(getActivity()))
                .subscribe(new ProgressObserver<Integer>(getActivity()) {
                    @Override
                    public void onSuccess(Integer result) {
                        System.out.println("result" + result);
                        if (result == 1) {
                            PubConst.showToast(getActivity(), "提交成功");
                        } else {
                            PubConst.showToast(getActivity(), "未知错误");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(getActivity(), errorMsg);
                    }
                });

        if (dialog != null) {
            dialog.cancel();
        }
    }
}
