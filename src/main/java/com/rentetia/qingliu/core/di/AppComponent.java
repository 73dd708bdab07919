/*
 * Declares what the application-wide dependency graph exposes: the app context, a cache directory,
 * the shared OkHttp client and the HTTP service factory, all built through a builder that takes
 * the Application.
 */
package com.rentetia.qingliu.core.di;

import android.app.Application;
import android.content.Context;

import com.rentetia.qingliu.core.base.BaseApp;
import com.rentetia.qingliu.core.http.ServiceFactory;

import java.io.File;

import okhttp3.OkHttpClient;

public interface AppComponent {

    interface Builder {
        Builder setApplication(Application application);
        AppComponent build();
    }

    Context getContext();

    void inject(BaseApp app);

    File getCacheDir();

    OkHttpClient getOkHttpClient();

    ServiceFactory getHttpService();
}
