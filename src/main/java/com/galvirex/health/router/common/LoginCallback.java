/*
 * Success-only callback passed to IJPushManager.jgLogin; there is no failure method.
 */
package com.galvirex.health.router.common;

public interface LoginCallback {
    void onSuccess();
}
