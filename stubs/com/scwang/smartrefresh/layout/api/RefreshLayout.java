/* Stand-in for SmartRefreshLayout 1.x's RefreshLayout (1.x is not served by Maven Central). */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);
}
