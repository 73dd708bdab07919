package com.rentetia.qingliu.core.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;

/**
 * 应用内加载图片的入口：返回 AppRequestManager
 */
public final class GlideHelper {
    private static AppRequestManager manager;
    private static Glide managerGlide;

    /**
     * One manager for the application, bound to the application's lifecycle (always started), as
     * Glide does for an application context. A new one is made when Glide itself was rebuilt.
     */
    @NonNull
    public static synchronized AppRequestManager with(@NonNull Context context) {
        Glide glide = Glide.get(context);
        if (manager == null || managerGlide != glide) {
            Lifecycle lifecycle = new Lifecycle() {
                @Override
                public void addListener(@NonNull LifecycleListener listener) {
                    listener.onStart();
                }

                @Override
                public void removeListener(@NonNull LifecycleListener listener) {
                }
            };
            managerGlide = glide;
            manager = new AppRequestManager(glide, lifecycle, Collections::<RequestManager>emptySet,
                    context.getApplicationContext());
        }
        return manager;
    }
}
