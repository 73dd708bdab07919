/*
 * Submits a new question, optionally after uploading its images. submitAskWithImages submits
 * directly when no file paths are given. Otherwise it uploads the files through OssUploader, and
 * when the upload succeeds it stores the returned string under the "images" key of params and then
 * calls submitAsk. submitAsk posts params with the user's token through ProblemApi.askProblem,
 * wrapped by RxSchedulers.schedulersBoolean. It then calls the view's onSubmitSuccess, or
 * onSubmitFailure with an error message. Both the upload and the request subscription are passed
 * to addDisposable.
 */
package com.rentetia.qingliu.ask.mvp.presenter;

import android.support.annotation.Nullable;

import com.alibaba.sdk.android.oss.OSS;
import com.rentetia.qingliu.ask.api.ProblemApi;
import com.rentetia.qingliu.ask.mvp.contract.AskSubmitContract;
import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.oss.OssClientFactory;
import com.rentetia.qingliu.core.oss.OssUploader;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;

import java.util.Map;

public class AskSubmitPresenter extends BasePresenter<AskSubmitContract.AskQuestionView>
        implements AskSubmitContract.Presenter {

    public AskSubmitPresenter(AskSubmitContract.AskQuestionView askQuestionView, ServiceFactory serviceFactory) {
        super(askQuestionView, serviceFactory);
    }

    @Override
    public void submitAsk(Map<String, Object> params) {
        // schedulersBoolean wraps the askProblem stream, and the subscriber then receives a
        // Boolean on success.
        addDisposable(RxSchedulers.schedulersBoolean(getServiceFactory().createService(ProblemApi.class)
                .askProblem(UserManager.getInstance().getToken(), params)).subscribeWith(new ErrorHandleSubscriber() {

            @Override
            protected void onSuccess(Object o) {
                // The Boolean is cast but its value is not checked; any success emission is
                // reported as a successful submit.
                handleSubmitResult((Boolean) o);
            }

            protected void onFailure(AppException e) {
                // super.onFailure is not called here; the exception message goes straight to the
                // view.
                getView().onSubmitFailure(e.getMessage());
            }

            protected void handleSubmitResult(Boolean result) {
                getView().onSubmitSuccess();
            }
        }));
    }

    @Override
    public void submitAskWithImages(final Map<String, Object> params, @Nullable String[] filepaths) {
        // Only a null array skips OSS; an empty, non-null array still goes through the uploader.
        if (filepaths == null) {
            submitAsk(params);
        }else{
            OSS oss = OssClientFactory.getInstance().createOssClient();
            OssUploader.UploadCallback callback = new OssUploader.UploadCallback() {
                @Override
                public void onSuccess(String urls) {
                    // params is the caller's map, so the caller's map gains the images entry
                    // before the submit.
                    params.put("images", urls);
                    submitAsk(params);
                }

                @Override
                public void onError(String message) {
                    // An upload error ends the flow here: submitAsk is not called and the view
                    // gets the uploader's message.
                    getView().onSubmitFailure(message);
                }
            };
            OssUploader uploader = new OssUploader(oss, filepaths);
            // The upload's disposable is registered with addDisposable, the same as the request
            // subscriptions.
            addDisposable(uploader.upload(callback,true));
        }
    }
}
