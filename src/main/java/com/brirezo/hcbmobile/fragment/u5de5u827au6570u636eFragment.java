/*
 * Shows the process-standard rows for the device named by the host activity, lets the user enter a
 * measured result for a row and submit it, and lets the user follow or unfollow a row. initData
 * runs one SQL query and builds a ProcessAdapter whose row and button clicks start the two flows.
 * The measurement flow goes through showDialogNum, an optional out-of-range prompt and
 * insertManualData. The follow flows go through SubscribePop then Subscribe, or through a confirm
 * prompt then deleteSubscribe. The popups call back into Confirm, Cancel and Phone, and the fields
 * bean, BID, ID, isCommit and dialog carry state between these steps.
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
import com.brirezo.hcbmobile.Bean.u5de5u827au6807u51c6bean;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.Bean.u8ba2u9605u8bb0u5f55u8868Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.activity.u8bbeu5907Activity;
import com.brirezo.hcbmobile.adapter.ProcessAdapter;
import com.brirezo.hcbmobile.retrofit.BaseObserver;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PhoneListener;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.TipListener;
import com.brirezo.hcbmobile.wedget.OutPopup;
import com.brirezo.hcbmobile.wedget.SubscribePop;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Both popup callbacks land here: OutPopup calls Confirm or Cancel through TipListener, and
 * SubscribePop calls Phone through PhoneListener. The same OutPopup prompt serves two purposes,
 * and isCommit tells them apart.
 */
