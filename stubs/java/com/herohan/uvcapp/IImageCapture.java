/*
 * Stand-in for UVCAndroid's com.herohan.uvcapp.IImageCapture (UVCAndroid is not served here): the
 * options and results of taking a picture, and its callback.
 */
package com.herohan.uvcapp;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * Carries the File a picture is written to, the Uri of the saved file and the callback that
 * receives either that result or one of two error codes.
 */
public interface IImageCapture {

    int ERROR_FILE_IO = 1;
    int ERROR_CAMERA_CLOSED = 3;

    interface OnImageCaptureCallback {
        void onImageSaved(@NonNull OutputFileResults outputFileResults);

        void onError(int imageCaptureError, @NonNull String message, @Nullable Throwable cause);
    }

    final class OutputFileOptions {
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

    final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }
}
