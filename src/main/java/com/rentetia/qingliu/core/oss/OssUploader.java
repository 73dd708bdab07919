/*
 * Compresses a set of image files and uploads them one after another through the given OSS client,
 * reporting the joined object keys on success. upload starts a chain that emits the path array,
 * compresses it on the IO scheduler, then runs uploadFiles, which names each object and calls
 * uploadObject synchronously. The key buffer and the failure flag are instance state that persists
 * across these calls on the same uploader.
 */
package com.rentetia.qingliu.core.oss;

import android.support.annotation.NonNull;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.FileUtils;
import com.rentetia.qingliu.core.base.BaseApp;
import com.rentetia.qingliu.core.compress.ImageCompressor;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OssUploader {

    private OSS oss;
    /**
     * Collects the object keys joined by "|"; with three files it ends as key1|key2|key3.
     */
    private StringBuilder keyBuilder;
    /**
     * Set by the first failed upload; it suppresses the final onSuccess even when the last file
     * succeeds.
     */
    private boolean failed;
    private final String[] files;

    public OssUploader(OSS oss, String[] files) {
        this.oss = oss;
        this.files = files;
        this.keyBuilder = new StringBuilder();
    }

    public interface UploadCallback {
        void onSuccess(String result);

        void onError(String description);
    }

    private static List<File> compressFiles(String[] files) throws IOException {
        List<File> list = ImageCompressor.with(BaseApp.getAppComponent().
                getContext()).ignoreBy(100).load(Arrays.asList(files)).get();
        // A null result becomes an empty list, for which uploadFiles loops zero times and neither
        // callback fires.
        return list == null ? new ArrayList<>() : list;
    }

    private void uploadObject(String objectKey, String uploadFilePath, int index, @NonNull UploadCallback callback) {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("qingliu", objectKey, uploadFilePath);
        String description = "";
        try {
            PutObjectResult putResult = oss.putObject(put);
            // Success is reported only from the upload whose index equals the last index of the
            // constructor's path array, after every earlier key has been appended.
            if (index == (files.length - 1)) {
                keyBuilder.append(put.getObjectKey());
                if (!failed) {
                    callback.onSuccess(keyBuilder.toString());
                }
            } else {
                keyBuilder.append(put.getObjectKey()).append("|");
            }
            OSSLog.logError("PutObject", "UploadSuccess");
            OSSLog.logError("ETag", putResult.getETag());
            OSSLog.logError("RequestId", putResult.getRequestId());
            return;
        } catch (ClientException e) {
            e.printStackTrace();
            description = e.getMessage();
        } catch (ServiceException e) {
            e.printStackTrace();
            description = "ErrorCode:" + e.getErrorCode() +
                    "RawMessage:" + e.getRawMessage();
        }
        // Each failure reports its own error, so onError can fire once per failed file while later
        // files still upload.
        failed = true;
        callback.onError(description);
    }

    private void uploadFiles(boolean isForumn, UploadCallback callback, List<File> files) {
        for (int i = 0; i < files.size(); i++) {
            File f = files.get(i);
            String imagePath = f.getPath();
            //objectKey规则
            String objectKey = isForumn ?
                    ("problem/" + System.currentTimeMillis() +
                            "." + FileUtils.getFileExtension(imagePath)) :
                    ("default/" + System.currentTimeMillis() +
                            "." + FileUtils.getFileExtension(imagePath));
            // The key is the folder prefix chosen by isForumn, then the current time in
            // milliseconds and the source file's extension, as in problem/<millis>.jpg.
            uploadObject(objectKey, imagePath, i, callback);
        }
    }

    /**
     * observeOn moves compression, uploads and both callbacks onto an IO thread, so callers have
     * to switch threads before touching UI; an IOException from compression reaches onError with
     * its message, and disposing the result stops delivery.
     */
    public Disposable upload(UploadCallback callback, boolean isForum) {
        return Flowable.just(files).
                observeOn(Schedulers.io()).
                map(OssUploader::compressFiles).
                subscribe(list -> uploadFiles(isForum, callback, list),
                        e -> callback.onError(e.getMessage()));
    }
}
