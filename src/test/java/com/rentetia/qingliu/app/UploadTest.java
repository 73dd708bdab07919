/*
 * Checks that study figures stored on the device end up on the fake upload server, both at login
 * and when the study screens report them. The test edits the totals row in the local Realm store,
 * adds one day row, logs in, and then runs every queued service start as an UploadService by hand.
 * It polls the server's tables, filtered to this user's id, until the rows appear. It then gives
 * the upload provider a session bundle and a video bundle and runs the queued starts again, so
 * each runUploads call must follow the work whose starts it is meant to run.
 */
package com.rentetia.qingliu.app;

import static com.rentetia.qingliu.support.Screens.await;
import static com.rentetia.qingliu.support.Screens.logIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.rentetia.qingliu.core.protocol.UploadDay;
import com.rentetia.qingliu.core.protocol.UploadTotal;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.provider.IUploadProvider;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.ui.service.UploadService;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B1: what the device counted reaches the upload server, started at login and by the study screens. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    @Test
    public void countedStudyReachesServer() {
        TestServer.start();
        UserResp user = TestServer.addUser("13710000011", "secret1", true);
        Realm realm = Realm.getDefaultInstance();
        // The totals row is edited in place, not inserted, so a row must already exist in the
        // default Realm before login.
        UploadTotal total = realm.where(UploadTotal.class).findFirst();
        total.setTotalTime(120000);
        total.setWordTime(3000);
        total.setSubjectNum(5);
        UploadDay day = new UploadDay();
        day.setCreateTime("2026-01-02");
        day.setTopicDayTotalNumber(5);
        day.setWordDayTotalTime(3000);
        realm.insert(day);

        logIn("13710000011", "secret1");
        runUploads();
        // Both tables must hold exactly one row for this user; rows() drops other users' rows, so
        // seed data for other users does not count.
        await("totals and days", () -> rows("totals", user).size() == 1 && rows("daily", user).size() == 1);
        assertEquals(120000, rows("totals", user).get(0).getAsJsonObject().get("used_time").getAsInt());
        assertEquals(5, rows("daily", user).get(0).getAsJsonObject().get("question_num").getAsInt());
        // The version is read fresh from Realm on each poll; it must reach 1 once the totals
        // upload has gone through.
        await("version raised", () -> realm.where(UploadTotal.class).findFirst().getVersion() == 1);

        // the study screens hand the session time (types 0-3) and the video progress (larger types) to the same provider
        IUploadProvider provider = (IUploadProvider) ARouter.getInstance().build("/app/upload").navigation();
        Bundle session = new Bundle();
        session.putInt("type", 1);
        session.putInt("time", 30);
        // The test expects these calls to queue service starts, which runUploads then runs.
        provider.startUpload(RuntimeEnvironment.getApplication(), session);
        Bundle video = new Bundle();
        video.putInt("type", 20);
        video.putInt("video_id", 3);
        video.putInt("progress", 50);
        provider.startUpload(RuntimeEnvironment.getApplication(), video);
        runUploads();
        // sessionTime gives 0 until the session upload arrives, so the poll continues until a row
        // with time 30 exists.
        await("session time and video progress", () -> rows("views", user).size() == 1 && sessionTime(user) == 30);
        assertEquals(50, rows("views", user).get(0).getAsJsonObject().get("progress").getAsInt());
    }

    /**
     * Gives the time of the first of this user's upload rows whose path is the challenge-current
     * upload, or 0 when there is none. Because 0 also means "not yet", await cannot tell a
     * zero-time upload from a missing one.
     */
    private static int sessionTime(UserResp user) {
        for (JsonElement row : rows("uploads", user)) {
            if ("challenge/current/upload".equals(row.getAsJsonObject().get("path").getAsString())) {
                return row.getAsJsonObject().get("time").getAsInt();
            }
        }
        return 0;
    }

    /** Runs the upload services the app started, as Android would. */
    private static void runUploads() {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedService removes each start it returns, so the loop ends when the queue is
        // empty; starts queued while a service runs here are also run.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            // Every queued start must target UploadService; a start for any other service fails
            // the test.
            assertEquals(UploadService.class.getName(), intent.getComponent().getClassName());
            // A fresh service is built for each intent, created, and given one start command with
            // flags 0 and start id 1.
            Robolectric.buildService(UploadService.class, intent).create().startCommand(0, 1);
        }
    }

    /**
     * Builds a new array of the table's rows whose user_id equals the user's id, in the server's
     * order; the array is empty when none match.
     */
    private static JsonArray rows(String table, UserResp user) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : TestServer.table(table)) {
            if (row.getAsJsonObject().get("user_id").getAsInt() == user.getUser_id()) {
                rows.add(row);
            }
        }
        return rows;
    }
}
