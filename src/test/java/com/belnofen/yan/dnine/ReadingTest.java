/*
 * Drives the reading screens through Robolectric against seeded rows, which the assertions expect
 * to be titled t1, t2 and so on with contents c1, c2. Each test seeds a table, opens a page or
 * activity, and checks its first rows with assertWindow. It then taps a row or view and checks the
 * detail screen, the clipboard, a dialog or the next started intent. assertDetail is the shared
 * last step after every tap that should open an article.
 */
package com.belnofen.yan.dnine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.yan.dnine.activity.ArticleDetailActivity1;
import com.belnofen.yan.dnine.activity.MainActivity;
import com.belnofen.yan.dnine.activity.SearchActivity;
import com.belnofen.yan.dnine.activity.WenanListActivity;
import com.belnofen.yan.dnine.adapter.MingyanAdapter;
import com.belnofen.yan.dnine.entity.MingyanModel;
import com.belnofen.yan.dnine.entity.SanwenModel;
import com.belnofen.yan.dnine.entity.Shirenmodel;
import com.belnofen.yan.dnine.fragment.HomeFragment;
import com.belnofen.yan.dnine.fragment.MyFragment;
import com.belnofen.yan.dnine.fragment.SanwenFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import yued.migyan.mweiwen.dnine.R;

/** Poets, quotes, essays, search, the article screen and the copy list. */
public class ReadingTest extends AppTest {

    /** Asserts that rows are a run of n seeded rows that starts at row first (1-based) when first > 0. */
    private static void assertWindow(List<?> rows, int n, int first) throws Exception {
        assertEquals(n, rows.size());
        // With first 0 the start comes from row 0's title with its leading t dropped, so only a
        // contiguous run is checked: t11 to t40 passes for n 30.
        int start = first > 0 ? first : Integer.parseInt(title(rows.get(0)).substring(1));
        for (int i = 0; i < n; i++) {
            assertEquals("t" + (start + i), title(rows.get(i)));
        }
    }

    private static String title(Object row) throws Exception {
        // Reads a public field named title by reflection, so one helper serves every row model and
        // the top-bar views; getField throws NoSuchFieldException when no public field has that
        // name.
        return (String) row.getClass().getField("title").get(row);
    }

    private ArticleDetailActivity1 assertDetail(String title, String content) {
        // Meant for right after the step that launches the article; the detail is returned so a
        // caller can press its back item.
        ArticleDetailActivity1 detail = open(ArticleDetailActivity1.class);
        assertEquals(title, title(detail.findViewById(AppIds.topBar)));
        assertEquals(content, ((TextView) detail.findViewById(R.id.tvContent)).getText().toString());
        return detail;
    }

    @Test
    public void poetsOpenTheirArticleAndQuotesAreCopied() throws Exception {
        // Both tables hold more rows than their lists show, so the sizes 20 and 30 prove the first
        // page is cut.
        seed(Shirenmodel.class, 140);
        seed(MingyanModel.class, 830);
        MyFragment my = page(launch().getSupportFragmentManager(), MyFragment.class);
        assertWindow(my.getShirenAdapter().getData(), 20, 0);
        Shirenmodel poet = my.getShirenAdapter().getItem(2);
        tapRow(my.getView().findViewById(AppIds.shirenList), 2);
        assertDetail(poet.title, poet.content);

        RecyclerView quotes = my.getView().findViewById(AppIds.mingyanList);
        assertWindow(((MingyanAdapter) quotes.getAdapter()).getData(), 30, 0);
        // A quote row copies on tap instead of opening a screen, so the clipboard must hold row
        // 1's content.
        tapRow(quotes, 1);
        assertEquals(((MingyanAdapter) quotes.getAdapter()).getItem(1).content, clip());
        assertNotNull(dialogView("复制成功"));
    }

    @Test
    public void essaysSplitHeaderAndListAndOpenTheirScreens() throws Exception {
        // Of 20 essays the first three fill the header and the list shows the next 15, t4 to t18,
        // hence first 4 below.
        seed(SanwenModel.class, 20);
        MainActivity main = launch();
        click(page(main.getSupportFragmentManager(), HomeFragment.class).getView().findViewById(AppIds.secondTab));
        SanwenFragment essays = page(main.getSupportFragmentManager(), SanwenFragment.class);
        View root = essays.getView();
        assertEquals("t1", ((TextView) root.findViewById(AppIds.textTopTitle)).getText().toString());
        assertEquals("t2", ((TextView) root.findViewById(AppIds.textSecondTitle)).getText().toString());
        assertEquals("t3", ((TextView) root.findViewById(AppIds.textThirdTitle)).getText().toString());
        assertWindow(essays.getAdapter().getData(), 15, 4);

        click(root.findViewById(AppIds.imageOpenThird));
        assertDetail("t3", "c3");
        // The list starts at t4, so row 1 is t5.
        tapRow(root.findViewById(AppIds.recyclerSanwen), 1);
        assertDetail("t5", "c5");
        // The chips must start SearchActivity with their names and types 2 to 6 in this order, the
        // types whose 30-row windows searchWindowsFollowTheTypeAndEssaysOpen checks.
        int[] categories = {AppIds.tvInspiration, AppIds.tvLove, AppIds.tvClassic, AppIds.tvSad, AppIds.tvLife};
        String[] names = {"励志", "爱情", "经典", "伤感", "人生"};
        for (int i = 0; i < 5; i++) {
            click(root.findViewById(categories[i]));
            Intent search = started();
            assertEquals(names[i], search.getStringExtra("title"));
            assertEquals(i + 2, search.getIntExtra("type", -1));
        }
    }

