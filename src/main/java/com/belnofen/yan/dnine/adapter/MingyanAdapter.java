/*
 * Lists MingyanModel rows with the item_mingyan layout, writing title and content on two lines of
 * one tvContent view; the list starts with no rows.
 */
package com.belnofen.yan.dnine.adapter;

import com.belnofen.yan.dnine.entity.MingyanModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import yued.migyan.mweiwen.dnine.R;

public class MingyanAdapter extends BaseQuickAdapter<MingyanModel, BaseViewHolder> {

    public MingyanAdapter() {
        super(R.layout.item_mingyan, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, MingyanModel item) {
        holder.setText(R.id.tvContent, item.title + "\n" + item.content);
    }
}
