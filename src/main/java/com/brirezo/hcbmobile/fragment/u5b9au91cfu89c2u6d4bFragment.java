/*
 * Shows two lists of subscribed items for the logged-in user: process records (工艺) and test
 * templates (检测). Each list comes from a SQL string sent through RxHttp and fills its own
 * RecyclerView. Tapping a row opens an input dialog, and the entered value is graded against 设定值
 * minus 下限 and plus 上限. In-range values are submitted at once. Out-of-range values close the
 * dialog and show an OutPopup, whose Confirm and Cancel callbacks read the isCommitGY and
 * isCommitJC flags to either submit or reopen the shared dialog. A test template may carry a 计算公式,
 * which is evaluated by a JavaScript ScriptEngine after its variables are replaced with values.
 */
package com.brirezo.hcbmobile.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brirezo.hcbmobile.Bean.u5de5u827au6807u51c6bean;
import com.brirezo.hcbmobile.Bean.TestTemplateBean;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.ProcessAttentionAdapter;
import com.brirezo.hcbmobile.adapter.TestAttentionAdapter;
import com.brirezo.hcbmobile.retrofit.BaseObserver;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.MyUtils;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.TipListener;
import com.brirezo.hcbmobile.wedget.OutPopup;
import com.brirezo.hcbmobile.wedget.SubscribePop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

import org.jetbrains.annotations.NotNull;

/**
 * Implements TipListener so that each OutPopup created in showTip can report Confirm or Cancel
 * back to this fragment.
 */
public class u5b9au91cfu89c2u6d4bFragment extends Fragment implements TipListener {
    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerView_jc;

