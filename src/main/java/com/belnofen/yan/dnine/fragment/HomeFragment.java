/*
 * Hosts two child pages in a pager with swiping turned off. The pages are switched only by two tab
 * labels, and search and category buttons open SearchActivity. The tabs keep tabIndex in step with
 * the visible page. The buttons store the wanted action in type and call requestLazyLoad.
 * onLazyLoad then starts SearchActivity with a title chosen from type and tabIndex, passing
 * tabIndex along.
 */
package com.belnofen.yan.dnine.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.yan.dnine.AppIds;
import com.belnofen.yan.dnine.activity.SearchActivity;
import com.belnofen.yan.dnine.b.BaseLazyFragment;
import com.belnofen.yan.dnine.c.HomePagerAdapter;
import com.belnofen.yan.dnine.d.BaseFragment;
import com.belnofen.yan.dnine.entity.event.Tomain;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import yued.migyan.mweiwen.dnine.R;

public final class HomeFragment extends BaseLazyFragment {
    /**
     * Action for onLazyLoad: 0 for the search button, 1 for the category button. It is not cleared
     * after use.
     */
    private int type;
    /**
     * Index of the visible page. It starts at 0, matching the pager's first page, and changes
     * through the tab clicks or setTabIndex.
     */
    private int tabIndex;

    public void setType(int type) {
        this.type = type;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getType() {
        return type;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    // 在根视图中查找控件，视图尚未创建时返回 null
    private View findView(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Jumps to the page without animation. The chosen tab turns fully white and the other
        // turns #99 white, about 60 percent opaque.
        findView(AppIds.firstTab).setOnClickListener(v -> {
            ((QMUIViewPager) findView(AppIds.viewPager)).setCurrentItem(0, false);
            ((TextView) findView(AppIds.firstTab)).setTextColor(Color.parseColor("#ffffff"));
            ((TextView) findView(AppIds.secondTab)).setTextColor(Color.parseColor("#99ffffff"));
            tabIndex = 0;
        });
        findView(AppIds.secondTab).setOnClickListener(v -> {
            ((QMUIViewPager) findView(AppIds.viewPager)).setCurrentItem(1, false);
            ((TextView) findView(AppIds.secondTab)).setTextColor(Color.parseColor("#ffffff"));
            ((TextView) findView(AppIds.firstTab)).setTextColor(Color.parseColor("#99ffffff"));
            tabIndex = 1;
        });
        findView(AppIds.categoryButton).setOnClickListener(v -> {
            EventBus.getDefault().post(new Tomain());
        });
        ((ImageView) findView(AppIds.searchButton)).setOnClickListener(v -> {
            type = 0;
            requestLazyLoad();
        });
        findView(AppIds.categoryButton).setOnClickListener(view -> {
            type = 1;
            requestLazyLoad();
        });
        setupViewPager();
    }

    private void setupViewPager() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new MyFragment());
        fragments.add(new SanwenFragment());
        // The offscreen limit equals the page count, so both pages stay alive while switching.
        // Swiping is disabled, so the page only changes through the tab handlers that update
        // tabIndex.
        HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), fragments);
        ((QMUIViewPager) findView(AppIds.viewPager)).setAdapter(adapter);
        ((QMUIViewPager) findView(AppIds.viewPager)).setOffscreenPageLimit(fragments.size());
        ((QMUIViewPager) findView(AppIds.viewPager)).setSwipeable(false);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Runs the start from the button's message queue. The search case always uses the title 搜索
        // but still passes the current tabIndex.
        findView(AppIds.categoryButton).post(() -> {
            switch (type) {
                case 0:
                    SearchActivity.Companion.start(mContext, "搜索", tabIndex);
                    break;
                case 1:
                    // Title depends on the current page: page 0 (quotes) gets "名人名言" and any
                    // other page gets "美文分享".
                    if (tabIndex == 0) {
                        SearchActivity.Companion.start(mContext, "名人名言", tabIndex);
                    } else {
                        SearchActivity.Companion.start(mContext, "美文分享", tabIndex);
                    }
                    break;
            }
        });
    }
}
