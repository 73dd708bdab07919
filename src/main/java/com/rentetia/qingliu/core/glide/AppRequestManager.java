/*
 * Glide request manager that makes sure callers always get the app's own request builder and
 * options types back. The superclass entry points (as, asBitmap, asDrawable, asFile, asGif,
 * download, downloadOnly, the nine load overloads and the two default-option setters) are
 * overridden. Each one forwards to a typed method, which calls the superclass implementation and
 * casts the result to AppRequestBuilder or AppRequestManager. The builder casts hold because Glide
 * creates its builders through as(Class), and this class overrides that to return an
 * AppRequestBuilder. setRequestOptions wraps incoming defaults so that the stored options are
 * AppRequestOptions.
 */
package com.rentetia.qingliu.core.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * 返回 AppRequestBuilder 与 AppRequestOptions 的 RequestManager
 */
public class AppRequestManager extends RequestManager {

    /**
     * Passes every collaborator to the superclass unchanged. The glide and context fields it keeps
     * are what asResource hands to each new AppRequestBuilder.
     */
    public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode,
                             @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<Bitmap> asBitmapRequest() {
        // This must call super rather than this.asBitmap, because the asBitmap override forwards
        // here and a plain call would recurse without end. The same holds for every typed method
        // below.
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    public AppRequestManager applyOptions(@NonNull RequestOptions options) {
        // The cast succeeds because the superclass returns the same manager instance for chaining.
        // The options are merged into the current defaults rather than replacing them.
        return (AppRequestManager) super.applyDefaultRequestOptions(options);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        return (AppRequestBuilder<Drawable>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (AppRequestBuilder<Drawable>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<Drawable> loadUri(@Nullable Uri uri) {
        return (AppRequestBuilder<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<Drawable> loadFile(@Nullable File file) {
        return (AppRequestBuilder<Drawable>) super.load(file);
    }

    @CheckResult
    @NonNull
    public <ResourceType> AppRequestBuilder<ResourceType> asResource(@NonNull Class<ResourceType> resourceClass) {
        // Builds the builder directly instead of calling super.as, since as() is overridden to
        // land here. The superclass's own typed builders reach this constructor through as().
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<Drawable> loadResId(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<Drawable> loadObject(@Nullable Object url) {
        return (AppRequestBuilder<Drawable>) super.load(url);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<Drawable> loadString(@Nullable String url) {
        return (AppRequestBuilder<Drawable>) super.load(url);
    }

    @Deprecated
    @CheckResult
    public AppRequestBuilder<Drawable> loadUrl(@Nullable URL url) {
        // Kept deprecated to match the superclass URL overload it backs. It casts like the other
        // loaders.
        return (AppRequestBuilder<Drawable>) super.load(url);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<Drawable> loadBytes(@Nullable byte[] model) {
        return (AppRequestBuilder<Drawable>) super.load(model);
    }

    @NonNull
    @Override
    public RequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Callers holding a plain RequestManager still reach applyOptions, and they get the same
        // instance back under the base type.
        return applyOptions(requestOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return asResource(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        return asBitmapRequest();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return asDrawableRequest();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<File> asFile() {
        return asFileRequest();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<GifDrawable> asGif() {
        return asGifRequest();
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<GifDrawable> asGifRequest() {
        return (AppRequestBuilder<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<File> downloadRequest(@Nullable Object model) {
        return (AppRequestBuilder<File>) super.download(model);
    }

    @NonNull
    public AppRequestManager setOptions(@NonNull RequestOptions requestOptions) {
        // Unlike applyOptions, this replaces the current default options instead of merging into
        // them.
        return (AppRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public RequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return setOptions(requestOptions);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<Drawable> asDrawableRequest() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<File> downloadOnlyRequest() {
        return (AppRequestBuilder<File>) super.downloadOnly();
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options that are already AppRequestOptions are stored as given. Any other RequestOptions
        // is first applied onto a fresh AppRequestOptions through applyOptions, so the stored
        // defaults are always the app type.
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().applyOptions(requestOptions));
        }
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<File> download(@Nullable Object model) {
        return downloadRequest(model);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<File> downloadOnly() {
        return downloadOnlyRequest();
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<File> asFileRequest() {
        return (AppRequestBuilder<File>) super.asFile();
    }

    /**
     * The load overloads forward to the typed loaders, so every load path yields an
     * AppRequestBuilder.
     */
    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        return loadBitmap(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<Drawable> load(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<Drawable> load(@Nullable File file) {
        return loadFile(file);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return loadResId(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<Drawable> load(@Nullable Object url) {
        return loadObject(url);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<Drawable> load(@Nullable String url) {
        return loadString(url);
    }

    @Deprecated
    @CheckResult
    @Override
    public RequestBuilder<Drawable> load(@Nullable URL url) {
        // Deprecated like the superclass overload. It still routes through loadUrl so the result
        // is an AppRequestBuilder.
        return loadUrl(url);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<Drawable> load(@Nullable byte[] model) {
        return loadBytes(model);
    }
}
