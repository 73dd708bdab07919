/*
 * Builds the injector for ChatCommentDialog. The Builder collects an AppComponent and a
 * ChatContract view, rejecting null in each setter and refusing to build while either is unset.
 * The component keeps the view, and each inject call creates a fresh MessagePresenter around it
 * and hands it to the dialog through CommentDialogPresenterSetter. Nothing is cached, so two
 * inject calls give two separate presenters.
 */
package com.rentetia.qingliu.video.mvp.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.fragment.CommentDialogPresenterSetter;
import com.rentetia.qingliu.video.mvp.contract.ChatContract;
import com.rentetia.qingliu.video.mvp.presenter.MessagePresenter;
import com.rentetia.qingliu.video.mvp.ui.fragment.ChatCommentDialog;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

public final class DaggerChatComponent implements BaseFragmentComponent {
  private ChatContract.View2 chatView;

  private DaggerChatComponent(Builder builder) {
    initialize(builder);
  }

  public static BaseFragmentComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.chatView = builder.chatView;
  }

  /**
   * Returns a new presenter on each call, bound to the view captured at build time.
   */
  private MessagePresenter messagePresenter() {
    return new MessagePresenter(chatView);
  }

  @CanIgnoreReturnValue
  private ChatCommentDialog injectChatCommentDialog(ChatCommentDialog instance) {
    CommentDialogPresenterSetter.setPresenter(instance, messagePresenter());
    return instance;
  }

  @Override
  public void inject(ChatCommentDialog dialog) {
    injectChatCommentDialog(dialog);
  }

  private static final class Builder implements BaseFragmentComponent.Builder {
    private AppComponent appComponent;

    private ChatContract.View2 chatView;

    private Builder() {}

    /**
     * checkNotNull throws NullPointerException on a null argument, so null never reaches the field
     * and build's unset check only catches a setter that was skipped.
     */
    public DaggerChatComponent.Builder setAppComponent(final AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public DaggerChatComponent.Builder setChatView(ChatContract.View2 chatView) {
      this.chatView = checkNotNull(chatView);
      return this;
    }

    /**
     * Both values must be set; for example calling only chatView then build throws
     * IllegalStateException naming AppComponent.
     */
    @Override
    public BaseFragmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (chatView == null) {
        throw new IllegalStateException(ChatContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatComponent(this);
    }

    @Override
    public BaseFragmentComponent.Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    @Override
    public BaseFragmentComponent.Builder chatView(ChatContract.View2 chatView) {
      return setChatView(chatView);
    }
  }
}
