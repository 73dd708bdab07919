package com.rentetia.qingliu.core.base.mvp;

/**
 * MVP 中 View 的标记接口，各 Contract 的 View 继承它
 */
public interface BaseView {
}
