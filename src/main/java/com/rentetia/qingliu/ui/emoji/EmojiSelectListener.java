package com.rentetia.qingliu.ui.emoji;

/**
 * 表情面板的选择回调
 */
public interface EmojiSelectListener {
    /**
     * An emoji's tag such as "[微笑]", or "/DEL" for the delete key.
     */
    void insertEmoticon(String emoticonName);

    /**
     * A sticker of a sticker category.
     */
    void onSpecialEmoticonSelected(String categoryName, String stickerName);
}
