/*
 * Helpers for image display: they configure a zoomable subsampling view for a bitmap, detect very
 * tall images and collect Image paths.
 */
package com.rentetia.qingliu.ui.helper;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.rentetia.qingliu.ui.media.Image;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageUtils {
    /**
     * Enables zoom, pan and quick scale with a 100 ms double-tap zoom, then shows the bitmap from
     * a new state with scale 0, centre (0,0) and no rotation.
     */
    public static void setupSubsamplingView(Bitmap bitmap, SubsamplingScaleImageView mImageView) {
        mImageView.setQuickScaleEnabled(true);
        mImageView.setZoomEnabled(true);
        mImageView.setPanEnabled(true);
        mImageView.setDoubleTapZoomDuration(100);
        mImageView.setMinimumScaleType(2);
        mImageView.setDoubleTapZoomDpi(2);
        mImageView.setImage(ImageSource.cachedBitmap(bitmap), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
    }

    // 高度超过宽度 3 倍的图片视为长图
    public static boolean isLongBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // The height must be strictly more than three times the width: 1000x3001 counts, 1000x3000
        // does not.
        return bitmap.getHeight() > (bitmap.getWidth() * 3);
    }

    public static boolean isLongImage(Image image) {
        if (image == null) {
            return false;
        }
        return image.getHeight() > (image.getWidth() * 3);
    }

    public static String[] toUrlArray(List<Image> images) {
        // Null and empty lists both return null rather than an empty array.
        if (images == null) {
            return null;
        }

        int size = images.size();
        if (size == 0) {
            return null;
        }

        String[] urls = new String[size];
        int index = 0;
        for (Image i : images) {
            urls[index] = i.getPath();
            index++;
        }
        return urls;
    }

    /**
     * Unlike toUrlArray, an empty list gives an empty list, and a null list throws
     * NullPointerException.
     */
    public static ArrayList<String> toUrlList(List<Image> images) {
        ArrayList<String> urlList = new ArrayList<>();
        for (Image i : images) {
            urlList.add(i.getPath());
        }
        return urlList;
    }
}
