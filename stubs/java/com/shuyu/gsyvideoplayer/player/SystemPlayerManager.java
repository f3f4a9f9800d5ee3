/*
 * Stand-in for GSYVideoPlayer's SystemPlayerManager (GSYVideoPlayer is not served here): names the
 * Android system player as the backend; the app only passes the class to PlayerFactory.
 */
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager {
}
