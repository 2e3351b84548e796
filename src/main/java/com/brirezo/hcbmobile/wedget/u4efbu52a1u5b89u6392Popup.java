/*
 * Shows a task's total value, its completed value and the remaining value (total minus completed,
 * never below zero), each with at most two decimals. It also collects a new value typed by the
 * user. Null inputs count as zero. Confirming with an empty field shows a toast and keeps the
 * popup open. Otherwise the trimmed text goes unparsed to the PhoneListener, if one is set, and
 * the popup closes.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.utils.PhoneListener;
import com.brirezo.hcbmobile.utils.PubConst;

import java.text.DecimalFormat;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 任务安排价值弹窗：显示任务总价值、已完成价值，输入本次价值，确定回调 Phone(价值)
 */
public class u4efbu52a1u5b89u6392Popup extends BasePopupWindow {

    Context mContext;
    TextView dialog_no, dialog_yes, pop_task_total, pop_task_done, pop_task_left;
    EditText pop_task_value;
    PhoneListener mListener;

    public void setListener(PhoneListener mListener) {
        this.mListener = mListener;
    }

    public u4efbu52a1u5b89u6392Popup(Context context, Float 总价值, Float 完成价值) {
        super(context);
        setContentView(R.layout.pop_renwuanpai);
        mContext = context;
        // Unboxing a null Float into the primitive parameters would throw, so each null becomes 0f
        // first.
        initView(总价值 == null ? 0f : 总价值, 完成价值 == null ? 0f : 完成价值);
    }

    private void initView(float 总价值, float 完成价值) {
        // The pattern "0.##" keeps up to two decimals and drops trailing zeros: 12.5f shows as
        // "12.5", 3f as "3" and 0.456f as "0.46".
        DecimalFormat format = new DecimalFormat("0.##");
        pop_task_total = findViewById(R.id.pop_task_total);
        pop_task_total.setText(format.format(总价值));
        pop_task_done = findViewById(R.id.pop_task_done);
        pop_task_done.setText(format.format(完成价值));
        pop_task_left = findViewById(R.id.pop_task_left);
        // The remainder is clamped at zero, so 120 completed out of a total of 100 shows 0 instead
        // of -20.
        pop_task_left.setText(format.format(Math.max(总价值 - 完成价值, 0f)));

        pop_task_value = findViewById(R.id.pop_task_value);

        dialog_no = findViewById(R.id.dialog_no);
        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialog_yes = findViewById(R.id.dialog_yes);
        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked. The trimmed text reaches the listener as a string, so
                // any number parsing is left to the listener.
                String value = pop_task_value.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    PubConst.showToast(mContext, "请输入价值");
                    return;
                }
                if (mListener != null) {
                    mListener.Phone(value);
                }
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