    private SearchActivity search(int type) {
        return Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)
                .putExtra("title", "搜索").putExtra("type", type)).setup().get();
    }

    private static void searchFor(SearchActivity activity, String keyword) {
        EditText box = activity.findViewById(AppIds.etContent);
        box.setText(keyword);
        // The search starts from the keyboard's search action on the box, not from a button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void searchListsQuotesByKeywordCopiesThemAndRefreshes() throws Exception {
        seed(MingyanModel.class, 830);
        SearchActivity activity = search(0);
        assertEquals("搜索", title(activity.findViewById(AppIds.searchTopBar)));
        assertWindow(activity.getMingyanAdapter().getData(), 30, 0);
        // t12 matches as a substring: t12 and t120 to t129 make 11 rows while t112 does not match,
        // so row 0 is t12 itself and row 10 still starts with t12.
        searchFor(activity, "t12");
        assertEquals(11, activity.getMingyanAdapter().getData().size());
        assertTrue(title(activity.getMingyanAdapter().getItem(10)).startsWith("t12"));
        tapRow(activity.findViewById(AppIds.searchRecyclerView), 0);
        assertEquals("c12", clip());
        // An empty keyword matches every row.
        searchFor(activity, "");
        // 830 rows show that search results are not cut to the 30-row first page.
        assertEquals(830, activity.getMingyanAdapter().getData().size());

        QMUIPullRefreshLayout pull = activity.findViewById(AppIds.pullToRefresh);
        // The pull starts a refresh that only the screen's listener ends.
        pull.setToRefreshDirectly(0, false);
        assertTrue(pull.isRefreshing());
        // Advancing the main looper's clock by 1000 ms lets the screen's delayed stop run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(pull.isRefreshing());
        click(activity.findViewById(R.id.qmui_topbar_item_left_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchWindowsFollowTheTypeAndEssaysOpen() throws Exception {
        seed(SanwenModel.class, 160);
        assertWindow(search(1).getSanwenAdapter().getData(), 30, 0);
        assertWindow(search(2).getSanwenAdapter().getData(), 30, 31);
        // The start is 30*(type-2)+1: type 3 starts at t31 like type 2, type 5 at t91 and type 6
        // at t121, ending at t150.
        for (int type = 3; type <= 6; type++) {
            assertWindow(search(type).getSanwenAdapter().getData(), 30, 30 * (type - 2) + 1);
        }
        // Type 7 gives the list no adapter, and a later search on that screen still sets none.
        SearchActivity other = search(7);
        assertEquals(null, ((RecyclerView) other.findViewById(AppIds.searchRecyclerView)).getAdapter());

        SearchActivity essays = search(1);
        // c15 matches c15 and c150 to c159 in content, 11 rows, so row 1 is the 150th essay.
        searchFor(essays, "c15");
        assertEquals(11, essays.getSanwenAdapter().getData().size());
        searchFor(other, "c15");
        assertEquals(null, ((RecyclerView) other.findViewById(AppIds.searchRecyclerView)).getAdapter());
        tapRow(essays.findViewById(AppIds.searchRecyclerView), 1);
        assertDetail("t150", "c150");
    }

    @Test
    public void articleShowsItsTitleAndContentAndGoesBack() {
        // start only needs a running activity as its context; search(0) supplies one.
        ArticleDetailActivity1.start(search(0), "静夜思", "床前明月光");
        ArticleDetailActivity1 detail = assertDetail("静夜思", "床前明月光");
        click(detail.findViewById(R.id.qmui_topbar_item_left_back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void copyListShowsRowsUnderItsTitleAndCopiesThem() throws Exception {
        seed(MingyanModel.class, 150);
        // 150 quotes exceed the 20 rows the list first shows.
        WenanListActivity list = Robolectric.buildActivity(WenanListActivity.class,
                new Intent(app, WenanListActivity.class).putExtra("title", "情感文案")).setup().get();
        idle();
        assertEquals("情感文案", title(list.findViewById(AppIds.topBar)));
        RecyclerView rows = list.findViewById(AppIds.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        assertWindow(adapter.getData(), 20, 0);
        tapRow(rows, 3);
        assertEquals(((MingyanModel) adapter.getItem(3)).content, clip());
        click(list.findViewById(R.id.qmui_topbar_item_left_back));
        assertTrue(list.isFinishing());
    }
}
