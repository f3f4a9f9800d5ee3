/*
 * Stand-in for GSYVideoPlayer's PlayerFactory (GSYVideoPlayer is not served here): remembers which
 * player manager the app chose for the players set up after the call.
 */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<?> playManager = SystemPlayerManager.class;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }

    public static Class<?> getPlayManager() {
        return playManager;
    }
}
