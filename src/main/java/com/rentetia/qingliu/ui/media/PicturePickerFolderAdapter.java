/*
 * Binds each picture folder from the folder popup to a single row layout: its name, a count text,
 * and its cover image loaded with rounded corners. Items arrive untyped through convert and are
 * cast to PictureFolder.
 */
package com.rentetia.qingliu.ui.media;

import android.widget.ImageView;

import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PicturePickerFolderAdapter extends BaseQuickAdapter {
    PicturePickerFolderAdapter() {
        super(R.layout.item_picture_folder);
    }

    protected void convertFolder(BaseViewHolder holder, PictureFolder folder) {
        holder.setText(R.id.tv_folder_name, folder.getName())
                .setText(R.id.tv_size, String.format("", folder.getImages().size()));
        ImageView ivFolder = holder.getView(R.id.iv_folder);
        // A null cover is passed straight to the image loader.
        ImageLoader.loadRounded(mContext, folder.getCover(), ivFolder, 8);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a PictureFolder; anything else throws ClassCastException here.
        convertFolder(helper, (PictureFolder) item);
    }
}
