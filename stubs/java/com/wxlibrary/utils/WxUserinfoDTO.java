/*
 * Stand-in for the WeChat helper module's WxUserinfoDTO (a private module, not served here): the
 * answer of the sign-in service's sns/userinfo call, with the JSON's field names. Serializable, as
 * the app passes it between screens.
 */
package com.wxlibrary.utils;

import java.io.Serializable;

public class WxUserinfoDTO implements Serializable {

    private String openid;
    private String nickname;
    private String headimgurl;

    public WxUserinfoDTO() {
    }

    WxUserinfoDTO(String openid, String nickname, String headimgurl) {
        this.openid = openid;
        this.nickname = nickname;
        this.headimgurl = headimgurl;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
