/*
 * Follows a user whose profile is incomplete from login through the profile-completion screen to
 * the saved server row. One 900x900 picture is installed on the device, and storage permission is
 * granted for the picker. The test picks that picture, builds the cropper from the picker's intent
 * and feeds its result back, then waits for the avatar file to land in the local store. The
 * province is chosen by building ProvinceActivity from the pending for-result intent and passing
 * its result back by hand. Nickname, sex and invitation code are then filled in, and the server
 * row and UserManager are checked after the screen finishes.
 */
package com.rentetia.qingliu.user;

import static com.rentetia.qingliu.support.Screens.await;
import static com.rentetia.qingliu.support.Screens.click;
import static com.rentetia.qingliu.support.Screens.logIn;
import static com.rentetia.qingliu.support.Screens.next;
import static com.rentetia.qingliu.support.Screens.row;
import static com.rentetia.qingliu.support.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.personal.mvp.ui.activity.ProvinceActivity;
import com.rentetia.qingliu.support.DeviceImages;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.ui.media.PicturePickerActivity;
import com.rentetia.qingliu.user.mvp.ui.CompletePersonalInfoActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** U7: a user whose profile is not complete fills it in after logging in: avatar, province, nickname, sex, invitation code. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void completeProfileAfterLogin() throws Exception {
        TestServer.start();
        UserResp user = TestServer.addUser("13710000007", "secret7", false);
        // The one picture in the device's camera folder is the one the picker should list.
        DeviceImages.install().add("DCIM/Camera", "me.png", 900, 900);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        logIn("13710000007", "secret7");
        CompletePersonalInfoActivity info = next(CompletePersonalInfoActivity.class);
        // The login state stays 0 while the profile is incomplete.
        assertEquals(0, UserManager.getInstance().getLoginState());

        click(info, R.id.header_view);
        PicturePickerActivity picker = next(PicturePickerActivity.class);
        RecyclerView grid = picker.findViewById(com.rentetia.qingliu.ui.R.id.recycler_view);
        // With one installed picture the grid reports two items; the test taps position 1.
        await("pictures", () -> grid.getAdapter().getItemCount() == 2);
        click(row(grid, 1, View.NO_ID));
        Intent crop = shadowOf(picker).getNextStartedActivity();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // The picker's own crop intent is passed back with the cropper's result, as if UCrop had
        // returned.
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        File avatars = new File(info.getFilesDir(), "oss/qingliu/default");
        // One file under default/ means exactly one avatar was uploaded.
        await("avatar upload", () -> avatars.list() != null && avatars.list().length == 1);

        click(info, R.id.rl_province);
        // The province screen is started for a result, and the intent is captured so its result
        // can be routed back to the profile screen.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        ProvinceActivity provinces = Robolectric.buildActivity(ProvinceActivity.class, pick.intent).setup().get();
        click(row(provinces.findViewById(com.rentetia.qingliu.personal.R.id.recycler_view), 2, View.NO_ID));
        shadowOf(info).receiveResult(pick.intent, shadowOf(provinces).getResultCode(), shadowOf(provinces).getResultIntent());
        // Row 2 shows 河北, and the server row checked below stores it as province 3.
        assertEquals("河北", ((TextView) info.findViewById(R.id.tv_province)).getText().toString());

        type(info, R.id.et_name, "小青");
        // Choosing rb_girl is saved as sex 1.
        click(info, R.id.rb_girl);
        type(info, R.id.et_invite, "QL2026");
        click(info, R.id.bt_complete);
        await("profile saved", info::isFinishing);

        JsonObject saved = null;
        for (JsonElement u : TestServer.table("users")) {
            if (u.getAsJsonObject().get("user_id").getAsInt() == user.getUser_id()) {
                saved = u.getAsJsonObject();
            }
        }
        assertEquals("小青", saved.get("nick_name").getAsString());
        assertEquals(1, saved.get("sex").getAsInt());
        assertEquals("QL2026", saved.get("invitation_code").getAsString());
        assertEquals(3, saved.get("province").getAsInt());
        // The avatar URL is the bucket base from a system property, plus "default/", plus the
        // stored file's name.
        assertEquals(System.getProperty("qingliu.bucket.base") + "default/" + avatars.list()[0], saved.get("avatar_url").getAsString());
        assertEquals(2, saved.get("state").getAsInt());
        // After the profile is completed, the server state is 2 and the local login state becomes
        // 1.
        assertEquals(1, UserManager.getInstance().getLoginState());
        assertEquals("小青", UserManager.getInstance().getUser().getNick_name());
    }
}
