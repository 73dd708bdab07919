/*
 * Callbacks a presenter uses to fill a paged list, show the empty or error state, and end
 * load-more.
 */
package com.rentetia.qingliu.ui.base.view;

import com.rentetia.qingliu.core.base.mvp.BaseView;

import java.util.List;

public interface  PagedListView<T> extends BaseView {
    void refreshData(List<T> data);
    void appendData(List<T> data);

    void showEmpty();
    void showError();

    void loadMoreFailed();
    void loadMoreEnd();
}
