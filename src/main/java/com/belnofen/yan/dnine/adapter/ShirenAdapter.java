/*
 * Lists Shirenmodel rows with item_shiren, showing title over content in one tvContent view; the
 * list starts empty until data is set.
 */
package com.belnofen.yan.dnine.adapter;

import com.belnofen.yan.dnine.entity.Shirenmodel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import yued.migyan.mweiwen.dnine.R;

public class ShirenAdapter extends BaseQuickAdapter<Shirenmodel, BaseViewHolder> {

    public ShirenAdapter() {
        super(R.layout.item_shiren, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, Shirenmodel item) {
        holder.setText(R.id.tvContent, item.title + "\n" + item.content);
    }
}
