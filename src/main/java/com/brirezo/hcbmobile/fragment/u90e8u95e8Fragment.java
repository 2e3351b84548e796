/*
 * Shows the devices belonging to the logged-in user's department in a list, with a popup menu on
 * the top-right icon for scanning a code, logging out, and opening other screens. Once the host
 * activity exists, initView reads the stored user and sets up the title bar, and initData then
 * queries device records for that department and binds them to the RecyclerView. Tapping a row
 * opens a detail screen. The scan entry checks camera permission first; a PrivilegePop explains
 * the request, and its confirmation leads to Confirm, whose granted result opens the capture
 * screen.
 */
package com.brirezo.hcbmobile.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.Bean.u8bbeu5907u6863u6848Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.activity.MainActivity;
import com.brirezo.hcbmobile.activity.u4e2au4ebau4e2du5fc3Activity;
import com.brirezo.hcbmobile.activity.u767bu5f55Activity;
import com.brirezo.hcbmobile.activity.u8bbeu5907Activity;
import com.brirezo.hcbmobile.activity.u90e8u95e8Activity;
import com.brirezo.hcbmobile.adapter.u8bbeu5907ListAdapter;
import com.brirezo.hcbmobile.retrofit.BaseObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PrivilegeListener;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.SharedPreUtil;
import com.brirezo.hcbmobile.wedget.PrivilegePop;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Implements PrivilegeListener so that the explanation popup can call Confirm once the user agrees
 * to grant camera access.
 */
