/*
 * Popup for editing the five fields of one record (部门, 设备, 类型, 等级 and 事件), seeded from the bean
 * passed to the constructor. 部门 choices come from the caller and 类型 and 等级 are fixed in initView.
 * 设备 choices are fetched from the server for the current 部门 and fetched again whenever another 部门
 * is picked. Each choosable field opens an FxDropPopup tagged with a type code from 1 to 4, and
 * the drop list reports the chosen index back through ClickItem, which writes the field. Confirm
 * hands the five displayed texts to the FengxianListener, and reset blanks them.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.brirezo.hcbmobile.Bean.u98ceu9669u8bc6u522bBean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.FxPopListener;
import com.brirezo.hcbmobile.utils.PhoneListener;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.FengxianListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class SXPop extends BasePopupWindow implements FxPopListener {


    Context mContext;
    TextView dialog_no, dialog_reset, dialog_yes, pop_bumen_text, pop_device_text, pop_type_text, pop_dj;

    EditText comment;
    String 部门, 设备, 类型, 等级, 事件;
    ClearEditText pop_shijian_edit;
    PhoneListener mTipListener;
    FengxianListener mCommentListener;


    /**
     * Drop lists for the four choosable fields, passed to setDrop with codes 1 for 部门, 2 for 设备, 3
     * for 类型 and 4 for 等级.
     */
    FxDropPopup 部门Popup, 设备Popup, 类型Popup, 等级Popup;
    /**
     * Each list is indexed by the position ClickItem receives. mList设备 is replaced wholesale by
     * the server reply rather than filled in place.
     */
    List<String> mList部门 = new ArrayList<>();
    List<String> mList设备 = new ArrayList<>();
    List<String> mList类型 = new ArrayList<>();
    List<String> mList等级 = new ArrayList<>();


    public void setListener(PhoneListener mTipListener) {
        this.mTipListener = mTipListener;
    }

    public void setCommentListener(FengxianListener mCommentListener) {
        this.mCommentListener = mCommentListener;
    }

    public SXPop(Context context, u98ceu9669u8bc6u522bBean itemBean, List<String> list部门) {
        super(context);
        setContentView(R.layout.sx_dialog);
        mContext = context;
        部门 = itemBean.get部门();
        设备 = itemBean.get设备();
        类型 = itemBean.get风险类型();
        等级 = itemBean.get风险等级();
        事件 = itemBean.get事件();
        // The caller's list is kept by reference, not copied.
        mList部门 = list部门;
        initView();
        // Runs after initView so the device choices match the bean's 部门 from the start. Until the
        // reply arrives, mList设备 is still the empty list created at construction.
        获取设备(部门);


    }

    private void initView() {
        mList类型.add("安全");
        mList类型.add("环保");
        mList类型.add("质量");

        mList等级.add("一般");
        mList等级.add("中等");
        mList等级.add("中度");
        mList等级.add("重大");

        dialog_no = findViewById(R.id.dialog_no);
        dialog_yes = findViewById(R.id.dialog_yes);
        dialog_reset = findViewById(R.id.dialog_reset);

        pop_bumen_text = findViewById(R.id.pop_bumen_text);
        pop_device_text = findViewById(R.id.pop_device_text);
        pop_type_text = findViewById(R.id.pop_type_text);
        pop_dj = findViewById(R.id.pop_dj);

        pop_shijian_edit = findViewById(R.id.pop_shijian_edit);

        pop_bumen_text.setText(部门);
        pop_device_text.setText(设备);
        pop_type_text.setText(类型);
        pop_dj.setText(等级);
        pop_shijian_edit.setText(事件);


        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        pop_bumen_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setDrop(部门Popup, mList部门, 1);
            }
        });

        pop_device_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is empty while the first query is pending, after a failed query, or
                // when the 部门 has no devices, so a toast is shown instead of a drop list.
                if (mList设备.size() == 0) {

                    PubConst.showToast(mContext, "没有设备");
                    return;
                }

                setDrop(设备Popup, mList设备, 2);
            }
        });

        pop_type_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setDrop(类型Popup, mList类型, 3);
            }
        });
        pop_dj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setDrop(等级Popup, mList等级, 4);
            }
        });


        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends whatever the fields show at click time, so the listener gets the picked or
                // typed values, or empty strings after a reset.
                mCommentListener.Comment(pop_bumen_text.getText().toString()
                        , pop_device_text.getText().toString()
                        , pop_type_text.getText().toString()
                        , pop_dj.getText().toString()
                        , pop_shijian_edit.getText().toString());


                dismiss();
            }
        });

        dialog_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset clears only the displayed texts. mList设备 still holds the devices of the
                // last 部门 queried.
                pop_bumen_text.setText("");
                pop_device_text.setText("");
                pop_type_text.setText("");
                pop_dj.setText("");
                pop_shijian_edit.setText("");
            }
        });
    }

    /**
     * When the reference passed in is null, creates a drop list for the given choices and shows it
     * at the right edge, centred vertically, with this popup registered as its FxPopListener. The
     * type code travels with the drop list and comes back in ClickItem. A non-null reference
     * builds nothing.
     */
    private void setDrop(FxDropPopup fxDropPopup, List<String> mList, int type) {


        if (fxDropPopup == null) {
            fxDropPopup = new FxDropPopup(mContext, mList, type);

            fxDropPopup.setPopupGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL)
                    .showPopupWindow();

            fxDropPopup.setListener(this);
        }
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

    /**
     * i is the index into the list matching type. Type 1 also blanks the 设备 text and reloads
     * devices, because devices are looked up per 部门 and the old choice may not belong to the new
     * one.
     */
    @Override
    public void ClickItem(int i, int type) {


        if (type == 1) {//部门
            pop_bumen_text.setText(mList部门.get(i));
            pop_device_text.setText("");
            获取设备(mList部门.get(i));
        } else if (type == 4) {//等级
            pop_dj.setText(mList等级.get(i));
        } else if (type == 2) {//设备
            pop_device_text.setText(mList设备.get(i));
        } else if (type == 3) {
            pop_type_text.setText(mList类型.get(i));
        }


    }


    /**
     * Fills mList设备 with the distinct 设备 values recorded for the given 部门, using the list returned
     * by selectListString.
     */
    private void 获取设备(String 部门) {
        // escape single quotes so the department name cannot break out of the SQL literal
        String safe部门 = 部门 == null ? null : 部门.replace("'", "''");
        // For 部门 "A" the query ends with 部门 ='A'. A null 部门 is concatenated as the text null
        // inside the quotes.
        String cmd = "select distinct  设备 from hcbBase..风险识别表 where 部门 ='" + safe部门 + "'";

        RxHttp.getInstance().getApi().selectListString(cmd)
                .compose(RxSchedulers.<List<Object>>observableIO2Main(mContext))
                .subscribe(new ProgressObserver<List<Object>>(mContext) {


                    // A null reply keeps the previous list; any other reply list becomes mList设备
                    // itself.
                    @Override
                    public void onSuccess(List<Object> list) {
                        if (list != null) {

                            mList设备 = (List) list;
                        }

                    }

                    // Clearing empties the current list, so tapping 设备 shows the toast until a
                    // later query succeeds.
                    @Override
                    public void onFailure(Throwable e, String s) {

                        mList设备.clear();
                    }
                });


    }


}
