/*
 * Popup that shows a user's 姓名 and a message line built around a year count, closed by tapping the
 * b_close image; it scales in and out from the centre.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class ZhouNianPopup extends BasePopupWindow {

    Context mContext;
    u7528u6237Bean mUser;
    TextView name, tv_year;
    int mYear;

    ImageView b_close;
    public ZhouNianPopup(Context context, u7528u6237Bean user, int year) {
        super(context);
        mUser = user;
        mContext = context;
        mYear = year;
        // The fields are assigned before initView, which reads mUser and mYear.
        setContentView(R.layout.zhounian_popup);
        initView();
    }

    private void initView() {
        name = findViewById(R.id.b_name);
        // mUser is dereferenced here, so the constructor needs a non-null user.
        name.setText(mUser.get姓名());
        b_close = findViewById(R.id.b_close);
        tv_year = findViewById(R.id.tv_year);
        // mYear is inserted as given between two fixed pieces of text, so a year of 3 shows the
        // digit 3.
        tv_year.setText("您进入云帆集团" + mYear + "周年啦");
          b_close.setOnClickListener(new View.OnClickListener() {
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
