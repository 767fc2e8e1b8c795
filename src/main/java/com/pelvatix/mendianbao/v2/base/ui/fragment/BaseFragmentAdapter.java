/*
 * Pager adapter that serves a fixed list of fragments, with optional page titles, to a
 * FragmentPagerAdapter. The fragments are copied into an internal list when the adapter is built,
 * so later changes to the caller's list do not change the page count. The titles list is kept by
 * reference.
 */
package com.pelvatix.mendianbao.v2.base.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户简单的PagerAdapter
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    /**
     * 标题统统
     */
    private List<String> mTitles;
    /**
     * Fragment集合
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * 构造函数
     *
     * @param fm   FragmentManager
     * @param list List
     */
    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        // Titles stay null here, so every page title comes back empty.
        this.mFragmentList.addAll(list);
    }

    /**
     * 构造函数
     *
     * @param fm     FragmentManager
     * @param list   List
     * @param titles List
     */
    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm);
        // getPageTitle reads titles by the same position it uses for fragments.
        this.mTitles = titles;
        this.mFragmentList.addAll(list);
    }

    /**
     * 返回标题
     *
     * @param position 位置
     * @return 标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Null or empty titles give an empty string; a non-empty list shorter than the fragment
        // list makes get throw IndexOutOfBoundsException for the higher positions.
        if (this.mTitles == null || this.mTitles.isEmpty()) {
            return "";
        }
        return this.mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return this.mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count is fixed at construction because no method changes the internal list.
        return this.mFragmentList.size();
    }
}
