package com.galvirex.health.test;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvirex.health.router.ARouterPath;
import com.galvirex.health.router.common.IDoKit;
import com.galvirex.stubs.dokit.DebugKit;

/**
 * The debug tool's provider, found by DoKitHelper at "/test/DoKit"; BaseApp installs it in debug
 * builds only.
 */
@Route(path = ARouterPath.DO_KIT)
public class DoKitImpl implements IDoKit {

    @Override
    public void init(Context context) {
    }

    @Override
    public void install(Application app) {
        DebugKit.install(app);
    }
}
