/*
 * Supplies a sticker group's two tab icons, unselected and selected, as streams read through a
 * context.
 */
package com.rentetia.qingliu.ui.emoji;

import android.content.Context;

import java.io.InputStream;

/**
 * 一组贴图：分类标签上的图标
 */
public interface StickerCategory {
    InputStream getNormalIconStream(Context context);

    InputStream getCheckedIconStream(Context context);
}
