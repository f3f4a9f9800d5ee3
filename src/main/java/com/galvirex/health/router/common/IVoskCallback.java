/*
 * Receives recognizer text through three string callbacks: partial, result and final.
 */
package com.galvirex.health.router.common;

public interface IVoskCallback {
    void onFinalResult(String result);

    void onPartialResult(String result);

    void onResult(String result);

}
