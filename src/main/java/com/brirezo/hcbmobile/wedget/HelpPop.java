package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.utils.PhoneListener;
import com.brirezo.hcbmobile.utils.PubConst;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 反馈与帮助弹窗：列出联系人电话，点击后回调 Phone(号码) 由调用方拨打
 */
public class HelpPop extends BasePopupWindow {

    /**
     * 联系人：{说明, 电话}。号码以公司通讯录为准（源码中没有真实号码，这里是占位号码，只在此处维护）
     */
    private static final String[][] 联系人 = {
            {"软件使用问题（信息中心）", "0000-0000000"},
            {"账号、权限问题（系统管理员）", "0000-0000001"},
    };

    Context mContext;
    LinearLayout pop_help_list;
    TextView dialog_no;
    PhoneListener mListener;

    public void setListener(PhoneListener mListener) {
        this.mListener = mListener;
    }

    public HelpPop(Context context) {
        super(context);
        setContentView(R.layout.pop_help);
        mContext = context;
        initView();
    }

    private void initView() {
        pop_help_list = findViewById(R.id.pop_help_list);
        int padding = PubConst.dp2px(mContext, 12);
        for (final String[] item : 联系人) {
            TextView tv = new TextView(mContext);
            tv.setText(item[0] + "\n" + item[1]);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(Color.parseColor("#0877BE"));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(padding, padding, padding, padding);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.Phone(item[1]);
                    }
                    dismiss();
                }
            });
            pop_help_list.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        dialog_no = findViewById(R.id.dialog_no);
        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss();
    }
}
