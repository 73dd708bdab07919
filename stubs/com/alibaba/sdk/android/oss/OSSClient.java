/*
 * Stand-in for Aliyun OSS's OSSClient (the cloud store cannot be had). Each upload first asks the
 * credential provider for an STS token, as the real client does; without one it fails with a
 * ClientException. The object is then stored as the file <files dir>/oss/<bucket>/<key> of the
 * app, and its ETag is the MD5 of the content, as for a simple upload to OSS.
 */
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class OSSClient implements OSS {
    private final File root;
    private final OSSCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.root = new File(context.getFilesDir(), "oss");
        this.credentialProvider = credentialProvider;
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        OSSFederationToken token = credentialProvider.getFederationToken();
        if (token == null || token.getSecurityToken() == null) {
            throw new ClientException("Can't get a federation token");
        }
        File target = new File(root, request.getBucketName() + "/" + request.getObjectKey());
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(request.getUploadFilePath());
             OutputStream out = new FileOutputStream(target)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                md5.update(buffer, 0, n);
            }
            return new PutObjectResult(String.format("%032X", new BigInteger(1, md5.digest())), UUID.randomUUID().toString());
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new ClientException(e.getMessage());
        }
    }
}
