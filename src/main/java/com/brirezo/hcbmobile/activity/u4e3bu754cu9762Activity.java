package com.brirezo.hcbmobile.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brirezo.hcbmobile.Bean.u4e8bu4ef6u63d0u9192Bean;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.fragment.u5185u90e8u6c9fu901aFragment;
import com.brirezo.hcbmobile.fragment.u516cu53f8Fragment;
import com.brirezo.hcbmobile.fragment.u90e8u95e8Fragment;
import com.brirezo.hcbmobile.retrofit.BaseObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;
import com.google.android.material.tabs.TabLayout;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主界面：底部标签 内部沟通 / 公司 / 部门，发布新的内部沟通；保存当前用户未读的内部沟通记录
 */
public class u4e3bu754cu9762Activity extends AppCompatActivity {

    /**
     * The fixed-size list from Arrays.asList allows set but not add or remove. Its order must
     * match titles and the tab positions, and titles double as fragment tags.
     */
    private final List<Fragment> fragments = Arrays.asList(new u5185u90e8u6c9fu901aFragment(), new u516cu53f8Fragment(), new u90e8u95e8Fragment());
    private final String[] titles = {"内部沟通", "公司", "部门"};
    private List<u5185u90e8u6c9fu901au8bb0u5f55Bean> unRead = new ArrayList<>();
    private TabLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        tabs = findViewById(R.id.home_tabs);
        //重建（如旋转屏幕）时沿用已恢复的标签页，不再重复添加
        for (int i = 0; i < titles.length; i++) {
            // Restored fragments replace the new instances before any transaction runs. Otherwise
            // show() would add a second copy under the same tag.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(titles[i]);
            if (restored != null) fragments.set(i, restored);
        }
        //发布新的内部沟通（不带type，即0）
        findViewById(R.id.home_publish).setOnClickListener(v -> startActivity(new Intent(this, u5185u90e8u6c9fu901au8bb0u5f55Activity.class)));
        for (String title : titles) {
            // Adding the first tab selects it before the listener is attached. The first page
            // therefore only appears once the unread request below finishes, on success or
            // failure.
            tabs.addTab(tabs.newTab().setText(title));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //未读的内部沟通：当前用户未接收的事件提醒
        u4e8bu4ef6u63d0u9192Bean bean = new u4e8bu4ef6u63d0u9192Bean();
        bean.set接收人(PubConst.getUser(this).get姓名());
        RxHttp.getInstance().getApi().getAlarmAll(bean).compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new BaseObserver<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>() {
                    @Override
                    public void onSuccess(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> result) {
                        // Copied into a list this page owns, so removeRead can take items out of
                        // it.
                        unRead = new ArrayList<>(result);
                        showUnRead();
                        show(tabs.getSelectedTabPosition());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        PubConst.showToast(u4e3bu754cu9762Activity.this, errorMsg);
                        show(tabs.getSelectedTabPosition());
                    }
                });
    }

    //切换标签只隐藏其它标签（不移除），标签页的网络回调回来时仍挂在本界面上
    private void show(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment == fragments.get(position)) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.home_content, fragment, titles[position]);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        //未读请求的回调可能在界面保存状态之后才到
        transaction.commitAllowingStateLoss();
    }

    private void showUnRead() {
        // With 3 unread items the first tab reads "内部沟通(3)"; with none it shows the plain title.
        tabs.getTabAt(0).setText(unRead.isEmpty() ? titles[0] : titles[0] + "(" + unRead.size() + ")");
    }

    public List<u5185u90e8u6c9fu901au8bb0u5f55Bean> getUnRead内部沟通记录() {
        return unRead;
    }

    public void removeRead内部沟通记录(u5185u90e8u6c9fu901au8bb0u5f55Bean bean) {
        // Matches by equals. A bean not in the list leaves it unchanged, but the label is still
        // refreshed.
        unRead.remove(bean);
        showUnRead();
    }

    //公司、部门标签扫一扫申请的相机权限（向本界面申请）
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The scanner result comes back with request code 1 to onActivityResult below.
                startActivityForResult(new Intent(this, CaptureActivity.class), 1);
            } else {
                Toast.makeText(this, "请打开相机权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //公司、部门标签扫一扫回传：学习笔记
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null
                && data.getExtras().getInt("result_type") == 1) {
            Intent intent = new Intent(this, StudyNoteActivity.class);
            intent.putExtra("result", data.getExtras().getString("result_string"));
            startActivity(intent);
        }
    }
}
