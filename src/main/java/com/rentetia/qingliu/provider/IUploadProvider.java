/*
 * Declares an ARouter provider that starts an upload from a Context and a Bundle of arguments.
 */
package com.rentetia.qingliu.provider;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IUploadProvider extends IProvider {


    void startUpload(Context context, Bundle args);
}
