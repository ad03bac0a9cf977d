/*
 * Shows stored SanwenModel rows in two parts: the first three rows fill a fixed header of images
 * and texts, and the next fifteen fill a RecyclerView through SanwenAdapter. Each click records
 * what was chosen in the type and selectedIndex fields, then calls requestAction. The Runnable
 * posted in afterInit reads those two fields to decide what to open. Type 0 or 1 opens
 * ArticleDetailActivity1 with an article's title and content. Types 2 to 6 open SearchActivity
 * with a category label. The fields must be set before requestAction, because the posted Runnable
 * only reads them and never receives them as arguments.
 */
package com.belnofen.yan.dnine.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnofen.yan.dnine.AppIds;
import com.belnofen.yan.dnine.activity.ArticleDetailActivity1;
import com.belnofen.yan.dnine.activity.SearchActivity;
import com.belnofen.yan.dnine.adapter.SanwenAdapter;
import com.belnofen.yan.dnine.base.BaseFragment;
import com.belnofen.yan.dnine.entity.SanwenModel;

import java.util.List;

import org.litepal.LitePal;

import yued.migyan.mweiwen.dnine.R;

public final class SanwenFragment extends BaseFragment {
    /**
     * Created once in the constructor and reused, so initViews can attach it to the RecyclerView
     * and bindData can fill it later.
     */
    private SanwenAdapter adapter;
    /**
     * Index of the clicked item. With type 0 it indexes the adapter, and with type 1 it indexes
     * dataList. It stays -1 until a header image or list item is clicked.
     */
    private int selectedIndex;
    /**
     * Holds the three rows shown in the header, in query order. It is filled in bindData and read
     * again when a header image is clicked.
     */
    public List<? extends SanwenModel> dataList;
    /**
     * Code of the last click, as described in the switch in afterInit. It starts at -1, which
     * matches no case there, so the Runnable does nothing until a click sets it.
     */
    private int type;

