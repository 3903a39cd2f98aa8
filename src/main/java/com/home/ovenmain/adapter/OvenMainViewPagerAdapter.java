/*
 * Supplies pages and tab titles from parallel collections. getItem casts the fragment at a
 * position, and getPageTitle reads the titles array at the same index, so titles needs at least as
 * many entries as fragments.
 */
package com.home.ovenmain.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class OvenMainViewPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private List fragments;

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {

        return (Fragment) fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // If titles has fewer entries than getCount returns, this throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    /**
     * Not calling super skips the base class's fragment detach, so pages that scroll away stay
     * attached with their views.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        //不销毁页面
    }

    protected OvenMainViewPagerAdapter() {
        super(null);
    }
}
