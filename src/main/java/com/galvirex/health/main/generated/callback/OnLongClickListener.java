/*
 * Adapts a platform long click into a Listener call tagged with a fixed id. It returns the
 * listener's answer, which the platform takes as whether the long click was consumed.
 */
package com.galvirex.health.main.generated.callback;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final Listener listener;
    final int callbackId;

    public OnLongClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public boolean onLongClick(android.view.View view) {
        return listener._internalCallbackOnLongClick(callbackId, view);
    }

    public interface Listener {
        boolean _internalCallbackOnLongClick(int callbackId, android.view.View view);
    }
}