public class u5de5u827au6570u636eFragment extends Fragment implements TipListener, PhoneListener {
    View view;
    private RecyclerView mRecyclerView;
    private u7528u6237Bean user;
    OutPopup mOutPopup;
    SubscribePop mSubscribePop;
    u5de5u827au6807u51c6bean bean;
    ProcessAdapter m工艺Adapter;
    /**
     * device is set in onAttach and is used in the query and in follow aliases. BID holds the
     * subscription row picked for unfollowing, and ID holds the standard's ID picked for
     * following. Both stay set until a later click overwrites them.
     */
    String device, BID,ID;
    /**
     * True only while an out-of-range prompt is open, so Confirm submits the entry instead of
     * unfollowing, and Cancel reopens the entry dialog.
     */
    boolean isCommit = false;
    /**
     * The entry dialog built most recently; Cancel and insertManualData reach it through this
     * field.
     */
    AlertDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_gongyi, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first, because initData reads user and sets the adapter on
        // mRecyclerView. device is already set by onAttach at this point.
        initView();
        initData();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a u8bbeu5907Activity; any other context fails this cast with a
        // ClassCastException.
        device = ((u8bbeu5907Activity) context).get名称();
        System.out.println("device" + device);
    }

    private void initView() {
        user = PubConst.getUser(getActivity());
        mRecyclerView = view.findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    private void showTip(String string) {
        mOutPopup = new OutPopup(getActivity(), string);
        mOutPopup.showPopupWindow();
        mOutPopup.setListener(this);
    }

    private void SubscribePop(String string) {
        mSubscribePop = new SubscribePop(getActivity(), string);
        mSubscribePop.showPopupWindow();
        mSubscribePop.setListener(this);
    }

    /**
     * Builds a subscription record that links this user's 工号 and 姓名 to the standard ID, with BZ as
     * its readable alias and the current time, then posts it with insertSubscribe.
     */
    private void Subscribe(String ID, String BZ) {
        u8ba2u9605u8bb0u5f55u8868Bean 订阅记录bean = new u8ba2u9605u8bb0u5f55u8868Bean();
        订阅记录bean.set排序(1);
        订阅记录bean.set读写("写");
        订阅记录bean.set表名("工艺标准");
        订阅记录bean.set信息(ID);
        订阅记录bean.set姓名(user.get姓名());
        订阅记录bean.set信息别名(BZ);
        订阅记录bean.set关注时间(new Date());
        订阅记录bean.set工号(user.get工号());
        RxHttp.getInstance().getApi().insertSubscribe(订阅记录bean).compose(RxSchedulers.observableIO2Main(getActivity())).subscribe(new ProgressObserver<Integer>(getActivity()) {
            @Override
            public void onSuccess(Integer result) {
                System.out.println("result" + result);
                PubConst.showToast(getActivity(), "订阅成功");
                // Reloads the list so the newly followed row comes back with a BID and its button
                // switches to the unfollow path.
                initData();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                PubConst.showToast(getActivity(), errorMsg);
            }
        });
    }

    // 转义单引号，防止拼接进 SQL 字符串字面量时被注入
    private static String escapeSql(Object value) {
        // Doubles each single quote, so a'b becomes a''b. A null value becomes the text "null"
        // through String.valueOf.
        return String.valueOf(value).replace("'", "''");
    }

    private void initData() {
        // The inner subquery finds the ID of this user's record where 信息 is '工艺标准' and 归属 is 0.
        // The left join attaches the records whose 归属 equals that ID, matched by the standard's ID
        // converted to varchar. BID is therefore non-null only for rows the user already follows.
        // Rows are limited to this device and to 人工监控.
        String sql = "select a.*,b.ID as BID from HcbTech..工艺标准 a left join (select * from hcbBase..订阅记录表 where 归属 = ( select ID from hcbBase..订阅记录表 where 工号 = \'" + escapeSql(user.get工号()) + "\' and 信息 =\'工艺标准\' and 归属 = 0))b on  CONVERT (varchar(100),   a.ID) = b.信息  where a.设备 = '" + escapeSql(device) + "'  and a.检测方式='人工监控' ";
        RxHttp.getInstance().getApi().selectListObjectjiankong(sql).compose(RxSchedulers.observableIO2Main(getActivity())).
                subscribe(new BaseObserver<List<u5de5u827au6807u51c6bean>>() {
                    @Override
                    public void onSuccess(List<u5de5u827au6807u51c6bean> result) {
                        // On an empty result only a toast appears, and the RecyclerView keeps
                        // whatever adapter it had before.
                        if (result.size() == 0) {
                            PubConst.showToast(getActivity(), "暂无数据");
                        } else {
                            m工艺Adapter = new ProcessAdapter(result);
                            m工艺Adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
                            m工艺Adapter.setAnimationEnable(true);
                            mRecyclerView.setAdapter(m工艺Adapter);
                            m工艺Adapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                    // The click handlers index into the result list captured from
                                    // this response, which is the same list the adapter was built
                                    // from.
                                    bean = result.get(position);
                                    showDialogNum();
                                }
                            });
                            m工艺Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                    if (view.getId() == R.id.btn_attention) {
                                        // A non-empty BID means the row has a subscription, so the
                                        // button asks to unfollow. Otherwise it opens the follow
                                        // popup.
                                        if (result.get(position).getBID() != null && !result.get(position).getBID().equals("")) {//判断是关注还是取消关注
                                            BID = result.get(position).getBID();
                                            showTip("是否取消关注?");
                                        } else {
                                            // The alias joins device with each non-empty 工序, 槽罐ID
                                            // and 参数 using "+". For example, device "A", 工序 "X",
                                            // an empty 槽罐ID and 参数 "P" give "A+X+P".
                                            String ID_BZ = device;
                                            if (result.get(position).get工序() != null && !result.get(position).get工序().equals("")) {
                                                ID_BZ = ID_BZ + "+" + result.get(position).get工序();
                                            }
                                            if (result.get(position).get槽罐ID() != null && !result.get(position).get槽罐ID().equals("")) {
                                                ID_BZ = ID_BZ + "+" + result.get(position).get槽罐ID();
                                            }
                                            if (result.get(position).get参数() != null && !result.get(position).get参数().equals("")) {
                                                ID_BZ = ID_BZ + "+" + result.get(position).get参数();
                                            }
                                            ID = result.get(position).getID().toString();
                                            System.out.println("ID" + ID);
                                            SubscribePop(ID_BZ);
                                        }
                                    }
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        System.out.println("报错" + e.getMessage());
                        PubConst.showToast(getActivity(), errorMsg);
                    }
                });
    }

    @Override
    public void Confirm() {
        // When isCommit is set, the prompt came from an out-of-range entry: the flag is cleared
        // and the prepared bean is submitted. Otherwise the prompt was the unfollow question.
        if (isCommit == true) {
            isCommit = false;
            insertManualData(bean);
        } else {
            if (BID == null) {
                return;
            }
            RxHttp.getInstance().getApi().deleteSubscribe(BID).compose(RxSchedulers.observableIO2Main(getActivity())).subscribe(new ProgressObserver<Integer>(getActivity()) {
                @Override
                public void onSuccess(Integer result) {
                    // Only 0 and 1 get a message. A result of 1 also reloads the list so the row
                    // loses its BID.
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
        // Declining an out-of-range submission clears the flag and shows the entry dialog again.
        // Declining an unfollow does nothing.
        if (isCommit == true) {
            isCommit = false;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void Phone(String bz) {//动态监控订阅
        // bz is the alias the follow popup returns. ID was stored when the follow button was
        // clicked.
        Subscribe(ID, bz);
    }

    /**
     * Builds a new dialog on each row click, fills it from bean, and leaves validation, scoring
     * and submission to the yes button.
     */
    private void showDialogNum() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View contentInfo = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_yxsjsr_num, null);
        builder.setView(contentInfo);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        TextView yes_btn = contentInfo.findViewById(R.id.dialog_yes);
        TextView no_btn = contentInfo.findViewById(R.id.dialog_no);
        TextView tvSB = contentInfo.findViewById(R.id.设备);
        TextView tvGX = contentInfo.findViewById(R.id.工序);
        TextView tvCGID = contentInfo.findViewById(R.id.槽罐ID);
        TextView tvCS = contentInfo.findViewById(R.id.参数);
        TextView tvSDZ = contentInfo.findViewById(R.id.设定值);

        tvSB.setText(bean.get设备());
        tvGX.setText(bean.get工序());
        tvCGID.setText(String.valueOf(bean.get槽罐ID()));
        tvCS.setText(String.valueOf(bean.get参数()));
        tvSDZ.setText(String.valueOf(bean.get设定值()));
        EditText editText = contentInfo.findViewById(R.id.结果);
        final InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);//获取输入法控制对象
        yes_btn.setOnClickListener(view -> {
            String tvResult = editText.getText().toString();
            if (TextUtils.isEmpty(tvResult)) {
                PubConst.showToast(getActivity(), "请输入结果");
            } else {
                bean.set登录人(user.get姓名());
                //计算v结果=结果/设定值，保留三位小数

                float 设定值 = bean.get设定值();
                float result;
                try {
                    // The text is parsed once here, so an invalid entry stops with a toast before
                    // bean is changed. The later Float.valueOf calls on the same text therefore
                    // cannot throw.
                    result = Float.valueOf(tvResult);
                } catch (NumberFormatException e) {
                    PubConst.showToast(getActivity(), "请正确输入结果");
                    return;
                }
                float ratio = result / 设定值;
                // The ratio is rounded to three decimals. For example, result 10 and 设定值 3 give
                // 3.3333, then 3333.33, which rounds to 3333 and stores 3.333.
                float v结果 = (float) (Math.round(ratio * 1000)) / 1000;
                bean.setV结果(v结果);
                bean.set结果(Float.valueOf(tvResult));
                bean.set采样时间(new Date());

                // The allowed range is 设定值 − 下限 to 设定值 + 上限, inclusive. With 设定值 10, 下限 1 and 上限
                // 2, an entry of 8.5 is 低, 12.5 is 高 and 11 is 合格.
                if (Float.valueOf(tvResult) < bean.get设定值() - bean.get下限()) {
                    isCommit = true;
                    bean.set超差("低");
                    inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                    // The dialog is hidden but kept in the dialog field, so Cancel can show it
                    // again when the user declines to submit.
                    dialog.cancel();
                    showTip("数值超标，是否提交数据！");
                } else if (Float.valueOf(tvResult) > bean.get设定值() + bean.get上限()) {
                    isCommit = true;
                    bean.set超差("高");
                    inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                    dialog.cancel();
                    showTip("数值超标，是否提交数据！");
                } else {
                    inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                    bean.set超差("合格");
                    // An in-range value is submitted at once without a prompt, and
                    // insertManualData closes the dialog.
                    insertManualData(bean);
                }


            }
        });
        no_btn.setOnClickListener(view -> {
            inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
            dialog.cancel();

        });
        // The dialog must be shown before the EditText can take focus, and only then is the soft
        // keyboard forced open.
        dialog.show();
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        if (inputManager != null) {
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void insertManualData(u5de5u827au6807u51c6bean bean) {
        // The API takes a list, so the single bean is wrapped in one.
        List<u5de5u827au6807u51c6bean> manualDataBeans = new ArrayList<>();
        manualDataBeans.add(bean);
        RxHttp.getInstance().getApi().insertManualData(manualDataBeans).compose(RxSchedulers.observableIO2Main(getActivity())).subscribe(new ProgressObserver<Integer>(getActivity()) {

            @Override
            public void onSuccess(Integer result) {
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
        // The dialog closes as soon as the request is sent, without waiting for the response. The
        // toasts report the outcome afterwards.
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
