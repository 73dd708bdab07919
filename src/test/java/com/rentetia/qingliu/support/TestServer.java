package com.rentetia.qingliu.support;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.protocol.UserResp;

import java.lang.reflect.Method;

/**
 * The app's server stand-in (stubs/server/AppServer) for the tests: one server per JVM, shared by
 * every test class. Robolectric loads the classes of each sandbox anew, so the server class is
 * taken from the system class loader and called by reflection; it answers with JSON text and JDK
 * types only.
 */
public final class TestServer {
    private TestServer() {
    }

    /**
     * Starts the server unless it runs, and points the app's base URLs (and the uploaded pictures' address) at it. Call it before
     * the app makes its first request (e.g. in @Before). Returns the base URL.
     */
    public static String start() {
        String base = "http://127.0.0.1:" + call("port") + "/api/";
        System.setProperty("qingliu.api.base", base);
        System.setProperty("qingliu.upload.base", base);
        System.setProperty("qingliu.bucket.base", base.replace("/api/", "/files/"));
        return base;
    }

    /** The last SMS code the server sent to this phone, or null. */
    public static String smsCode(String mobile) {
        return (String) call("smsCode", mobile);
    }

    /**
     * A copy of one of the server's tables: the seed's (categories, challenges, questions, tips,
     * vocabulary, videos, lives, problems, ...) or those it fills (users, sms, binds, details,
     * wrongs, likes, collects, comments, views, uploads, totals, daily).
     */
    public static JsonArray table(String name) {
        return new Gson().fromJson((String) call("table", name), JsonArray.class);
    }

    /** A teacher answers the question: it gets a text answer and state 2. */
    public static void answerProblem(int problemId, String text) {
        call("answerProblem", problemId, text);
    }

    /** The next request to this path (e.g. "challenge/score") gets a server error. */
    public static void failNext(String path) {
        call("failNext", path);
    }

    /** A new user on the server, with a session token; complete means its profile is done (state 2). */
    public static UserResp addUser(String mobile, String password, boolean complete) {
        return new Gson().fromJson((String) call("addUser", mobile, password, complete), UserResp.class);
    }

    /** A new user with a complete profile (password 123456), logged in in the app as the login screen does. */
    public static UserResp signIn(String mobile) {
        UserResp user = addUser(mobile, "123456", true);
        UserManager.getInstance().saveUser(user);
        UserManager.getInstance().saveToken(user.getToken());
        UserManager.getInstance().setLoginState(1);
        return user;
    }

    private static Object call(String name, Object... args) {
        try {
            Class<?> type = Class.forName("server.AppServer", true, ClassLoader.getSystemClassLoader());
            Object server = type.getMethod("shared").invoke(null);
            for (Method m : type.getMethods()) {
                if (m.getName().equals(name)) {
                    return m.invoke(server, args);
                }
            }
            throw new NoSuchMethodException(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
