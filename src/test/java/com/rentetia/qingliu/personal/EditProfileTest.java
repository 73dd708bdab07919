/*
 * Tests the profile editor. Each test signs in a new user, opens the personal tab, and taps the
 * header to check that EditUserActivity is requested. It then builds that activity by hand and
 * edits rows of its list. Row positions pick the field: 3 nickname, 4 sex, 9 province, 11 target
 * colleges, 1 avatar. Each change is checked in the server's users table through serverUser, in
 * UserManager, and in the row text after the editor is cycled through its lifecycle.
 */
package com.rentetia.qingliu.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rentetia.qingliu.R;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.personal.mvp.ui.activity.EditUserActivity;
import com.rentetia.qingliu.personal.mvp.ui.activity.NormalUploadActivity;
import com.rentetia.qingliu.personal.mvp.ui.activity.ProvinceActivity;
import com.rentetia.qingliu.support.DeviceImages;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.ui.MainActivity;
import com.rentetia.qingliu.ui.media.PicturePickerActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** P5 edit the profile: each change goes to user/update, is saved with its token, posted and shown. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    /**
     * Static, so it keeps counting across the test instances JUnit creates for each method. Each
     * setUp signs in with the next number, so every test gets its own server user.
     */
    private static long mobile = 13900002000L;
    private UserResp user;
    private MainActivity main;
    /**
     * The controller is kept so tests can run the editor through pause, stop, restart, start and
     * resume and then read the rows again.
     */
    private ActivityController<EditUserActivity> editing;
    private EditUserActivity edit;

    @Before
    public void setUp() {
        TestServer.start();
        user = TestServer.signIn(String.valueOf(mobile++));
        main = PersonalTab.open();
        Screens.click(main, R.id.header_view);
        // The click only records the start request, since Robolectric does not launch it; that is
        // why the editor is built by hand on the next line.
        assertEquals(EditUserActivity.class.getName(), PersonalTab.started());
        editing = Robolectric.buildActivity(EditUserActivity.class).setup();
        edit = editing.get();
    }

    @Test
    public void nicknameIsSavedPostedAndRefusedWhenEmpty() {
        assertEquals(user.getNick_name(), info(3));
        NormalUploadActivity upload = openRow(3);
        assertEquals("昵称", ((TextView) upload.findViewById(R.id.tv_title)).getText().toString());
        TextView done = upload.findViewById(R.id.tv_completed);
        // Clearing the field must disable the done button before anything can be sent.
        Screens.type(upload, R.id.et_content, "");
        assertFalse("an empty nickname cannot be sent", done.isEnabled());
        Screens.type(upload, R.id.et_content, "小青");
        assertTrue(done.isEnabled());
        Screens.click(upload, R.id.tv_completed);
        // Waiting for the success toast lets the asynchronous update finish before the screen, the
        // stored row and UserManager are checked.
        Screens.awaitToast("信息修改成功");
        assertTrue(upload.isFinishing());
        JsonObject stored = serverUser();
        assertEquals("小青", stored.get("nick_name").getAsString());
        assertEquals("小青", UserManager.getInstance().getUser().getNick_name());
        // The token in UserManager must equal the one stored with the server's user row, so the
        // saved user carries its token and not only its fields.
        assertEquals(stored.get("token").getAsString(), UserManager.getInstance().getToken());
        assertEquals("小青", ((TextView) main.findViewById(R.id.name)).getText().toString());
        // After the full lifecycle cycle, row 3 must show the new nickname rather than the value
        // it showed when first built.
        editing.pause().stop().restart().start().resume();
        assertEquals("小青", info(3));
    }

    @Test
    public void sexAndTargetCollegesAreSent() {
        // On the sex screen, rl_girl must be stored as sex 1 and later shown in row 4 as the
        // female label.
        NormalUploadActivity sex = openRow(4);
        Screens.click(sex, R.id.rl_girl);
        Screens.click(sex, R.id.tv_completed);
        // No toast is awaited here, so the stored row is polled until the request has landed.
        Screens.await("sex saved", () -> serverUser().get("sex").getAsInt() == 1);

        NormalUploadActivity colleges = openRow(11);
        Screens.type(colleges, R.id.et_school1, "北京大学");
        Screens.type(colleges, R.id.et_school2, "清华大学");
        Screens.click(colleges, R.id.tv_completed);
        // The upload screen finishing is taken as the sign that the colleges were sent.
        Screens.await("colleges saved", colleges::isFinishing);
        // The colleges are stored as one JSON string with keys a, b and c; the third field was
        // left unfilled and is sent as an empty string.
        assertEquals("{\"a\":\"北京大学\",\"b\":\"清华大学\",\"c\":\"\"}", serverUser().get("college").getAsString());
        editing.pause().stop().restart().start().resume();
        assertEquals("女", info(4));
        // The row joins the filled colleges with a comma and leaves out the empty one.
        assertEquals("北京大学,清华大学", info(11));
    }

    @Test
    public void provinceIsPickedFromTheList() {
        // Row 9 starts ProvinceActivity; the request intent is kept so the result can be handed
        // back against it.
        Screens.row(list(), 9, View.NO_ID).performClick();
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ProvinceActivity provinces = Robolectric.buildActivity(ProvinceActivity.class, request).setup().get();
        RecyclerView areas = provinces.findViewById(R.id.recycler_view);
        // 31 provinces are listed. The entry at position 1 is stored as province "2", so here the
        // stored value is the position plus one.
        assertEquals(31, areas.getAdapter().getItemCount());
        TextView tianjin = (TextView) Screens.row(areas, 1, View.NO_ID);
        assertEquals("天津", tianjin.getText().toString());
        tianjin.performClick();
        assertTrue(provinces.isFinishing());
        // Results do not flow between hand-built activities, so the picker's result code and
        // intent are delivered to the editor by hand.
        shadowOf(edit).receiveResult(request, shadowOf(provinces).getResultCode(), shadowOf(provinces).getResultIntent());
        Screens.awaitToast("信息修改成功");
        assertEquals("2", serverUser().get("province").getAsString());
        assertEquals("2", info(9));
    }

    @Test
    public void avatarIsPickedCroppedUploadedAndSent() throws Exception {
        DeviceImages.install().add("DCIM/Camera", "me.png", 900, 900);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.row(list(), 1, View.NO_ID).performClick();
        PicturePickerActivity picker = Screens.next(PicturePickerActivity.class);
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // One image is installed, yet the grid must reach two items; the installed picture is the
        // one tapped at position 1.
        Screens.await("pictures", () -> grid.getAdapter().getItemCount() == 2);
        Screens.click(Screens.row(grid, 1, View.NO_ID));
        // Tapping the picture starts the uCrop screen. It is built from that intent, and its
        // result intent is fed back to the picker as RESULT_OK so the upload can continue.
        Intent crop = shadowOf(picker).getNextStartedActivity();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        Screens.awaitToast("信息修改成功");
        String avatar = serverUser().get("avatar_url").getAsString();
        // The stored URL must end in /files/default/, a number and .png, such as
        // .../files/default/17.png; the value itself is the failure message.
        assertTrue(avatar, avatar.matches(".*/files/default/[0-9]+\\.png"));
        assertEquals(avatar, UserManager.getInstance().getUser().getAvatar_url());
    }

    private RecyclerView list() {
        return edit.findViewById(R.id.recycler_view);
    }

    /**
     * Reads the tv_info text of the row at the given position, which is the value the editor shows
     * for that field.
     */
    private String info(int position) {
        return ((TextView) Screens.row(list(), position, View.NO_ID).findViewById(R.id.tv_info)).getText().toString();
    }

    private NormalUploadActivity openRow(int position) {
        Screens.row(list(), position, View.NO_ID).performClick();
        return Screens.next(NormalUploadActivity.class);
    }

    /**
     * Linear scan of the server's users table for the signed-in user's id. It throws an
     * AssertionError when the user is absent. The table is fetched on each pass, so the row
     * reflects the latest writes.
     */
    private JsonObject serverUser() {
        for (int i = 0; i < TestServer.table("users").size(); i++) {
            JsonObject u = TestServer.table("users").get(i).getAsJsonObject();
            if (u.get("user_id").getAsInt() == user.getUser_id()) {
                return u;
            }
        }
        throw new AssertionError("no user " + user.getUser_id());
    }
}
