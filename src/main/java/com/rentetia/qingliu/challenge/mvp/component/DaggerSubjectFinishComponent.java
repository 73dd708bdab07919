/*
 * Injects SubjectFinishFragment, not an activity, with a ChallengeReviewPresenter. The builder
 * records a ChallengeListContract.View2 and an AppComponent, build() throws IllegalStateException
 * when either is missing, and the component then keeps both. Each inject call creates a new
 * presenter from the view and the AppComponent's HTTP service, and passes the fragment and the
 * presenter to FragmentInjector.inject.
 */
package com.rentetia.qingliu.challenge.mvp.component;

import com.rentetia.qingliu.challenge.mvp.contract.ChallengeListContract;
import com.rentetia.qingliu.challenge.mvp.presenter.ChallengeReviewPresenter;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.SubjectFinishFragment;
import com.rentetia.qingliu.core.base.fragment.FragmentInjector;
import com.rentetia.qingliu.core.di.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;

public final class DaggerSubjectFinishComponent implements SubjectFinishComponent {
    private AppComponent appComponent;

    private ChallengeListContract.View2 module;

    private DaggerSubjectFinishComponent(Builder builder) {
        initialize(builder);
    }

    public static SubjectFinishComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    /**
     * Builds a fresh ChallengeReviewPresenter on each call; a null from getHttpService raises
     * NullPointerException with the fixed message before FragmentInjector runs.
     */
    private ChallengeReviewPresenter getPresenter() {
        return new ChallengeReviewPresenter(
                module,
                Preconditions.checkNotNull(
                        appComponent.getHttpService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The fragment path uses FragmentInjector instead of PresenterBinder; the instance is returned
     * unchanged and inject ignores it.
     */
    @CanIgnoreReturnValue
    private SubjectFinishFragment injectChallengeReviewFragment(SubjectFinishFragment instance) {
        FragmentInjector.inject(instance, this.getPresenter());
        return instance;
    }

    @Override
    public void inject(SubjectFinishFragment fragment) {
        injectChallengeReviewFragment(fragment);
    }

    private static final class Builder implements SubjectFinishComponent.Builder {
        private AppComponent appComponent;

        private ChallengeListContract.View2 module;

        /**
         * A null view is rejected with NullPointerException; the last non-null value given wins.
         */
        public Builder storeModule(ChallengeListContract.View2 module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder storeAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SubjectFinishComponent build() {
            // AppComponent is tested first, so a builder missing both values names AppComponent in
            // the IllegalStateException.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(ChallengeListContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerSubjectFinishComponent(this);
        }

        @Override
        public SubjectFinishComponent.Builder setModule(ChallengeListContract.View2 module) {
            return this.storeModule(module);
        }

        /**
         * Forwards to storeAppComponent, which null-checks the value and returns this builder for
         * chaining.
         */
        @Override
        public SubjectFinishComponent.Builder setAppComponent(AppComponent appComponent) {
            return this.storeAppComponent(appComponent);
        }
    }
}