    OutPopup mOutPopup;
    ProcessAttentionAdapter m工艺关注Adapter;
    TestAttentionAdapter m检测关注Adapter;
    /**
     * The process record most recently tapped; showDialogNum fills it and Confirm submits it.
     */
    u5de5u827au6807u51c6bean bean;
    /**
     * The test template most recently tapped; showDialog检测 fills it and both insertManualData()
     * and insertManualDataRecord() send it.
     */
    TestTemplateBean bean检测模板;
    /**
     * Holds whichever input dialog was built last. Cancel re-shows it, and the submit methods
     * cancel it.
     */
    AlertDialog dialog;
    SubscribePop mSubscribePop;
    String device, ID, BID;
    private u7528u6237Bean user;
    /**
     * Keys year, month (1-based) and day. initTime seeds them with today, the date picker
     * overwrites them, and the 取样时间 click handler reads them back.
     */
    private Map<String, Integer> mapTime;
    /**
     * Set just before an out-of-range popup so Confirm and Cancel know which record type is
     * pending.
     */
    boolean isCommitGY = false, isCommitJC = false;
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // view is kept so initView can look up children.
        view = inflater.inflate(R.layout.fragment_dingliang, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the view field is set. initView must come before initData
        // because the queries read user.get工号().
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // Loaded once here and reused by both SQL queries and by the submit handlers (姓名, 工号).
        user = PubConst.getUser(getActivity());
        mRecyclerView = view.findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView_jc = view.findViewById(R.id.rv_list_jc);
        mRecyclerView_jc.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    /**
     * A new popup is built on every call, and this fragment registers as its listener so the
     * user's choice comes back to Confirm or Cancel.
     */
    private void showTip(String str) {
        //创建并显示popWindow
        mOutPopup = new OutPopup(getActivity(), str);
        mOutPopup.showPopupWindow();
        mOutPopup.setListener(this);
    }

    private void initData() {
        get工艺();
        get检测();
        initTime();
    }

    /**
     * Calendar.MONTH is 0-based, so January is stored as 1. The map is created only once and is
     * overwritten on later calls.
     */
    private void initTime() {
        Calendar c = Calendar.getInstance();
        if (mapTime == null) {
            mapTime = new LinkedHashMap<>();
        }
        mapTime.put("year", c.get(Calendar.YEAR));
        mapTime.put("month", c.get(Calendar.MONTH) + 1);
        mapTime.put("day", c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 转义SQL字符串字面量中的单引号
     */
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside the quoted SQL literal, e.g. a'b
        // becomes a''b. Null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 检测关注数据
     */
    private void get检测() {
        // Picks subscription rows marked 读写 = '写' whose 归属 is the ID of the user's root row (归属 =
        // 0, 信息 = '检测模板'), ordered by 排序. The left join keeps a subscription row even when no test
        // data matches its 信息.
        String sql = "select c.信息别名,c.排序, a.* from HcbBase..订阅记录表 c " +
                "left join HcbTech..View检测数据录入 a on c.信息 = a.ID where c.读写 = '写' " +
                "and  c.归属 = (select ID from HcbBase..订阅记录表 where 归属 = 0 and 工号 ='" +
                escapeSql(user.get工号()) +
                "'  and 信息 = '检测模板') order by c.排序";

        RxHttp.getInstance().getApi().selectListObjectJC(sql)
                .compose(RxSchedulers.observableIO2Main(getActivity()))
                .subscribe(new BaseObserver<List<TestTemplateBean>>() {
                               @Override
                               public void onSuccess(final List<TestTemplateBean> result) {

                                   // With no rows, the list is hidden and no adapter or click
                                   // listener is installed.
                                   if (result.size() == 0) {
                                       mRecyclerView_jc.setVisibility(View.GONE);
                                       return;
                                   }
                                   m检测关注Adapter = new TestAttentionAdapter(result);
                                   m检测关注Adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
                                   m检测关注Adapter.setAnimationEnable(true);
                                   mRecyclerView_jc.setAdapter(m检测关注Adapter);
                                   m检测关注Adapter.setOnItemClickListener(new OnItemClickListener() {
                                       @Override
                                       public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                           // position indexes the same result list given to the
                                           // adapter, so the stored template is the tapped row.
                                           bean检测模板 = result.get(position);
                                           showDialog检测();
                                       }
                                   });
                               }

                               @Override
                               public void onFailure(Throwable e, String errorMsg) {
                                   PubConst.showToast(getActivity(), errorMsg);
                               }
                           }
                );
    }

    /**
     * 工艺关注数据
     */
    private void get工艺() {
        // Same shape as the 检测 query, but it joins 工艺标准 and uses the root row whose 信息 is '工艺标准'.
        String sql = "select c.信息别名,c.排序, a.* from HcbBase..订阅记录表 c " +
                "left join HcbTech..工艺标准 a on c.信息 = a.ID where c.读写 = '写' " +
                "and  归属 = (select ID from HcbBase..订阅记录表 where 归属 = 0 and 工号 = '" + escapeSql(user.get工号()) +
                "'  and 信息 = '工艺标准') order by c.排序 ";

        RxHttp.getInstance().getApi().selectListObjectjiankong(sql)
                .compose(RxSchedulers.observableIO2Main(getActivity()))
                .subscribe(new BaseObserver<List<u5de5u827au6807u51c6bean>>() {
                               @Override
                               public void onSuccess(final List<u5de5u827au6807u51c6bean> result) {

                                   if (result.size() == 0) {
                                       // An empty result hides only the process list; the test
                                       // list is handled independently by get检测.
                                       mRecyclerView.setVisibility(View.GONE);
                                       return;
                                   }
                                   m工艺关注Adapter = new ProcessAttentionAdapter(result);
                                   m工艺关注Adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
                                   m工艺关注Adapter.setAnimationEnable(true);
                                   mRecyclerView.setAdapter(m工艺关注Adapter);
                                   m工艺关注Adapter.setOnItemClickListener(new OnItemClickListener() {
                                       @Override
                                       public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                           // Stores the tapped record in the shared field before
                                           // the dialog reads it.
                                           bean = result.get(position);
                                           showDialogNum();
                                       }
                                   });
                               }

                               @Override
                               public void onFailure(Throwable e, String errorMsg) {
                                   PubConst.showToast(getActivity(), errorMsg);
                               }
                           }
                );
    }

    @Override
    public void Confirm() {
        // The process flag is checked first, so if both flags were set only the process record
        // would be submitted. Both flags are cleared afterwards in every case.
        if (isCommitGY) {
            insertManualData(bean);
        } else if (isCommitJC) {
            insertManualData();
        }
        isCommitGY = false;
        isCommitJC = false;

    }

    @Override
    public void Cancel() {
        // Only acts after an out-of-range popup. It brings back the input dialog that was
        // cancelled before the popup so the value can be corrected, then clears both flags.
        if (isCommitGY || isCommitJC) {
            if (dialog != null) {
                dialog.show();
            }
            isCommitGY = false;
            isCommitJC = false;
        }

    }


    /**
     * 弹出日期选择器
     */
    private void showDatePicker(int year, int month, int day, final TextView time) {
        //new出DatePickerDialog对象，初始日期取自传入的年月日
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            /**
             * params：view：该事件关联的组件
             * params：myear：当前选择的年
             * params：monthOfYear：当前选择的月
             * params：dayOfMonth：当前选择的日
             */
            @Override
            public void onDateSet(DatePicker view, int myear, int monthOfYear, int dayOfMonth) {
                //获取到的月份是从0开始计数
                mapTime.put("year", myear);
                mapTime.put("month", monthOfYear + 1);
                mapTime.put("day", dayOfMonth);
                String m = "", d = "";
                // Zero-pads month and day, e.g. monthOfYear 2 and day 5 give "-03-05". The
                // trailing space is removed later by trim() in the confirm handler.
                if (monthOfYear + 1 < 10) {
                    m = "0";
                }
                if (dayOfMonth < 10) {
                    d = "0";
                }
                time.setText(myear + "-" + m + (monthOfYear + 1) + "-" + d + dayOfMonth + " ");
            }
        }, year, month - 1, day);

