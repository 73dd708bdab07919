/*
 * Stand-in for NetEase IM (an IM service with its own servers, not rebuilt here). init keeps the
 * context; getService hands out in-process services that let the app's code run. Login takes any
 * account and token. A sent message succeeds and reaches the observers registered under other
 * accounts (as on IM, a sender's own message comes back only through the send callback). Results
 * arrive on the main thread, as from the SDK.
 */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NIMClient {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Each observer with the account it was registered under. */
    private static final Map<Observer<List<IMMessage>>, String> OBSERVERS = new LinkedHashMap<>();
    private static Context context;
    private static String account;

    private static final AuthService AUTH = new AuthService() {
        @Override
        public InvocationFuture<LoginInfo> login(LoginInfo info) {
            account = info.getAccount();
            return callback -> MAIN.post(() -> callback.onSuccess(info));
        }

        @Override
        public void logout() {
            account = null;
        }
    };

    private static final MsgService MSG = (message, resend) -> callback -> {
        String from = account;
        MAIN.post(() -> {
            callback.onSuccess(null);
            for (Map.Entry<Observer<List<IMMessage>>, String> e : OBSERVERS.entrySet()) {
                if (!e.getValue().equals(from)) {
                    e.getKey().onEvent(Collections.singletonList(message));
                }
            }
        });
    };

    private static final MsgServiceObserve OBSERVE = (observer, register) -> {
        if (register) {
            OBSERVERS.put(observer, String.valueOf(account));
        } else {
            OBSERVERS.remove(observer);
        }
    };

    private static final TeamService TEAM = (teamId, type) -> {
    };

    private NIMClient() {
    }

    public static void init(Context ctx, LoginInfo info, SDKOptions options) {
        context = ctx;
    }

    public static <T> T getService(Class<T> type) {
        Object[] services = {AUTH, MSG, OBSERVE, TEAM};
        for (Object s : services) {
            if (type.isInstance(s)) {
                return type.cast(s);
            }
        }
        throw new IllegalArgumentException(type.getName());
    }
}
