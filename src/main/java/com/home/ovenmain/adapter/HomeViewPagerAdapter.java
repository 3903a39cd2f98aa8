/*
 * Serves fragments from a raw list to a FragmentStatePagerAdapter, taking the page count from the
 * list size and casting each page to Fragment by position.
 */
package com.home.ovenmain.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class HomeViewPagerAdapter extends FragmentStatePagerAdapter {

    private List fragments;

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The list is raw, so an element that is not a Fragment throws ClassCastException here.
        return (Fragment) fragments.get(position);
    }

    protected HomeViewPagerAdapter() {
        super(null);
    }

}
