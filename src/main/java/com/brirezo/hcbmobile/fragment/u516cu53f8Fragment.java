/*
 * Shows a grid of 18 department tiles and a top-bar popup menu, and sends the user on to other
 * screens. After the activity is created, initView loads the user through PubConst, wires the
 * top-left and top-right buttons and fills the GridView from icon and iconName through getData.
 * Tapping a tile runs onItemClick, which checks the user's get权限 level or get部门 for that tile,
 * then records a visit with PubConst.saveAppVisit and opens an activity. The popup's scan entry
 * opens CaptureActivity if the camera permission is already granted. Otherwise it shows
 * PrivilegePop, whose Confirm callback requests the permission, and onRequestPermissionsResult
 * opens the scanner once it is granted.
 */
package com.brirezo.hcbmobile.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.activity.MainActivity;
import com.brirezo.hcbmobile.activity.u4e2au4ebau4e2du5fc3Activity;
import com.brirezo.hcbmobile.activity.u5316u6210u7b94u5382Activity;
import com.brirezo.hcbmobile.activity.u767bu5f55Activity;
import com.brirezo.hcbmobile.activity.u90e8u95e8Activity;
import com.brirezo.hcbmobile.utils.PrivilegeListener;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.SharedPreUtil;
import com.brirezo.hcbmobile.wedget.PrivilegePop;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing both interfaces lets the fragment act as the grid's item-click handler
 * (setOnItemClickListener(this)) and as the PrivilegePop listener (setListener(this)), so no
 * separate listener objects exist.
 */
public class u516cu53f8Fragment extends Fragment implements AdapterView.OnItemClickListener, PrivilegeListener {
    /**
     * Rows for the SimpleAdapter. Each map holds an "image" key and a "text" key, which must match
     * the from-array given to the adapter in initView.
     */
    private List<Map<String, Object>> dataList;
    private SimpleAdapter adapter;
    private View view;
    private ImageView top_left;
    private TextView top_right;
    private PopupWindow mPopupWindow;
    private View mPopupView;

    private GridView gridView;
    private SharedPreUtil sharedPreUtil;

    /**
     * icon and iconName are parallel arrays of 18 entries each. Grid position i shows icon[i] and
     * iconName[i], and the same i is the index onItemClick switches on, so reordering either array
     * changes which case handles a tile. getData loops to icon.length and reads iconName[i], so
     * iconName must be at least as long as icon.
     */
    private int[] icon = {R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo, R.mipmap.logo};
    private String[] iconName = {"化成箔厂", "办公室", "技术科", "安环科", "设备科", "计划科", "质检科", "品保科", "仓储科", "采购科", "腐蚀一", "腐蚀四", "化成一", "化成二", "环保一", "环保二", "动力车间", "立东"};
    /**
     * Loaded once in initView and read by every permission check in onItemClick. The logout
     * handler reloads it before saving.
     */
    private u7528u6237Bean user;
    /**
     * The visible top-right button. It opens the popup and is also the popup's drop-down anchor.
     */
    ImageView top_right_img;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself. The view
        // is kept in a field so initView can look up its children.
        view = inflater.inflate(R.layout.fragment_main_new, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView, so the inflated view field is set and
        // getActivity() is attached when initView uses them.
        initView();
    }

