/*
 * Writes the given presenter into RegisterActivity's package-private presenter5 field, and does
 * nothing else.
 */
package com.rentetia.qingliu.user.mvp.ui;

import com.rentetia.qingliu.user.mvp.presenter.SmsCodePresenter;

public final class RegisterActivityInjector {
  public static void injectPresenter(RegisterActivity instance, SmsCodePresenter presenter) {
    instance.presenter5 = presenter;
  }
}
