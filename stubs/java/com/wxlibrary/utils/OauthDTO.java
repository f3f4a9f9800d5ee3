/*
 * Stand-in for the WeChat helper module's OauthDTO (a private module, not served here): the answer of
 * the sign-in service's sns/oauth2/access_token call, with the JSON's field names.
 */
package com.wxlibrary.utils;

public class OauthDTO {

    private String access_token;
    private long expires_in;
    private String refresh_token;
    private String openid;
    private String scope;

    public OauthDTO() {
    }

    OauthDTO(String accessToken, long expiresIn, String refreshToken, String openid, String scope) {
        this.access_token = accessToken;
        this.expires_in = expiresIn;
        this.refresh_token = refreshToken;
        this.openid = openid;
        this.scope = scope;
    }

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getScope() {
        return scope;
    }
}
