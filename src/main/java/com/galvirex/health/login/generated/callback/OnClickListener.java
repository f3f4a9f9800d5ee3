/*
 * Adapts View.OnClickListener to one shared Listener, forwarding each click with a fixed
 * callbackId so a single handler can tell which bound view fired.
 */
package com.galvirex.health.login.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final Listener listener;final int callbackId;public interface Listener {
        void _internalCallbackOnClick(int sourceId , View callbackArg_0);
    }
    public OnClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }
    @Override
    public void onClick(View callbackArg_0) {
        listener._internalCallbackOnClick(callbackId, callbackArg_0);
    }
}