    private void initView() {
        // The user must be loaded before the grid can be tapped, because onItemClick reads it
        // without a null check.
        user = PubConst.getUser(getActivity());
        sharedPreUtil = new SharedPreUtil(getActivity());
        top_right_img = view.findViewById(R.id.top_right_img);
        top_left = view.findViewById(R.id.top_left);
        top_left.setOnClickListener(v -> startActivity(new Intent(getActivity(), u4e2au4ebau4e2du5fc3Activity.class)));
        top_right = view.findViewById(R.id.top_right);
        // The top-right slot shows the image button and hides the text view. Only the image gets a
        // click listener, and it opens the popup.
        top_right_img.setVisibility(View.VISIBLE);
        top_right.setVisibility(View.GONE);
        top_right_img.setOnClickListener(v -> initPopupWindow());
        gridView = view.findViewById(R.id.gridView);
        // A fresh list is created here because getData only appends to dataList. Reusing the old
        // list would duplicate all 18 tiles.
        dataList = new ArrayList<>();
        // The "image" and "text" keys map by position to R.id.image and R.id.text in
        // item_gridview, so the two arrays must stay in the same order.
        adapter = new SimpleAdapter(getActivity(), getData(),
                R.layout.item_gridview, new String[]{"image", "text"},
                new int[]{R.id.image, R.id.text});
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    //相机权限说明
    private void showPrivilegePop() {
        // This explanation popup is shown before the system permission dialog. Outside taps cannot
        // dismiss it, and the listener set below is how Confirm on this fragment gets called.
        PrivilegePop pop = new PrivilegePop(getActivity(), "摄像头权限说明", "便于您使用该功能扫描培训的二维码，请您确认授权，否则无法使用该功能");
        pop.setOutSideDismiss(false);
        pop.showPopupWindow();
        pop.setListener(this);
    }

    //退出提示
    private void showOutDialog() {
        // Builds the exit confirmation from the custom alert_dialog layout, with separate yes and
        // no text views instead of the builder's own buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.alert_dialog, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        TextView dialog_yes = view.findViewById(R.id.dialog_yes);
        TextView dialog_no = view.findViewById(R.id.dialog_no);
        TextView dialog_title = view.findViewById(R.id.dialog_title);

        dialog_title.setText("是否确定退出？");
        dialog_yes.setOnClickListener(v -> {
            // Re-reads the stored user instead of using the field. Only 登录状态 is changed, and the
            // whole object is then saved back as Gson JSON under the "usermodel" key.
            user = PubConst.getUser(getActivity());//修改密码后存的是新密码
            user.set登录状态(false);
            sharedPreUtil.setParam("usermodel", PubConst.getGson().toJson(user));
            startActivity(new Intent(getActivity(), u767bu5f55Activity.class));
            // The host activity is finished after the login screen starts, so Back does not return
            // to this logged-out screen.
            getActivity().finish();
            dialog.cancel();

        });
        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void initPopupWindow() {
        // A new popup view and PopupWindow are built on every tap of top_right_img. The
        // mPopupWindow field therefore always points at the most recently shown popup, which the
        // item handlers below dismiss.
        mPopupView = View.inflate(getActivity(), R.layout.popup_window_add, null);
        mPopupWindow = new PopupWindow();
        mPopupWindow.setContentView(mPopupView);
        mPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside the popup close it. The fully
        // transparent ColorDrawable is set as its background.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);

        RelativeLayout rl_scan_qr_code = mPopupView.findViewById(R.id.rl_scan_qr_code);
        rl_scan_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item dismisses the popup first, so it is not left open over the screen or
                // dialog it opens.
                mPopupWindow.dismiss();
                Intent intent;
                // Runtime permission checks apply only from API 23 (M). On older versions the
                // camera permission is granted at install, so the scanner opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        //先说明相机权限用途
                        showPrivilegePop();
                    } else {
                        intent = new Intent(getActivity(), CaptureActivity.class);
                        // Request code 1 here is an activity-result code. It is a separate channel
                        // from permission request code 1 used in Confirm.
                        startActivityForResult(intent, 1);
                    }
                } else {
                    intent = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intent, 1);
                }

            }
        });

        RelativeLayout rl_help = mPopupView.findViewById(R.id.rl_help);
        rl_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // Despite its id, this item opens the logout confirmation dialog.
                showOutDialog();
            }
        });

        RelativeLayout rl_bumen = mPopupView.findViewById(R.id.rl_bumen);
        rl_bumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // Opens the department screen without a "bumen" extra, unlike the grid tiles,
                // which always pass one.
                Intent intent = new Intent(getActivity(), u90e8u95e8Activity.class);
                startActivity(intent);
            }
        });

        RelativeLayout rl_home = mPopupView.findViewById(R.id.rl_home);
        rl_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
            }
        });

        // The popup appears as a drop-down just below the top-right image button.
        mPopupWindow.showAsDropDown(top_right_img);
    }


    //展示列表数据
    private List<Map<String, Object>> getData() {

        // Builds one map per icon entry and returns the same dataList object, so the adapter and
        // the field share one list.
        for (int i = 0; i < icon.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon[i]);
            map.put("text", iconName[i]);
            dataList.add(map);
        }
        return dataList;
    }


    /**
     * index:按钮的索引编号
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index,
                            long id) {
        // index is the grid position, which equals the array index in icon and iconName. Case 0
        // has no check. Every other case opens the tile if get权限 is at or above a threshold, or if
        // get部门 equals that tile's department string. Example: a user with 权限 1500 outside every
        // listed department passes case 2 (1500 is not below 1000) but is refused at case 10 (1500
        // < 2000) and sees a toast. A user with 权限 0 passes only where get部门 matches.
        switch (index) {
            case 0:
                // The first tile is open to everyone and goes to u5316u6210u7b94u5382Activity
                // rather than the shared department screen.
                PubConst.saveAppVisit(getActivity(), "移动化成", "化成箔厂", "");
                startActivity(new Intent(getActivity(), u5316u6210u7b94u5382Activity.class));
                break;
            case 1:
                if (user.get权限() < 1000 && !user.get部门().equals("办公室")) {
                    PubConst.showToast(getActivity(), "办公室才有操作权限");
                } else {
                    PubConst.saveAppVisit(getActivity(), "移动化成", "办公室", "");
                    Intent intent = new Intent(getActivity(), u90e8u95e8Activity.class);
                    // The "bumen" extra carries the same department string that was checked, and
                    // u90e8u95e8Activity receives it.
                    intent.putExtra("bumen", "办公室");
                    startActivity(intent);
                }
                break;
            case 2:
                if (user.get权限() < 1000 && !user.get部门().equals("技术科")) {
                    PubConst.showToast(getActivity(), "技术科才有操作权限");
                } else {
                    PubConst.saveAppVisit(getActivity(), "移动化成", "技术科", "");
                    Intent intent = new Intent(getActivity(), u90e8u95e8Activity.class);
                    intent.putExtra("bumen", "技术科");
                    startActivity(intent);
                }
                break;
            case 3:
                if (user.get权限() < 1000 && !user.get部门().equals("安环科")) {
                    PubConst.showToast(getActivity(), "安环科才有操作权限");
                } else {
                    PubConst.saveAppVisit(getActivity(), "移动化成", "安环科", "");
                    Intent intent = new Intent(getActivity(), u90e8u95e8Activity.class);
                    intent.putExtra("bumen", "安环科");
                    startActivity(intent);
                }
                break;
            case 4:
                if (user.get权限() < 1000 && !user.get部门().equals("设备科")) {
                    PubConst.showToast(getActivity(), "设备科才有操作权限");
                } else {
                    PubConst.saveAppVisit(getActivity(), "移动化成", "设备科", "");
                    Intent intent = new Intent(getActivity(), u90e8u95e8Activity.class);
                    intent.putExtra("bumen", "设备科");
                    startActivity(intent);
                }
                break;
            case 5:
                // The check, the visit record and the extra all use "生产计划科", while the toast and
                // the tile label (iconName[5]) use the shorter "计划科".
                if (user.get权限() < 1000 && !user.get部门().equals("生产计划科")) {
                    PubConst.showToast(getActivity(), "计划科才有操作权限");
                } else {
                    PubConst.saveAppVisit(getActivity(), "移动化成", "生产计划科", "");
                    Intent intent = new Intent(getActivity(), u90e8u95e8Activity.class);
                    intent.putExtra("bumen", "生产计划科");
                    startActivity(intent);
                }
                break;
            case 6:
                if (user.get权限() < 1000 && !user.get部门().equals("质检科")) {
                    PubConst.showToast(getActivity(), "质检科才有操作权限");
                } else {
                    PubConst.saveAppVisit(getActivity(), "移动化成", "质检科", "");
                    Intent intent = new Intent(getActivity(), u90e8u95e8Activity.class);
                    intent.putExtra("bumen", "质检科");
                    startActivity(intent);
                }
                break;
            case 7:
                if (user.get权限() < 1000 && !user.get部门().equals("品保科")) {
                    PubConst.showToast(getActivity(), "品保科才有操作权限");
                } else {
                    PubConst.saveAppVisit(getActivity(), "移动化成", "品保科", "");
                    Intent intent = new Intent(getActivity(), u90e8u95e8Activity.class);
                    intent.putExtra("bumen", "品保科");
                    startActivity(intent);
                }
                break;
            case 8:
                // This tile uses the higher 2000 threshold and accepts two departments: members of
                // either "仓储科" or "销售科" pass regardless of 权限.
                if (user.get权限() < 2000 && !user.get部门().equals("仓储科") && !user.get部门().equals("销售科")) {
                    PubConst.showToast(getActivity(), "仓储科才有操作权限");
                } else {
                    PubConst.saveAppVisit(getActivity(), "移动化成", "仓储科", "");
                    Intent intent = new Intent(getActivity(), u90e8u95e8Activity.class);
                    intent.putExtra("bumen", "仓储科");
                    startActivity(intent);
                }
                break;
            case 9:
                if (user.get权限() < 1000 && !user.get部门().equals("采购科")) {
                    PubConst.showToast(getActivity(), "采购科才有操作权限");
                } else {
                    PubConst.saveAppVisit(getActivity(), "移动化成", "采购科", "");
                    Intent intent = new Intent(getActivity(), u90e8u95e8Activity.class);
                    intent.putExtra("bumen", "采购科");
                    startActivity(intent);
                }
                break;
            case 10:
                // From here to the last case, the threshold is 2000, so a 权限 between 1000 and 1999
                // no longer bypasses the department match.
                if (user.get权限() < 2000 && !user.get部门().equals("腐蚀一车间")) {
                    PubConst.showToast(getActivity(), "腐蚀一车间才有操作权限");
                } else {
                    PubConst.saveAppVisit(getActivity(), "移动化成", "腐蚀一车间", "");
                    Intent intent = new Intent(getActivity(), u90e8u95e8Activity.class);
                    intent.putExtra("bumen", "腐蚀一车间");
                    startActivity(intent);
                }
                break;
            case 11:
                if (user.get权限() < 2000 && !user.get部门().equals("腐蚀四车间")) {
                    PubConst.showToast(getActivity(), "腐蚀四车间才有操作权限");
                } else {
                    PubConst.saveAppVisit(getActivity(), "移动化成", "腐蚀四车间", "");
                    Intent intent = new Intent(getActivity(), u90e8u95e8Activity.class);
                    intent.putExtra("bumen", "腐蚀四车间");
                    startActivity(intent);
                }
                break;
            case 12:
                if (user.get权限() < 2000 && !user.get部门().equals("化成一车间")) {
                    PubConst.showToast(getActivity(), "化成一车间才有操作权限");
                } else {
                    PubConst.saveAppVisit(getActivity(), "移动化成", "化成一车间", "");
                    Intent intent = new Intent(getActivity(), u90e8u95e8Activity.class);
                    intent.putExtra("bumen", "化成一车间");
                    startActivity(intent);
                }
                break;
            case 13:
                if (user.get权限() < 2000 && !user.get部门().equals("化成二车间")) {
                    PubConst.showToast(getActivity(), "化成二车间才有操作权限");
                } else {
                    PubConst.saveAppVisit(getActivity(), "移动化成", "化成二车间", "");
                    Intent intent = new Intent(getActivity(), u90e8u95e8Activity.class);
                    intent.putExtra("bumen", "化成二车间");
                    startActivity(intent);
                }
                break;
            case 14:
                if (user.get权限() < 2000 && !user.get部门().equals("环保一车间")) {
                    PubConst.showToast(getActivity(), "环保一车间才有操作权限");
                } else {
                    PubConst.saveAppVisit(getActivity(), "移动化成", "环保一车间", "");
                    Intent intent = new Intent(getActivity(), u90e8u95e8Activity.class);
                    intent.putExtra("bumen", "环保一车间");
                    startActivity(intent);
                }
                break;
            case 15:
                if (user.get权限() < 2000 && !user.get部门().equals("环保二车间")) {
                    PubConst.showToast(getActivity(), "环保二车间才有操作权限");
                } else {
                    PubConst.saveAppVisit(getActivity(), "移动化成", "环保二车间", "");
                    Intent intent = new Intent(getActivity(), u90e8u95e8Activity.class);
                    intent.putExtra("bumen", "环保二车间");
                    startActivity(intent);
                }
                break;
            case 16:
                if (user.get权限() < 2000 && !user.get部门().equals("动力车间")) {
                    PubConst.showToast(getActivity(), "动力车间才有操作权限");
                } else {
                    PubConst.saveAppVisit(getActivity(), "移动化成", "动力车间", "");
                    Intent intent = new Intent(getActivity(), u90e8u95e8Activity.class);
                    intent.putExtra("bumen", "动力车间");
                    startActivity(intent);
                }
                break;
            case 17:
                if (user.get权限() < 2000 && !user.get部门().equals("立东")) {
                    PubConst.showToast(getActivity(), "立东才有操作权限");
                } else {
                    PubConst.saveAppVisit(getActivity(), "移动化成", "立东", "");
                    Intent intent = new Intent(getActivity(), u90e8u95e8Activity.class);
                    intent.putExtra("bumen", "立东");
                    startActivity(intent);
                }
                break;

        }
    }

    //申请相机权限
    @Override
    public void Confirm() {
        // Called by PrivilegePop through PrivilegeListener once the user agrees. The request goes
        // through the activity with code 1, the value onRequestPermissionsResult checks.
        String[] permissions = {android.Manifest.permission.CAMERA};
        ActivityCompat.requestPermissions(getActivity(), permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a non-empty result with the first entry granted opens the scanner. On a denial or
        // an empty (cancelled) result, nothing happens and no message is shown.
        if (requestCode == 1) {  //扫码的相机权限请求
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent, 1);
            }

        }
    }
}
