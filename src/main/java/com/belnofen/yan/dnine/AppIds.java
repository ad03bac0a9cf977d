/*
 * Gathers view ids from the R class of package yued.migyan.mweiwen.dnine as constants under
 * com.belnofen.yan.dnine, so activities, fragments and tests can write AppIds.topBar and the like
 * without importing that R class. Each constant holds the same int as its R.id field, and the
 * class holds nothing else.
 */
package com.belnofen.yan.dnine;

import yued.migyan.mweiwen.dnine.R;

public final class AppIds {
    /**
     * The QMUITopBarLayout id that the detail, feedback, import and privacy screens look up to set
     * a title and a back button.
     */
    public static final int topBar = R.id.topBar;
    public static final int adContainer = R.id.adContainer;
    public static final int etContent = R.id.etContent;
    public static final int etWeather = R.id.etWeather;
    public static final int etTitle = R.id.etTitle;
    public static final int searchTopBar = R.id.searchTopBar;
    public static final int searchRecyclerView = R.id.searchRecyclerView;
    public static final int pullToRefresh = R.id.pullToRefresh;
    public static final int recyclerView = R.id.recyclerView;
    public static final int bannerContainer = R.id.bannerContainer;
    /**
     * firstTab and secondTab are the home page's two text tabs; the tests click them and check
     * which inner page shows and how each label is coloured.
     */
    public static final int firstTab = R.id.firstTab;
    public static final int secondTab = R.id.secondTab;
    public static final int viewPager = R.id.viewPager;
    public static final int categoryButton = R.id.categoryButton;
    public static final int searchButton = R.id.searchButton;
    public static final int shirenList = R.id.shirenList;
    public static final int mingyanList = R.id.mingyanList;
    public static final int tvInspiration = R.id.tvInspiration;
    public static final int tvLove = R.id.tvLove;
    public static final int tvClassic = R.id.tvClassic;
    public static final int tvSad = R.id.tvSad;
    public static final int tvLife = R.id.tvLife;
    public static final int imageTop = R.id.imageTop;
    public static final int imageOpenSecond = R.id.imageOpenSecond;
    public static final int imageOpenThird = R.id.imageOpenThird;
    public static final int imageSecond = R.id.imageSecond;
    public static final int imageThird = R.id.imageThird;
    public static final int textTopTitle = R.id.textTopTitle;
    public static final int textSecondTitle = R.id.textSecondTitle;
    public static final int textSecondDesc = R.id.textSecondDesc;
    public static final int textThirdTitle = R.id.textThirdTitle;
    public static final int textThirdDesc = R.id.textThirdDesc;
    public static final int recyclerSanwen = R.id.recyclerSanwen;
    public static final int recyclerNotes = R.id.recyclerNotes;
    public static final int layoutEmpty = R.id.layoutEmpty;
}
