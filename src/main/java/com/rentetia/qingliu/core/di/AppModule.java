/*
 * Supplies the raw objects behind the application graph: the context, the cache directory, a
 * logging interceptor, an OkHttp client wired with that interceptor, and a Retrofit instance built
 * on that client. The factory classes call these static methods and null-check what they return,
 * so each object depends on the one built before it. provideGson is also public for direct use and
 * registers an adapter that reads blank integer fields as 0.
 */
package com.rentetia.qingliu.core.di;

import android.app.Application;
import android.content.Context;

import com.rentetia.qingliu.core.util.PhotoFiles;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class AppModule {


    static Context provideContext(Application application) {
        return application;
    }


    static File provideCacheDir(Context context) {
        return PhotoFiles.getCacheDir(context);
    }

    /**
     * With level NONE the interceptor logs nothing, so logMessage receives output only if the
     * level is raised.
     */
    static HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor.Level loggingLevel = HttpLoggingInterceptor.Level.NONE;
        return new HttpLoggingInterceptor(AppModule::logMessage).setLevel(loggingLevel);
    }

    static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    /**
     * The base URL comes from the qingliu.api.base system property when it is set, otherwise from
     * the built-in default; responses are parsed with the Gson from provideGson, and service
     * methods can return RxJava 2 types.
     */
    static Retrofit provideRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("qingliu.api.base", "https://app.example/api/"))
                .addConverterFactory(GsonConverterFactory.create(provideGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    private static void logMessage(String message) {
        com.orhanobut.logger.Logger.e(message);
    }


    public static Gson provideGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(Integer.TYPE, new IntegerDefault0Adapter())
                .create();
    }


    /**
     * Registered for both the boxed Integer and the primitive int type, so int fields in parsed
     * models get the same handling.
     */
    public static class IntegerDefault0Adapter implements JsonDeserializer<Integer>,
            JsonSerializer<Integer> {
        @Override
        public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // Any failure while reading the element as a string, for example on an object or
            // array, is swallowed here, so the numeric parse below decides the result.
            try {
                if (json.getAsString().equals("")
                        || json.getAsString().equals("null")) {// 定义为int类型,
                    // 如果后台返回""或者null,则返回0
                    return 0;
                }
            } catch (Exception ignore) {
            }
            // A value such as "42" or 42 yields 42, while "abc" fails getAsInt with
            // NumberFormatException, which is rewrapped as JsonSyntaxException so Gson reports it
            // as a parse error.
            try {
                return json.getAsInt();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public JsonElement serialize(Integer src, Type typeOfSrc,
                                             JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }
}
