/*
 * Menu screen with a back button and one entry. Tapping the entry records the visit through
 * PubConst.saveAppVisit and then opens u5de5u827au901au77e5u5355u8bbeu5907Activity; the back
 * button finishes the activity.
 */
package com.brirezo.hcbmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.utils.PubConst;

public class u6280u672fu79d1Activity extends AppCompatActivity implements View.OnClickListener {

    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;
    private u7528u6237Bean user;

    private LinearLayout 工艺通知单;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jsk);
        initView();
    }

    private void initView() {
        user = PubConst.getUser(this);
        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(this);
        top_center = findViewById(R.id.top_center);
        top_center.setText("技术科");
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.INVISIBLE);
        工艺通知单 = findViewById(R.id.工艺通知单);
        工艺通知单.setOnClickListener(this);
    }

    /**
     * One listener serves both views and dispatches on the view ID. The visit is saved before the
     * next screen starts, so it is recorded even if that screen fails to open.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_left) {
            finish();
        } else if (id == R.id.工艺通知单) {
            PubConst.saveAppVisit(this, "技术科", "工艺通知单","");
            startActivity(new Intent(this, u5de5u827au901au77e5u5355u8bbeu5907Activity.class));
        }
    }
}
