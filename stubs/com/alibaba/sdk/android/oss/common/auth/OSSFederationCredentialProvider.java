/* Stand-in for Aliyun OSS's OSSFederationCredentialProvider: the app fetches an STS token itself. */
package com.alibaba.sdk.android.oss.common.auth;

public abstract class OSSFederationCredentialProvider implements OSSCredentialProvider {
}
