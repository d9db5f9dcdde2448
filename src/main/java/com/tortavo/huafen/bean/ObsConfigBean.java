/*
 * Holds storage settings and temporary credentials that arrive together: endpoint, bucket name,
 * resource domain, a temporary key id, key secret and token, and two expiry strings. Every getter
 * maps null to an empty string. A missing credential therefore reaches the caller as an empty
 * string, not null, and has to be tested with an emptiness check before use.
 */
package com.tortavo.huafen.bean;

/**
 * OBS密钥信息
 */
public class ObsConfigBean {

    private String endpoint;
    private String bucketName;
    private String resDomain;
    /**
     * expiration and expirationTime are separate fields with separate accessors. Nothing here
     * links one to the other or compares either with the clock, so any expiry test is up to the
     * caller.
     */
    private String expiration;
    private String tempAccessKeyId;
    private String tempAccessKeySecret;
    private String tempToken;
    private String expirationTime;

    public String getBucketName() {
        return bucketName == null ? "" : bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getResDomain() {
        return resDomain == null ? "" : resDomain;
    }

    public void setResDomain(String resDomain) {
        this.resDomain = resDomain;
    }

    public String getExpirationTime() {
        return expirationTime == null ? "" : expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getTempAccessKeySecret() {
        return tempAccessKeySecret == null ? "" : tempAccessKeySecret;
    }

    public void setTempAccessKeySecret(String tempAccessKeySecret) {
        this.tempAccessKeySecret = tempAccessKeySecret;
    }

    public String getTempToken() {
        return tempToken == null ? "" : tempToken;
    }

    public void setTempToken(String tempToken) {
        this.tempToken = tempToken;
    }

    public String getExpiration() {
        return expiration == null ? "" : expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getTempAccessKeyId() {
        return tempAccessKeyId == null ? "" : tempAccessKeyId;
    }

    public void setTempAccessKeyId(String tempAccessKeyId) {
        this.tempAccessKeyId = tempAccessKeyId;
    }

    public String getEndpoint() {
        return endpoint == null ? "" : endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
