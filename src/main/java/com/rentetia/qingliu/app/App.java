/*
 * Application that sets up debugging tools, the live player SDK, the messaging client, crash
 * reporting and a Realm database on create, then measures how long a logged-in user keeps any
 * activity started. It registers itself for activity lifecycle callbacks. When the first activity
 * starts, it requests an upload of type 4 through the "/app/upload" provider and records a start
 * time. When the last one stops, the elapsed milliseconds are added to the stored UploadTotal's
 * total time inside a Realm transaction. onCreate must run before these callbacks because it
 * configures Realm and inserts the UploadTotal record that they read with findFirst.
 */
package com.rentetia.qingliu.app;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rentetia.qingliu.core.base.BaseApp;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.protocol.UploadTotal;
import com.rentetia.qingliu.provider.IUploadProvider;
import com.facebook.stetho.Stetho;
import com.netease.neliveplayer.sdk.NEDynamicLoadingConfig;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.sdk.NESDKConfig;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.Bugly;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Date;
import java.util.UUID;

public class App extends BaseApp implements Application.ActivityLifecycleCallbacks {

    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped; reaching 1 or 0 marks
     * the edges of a foreground span.
     */
    private int activityCount;
    /**
     * Set once in onCreate; gates the upload request on the first activity start.
     */
    private boolean initialized;
    /**
     * Holds the most recently opened Realm instance; onCreate and each time-recording path open
     * one, and onActivityDestroyed closes whichever is stored here.
     */
    private Realm realm;
    /**
     * Holds the latest span in milliseconds, then, after the transaction adds the stored total to
     * it, the new cumulative total.
     */
    public long foregroundTime;
    private Date foregroundStart;
    private Date foregroundEnd;

    private SDKOptions createSdkOptions() {
        return null;
    }

    private LoginInfo createLoginInfo() {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering the application itself routes every activity's start and stop through the
        // counters below.
        registerActivityLifecycleCallbacks(this);

        initialized = true;

        Stetho.initializeWithDefaults(this);

        // WebView remote debugging is turned on only when the installed app carries the debuggable
        // flag.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        LeakCanary.install(this);

        NESDKConfig config = new NESDKConfig();
        config.dynamicLoadingConfig = new NEDynamicLoadingConfig();
        config.dynamicLoadingConfig.isArmeabi = true; // 支持armeabi架构
        NELivePlayer.init(this, config);

        NIMClient.init(this, createLoginInfo(), createSdkOptions());

        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        Realm.init(this);

        // Every later getDefaultInstance call opens the "test.realm" file at schema version 0 set
        // here.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("test.realm")
                .schemaVersion(0)
                .build());
        realm = Realm.getDefaultInstance();
        // Each launch inserts another UploadTotal with a random UUID and version 0, so the store
        // can hold several, and findFirst later returns whichever comes first.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UploadTotal uploadTotal = new UploadTotal();
                uploadTotal.setId(UUID.randomUUID().toString());
                uploadTotal.setVersion(0);
                realm.insert(uploadTotal);
            }
        });
        realm.close();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        // Closes only the instance last stored in the field, not every instance opened.
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        // A null start means no logged-in user was present when the foreground span began, so
        // nothing is recorded.
        if (activityCount == 0 && foregroundStart != null) {
            foregroundEnd = new Date(System.currentTimeMillis());
            // Example: a start at 10:00:00.000 and a stop at 10:00:05.500 give 5500 ms.
            foregroundTime = foregroundEnd.getTime() - foregroundStart.getTime();
            // Clearing the start keeps a later stop from counting the same span a second time.
            foregroundStart = null;
            realm = Realm.getDefaultInstance();
            // Adds the time spent in the foreground to the stored total
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UploadTotal uploadTotal = realm.where(UploadTotal.class).findFirst();
                    // The cast to int wraps sums above Integer.MAX_VALUE milliseconds, roughly
                    // 24.8 days.
                    foregroundTime = foregroundTime + uploadTotal.getTotalTime();
                    uploadTotal.setTotalTime((int) foregroundTime);
                }
            });
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        // Only the transition from zero to one started activity counts as entering the foreground.
        if (activityCount == 1) {
            if (initialized) {
                if (UserManager.getInstance().getUser() != null) {
                    // The path resolves to the provider registered under "/app/upload", which
                    // starts UploadService with this bundle.
                    IUploadProvider uploadProvider = (IUploadProvider) ARouter.getInstance().build("/app/upload").navigation();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 4);
                    uploadProvider.startUpload(this, bundle);
                }
            }
            // With a user present a new span starts; otherwise any pending span is closed and
            // added to the total exactly as in onActivityStopped.
            if (UserManager.getInstance().getUser() != null) {
                foregroundStart = new Date(System.currentTimeMillis());
            } else if (foregroundStart != null) {
                foregroundEnd = new Date(System.currentTimeMillis());
                foregroundEnd = new Date(System.currentTimeMillis());
                foregroundTime = foregroundEnd.getTime() - foregroundStart.getTime();
                foregroundStart = null;
                realm = Realm.getDefaultInstance();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        UploadTotal uploadTotal = realm.where(UploadTotal.class).findFirst();
                        foregroundTime = foregroundTime + uploadTotal.getTotalTime();
                        uploadTotal.setTotalTime((int) foregroundTime);
                    }
                });
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {


    }
}
