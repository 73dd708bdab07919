package com.rentetia.qingliu.challenge;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plays challenges on the server stand-in through its API, as the quiz screens (issue 7) do, so
 * that a user has unfinished and finished records.
 */
final class Play {
    private Play() {
    }

    /** Starts the challenge and submits the first {@code stages} stages (60 s each, all right); returns the detail_id. */
    static int stages(String token, int challengeId, int stages) {
        JsonObject stage = call(token, new Request.Builder().url(base() + "challenge/start?challenge_id=" + challengeId));
        for (int i = 0; i < stages; i++) {
            FormBody form = new FormBody.Builder()
                    .add("detail_id", stage.get("detail_id").getAsString())
                    .add("challenge_id", String.valueOf(challengeId))
                    .add("category_id", stage.get("category_id").getAsString())
                    .add("progress", stage.get("progress").getAsString())
                    .add("used_time", "60").add("answers", "[]").add("accuracy", "100").build();
            stage = call(token, new Request.Builder().url(base() + "challenge/score").post(form));
        }
        return stage.get("detail_id").getAsInt();
    }

    private static String base() {
        return System.getProperty("qingliu.api.base");
    }

    private static JsonObject call(String token, Request.Builder request) {
        try (Response response = new OkHttpClient().newCall(request.header("token", token).build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
