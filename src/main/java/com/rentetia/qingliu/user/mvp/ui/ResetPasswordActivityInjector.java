/*
 * Writes the given presenter into ResetPasswordActivity's package-private presenter6 field, and
 * nothing more.
 */
package com.rentetia.qingliu.user.mvp.ui;

import com.rentetia.qingliu.user.mvp.presenter.SmsCodePresenter;

public final class ResetPasswordActivityInjector {
  public static void injectPresenter(ResetPasswordActivity instance, SmsCodePresenter presenter) {
    instance.presenter6 = presenter;
  }
}
