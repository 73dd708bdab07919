/*
 * Wires a ChallengeDetailPresenter into two activities from one builder-made component that holds
 * a PracticeContract.View2 and an AppComponent. build() insists that both are set; after that,
 * each of the two inject methods builds a new presenter from the stored view and the
 * AppComponent's HTTP service. ChallengeTestActivity gets the presenter only through
 * PresenterBinder, while KnowLedgeActivity gets it through both PresenterBinder and
 * ActivityPresenterSetter. Because both activities share the stored view, the view set on the
 * builder is the one every presenter from this component talks to.
 */
package com.rentetia.qingliu.challenge.mvp.component;

import com.rentetia.qingliu.challenge.mvp.contract.PracticeContract;
import com.rentetia.qingliu.challenge.mvp.presenter.ChallengeDetailPresenter;
import com.rentetia.qingliu.challenge.mvp.ui.activity.ChallengeTestActivity;
import com.rentetia.qingliu.challenge.mvp.ui.activity.KnowLedgeActivity;
import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.activity.ActivityPresenterSetter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;

public final class DaggerChallengeTestComponent implements ChallengeTestComponent {
    private AppComponent appComponent;

    private PracticeContract.View2 module;

    private DaggerChallengeTestComponent(Builder builder) {
        initialize(builder);
    }

    public static ChallengeTestComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    /**
     * Creates a new ChallengeDetailPresenter on every call; a null HTTP service from the
     * AppComponent fails here with a NullPointerException carrying the fixed message.
     */
    private ChallengeDetailPresenter getChallengeStartPresenter() {
        return new ChallengeDetailPresenter(
                module,
                Preconditions.checkNotNull(
                        appComponent.getHttpService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Binds through PresenterBinder only; unlike the KnowLedgeActivity path, no
     * ActivityPresenterSetter call follows, so the getter can be called inline.
     */
    @CanIgnoreReturnValue
    private ChallengeTestActivity injectChallengeTestActivity(ChallengeTestActivity instance) {
        PresenterBinder.bindPresenter(instance, getChallengeStartPresenter());
        return instance;
    }
    @CanIgnoreReturnValue
    private KnowLedgeActivity injectKnowledgeActivity(KnowLedgeActivity instance) {
        // One getter call makes one presenter, so PresenterBinder and ActivityPresenterSetter
        // hold the same instance.
        ChallengeDetailPresenter presenter = getChallengeStartPresenter();
        PresenterBinder.bindPresenter(instance, presenter);
        ActivityPresenterSetter.setPresenter(instance,presenter);
        return instance;
    }

    @Override
    public void injectChallengeTest(ChallengeTestActivity activity) {
        injectChallengeTestActivity(activity);
    }

    @Override
    public void injectKnowLedge(KnowLedgeActivity activity) {
        injectKnowledgeActivity(activity);
    }

    /**
     * Mutable and reusable: each build() shares the same view and AppComponent references with any
     * earlier component from this builder.
     */
    private static final class Builder implements ChallengeTestComponent.Builder {
        private AppComponent appComponent;

        private PracticeContract.View2 module;

        @Override
        public ChallengeTestComponent.Builder setModule(PracticeContract.View2 module) {
            return storeModule(module);
        }

        @Override
        public ChallengeTestComponent.Builder setAppComponent(AppComponent appComponent) {
            return storeAppComponent(appComponent);
        }

        @Override
        public ChallengeTestComponent build() {
            // The checks run in this order, so a builder given neither value reports
            // AppComponent's canonical name, not the view contract's.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(PracticeContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerChallengeTestComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on a null view, so build() never
         * sees a null that was set explicitly.
         */
        public Builder storeModule(PracticeContract.View2 module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder storeAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
