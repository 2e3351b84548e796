/*
 * Sets up a form with start and end date texts, each with a clear icon, three spinners, a query
 * button and an apply button. onCreateView finds the views and routes their clicks to onClick.
 * onActivityCreated restores the user stored under 'usermodel' through SharedPreUtil and
 * preselects that user's 部门 in the 部门 spinner. onClick opens the time selector, clears a date,
 * shows a toast for the query, or starts u8f66u8f86u8c03u5ea6_u8be6u60c5Activity.
 */
package com.brirezo.hcbmobile.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.activity.u8f66u8f86u8c03u5ea6_u8be6u60c5Activity;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.SharedPreUtil;

public class u8f66u8f86u8c03u5ea6Fragment extends Fragment implements View.OnClickListener {

    /**
     * Filled by the time selector from onClick and cleared by the matching delete icon.
     */
    private TextView 开始日期;
    private ImageView 开始日期删除;
    private TextView 结束日期;
    private ImageView 结束日期删除;
    private TextView 查询;
    private TextView 申请;
    private Spinner 部门;
    private Spinner 身份;
    private Spinner 状态;
    private u7528u6237Bean user;
    private Gson gson = new Gson();
    private SharedPreUtil sharedPreUtil;
    private int type;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0: {
                    type = 0;
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        PubConst.showToast(getActivity(), "车辆管理Fragment：" + msg.obj);
                    } else {
                        PubConst.showToast(getActivity(), "连接失败");
                    }
                    break;
                }
                case 1:
                    type = 1;
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cheliangdiaodu, container, false);
        开始日期 = view.findViewById(R.id.开始日期);
        // Six views register this fragment as their click listener, so onClick dispatches on the
        // view ID.
        开始日期.setOnClickListener(this);
        开始日期删除 = view.findViewById(R.id.开始日期删除);
        开始日期删除.setOnClickListener(this);
        结束日期 = view.findViewById(R.id.结束日期);
        结束日期.setOnClickListener(this);
        结束日期删除 = view.findViewById(R.id.结束日期删除);
        结束日期删除.setOnClickListener(this);
        查询 = view.findViewById(R.id.查询);
        查询.setOnClickListener(this);
        申请 = view.findViewById(R.id.申请);
        申请.setOnClickListener(this);
        部门 = view.findViewById(R.id.部门);
        // The three spinner listeners only centre the text of the chosen item view; the null check
        // skips this when no view is passed.
        部门.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView textView = (TextView) view;
                if (textView != null) {
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        身份 = view.findViewById(R.id.身份);
        身份.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView textView = (TextView) view;
                if (textView != null) {
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        状态 = view.findViewById(R.id.状态);
        状态.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView textView = (TextView) view;
                if (textView != null) {
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sharedPreUtil = new SharedPreUtil(getActivity());
        String usermodel = (String) sharedPreUtil.getParam("usermodel", "");
        // Only a non-empty stored value is parsed into user.
        if (!usermodel.isEmpty()) {
            user = gson.fromJson(usermodel, u7528u6237Bean.class);
        }
        // Preselects through PubConst using the user's 部门, so user must have been parsed above.
        PubConst.setSpinnerItemSelectedByValue(部门, user.get部门());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.开始日期:
                // The clicked TextView goes to PubConst.showTimeSelector along with an empty
                // callback, so this fragment adds no work after a pick.
                PubConst.showTimeSelector(getActivity(), (TextView) v, new PubConst.MyCallBack() {
                    @Override
                    public void onMyCallBack() {

                    }
                });
                break;
            case R.id.开始日期删除:
                // The delete icons only clear the text of the matching date.
                开始日期.setText("");
                break;
            case R.id.结束日期:
                PubConst.showTimeSelector(getActivity(), (TextView) v, new PubConst.MyCallBack() {
                    @Override
                    public void onMyCallBack() {

                    }
                });
                break;
            case R.id.结束日期删除:
                结束日期.setText("");
                break;
            case R.id.查询:
                // The query button only shows a toast.
                PubConst.showToast(getActivity(), "暂未开发，敬请期待");
                break;
            case R.id.申请:
                // Opens u8f66u8f86u8c03u5ea6_u8be6u60c5Activity with no extras.
                startActivity(new Intent(getActivity(), u8f66u8f86u8c03u5ea6_u8be6u60c5Activity.class));
                break;
        }
    }
}
