/*
 * Drives a live-preview screen for a Wi-Fi camera device. An IjkVideoView plays the stream at
 * SystemValue.PREVIEW_ADDRESS for viewing and snapshots, while a separate LibVLC MediaPlayer opens
 * the same address only to transcode it into an MP4 file when recording. A UdpLightController
 * started in initView reports EMS, light and battery state to the UI, and it can trigger the same
 * capture action as the on-screen button. The tab selection sets CameraType, which actionListener
 * reads to choose between takePhoto and recordVideo, while the lifecycle methods restart, tear
 * down and release the players.
 */
package com.galvirex.health.main.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evtarix.health.wifisdk.UdpLightController;
import com.evtarix.health.wifisdk.utilities.SystemValue;
import com.evtarix.health.wifisdk.utilities.Utilities;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.DensityUtils;
import com.galvirex.health.base.util.PermissionUtils;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.util.language.ImageLoaderUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityWifi2313ProductBinding;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.model.bean.EmsOrLightVO;
import com.galvirex.health.main.model.bean.PictureItemVO;
import com.galvirex.health.main.util.BrushUtils;
import com.galvirex.health.main.view.adapter.VsImgListAdapter;
import com.galvirex.health.main.view.pop.EmsLightModePop;
import com.galvirex.health.main.view.recycler.DividerItemDecoration;
import com.galvirex.health.main.vm.WiFiProductViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import tv.danmaku.ijk.media.widget.IjkMpOptions;
import tv.danmaku.ijk.media.widget.IjkVideoView;

/**
 * 2313 产品界面
 */
