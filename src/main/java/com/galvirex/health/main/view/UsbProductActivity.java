/*
 * Shows a live preview from a USB camera and takes photos or records videos from it, chosen by a
 * capture/record tab and started by a shutter button or by a hardware key found by polling. The
 * camera helper is created in onStart and released in onStop. Its state callback runs attach, then
 * device selection after a camera-permission request, then device open, camera open, and finally
 * preview start with the surface view attached. A background handler thread polls a camera control
 * every 200 ms to detect the key. Saved photos get a watermark and trigger a reload of the view
 * model's image list, which fills a horizontal thumbnail strip and a large image view.
 */
package com.galvirex.health.main.view;

import android.Manifest;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.herohan.uvcapp.CameraHelper;
import com.herohan.uvcapp.ICameraHelper;
import com.herohan.uvcapp.IImageCapture;
import com.herohan.uvcapp.VideoCapture;
import com.luck.picture.lib.permissions.RxPermissions;
import com.serenegiant.usb.Size;
import com.serenegiant.utils.FileUtils;
import com.serenegiant.utils.UriHelper;
import com.serenegiant.widget.AspectRatioSurfaceView;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.DensityUtils;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.language.ImageLoaderUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityUsbProductBinding;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.model.bean.PictureItemVO;
import com.galvirex.health.main.view.adapter.VsImgListAdapter;
import com.galvirex.health.main.view.recycler.DividerItemDecoration;
import com.galvirex.health.main.vm.UsbProductViewModel;

import java.io.File;
import java.util.List;

