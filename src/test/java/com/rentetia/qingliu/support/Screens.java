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

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Opens the app's screens the way the app does, types, clicks and waits for what they show. */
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
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in on the login screen (opened by its route) and waits until the screen closes. */
    public static LoginActivity logIn(String mobile, String password) {
        LoginActivity login = open("/user/login", LoginActivity.class);
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_password, password);
        click(login, R.id.bt_login);
        await("login", login::isFinishing);
        return login;
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        try {
            Ui.click(screen.findViewById(id));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background requests; see {@link Ui#waitUntil}). */
    public static void await(String what, BooleanSupplier condition) {
        try {
            Ui.waitUntil(condition);
        } catch (AssertionError | InterruptedException e) {
            throw new AssertionError("timed out waiting for " + what);
        }
    }

    /** Waits until the latest toast shows this text. */
    public static void awaitToast(String text) {
        await("toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
