/*
 * Request builder type made by AppRequestManager; it adds nothing and passes the Glide instance,
 * manager, target class and context straight to Glide's RequestBuilder.
 */
package com.rentetia.qingliu.core.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * AppRequestManager 创建的 RequestBuilder
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private, so only code in this package can create one.
     */
    AppRequestBuilder(@NonNull Glide glide, @NonNull AppRequestManager manager, @NonNull Class<TranscodeType> transcodeClass,
                      @NonNull Context context) {
        super(glide, manager, transcodeClass, context);
    }
}
