/*
 * Shared base for Robolectric tests that drive the app through its real screens. Helpers launch
 * MainActivity and flush the main looper after every click so that posted work runs. They find
 * pages in nested fragment managers, catch the intents the app started and open them as
 * activities, read titles, the clipboard and dialog text, and reset LitePal tables with numbered
 * rows. Started intents come from a queue, so each call to started or open consumes one.
 */
package com.belnofen.yan.dnine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.yan.dnine.activity.MainActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as a user does and reads its screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    protected static void idle() {
        // Runs the tasks now due on the main looper, so clicks, posts and fragment transactions
        // finish before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** A page of MainActivity, or of its home page's pager. */
    protected static <T extends Fragment> T page(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            // Searches depth-first and descends only into added fragments, so HomeFragment's inner
            // pages are found too.
            T child = f.isAdded() ? page(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    protected Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the activity that the app just started, with the intent it was started with. */
    protected <T extends Activity> T open(Class<T> type) {
        Intent intent = started();
        // Fails when the next started intent targets another activity; an empty queue gives a null
        // intent, and getComponent then throws instead.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static void tapRow(RecyclerView list, int position) {
        // The row must be laid out; a position with no view holder makes this line throw.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    protected String clip() {
        // Returns the text of the first item of the primary clip.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
    }

    protected static String title(View topBar) {
        return ((QMUITopBarLayout) topBar).getTopBar().getTitle().toString();
    }

    /** The view of the latest dialog that shows the text. */
    protected static View dialogView(String text) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    protected static View find(View view, String text) {
        // Matches the exact text of a TextView, the view itself or any descendant, depth-first,
        // and returns null when nothing matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Replaces a table's rows with n rows whose title is "t" + i and whose content is "c" + i. */
    protected static <T extends LitePalSupport> void seed(Class<T> type, int n) throws Exception {
        // Clears the table with raw SQL first, then saves the rows inside one transaction so the
        // inserts commit together; the type must have public title and content fields or getField
        // throws.
        LitePal.db.execSQL("DELETE FROM " + LitePal.table(type));
        LitePal.db.beginTransaction();
        for (int i = 1; i <= n; i++) {
            T row = type.newInstance();
            type.getField("title").set(row, "t" + i);
            type.getField("content").set(row, "c" + i);
            row.save();
        }
        LitePal.db.setTransactionSuccessful();
        LitePal.db.endTransaction();
    }
}
