/*
 * Serves a fixed list of ready-made fragments to a ViewPager by position; the count is the list
 * size.
 */
package com.belnofen.yan.dnine.c;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belnofen.yan.dnine.d.BaseFragment;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> pages;

    public HomePagerAdapter(FragmentManager fm, List<BaseFragment> pages) {
        // With this behaviour only the shown page reaches RESUMED, and the others stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
