/*
 * Updates the stored user's profile and uploads an avatar image for a CompletePersonalInfoContract
 * view. updateProfile reads the current user id from UserManager, sends it with the form fields to
 * completeInfo, and hands the returned user to showUserInfo. uploadAvatar builds an OSS client,
 * wraps the single local path in an OssUploader, and passes the uploaded URL to showMessage or
 * shows a toast on error.
 */
package com.rentetia.qingliu.user.mvp.presenter;

import com.alibaba.sdk.android.oss.OSS;
import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.core.base.mvp.BasePresenter;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.handle.AppException;
import com.rentetia.qingliu.core.http.handle.ErrorHandleSubscriber;
import com.rentetia.qingliu.core.http.handle.RxSchedulers;
import com.rentetia.qingliu.core.oss.OssClientFactory;
import com.rentetia.qingliu.core.oss.OssUploader;
import com.rentetia.qingliu.core.protocol.UserResp;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.user.api.UserApi;
import com.rentetia.qingliu.user.mvp.contract.CompletePersonalInfoContract;

public class ProfilePresenter extends BasePresenter<CompletePersonalInfoContract.View2>
    implements CompletePersonalInfoContract.Presenter {
  public ProfilePresenter(
      CompletePersonalInfoContract.View2 rootView, ServiceFactory serviceFactory) {
    super(rootView, serviceFactory);
  }

  /**
   * The user id is not a parameter; it is read from UserManager at call time, so a user id must
   * already be stored there. The path is forwarded unchanged with the other fields.
   */
  public void updateProfile(
      int gender, String name, String birthday, int heightValue, int weightValue, String path) {
    String id = UserManager.getInstance().getUserId();
    addDisposable(
        getServiceFactory().createService(UserApi.class)
            .completeInfo(id, gender, name, birthday, heightValue, weightValue, path)
            .compose(RxSchedulers.schedulers())
            .subscribeWith(
                new ErrorHandleSubscriber<UserResp>() {
                  @Override
                  protected void onSuccess(UserResp resp) {
                    getView().showUserInfo(resp);
                  }

                  @Override
                  protected void onFailure(AppException e) {
                    super.onFailure(e);
                    getView().hideProgress();
                  }
                }));
  }

  /**
   * The one path goes into a one-element array because OssUploader takes an array of images. The
   * trailing false is passed straight to upload, and the returned disposable is registered in the
   * same way as the network requests.
   */
  public void uploadAvatar(String url) {
    String[] imgs = {url};
    OSS oss = OssClientFactory.getInstance().createOssClient();
    OssUploader ossUploader = new OssUploader(oss, imgs);
    addDisposable(
        ossUploader.upload(
            new OssUploader.UploadCallback() {
              @Override
              public void onSuccess(String url) {
                getView().showMessage(url);
              }

              @Override
              public void onError(String msg) {
                ToastUtils.showShort(msg);
              }
            },
            false));
  }
}