public class WiFi2313ProductActivity extends BaseMvvmActivity<WiFiProductViewModel, ActivityWifi2313ProductBinding> {
    private static final String TAG = "WiFi2313ProductActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_2313_product;
    }

    @Override
    protected void initData() {
        super.initData();
        // Gives the layout's data-binding variable the activity's view model so bound expressions
        // can read it; this runs after the base class setup in super.initData().
        getBinding().setLayoutViewModel(getViewModel());
    }


    /**
     * The Ijk view used for preview, snapshots and the zoom and rotate controls; setupView resizes
     * it through its layout params.
     */
    IjkVideoView videoView;
    ProgressBar loadingBar;
    ImageView beyondImageView;
    /**
     * Created in initUDP; both popups send the chosen mode to the device through it.
     */
    UdpLightController lightController;
    /**
     * Both popups are built lazily on the first tap of their anchor row and reused afterwards, so
     * the callback and width are set only once.
     */
    EmsLightModePop emsModePop;
    EmsLightModePop lightModePop;
    VsImgListAdapter imgListAdapter; // 存放与视图绑定的数据源

    @Override
    protected void initView() {
        videoView = findViewById(R.id.video_view);
        beyondImageView = findViewById(R.id.beyondimage);

        loadingBar = findViewById(R.id.myloading);
        // Stays visible until mPlayerPreparedListener calls onStartPlayback; onStop shows it again
        // for the next start.
        loadingBar.setVisibility(View.VISIBLE);
        // Listeners and player options are attached here, before calcUiSize, because setupView
        // reads the video view's layout params.
        initVideoView(videoView, mVideoPath);

        Log.d(TAG, "  mVideoPath: " + mVideoPath);

        // Passing true picks the larger landscape size, since the image strip starts hidden.
        calcUiSize(true);
        getBinding().back.setOnClickListener(view -> finish());
        // Tab 0 is photo capture and tab 1 is recording; the listener below maps these positions
        // onto CameraType.
        getBinding().tabLayout.setTabData(new String[]{getResources().getString(R.string.usb_product_capture), getResources().getString(R.string.usb_product_record)});
        getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    CameraType = CAMERA_PICTURE;
                    getBinding().actionIv.setBackgroundResource(R.mipmap.take_photo);

                } else {
                    CameraType = CAMERA_VIDEO;
                    getBinding().actionIv.setBackgroundResource(R.mipmap.ic_take_video);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Each new list replaces the strip's data, and its first entry is also shown in the large
        // image view; on an empty list the large view keeps its previous image.
        getViewModel().mImgListLiveData.observe(this, picList -> {
            imgListAdapter.setNewData(picList);
            if(!picList.isEmpty()) {
                // 加载第一张图片
                ImageLoaderUtils.loadImage(getBinding().beyondimage, picList.get(0).getPath());
            }
        });
        getBinding().actionIv.setOnClickListener(v -> {
            // The action runs only when this storage grant succeeds and actionListener's own
            // request succeeds as well; a denial shows a long toast.
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) v.getContext());
            rxPermissions
                    .request(PermissionUtils.getStoragePermissions())
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            actionListener();
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showLong(ResourceUtils.getString(R.string.common_permission_error));
                        }
                    });

        });

        getBinding().albumIv.setOnClickListener(v -> {
            IntentRouter.toPicList(v.getContext());
        });

        getBinding().imgVs.setOnClickListener(v -> {
            boolean isShow;
            // The strip's current visibility decides the toggle: visible means collapse, anything
            // else means expand.
            if(getBinding().llImg.getVisibility() == View.VISIBLE) {
                isShow = true;
            } else {
                isShow = false;
            }
            DebugLog.d(TAG, "  isShow: " + isShow);
            if (!isShow) {
                // 请求图片
                getViewModel().getImageList(this);
                // Expanding asks the view model for a fresh list, which reaches the LiveData
                // observer above, and shrinks the video view so the strip has room.
                calcUiSize(false);
                getBinding().llImg.setVisibility(View.VISIBLE);
            } else {
                calcUiSize(true);
                getBinding().llImg.setVisibility(View.GONE);
            }
        });


        getBinding().llEms.setOnClickListener(v -> {
            if (emsModePop == null) {
                emsModePop = EmsLightModePop.newInstance(this);
                emsModePop.setCallback(new EmsLightModePop.ICallback() {
                    @Override
                    public void onClick(EmsOrLightVO bean) {
                        lightController.setEmsStatus(bean.getStatus());
                        // The popup label decides the display: the ems_off name shows the plain
                        // icon, any other mode shows its name in tvCurrentEms. initUDP uses the
                        // same comparison.
                        if (bean.getName().equals(getResources().getString(R.string.ems_off))) {
                            getBinding().imgSelectEms.setVisibility(View.VISIBLE);
                            getBinding().tvCurrentEms.setVisibility(View.GONE);
                        } else {
                            getBinding().imgSelectEms.setVisibility(View.GONE);
                            getBinding().tvCurrentEms.setVisibility(View.VISIBLE);
                            getBinding().tvCurrentEms.setText(bean.getName());
                        }

                    }
                });
                // The popup is as wide as the EMS row and as tall as its content.
                emsModePop.setMeasure(getBinding().llEms.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // The list is reloaded on every tap, even when the popup already exists.
            emsModePop.setNewData(getViewModel().getEmsList(this));

            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            // Subtracting the popup's measured height puts its bottom edge at the row's top, so it
            // opens above the row; e.g. a row at y=1500 with a 400-pixel popup is shown at y=1100.
            int y = location[1] - emsModePop.getContentView().getMeasuredHeight();

            emsModePop.showAtLocation(v, Gravity.NO_GRAVITY, x, y);

        });

        getBinding().llLight.setOnClickListener(v -> {
            if (lightModePop == null) {
                lightModePop = EmsLightModePop.newInstance(this);
                lightModePop.setCallback(new EmsLightModePop.ICallback() {
                    @Override
                    public void onClick(EmsOrLightVO bean) {
                        // Sends the chosen light effect over UDP, then shows its name and icon;
                        // unlike the EMS row there is no separate off case.
                        lightController.setLightEffectStatus(bean.getStatus());
                        getBinding().tvSelectLight.setText(bean.getName());
                        getBinding().imgSelectLight.setImageResource(bean.getIcon());
                    }
                });
                lightModePop.setMeasure(getBinding().llLight.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            lightModePop.setNewData(getViewModel().getLightEffectList(this));

            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1] - lightModePop.getContentView().getMeasuredHeight();

            lightModePop.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
        });

        // The zoom and rotate buttons, the VLC recorder, the UDP link and the image strip are set
        // up after the click handlers; initUDP immediately asks the device for its status.
        initLeftView();
        initVlc();
        initUDP();
        initRv();
    }

    /**
     * Passed to setRender and setAspectRatio each time the view is started, in initVideoView,
     * stopAndRestartPlayback and onResume.
     */
    private static final int VIDEO_VIEW_RENDER = 2;//ijkvideo view :视频渲染框架类型
    private static final int VIDEO_VIEW_ASPECT = 3;//ijkvideo view :视频显示比例

    private static final int RECONNECT_INTERVAL = 500; // 重新连接

    /**
     * 应用VideoView的优化选项
     *
     * @param videoView
     */
    private void applyOptionsToVideoView(IjkVideoView videoView) {
        // These options are applied in initVideoView before any video path is set, so they are in
        // place for the first open.
        IjkMpOptions options = IjkMpOptions.defaultOptions();
        options.setPlayerOption("mediacodec", 1L);           // enable mediaCodec
        options.setPlayerOption("readtimeout", 5 * 1000000L);  // 5s, read timeout

        options.setPlayerOption("image-quality-min", 2L);
        options.setPlayerOption("image-quality-max", 50L);

        options.setPlayerOption("audio none", 0L);
        options.setPlayerOption("preferred-video-type", 2L);

        options.setPlayerOption("video-need-transcoding", 1L);
        options.setPlayerOption("video-quality-min", 2L);
        options.setPlayerOption("video-quality-max", 50L);
        options.setPlayerOption("x264-option-preset", 0L);
        options.setPlayerOption("x264-option-tune", 5L);
        options.setPlayerOption("x264-option-profile", 1L);
        options.setPlayerOption("x264-params", "crf=23");

        // frame drop optimization
        options.setPlayerOption("auto-drop-record-frame", 3L);

        options.setCodecOption("err_detect", "explode");
        // Player and codec options are handed to the view together in this one call.
        videoView.setOptions(options);

    }


    /**
     * 播放准备完成监听事件
     *
     **/
    private final IjkVideoView.IVideoView.OnPreparedListener mPlayerPreparedListener = view -> {
        // Fires when the stream is ready: hides the loading bar and records the device under the
        // model code "KH-2313" through the view model.
        Log.d(TAG, "mPlayerPreparedListener : ");
        onStartPlayback();

        DebugLog.d(TAG, ">>>>>  mPlayerPreparedListener()-- saveDeviceInfo() ");
        getViewModel().saveDeviceInfo(this, "KH-2313");
    };


    /**
     * 发生错误监听事件
     *
     **/
    private final IjkVideoView.IVideoView.OnErrorListener mPlayerErrorListener = (view, what, extra) -> {
        // Every playback error triggers a full teardown and restart rather than a retry of the
        // same session; returning true comes after the restart is scheduled.
        Log.d(TAG, "mPlayerErrorListener error: " + "what="+ what + " extra=" + extra);

        // reconnect
        stopAndRestartPlayback();
        return true;
    };

    private final IjkVideoView.IVideoView.OnTookPictureListener mTookPictureListener = (view, resultCode, filePath) -> {
        Log.d(TAG, "mTookPictureListener resultCode:" + resultCode + "  fileName:" + filePath);

        // Result 1 is ignored; 0 with a path shows success and reloads the image list so the new
        // photo appears in the strip; a negative code shows an error; other positive codes do
        // nothing.
        if (resultCode == 1) {
            return;
        }

        if(resultCode == 0 && filePath != null) {
            ToastUtils.showSuccess(getString(R.string.toast_save_success));
            getViewModel().getImageList(WiFi2313ProductActivity.this);
        } else if(resultCode < 0){
            ToastUtils.showError(getString(R.string.toast_save_error));
        }
    };

    private final IjkVideoView.IVideoView.OnRecordVideoListener mRecordVideoListener = (view, vcode, filePath) -> {
        // The Ijk recording callback is forwarded unchanged to the view model; the VLC recorder
        // reports through its own event listener instead.
        getViewModel().onRecordVideo(vcode, filePath);
    };

    /**
     * 播放结束监听事件
     *
     **/
    private final IjkVideoView.IVideoView.OnCompletionListener mPlayerCompletionListener = view -> {
        // When the stream ends the player is fully released; it starts again only through onResume
        // or an error-driven restart.
        videoView.stopPlayback();
        videoView.release(true);
        videoView.stopBackgroundPlay();
    };

    /**
     * 开始播放
     **/
    private void onStartPlayback() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        loadingBar.setVisibility(View.INVISIBLE);

    }

    /**
     * 停止播放并重新启动
     **/
    private void stopAndRestartPlayback() {
        // Teardown and restart are both queued on the video view's message queue, so the stop runs
        // before the restart 500 ms later, and the gap separates releasing the old player from
        // opening the same path again.
        videoView.post(() -> {
            videoView.stopPlayback();
            videoView.release(true);
            videoView.stopBackgroundPlay();
        });

        videoView.postDelayed(() -> {
            // The restart repeats the render, aspect and path steps that onResume uses.
            videoView.setRender(VIDEO_VIEW_RENDER);
            videoView.setAspectRatio(VIDEO_VIEW_ASPECT);
            videoView.setVideoPath(mVideoPath);
            videoView.start();
        }, 500);
    }

    /**
     * 设置要播放的视频文件 ( 使用数据源设置 )
     *
     * @param videoView
     * @param videoPath
     * @return true 表示数据源已设置, false 表示数据源无效
     */

    private boolean initVideoView(IjkVideoView videoView, String videoPath) {
        // A null view returns false untouched; with a null path the listeners and options are
        // still attached but nothing plays.
        if (videoView == null) {
            return false;
        }
        videoView.setRender(VIDEO_VIEW_RENDER);
        videoView.setAspectRatio(VIDEO_VIEW_ASPECT);
        videoView.setOnPreparedListener(mPlayerPreparedListener);
        videoView.setOnErrorListener(mPlayerErrorListener);
        videoView.setOnTookPictureListener(mTookPictureListener);
        videoView.setOnRecordVideoListener(mRecordVideoListener);
        videoView.setOnCompletionListener(mPlayerCompletionListener);
        applyOptionsToVideoView(videoView);

        if (videoPath != null) {
            // The path is set on the parameter and then on the field along with render and aspect;
            // in initView both refer to the same view, and start() begins loading the stream.
            videoView.setVideoPath(videoPath);
            this.videoView.setRender(VIDEO_VIEW_RENDER);
            this.videoView.setAspectRatio(VIDEO_VIEW_ASPECT);
            this.videoView.setVideoPath(mVideoPath);

            this.videoView.start();
            return true;
        }
        return false;
    }

    /**
     * Sizes the video view for a 4:3 picture; in landscape, true gives the larger layout and false
     * leaves half the screen width for the image strip.
     */
    void calcUiSize(boolean isZoomOut) {
        DebugLog.d(TAG, "calcUISize() ");

        // 获取设备宽度和高度
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // 当前设备的方向
        int currentOrientation = getResources().getConfiguration().orientation;

        // 设置播放的宽度和高度
        double videoViewHeight;
        double videoViewWidth;
        // Portrait, and any other orientation value, uses the full screen width and three quarters
        // of it as height; e.g. a 1080-pixel-wide screen gives 1080 x 810.
        if(currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏设置布局
            videoViewHeight = screenWidth * 0.75f;
            videoViewWidth = screenWidth;
        } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏设置布局
            if(isZoomOut) {
                // Height is 75% of the screen height and width follows at 4:3; e.g. a
                // 1080-pixel-tall screen gives 1080 wide by 810 tall.
                float height = screenHeight * 0.75f;
                videoViewHeight = height;
                videoViewWidth = height * (4 / 3f);
            } else {
                // Width is half the screen and height follows at 3:4; e.g. a 2400-pixel-wide
                // screen gives 1200 x 900.
                float width = screenWidth / 2.0f;
                videoViewWidth = width;
                videoViewHeight = width / (4 / 3f);
            }

        } else {
            videoViewHeight = screenWidth * 0.75f;
            videoViewWidth = screenWidth;
        }

        // 设置播放View的大小
        setupView(videoViewWidth, videoViewHeight);
    }

    private void setupView(double newWidth, double newHeight) {
        DebugLog.d(TAG, "setupView() ");
        // Expects the video view's layout params to be LinearLayout.LayoutParams; the double sizes
        // are truncated to whole pixels.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoView.getLayoutParams();
        params.width = (int) newWidth;
        params.height = (int) newHeight;
        params.gravity = Gravity.CENTER;
        videoView.setLayoutParams(params);
    }

    /**
     * Used by every Ijk start; initVlc reads SystemValue.PREVIEW_ADDRESS directly, so both players
     * open the same source.
     */
    private String mVideoPath = SystemValue.PREVIEW_ADDRESS;
    private MediaPlayer mediaPlayer;
    private LibVLC libVLC;

    private void initVlc() {
        // Built once from initView and released in onDestroy; the media is attached now, but this
        // player starts only when recordVideo adds an output option and calls play().
        ArrayList<String> options = getStrings();
        libVLC = new LibVLC(this, options);
        mediaPlayer = new MediaPlayer(libVLC);
        String srcPath = SystemValue.PREVIEW_ADDRESS;
        Media media = new Media(libVLC, Uri.parse(srcPath));
        mediaPlayer.setMedia(media);
        // 播放监听事件
        mediaPlayer.setEventListener(new MediaPlayer.EventListener() {
            @Override
            public void onEvent(MediaPlayer.Event event) {
                switch (event.type) {
                    // Playing is treated as the start of a recording because this player is
                    // started only by recordVideo; it sets recording and shows the recording icon.
                    case MediaPlayer.Event.Playing:
                        // Media playing
                        Log.d("VLC", "Playing - Recording started");
                        recording = true;
                        getBinding().actionIv.setBackgroundResource(R.mipmap.ic_take_videoing);
                        break;
                    case MediaPlayer.Event.Paused:
                        // Media paused
                        Log.d("VLC", "Paused");
                        break;
                    // Stopped ends the recording, restores the video icon and reports the file as
                    // saved, so the next recordVideo call starts a new file.
                    case MediaPlayer.Event.Stopped:
                        // Media stopped
                        recording = false;
                        getBinding().actionIv.setBackgroundResource(R.mipmap.ic_take_video);
                        Log.d("VLC", "Stopped - Recording stopped");
                        ToastUtils.showSuccess(getString(R.string.toast_save_success));
                        break;
                    case MediaPlayer.Event.Buffering:
                        // Buffering
                        Log.d("VLC", "Buffering: " + event.getBuffering());
                        break;
                    // Errors are only logged; recording and the icon keep their last state.
                    case MediaPlayer.Event.EncounteredError:
                        Log.e("VLC", "Error encountered during recording");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Set and cleared only by the VLC event listener, so it follows the player's reported state
     * rather than button taps.
     */
    private boolean recording = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    private ArrayList<String> getStrings() {
        ArrayList<String> options = new ArrayList<>();

        // The VLC options keep caching low (values in milliseconds) and drop late or skipped
        // frames, favouring latency over smoothness for the live source; RTSP is requested over
        // TCP.
        options.add("--aout=opensles");
        options.add("--audio-time-stretch");//音频播放
        options.add("--network-caching=100");//网络缓存

        options.add(":rtsp-tcp");//RTSP协议
        options.add("--rtsp-caching=100");//rtsp缓存
        options.add("--live-caching=50");//直播缓存
        options.add("--clock-jitter=0");//抖动缓存
        options.add("--drop-late-frames");

        options.add("--skip-frames"); //播放直播时，丢帧

        return options;
    }

    /**
     * 拍照 | 录像
     **/
    public final int CAMERA_PICTURE = 0;
    /**
     * Compared against CameraType in actionListener; the tab listener writes CameraType.
     */
    public final int CAMERA_VIDEO = 1;
    public int CameraType = CAMERA_PICTURE;

    /**
     * Changed in steps of 0.1 by the zoom buttons and kept between 1.0 and 5.0.
     */
    float zoomScale = 1.0f; // 视频显示的放大倍数
    /**
     * Counts quarter turns from 0 to 3.
     */
    int mirrorRotation = 0; // 旋转档位（乘以90度）
    private static final int REQUEST_CODE = 100;

    private void initLeftView() {
        getBinding().imgZoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zoom-in adds 0.1 up to a cap of 5.0, and the clamp catches a float step
                // overshooting it; X and Y scale change together so the picture's aspect is kept.
                if (zoomScale < 5.0f) {
                    zoomScale += 0.1;
                    if (zoomScale > 5.0f) {
                        zoomScale = 5.0f;
                    }
                    Log.d(TAG, "imgZoomIn:" + zoomScale);
                    videoView.setScaleX(zoomScale);
                    videoView.setScaleY(zoomScale);

                }
            }
        });

        getBinding().imgZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zoom-out acts only while the scale is above 1.1, and the clamp keeps it from
                // going below 1.0.
                if (zoomScale > 1.1) {
                    zoomScale -= 0.1;

                    if (zoomScale < 1.0f) {
                        zoomScale = 1.0f;
                    }
                    Log.d(TAG, "Nscale:" + zoomScale);

                    videoView.setScaleX(zoomScale);
                    videoView.setScaleY(zoomScale);
                }

            }
        });

        getBinding().icMirrorIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The modulo wraps 3 back to 0, so successive taps turn the view to 90, 180, 270
                // and back to 0 degrees about its centre.
                mirrorRotation++;
                mirrorRotation %= 4;
                videoView.setRotation(mirrorRotation * 90);
                Log.d(TAG, ">>>>>    ss setRotationY:" + mirrorRotation);
            }
        });
    }

    private void actionListener() {
        // Shared by the capture button and the device's UDP photo command; the current CameraType
        // decides between a snapshot and toggling a recording.
        RxPermissions rxPermissions = new RxPermissions(WiFi2313ProductActivity.this);
        rxPermissions
                .request(PermissionUtils.getStoragePermissions())
                .subscribe(aBoolean -> {
                    if (aBoolean) {

                        if (CameraType == CAMERA_PICTURE) {
                            // Mode 1 is passed straight through to the view's takePicture.
                            takePhoto(1);
                        } else if (CameraType == CAMERA_VIDEO) {
                            recordVideo();
                        }
                    } else {
                        com.blankj.utilcode.util.ToastUtils.showLong(ResourceUtils.getString(R.string.common_permission_error));
                    }
                });
    }
    private void recordVideo() {
        // Acts as a toggle: a running recording is stopped and the Stopped event then resets the
        // flag and icon; otherwise a new MP4 path is built from the view model's date-time string.
        if (recording) {
            mediaPlayer.stop();
        } else {
            String photoDirPath = Utilities.getPhotoDirPath(this);
            String fileName = getViewModel().getDateTimeString() + ".mp4";
            String outputFilePath = photoDirPath + "/" + fileName;
            try {
                File directory = new File(photoDirPath);
                if (!directory.exists()) { //判断文件夹是否存在
                    directory.mkdirs(); //不存在则创建
                }
                // The sout option transcodes the stream to H.264 at a video bitrate of 800 and
                // muxes it into outputFilePath; it is added to the media before play() so it
                // applies to this session.
                String options = ":sout=#transcode{vcodec=h264,vb=800,}:file{dst=" + outputFilePath + ",mux=mp4}";
                mediaPlayer.getMedia().addOption(options);
                mediaPlayer.play();

                Log.d(TAG, " outputFilePath:  " + outputFilePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void takePhoto(int mode) {
        String photoDirPath = Utilities.getPhotoDirPath(this);
        // The millisecond timestamp keeps names distinct across shots in the same second; the
        // capture is asynchronous and its outcome arrives in mTookPictureListener.
        String fileName = System.currentTimeMillis() + ".jpg";
        try {
            Log.d(TAG, "photoFilePath:" + photoDirPath + "   photoFileName:" + fileName);


            videoView.takePicture(photoDirPath, fileName, -1, -1, mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleBatteryStatus(int battery) {
        // The icon is chosen from the raw value, while the blink threshold uses only its low seven
        // bits; e.g. 0x85 masks to 5, below 6, and starts blinking, while 0x86 masks to 6 and
        // stops a running blink.
        getBinding().imgBattery.setImageResource(ResourceUtils.getLiveBatteryImg(battery));
        int batteryValue = battery & 0x7F;

        if (batteryValue < 6) {
            // The flag keeps a second blink sequence from starting while one is running.
            if (!isBatteryAnimRunning) {
                startBatteryBlinkAnim(battery);
            }
        } else {
            if (isBatteryAnimRunning && batteryAnimDisposable != null) {
                batteryAnimDisposable.dispose();
                isBatteryAnimRunning = false;
            }
        }
    }

    private Disposable batteryAnimDisposable;
    private boolean isBatteryAnimRunning = false;
    // 开始低电量闪烁动画
    private void startBatteryBlinkAnim(int battery) {
        // Set before subscribing, so status updates arriving during the blink do not start another
        // one.
        isBatteryAnimRunning = true;

        // 每500ms闪烁一次，共闪烁10次（约5秒）
        batteryAnimDisposable = Observable.intervalRange(
                        0, 10,
                        0, 500, TimeUnit.MILLISECONDS
                )
                .takeUntil((ObservableSource<Object>) observer -> isDestroyed())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        index -> {
                            // intervalRange emits indexes 0 to 9, the first at once and then every
                            // 500 ms; even indexes show the icon and odd ones hide it, giving five
                            // on/off cycles.
                            if (index % 2 == 0) {
                                getBinding().imgBattery.setVisibility(View.VISIBLE);
                            } else {
                                getBinding().imgBattery.setVisibility(View.GONE);
                            }
                        },
                        error -> DebugLog.d(TAG, "电量动画异常"+error.getMessage()),
                        () -> {
                            // On completion the icon is left visible and the flag and handle are
                            // cleared, so a later low reading can blink again.
                            getBinding().imgBattery.setVisibility(View.VISIBLE);
                            DebugLog.d(TAG, "电量动画结束（状态：" + battery + "）");
                            isBatteryAnimRunning = false;
                            batteryAnimDisposable = null;
                        }
                );
    }

    private void initUDP() {
        // The status request goes out before listening starts; callbacks arrive off the main
        // thread, so each UI change is posted with runOnUiThread.
        lightController = new UdpLightController();
        // 请求设备状态并启动监听
        lightController.getDeviceStatus();
        lightController.startListening(new UdpLightController.UdpCallback() {
            @Override
            public void onLightStatusReceived(byte lightStatus) {

            }

            @Override
            public void onDeviceStatusReceived(byte ems, byte light) {
                UdpLightController.UdpCallback.super.onDeviceStatusReceived(ems, light);
                runOnUiThread(() -> {
                    // The light byte maps to an icon and name through BrushUtils, and the EMS name
                    // is compared with ems_off exactly as in the popup callback.
                    getBinding().imgSelectLight.setImageResource(BrushUtils.getLightImg(light));
                    getBinding().tvSelectLight.setText(BrushUtils.get2313LightName(light));
                    String emsName = BrushUtils.getEmsString(WiFi2313ProductActivity.this, ems);
                    DebugLog.d(TAG, "onDeviceStatusReceived:ems- " + emsName);
                    if (emsName.equals(getResources().getString(R.string.ems_off))) {
                        getBinding().imgSelectEms.setVisibility(View.VISIBLE);
                        getBinding().tvCurrentEms.setVisibility(View.GONE);
                    } else {
                        getBinding().imgSelectEms.setVisibility(View.GONE);
                        getBinding().tvCurrentEms.setVisibility(View.VISIBLE);
                        getBinding().tvCurrentEms.setText(emsName);
                    }
                });

            }

            @Override
            public void onDeviceStatusReceived(byte battery, byte lightStatus, int wifiSignal) {
                // This three-value status is only logged.
                DebugLog.d(TAG, "onDeviceStatusReceived:battery- " + battery + "lightStatus-  " + lightStatus + " wifiSignal- " + wifiSignal);
            }

            @Override
            public void onBatteryStatusReceived(byte battery) {
                // 设置电池显示图片
                runOnUiThread(() -> {
                    handleBatteryStatus(battery);
                });
            }

            @Override
            public void onPhotoCommandReceived() {
                // A device photo command runs the same permission check and action as tapping the
                // capture button, so in video mode it toggles recording.
                actionListener();
            }
        });
    }

    private void initRv() {
        // Horizontal strip with a zero-width black divider; tapping an item shows that image in
        // the large view.
        imgListAdapter = new VsImgListAdapter(R.layout.item_img_vs_list);
        getBinding().rvImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getBinding().rvImg.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, DensityUtils.dip2px(this, 0), Color.parseColor("#000000")));
        getBinding().rvImg.setAdapter(imgListAdapter);
        imgListAdapter.setEnableLoadMore(false); //不加载更多
        imgListAdapter.setOnItemClickListener((adapter, view, position) -> {
            PictureItemVO item = imgListAdapter.getItem(position);
            String local = item.getPath();
            // 加载选中的图片
            ImageLoaderUtils.loadImage(getBinding().beyondimage, local);
        });
    }

    @Override
    protected void onDestroy() {
        // After the base cleanup, the UDP listener stops, then the VLC player is stopped and
        // released before its LibVLC instance.
        super.onDestroy();
        lightController.stopListening();
        mediaPlayer.stop();
        mediaPlayer.release();
        libVLC.release();
        // 释放动画资源，避免内存泄漏
        if (batteryAnimDisposable != null && !batteryAnimDisposable.isDisposed()) {
            // Disposing stops a blink still in progress; the completion callback does not run on
            // dispose, so the handle is cleared here as well.
            batteryAnimDisposable.dispose();
            batteryAnimDisposable = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The keep-screen-on flag is held only while the activity is in the foreground; onResume
        // adds it back.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (recording) {
            videoView.stopRecordVideo();
        }

    }



    @Override
    protected void onResume() {
        super.onResume();


        // keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Each resume reopens the stream from scratch with the same render, aspect and path used
        // at start-up.
        videoView.setRender(VIDEO_VIEW_RENDER);
        videoView.setAspectRatio(VIDEO_VIEW_ASPECT);
        videoView.setVideoPath(mVideoPath);
        videoView.start(); // 继续播放
    }


    @Override
    protected void onStop() {
        super.onStop();

        // Without background play the player is fully released; otherwise it switches to
        // background mode and keeps running.
        if (!videoView.isBackgroundPlayEnabled()) {
            videoView.stopPlayback();
            videoView.release(true);
            videoView.stopBackgroundPlay();
        } else {
            videoView.enterBackground();
        }

        // The loading bar is shown again so the restart in onResume shows progress until the
        // prepared callback hides it.
        loadingBar.setVisibility(View.VISIBLE);
    }



}
