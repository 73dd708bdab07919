/*
 * Eagerly created singleton whose category list is always empty.
 */
package com.rentetia.qingliu.ui.emoji;

import java.util.Collections;
import java.util.List;

/**
 * 贴图分类：应用没有附带贴图，列表为空
 */
public class StickerManager {
    private static final StickerManager INSTANCE = new StickerManager();

    public static StickerManager getInstance() {
        return INSTANCE;
    }

    public List<StickerCategory> getCategories() {
        // The list from Collections.emptyList is immutable, so adding to it throws
        // UnsupportedOperationException.
        return Collections.emptyList();
    }
}
