/*
 * Injects SubjectActivity with a WrongQuestionPresenter built from a WrongQuestionContract.View2
 * and the AppComponent's HTTP service. The builder stores both values with null checks, build()
 * refuses to proceed unless each was set, and the constructor copies them into the component.
 * inject hands a newly made presenter to PresenterBinder only, with no second setter call.
 */
package com.rentetia.qingliu.challenge.mvp.component;

import com.rentetia.qingliu.challenge.mvp.contract.WrongQuestionContract;
import com.rentetia.qingliu.challenge.mvp.presenter.WrongQuestionPresenter;
import com.rentetia.qingliu.challenge.mvp.ui.activity.SubjectActivity;
import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;

public final class DaggerSubjectComponent implements SubjectComponent {
    private AppComponent appComponent;

    private WrongQuestionContract.View2 module;

    private DaggerSubjectComponent(Builder builder) {
        initialize(builder);
    }

    public static SubjectComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    /**
     * No caching: each call constructs a separate WrongQuestionPresenter, and a null HTTP service
     * throws NullPointerException with the fixed message.
     */
    private WrongQuestionPresenter getPresenter() {
        return new WrongQuestionPresenter(
                module,
                Preconditions.checkNotNull(
                        appComponent.getHttpService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @CanIgnoreReturnValue
    private SubjectActivity injectSubjectActivity(SubjectActivity instance) {
        // The presenter goes straight into PresenterBinder; this component keeps no other
        // reference to it.
        PresenterBinder.bindPresenter(instance, this.getPresenter());
        return instance;
    }

    @Override
    public void inject(SubjectActivity activity) {
        injectSubjectActivity(activity);
    }

    private static final class Builder implements SubjectComponent.Builder {
        private AppComponent appComponent;

        private WrongQuestionContract.View2 module;

        /**
         * Null input throws NullPointerException here rather than at build(); calling again
         * overwrites the stored view.
         */
        public Builder storeModule(WrongQuestionContract.View2 module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder storeAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SubjectComponent build() {
            // The checks run in this order, so builder().build() with nothing set reports
            // AppComponent's canonical name plus " must be set".
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(WrongQuestionContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerSubjectComponent(this);
        }

        /**
         * Delegates to storeModule and returns the same Builder, typed as the interface.
         */
        @Override
        public SubjectComponent.Builder setModule(WrongQuestionContract.View2 module) {
            return this.storeModule(module);
        }

        @Override
        public SubjectComponent.Builder setAppComponent(AppComponent appComponent) {
            return this.storeAppComponent(appComponent);
        }
    }
}
