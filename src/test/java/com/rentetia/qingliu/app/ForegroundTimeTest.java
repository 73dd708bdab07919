/*
 * Checks foreground time accounting with a saved user, a real MainActivity and the default Realm.
 * Starting the main screen must start UploadService with type 4. Covering it with another activity
 * must neither start anything nor count any time. Sending that last activity to the back must add
 * the elapsed span to the stored total.
 */
package com.rentetia.qingliu.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.protocol.UploadTotal;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.ui.MainActivity;
import com.rentetia.qingliu.ui.service.UploadService;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** B2: a logged-in user's time in the foreground is added to the stored total; coming to the front uploads. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundTimeTest {

    @Test
    public void foregroundTimeIsAddedToStoredTotal() throws Exception {
        TestServer.start(); // the main screen's tabs load from it
        // Saves the user parsed from this JSON, with id 7 and state 2, before any screen starts.
        UserManager.getInstance().saveUser(new Gson().fromJson("{\"user_id\":7,\"state\":2}", UserResp.class));
        // The total is read before the screen starts and serves as the baseline for the added
        // time.
        int before = total();

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UploadService.class.getName(), upload.getComponent().getClassName());
        assertEquals(4, upload.getIntExtra("type", 0));

        // another screen on top is no new foreground span: no second upload, nothing counted yet
        main.pause();
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        main.stop();
        // Null here means no service has been started since the one read above.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals(before, total());

        Thread.sleep(300);
        other.pause().stop();
        int added = total() - before;
        // The lower bound is the 300 ms slept; the upper bound allows for slow runs.
        assertTrue("added " + added + " ms", added >= 300 && added < 5000);
    }

    private static int total() {
        // Reads the first UploadTotal row of the default Realm, so the test needs such a row to
        // exist.
        return Realm.getDefaultInstance().where(UploadTotal.class).findFirst().getTotalTime();
    }
}
