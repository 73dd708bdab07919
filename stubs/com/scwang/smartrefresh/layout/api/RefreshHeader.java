/* Stand-in for SmartRefreshLayout 1.x's RefreshHeader: the view shown above the content while refreshing. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** Shows that a refresh is running (true) or has ended (false). */
    void onRefreshing(boolean refreshing);
}
