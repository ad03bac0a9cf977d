/*
 * Lists saved NoteEntity rows from the database, highest id first, and swaps to an empty-state
 * layout when there are none. The top-bar add button and the empty layout both route through
 * onAddNoteClick to requestAction. A Runnable posted in afterInit starts AddNoteActivity. Notes
 * are reloaded in every onResume, so the list is rebuilt each time the fragment resumes.
 */
package com.belnofen.yan.dnine.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.yan.dnine.AppIds;
import com.belnofen.yan.dnine.activity.AddNoteActivity;
import com.belnofen.yan.dnine.adapter.NoteAdapter;
import com.belnofen.yan.dnine.base.BaseFragment;
import com.belnofen.yan.dnine.entity.NoteEntity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;

import java.util.List;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

import yued.migyan.mweiwen.dnine.R;

public final class TimeLineFragment extends BaseFragment {
    /**
     * Assigned in initViews and filled by loadNotes; loadNotes reads it only in the non-empty
     * branch.
     */
    private NoteAdapter noteAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_time_line;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ((QMUITopBarLayout) (getView() == null ? null : getView().findViewById(AppIds.topBar))).setTitle("时间轴");
        ((QMUITopBarLayout) (getView() == null ? null : getView().findViewById(AppIds.topBar))).addRightImageButton(R.mipmap.icon_add, R.id.qmui_dialog_edit_right_icon).setOnClickListener(view -> TimeLineFragment.this.onAddNoteClick());
        this.noteAdapter = new NoteAdapter();
        ((RecyclerView) (getView() == null ? null : getView().findViewById(AppIds.recyclerNotes))).setLayoutManager(new LinearLayoutManager(this.requireContext()));
        RecyclerView recyclerView = (RecyclerView) (getView() == null ? null : getView().findViewById(AppIds.recyclerNotes));
        recyclerView.setAdapter(this.noteAdapter);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        ((QMUITopBarLayout) (getView() == null ? null : getView().findViewById(AppIds.topBar))).post(new Runnable() {
            @Override
            public final void run() {
                // Opens the note editor without extras
                Pair[] params = new Pair[0];
                FragmentActivity activity = TimeLineFragment.this.requireActivity();
                AnkoInternals.internalStartActivity(activity, AddNoteActivity.class, params);
            }
        });
    }

    private final void onAddNoteClick() {
        this.requestAction();
    }

    private final void loadNotes() {
        // Sorting by "id desc" puts the highest id first. For ids 1, 2 and 5, the list shows 5, 2,
        // 1.
        List<NoteEntity> notes = LitePal.order("id desc").find(NoteEntity.class);
        // Only one of the list or the empty layout shows at a time.
        if (notes.isEmpty()) {
            ((RecyclerView) (getView() == null ? null : getView().findViewById(AppIds.recyclerNotes))).setVisibility(View.GONE);
            ((RelativeLayout) (getView() == null ? null : getView().findViewById(AppIds.layoutEmpty))).setVisibility(View.VISIBLE);
            ((RelativeLayout) (getView() == null ? null : getView().findViewById(AppIds.layoutEmpty))).setOnClickListener(view -> TimeLineFragment.this.onAddNoteClick());
        } else {
            ((RecyclerView) (getView() == null ? null : getView().findViewById(AppIds.recyclerNotes))).setVisibility(View.VISIBLE);
            ((RelativeLayout) (getView() == null ? null : getView().findViewById(AppIds.layoutEmpty))).setVisibility(View.GONE);
            // Only this branch calls setList. When the query returns nothing, the adapter keeps
            // its old rows, but the hidden RecyclerView does not show them.
            this.noteAdapter.setList(notes);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the query on each resume so rows saved while the fragment was paused appear without
        // any other refresh call.
        this.loadNotes();
    }
}
