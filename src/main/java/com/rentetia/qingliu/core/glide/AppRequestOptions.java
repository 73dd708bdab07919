package com.rentetia.qingliu.core.glide;

import android.support.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/**
 * AppRequestManager 保存的默认选项
 */
public class AppRequestOptions extends RequestOptions {

    /**
     * Copies the options that are set in the given ones onto these and returns these.
     */
    @NonNull
    public AppRequestOptions applyOptions(@NonNull RequestOptions options) {
        return (AppRequestOptions) apply(options);
    }
}
