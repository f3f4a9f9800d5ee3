/*
 * Stand-in for UVCAndroid's com.herohan.uvcapp.CameraHelper (UVCAndroid is not served here, and no
 * camera streams frames): watches the USB bus for UVC cameras (device class 14, or 239/2 with an
 * interface association, or a video interface) and reports the states a camera goes through on the
 * main thread. Setting the callback reports onAttach for each camera already plugged in, and the
 * attach and detach broadcasts report the rest. selectDevice asks for USB permission when missing,
 * opens the device (onDeviceOpen); openCamera opens the camera (onCameraOpen) with a 640x480 preview;
 * release, or unplugging, closes it (onCameraClose, onDeviceClose). Pictures are rendered into a
 * Bitmap and saved as JPEG; a recording is saved as a small MP4 container file when it stops. The
 * capture key is read through getUVCControl(), see UVCControl.
 */
package com.herohan.uvcapp;

import android.app.ActivityThread;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.serenegiant.usb.Size;
import com.serenegiant.usb.UVCControl;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Holds at most one open USB device at a time in device and connection, and control is non-null
 * only from openCamera until the device closes. Every state change goes through report, which
 * posts to the main thread the callback set at the moment of the event, so events after release
 * are dropped.
 */
public class CameraHelper implements ICameraHelper {

    private static final String TAG = "CameraHelper";
    private static final String ACTION_USB_PERMISSION = "com.herohan.uvcapp.USB_PERMISSION";

    private final Context context = ActivityThread.currentApplication();
    private final UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Size previewSize = new Size(640, 480);
    private final List<Object> surfaces = new ArrayList<>();

