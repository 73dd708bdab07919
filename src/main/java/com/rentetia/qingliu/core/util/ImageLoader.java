/*
 * Loads images into views through GlideHelper, picking a placeholder and a crop or corner style
 * for each case. Avatars strip backslashes from the URL first. The rounded variants load a plain
 * Bitmap and wrap it in a RoundedBitmapDrawable themselves, while the plain variants let the
 * request draw into the view directly.
 */
package com.rentetia.qingliu.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.rentetia.qingliu.core.R;
import com.rentetia.qingliu.core.glide.GlideHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide加载图片封装类
 * <p/>
 */
public class ImageLoader {

    /**
     * 加载头像
     */
    public static void loadHeader(Context context, String url, ImageView imageView) {
        if (url != null) {
            url = url.replace("\\", "");
        }
        GlideHelper.with(context).load(url).placeholder(R.mipmap.icon_default_header).into(imageView);
    }

    /**
     * 加载圆角长方形(设置圆角需要创建新的Bitmap,如果需要大量show,可以做避免OOM的处理)
     */
    public static void loadRounded(final Context context, String url, final ImageView imageView, final int cornerRadius) {
        // Center-crops, and caches both the source and the transformed result on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // asBitmap makes the target receive a Bitmap, so it can be rounded before display.
        GlideHelper.with(context)
                .asBitmap()
                .load(url)
                .placeholder(R.mipmap.place)
                .apply(options)
                .into(new BitmapImageViewTarget(imageView) {
                    // Only the loaded result passes through setResource, so the placeholder is
                    // shown without rounded corners.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is applied as given, in pixels of the drawable.
                        circularBitmapDrawable.setCornerRadius(cornerRadius);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });


    }

    /***
     * 加载普通图片(长方形)
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // Plain center-cropped image with the rectangular placeholder and no rounding.
        GlideHelper.with(context)
                .load(url)
                .centerCrop()
                .placeholder(R.mipmap.place)
                .into(imageView);
    }

    /**
     * 加载圆角正方形(设置圆角需要创建新的Bitmap,如果需要大量show,可以做避免OOM的处理)
     */
    public static void loadRoundedSquare(final Context context, String url, final ImageView imageView, final int cornerRadius) {
        // Same flow as loadRounded, differing only in the square placeholder.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        GlideHelper.with(context).asBitmap().
                load(url)
                .placeholder(R.mipmap.square)
                .apply(options)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(cornerRadius);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载正方形图片
     */
    public static void loadSquare(final Context context, String url, final ImageView imageView) {
        // Center-cropped image with the square placeholder.
        GlideHelper.with(context)
                .load(url)
                .centerCrop()
                .placeholder(R.mipmap.square)
                .into(imageView);
    }
}
