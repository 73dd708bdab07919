package com.rentetia.qingliu.challenge;

import com.google.gson.JsonObject;
import com.rentetia.qingliu.support.ServerApi;

/**
 * Plays challenges on the server stand-in through its API, as the quiz screens do, so
 * that a user has unfinished and finished records.
 */
final class Play {
    private Play() {
    }

    /** Starts the challenge and submits the first {@code stages} stages (60 s each, all right); returns the detail_id. */
    static int stages(String token, int challengeId, int stages) {
        JsonObject stage = ServerApi.post(token, "challenge/start", "challenge_id", challengeId).getAsJsonObject();
        for (int i = 0; i < stages; i++) {
            stage = ServerApi.post(token, "challenge/score", "detail_id", stage.get("detail_id").getAsString(),
                    "challenge_id", challengeId, "category_id", stage.get("category_id").getAsString(),
                    "progress", stage.get("progress").getAsString(), "used_time", 60, "answers", "[]",
                    "accuracy", 100).getAsJsonObject();
        }
        return stage.get("detail_id").getAsInt();
    }
}
