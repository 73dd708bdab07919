/*
 * Observer base for API calls. onNext hands each item to onSuccess, onComplete does nothing, and
 * failures reach onFailure through ErrorSubscriber.onError. For a ServerException with code 1007
 * or 1001 it posts IntHolder(0) on the EventBus, clears the stored token, user id and user, shows
 * a toast and opens the /user/login route. Any other failure only toasts the cause's message.
 */
package com.rentetia.qingliu.core.http.handle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.core.IntHolder;
import com.rentetia.qingliu.core.manager.UserManager;
import com.rentetia.qingliu.core.protocol.UserResp;

import org.greenrobot.eventbus.EventBus;

/**
 * description:返回成功时处理方法
 */
public abstract class ErrorHandleSubscriber<T> extends ErrorSubscriber<T> {

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onComplete() {
    }

    /**
     * 成功响应
     */
    protected abstract void onSuccess(T data);

    @Override
    protected void onFailure(AppException ex) {
        int code;
        // The code comes from the wrapped cause, not from ex.getCode, so the code ErrorSubscriber
        // assigned plays no part here. Failures that are not ServerException fall to 10000 and so
        // to the default branch.
        if (ex.getThrowable() instanceof ServerException) {
            code = ((ServerException) ex.getThrowable()).getCode();
        } else {
            code = 10000;
        }
        String msg;
        switch (code) {
            case 1007:
                msg = "用户登录信息已失效，请重新登录";
                EventBus.getDefault().post(new IntHolder(0));
                UserManager.getInstance().setToken((String) null);//token
                UserManager.getInstance().setUserId(0);//用户id
                UserManager.getInstance().setUser((UserResp) null);

                ToastUtils.showShort(msg);
                ARouter.getInstance().build("/user/login").navigation();
                break;
            case 1001:
                msg = "您已在别处登录,重新登录";
                EventBus.getDefault().post(new IntHolder(0));
                UserManager.getInstance().setToken((String) null);//token
                UserManager.getInstance().setUserId(0);//用户id
                UserManager.getInstance().setUser((UserResp) null);

                ToastUtils.showShort(msg);
                ARouter.getInstance().build("/user/login").navigation();
                break;
            default:
                ToastUtils.showShort(ex.getThrowable().getMessage());
                break;
        }
    }
}
