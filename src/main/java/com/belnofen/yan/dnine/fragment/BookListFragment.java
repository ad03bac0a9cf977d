/*
 * Shows books stored with LitePal in a three-column grid. Clicks only record the wanted action in
 * type, plus the tapped book, and call requestLazyLoad. onLazyLoad then either opens the book's
 * file through WebViewInitializer or starts InputActivity, and clears type afterwards. A long
 * press deletes a book after confirmation, and an AddBookSuccessEvent reloads the grid.
 */
package com.belnofen.yan.dnine.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.yan.dnine.AppIds;
import com.belnofen.yan.dnine.activity.InputActivity;
import com.belnofen.yan.dnine.b.BaseLazyFragment;
import com.belnofen.yan.dnine.c.BookAdapter;
import com.belnofen.yan.dnine.e.GridSpacingDecoration;
import com.belnofen.yan.dnine.entity.BookModel;
import com.belnofen.yan.dnine.entity.event.AddBookSuccessEvent;
import com.belnofen.yan.dnine.f.WebViewInitializer;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;

import yued.migyan.mweiwen.dnine.R;

public final class BookListFragment extends BaseLazyFragment {

    /**
     * Pending action for onLazyLoad: 0 opens selectedBook, 1 starts InputActivity, and -1 means
     * nothing is pending.
     */
    private int type = -1;
    private BookAdapter adapter;
    /**
     * Set only by the item click that also sets type to 0, so case 0 reads the book that was
     * tapped.
     */
    private BookModel selectedBook;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    // 在根视图中查找控件，视图尚未创建时返回 null
    private View findView(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cate;
    }

    @Override
    protected void setupViews() {
        ((QMUITopBarLayout) findView(AppIds.topBar)).setTitle("阅读器");
        ((QMUITopBarLayout) findView(AppIds.topBar)).addRightImageButton(R.mipmap.tab3_ad, R.id.top_bar_right_image).setOnClickListener(v -> {
            type = 1;
            requestLazyLoad();
        });
        adapter = new BookAdapter(null);
        ((RecyclerView) findView(AppIds.recyclerView)).setLayoutManager(new GridLayoutManager(getContext(), 3));
        // 设置网格间距
        int spacingPx = QMUIDisplayHelper.dp2px(getContext(), 24);
        // Spacing is given in dp and converted to pixels, so the gaps scale with screen density.
        int verticalSpacingPx = QMUIDisplayHelper.dp2px(getContext(), 27);

        ((RecyclerView) findView(AppIds.recyclerView))
                .addItemDecoration(new GridSpacingDecoration(3, spacingPx, verticalSpacingPx));

        ((RecyclerView) findView(AppIds.recyclerView)).setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            type = 0;
            selectedBook = adapter.getItem(position);
            requestLazyLoad();
        });
        adapter.setOnItemLongClickListener((quickAdapter, view, position) -> {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
            builder.setTitle("提示:");
            builder.setMessage("确定要删除吗？");
            builder.addAction("取消", (dialog, index) -> dialog.dismiss());
            builder.addAction(0, "删除", 2, (dialog, index) -> {
                // Deletes by the id of the item at the pressed position. It then reloads every row
                // from the database instead of removing one adapter row, so the grid matches what
                // is stored.
                LitePal.delete(BookModel.class, adapter.getItem(position).getId());
                refreshList();
                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            });
            builder.show();
            return true;
        });
        refreshList();
        // Registration comes after the first refreshList, so an incoming event only triggers a
        // reload once the adapter exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in setupViews, so upDate stops running once this view is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void refreshList() {
        // Loads rows highest id first. setList replaces the whole adapter contents, and the empty
        // layout shows when there are no rows.
        List<BookModel> allBooks = LitePal.order("id desc").find(BookModel.class);
        adapter.setList(allBooks);
        adapter.setEmptyView(R.layout.empty);
    }

    @Override
    protected void onLazyLoad() {
        ((RecyclerView) findView(AppIds.recyclerView)).post(() -> {
            switch (type) {
                case 0:
                    WebViewInitializer.initWebView(getContext(), selectedBook.getPath());
                    break;
                case 1:
                    startActivity(new Intent(getContext(), InputActivity.class));
                    break;
            }
            // Cleared after each dispatch, so a later lazy load without a fresh click matches no
            // case and does nothing.
            type = -1;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDate(AddBookSuccessEvent e) {
        // Null and unsuccessful events are ignored. Delivery is on the main thread, so refreshList
        // can update the adapter directly.
        if (e != null) {
            if (e.isSuccess()) {
                refreshList();
            }
        }
    }
}
