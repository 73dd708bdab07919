/*
 * Stand-in for Google Flexbox's FlexboxLayoutManager (the support-library build is not served by
 * Maven Central). Lays the items out left to right in rows (flex direction ROW, 0); with flex wrap
 * WRAP (1) a row that would overflow the width starts a new one, and with justify content
 * SPACE_AROUND (4) each row's spare width is shared out equally around its items.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexWrap;
    private int justifyContent;

    public FlexboxLayoutManager(Context context) {
    }

    /** Only ROW (0) is laid out. */
    public void setFlexDirection(int flexDirection) {
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        List<View> row = new ArrayList<>();
        int used = 0;
        int top = getPaddingTop();
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = outerWidth(child);
            if (flexWrap == 1 && !row.isEmpty() && used + w > width) {
                top = layoutRow(row, width - used, top);
                row.clear();
                used = 0;
            }
            row.add(child);
            used += w;
        }
        layoutRow(row, width - used, top);
    }

    /** Places one row at top and returns the top of the next row. */
    private int layoutRow(List<View> row, int spare, int top) {
        int gap = justifyContent == 4 && spare > 0 ? spare / row.size() : 0;
        int left = getPaddingLeft() + gap / 2;
        int height = 0;
        for (View child : row) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int x = left + lp.leftMargin;
            int y = top + lp.topMargin;
            layoutDecorated(child, x, y, x + getDecoratedMeasuredWidth(child), y + getDecoratedMeasuredHeight(child));
            left += outerWidth(child) + gap;
            height = Math.max(height, getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin);
        }
        return top + height;
    }

    private int outerWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }
}
