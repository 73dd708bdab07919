/*
 * Supplies ChallengeVocabularyActivity with a VocabularyPresenter. The private builder gathers a
 * VocabularyContract.View2 and an AppComponent, build() throws IllegalStateException if either is
 * absent, and the component keeps both in fields. Each inject call makes one new presenter from
 * the view and the AppComponent's HTTP service and passes it to PresenterBinder and
 * ActivityPresenterSetter; no instance survives between calls.
 */
package com.rentetia.qingliu.challenge.mvp.component;

import com.rentetia.qingliu.challenge.mvp.contract.VocabularyContract;
import com.rentetia.qingliu.challenge.mvp.presenter.VocabularyPresenter;
import com.rentetia.qingliu.challenge.mvp.ui.activity.ChallengeVocabularyActivity;
import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.activity.ActivityPresenterSetter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;

/**
 * Implements the deprecated ChallengeVocabularyComponent; instances come only from
 * Builder.build(), since the constructor is private.
 */
public final class DaggerChallengeVocabularyComponent implements ChallengeVocabularyComponent {
    private AppComponent appComponent;

    private VocabularyContract.View2 module;

    private DaggerChallengeVocabularyComponent(Builder builder) {
        initialize(builder);
    }

    public static ChallengeVocabularyComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    /**
     * Fails with NullPointerException and the fixed message when getHttpService returns null,
     * before any binding happens for the activity.
     */
    private VocabularyPresenter getVocabularyPresenter() {
        return new VocabularyPresenter(
                module,
                Preconditions.checkNotNull(
                        appComponent.getHttpService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @CanIgnoreReturnValue
    private ChallengeVocabularyActivity injectChallengeVocabularyActivity(ChallengeVocabularyActivity instance) {
        // getVocabularyPresenter runs once, so PresenterBinder and ActivityPresenterSetter
        // receive the same presenter.
        VocabularyPresenter presenter = this.getVocabularyPresenter();
        PresenterBinder.bindPresenter(instance, presenter);
        com.rentetia.qingliu.ui.base.activity.ActivityPresenterSetter.setPresenter(instance, presenter);
        return instance;
    }

    /**
     * The only public entry point for injection; it returns nothing, discarding the instance the
     * private method hands back.
     */
    @Override
    public void inject(ChallengeVocabularyActivity activity) {
        injectChallengeVocabularyActivity(activity);
    }

    private static final class Builder implements ChallengeVocabularyComponent.Builder {
        private AppComponent appComponent;

        private VocabularyContract.View2 module;

        @Override
        public ChallengeVocabularyComponent.Builder setModule(VocabularyContract.View2 module) {
            return storeModule(module);
        }

        @Override
        public ChallengeVocabularyComponent.Builder setAppComponent(AppComponent appComponent) {
            return storeAppComponent(appComponent);
        }

        @Override
        public ChallengeVocabularyComponent build() {
            // Both checks guard values the store methods already null-checked, so they fire only
            // when a setter was never called; the AppComponent check wins when both are missing.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(VocabularyContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerChallengeVocabularyComponent(this);
        }

        public Builder storeModule(VocabularyContract.View2 module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Returns this Builder, letting setAppComponent return it as the interface type for
         * chaining.
         */
        public Builder storeAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
