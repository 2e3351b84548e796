/*
 * Hosts four tab pages in a ViewPager. The pages are kept in step with an icon-and-title tab
 * strip, and with a header button whose action depends on the selected tab. At startup the page
 * also asks the server for app update records newer than the installed version code. It collapses
 * them into a single entry and may show an update dialog that cannot be dismissed when any newer
 * release is marked forced. A version the user chooses to ignore is stored in shared preferences,
 * so that version does not prompt again unless an update is forced.
 */
package com.brirezo.hcbmobile.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.king.app.updater.AppUpdater;
import com.brirezo.hcbmobile.Bean.u79fbu52a8u5316u6210u8f6fu4ef6u66f4u65b0u8bb0u5f55Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.FragAdapter;
import com.brirezo.hcbmobile.fragment.u4ea4u63a5u73edFragment;
import com.brirezo.hcbmobile.fragment.u5b9au91cfu89c2u6d4bFragment;
import com.brirezo.hcbmobile.fragment.u67e5u770bu6570u636eFragment;
import com.brirezo.hcbmobile.fragment.u91c7u6837u4efbu52a1Fragment;
import com.brirezo.hcbmobile.netsdk.NetSDKApplication;
import com.brirezo.hcbmobile.retrofit.BaseObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class u4e2au4ebaActivity extends AppCompatActivity {

    /**
     * Header views. top_right's text also acts as a mode flag that its click listener reads to
     * decide what to do.
     */
    private ImageView top_left;
    private TextView top_center;
    private TextView top_right;

    private ViewPager mViewPager;
    /**
     * CHANNELS is static, so it is set up at class initialisation, before this instance field
     * runs; asList therefore wraps a filled array.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private static final String[] CHANNELS = new String[]{"查看数据", "交接班", "定量观测", "取样任务"};
    /**
     * Indexed by tab position in step with CHANNELS, so all three arrays must keep the same length
     * and order.
     */
    private static final int[] IMG_UNSELECT = new int[]{R.mipmap.look_unselect, R.mipmap.jjb_unselect, R.mipmap.dl_unselect, R.mipmap.dl_unselect};
    private static final int[] IMG_SELECT = new int[]{R.mipmap.look_select, R.mipmap.jjb_select, R.mipmap.dl_select, R.mipmap.dl_select};
    /**
     * Starting tab position. It is used both for the ViewPager's first page and for the
     * indicator's first highlighted title.
     */
    int index = 1;
    /**
     * Holds the ignored version number under the key "banben".
     */
    private SharedPreUtil sharedPreUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        // The order here must match CHANNELS, because the header listener casts position 3 back to
        // its fragment type.
        List fragments = new ArrayList<>();
        fragments.add(new u67e5u770bu6570u636eFragment());
        fragments.add(new u4ea4u63a5u73edFragment());
        fragments.add(new u5b9au91cfu89c2u6d4bFragment());
        fragments.add(new u91c7u6837u4efbu52a1Fragment());
        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), fragments);
        top_left = findViewById(R.id.top_left);
        top_left.setVisibility(View.INVISIBLE);
        top_center = findViewById(R.id.top_center);
        top_center.setText("个人");
        top_right = findViewById(R.id.top_right);
        top_right.setText("部门");
        top_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header text is "部门" on every tab except position 3, where onSelected sets it
                // to "全选". A click therefore either opens the other activity or forwards to the
                // fourth fragment's onButtonClicked.
                if (top_right.getText().toString().equals("部门") ){
                    Intent intent = new Intent(u4e2au4ebaActivity.this, u90e8u95e8Activity.class);
                    startActivity(intent);
                }else {
                    u91c7u6837u4efbu52a1Fragment fragment = (u91c7u6837u4efbu52a1Fragment) fragments.get(3);
                    fragment.onButtonClicked();
                }

            }
        });

        mViewPager = findViewById(R.id.view_pager);
        mViewPager.setAdapter(adapter);
        // Opens on the second page instead of the first, because index starts at 1.
        mViewPager.setCurrentItem(index);
        // Called after the adapter is set and top_right exists, because the indicator binds to
        // mViewPager and its selection callbacks rewrite top_right.
        initMagicIndicator1();

        // Must be created before checkNewVersion, since the async success callback reads the
        // ignored-version preference.
        sharedPreUtil = new SharedPreUtil(this);
        checkNewVersion();
    }

    /**
     * Public so other code can replace the header's right-hand text. Doing so also changes which
     * branch the header click takes.
     */
    public void setRightText(String text){
        top_right.setText(text);
    }

    private void checkNewVersion() {
        // Selects only records whose version number is above the installed version code, newest
        // IDNO first, so element 0 is the latest release.
        String sql =  " select * from hcbSetup..移动化成软件更新记录 where 版本号 >"+PubConst.getAppVersionCode(this)+" order by IDNO desc";
        RxHttp.getInstance().getApi().getNewestApp(sql)
                .compose(RxSchedulers.<List<u79fbu52a8u5316u6210u8f6fu4ef6u66f4u65b0u8bb0u5f55Bean>>observableIO2Main(u4e2au4ebaActivity.this))
                .subscribe(new BaseObserver<List<u79fbu52a8u5316u6210u8f6fu4ef6u66f4u65b0u8bb0u5f55Bean>>() {
                    @Override
                    public void onSuccess(List<u79fbu52a8u5316u6210u8f6fu4ef6u66f4u65b0u8bb0u5f55Bean> versions) {
                        // An empty result means the app is current. Failures are swallowed
                        // silently in onFailure.
                        if (versions != null && versions.size()>0) {
                            System.out.println("版本"+versions.size());
                            u79fbu52a8u5316u6210u8f6fu4ef6u66f4u65b0u8bb0u5f55Bean newest = 整理版本(versions);
                            //忽略过的版本不再提示，强制更新除外
                            if (newest.get是否强制更新() == 1 || !newest.get版本号().equals(sharedPreUtil.getParam("banben", ""))) {
                                showNewVersionDialog(newest);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });

    }

    /**
     * Returns the newest record, with its forced flag set to 1 if any newer record is forced. For
     * example, given [v5 forced=0, v4 forced=1], it returns v5 with forced=1, so skipping straight
     * to v5 cannot bypass v4's requirement. It changes that record in place and expects a
     * non-empty list.
     */
    private u79fbu52a8u5316u6210u8f6fu4ef6u66f4u65b0u8bb0u5f55Bean 整理版本(List<u79fbu52a8u5316u6210u8f6fu4ef6u66f4u65b0u8bb0u5f55Bean> versions) {
        boolean isNeedUpdate=false;
        for (int i=0;i<versions.size();i++){
            if (versions.get(i).get是否强制更新()==1){
                isNeedUpdate=true;
                break;
            }
        }
        u79fbu52a8u5316u6210u8f6fu4ef6u66f4u65b0u8bb0u5f55Bean item = versions.get(0);
        item.set是否强制更新(isNeedUpdate?1:0);
        return item;
    }

    private void showNewVersionDialog(u79fbu52a8u5316u6210u8f6fu4ef6u66f4u65b0u8bb0u5f55Bean bean) {
        String downAddress;
        if (NetSDKApplication.is外网){
            downAddress = "http://" + getString(R.string.server_host) + ":9999/pic/apk/ydhc.apk";
        }else {
            downAddress = "http://" + getString(R.string.server_host) + ":9999/pic/apk/ydhc.apk";
        }
        // The builder is kept so that button handlers can create and show a fresh copy of the same
        // dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("是否升级到" + bean.get版本名称() + "版本？");
        alertDialog.setIcon(R.mipmap.logo);
        // The server text holds a literal backslash-n sequence, which is turned into real line
        // breaks.
        alertDialog.setMessage("安装包大小：" + bean.get版本大小() + "M" + "\n\n" + bean.get更新内容().replace("\\n", "\n"));
        String finalDownAddress = downAddress;
        alertDialog.setPositiveButton("应用内升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PubConst.showToast(u4e2au4ebaActivity.this, "后台正在下载安装包");
                // Starts the in-app download of the address built from the server_host resource.
                // For a forced update the dialog is shown again, so the user stays blocked.
                new AppUpdater(u4e2au4ebaActivity.this, finalDownAddress).start();
                if (bean.get是否强制更新() == 1) {
                    alertDialog.create().show();
                }
            }
        });
        alertDialog.setNegativeButton("浏览器升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PubConst.showToast(u4e2au4ebaActivity.this, "跳转浏览器下载安装包");
                // Hands the same address to whatever app handles ACTION_VIEW.
                Uri uri = Uri.parse(finalDownAddress);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                if (bean.get是否强制更新() == 1) {
                    alertDialog.create().show();
                }
            }
        });
        alertDialog.setNeutralButton("忽略版本", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ignoring is refused for forced updates: the dialog reappears with a warning
                // toast. Otherwise the version number is saved so checkNewVersion skips it next
                // launch.
                if (bean.get是否强制更新() == 1) {
                    alertDialog.create().show();
                    PubConst.showToast(u4e2au4ebaActivity.this, "有重要更新，升级后才能继续使用！");
                } else {
                    sharedPreUtil.setParam("banben", bean.get版本号());
                    dialog.dismiss();
                }
            }
        });
        // Back press and outside taps cannot close it, so only the three buttons decide.
        alertDialog.setCancelable(false);
        alertDialog.create().show();
    }

    private void initMagicIndicator1() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
                ImageView title_img = view.findViewById(R.id.title_img);
                TextView title_text = view.findViewById(R.id.title_text);
                title_img.setImageResource(IMG_UNSELECT[index]);
                title_text.setText(mDataList.get(index));
                simplePagerTitleView.setContentView(view);
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    @RequiresApi(api = 23)
                    public void onSelected(int index, int totalCount) {
                        title_text.setTextColor(getColor(R.color.home_bootom_select));
                        title_img.setImageResource(IMG_SELECT[index]);
                        // Position 3 switches the header to "全选", which the header listener treats
                        // as a forward to that page's fragment; any other tab restores "部门".
                        if (index==3){
                            top_right.setText("全选");
                        }else {
                            top_right.setText("部门");
                        }
                    }

                    @Override
                    @RequiresApi(api = 23)
                    public void onDeselected(int index, int totalCount) {
                        title_text.setTextColor(getColor(R.color.home_bootom_unselect));
                        title_img.setImageResource(IMG_UNSELECT[index]);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // Shrinks the icon linearly from 1.3 to 0.8 as the tab is left. At
                        // leavePercent 0.5 the scale is 1.3 + 0.5 × (-0.5) = 1.05.
                        title_img.setScaleX(1.3f + (leavePercent * (0.8f - 1.3f)));
                        title_img.setScaleY(1.3f + (leavePercent * (0.8f - 1.3f)));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // Mirror of onLeave, growing the icon from 0.8 to 1.3 as the tab is
                        // entered.
                        title_img.setScaleX(0.8f + (enterPercent * (1.3f - 0.8f)));
                        title_img.setScaleY(0.8f + (enterPercent * (1.3f - 0.8f)));
                    }
                });

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index captured here is the tab's own position, not the field that
                        // shares its name.
                        mViewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no underline or other indicator; only the title views show
                // selection.
                return null;
            }

        });

        magicIndicator.setNavigator(commonNavigator);
        // Uses the field index so the highlighted title matches the page chosen before binding,
        // which did not come from a page-change event.
        magicIndicator.onPageSelected(index);
        // From here on, page scrolls and selections drive the navigator's title callbacks.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

}
