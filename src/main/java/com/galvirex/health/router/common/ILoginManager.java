/*
 * ARouter provider contract grouping a login-status check, push setup and alias, automatic one-tap
 * login, and an API initializer.
 */
package com.galvirex.health.router.common;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ILoginManager  extends IProvider {

    void initJPush();

    /**
     * 初始化微信登录
     */
    void initWxApi();

    boolean isLogin();

    void jgLoginAuto(Context context);

    void setJPushAlias(String alias);
}
