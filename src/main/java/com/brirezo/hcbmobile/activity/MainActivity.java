/*
 * Shows the home grid of twenty department tiles for the user loaded by PubConst, and on the
 * user's birthday or hire anniversary opens a greeting popup over it. Tapping a tile checks the
 * user's 权限 value and 部门 against that tile's rule. If the user passes, it logs the visit through
 * PubConst.saveAppVisit and opens the tile's activity; otherwise it shows a toast. A granted
 * permission result with request code 1 starts CaptureActivity, and a successful scan reply opens
 * StudyNoteActivity with the scanned text.
 */
package com.brirezo.hcbmobile.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.SharedPreUtil;
import com.brirezo.hcbmobile.wedget.BirthdayPopup;
import com.brirezo.hcbmobile.wedget.ZhouNianPopup;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

/**
 * 主界面
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Sent as the "scribeNum" extra when tile 0 opens its activity; nothing in this class changes
     * it from 0.
     */
    private int scribeNum = 0;


    private GridView gridView;//九宫格页面
    private SimpleAdapter adapter;//适配器
    private List<Map<String, Object>> dataList;//列表数据
    /**
     * Image for each tile, paired by index with iconName; getData loops over this array's length
     * and reads iconName at the same index, so both arrays must keep the same length (20 now) and
     * order.
     */
    private int[] icon = new int[]{R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo,
            R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo,
            R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo,
            R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo};
    /**
     * Tile labels; the array index is the position onItemClick switches on, from 0 for 化成箔厂 to 19
     * for 立东.
     */
    private String iconName[] = {"化成箔厂", "办公室", "技术科", "安环科", "设备科", "计划科", "质检科", "品保科", "仓储科", "采购科",
            "腐蚀一", "腐蚀四", "腐蚀五", "化成一", "化成二", "环保一", "环保二", "动力车间", "退火车间", "立东"};

    private TextView top_right;
    private ImageView top_left;
    ImageView top_right_img;
    private View mPopupView;
    private PopupWindow mPopupWindow;

    BirthdayPopup mBirthdayPop;
    ZhouNianPopup mZhouNianPopup;
    private QBadgeView qBadgeView;

    private SharedPreUtil sharedPreUtil;

    private u7528u6237Bean user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        sharedPreUtil = new SharedPreUtil(this);
        // Loaded before the date checks below and before any tile click, since both read its date,
        // 权限 and 部门 fields.
        user = PubConst.getUser(MainActivity.this);

        initView();

        //生日、进厂周年当天的祝福
        String 今天 = new SimpleDateFormat("MM-dd").format(new Date());
        // Characters 5 to 9 of the stored date are compared with today's "MM-dd", which assumes
        // the value starts in yyyy-MM-dd form, so only month and day are matched and the year is
        // ignored.
        if (user.get出生日期() != null && user.get出生日期().substring(5, 10).equals(今天)) {
            showBirthdayPop();
        }
        if (user.get进厂日期() != null && user.get进厂日期().substring(5, 10).equals(今天)) {
            // Years since hire is the current year minus the first four characters of 进厂日期 parsed
            // as an integer; a hire dated today in the current year gives 0, which the check below
            // skips.
            int 年数 = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(user.get进厂日期().substring(0, 4));
            if (年数 > 0) {
                showZhouNianPop(年数);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; when the first permission is granted the scanner starts
        // with request code 1, otherwise a toast asks for camera permission.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, 1);
            } else {
                Toast.makeText(this, "请打开相机权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描二维码/条码回传
        if (resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // Only result_type 1 is acted on, and its result_string is forwarded as the
                // "result" extra; requestCode is not checked, while a cancelled scan or missing
                // extras does nothing.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    Intent intent = new Intent(MainActivity.this, StudyNoteActivity.class);
                    intent.putExtra("result", result);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * The birthday greeting ignores back press and outside touches and blurs the background while
     * it shows.
     */
    private void showBirthdayPop() {
        mBirthdayPop = new BirthdayPopup(this, user);
        mBirthdayPop.showPopupWindow();
        mBirthdayPop.setBackPressEnable(false);
        mBirthdayPop.setOutSideDismiss(false);
        mBirthdayPop.setBlurBackgroundEnable(true);
    }

    /**
     * Unlike the birthday popup, this one leaves back and outside-touch handling as they are and
     * only turns on blur; zhoushu is the year count from onCreate.
     */
    private void showZhouNianPop(int zhoushu) {
        mZhouNianPopup = new ZhouNianPopup(this, user, zhoushu);
        mZhouNianPopup.showPopupWindow();
        mZhouNianPopup.setBlurBackgroundEnable(true);
    }

    private void initView() {
        top_right_img = findViewById(R.id.top_right_img);

        top_left = findViewById(R.id.top_left);
        top_left.setImageResource(R.mipmap.back);
        top_left.setOnClickListener(view -> MainActivity.this.finish());

        top_right = findViewById(R.id.top_right);
        // Hidden but still taking its layout space, since INVISIBLE is used rather than GONE.
        top_right.setVisibility(View.INVISIBLE);

        gridView = findViewById(R.id.gridView);
        // The list must exist before getData runs inside the adapter constructor below, because
        // getData appends to it; a second getData call would add another 20 tiles.
        dataList = new ArrayList<Map<String, Object>>();
        // Each map's "image" and "text" values are bound to R.id.image and R.id.text in
        // item_gridview.
        adapter = new SimpleAdapter(this, getData(), R.layout.item_gridview,
                new String[]{"image", "text"},
                new int[]{R.id.image, R.id.text});

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    /**
     * Builds one map per tile from icon and iconName at the same index and returns dataList
     * itself, the list the adapter shows.
     */
    private List<Map<String, Object>> getData() {
        for (int i = 0; i < icon.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon[i]);
            map.put("text", iconName[i]);
            dataList.add(map);
        }
        return dataList;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes the activity and the key is still passed on to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions without a case, such as 1 and 3, do nothing. A restricted tile opens when 权限
        // reaches its threshold or 部门 matches; for example 权限 1500 in 办公室 opens 技术科 (threshold
        // 1000) but gets a toast for 仓储科 (threshold 2000).
        switch (position) {
            case 0: //化成箔厂
                PubConst.saveAppVisit(MainActivity.this, "移动化成", "化成箔厂", "");
                // Tile 0 has no access check; after starting its screen it hides the badge if one
                // exists.
                Intent intent = new Intent(MainActivity.this, u5316u6210u7b94u5382Activity.class);
                intent.putExtra("scribeNum", scribeNum);
                startActivity(intent);
                //隐藏角标
                if (qBadgeView != null) {
                    qBadgeView.hide(false);
                }
                break;
            case 2: //技术科
                if (user.get权限() < 1000 && !user.get部门().equals("技术科")) {
                    PubConst.showToast(MainActivity.this, "技术科才有操作权限");
                } else {
                    PubConst.saveAppVisit(MainActivity.this, "移动化成", "技术科", "");
                    startActivity(new Intent(MainActivity.this, u6280u672fu79d1Activity.class));
                }
                break;
            case 5: //计划科
                // The department compared and logged is 生产计划科, while the tile label is 计划科.
                if (user.get权限() < 1000 && !user.get部门().equals("生产计划科")) {
                    PubConst.showToast(MainActivity.this, "计划科才有操作权限");
                } else {
                    PubConst.saveAppVisit(MainActivity.this, "移动化成", "生产计划科", "");
                    startActivity(new Intent(MainActivity.this, u751fu4ea7u8ba1u5212u79d1Activity.class));
                }
                break;
            case 8: //仓储科
                // Two departments, 仓储科 and 销售科, are let in here, besides any user with 权限 of at
                // least 2000.
                if (user.get权限() < 2000 && !user.get部门().equals("仓储科") && !user.get部门().equals("销售科")) {
                    PubConst.showToast(MainActivity.this, "仓储科才有操作权限");
                } else {
                    PubConst.saveAppVisit(MainActivity.this, "移动化成", "仓储科", "");
                    startActivity(new Intent(MainActivity.this, u4ed3u50a8u79d1Activity.class));
                }
                break;
            case 10: //腐蚀一车间
                // Tiles 10 to 16 share one rule: 权限 of at least 2000, or 部门 equal to the workshop
                // name that is logged for the tile.
                if (user.get权限() < 2000 && !user.get部门().equals("腐蚀一车间")) {
                    PubConst.showToast(MainActivity.this, "腐蚀一车间才有操作权限");
                } else {
                    PubConst.saveAppVisit(MainActivity.this, "移动化成", "腐蚀一车间", "");
                    startActivity(new Intent(MainActivity.this, u8150u8680u4e00u8f66u95f4Activity.class));
                }
                break;
            case 11: //腐蚀四车间
                if (user.get权限() < 2000 && !user.get部门().equals("腐蚀四车间")) {
                    PubConst.showToast(MainActivity.this, "腐蚀四车间才有操作权限");
                } else {
                    PubConst.saveAppVisit(MainActivity.this, "移动化成", "腐蚀四车间", "");
                    startActivity(new Intent(MainActivity.this, u8150u8680u56dbu8f66u95f4Activity.class));
                }
                break;
            case 12: //腐蚀五车间
                if (user.get权限() < 2000 && !user.get部门().equals("腐蚀五车间")) {
                    PubConst.showToast(MainActivity.this, "腐蚀五车间才有操作权限");
                } else {
                    PubConst.saveAppVisit(MainActivity.this, "移动化成", "腐蚀五车间", "");
                    startActivity(new Intent(MainActivity.this, u8150u8680u4e94u8f66u95f4Activity.class));
                }
                break;
            case 13: //化成一车间
                if (user.get权限() < 2000 && !user.get部门().equals("化成一车间")) {
                    PubConst.showToast(MainActivity.this, "化成一车间才有操作权限");
                } else {
                    PubConst.saveAppVisit(MainActivity.this, "移动化成", "化成一车间", "");
                    startActivity(new Intent(MainActivity.this, u5316u6210u4e00u8f66u95f4Activity.class));
                }
                break;
            case 14: //化成二车间
                if (user.get权限() < 2000 && !user.get部门().equals("化成二车间")) {
                    PubConst.showToast(MainActivity.this, "化成二车间才有操作权限");
                } else {
                    PubConst.saveAppVisit(MainActivity.this, "移动化成", "化成二车间", "");
                    startActivity(new Intent(MainActivity.this, u5316u6210u4e8cu8f66u95f4Activity.class));
                }
                break;
            case 15: //环保一车间
                if (user.get权限() < 2000 && !user.get部门().equals("环保一车间")) {
                    PubConst.showToast(MainActivity.this, "环保一车间才有操作权限");
                } else {
                    PubConst.saveAppVisit(MainActivity.this, "移动化成", "环保一车间", "");
                    startActivity(new Intent(MainActivity.this, u73afu4fddu4e00u8f66u95f4Activity.class));
                }
                break;
            case 16: //环保二车间
                if (user.get权限() < 2000 && !user.get部门().equals("环保二车间")) {
                    PubConst.showToast(MainActivity.this, "环保二车间才有操作权限");
                } else {
                    PubConst.saveAppVisit(MainActivity.this, "移动化成", "环保二车间", "");
                    startActivity(new Intent(MainActivity.this, u73afu4fddu4e8cu8f66u95f4Activity.class));
                }
                break;
        }
    }

}
