/*
 * Stand-in for UVCAndroid's com.herohan.uvcapp.ICameraHelper (UVCAndroid is not served here): the
 * USB camera helper the app drives, and the state callbacks it reports through.
 */
package com.herohan.uvcapp;

import android.hardware.usb.UsbDevice;

import com.serenegiant.usb.Size;
import com.serenegiant.usb.UVCControl;

public interface ICameraHelper {

    /**
     * Called on the main thread: onAttach when a camera is seen, onDeviceOpen after selectDevice,
     * onCameraOpen after openCamera, onCameraClose and onDeviceClose when it closes, onDetach when it
     * is unplugged, onCancel when the user refuses access.
     */
    interface StateCallback {
        void onAttach(UsbDevice device);

        void onDeviceOpen(UsbDevice device, boolean isFirstOpen);

        void onCameraOpen(UsbDevice device);

        void onCameraClose(UsbDevice device);

        void onDeviceClose(UsbDevice device);

        void onDetach(UsbDevice device);

        void onCancel(UsbDevice device);
    }

    void setStateCallback(StateCallback callback);

    void selectDevice(UsbDevice device);

    void openCamera();

    void startPreview();

    Size getPreviewSize();

    void addSurface(Object surface, boolean isRecordable);

    void removeSurface(Object surface);

    UVCControl getUVCControl();

    void takePicture(IImageCapture.OutputFileOptions options, IImageCapture.OnImageCaptureCallback callback);

    boolean isRecording();

    void startRecording(VideoCapture.OutputFileOptions options, VideoCapture.OnVideoCaptureCallback callback);

    void stopRecording();

    void release();
}
