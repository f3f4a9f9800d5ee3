/*
 * Stand-in for libVLC's Media (the native library cannot load on the JVM): the stream address and
 * the options added to it, e.g. the ":sout=...file{dst=PATH,...}" recording chain that the
 * MediaPlayer stand-in writes to. Its compiled class replaces the served one in the build output.
 */
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Media {
    private final Uri uri;
    final List<String> options = new ArrayList<>();

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public void addOption(String option) {
        options.add(option);
    }
}
