package com.rentetia.qingliu.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rentetia.qingliu.user.R;
import com.rentetia.qingliu.user.mvp.ui.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Opens the app's screens the way the app does, types and clicks in them (waiting: {@link Ui}). */
public final class Screens {
    private Screens() {
    }

    /** Opens a route as the app's buttons do (ARouter) and brings up the screen it starts. */
    public static <T extends Activity> T open(String path, Class<T> type) {
        ARouter.getInstance().build(path).navigation();
        return next(type);
    }

    /** Brings up the activity the app started last; it must be of this type. */
    public static <T extends Activity> T next(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in on the login screen (opened by its route) and waits until the screen closes. */
    public static LoginActivity logIn(String mobile, String password) throws Exception {
        LoginActivity login = open("/user/login", LoginActivity.class);
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_password, password);
        click(login, R.id.bt_login);
        Ui.waitUntil(login::isFinishing);
        return login;
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) throws ReflectiveOperationException {
        Ui.click(screen.findViewById(id));
    }

    /** Waits until the latest toast shows this text. */
    public static void awaitToast(String text) throws InterruptedException {
        Ui.waitUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
