/*
 * ARouter provider contract with one call that installs into the Application.
 */
package com.galvirex.health.router.common;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IDoKit extends IProvider {

    void install(Application app);
}
