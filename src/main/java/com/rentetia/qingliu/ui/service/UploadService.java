/*
 * Runs one background upload per start request, using the token from UserManager and a
 * ChallengeApi built with Retrofit, Gson and RxJava in onCreate. onStartCommand reads the intent
 * extras, starts no upload unless the login status is 1, and dispatches to one of the upload
 * methods. Each upload subscribes on the io scheduler and stores its Disposable in subscription,
 * which onDestroy disposes. The type 4 branch reads the Realm totals and daily rows and shares
 * dailyPending with the callbacks, so the totals callback can leave stopping to the daily one.
 */
package com.rentetia.qingliu.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.orhanobut.logger.Logger;
import com.rentetia.qingliu.challenge2.ChallengeApi;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.protocol.UploadDay;
import com.rentetia.qingliu.core.protocol.UploadTotal;
import com.rentetia.qingliu.core.manager.UserManager;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Started, never bound. The "type" extra picks the upload: below 4 sends study time, 4 sends
 * cumulative and daily totals from Realm, above 4 sends video progress. Each successful upload
 * calls stopSelf; for type 4, the totals upload waits until the daily upload has succeeded.
 */
public class UploadService extends Service {

    /**
     * Built once per service instance in onCreate, and uploadApi is the proxy created from it, so
     * no upload method can work before onCreate has run.
     */
    private Retrofit retrofit;
    private ChallengeApi uploadApi;
    /**
     * Holds only the most recently started upload; the type 4 branch starts two, so the totals
     * subscription is overwritten by the daily one.
     */
    private Disposable subscription;
    /**
     * Opened on the main thread by the type 4 branch, closed before reopening on the next type 4
     * start, and closed again in onDestroy.
     */
    private Realm realm;
    /**
     * True while a daily upload started by the type 4 branch has not yet succeeded.
     */
    private volatile boolean dailyPending;

