/*
 * Supplies ChallengeStartActivity's dependencies by hand. The nested builder collects a
 * SelectContract.View2 and an AppComponent, build() rejects a missing one, and the constructor
 * copies both into fields. Each inject call then constructs a fresh ChallengeSelectPresenter from
 * the view and the AppComponent's HTTP service, and hands that one presenter to PresenterBinder
 * and to RecyclerActivityPresenterSetter. Calls must run in this order: builder(), both setters in
 * either order, build(), then inject. Nothing is cached, so two inject calls give two separate
 * presenters.
 */
package com.rentetia.qingliu.challenge.mvp.component;

import com.rentetia.qingliu.challenge.mvp.contract.SelectContract;
import com.rentetia.qingliu.challenge.mvp.presenter.ChallengeSelectPresenter;
import com.rentetia.qingliu.challenge.mvp.ui.activity.ChallengeStartActivity;
import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.activity.RecyclerActivityPresenterSetter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;

public final class DaggerChallengeStartComponent implements ChallengeStartComponent {
    private AppComponent appComponent;

    private SelectContract.View2 module;

    private DaggerChallengeStartComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns the interface type, so outside callers see only setModule, setAppComponent and
     * build, not the store methods.
     */
    public static ChallengeStartComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    /**
     * Throws NullPointerException with the fixed message if getHttpService returns null; it runs
     * once per injection and its result is never cached.
     */
    private ChallengeSelectPresenter getChallengeSelectPresenter() {
        return new ChallengeSelectPresenter(
                module,
                Preconditions.checkNotNull(
                        appComponent.getHttpService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @CanIgnoreReturnValue
    private ChallengeStartActivity injectChallengeStartActivity(ChallengeStartActivity instance) {
        // One getter call makes one instance, so PresenterBinder and
        // RecyclerActivityPresenterSetter hold the same presenter.
        ChallengeSelectPresenter presenter = getChallengeSelectPresenter();
        PresenterBinder.bindPresenter(instance, presenter);
        com.rentetia.qingliu.ui.base.activity.RecyclerActivityPresenterSetter.setPresenter(instance, presenter);
        return instance;
    }

    @Override
    public void inject(ChallengeStartActivity activity) {
        injectChallengeStartActivity(activity);
    }

    private static final class Builder implements ChallengeStartComponent.Builder {
        private AppComponent appComponent;

        private SelectContract.View2 module;

        @Override
        public ChallengeStartComponent.Builder setModule(SelectContract.View2 module) {
            return storeModule(module);
        }

        @Override
        public ChallengeStartComponent.Builder setAppComponent(AppComponent appComponent) {
            return storeAppComponent(appComponent);
        }

        @Override
        public ChallengeStartComponent build() {
            // appComponent is checked first, so when both values are unset the exception names
            // AppComponent; for example builder().setModule(v).build() fails with AppComponent's
            // canonical name plus " must be set".
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(SelectContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerChallengeStartComponent(this);
        }

        /**
         * Rejects null at once with a NullPointerException from Preconditions.checkNotNull; a
         * second call replaces the earlier view.
         */
        public Builder storeModule(SelectContract.View2 module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder storeAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