        dialog.show();
    }

    /**
     * Fixed sampling times offered in the spinner after the current time.
     */
    private final static String[] startArray = new String[]{"01:00", "02:00", "07:00", "08:00", "09:00", "10:00", "15:00", "16:00", "18:00", "19:00", "23:00"};

    /**
     * 根据模板检测
     */
    private void showDialog检测() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_yxsjsr_jc, null);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        final TextView tvYes = view.findViewById(R.id.dialog_yes);
        final TextView tvNo = view.findViewById(R.id.dialog_no);
        TextView textView = view.findViewById(R.id.名称);
        textView.setText(bean检测模板.get信息别名() );
        textView = view.findViewById(R.id.符合度);
        textView.setText(bean检测模板.getResult()+ "");
        textView = view.findViewById(R.id.设定值);
        textView.setText(bean检测模板.get设定值() + "");
        // Shows only the date; the time of day comes from sp_dialog.
        TextView 取样时间 = view.findViewById(R.id.时间);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String today = formatter.format(new Date());
        formatter = new SimpleDateFormat("HH:mm");
        String now = formatter.format(new Date());//系统时间
        Spinner sp_dialog = view.findViewById(R.id.sp_dialog);
        List<String> datas = new ArrayList<>();
        // The current HH:mm is added first, so it is the spinner's default selection at index 0.
        datas.add(now);
        for (int j = 0; j < startArray.length; j++) {
            datas.add(startArray[j]);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, datas);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_dialog.setAdapter(adapter);
        System.out.println("date2" + now);
        sp_dialog.setPrompt(now);
        取样时间.setText(today);
        final EditText et = view.findViewById(R.id.结果);
        取样时间.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date stored in mapTime, which is today at first and then
                // the last picked date.
                showDatePicker(mapTime.get("year"), mapTime.get("month"), mapTime.get("day"), 取样时间);

            }
        });
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        tvYes.setOnClickListener(v -> {
            String value = et.getText().toString();

            if (TextUtils.isEmpty(value)) {
                PubConst.showToast(getActivity(), "请输入消耗数");
                return;
            }
            // Builds a string of the form yyyy-MM-dd HH:mm:00 from the date text and the chosen
            // time. This runs before the number check, so a rejected entry still leaves the new
            // 采样时间 on the template.
            bean检测模板.set采样时间(MyUtils.getDate(取样时间.getText().toString().trim() + " " + sp_dialog.getSelectedItem() + ":00"));
            try {
                // Parsing also validates the input. On NumberFormatException the handler returns
                // and the dialog stays open.
                bean检测模板.set消耗数(Float.valueOf(value));
            } catch (NumberFormatException e) {
                PubConst.showToast(getActivity(), "请正确输入消耗数");
                return;
            }
            bean检测模板.set化验员(user.get姓名());
            bean检测模板.set工号(user.get工号());


            /**
             * 公式计算
             */
            if (bean检测模板.get计算公式() == null || bean检测模板.get计算公式().equals("")) {
                bean检测模板.set结果(Float.valueOf(value));
            } else {

                System.out.println("校验计算公式");
                try {
                    // If no "js" engine is found, engine is null and eval throws. That exception
                    // is caught below and reported in a toast, like any formula error.
                    ScriptEngineManager sem = new ScriptEngineManager();
                    ScriptEngine engine = sem.getEngineByName("js");
                    String formula = bean检测模板.get计算公式();
                    Double result = null;
                    Map<String, Object> variables = new LinkedHashMap<>();//按放入顺序替换：V在V1–V4之后

                    // X always stands for the entered value. The other variables are added only
                    // when the original formula text contains their name.
                    variables.put("X", Float.parseFloat(value));
                    if (formula.contains("S1")) {
                        variables.put("S1", bean检测模板.getS1浓度());
                    }
                    if (formula.contains("S2")) {
                        variables.put("S2", bean检测模板.getS2浓度());
                    }
                    if (formula.contains("S3")) {
                        variables.put("S3", bean检测模板.getS3浓度());
                    }
                    if (formula.contains("V1")) {
                        variables.put("V1", bean检测模板.getV1());
                    }
                    if (formula.contains("V2")) {
                        variables.put("V2", bean检测模板.getV2());
                    }
                    if (formula.contains("V3")) {
                        variables.put("V3", bean检测模板.getV3());
                    }
                    if (formula.contains("V4")) {
                        variables.put("V4", bean检测模板.getV4());
                    }
                    if (formula.contains("m")) {
                        variables.put("m", bean检测模板.getM());
                    }


                    if (formula.contains("V")) {
                        variables.put("V", bean检测模板.getV());
                    }

                    // 将公式中的变量名替换为Map中的实际值
                    for (Map.Entry<String, Object> entry : variables.entrySet()) {
                        // Plain text substitution in insertion order. For example, "X*V1/V" with X
                        // = 3.0, V1 = 2 and V = 5 becomes "3.0*V1/V", then "3.0*2/V", then
                        // "3.0*2/5".
                        formula = formula.replace(entry.getKey(), entry.getValue().toString());
                    }
                    // Any exception from evaluation or from the Double cast lands in the catch,
                    // which shows the message and returns without submitting.
                    result = (Double) engine.eval(formula);
                    System.out.println("结果" + result);
                    bean检测模板.set结果(MyUtils.save3(result));
                } catch (Exception e) {
                    System.out.println("异常" + e.getMessage());
                    PubConst.showToast(getActivity(), "使用公式计算错误，请检查！错误信息：" + e.getMessage());
                    return;
                }


            }

            // Grading band example: with 设定值 10, 下限 2 and 上限 3, a 结果 of 7.9 is 低, 13.1 is 高, and
            // anything from 8 to 13 is 合格. In every branch Result is 结果 / 设定值, e.g. 12 / 10 = 1.2,
            // passed through MyUtils.save3.
            if (bean检测模板.get结果() < bean检测模板.get设定值() - bean检测模板.get下限()) {
                bean检测模板.set超差("低");
                bean检测模板.setResult(MyUtils.save3(bean检测模板.get结果() / bean检测模板.get设定值()));
                // The dialog is cancelled rather than discarded, so Cancel can show it again.
                // isCommitJC makes Confirm call insertManualData().
                dialog.cancel();
                isCommitJC = true;
                showTip("严重超差，是不是测错或输错了！");

            } else if (bean检测模板.get结果() > bean检测模板.get设定值() + bean检测模板.get上限()) {
                bean检测模板.set超差("高");
                bean检测模板.setResult(MyUtils.save3(bean检测模板.get结果() / bean检测模板.get设定值()));
                dialog.cancel();
                isCommitJC = true;
                showTip("严重超差，是不是测错或输错了！");

            } else {
                bean检测模板.set超差("合格");
                bean检测模板.setResult(MyUtils.save3(bean检测模板.get结果() / bean检测模板.get设定值()));


                // In-range values skip the popup and are submitted immediately.
                insertManualData();
            }
            System.out.println("符合度" + bean检测模板.getResult());
        });


        tvNo.setOnClickListener(v -> {
            // Hides the keyboard before closing so it does not stay on screen over the fragment.
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
            dialog.cancel();
        });
        dialog.show();
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        if (imm != null) {
            // Forces the soft keyboard open so the user can type into the focused 结果 field right
            // away.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }


    /**
     * 提交检测数据
     */
    private void insertManualData() {
        // A two-step submit: UpdateJC first, then insertCheckData only if the first call succeeds.
        // A failure in the first call only shows a toast.
        RxHttp.getInstance().getApi().UpdateJC(bean检测模板)
                .compose(RxSchedulers.observableIO2Main(getActivity()))
                .subscribe(new ProgressObserver<Integer>(getActivity()) {
                    @Override
                    public void onSuccess(Integer result) {
                        insertManualDataRecord();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(getActivity(), errorMsg);
                    }
                });
        // Runs right after subscribing, so the dialog closes without waiting for the server's
        // reply.
        if (dialog != null) {
            dialog.cancel();
        }
    }
/**
 * 写入检测记录
 */
    private void insertManualDataRecord() {

        // The record API takes a list, so the single current template is wrapped in one.
        List<TestTemplateBean> list = new ArrayList<>();
        list.add(bean检测模板);
        RxHttp.getInstance().getApi().insertCheckData(list)
                .compose(RxSchedulers.observableIO2Main(getActivity()))
                .subscribe(new ProgressObserver<Integer>(getActivity()) {
                    @Override
                    public void onSuccess(Integer result) {
                        System.out.println("result" + result);
                        PubConst.showToast(getActivity(), "提交成功");


                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(getActivity(), errorMsg);
                    }
                });

        // Closes the dialog again; this is harmless if UpdateJC already cancelled it.
        if (dialog != null) {
            dialog.cancel();
        }

    }


    /**
     * 人工录入工艺数据
     */
    private void showDialogNum() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_yxsjsr_num, null);

        builder.setView(view);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        final TextView tvYes = view.findViewById(R.id.dialog_yes);
        final TextView tvNo = view.findViewById(R.id.dialog_no);
        TextView textView = view.findViewById(R.id.设备);
        // Fills read-only fields from the tapped record; the numeric ones go through
        // String.valueOf.
        textView.setText(bean.get设备());
        textView = view.findViewById(R.id.工序);
        textView.setText(bean.get工序());
        textView = view.findViewById(R.id.槽罐ID);
        textView.setText(String.valueOf(bean.get槽罐ID()));
        textView = view.findViewById(R.id.参数);
        textView.setText(String.valueOf(bean.get参数()));
        textView = view.findViewById(R.id.设定值);
        textView.setText(String.valueOf(bean.get设定值()));
        final EditText et = view.findViewById(R.id.结果);
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        tvYes.setOnClickListener(v -> {
            String value = et.getText().toString();

            if (TextUtils.isEmpty(value)) {
                PubConst.showToast(getActivity(), "请输入结果");
                return;
            }
            // 登录人 is set before the number check, so it stays on the record even if parsing fails.
            bean.set登录人(user.get姓名());
            try {
                // The ratio to 设定值 is rounded to three decimals, e.g. 12.3456 / 10 = 1.23456,
                // times 1000 is 1234.56, rounded to 1235, giving 1.235. A NumberFormatException
                // here keeps the dialog open.
                bean.setV结果((float) Math.round(Float.valueOf(value) / bean.get设定值() * 1000) / 1000);
            } catch (NumberFormatException e) {
                PubConst.showToast(getActivity(), "请正确输入结果");
                return;
            }
            bean.set结果(Float.valueOf(value));
            // The sampling time is always the current moment; unlike the test dialog, there is no
            // date or time picker.
            bean.set采样时间(new Date());

            // The same band rule as the test dialog: below 设定值 - 下限 is 低, above 设定值 + 上限 is 高.
            if (Float.valueOf(value) < bean.get设定值() - bean.get下限()) {
                // The flag is set before the popup appears so Confirm submits this record or
                // Cancel reopens the dialog.
                isCommitGY = true;
                dialog.cancel();
                bean.set超差("低");
                imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                showTip("数值超标，是否提交数据！");


            } else if (Float.valueOf(value) > bean.get设定值() + bean.get上限()) {
                isCommitGY = true;
                bean.set超差("高");
                imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                dialog.cancel();
                showTip("数值超标，是否提交数据！");

            } else {
                imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                bean.set超差("合格");
                // In-range values are sent straight away through the single-record overload.
                insertManualData(bean);

            }
        });

        tvNo.setOnClickListener(v -> {
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
            dialog.cancel();
        });
        dialog.show();
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 工艺标准录入
     *
     * @param bean 提交数据
     */
    private void insertManualData(u5de5u827au6807u51c6bean bean) {
        // The API takes a list, so the one record is wrapped in it.
        List<u5de5u827au6807u51c6bean> list = new ArrayList<>();
        list.add(bean);
        RxHttp.getInstance().getApi().insertManualData(list)
                .compose(RxSchedulers.observableIO2Main(getActivity()))
                .subscribe(new ProgressObserver<Integer>(getActivity()) {
                    @Override
                    public void onSuccess(Integer result) {
                        // Only a reply of exactly 1 counts as success; any other count, e.g. 0,
                        // shows 未知错误.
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
        // The dialog closes immediately after subscribing, not after the response arrives.
        if (dialog != null) {
            dialog.cancel();
        }
    }


}
