/*
 * Writes the given presenter into LoginActivity's package-private presenter4 field, and does
 * nothing else.
 */
package com.rentetia.qingliu.user.mvp.ui;

import com.rentetia.qingliu.user.mvp.presenter.PhoneLoginPresenter;

public final class LoginActivityInjector {
  public static void injectPresenter(LoginActivity instance, PhoneLoginPresenter presenter) {
    instance.presenter4 = presenter;
  }
}
