/*
 * Assigns a presenter to a StateViewActivity's protected presenter2 field, which this class can
 * reach because it sits in the same package.
 */
package com.rentetia.qingliu.ui.base.activity;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;

public final class ActivityPresenterSetter<P extends BasePresenter2> {
  public static <P extends BasePresenter2> void setPresenter(StateViewActivity<P> activity,
      P presenter) {
    activity.presenter2 = presenter;
  }
}
