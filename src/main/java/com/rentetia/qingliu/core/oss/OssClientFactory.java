/*
 * Builds object-storage clients whose credentials come from the app's own backend. createOssClient
 * pairs a federation credential provider, which asks the server for a temporary key set for the
 * current user, with fixed timeout, concurrency and retry settings. The factory itself is a lazily
 * created singleton, but each createOssClient call returns a new client.
 */
package com.rentetia.qingliu.core.oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.rentetia.qingliu.core.base.BaseApp;
import com.rentetia.qingliu.core.http.OssApi;
import com.rentetia.qingliu.core.protocol.BaseResp;
import com.rentetia.qingliu.core.protocol.OssResp;
import com.rentetia.qingliu.core.manager.UserManager;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Call;

public class OssClientFactory {
    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * guarantees a single instance even with concurrent callers.
     */
    private static final class SingletonHolder {
        private static final OssClientFactory INSTANCE = new OssClientFactory();
    }

    public static OssClientFactory getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public  OSS createOssClient(){
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                int user_id = UserManager.getInstance().getUser().getUser_id();
                Call<BaseResp<OssResp>> call = BaseApp.getAppComponent().getHttpService().
                        createService(OssApi.class).getOssToken(user_id);
                try {
                    // execute blocks the calling thread, and body() is null for an unsuccessful
                    // HTTP response, so requireNonNull then throws NullPointerException instead of
                    // returning a token.
                    BaseResp<OssResp> ossResp = call.execute().body();
                    String ak = Objects.requireNonNull(ossResp)
                            .getData().getAccessKeyId();

                    String sk = ossResp.getData().getAccessKeySecret();

                    String st = ossResp.getData().getSecurityToken();
                    String expiration = ossResp.getData().getExpiration();
                    return new OSSFederationToken(ak,sk,st,expiration);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Reached only after an IOException, so the credential provider gets null instead
                // of a token.
                return null;
            }
        };

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15000); // 连接超时
        conf.setSocketTimeout(15000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        return new OSSClient(BaseApp.getAppComponent().getContext(),
                "https://oss-cn-beijing.aliyuncs.com/",credentialProvider,conf);
    }
}
