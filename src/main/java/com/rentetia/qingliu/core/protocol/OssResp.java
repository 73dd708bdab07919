/*
 * Carries a set of temporary access credentials together with an expiration string and an integer
 * status, each stored and returned unchanged.
 */
package com.rentetia.qingliu.core.protocol;

public class OssResp {
    /**
     * The credential fields keep capitalized names, so the setters assign them without this.; the
     * lowercase parameter names do not shadow them. Only status is set through this.
     */
    private String AccessKeyId;
    private String AccessKeySecret;
    private String Expiration;
    private String SecurityToken;
    private int status;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public int getStatus() {
        return status;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
