/*
 * Stand-in for libcommon's com.serenegiant.utils.FileUtils (shipped inside UVCAndroid, not served
 * here): names a new capture file in the app's private external directory of the given type.
 */
package com.serenegiant.utils;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    /**
     * A file named by the date and time, for example 2025-01-31-10-15-30-123.jpg, in
     * getExternalFilesDir(type), which is created when missing.
     */
    public static File getCapturePrivateFile(Context context, String type, String ext) {
        File dir = context.getExternalFilesDir(type);
        dir.mkdirs();
        String name = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(new Date());
        return new File(dir, name + ext);
    }
}