    private StateCallback callback;
    private boolean registered;
    private UsbDevice device;
    private UsbDeviceConnection connection;
    private UVCControl control;
    private boolean previewing;
    private File recordFile;
    private VideoCapture.OnVideoCaptureCallback recordCallback;
    private long recordStart;

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            String action = intent.getAction();
            if (usbDevice == null || !isCamera(usbDevice)) {
                return;
            }
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                report(cb -> cb.onAttach(usbDevice));
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                if (usbDevice.equals(device)) {
                    closeDevice();
                }
                report(cb -> cb.onDetach(usbDevice));
            } else if (ACTION_USB_PERMISSION.equals(action)) {
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    openDevice(usbDevice);
                } else {
                    report(cb -> cb.onCancel(usbDevice));
                }
            }
        }
    };

    @Override
    public void setStateCallback(StateCallback callback) {
        this.callback = callback;
        if (!registered) {
            registered = true;
            IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            filter.addAction(ACTION_USB_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(usbReceiver, filter);
            }
            for (UsbDevice usbDevice : usbManager.getDeviceList().values()) {
                if (isCamera(usbDevice)) {
                    report(cb -> cb.onAttach(usbDevice));
                }
            }
        }
    }

    @Override
    public void selectDevice(UsbDevice usbDevice) {
        Log.d(TAG, "selectDevice() " + usbDevice.getDeviceName());
        if (usbManager.hasPermission(usbDevice)) {
            openDevice(usbDevice);
        } else {
            Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
            usbManager.requestPermission(usbDevice,
                    PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE));
        }
    }

    @Override
    public void openCamera() {
        if (device == null) {
            return;
        }
        control = new UVCControl();
        UsbDevice opened = device;
        Log.d(TAG, "openCamera() " + opened.getDeviceName());
        report(cb -> cb.onCameraOpen(opened));
    }

    @Override
    public void startPreview() {
        previewing = control != null;
        Log.d(TAG, "startPreview() " + previewSize + ", previewing = " + previewing);
    }

    @Override
    public Size getPreviewSize() {
        return control != null ? previewSize : null;
    }

    @Override
    public void addSurface(Object surface, boolean isRecordable) {
        if (!surfaces.contains(surface)) {
            surfaces.add(surface);
        }
    }

    @Override
    public void removeSurface(Object surface) {
        surfaces.remove(surface);
    }

    /** The open camera's controls; null while no camera is open. */
    @Override
    public UVCControl getUVCControl() {
        return control;
    }

    @Override
    public void takePicture(IImageCapture.OutputFileOptions options, IImageCapture.OnImageCaptureCallback callback) {
        if (control == null) {
            mainHandler.post(() -> callback.onError(IImageCapture.ERROR_CAMERA_CLOSED, "camera is not open", null));
            return;
        }
        File file = options.getFile();
        try {
            writePicture(file);
            Log.d(TAG, "takePicture() saved " + file);
            mainHandler.post(() -> callback.onImageSaved(new IImageCapture.OutputFileResults(Uri.fromFile(file))));
        } catch (IOException e) {
            mainHandler.post(() -> callback.onError(IImageCapture.ERROR_FILE_IO, String.valueOf(e.getMessage()), e));
        }
    }

    @Override
    public boolean isRecording() {
        return recordFile != null;
    }

    @Override
    public void startRecording(VideoCapture.OutputFileOptions options, VideoCapture.OnVideoCaptureCallback callback) {
        if (control == null) {
            mainHandler.post(() -> callback.onError(VideoCapture.ERROR_CAMERA_CLOSED, "camera is not open", null));
            return;
        }
        recordFile = options.getFile();
        recordCallback = callback;
        recordStart = System.currentTimeMillis();
        Log.d(TAG, "startRecording() " + recordFile);
        mainHandler.post(callback::onStart);
    }

    @Override
    public void stopRecording() {
        if (recordFile == null) {
            return;
        }
        File file = recordFile;
        VideoCapture.OnVideoCaptureCallback callback = recordCallback;
        recordFile = null;
        recordCallback = null;
        try {
            writeVideo(file, System.currentTimeMillis() - recordStart);
            Log.d(TAG, "stopRecording() saved " + file);
            mainHandler.post(() -> callback.onVideoSaved(new VideoCapture.OutputFileResults(Uri.fromFile(file))));
        } catch (IOException e) {
            mainHandler.post(() -> callback.onError(VideoCapture.ERROR_ENCODER, String.valueOf(e.getMessage()), e));
        }
    }

    @Override
    public void release() {
        Log.d(TAG, "release()");
        closeDevice();
        surfaces.clear();
        if (registered) {
            registered = false;
            context.unregisterReceiver(usbReceiver);
        }
        callback = null;
    }

    private void openDevice(UsbDevice usbDevice) {
        if (usbDevice.equals(device)) {
            report(cb -> cb.onDeviceOpen(usbDevice, false));
            return;
        }
        closeDevice();
        connection = usbManager.openDevice(usbDevice);
        if (connection == null) {
            report(cb -> cb.onCancel(usbDevice));
            return;
        }
        device = usbDevice;
        Log.d(TAG, "openDevice() " + usbDevice.getDeviceName());
        report(cb -> cb.onDeviceOpen(usbDevice, true));
    }

    private void closeDevice() {
        if (device == null) {
            return;
        }
        UsbDevice closed = device;
        stopRecording();
        if (control != null) {
            control = null;
            previewing = false;
            report(cb -> cb.onCameraClose(closed));
        }
        connection.close();
        connection = null;
        device = null;
        Log.d(TAG, "closeDevice() " + closed.getDeviceName());
        report(cb -> cb.onDeviceClose(closed));
    }

    private void report(Consumer<StateCallback> event) {
        StateCallback cb = callback;
        if (cb != null) {
            mainHandler.post(() -> event.accept(cb));
        }
    }

    private static boolean isCamera(UsbDevice usbDevice) {
        int deviceClass = usbDevice.getDeviceClass();
        if (deviceClass == UsbConstants.USB_CLASS_VIDEO
                || (deviceClass == UsbConstants.USB_CLASS_MISC && usbDevice.getDeviceSubclass() == 2)) {
            return true;
        }
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            if (usbDevice.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_VIDEO) {
                return true;
            }
        }
        return false;
    }

    private void writePicture(File file) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(previewSize.width, previewSize.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(previewSize.height / 20f);
        canvas.drawText(device.getDeviceName(), 10, previewSize.height / 2f, paint);
        canvas.drawText(String.valueOf(System.currentTimeMillis()), 10, previewSize.height * 0.6f, paint);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            bitmap.recycle();
        }
    }

    /** An MP4 file: its ftyp box and a free box that notes the camera, the size and the length. */
    private void writeVideo(File file, long durationMs) throws IOException {
        file.getParentFile().mkdirs();
        byte[] note = ("recorded " + device.getDeviceName() + " " + previewSize + ", " + durationMs + " ms")
                .getBytes(StandardCharsets.UTF_8);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(24);
            out.writeBytes("ftypisom");
            out.writeInt(0x200);
            out.writeBytes("isommp41");
            out.writeInt(8 + note.length);
            out.writeBytes("free");
            out.write(note);
        }
    }
}
