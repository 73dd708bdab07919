/*
 * Stand-in for Realm (io.realm), whose native library cannot load on a desktop JVM. It keeps the
 * objects of each Realm file (the configuration's name in the app's files folder) in memory for as
 * long as the process runs: insert stores them,
 * where(...) queries them, and the objects a query returns are the stored ones, so changes made to
 * them inside a transaction stay.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Realm {
    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;
    private static Context context;

    private final Map<Class<?>, List<Object>> store;
    private boolean closed;

    private Realm(Map<Class<?>, List<Object>> store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (context == null) {
            throw new IllegalStateException("Call Realm.init(Context) before creating a Realm instance");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
        synchronized (STORES) {
            String path = new File(context.getFilesDir(), defaultConfiguration.getRealmFileName()).getPath();
            Map<Class<?>, List<Object>> store = STORES.get(path);
            if (store == null) {
                store = new HashMap<>();
                STORES.put(path, store);
            }
            return new Realm(store);
        }
    }

    /** Runs the transaction; nothing is rolled back if it throws. */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (STORES) {
            transaction.execute(this);
        }
    }

    public void insert(RealmModel object) {
        checkOpen();
        synchronized (STORES) {
            List<Object> objects = store.get(object.getClass());
            if (objects == null) {
                objects = new ArrayList<>();
                store.put(object.getClass(), objects);
            }
            objects.add(object);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> RealmQuery<E> where(Class<E> type) {
        checkOpen();
        synchronized (STORES) {
            List<Object> objects = store.get(type);
            return new RealmQuery<>(objects == null ? new ArrayList<E>() : new ArrayList<>((List<E>) (List<?>) objects));
        }
    }

    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }
}
