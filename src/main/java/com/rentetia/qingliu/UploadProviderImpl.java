/*
 * Exposes an upload entry point under the ARouter path "/app/upload". startUpload copies the
 * caller's bundle into an Intent and starts UploadService with it; init does nothing.
 */
package com.rentetia.qingliu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.provider.IUploadProvider;
import com.rentetia.qingliu.ui.service.UploadService;

@Route(name = "", path = "/app/upload")
public class UploadProviderImpl implements IUploadProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void startUpload(Context context, Bundle bundle) {
        Intent intent = new Intent(context, UploadService.class);
        intent.putExtras(bundle);
        context.startService(intent);
    }
}
