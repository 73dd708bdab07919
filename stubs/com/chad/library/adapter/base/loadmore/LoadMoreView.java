/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView: the row at the end of a list
 * that shows loading, failed (tap to retry) or the end of the data.
 */
package com.chad.library.adapter.base.loadmore;

import android.view.View;
import android.view.ViewGroup;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int status = STATUS_DEFAULT;
    private boolean endGone;

    public int getLoadMoreStatus() {
        return status;
    }

    public void setLoadMoreStatus(int status) {
        this.status = status;
    }

    public boolean isLoadEndGone() {
        return endGone;
    }

    public void setLoadMoreEndGone(boolean endGone) {
        this.endGone = endGone;
    }

    /** Creates the row's view. */
    public abstract View createView(ViewGroup parent);

    /** Shows the current status in a view made by createView. */
    public abstract void convert(View view, int status);
}
