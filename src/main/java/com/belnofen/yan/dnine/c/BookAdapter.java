/*
 * Lists imported BookModel rows with item_book, showing only each book's name in tvName, starting
 * from the list passed in.
 */
package com.belnofen.yan.dnine.c;

import com.belnofen.yan.dnine.entity.BookModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import yued.migyan.mweiwen.dnine.R;

public class BookAdapter extends BaseQuickAdapter<BookModel, BaseViewHolder> {

    public BookAdapter(List<BookModel> data) {
        super(R.layout.item_book, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookModel item) {
        holder.setText(R.id.tvName, item.name);
    }
}
