/*
 * Fills one grid page of the emoji keyboard, starting at a global emoji index. A page shows at
 * most 28 cells. Position 27, or the cell just past the last emoji, shows the delete key, so a
 * full page holds 27 emojis. Cell views are recycled through a ViewHolder kept in the view tag.
 */
package com.rentetia.qingliu.ui.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.rentetia.qingliu.ui.R;

public class EmojiPageAdapter extends BaseAdapter {
    class ViewHolder {
        ImageView emojiView;
    }

    private Context context;
    /**
     * The global emoji index shown in position 0.
     */
    private int startIndex;

    EmojiPageAdapter(Context context, int startIndex) {
        this.context = context;
        this.startIndex = startIndex;
    }

    @Override
    public int getCount() {
        // The extra 1 is for the delete cell after the last emoji. For example, with total 30 and
        // start 27 this gives min(4, 28) = 4 cells: emojis 27 to 29, then delete at index 30. With
        // start 0 it gives 28 cells.
        return Math.min(EmojiManager.getCount() - startIndex + 1, 28);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Uses the global emoji index as the item id, so ids stay unique across pages.
        return startIndex + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when there is no recycled view. Otherwise it reuses the holder stored in
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false);
            holder = new ViewHolder();
            holder.emojiView = convertView.findViewById(R.id.iv_emoji);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The total is read on every bind, so each cell is checked against the emoji count at the
        // time it is drawn.
        int total = EmojiManager.getCount();
        final int index = startIndex + position;
        // the last cell of a page and the cell after the last emoji hold the delete key
        if (position == 27 || index == total) {
            // For example, with start 27 and total 30, position 3 gives index 30 == total, so that
            // cell shows the delete icon.
            holder.emojiView.setBackgroundResource(R.mipmap.icon_emoji_del);
        } else {
            if (index < total) {
                holder.emojiView.setBackground(EmojiManager.getDrawable(context, index));
            }
        }
        return convertView;
    }
}
