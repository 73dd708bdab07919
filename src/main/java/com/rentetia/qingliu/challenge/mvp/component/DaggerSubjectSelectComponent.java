/*
 * Supplies SubjectSelectActivity with a CourseCategoryPresenter. Its private builder takes a
 * CourseCategoryContract.View2 and an AppComponent, and build() throws IllegalStateException
 * naming whichever is missing, checking AppComponent first; the constructor then copies both into
 * fields. On inject, a new presenter is constructed from the view and the AppComponent's HTTP
 * service and given to both PresenterBinder and ActivityPresenterSetter. Each build() returns a
 * new component, and each inject makes a new presenter.
 */
package com.rentetia.qingliu.challenge.mvp.component;

import com.rentetia.qingliu.challenge.mvp.contract.CourseCategoryContract;
import com.rentetia.qingliu.challenge.mvp.presenter.CourseCategoryPresenter;
import com.rentetia.qingliu.challenge.mvp.ui.activity.SubjectSelectActivity;
import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.activity.ActivityPresenterSetter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;

public final class DaggerSubjectSelectComponent implements SubjectSelectComponent {
    private AppComponent appComponent;

    private CourseCategoryContract.View2 module;

    private DaggerSubjectSelectComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Starts the required sequence: set the view and the AppComponent in either order, call
     * build(), then inject the activity.
     */
    public static SubjectSelectComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    /**
     * The HTTP service is null-checked on each call, so a null result surfaces as
     * NullPointerException with the fixed message during inject, not during build().
     */
    private CourseCategoryPresenter getCourseCategoryPresenter() {
        return new CourseCategoryPresenter(
                module,
                Preconditions.checkNotNull(
                        appComponent.getHttpService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @CanIgnoreReturnValue
    private SubjectSelectActivity injectSubjectSelectActivity(SubjectSelectActivity instance) {
        // One getter call gives PresenterBinder and ActivityPresenterSetter the same
        // CourseCategoryPresenter instance.
        CourseCategoryPresenter presenter = this.getCourseCategoryPresenter();
        PresenterBinder.bindPresenter(instance, presenter);
        ActivityPresenterSetter.setPresenter(instance, presenter);
        return instance;
    }

    /**
     * Can be called for several activities; each gets its own presenter, while all of them share
     * the one stored view.
     */
    @Override
    public void inject(SubjectSelectActivity activity) {
        injectSubjectSelectActivity(activity);
    }

    private static final class Builder implements SubjectSelectComponent.Builder {
        private AppComponent appComponent;

        private CourseCategoryContract.View2 module;

        @Override
        public SubjectSelectComponent.Builder setModule(CourseCategoryContract.View2 module) {
            return this.storeModule(module);
        }

        @Override
        public SubjectSelectComponent.Builder setAppComponent(AppComponent appComponent) {
            return this.storeAppComponent(appComponent);
        }

        @Override
        public SubjectSelectComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(CourseCategoryContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerSubjectSelectComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException for null, so setModule(null)
         * fails immediately.
         */
        public Builder storeModule(CourseCategoryContract.View2 module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Follows the same null rule as storeModule and returns this builder so calls can be
         * chained.
         */
        public Builder storeAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
