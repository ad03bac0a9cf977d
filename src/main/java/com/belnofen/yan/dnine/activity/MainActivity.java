/*
 * Main screen: a pager that cannot be swiped, holding the home, book list, timeline and settings
 * pages. Only the four tab labels switch it, and their colours mark the selected tab.
 */
package com.belnofen.yan.dnine.activity;

import android.graphics.Color;
import android.widget.TextView;

import com.belnofen.yan.dnine.base.BaseActivity;
import com.belnofen.yan.dnine.c.HomePagerAdapter;
import com.belnofen.yan.dnine.d.BaseFragment;
import com.belnofen.yan.dnine.fragment.BookListFragment;
import com.belnofen.yan.dnine.fragment.HomeFragment;
import com.belnofen.yan.dnine.fragment.SettingFragment;
import com.belnofen.yan.dnine.fragment.TimeLineFragment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.Arrays;

import yued.migyan.mweiwen.dnine.R;

/** Launcher: four pages under bottom tabs. */
public class MainActivity extends BaseActivity {
    /**
     * The tab order must match the page order given to HomePagerAdapter, because selectTab uses
     * the array index as the pager position.
     */
    private static final int[] TABS = {R.id.tabHome, R.id.tabReader, R.id.tabTimeline, R.id.tabMine};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        QMUIViewPager pager = findViewById(R.id.mainPager);
        pager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), Arrays.<BaseFragment>asList(
                new HomeFragment(), new BookListFragment(), new TimeLineFragment(), new SettingFragment())));
        pager.setSwipeable(false);
        // With four pages, a limit of 3 keeps every page alive, so switching tabs does not rebuild
        // them.
        pager.setOffscreenPageLimit(3);
        for (int i = 0; i < TABS.length; i++) {
            // Copied because the lambda cannot capture the changing loop variable i.
            int index = i;
            findViewById(TABS[i]).setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
    }

    /**
     * Jumps to the page without animation, paints the chosen label #3F7FFF and the rest #999999;
     * for example, index 2 highlights tabTimeline.
     */
    private void selectTab(int index) {
        ((QMUIViewPager) findViewById(R.id.mainPager)).setCurrentItem(index, false);
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TABS[i])).setTextColor(Color.parseColor(i == index ? "#3F7FFF" : "#999999"));
        }
    }
}
