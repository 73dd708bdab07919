package com.rentetia.qingliu.support;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls an endpoint of the server stand-in as a signed-in user, the way the app's other screens
 * do (a form POST with the "token" header), to leave the data those jobs leave on the server.
 */
public final class ServerApi {
    private ServerApi() {
    }

    /** form holds name, value pairs; token may be null; returns the reply's data (the call must succeed). */
    public static JsonElement post(String token, String path, Object... form) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(String.valueOf(form[i]), String.valueOf(form[i + 1]));
        }
        Request.Builder request = new Request.Builder().url(TestServer.start() + path).post(body.build());
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject reply = new Gson().fromJson(response.body().string(), JsonObject.class);
            assertEquals(path + ": " + reply, 2000, reply.get("status_code").getAsInt());
            return reply.get("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
