/*
 * Declares the no-argument confirm hook that the firmware, logout, QR and reset dialogs call.
 */
package com.galvirex.health.main.view.dialog;

public interface ICallBack {
    void onConfirm();
}
