/*
 * ARouter provider that resolves a video id string to a resource string.
 */
package com.galvirex.health.router.common;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IVideosResManager  extends IProvider {
    String getVideoRes(String vid);
}
