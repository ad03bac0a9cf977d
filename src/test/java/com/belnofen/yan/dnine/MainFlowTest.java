/*
 * Drives the launched app as a user would and checks where each tap leads. Bottom tabs select the
 * four main pages, and the home page's tabs switch its inner pager and recolour the labels. The
 * search and category buttons start SearchActivity with a title and a type, and settings rows
 * start the privacy, agreement and feedback screens. The recommendation toggle flips the stored
 * flag, the icon and the toast. Feedback is tested on its own activity with empty and real input.
 */
package com.belnofen.yan.dnine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnofen.yan.dnine.activity.FeedbackActivity;
import com.belnofen.yan.dnine.activity.MainActivity;
import com.belnofen.yan.dnine.activity.PrivacyActivity;
import com.belnofen.yan.dnine.activity.SearchActivity;
import com.belnofen.yan.dnine.b.PreferenceStore;
import com.belnofen.yan.dnine.entity.SanwenModel;
import com.belnofen.yan.dnine.fragment.BookListFragment;
import com.belnofen.yan.dnine.fragment.HomeFragment;
import com.belnofen.yan.dnine.fragment.SanwenFragment;
import com.belnofen.yan.dnine.fragment.SettingFragment;
import com.belnofen.yan.dnine.fragment.TimeLineFragment;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import yued.migyan.mweiwen.dnine.R;

/** The start, the home page's tabs and buttons, and the settings page with what it opens. */
public class MainFlowTest extends AppTest {

    @Test
    public void startOpensFourPagesUnderTabs() {
        MainActivity main = launch();
        ViewPager pager = main.findViewById(R.id.mainPager);
        int[] tabs = {R.id.tabHome, R.id.tabReader, R.id.tabTimeline, R.id.tabMine};
        String[] labels = {"首页", "阅读器", "时间轴", "我的"};
        Class<?>[] pages = {HomeFragment.class, BookListFragment.class, TimeLineFragment.class, SettingFragment.class};
        // Walks from the last tab to the first, so the very first click already moves away from
        // page 0, which selectTab(0) picked at launch.
        for (int i = 3; i >= 0; i--) {
            TextView tab = main.findViewById(tabs[i]);
            assertEquals(labels[i], tab.getText().toString());
            click(tab);
            assertEquals(i, pager.getCurrentItem());
            // getItem returns the prebuilt fragment for that position, so the class check confirms
            // the page order.
            assertTrue(pages[i].isInstance(((FragmentPagerAdapter) pager.getAdapter()).getItem(i)));
        }
        // The launch must leave seven SanwenModel rows in the database.
        assertEquals(7, LitePal.order("id").find(SanwenModel.class).size());
    }

    @Test
    public void homeTabsSwitchPagesAndRecolourLabels() {
        View home = page(launch().getSupportFragmentManager(), HomeFragment.class).getView();
        ViewPager pager = home.findViewById(AppIds.viewPager);
        TextView first = home.findViewById(AppIds.firstTab);
        TextView second = home.findViewById(AppIds.secondTab);
        click(second);
        // After a tap on the second tab, the inner pager shows a SanwenFragment; the selected
        // label is white and the other is 0x99ffffff, white with alpha 0x99 out of 0xff.
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof SanwenFragment);
        assertEquals(Color.WHITE, second.getCurrentTextColor());
        assertEquals(0x99ffffff, first.getCurrentTextColor());
        click(first);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(Color.WHITE, first.getCurrentTextColor());
        assertEquals(0x99ffffff, second.getCurrentTextColor());
    }

    @Test
    public void homeSearchAndCategoryOpenTheCurrentPagesList() {
        View home = page(launch().getSupportFragmentManager(), HomeFragment.class).getView();
        // The search button starts SearchActivity titled "搜索" with type 0; the category button
        // uses "名人名言" and type 0 on the first tab, and "美文分享" and type 1 on the second.
        click(home.findViewById(AppIds.searchButton));
        assertSearch("搜索", 0);
        click(home.findViewById(AppIds.categoryButton));
        assertSearch("名人名言", 0);
        click(home.findViewById(AppIds.secondTab));
        click(home.findViewById(AppIds.categoryButton));
        assertSearch("美文分享", 1);
    }

    private void assertSearch(String title, int type) {
        // Pops the next started intent, so each call checks exactly one click's result, and calls
        // must follow the clicks in order.
        Intent intent = started();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(type, intent.getIntExtra("type", -1));
    }

    @Test
    public void settingsOpenTheirScreensAndFlipTheRecommendation() {
        View setting = page(launch().getSupportFragmentManager(), SettingFragment.class).getView();
        click(setting.findViewById(R.id.layoutPrivacy));
        // Type 0 is the privacy policy and 1 the user agreement, the same numbers PrivacyActivity
        // reads.
        assertEquals(0, started().getIntExtra("type", -1));
        click(setting.findViewById(R.id.policy));
        assertEquals(1, started().getIntExtra("type", -1));
        click(setting.findViewById(R.id.feedback));
        assertEquals(FeedbackActivity.class.getName(), started().getComponent().getClassName());

        ImageView toggle = setting.findViewById(R.id.qib_user_notice);
        // The toggle starts visible with the flag at its default of true, so the first tap turns
        // recommendation off.
        assertEquals(View.VISIBLE, toggle.getVisibility());
        click(toggle);
        assertFalse(PreferenceStore.isRecommendEnabled());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        // The icon follows the stored flag when the page is built again.
        toggle = page(launch().getSupportFragmentManager(), SettingFragment.class).getView().findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        // A tap on the rebuilt page turns the flag back on, and the icon and the toast follow.
        click(toggle);
        assertTrue(PreferenceStore.isRecommendEnabled());
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyAndAgreementShowTheirTexts() {
        View setting = page(launch().getSupportFragmentManager(), SettingFragment.class).getView();
        click(setting.findViewById(R.id.layoutPrivacy));
        // open checks that the latest started intent targets PrivacyActivity and builds it with
        // that intent, so the type extra decides the title and the text.
        PrivacyActivity privacy = open(PrivacyActivity.class);
        assertEquals("隐私政策", title(privacy.findViewById(AppIds.topBar)));
        assertEquals(app.getString(R.string.privacy_text), ((TextView) privacy.findViewById(R.id.tvContent)).getText().toString());
        click(setting.findViewById(R.id.policy));
        PrivacyActivity agreement = open(PrivacyActivity.class);
        assertEquals("用户协议", title(agreement.findViewById(AppIds.topBar)));
        assertEquals(app.getString(R.string.agreement_text), ((TextView) agreement.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void feedbackNeedsATextThenSendsIt() {
        // Built directly, without going through MainActivity or any start intent.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.etFeedback)).setText("  ");
        click(feedback.findViewById(R.id.btnSubmit));
        // Whitespace-only input trims to empty: the info tip dialog appears, nothing is started
        // and the screen stays open.
        assertNotNull(dialogView("请输入反馈内容"));
        assertNull(started());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.etFeedback)).setText("很好用");
        click(feedback.findViewById(R.id.btnSubmit));
        // With text, the app starts an ACTION_CHOOSER wrapping an ACTION_SEND whose EXTRA_TEXT is
        // the typed text, then finishes.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("很好用", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }
}
