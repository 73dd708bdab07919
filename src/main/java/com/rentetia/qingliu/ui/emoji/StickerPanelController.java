/*
 * Fills a ViewPager with pages of emoji grids and keeps a row of dot views in step with the
 * selected page. show or showCategory must run before any page change, because the page listener
 * redraws the dots from the current adapter. Clicks in a grid go to onCellClicked, which turns the
 * cell into a tag or the delete signal for the EmojiSelectListener. Every page change also reports
 * category 0 to the optional category listener.
 */
package com.rentetia.qingliu.ui.emoji;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.rentetia.qingliu.ui.R;

/**
 * 表情面板：每页 4 行 7 列，前 27 格是表情，最后一格是删除键；底部的圆点标出当前页。
 * 点表情回调它的标签，点删除键回调 "/DEL"。
 */
public class StickerPanelController {
    /**
     * Emoji cells per page; in the 4 by 7 grid the 28th cell, position 27, is the delete key.
     */
    private static final int PAGE_SIZE = 27;

    private final Context context;
    private final EmojiSelectListener listener;
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private OnCategorySelectedListener categoryListener;

    public StickerPanelController(Context context, EmojiSelectListener listener, ViewPager viewPager, LinearLayout indicator) {
        this.context = context;
        this.listener = listener;
        this.viewPager = viewPager;
        this.indicator = indicator;
        // Registered once here; the setAdapter call in showCategory replaces the pages but keeps
        // this listener.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageIndicator(position);
                if (categoryListener != null) {
                    categoryListener.onCategorySelected(0);
                }
            }
        });
    }

    public void setOnCategorySelectedListener(OnCategorySelectedListener listener) {
        this.categoryListener = listener;
    }

    public void show() {
        showCategory(0);
    }

    /**
     * Category 0 is the emoji set, the only one there is (StickerManager has no stickers).
     */
    public void showCategory(int index) {
        // Ceiling division: 32 emojis give (32 + 26) / 27 = 2 pages, and the second page holds
        // tags 27 to 31.
        final int pages = (EmojiManager.getCount() + PAGE_SIZE - 1) / PAGE_SIZE;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                GridView grid = new GridView(context);
                grid.setNumColumns(7);
                // Each page's adapter gets the first tag index of its page, position * PAGE_SIZE,
                // so page 1 gets 27.
                grid.setAdapter(new EmojiPageAdapter(context, position * PAGE_SIZE));
                // Passes the clicked cell position and the item id, cast to int; onCellClicked
                // uses the id as the absolute tag index.
                grid.setOnItemClickListener((parent, view, cell, id) -> onCellClicked(cell, (int) id));
                // instantiateItem must add the view to the container itself; returning the view as
                // the key lets isViewFromObject compare by identity.
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The dots for page 0 of the new adapter are drawn here rather than waiting for a page
        // change.
        showPageIndicator(0);
    }

    private void onCellClicked(int cell, int index) {
        // Delete is signalled in two cases: cell 27 on a full page, or an id equal to the tag
        // count, such as 32 when there are 32 tags.
        if (cell == PAGE_SIZE || index == EmojiManager.getCount()) {
            listener.insertEmoticon("/DEL");
        } else {
            listener.insertEmoticon(EmojiManager.getTag(index));
        }
    }

    private void showPageIndicator(int page) {
        // Old dots are removed first, so repeated calls never stack up rows.
        indicator.removeAllViews();
        // 6 dp converted to pixels serves as each dot's width, its height and each of its margins.
        int size = ConvertUtils.dp2px(6);
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            View dot = new View(context);
            // The dot at the current page gets the highlight color and every other dot gets the
            // plain one.
            dot.setBackgroundColor(ContextCompat.getColor(context, i == page ? R.color.color_FACC60 : R.color.color_EBEDEE));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size, size, size, size);
            indicator.addView(dot, params);
        }
    }
}
