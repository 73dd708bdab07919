/*
 * Sets a BaseCommentDialog's protected presenter field from the same package.
 */
package com.rentetia.qingliu.ui.base.fragment;

public final class CommentDialogPresenterSetter<T, P> {
  public static <T, P> void setPresenter(BaseCommentDialog<T, P> dialog, P presenter) {
    dialog.presenter = presenter;
  }
}
