/*
 * Stand-in for UVCAndroid's com.herohan.uvcapp.VideoCapture (UVCAndroid is not served here): the
 * options and results of a recording, and its callback. CameraHelper does the recording.
 */
package com.herohan.uvcapp;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * Carries the File a recording is written to, the Uri of the saved file and the callback told of
 * the start, the saved result or an error code.
 */
public final class VideoCapture {

    public static final int ERROR_ENCODER = 1;
    public static final int ERROR_CAMERA_CLOSED = 3;

    private VideoCapture() {
    }

    public interface OnVideoCaptureCallback {
        void onStart();

        void onVideoSaved(@NonNull OutputFileResults outputFileResults);

        void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause);
    }

    public static final class OutputFileOptions {
        private final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        public static final class Builder {
            private final File file;

            public Builder(@NonNull File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }
}
