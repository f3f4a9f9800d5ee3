/*
 * Application base class that sets up process-wide services at startup. It initializes ARouter
 * from attachBaseContext and again in onCreate. In onCreate it stores a context wrapped with the
 * saved language in AppHolder, then initializes DialogX. In debug builds it also logs every
 * activity lifecycle event and installs DoKit, and it destroys ARouter in onTerminate.
 */
package com.galvirex.health.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.SPUtils;
import com.galvirex.health.base.util.language.LanguageUtils;
import com.galvirex.health.router.model.DoKitHelper;

public class BaseApp extends Application {

    /**
     * getClass() makes log lines carry the name of the concrete subclass rather than BaseApp.
     */
    public final String TAG = getClass().getSimpleName();


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so routes can be resolved as soon as the base context is attached.
        ARouterManager.initARouter(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        DebugLog.d(TAG, "onCreate() enter");
        // AppHolder's context carries the saved language, so lookups through it, such as
        // RxSubscriber's network check, use that locale instead of the raw application context.
        AppHolder.setAppContext(LanguageUtils.attachBaseContext(this, SPUtils.getLanguage(this)));

        ARouterManager.initARouter(this);
        // DialogX tracks the top activity that its dialogs (BottomMenu, MessageDialog) show on.
        com.kongzue.dialogx.DialogX.init(this);

        // Lifecycle logging and DoKit are installed only when DebugLog reports a debug build.
        if(DebugLog.isDebug()) {
            registerActivityLifecycle();
            //初始化金手指
            DoKitHelper.getInstance().install(this);
        }

        DebugLog.d(TAG, "onCreate() end");
    }

    private void registerActivityLifecycle() {
        // Each callback logs under the activity's simple class name, so the log for one screen can
        // be filtered by its own tag.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
                DebugLog.d(activity.getClass().getSimpleName(), "onActivityCreated()");
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                DebugLog.d(activity.getClass().getSimpleName(), "onActivityStarted()");
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                DebugLog.d(activity.getClass().getSimpleName(), "onActivityResumed()");
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                DebugLog.d(activity.getClass().getSimpleName(), "onActivityPaused()");
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                DebugLog.d(activity.getClass().getSimpleName(), "onActivityStopped()");
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
                DebugLog.d(activity.getClass().getSimpleName(), "onActivitySaveInstanceState() ");
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                DebugLog.d(activity.getClass().getSimpleName(), "onActivityDestroyed()");
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments and never on production
        // devices, so this teardown cannot be relied on there.
        ARouterManager.destroyARouter();
    }

}
