/*
 * Stand-in for Luban's OnCompressListener in the 1.x form the app uses (onSuccess(File),
 * onError(Throwable)); the served compress artifact has only the (int, ...) form.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
