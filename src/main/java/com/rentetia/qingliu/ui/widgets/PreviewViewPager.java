/*
 * ViewPager subclass with only the XML inflation constructor, so it cannot be built in code from a
 * context alone.
 */
package com.rentetia.qingliu.ui.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 大图预览的翻页容器
 */
public class PreviewViewPager extends ViewPager {

    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
