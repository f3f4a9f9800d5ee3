/*
 * Stand-in for libVLC's LibVLC (libvlc-all is served, but its native library cannot load on the JVM):
 * holds the options the app starts VLC with; the players made from it are MediaPlayer stand-ins.
 * Its compiled class replaces the served one in the build output.
 */
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {
    final List<String> options;

    public LibVLC(Context context, List<String> options) {
        this.options = options == null ? new ArrayList<>() : new ArrayList<>(options);
    }

    public void release() {
    }
}
