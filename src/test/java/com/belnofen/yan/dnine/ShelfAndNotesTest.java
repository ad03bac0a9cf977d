/*
 * Tests the reader shelf and the note timeline through the views a user touches. Books reach the
 * shelf only through importBook, which goes from the top-bar button through the storage permission
 * and the picker result until InputActivity finishes. Each test then checks both the shelf adapter
 * and the BookModel rows LitePal returns. Notes are saved either directly through LitePal or
 * through the AddNoteActivity form.
 */
package com.belnofen.yan.dnine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.yan.dnine.activity.AddNoteActivity;
import com.belnofen.yan.dnine.activity.InputActivity;
import com.belnofen.yan.dnine.activity.MainActivity;
import com.belnofen.yan.dnine.adapter.NoteAdapter;
import com.belnofen.yan.dnine.c.BookAdapter;
import com.belnofen.yan.dnine.entity.BookModel;
import com.belnofen.yan.dnine.entity.NoteEntity;
import com.belnofen.yan.dnine.fragment.BookListFragment;
import com.belnofen.yan.dnine.fragment.TimeLineFragment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import yued.migyan.mweiwen.dnine.R;

/** The reader shelf with its import, and the timeline with its note form. */
public class ShelfAndNotesTest extends AppTest {

    private RecyclerView shelf(MainActivity main) {
        click(main.findViewById(R.id.tabReader));
        return page(main.getSupportFragmentManager(), BookListFragment.class).getView().findViewById(AppIds.recyclerView);
    }

    /** Imports the file as a user does: top-bar button, permission, system picker. */
    private InputActivity importBook(View shelf, File file) {
        // getRootView climbs from the grid to the window so the top bar's right image is found.
        click(shelf.getRootView().findViewById(R.id.top_bar_right_image));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        InputActivity input = open(InputActivity.class);
        Intent pick = shadowOf(input).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A null file becomes a cancelled result with no data; otherwise the picked Uri comes back
        // with RESULT_OK.
        shadowOf(input).receiveResult(pick, file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                file == null ? null : new Intent().setData(Uri.fromFile(file)));
        idle();
        assertTrue(input.isFinishing());
        return input;
    }

    private File file(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        // The file's bytes are its own name, so the imported copy can be checked against the name.
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    @Test
    public void shelfListsNewestFirstOpensAndDeletesBooks() throws Exception {
        RecyclerView grid = shelf(launch());
        BookAdapter adapter = (BookAdapter) grid.getAdapter();
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertNotNull(find(adapter.getEmptyLayout(), "暂无书籍"));
        importBook(grid, file("a.txt"));
        importBook(grid, file("b.txt"));
        // b.txt, imported second, is item 0, so the shelf lists newest first while order by id
        // below keeps the oldest first.
        assertEquals("b.txt", adapter.getItem(0).name);
        assertEquals(2, adapter.getData().size());

        // Row 1 is a.txt, and tapping it must start ACTION_VIEW on its stored path.
        tapRow(grid, 1);
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(new File(adapter.getItem(1).getPath())), view.getData());

        grid.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        idle();
        assertNotNull(dialogView("确定要删除吗？"));
        click(dialogView("取消"));
        // Cancelling must leave both rows stored; the long press is repeated because the cancel
        // closed the dialog.
        assertEquals(2, LitePal.order("id").find(BookModel.class).size());
        grid.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        idle();
        click(dialogView("删除"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        List<BookModel> left = LitePal.order("id").find(BookModel.class);
        assertEquals(1, left.size());
        // Deleting row 1, a.txt, leaves only b.txt in the table and in the adapter.
        assertEquals("b.txt", left.get(0).name);
        assertEquals(1, adapter.getData().size());
    }

    @Test
    public void importCopiesTheChosenFileAsABookAndCancelImportsNothing() throws Exception {
        RecyclerView grid = shelf(launch());
        importBook(grid, null);
        assertTrue(LitePal.order("id").find(BookModel.class).isEmpty());
        InputActivity input = importBook(grid, file("诗集.txt"));
        BookModel book = LitePal.order("id").find(BookModel.class).get(0);
        assertEquals("诗集.txt", book.name);
        // The book points at a copy in the app's files dir under the same name, and the copy holds
        // the same bytes.
        assertEquals(new File(input.getFilesDir(), "诗集.txt").getPath(), book.getPath());
        assertEquals("诗集.txt", new String(Files.readAllBytes(new File(book.getPath()).toPath())));
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void timelineShowsNotesNewestFirstOrTheEmptyLayout() {
        MainActivity main = launch();
        click(main.findViewById(R.id.tabTimeline));
        View root = page(main.getSupportFragmentManager(), TimeLineFragment.class).getView();
        RecyclerView notes = root.findViewById(AppIds.recyclerNotes);
        // With no notes the list is hidden, and the empty layout itself opens the form.
        assertEquals(View.GONE, notes.getVisibility());
        click(root.findViewById(AppIds.layoutEmpty));
        assertEquals(AddNoteActivity.class.getName(), started().getComponent().getClassName());
        // These notes skip the form; 夏 is saved after 春 and gets the larger id.
        for (String title : new String[]{"春", "夏"}) {
            NoteEntity note = new NoteEntity();
            note.title = title;
            note.save();
        }
        // Leaving and reopening the tab lets the page read the notes that were saved while it was
        // showing.
        click(main.findViewById(R.id.tabHome));
        click(main.findViewById(R.id.tabTimeline));
        assertEquals(View.VISIBLE, notes.getVisibility());
        assertEquals(View.GONE, root.findViewById(AppIds.layoutEmpty).getVisibility());
        assertEquals("夏", ((NoteAdapter) notes.getAdapter()).getItem(0).title);
        click(root.findViewById(R.id.qmui_dialog_edit_right_icon));
        assertEquals(AddNoteActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void noteFormChecksContentWeatherTitleInOrderThenSaves() {
        AddNoteActivity form = Robolectric.buildActivity(AddNoteActivity.class).setup().get();
        View save = form.findViewById(R.id.qmui_dialog_edit_right_icon);
        ((EditText) form.findViewById(AppIds.etWeather)).setText("  ");
        // Weather holds only spaces, yet its tip still comes second, so blank input counts as
        // missing.
        String[] tips = {"请先输入时间轴内容", "请先输入天气", "请先输入标题"};
        int[] fields = {AppIds.etContent, AppIds.etWeather, AppIds.etTitle};
        // Each round clicks save with one more field filled, so the tips must come in this order
        // and the form must stay open until all three are set.
        for (int i = 0; i < 3; i++) {
            click(save);
            assertNotNull(dialogView(tips[i]));
            assertFalse(form.isFinishing());
            ((EditText) form.findViewById(fields[i])).setText(new String[]{"读书", "晴", "周末"}[i]);
        }
        click(save);
        assertTrue(form.isFinishing());
        NoteEntity note = LitePal.order("id").find(NoteEntity.class).get(0);
        assertEquals("读书|晴|周末", note.content + "|" + note.tianqi + "|" + note.title);
        // Both date fields use today: timeStr as yyyy-MM-dd and xingqi as the full day name, each
        // in the default locale.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()), note.timeStr);
        assertEquals(new SimpleDateFormat("EEEE").format(new Date()), note.xingqi);
    }
}
