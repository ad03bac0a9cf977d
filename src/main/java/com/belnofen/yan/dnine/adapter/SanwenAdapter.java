/*
 * Lists SanwenModel rows in item_sanwen, with title, miaoshu and zuozhe as three lines of
 * tvContent plus the picture named by image.
 */
package com.belnofen.yan.dnine.adapter;

import android.widget.ImageView;

import com.belnofen.yan.dnine.entity.SanwenModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import yued.migyan.mweiwen.dnine.R;

public class SanwenAdapter extends BaseQuickAdapter<SanwenModel, BaseViewHolder> {

    public SanwenAdapter() {
        super(R.layout.item_sanwen, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, SanwenModel item) {
        holder.setText(R.id.tvContent, item.title + "\n" + item.miaoshu + "\n" + item.zuozhe);
        // Glide loads item.image into ivImage on every bind, replacing what the recycled view
        // showed before.
        Glide.with(getContext()).load(item.image).into((ImageView) holder.getView(R.id.ivImage));
    }
}