public class UsbProductActivity extends BaseMvvmActivity<UsbProductViewModel, ActivityUsbProductBinding>
        implements View.OnClickListener {
    /**
     * Gates the verbose Log.v/Log.d calls; it is a constant, so all of them are currently active.
     */
    private static final boolean DEBUG = true;
    private static final String TAG = "UsbProductActivity";
    /**
     * Aspect ratio given to the preview view before the camera reports its real preview size in
     * onCameraOpen.
     */
    private static final int DEFAULT_WIDTH = 640;
    private static final int DEFAULT_HEIGHT = 480;
    private ICameraHelper mCameraHelper;
    /**
     * Scale factor applied to the preview view itself, not to the camera stream; changed in 0.3
     * steps by the zoom buttons.
     */
    private float mZoom = 1.0f;
    private AspectRatioSurfaceView mCameraViewMain;
    private HandlerThread mCaptureThread;
    private Handler mHandler;
    /**
     * Enables the key polling action; set true in listeningCaptureKey and onCameraOpen, false on
     * detach and in closeThread, and read from the polling thread.
     */
    private boolean mListenKey = false;
    /**
     * Number of quarter turns applied to the preview view, kept in 0..3.
     */
    int rotationIndex = 0;
    VsImgListAdapter imageListAdapter;
    RxPermissions rxPermissions;
    public final int CAMERA_PICTURE = 0;
    public final int CAMERA_VIDEO = 1;
    /**
     * Set by the tab listener; actionListener reads it to choose between a photo and
     * starting/stopping a recording.
     */
    public int CameraType = CAMERA_PICTURE;



    // USB camera state callbacks
    private final ICameraHelper.StateCallback mStateListener = new ICameraHelper.StateCallback() {
        @Override
        public void onAttach(UsbDevice device) {
            if (DEBUG) Log.v(TAG, "onAttach:");
            // Selection is deferred to selectDevice so the camera permission is requested first.
            UsbProductActivity.this.selectDevice(device);
        }

        @Override
        public void onDeviceOpen(UsbDevice device, boolean create_new) {
            if (DEBUG) {
                Log.v(TAG, "onDeviceOpen:");
            }
            if (mCameraHelper != null) {
                // Opening the device is followed by opening the camera, which leads to
                // onCameraOpen below.
                mCameraHelper.openCamera();
                Log.d(TAG, "onDeviceOpen:  device.getVendorId()：" + device.getVendorId());
                Log.d(TAG, "onDeviceOpen:  device.getDeviceName()：" + device.getDeviceName());
                Log.d(TAG, "onDeviceOpen:  device.getProductId()：" + device.getProductId());
                Log.d(TAG, "onDeviceOpen:  device.getDeviceId()：" + device.getDeviceId());
                Log.d(TAG, "onDeviceOpen:  device.getProductName()：" + device.getProductName());
                Log.d(TAG, "onDeviceOpen:  device.getManufacturerName()：" + device.getManufacturerName());
                // Stores the device with its product id as a string as the key value; the other
                // three values are fixed literals, not read from the device.
                getViewModel().insertDeviceToDb(UsbProductActivity.this, device.getProductId() + "", "KH-2306", "----", "KH-2306");
            }
        }

        @Override
        public void onCameraOpen(UsbDevice device) {
            if (DEBUG) Log.v(TAG, "onCameraOpen:");

            if (mCameraHelper == null) return;
            // Preview starts first so getPreviewSize can return the negotiated size, which then
            // replaces the 640x480 default ratio.
            mCameraHelper.startPreview();
            Size size = mCameraHelper.getPreviewSize();
            if (size != null) {
                int width = size.width;
                int height = size.height;
                //auto aspect ratio
                mCameraViewMain.setAspectRatio(width, height);
            }
            // Frames reach the view only once its surface is added here; surfaceCreated covers the
            // case where the surface appears after the camera is already open.
            mCameraHelper.addSurface(mCameraViewMain.getHolder().getSurface(), false);
            // From here on a focus-control value above 0 triggers a capture.
            mListenKey = true;
        }

        @Override
        public void onCameraClose(UsbDevice device) {
            if (DEBUG) Log.v(TAG, "onCameraClose:");
            if (mCameraHelper != null) {
                // Detaches the view's surface so the closed camera is no longer bound to it.
                mCameraHelper.removeSurface(mCameraViewMain.getHolder().getSurface());
            }
        }

        @Override
        public void onDeviceClose(UsbDevice device) {
            if (DEBUG) Log.v(TAG, "onDeviceClose:");
        }

        @Override
        public void onDetach(UsbDevice device) {
            if (DEBUG) Log.v(TAG, "onDetach:");
            // Stops capture triggering, but the polling thread keeps running until closeThread.
            mListenKey = false;
        }

        @Override
        public void onCancel(UsbDevice device) {
            if (DEBUG) Log.v(TAG, "onCancel:");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usb_product;
    }


    /**
     * initialize CameraHelper
     */
    public void initCameraHelper() {
        if (DEBUG) {
            Log.d(TAG, "initCameraHelper:");
        }
        // onStart can run many times; the helper is built only when onStop has cleared it, so each
        // start/stop pair owns one helper.
        if (mCameraHelper == null) {
            mCameraHelper = new CameraHelper();
            mCameraHelper.setStateCallback(mStateListener);
        }
    }


    @Override
    protected void initView() {
        getBinding().commonToolbar.setTitle(ResourceUtils.getString(R.string.usb_product_title));
        setSupportActionBar(getBinding().commonToolbar.getToolbar());
        getBinding().commonToolbar.setCommonOnclick(v -> onBackPressed());
        rxPermissions = new RxPermissions(this);
        initViews();
        initTab();
        initRv();

    }

    private void initRv() {
        imageListAdapter = new VsImgListAdapter(R.layout.item_img_vs_list);
        getBinding().rvImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A 0 dp divider, so thumbnails sit edge to edge.
        getBinding().rvImg.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, DensityUtils.dip2px(this, 0.0f), Color.parseColor("#000000")));
        getBinding().rvImg.setAdapter(imageListAdapter);
        imageListAdapter.setEnableLoadMore(false);
        imageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a thumbnail shows that picture in the large image view.
                ImageLoaderUtils.loadImage(getBinding().beyondimage, imageListAdapter.getItem(position).getPath());
            }
        });

    }

    private void initTab() {
        String[] tabTitles = new String[]{getResources().getString(R.string.usb_product_capture), getResources().getString(R.string.usb_product_record)};
        getBinding().tabLayout.setTabData(tabTitles);
        getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 is capture and any other tab is record; the shutter icon changes to match
                // the mode.
                if (position == 0) {
                    CameraType = CAMERA_PICTURE;
                    getBinding().imgCamera.setBackgroundResource(R.mipmap.take_photo);
                } else {
                    CameraType = CAMERA_VIDEO;
                    getBinding().imgCamera.setBackgroundResource(R.mipmap.ic_take_video);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        getViewModel().mImgListLiveData.observe(this, new Observer<List<PictureItemVO>>() {
            @Override
            public void onChanged(List<PictureItemVO> data) {
                // Each new list replaces the strip's data; a non-empty list also shows its first
                // picture large, an empty one leaves the large view unchanged.
                imageListAdapter.setNewData(data);
                if (!data.isEmpty()) {
                    ImageLoaderUtils.loadImage(getBinding().beyondimage, data.get(0).getPath());
                }
            }
        });
        // The shutter button goes through actionListener so storage/media permissions are
        // requested before every capture.
        getBinding().imgCamera.setOnClickListener(view -> {
            actionListener();
        });

        getBinding().albumIv.setOnClickListener(view -> {
            IntentRouter.toPicList(view.getContext());
        });
    }


    /**
     * Requests READ_MEDIA_IMAGES/VIDEO on Android 13 and above and external storage read/write
     * below it; this rxpermissions2 request emits a single result that is true only when every
     * permission is granted, then dispatches on CameraType. It is also called from the polling
     * thread through runOnUiThread.
     */
    private void actionListener() {
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        String[] permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }

        rxPermissions.request(permission).subscribe(isGranted -> {
            if (isGranted) {
                if (CameraType == CAMERA_PICTURE) {
                    takePhoto();
                } else if (CameraType == CAMERA_VIDEO) {
                    recordVideo();
                }
            } else {
                ToastUtils.showLong(ResourceUtils.getString(R.string.common_permission_error));
            }
        });
    }


    private void checkPicturePermission() {
        // Acts only while a helper exists; asks for storage permissions and takes a photo when
        // they are granted.
        if (mCameraHelper != null) {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            takePhoto();
                        } else {
                            com.galvirex.health.base.util.ToastUtils.showNormalLong(getString(R.string.mine_head_portrait_change_permission_toast));
                        }
                    });
        }
    }

    private void checkVideoPermission() {
        // Same storage request, but toggles recording: starts when idle, stops when already
        // recording.
        if (mCameraHelper != null) {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            if (!mCameraHelper.isRecording()) {
                                startRecord();
                            } else {
                                stopRecord();
                            }
                        } else {
                            com.galvirex.health.base.util.ToastUtils.showNormalLong(getString(R.string.mine_head_portrait_change_permission_toast));
                        }
                    });
        }
    }


    private void initViews() {
        mCameraViewMain = this.getBinding().svCameraViewMain;
        // Default ratio until onCameraOpen replaces it with the real preview size.
        mCameraViewMain.setAspectRatio(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        mCameraViewMain.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                if (mCameraHelper != null) {
                    // The helper may be null if the surface is created before onStart;
                    // onCameraOpen adds the surface in that case.
                    mCameraHelper.addSurface(holder.getSurface(), false);
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                if (mCameraHelper != null) {
                    // Detaches the surface from the helper because the view's surface is being
                    // destroyed.
                    mCameraHelper.removeSurface(holder.getSurface());
                }
            }
        });
        getBinding().imgZoomIn.setOnClickListener(v -> {
            // Starting at 1.0 the scale goes 1.3, 1.6, 1.9, 2.2, 2.5, 2.8, then one more step to
            // 3.1, since 2.8 still passes the check.
            if (mZoom < 3) {
                mCameraViewMain.setScaleX((mZoom = mZoom + 0.3f));
                mCameraViewMain.setScaleY(mZoom);
            }
        });

        getBinding().imgZoomOut.setOnClickListener(v -> {
            // Steps back down by 0.3 while the scale is above 1.
            if (mZoom > 1) {
                mCameraViewMain.setScaleX((mZoom = mZoom - 0.3f));
                mCameraViewMain.setScaleY(mZoom);
            }
        });

        getBinding().icMirrorIconIv.setOnClickListener(v -> {
            // Cycles 0, 90, 180, 270 degrees; from index 3 the next press gives 4 % 4 = 0.
            rotationIndex = (++rotationIndex) % 4;
            mCameraViewMain.setRotation(90 * rotationIndex);
            Log.d(TAG, ">>>>>    ss setRotationY:" + rotationIndex);
        });

        getBinding().imgVs.setOnClickListener(v -> {
            // Toggles the thumbnail strip; showing it also asks the view model to reload the
            // images, whose result arrives through the observer in initTab.
            boolean isShow = getBinding().llImg.getVisibility() == View.VISIBLE;
            DebugLog.d(TAG, "  isShow: " + isShow);
            if (!isShow) {
                getBinding().llImg.setVisibility(View.VISIBLE);
                getViewModel().getImageList(UsbProductActivity.this);
            } else {
                getBinding().llImg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void onStart() {
        super.onStart();
        // The helper is created before polling starts, so the first poll can already see it.
        initCameraHelper();
        listeningCaptureKey();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The helper is released before the thread stops; checkAndTakePhoto reads a local copy, so
        // a poll in between sees either a helper or null.
        clearCameraHelper();
        closeThread();
    }

    // Polls the camera's focus control every 200 ms to detect the hardware capture key
    private void listeningCaptureKey() {
        mListenKey = true;
        mCaptureThread = new HandlerThread("CaptureKeyThread");
        mCaptureThread.start();
        mHandler = new Handler(mCaptureThread.getLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mListenKey) {
                    checkAndTakePhoto();
                }
                mHandler.postDelayed(this, 200);
            }
        }, 200);
    }


    // Whether the last poll saw the capture key held
    private boolean mKeyPressed;

    private void checkAndTakePhoto() {
        // Copies the field once so the null check and the calls use the same reference even if
        // onStop clears the field on the main thread meanwhile.
        final ICameraHelper helper = mCameraHelper;
        if (helper != null && helper.getUVCControl() != null) {
            // A focus-absolute value above 0 counts as the key being pressed. The action runs
            // once per press, on the poll that first sees the value above 0.
            final int absolute = helper.getUVCControl().getFocusAbsolute();
            if (absolute > 0 && !mKeyPressed) {
                if (DEBUG) Log.d(TAG, "checkAndTakePhoto() run: ");
                // actionListener shows permission dialogs and toasts, so it is posted to the main
                // thread from this polling thread.
                runOnUiThread(() -> actionListener());
            }
            // Example: polls reading 0, 5, 5, 0, 3 trigger the action on the second and fifth
            // polls only.
            mKeyPressed = absolute > 0;
        }
    }

    private void closeThread() {
        mListenKey = false;
        if (mCaptureThread != null) {
            // quitSafely lets messages already due finish but drops the delayed repost, which ends
            // the 200 ms loop.
            mCaptureThread.quitSafely();
        }
    }

    private void clearCameraHelper() {
        if (DEBUG) Log.d(TAG, "clearCameraHelper:");
        if (mCameraHelper != null) {
            mCameraHelper.release();
            // Nulling the field makes the next onStart build a fresh helper and makes the
            // callbacks' null checks skip work.
            mCameraHelper = null;
        }
    }


    private void selectDevice(final UsbDevice device) {
        if (DEBUG) Log.v(TAG, "selectDevice:device=" + device.getDeviceName());
        // The permission result arrives asynchronously, so the helper is checked again inside the
        // callback in case onStop released it meanwhile.
        new RxPermissions(this).request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (mCameraHelper != null) {
                        mCameraHelper.selectDevice(device);
                    }
                });

    }


    //takePhoto
    private void takePhoto() {
        if (mCameraHelper == null) return;
        // Writes to a new .jpg file in the app-private DCIM directory.
        File outputFile = com.serenegiant.utils.FileUtils.getCapturePrivateFile(this,
                Environment.DIRECTORY_DCIM, ".jpg");

        // do capture
        IImageCapture.OutputFileOptions options = new IImageCapture.OutputFileOptions.Builder(
                outputFile).build();

        mCameraHelper.takePicture(options, new IImageCapture.OnImageCaptureCallback() {
            @Override
            public void onImageSaved(@NonNull IImageCapture.OutputFileResults outputFileResults) {
                com.galvirex.health.base.util.ToastUtils.showSuccess(ResourceUtils.getString(R.string.toast_save_success));
                Log.d(TAG, "onImageSaved: " + UriHelper.getPath(UsbProductActivity.this,
                        outputFileResults.getSavedUri()));
                // The watermark is applied to the saved file after capture, and the list reload
                // then shows the new picture in the strip.
                com.galvirex.health.main.util.FileUtils.addWatermarkToImage(UriHelper.getPath(UsbProductActivity.this,
                        outputFileResults.getSavedUri()));
                getViewModel().getImageList(UsbProductActivity.this);

            }

            @Override
            public void onError(int imageCaptureError, @NonNull String message,
                                @Nullable Throwable cause) {
                com.galvirex.health.base.util.ToastUtils.showNormal(message);
            }
        });
    }

    //takeVideo
    private void recordVideo() {
        if (mCameraHelper == null) return;
        // One button both starts and stops recording, based on the helper's current recording
        // state.
        if (!mCameraHelper.isRecording()) {
            startRecord();
        } else {
            stopRecord();
        }
    }

    private void startRecord() {

        // Writes to a new .mp4 file in the app-private Movies directory.
        File outputFile = com.serenegiant.utils.FileUtils.getCapturePrivateFile(this,
                Environment.DIRECTORY_MOVIES, ".mp4");

        // do capture
        VideoCapture.OutputFileOptions options = new VideoCapture.OutputFileOptions.Builder(
                outputFile).build();

        mCameraHelper.startRecording(options, new VideoCapture.OnVideoCaptureCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onVideoSaved(@NonNull VideoCapture.OutputFileResults outputFileResults) {
                Log.d(TAG, "onVideoSaved: " + UriHelper.getPath(UsbProductActivity.this,
                        outputFileResults.getSavedUri()));
                com.galvirex.health.base.util.ToastUtils.showSuccess(ResourceUtils.getString(R.string.toast_save_success));
                // Restores the idle record icon set by the last line of startRecord.
                getBinding().imgCamera.setBackgroundResource(R.mipmap.ic_take_video);
            }

            @Override
            public void onError(int videoCaptureError, @NonNull String message,
                                @Nullable Throwable cause) {
                com.galvirex.health.base.util.ToastUtils.showNormal(message);
                getBinding().imgCamera.setBackgroundResource(R.mipmap.ic_take_video);
            }
        });
        // Switches to the recording icon as soon as recording is requested; onVideoSaved and
        // onError switch it back.
        getBinding().imgCamera.setBackgroundResource(R.mipmap.ic_take_videoing);
    }


    private void stopRecord() {
        if (mCameraHelper != null) {
            mCameraHelper.stopRecording();
        }
    }
}