    public UploadService() {
    }
    /**
     * 完成累加数据后at version++
     */
    private void incrementVersion() {
        // Opens and closes its own default instance instead of using the field because it runs
        // from an upload callback, and Realm instances are confined to their thread. It expects an
        // UploadTotal row to exist; the first one found goes from, say, version 3 to 4 inside a
        // transaction.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UploadTotal uploadTotal = realm.where(UploadTotal.class).findFirst();
                uploadTotal.setVersion(uploadTotal.getVersion() + 1);
            }
        });
        realm.close();
    }

    public void uploadStudyTime(int type, int time) {
        String token = UserManager.getInstance().getToken();
        UserManager.getInstance().getUser().getUser_id();
        // Missing extras default to 0, so an intent with no type and no time sends type 0 with
        // time 0; the response body is ignored and success stops the whole service.
        subscription = uploadApi.uploadCurrentChallenge(token, type, time)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ErrorHandleSubscriber() {
                    @Override
                    protected void onSuccess(Object o) {
                        stopSelf();
                    }
                });

    }

    public void uploadDailyData(String day) {
        String token = UserManager.getInstance().getToken();
        // day is the JSON array string built in onStartCommand, not a single date. Clearing
        // dailyPending here is what lets a totals callback that finishes later call stopSelf
        // itself.
        subscription = uploadApi.uploadDailyChallenge(token, day)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ErrorHandleSubscriber() {
                    @Override
                    protected void onSuccess(Object o) {
                        Logger.d("upload+++", "每日数据上传成功");
                        dailyPending = false;
                        stopSelf();
                    }
                });
    }

    public void uploadTotalData(Map<String, Object> map, int version) {
        String token = UserManager.getInstance().getToken();
        int userId = UserManager.getInstance().getUser().getUser_id();
        // version is the value read when the map was built; the local version is raised only after
        // the server accepts the totals, so a failed upload leaves it unchanged for the next
        // attempt.
        subscription = uploadApi.uploadTotalChallenge(token, userId, version, map)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ErrorHandleSubscriber() {
                    @Override
                    protected void onSuccess(Object o) {
                        //成功之后更新累积数据version
                        incrementVersion();
                        // While the daily upload is still pending, stopping is left to its success
                        // callback.
                        if (!dailyPending) {
                            stopSelf();
                        }
                        Logger.d("upload+++", "累加数据上传成功");
                    }
                });
    }

    public boolean isLoggedIn() {
        // Login status 1 is the only value treated as logged in.
        return UserManager.getInstance().getLoginStatus() == 1;
    }

    public void uploadVideoProgress(int videoId, int progress) {
        String token = UserManager.getInstance().getToken();
        UserManager.getInstance().getUser().getUser_id();
        subscription = uploadApi.updateVideoProgress(token, videoId, progress)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ErrorHandleSubscriber() {
                    @Override
                    protected void onSuccess(Object o) {
                        stopSelf();
                        Logger.d("upload+++", "视屏数据上传成功");
                    }
                });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The base URL comes from the system property qingliu.upload.base when it is set; Retrofit
        // rejects a base URL that does not end in a slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("qingliu.upload.base", "https://upload.example/api/"))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(new OkHttpClient())
                .build();
        uploadApi = retrofit.create(ChallengeApi.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the last stored upload is disposed, so a late response for that call is dropped
        // after destruction.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent starts no upload and falls through to the default return.
        if (intent != null) {
            int type = intent.getIntExtra("type", 0);
            // Every type below 4, including negatives and the 0 used when the extra is missing, is
            // sent as study time.
            if (type < 4) {
                int time = intent.getIntExtra("time", 0);
                if (!isLoggedIn()) {
                    return super.onStartCommand(intent, flags, startId);
                }
                uploadStudyTime(type, time);
            } else if (type == 4) {
                // Closing the previous instance first keeps repeated type 4 starts from leaving
                // Realm instances open.
                if (realm != null) {
                    realm.close();
                }
                realm = Realm.getDefaultInstance();
                // Reads happen inside a transaction on the main thread; the network calls are
                // started from within it but subscribe on io threads. Like incrementVersion, it
                // expects an UploadTotal row to exist.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        UploadTotal uploadTotal = realm.where(UploadTotal.class).findFirst();
                        Map<String, Object> map = new HashMap<>();
                        map.put("used_time", uploadTotal.getTotalTime());
                        map.put("video_time", uploadTotal.getVideoTime());
                        map.put("word_time", uploadTotal.getWordTime());
                        map.put("question_num", uploadTotal.getSubjectNum());
                        int version = uploadTotal.getVersion();//累积数据参照
                        // The login check comes after the map is built; returning here ends the
                        // transaction with nothing changed and no upload started.
                        if (!isLoggedIn()) {
                            return;
                        }
                        // Set before either upload is started, so a fast totals response cannot
                        // stop the service while the daily upload is still running.
                        dailyPending = true;
                        uploadTotalData(map, version);
                        // Every stored day is sent, each tagged with the current user id; with no
                        // rows the list serializes to [] and is still uploaded.
                        RealmResults<UploadDay> realmResults1 = realm.where(UploadDay.class).findAll();
                        int userId = UserManager.getInstance().getUser().getUser_id();
                        Gson gson = new Gson();
                        List<Map<String, Object>> objects = new ArrayList<>();
                        for (UploadDay uploadDay : realmResults1) {
                            Map<String, Object> mapDay = new HashMap<>();
                            mapDay.put("user_id", userId);
                            mapDay.put("date", uploadDay.getCreateTime());
                            mapDay.put("used_time", uploadDay.getTotalTime());
                            mapDay.put("video_time", uploadDay.getVideoDayTotalTime());
                            mapDay.put("question_num", uploadDay.getTopicDayTotalNumber());
                            mapDay.put("word_time", uploadDay.getWordDayTotalTime());
                            objects.add(mapDay);
                        }
                        // Gson writes the list as a JSON array, e.g. two stored days give two
                        // objects, each with keys user_id, date, used_time, video_time,
                        // question_num and word_time.
                        String json = gson.toJson(objects);
                        uploadDailyData(json);
                    }
                });
            } else {
                // Any type above 4 is a video progress report; the login check runs before the
                // extras are read.
                if (!isLoggedIn()) {
                    return super.onStartCommand(intent, flags, startId);
                }
                int videoId = intent.getIntExtra("video_id", 0);
                int progress = intent.getIntExtra("progress", 0);
                uploadVideoProgress(videoId, progress);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
