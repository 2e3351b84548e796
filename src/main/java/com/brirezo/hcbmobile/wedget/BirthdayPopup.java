/*
 * Shows a birthday popup for the given user. It greets the user by name in a gradient-coloured
 * title and types out a blessing picked at random from one of two four-entry arrays, chosen by
 * whether the user's age is over 40. A looping track plays while the popup is open. The
 * MediaPlayer is static, so all instances share it. playMusic creates it only when it is null, and
 * closing the popup stops, releases and nulls it, so the next popup creates a fresh player.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.utils.Blessing;
import com.brirezo.hcbmobile.utils.MyUtils;

import java.text.ParseException;
import java.util.Random;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class BirthdayPopup extends BasePopupWindow {
    Context mContext;
    ImageView b_close;
    printTextView content;
    TextView name;
    u7528u6237Bean mUser;
    private static MediaPlayer mediaplayer;//媒体播放

    public BirthdayPopup(Context context,u7528u6237Bean user){
        super(context);
        mUser = user;
        mContext = context;
        setContentView(R.layout.birthday_popup);
        initView();
        playMusic();
    }
    /**
     * Field initialisers run before the rest of the constructor body, so these arrays are filled
     * by the time the constructor calls initView.
     */
    String[] OldMans = new String[]{Blessing.OldMan1,Blessing.OldWoman,Blessing.OldWoman2,Blessing.OldWoman3};
    String[] YoungMans = new String[]{Blessing.YoungMan1,Blessing.YoungMan2,Blessing.YoungMan3,Blessing.YoungWoman2};

    private void initView(){
        name = findViewById(R.id.b_name);
        name.setText("亲爱的"+mUser.get姓名());
        setTextViewStyles(name);
        b_close = findViewById(R.id.b_close);

        content = findViewById(R.id.b_content);

        try {
            // An age of exactly 40 takes the young array. A birth date that fails to parse is
            // caught and logged, and no blessing is printed.
            if (MyUtils.getAgeByBirth(mUser.get出生日期()) > 40){
                content.printString(OldMans[new Random().nextInt(OldMans.length)]);
            } else {
                content.printString(YoungMans[new Random().nextInt(YoungMans.length)]);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        b_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // stopMusic also runs from onDismiss. Because stopMusic nulls the player, any
                // later call finds null and does nothing.
                stopMusic();
            }
        });

    }
    private void playMusic() {
        if (mediaplayer == null) {
            mediaplayer = MediaPlayer.create(mContext, R.raw.shenri);
        }
        try {
            mediaplayer.setLooping(true);
            // If a player left by another instance is still present, it is reused, so seekTo(0)
            // restarts it from the beginning.
            mediaplayer.seekTo(0);
            mediaplayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //任何方式关闭（含界面销毁）都停止并释放音乐
    @Override
    public void onDismiss() {
        super.onDismiss();
        stopMusic();
    }

    private void stopMusic() {
        if (mediaplayer != null) {
            mediaplayer.stop();
            mediaplayer.release();
            mediaplayer = null;
        }
    }

    private void setTextViewStyles(TextView tv) {
        int[] colors = {0xFFFF0000,0xFF00FF00,0xFF0000FF};
        float[] positions = {0.0f,0.7f,1.0f};
        // The gradient runs for the text size times the character count. For example, 20px text
        // with 5 characters gives a 100px run: red at 0, green at 70px and blue at 100px, with the
        // colours clamped beyond that run.
        Shader shader = new LinearGradient(0, 0, tv.getPaint().getTextSize()*tv.getText().length(), 0, colors, positions, Shader.TileMode.CLAMP);
        tv.getPaint().setShader(shader);
        tv.invalidate();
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
