/*
 * Contract for a page that switches among loading, content and error displays; StateController
 * implements it over a StateView.
 */
package com.rentetia.qingliu.ui.base.view;

import com.rentetia.qingliu.core.base.mvp.BaseView;

public interface PageStateView extends BaseView {
    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 显示内容
     */
    void showContent();

    /**
     * 显示错误界面
     */
    void showError();
}
