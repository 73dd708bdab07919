/*
 * Stand-in for ARouter (com.alibaba:arouter-api). The real one reads route tables that a Gradle
 * plugin generates or scans an APK's dex files, neither of which exists off a device. This one
 * finds the app's @Route classes on the class path at init and routes to them: activities are
 * started with the postcard's extras, fragments are created with them as arguments, and providers
 * are created once, initialised and returned.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Routes through a path map that scan fills once and a per-class provider cache that init empties.
 * Unlike ARouter, which throws from getInstance until init has run and ignores any later init
 * call, this code hands out its instance at any time. Here each init call swaps the application
 * and forgets every provider made so far.
 */
public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();
    private static Application application;
    private static final Map<String, Class<?>> routes = new HashMap<>();
    private static final Map<Class<?>, IProvider> providers = new HashMap<>();

    private ARouter() {
    }

    public static synchronized void init(Application app) {
        application = app;
        providers.clear();
        if (routes.isEmpty()) {
            scan(app.getClass().getClassLoader(), app.getPackageName());
        }
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Runs the target's generated X$$ARouter$$Autowired class, which fills its @Autowired fields. */
    public void inject(Object target) {
        try {
            Class<?> syringe = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired",
                    true, target.getClass().getClassLoader());
            ((ISyringe) syringe.newInstance()).inject(target);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "nothing to inject into " + target.getClass().getName());
        } catch (ReflectiveOperationException e) {
            // ARouter's autowired service swallows such failures and stops trying for that class;
            // here they surface as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** The routed provider that implements {@code service}, or null when none is routed. */
    public <T> T navigation(Class<? extends T> service) {
        for (Class<?> type : routes.values()) {
            if (service.isAssignableFrom(type)) {
                return service.cast(provider(type));
            }
        }
        return null;
    }

    /**
     * No interceptors run here, unlike ARouter, which passes any postcard not on the green channel
     * through its interceptor service first; a path with no route only logs and gives null.
     */
    public synchronized Object navigation(Activity activity, Postcard postcard, int requestCode) {
        Class<?> type = routes.get(postcard.getPath());
        if (type == null) {
            Log.w(TAG, "no route for " + postcard.getPath());
            return null;
        }
        if (Activity.class.isAssignableFrom(type)) {
            Context context = activity != null ? activity : application;
            Intent intent = new Intent(context, type).putExtras(postcard.getExtras());
            if (postcard.getFlags() != -1) {
                intent.setFlags(postcard.getFlags());
            } else if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (activity != null && requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
            return null;
        }
        if (IProvider.class.isAssignableFrom(type)) {
            return provider(type);
        }
        try {
            Object target = type.newInstance();
            if (target instanceof android.support.v4.app.Fragment) {
                ((android.support.v4.app.Fragment) target).setArguments(postcard.getExtras());
            } else if (target instanceof android.app.Fragment) {
                ((android.app.Fragment) target).setArguments(postcard.getExtras());
            }
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }

    private static IProvider provider(Class<?> type) {
        IProvider provider = providers.get(type);
        if (provider == null) {
            try {
                provider = (IProvider) type.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
            provider.init(application);
            providers.put(type, provider);
        }
        return provider;
    }

    /** Finds every class under the app's package that carries @Route. */
    private static void scan(ClassLoader loader, String packageName) {
        String base = packageName.replace('.', '/');
        List<String> names = new ArrayList<>();
        try {
            Enumeration<URL> roots = loader.getResources(base);
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    collect(new File(URLDecoder.decode(root.getPath(), "UTF-8")), packageName, names);
                } else if ("jar".equals(root.getProtocol())) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String entry = e.nextElement().getName();
                        if (entry.startsWith(base + "/") && entry.endsWith(".class")) {
                            names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot scan " + packageName, e);
        }
        for (String name : names) {
            if (name.contains("$")) {
                continue;
            }
            try {
                Route route = Class.forName(name, false, loader).getAnnotation(Route.class);
                if (route != null) {
                    routes.put(route.path(), Class.forName(name, false, loader));
                }
            } catch (Throwable ignored) {
                // a class whose dependencies are not on the class path can carry no route we use
            }
        }
    }

    private static void collect(File dir, String packageName, List<String> names) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                collect(file, packageName + "." + name, names);
            } else if (name.endsWith(".class")) {
                names.add(packageName + "." + name.substring(0, name.length() - 6));
            }
        }
    }
}
