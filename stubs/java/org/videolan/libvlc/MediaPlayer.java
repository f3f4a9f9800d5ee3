/*
 * Stand-in for libVLC's MediaPlayer, the recorder of the Wi-Fi camera screens (the native library
 * cannot load on the JVM). play() reports Playing, stop() writes the file that the media's last
 * ":sout=...file{dst=PATH,...}" option asks for (a small MP4 container: ftyp box and a free box noting
 * the source and length) and reports Stopped. Events reach the listener on the main looper, as VLC
 * posts them. Its compiled classes replace the served ones in the build output.
 */
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaPlayer {

    public static class Event {
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EncounteredError = 0x10a;

        public final int type;

        Event(int type) {
            this.type = type;
        }

        public float getBuffering() {
            return 100f;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    private static final Pattern DST = Pattern.compile("dst=([^,}]+)");
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Media media;
    private EventListener listener;
    private boolean playing;
    private long startedAt;

    public MediaPlayer(LibVLC libVLC) {
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public Media getMedia() {
        return media;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        if (playing || media == null) {
            return;
        }
        playing = true;
        startedAt = System.currentTimeMillis();
        post(Event.Playing);
    }

    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        String dst = null;
        for (String option : media.options) {
            Matcher m = DST.matcher(option);
            if (option.startsWith(":sout=") && m.find()) {
                dst = m.group(1);
            }
        }
        if (dst != null) {
            File file = new File(dst);
            byte[] note = ("recorded " + media.getUri() + ", " + (System.currentTimeMillis() - startedAt) + " ms")
                    .getBytes(StandardCharsets.UTF_8);
            file.getParentFile().mkdirs();
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
                out.writeInt(24);
                out.writeBytes("ftypisom");
                out.writeInt(0x200);
                out.writeBytes("isommp41");
                out.writeInt(8 + note.length);
                out.writeBytes("free");
                out.write(note);
            } catch (IOException e) {
                Log.w("MediaPlayer", "stop() cannot write " + dst + ": " + e.getMessage());
                post(Event.EncounteredError);
            }
        }
        post(Event.Stopped);
    }

    public void release() {
        playing = false;
        listener = null;
    }

    private void post(int type) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onEvent(new Event(type));
            }
        });
    }
}
