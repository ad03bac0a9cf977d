/*
 * Lists NoteEntity rows in item_note as one tvContent text.
 */
package com.belnofen.yan.dnine.adapter;

import com.belnofen.yan.dnine.entity.NoteEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import yued.migyan.mweiwen.dnine.R;

public class NoteAdapter extends BaseQuickAdapter<NoteEntity, BaseViewHolder> {

    public NoteAdapter() {
        super(R.layout.item_note, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoteEntity item) {
        // Three lines: title, content, then tianqi, timeStr and xingqi joined by spaces; a null
        // field prints as "null" through string concatenation.
        holder.setText(R.id.tvContent, item.title + "\n" + item.content + "\n"
                + item.tianqi + " " + item.timeStr + " " + item.xingqi);
    }
}
