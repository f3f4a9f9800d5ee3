/*
 * Stand-in for BGAQRCode's scan view in the 1.2 API the app calls (the served 1.1.9 lacks setType and
 * Delegate.onCameraAmbientBrightnessChanged). The camera is a device that can't be had here: the view
 * keeps the camera and spot state, and a picture handed to decodeQRCode takes the place of a camera
 * frame; the subclass decodes it.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.Map;

public abstract class QRCodeView extends RelativeLayout {
    protected Delegate mDelegate;
    protected BarcodeType mBarcodeType = BarcodeType.ALL;
    protected boolean mCameraOpen;
    protected boolean mSpotting;
    protected boolean mFlashlight;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setType(BarcodeType barcodeType, Map<?, ?> hintMap) {
        mBarcodeType = barcodeType;
    }

    public void startCamera() {
        mCameraOpen = true;
    }

    public void stopCamera() {
        mSpotting = false;
        mCameraOpen = false;
    }

    public void startSpot() {
        mSpotting = mCameraOpen;
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpot() {
        mSpotting = false;
    }

    public void showScanRect() {
    }

    public void changeToScanQRCodeStyle() {
    }

    public void openFlashlight() {
        mFlashlight = true;
    }

    public void closeFlashlight() {
        mFlashlight = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Decodes the picture at the path as the camera frame; the result goes to the delegate. */
    public void decodeQRCode(String picturePath) {
        decodeQRCode(BitmapFactory.decodeFile(picturePath));
    }

    /** Decodes the picture as the camera frame while spotting; the result goes to the delegate. */
    public void decodeQRCode(Bitmap bitmap) {
        if (!mSpotting || mDelegate == null || bitmap == null) {
            return;
        }
        String result = processBitmapData(bitmap);
        if (result != null) {
            mSpotting = false;
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    protected abstract String processBitmapData(Bitmap bitmap);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