public class u90e8u95e8Fragment extends Fragment implements PrivilegeListener {
    /**
     * Copied from the stored user in initView; row clicks pass it to the detail screen under the
     * "bumen" key.
     */
    String 部门;
    ImageView top_right_img;
    u8bbeu5907ListAdapter m设备ListAdapter;
    private View view;
    private RecyclerView mRecyclerView;
    private TextView top_center, top_right;
    private ImageView top_left;
    private u7528u6237Bean user;
    private SharedPreUtil sharedPreUtil;
    /**
     * Rebuilt with a fresh content view on every tap of the top-right icon; no earlier instance is
     * reused.
     */
    private PopupWindow mPopupWindow;
    private View mPopupView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_dapart, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView must run before initData, because the query reads user and the success callback
        // writes into mRecyclerView, and initView sets both.
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        user = PubConst.getUser(getActivity());
        部门 = user.get部门();
        sharedPreUtil = new SharedPreUtil(getActivity());
        mRecyclerView = view.findViewById(R.id.rv_list);
        top_center = view.findViewById(R.id.top_center);
        top_center.setText(user.get部门());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        top_right_img = view.findViewById(R.id.top_right_img);
        top_left = view.findViewById(R.id.top_left);
        top_left.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), u4e2au4ebau4e2du5fc3Activity.class));
        });
        top_right = view.findViewById(R.id.top_right);
        top_right_img.setVisibility(View.VISIBLE);
        top_right.setVisibility(View.GONE);
        top_right_img.setOnClickListener(view -> {
            initPopupWindow();
        });
    }

    /**
     * Outside touches cannot dismiss this popup, so the user must answer it; the listener attached
     * here is how Confirm gets called.
     */
    private void showPrivilegePop() {
        PrivilegePop pop = new PrivilegePop(getActivity(), "摄像头权限说明", "便于您使用该功能扫描培训的二维码，请您确认授权，否则无法使用该功能");
        pop.setOutSideDismiss(false);
        pop.showPopupWindow();
        pop.setListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled, the same 0x01 that Confirm passes. A denied or empty
        // result opens nothing.
        if (requestCode == 1)
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent, 0x01);
            }
    }

    /**
     * 初始化PopupWindow
     */
    private void initPopupWindow() {

        // Inflated again on each call, so the row listeners below are bound to this window only.
        mPopupView = View.inflate(getActivity(), R.layout.popup_window_add, null);
        mPopupWindow = new PopupWindow();
        mPopupWindow.setContentView(mPopupView);
        //设置pop的宽高
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setFocusable(true); // 点击空白处时，隐藏掉pop窗口

        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.update();

        // A color int of zero is fully transparent, so only the content layout's own background is
        // visible.
        ColorDrawable dw = new ColorDrawable(0x0000);
        mPopupWindow.setBackgroundDrawable(dw);
        //设置pop弹出和退出的动画效果
        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);

        //扫一扫
        RelativeLayout rl_scan_qr_code = mPopupView.findViewById(R.id.rl_scan_qr_code);
        rl_scan_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();

                /**
                 * 判断当前系统版本
                 */
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //如果 API level 是大于等于 23(Android 6.0) 时
                    //判断是否具有权限
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // On API 23 and above without camera permission, the explanation popup
                        // appears first, and the scanner opens only from the permission result
                        // handler.
                        showPrivilegePop();
                    } else {
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        startActivityForResult(intent, 0x01);
                    }
                } else {
                    // Below API 23, permissions are granted at install time, so the scanner opens
                    // directly.
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intent, 0x01);
                }
            }
        });
        RelativeLayout rl_help = mPopupView.findViewById(R.id.rl_help);
        rl_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // This row leads to the exit confirmation dialog.
                showOutDialog();
            }
        });
        RelativeLayout rl_bumen = mPopupView.findViewById(R.id.rl_bumen);
        rl_bumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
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

        // Anchored beneath the top-right icon that opened it.
        mPopupWindow.showAsDropDown(top_right_img);
    }

    /**
     * Builds a confirmation dialog from a custom layout. Yes marks the user as logged out, saves
     * that state, opens the login screen, and finishes the host activity. No only closes the
     * dialog.
     */
    private void showOutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View alertView = LayoutInflater.from(getActivity()).inflate(R.layout.alert_dialog, null);
        builder.setView(alertView);
        final AlertDialog dialog = builder.create();
        final TextView yes = alertView.findViewById(R.id.dialog_yes);
        TextView no = alertView.findViewById(R.id.dialog_no);
        TextView title = alertView.findViewById(R.id.dialog_title);
        title.setText("是否确定退出？");
        yes.setOnClickListener(v -> {
            user = PubConst.getUser(getActivity());//修改密码后存的是新密码
            user.set登录状态(false);
            // The updated user is written back as JSON under the "usermodel" key.
            sharedPreUtil.setParam("usermodel", PubConst.getGson().toJson(user));
            startActivity(new Intent(getActivity(), u767bu5f55Activity.class));
            // Finishing the host activity keeps the back button from returning to screens that
            // need a logged-in user.
            getActivity().finish();
            dialog.cancel();
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void initData() {
        // Selects records with 归属 = 0 whose 使用部门 equals the user's department, ordered by 名称.
        // Single quotes inside the department are doubled, so A'B is written as A''B inside the
        // literal.
        String sql = "select * from hcbBase..设备档案 where 归属 = 0 and 使用部门 = '" + String.valueOf(user.get部门()).replace("'", "''") + "' order by 名称";
        RxHttp.getInstance().getApi().selectList设备档案(sql).compose(RxSchedulers.observableIO2Main(getActivity())).subscribe(new BaseObserver<List<u8bbeu5907u6863u6848Bean>>() {
            @Override
            public void onSuccess(List<u8bbeu5907u6863u6848Bean> result) {
                // With an empty result the method returns early, no adapter is attached, and the
                // list keeps whatever it showed before.
                if (result.size() == 0)
                    return;
                m设备ListAdapter = new u8bbeu5907ListAdapter(result);
                m设备ListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
                m设备ListAdapter.setAnimationEnable(true);
                mRecyclerView.setAdapter(m设备ListAdapter);
                m设备ListAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                        // Indexes the result list captured by this callback; that list is also the
                        // adapter's data, so positions line up.
                        u8bbeu5907u6863u6848Bean bean = result.get(position);
                        Intent intent = new Intent(getActivity(), u8bbeu5907Activity.class);
                        // The row's 名称 is sent under the "mac" key.
                        intent.putExtra("mac", bean.get名称());
                        intent.putExtra("bumen", u90e8u95e8Fragment.this.部门);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Any request failure is shown only as a toast with the observer's message.
                PubConst.showToast(getActivity(), errorMsg);
            }
        });
    }

    @Override
    public void Confirm() {
        // The request goes through the host activity with code 0x01, the code the result handler
        // above checks for.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 0x01);
    }
}
