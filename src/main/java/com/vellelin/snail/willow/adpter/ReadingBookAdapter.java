/*
 * Binds BookInfo items to item_reading_book rows showing a cover loaded by Glide, the title, the
 * author and a note count.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.BookInfo;

public class ReadingBookAdapter extends BaseQuickAdapter<BookInfo, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int i, BookInfo info) {
        if (info==null) return;
        ImageView iv = holder.getView(R.id.item_book_cover);
        // The default book image shows while the cover loads from the item's URL.
        Glide.with(iv).load(info.getUrl())
                .placeholder(R.mipmap.ic_default_book)
                .into(iv);
        holder.setText(R.id.item_book_name, info.getName());
        holder.setText(R.id.item_book_author, info.getAuthor());
        // The note count sits between fixed text. For example, 5 notes reads "笔记 5篇".
        holder.setText(R.id.item_book_number,"笔记 "+info.getNoteNum()+"篇");
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_reading_book, viewGroup);
    }
}