    public SanwenFragment() {
        this.adapter = new SanwenAdapter();
        this.selectedIndex = -1;
        this.type = -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mw;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ((TextView) (getView() == null ? null : getView().findViewById(AppIds.tvInspiration))).setOnClickListener(view -> {
            // Category tabs set only the type; selectedIndex keeps its old value because cases 2
            // to 6 never read it.
            setType(2);
            requestAction();
        });
        ((TextView) (getView() == null ? null : getView().findViewById(AppIds.tvLove))).setOnClickListener(view -> {
            setType(3);
            requestAction();
        });
        ((TextView) (getView() == null ? null : getView().findViewById(AppIds.tvClassic))).setOnClickListener(view -> {
            setType(4);
            requestAction();
        });
        ((TextView) (getView() == null ? null : getView().findViewById(AppIds.tvSad))).setOnClickListener(view -> {
            setType(5);
            requestAction();
        });
        ((TextView) (getView() == null ? null : getView().findViewById(AppIds.tvLife))).setOnClickListener(view -> {
            setType(6);
            requestAction();
        });
        ((ImageView) (getView() == null ? null : getView().findViewById(AppIds.imageTop))).setOnClickListener(view -> {
            // Index 0 matches dataList.get(0), whose image bindData loads into this same imageTop
            // view.
            setType(1);
            setSelectedIndex(0);
            requestAction();
        });
        ((ImageView) (getView() == null ? null : getView().findViewById(AppIds.imageOpenSecond))).setOnClickListener(view -> {
            // This click target is imageOpenSecond, while bindData loads the picture into
            // imageSecond; index 1 points at dataList.get(1), the row whose title and miaoshu fill
            // the second header slot.
            setType(1);
            setSelectedIndex(1);
            requestAction();
        });
        ((ImageView) (getView() == null ? null : getView().findViewById(AppIds.imageOpenThird))).setOnClickListener(view -> {
            setType(1);
            setSelectedIndex(2);
            requestAction();
        });
        ((RecyclerView) (getView() == null ? null : getView().findViewById(AppIds.recyclerSanwen))).setLayoutManager(new LinearLayoutManager(this.getActivity()));
        ((RecyclerView) (getView() == null ? null : getView().findViewById(AppIds.recyclerSanwen))).setAdapter(this.adapter);
        // The position is counted within the adapter, which starts at the fourth stored row.
        // Position 0 is therefore the row after the three header rows, not dataList.get(0).
        this.adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            SanwenFragment.this.setSelectedIndex(position);
            SanwenFragment.this.setType(0);
            SanwenFragment.this.requestAction();
        });
        // Runs after the adapter is attached, so the rows passed to setList show in the
        // RecyclerView.
        this.bindData();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        ((RecyclerView) (getView() == null ? null : getView().findViewById(AppIds.recyclerSanwen))).post(new Runnable() {
            @Override
            public final void run() {
                // 0: list item, 1: one of the three header items, 2-6: category search
                switch (SanwenFragment.this.getType()) {
                    case 0:
                        // Reads the item twice from the adapter at selectedIndex, so the title and
                        // content always come from the same row.
                        ArticleDetailActivity1.start(SanwenFragment.this.getActivity(), SanwenFragment.this.getAdapter().getItem(SanwenFragment.this.getSelectedIndex()).title, SanwenFragment.this.getAdapter().getItem(SanwenFragment.this.getSelectedIndex()).content);
                        return;
                    case 1:
                        ArticleDetailActivity1.start(SanwenFragment.this.getActivity(), SanwenFragment.this.getDataList().get(SanwenFragment.this.getSelectedIndex()).title, SanwenFragment.this.getDataList().get(SanwenFragment.this.getSelectedIndex()).content);
                        return;
                    case 2:
                        SearchActivity.Companion.start(mContext, "励志", 2);
                        break;
                    case 3:
                        SearchActivity.Companion.start(mContext, "爱情", 3);
                        break;
                    case 4:
                        SearchActivity.Companion.start(mContext, "经典", 4);
                        break;
                    case 5:
                        SearchActivity.Companion.start(mContext, "伤感", 5);
                        break;
                    case 6:
                        SearchActivity.Companion.start(mContext, "人生", 6);
                        break;
                    default:
                        return;
                }
            }
        });
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    private final void bindData() {
        // Skips the three header rows. With 20 stored rows, the list gets rows 3 through 17 and
        // rows 18 and 19 are not shown.
        List<SanwenModel> rows = LitePal.offset(3).limit(15).find(SanwenModel.class);
        this.adapter.setList(rows);
        // Needs at least three stored rows, because the header code below reads indexes 0, 1 and
        // 2.
        this.dataList = LitePal.limit(3).find(SanwenModel.class);
        // The first header slot gets only an image and a title. The second and third slots also
        // get the miaoshu text in their description views.
        Glide.with(mContext).load(this.getDataList().get(0).image).into((ImageView) (getView() == null ? null : getView().findViewById(AppIds.imageTop)));
        ((TextView) (getView() == null ? null : getView().findViewById(AppIds.textTopTitle))).setText(this.getDataList().get(0).title);
        ((TextView) (getView() == null ? null : getView().findViewById(AppIds.textSecondTitle))).setText(this.getDataList().get(1).title);
        ((TextView) (getView() == null ? null : getView().findViewById(AppIds.textSecondDesc))).setText(this.getDataList().get(1).miaoshu);
        Glide.with(mContext).load(this.getDataList().get(1).image).into((ImageView) (getView() == null ? null : getView().findViewById(AppIds.imageSecond)));
        ((TextView) (getView() == null ? null : getView().findViewById(AppIds.textThirdTitle))).setText(this.getDataList().get(2).title);
        ((TextView) (getView() == null ? null : getView().findViewById(AppIds.textThirdDesc))).setText(this.getDataList().get(2).miaoshu);
        Glide.with(mContext).load(this.getDataList().get(2).image).into((ImageView) (getView() == null ? null : getView().findViewById(AppIds.imageThird)));
    }

    /**
     * Narrows the wildcard type of dataList so callers can read elements as SanwenModel. Any
     * subtype list stored through setDataList is returned as the same object.
     */
    @SuppressWarnings("unchecked")
    public final List<SanwenModel> getDataList() {
        return (List<SanwenModel>) this.dataList;
    }

    public final void setDataList(List<? extends SanwenModel> list) {
        this.dataList = list;
    }

    public final SanwenAdapter getAdapter() {
        return this.adapter;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
