/*
 * Single-method callback that receives the index of the category the panel has moved to.
 */
package com.rentetia.qingliu.ui.emoji;

/**
 * 表情面板翻到某个分类时的回调，0 为表情
 */
public interface OnCategorySelectedListener {
    void onCategorySelected(int index);
}
