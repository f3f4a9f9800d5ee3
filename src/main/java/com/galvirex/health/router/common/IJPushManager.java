/*
 * ARouter provider contract for push initialization, alias setting and one-tap login. jgLogin
 * reports success through LoginCallback, while jgPrLogin needs only a Context.
 */
package com.galvirex.health.router.common;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IJPushManager extends IProvider {

    void initJPush();

    /**
     * 极光一键登录授权
     * @param context
     * @param callback
     */
    void jgLogin(Context context, LoginCallback callback);

    /**
     * 提前授权
     * @param context
     */
    void jgPrLogin(Context context);

    void setAlias(String alias);
}
