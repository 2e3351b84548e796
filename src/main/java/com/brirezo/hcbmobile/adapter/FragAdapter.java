/*
 * Feeds a ViewPager from a list of Fragments supplied by the caller, with an optional list of page
 * titles for a TabLayout.
 */
package com.brirezo.hcbmobile.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：页面就是传入的 Fragment 列表（可选每页标题，供 TabLayout 使用）
 */
public class FragAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    /**
     * Titles may be null; when set, they must be at least as long as mFragments, because
     * getPageTitle indexes them by the same position.
     */
    private final List<String> mTitles;

    public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, null);
    }

    public FragAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        // The list is kept by reference, so changing it later needs notifyDataSetChanged for the
        // pager to notice.
        mFragments = fragments;
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles list, every page title is null.
        return mTitles == null ? null : mTitles.get(position);
    }
}
