package com.rentetia.qingliu.core.base.mvp;

/**
 * MVP 中 Presenter 的接口，各 Contract 的 Presenter 继承它
 */
public interface BasePresenter2 {
    /**
     * 页面销毁时调用，取消还未完成的请求
     */
    void detachView();
}
