/*
 * Tests the settings screen of a signed-in user. setUp writes a 1536-byte file into the app's
 * cache directory before opening settings from the personal tab, so the shown cache size has a
 * known value. One test toggles Wi-Fi only and clears the cache. The other logs out through the
 * confirm dialog and checks the login screen, the login state and the personal tab.
 */
package com.rentetia.qingliu.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.rentetia.qingliu.R;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.personal.mvp.ui.activity.SettingActivity;
import com.rentetia.qingliu.support.Screens;
import com.rentetia.qingliu.support.TestServer;
import com.rentetia.qingliu.ui.MainActivity;
import com.rentetia.qingliu.user.mvp.ui.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** P6 settings: Wi-Fi only, clear cache, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity main;
    private SettingActivity settings;

    @Before
    public void setUp() throws IOException {
        TestServer.start();
        TestServer.signIn("13900001005");
        main = PersonalTab.open();
        try (FileOutputStream cached = new FileOutputStream(new File(main.getCacheDir(), "cached.bin"))) {
            // 1536 bytes is 1.5 KB, which the screen must show as 1.50KB.
            cached.write(new byte[1536]);
        }
        Screens.click(main, R.id.setting);
        settings = Screens.next(SettingActivity.class);
    }

    @Test
    public void wifiOnlyIsKeptAndCacheIsCleared() {
        // Selecting Wi-Fi only must turn off mobile playback in UserManager.
        Screens.click(settings, R.id.setting_wifi);
        assertTrue(settings.findViewById(R.id.setting_wifi).isSelected());
        assertFalse(UserManager.getInstance().isMobilePlayAllowed());
        // A newly built SettingActivity must show the selection too, so the choice outlives the
        // screen that made it.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(reopened.findViewById(R.id.setting_wifi).isSelected());
        // Tapping again brings mobile playback back.
        Screens.click(settings, R.id.setting_wifi);
        assertTrue(UserManager.getInstance().isMobilePlayAllowed());

        TextView size = settings.findViewById(R.id.clear);
        assertEquals("1.50KB", size.getText().toString());
        Screens.click(settings, R.id.rl_clear);
        confirm("确定清空缓存？");
        Screens.awaitToast("清除缓存成功！");
        // After the dialog is confirmed and the toast has come, the size reads 0B and the written
        // file is gone.
        assertEquals("0B", size.getText().toString());
        assertFalse(new File(settings.getCacheDir(), "cached.bin").exists());
    }

    @Test
    public void logoutShowsLoggedOutAndOpensLogin() {
        assertEquals(View.VISIBLE, settings.findViewById(R.id.exit).getVisibility());
        Screens.click(settings, R.id.exit);
        confirm("确定退出登录？");
        // Logout must request the login screen, finish settings, set the login state to 0 and
        // reset the personal tab's name.
        assertEquals(LoginActivity.class.getName(), PersonalTab.started());
        assertTrue(settings.isFinishing());
        assertEquals(0, UserManager.getInstance().getLoginState());
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.name)).getText().toString());
    }

    /**
     * Takes the newest dialog, checks its message, taps its submit button and idles the looper so
     * the confirmed action runs before the next assertion.
     */
    private static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.findViewById(R.id.dialog_submit).performClick();
        Screens.idle();
    }
}
