/*
 * Assigns a presenter to a RecyclerActivity's protected presenter3 field, relying on package
 * access from the same package.
 */
package com.rentetia.qingliu.ui.base.activity;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;

public final class RecyclerActivityPresenterSetter<P extends BasePresenter2, T> {
  public static <P extends BasePresenter2, T> void setPresenter(RecyclerActivity<P, T> activity,
      P presenter) {
    activity.presenter3 = presenter;
  }
}
