/*
 * Handler for retryWhen that watches each upstream error. When the error is a TokenException, it
 * wipes Bluetooth state, user history and saved preferences, then posts events to refresh the UI
 * and return to the login flow. Every error, token-related or not, is turned back into an error
 * signal, so the request is never retried and the subscriber's onError still runs.
 */
package com.galvirex.health.network.exception;

import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.EventRouter;
import com.galvirex.health.base.util.SPUtils;
import com.galvirex.health.router.model.BluetoothHelper;

import rx.Observable;
import rx.functions.Func1;

/**
 * Description:
 * token过期时清理本地数据并退出登录，错误继续向下游传递
 */

public class TokenExpire implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private static final String TAG = "TokenExpire";

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return observable.flatMap(
                //token过期
                (Func1<Throwable, Observable<?>>) throwable -> {
                    // Only TokenException triggers cleanup; ApiException and transport errors fall
                    // straight through to the error return below.
                    if (throwable instanceof TokenException) {
                        DebugLog.d(TAG, "call() Exception error is token overdue");
                        //清理蓝牙临时数据
                        BluetoothHelper.getInstance().clean();
                        //断开蓝牙
                        EventRouter.postRefreshBle(false);
                        //清除用户数据
                        EventRouter.postAllHistory();
                        //清理个人信息
                        SPUtils.clearSp("main_preference");
                        //保留已同意隐私政策的标记
                        SPUtils.putBoolean("main_preference", "key_protocol", true);
                        EventRouter.postInfoRefresh();
                        //跳到初始页
                        EventRouter.postToLoginOut();
                    }
                    // Emitting an error instead of a value tells retryWhen to stop, so the
                    // original throwable reaches the subscriber unchanged.
                    return Observable.error(throwable);
                });
    }
}
