/*
 * Shows a live preview from the Wi-Fi camera stream at SystemValue.PREVIEW_ADDRESS and lets the
 * user take photos, record video, zoom, rotate, switch the device light and browse saved images.
 * Two players open the same address: the IjkVideoView renders the preview and takes photos, while
 * a LibVLC MediaPlayer records by getting a transcode-to-file option and being played. VLC's
 * Playing and Stopped events set and clear the shared recording flag and the action icon. A
 * UdpLightController reports battery level, light state and photo commands, which are moved onto
 * the UI thread before views change. The selected tab sets CameraType, and actionListener reads it
 * once storage permission is granted.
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
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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
import com.galvirex.health.main.databinding.ActivityWifiProductBinding;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.view.adapter.VsImgListAdapter;
import com.galvirex.health.main.view.recycler.DividerItemDecoration;
import com.galvirex.health.main.vm.WiFiProductViewModel;

import io.reactivex.Observable;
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
 * The preview runs with the help of BaseMvvmActivity, which supplies getBinding() and
 * getViewModel() and the layout from getLayoutId().
 */
public class WiFiProductActivity extends BaseMvvmActivity<WiFiProductViewModel, ActivityWifiProductBinding> {


    /**
     * These two values are passed unchanged to setRender and setAspectRatio each time the preview
     * starts, in initVideoView, onResume and stopAndRestartPlayback, so all three paths set up the
     * view the same way.
     */
    private final static int VIDEO_VIEW_RENDER = 2;
    private final static int VIDEO_VIEW_ASPECT = 3;

    /**
     * Current zoom factor, applied to both view axes and kept between 1 and 5 by the zoom buttons.
     */
    float Nscale = 1f;

    /**
     * Quarter-turn count from 0 to 3; the view rotation is this value times 90 degrees.
     */
    int mirrorRotation = 0;

    /**
     * True while the purple light (status 2) is shown; the click handler and device reports both
     * update it.
     */
    boolean bOpenLight = false;
    /**
     * Used as the tick period of the low-battery blink, so the icon changes every 500 ms.
     */
    private static final int RECONNECT_INTERVAL = 500;   //闪屏两次间隔(毫秒)
    private static final int REQUEST_CODE = 100;

    IjkVideoView mVideoView;
    UdpLightController mUdpCon;


    VsImgListAdapter imgAdapter;
    ProgressBar mProgressBar;

    public final int CAMERA_PICTURE = 0;
    public final int CAMERA_VIDEO = 1;
    /**
     * Chooses what the action button does; it starts as photo to match tab 0, which the tab layout
     * selects first.
     */
    public int CameraType = CAMERA_PICTURE;

    /**
     * Handle to the running battery blink, or null when none runs; onComplete and onDestroy reset
     * it to null.
     */
    private Disposable batteryAnimDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_product;
    }

    @Override
    protected void initData() {
        super.initData();
        // Hands the view model to the layout so its data-binding expressions can reach it.
        getBinding().setLayoutViewModel(getViewModel());
    }

    @Override
    protected void initView() {
        mVideoView = findViewById(R.id.video_view);
        mProgressBar = findViewById(R.id.myloading);
        // The spinner stays visible until the player's onPrepared hides it.
        mProgressBar.setVisibility(View.VISIBLE);

        // mVideoPath is a field initializer, so it already holds PREVIEW_ADDRESS when initView
        // runs.
        initVideoView(mVideoView, mVideoPath);
        Log.d("WiFiProductActivity", "  mVideoPath: " + mVideoPath);

        // Starts at full preview size, the same size the gallery toggle restores when it hides the
        // strip.
        calcUISize2(true);
        getBinding().back.setOnClickListener(v -> finish());
        // Tab order matters: index 0 is capture and index 1 is record, which onTabSelect relies
        // on.
        getBinding().tabLayout.setTabData(new String[]{getResources().getString(R.string.usb_product_capture),
                getResources().getString(R.string.usb_product_record)}
        );

        // 设置tab切换监听
        getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Any position other than 0 counts as video mode.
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


        // Refreshes the thumbnail strip and shows the first image in the large view; an empty list
        // leaves the large view unchanged. imgAdapter is created in initRv at the end of initView.
        getViewModel().mImgListLiveData.observe(this, pictureBeans -> {
            imgAdapter.setNewData(pictureBeans);
            if (!pictureBeans.isEmpty())
                ImageLoaderUtils.loadImage(getBinding().beyondimage, pictureBeans.get(0).getPath());
        });

        //拍照
        getBinding().actionIv.setOnClickListener(v -> {
            // Goes through the storage-permission check before it takes a photo or toggles
            // recording.
            actionListener();
        });
        //相册
        getBinding().albumIv.setOnClickListener(v -> {
            IntentRouter.toPicList(v.getContext());
        });

        getBinding().imgLight.setOnClickListener(view -> {
            // When the light is off it sends 2 and shows the purple icon, otherwise it sends 1 and
            // shows white; a later onLightStatusReceived can overwrite both the icon and the flag.
            if (!bOpenLight) {
                mUdpCon.setLightStatus((byte) 2);
                getBinding().imgLight.setImageResource(R.mipmap.ic_ratio_led_purple);
            } else {
                mUdpCon.setLightStatus((byte) 1);
                getBinding().imgLight.setImageResource(R.mipmap.ic_ratio_led_white);
            }
            bOpenLight = !bOpenLight;
        });

        getBinding().imgVs.setOnClickListener(view -> {
            // The strip's visibility is the toggle state. Opening it reloads the image list and
            // shrinks the preview, and closing it restores full size.
            boolean isShow = getBinding().llImg.getVisibility() == View.VISIBLE;
            DebugLog.d("WiFiProductActivity", "  isShow: " + isShow);
            if (!isShow) {
                getViewModel().getImageList(this);
                calcUISize2(false);
                getBinding().llImg.setVisibility(View.VISIBLE);
            } else {
                calcUISize2(true);
                getBinding().llImg.setVisibility(View.GONE);
            }
        });


        // initUDP creates mUdpCon, which the light button and onDestroy use, and initVlc creates
        // mediaPlayer, which recordVideo and onDestroy use.
        initLeftView();
        initVlc();
        initUDP();
        initRv();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The VLC MediaPlayer is stopped and released before the LibVLC instance it was built
        // from.
        mUdpCon.stopListening();
        mediaPlayer.stop();
        mediaPlayer.release();
        libVLC.release();
        // 安全释放电量动画
        if (batteryAnimDisposable != null && !batteryAnimDisposable.isDisposed()) {
            batteryAnimDisposable.dispose();
            batteryAnimDisposable = null;
        }
    }

    private void actionListener() {
        //1.检查存储权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single boolean that is true only when every requested storage
        // permission is granted.
        rxPermissions
                .request(PermissionUtils.getStoragePermissions())
                .subscribe(granted -> {
                    if (granted) {
                            if (CameraType == CAMERA_PICTURE) {
                                // Photo mode takes one picture; video mode starts or stops the VLC
                                // recording.
                                takePhoto(1);
                            } else if (CameraType == CAMERA_VIDEO) {
                                recordVideo();
                            }
                    } else {
                        com.blankj.utilcode.util.ToastUtils.showLong(ResourceUtils.getString(R.string.common_permission_error));
                    }
                });
    }

    private void takePhoto(int takeType) {
        String photoDirPath = Utilities.getPhotoDirPath(this);
        // The file name is the current epoch-millisecond count as a string, so two photos taken in
        // the same millisecond get the same name.
        String photoFileName = System.currentTimeMillis() + "";
        try {
            Log.d("WiFiProductActivity", "photoFilePath:" + photoDirPath + "   photoFileName:" + photoFileName);
            // Requests a 640x480 capture; the result arrives later in mTookPictureListener.
            mVideoView.takePicture(photoDirPath, photoFileName, 640, 480, takeType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 录制控制
    private boolean recording = false;


    /**
     * Toggles recording. When recording it stops the VLC player, and the Stopped event then clears
     * the flag and shows the saved toast. Otherwise it builds the output path, makes sure the
     * directory exists, adds the sout option and plays. The flag is set only when the Playing
     * event arrives.
     */
    private void recordVideo() {
        if (recording) {
            // 停止录制
            mediaPlayer.stop();
        } else {
            // 开始录制
            String photoDirPath = Utilities.getPhotoDirPath(this);
            // The name comes from the view model's date-time string with ".mp4" added.
            String photoFileName = getViewModel().getDateTimeString()+".mp4";
            String outputFilePath = photoDirPath + "/" + photoFileName;

            try {
                File photoDir = new File(photoDirPath);
                // mkdirs creates any missing parent folders too; its boolean result is ignored.
                if (!photoDir.exists()) {
                    photoDir.mkdirs();
                }

                // The sout chain transcodes video to H.264 at 800 kbit/s and writes it to a file
                // muxed as MP4. For example, a directory of /d/Photos and a name of N.mp4 give
                // dst=/d/Photos/N.mp4.
                String transcodeOption =
                        ":sout=#transcode{" +
                                "vcodec=h264,vb=800," +  // 视频转码
                                "}:file{" +
                                "dst=" + outputFilePath +
                                ",mux=mp4" +
                                "}";
                // The option is added to the Media set in initVlc, so each recording start adds
                // one more option to that same object.
                Media media = mediaPlayer.getMedia();
                media.addOption(transcodeOption);
                mediaPlayer.play();

                Log.d("WiFiProductActivity", " outputFilePath:  " + outputFilePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private String mVideoPath = SystemValue.PREVIEW_ADDRESS;

    private void onStartPlayback() {
        // INVISIBLE hides the spinner but keeps its layout space.
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    private final IjkVideoView.IVideoView.OnPreparedListener mPlayerPreparedListener = new IjkVideoView.IVideoView.OnPreparedListener() {
        @Override
        public void onPrepared(IjkVideoView mp) {
            Log.d("WiFiProductActivity", "mPlayerPreparedListener : ");
            onStartPlayback();

            DebugLog.d("WiFiProductActivity", ">>>>>  mPlayerPreparedListener()-- saveDeviceInfo() ");

            // Device info is saved only after the stream has been prepared, so it is stored once a
            // connection has worked.
            getViewModel().saveDeviceInfo(WiFiProductActivity.this, "KH-2306A");
        }
    };
    /**
     * Logs the error and schedules a full restart; returning true marks the error as handled.
     */
    private final IjkVideoView.IVideoView.OnErrorListener mPlayerErrorListener = (iMediaPlayer, framework_err, impl_err) -> {
        Log.d("WiFiProductActivity", "mPlayerErrorListener error: what=" + framework_err + " extra=" + impl_err);
        stopAndRestartPlayback();
        return true;
    };
    private final IjkVideoView.IVideoView.OnTookPictureListener mTookPictureListener = new IjkVideoView.IVideoView.OnTookPictureListener() {
        @Override
        public void onTookPicture(IjkVideoView mp, int resultCode, String param) {
            Log.d("WiFiProductActivity", "mTookPictureListener resultCode:" + resultCode + "  fileName:" + param);
            // Code 1 is ignored. Code 0 with a file name shows success and reloads the list so the
            // new photo appears in the strip. Negative codes show an error. Code 0 with a null
            // name and other positive codes do nothing.
            if (resultCode == 1) {
                // 结果码1不做处理
            } else if (resultCode == 0 && param != null) {
                ToastUtils.showSuccess(getString(R.string.toast_save_success));
                getViewModel().getImageList(WiFiProductActivity.this);
            } else if (resultCode < 0) {
                ToastUtils.showError(getString(R.string.toast_save_error));
            }
        }
    };
    /**
     * Passes recording results straight to the view model.
     */
    private final IjkVideoView.IVideoView.OnRecordVideoListener mRecordVideoListener = (mp, resultCode, param) -> {
        getViewModel().onRecordVideo(resultCode, param);
    };
    /**
     * Uses the same teardown as onStop, but does not restart playback.
     */
    private final IjkVideoView.IVideoView.OnCompletionListener mPlayerCompletionListener = mp -> {
        mVideoView.stopPlayback();
        mVideoView.release(true);
        mVideoView.stopBackgroundPlay();
    };


    // 视频显示框操作
    private boolean initVideoView(IjkVideoView videoView, String videoPath) {
        // Returns false without touching anything when there is no view.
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

        // Decoder options are applied before any path is given to the view.
        applyOptionsToVideoView(videoView);

        if (videoPath != null) {
            // The given view is set up first. The lines below then set up the mVideoView field,
            // which initView passes in as videoView, and start playback from the mVideoPath field.
            videoView.setVideoPath(videoPath);

            mVideoView.setRender(VIDEO_VIEW_RENDER);
            mVideoView.setAspectRatio(VIDEO_VIEW_ASPECT);

            mVideoView.setVideoPath(this.mVideoPath);
            mVideoView.start();

            return true;
        } else {
            return false;
        }
    }

    // 设置视频参数（解码器等）
    private void applyOptionsToVideoView(IjkVideoView videoView) {
        // The read timeout is given in microseconds, so 5000000 means 5 seconds.
        IjkMpOptions options = IjkMpOptions.defaultOptions();
        // 配置硬件解码器
        options.setPlayerOption("mediacodec", 1L);  // 核心解码优化

        // 网络读取超时（微秒）
        options.setPlayerOption("readtimeout", 5000000L);

        // 显示质量优化
        options.setPlayerOption("image-quality-min", 2L);   // 中低质量
        options.setPlayerOption("image-quality-max", 50L);  // 平衡质量和延迟

        // 音频不需要
        options.setPlayerOption("audio none", 0L);
        options.setPlayerOption("preferred-video-type", 2L);  // 优先硬件编码器

        // The video-* and x264-* keys pass encoder settings, and x264-params sets a constant rate
        // factor of 23.
        options.setPlayerOption("video-need-transcoding", 1L);
        options.setPlayerOption("video-quality-min", 2L);
        options.setPlayerOption("video-quality-max", 50L);
        options.setPlayerOption("x264-option-preset", 0L);
        options.setPlayerOption("x264-option-tune", 5L);       // Zero Latency 优化
        options.setPlayerOption("x264-option-profile", 1L);  // Main 档次
        options.setPlayerOption("x264-params", "crf=23");

        options.setPlayerOption("auto-drop-record-frame", 3L);

        // 错误处理优化
        options.setCodecOption("err_detect", "explode");
        // 应用到播放器
        videoView.setOptions(options);
    }

    // 缩放与旋转
    private void initLeftView() {

        // Each tap adds 0.1 while the scale is below 5, and the clamp holds it at exactly 5 when
        // float rounding would overshoot. Both axes are scaled so the aspect ratio is kept.
        getBinding().imgZoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Nscale < 5) {
                    Nscale += 0.1;      //zoomin
                    if (Nscale > 5) {
                        Nscale = 5;
                    }
                    Log.d("WiFiProductActivity", "imgZoomIn:" + Nscale);

                    mVideoView.setScaleX(Nscale);
                    mVideoView.setScaleY(Nscale);
                }

            }
        });
        getBinding().imgZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zooming out stops once the scale is at or below 1.1; for example, at 1.05 a tap
                // does nothing. The clamp to 1 catches any step that would go below 1.
                if (Nscale > 1.1) {
                    Nscale -= 0.1;      //zoomout
                    if (Nscale < 1) {
                        Nscale = 1;
                    }
                    Log.d("WiFiProductActivity", "Nscale:" + Nscale);
                    mVideoView.setScaleX(Nscale);
                    mVideoView.setScaleY(Nscale);
                }
            }
        });

        getBinding().icMirrorIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count wraps 3 to 0, so successive taps rotate to 90, 180, 270 and then 0
                // degrees. This rotates the view itself, separate from the zoom scale.
                mirrorRotation++;
                mirrorRotation = mirrorRotation % 4;

                mVideoView.setRotation(mirrorRotation * 90);

                Log.d("WiFiProductActivity", ">>>>>    ss setRotationY:" + mirrorRotation);
            }
        });
    }

    /**
     * Created in initVlc and released in onDestroy; mediaPlayer depends on libVLC, so libVLC is
     * released last.
     */
    private LibVLC libVLC;
    private MediaPlayer mediaPlayer;

    /**
     * Caching values are in milliseconds: network 100, RTSP 100 and live 50, kept small for low
     * latency. ":rtsp-tcp" makes RTSP use TCP.
     */
    private ArrayList<String> getStrings() {
        ArrayList<String> options = new ArrayList<>();
        options.add("--aout=opensles");
        options.add("--audio-time-stretch"); // time stretching
        options.add("--network-caching=100");  // TCP参数
        options.add(":rtsp-tcp");

        options.add("--rtsp-caching=100");  // 降低RTSP缓存
        options.add("--live-caching=50");   // 降低实时流缓存
        options.add("--clock-jitter=0");    // 禁用时钟抖动补偿
        options.add("--drop-late-frames");  // 丢弃延迟帧
        options.add("--skip-frames");       // 跳过P/B帧
        return options;
    }

    private void initVlc() {
        ArrayList<String> options = getStrings();

        // The instance options cover every Media created from this LibVLC.
        libVLC = new LibVLC(this, options);
        mediaPlayer = new MediaPlayer(libVLC);
        // Opens the same preview address as the IjkVideoView. Nothing plays here; play is called
        // only from recordVideo.
        Media media = new Media(libVLC, Uri.parse(SystemValue.PREVIEW_ADDRESS));

        mediaPlayer.setMedia(media);
        // 添加事件监听
        mediaPlayer.setEventListener(new MediaPlayer.EventListener() {
            @Override
            public void onEvent(MediaPlayer.Event event) {

                // Because play is called only to record, Playing marks recording as started and
                // Stopped marks it as finished; the other events are only logged.
                switch (event.type) {
                    case MediaPlayer.Event.Playing:
                        Log.d("VLC", "Playing - Recording started");
                        recording = true;
                        getBinding().actionIv.setBackgroundResource(R.mipmap.ic_take_videoing);
                        break;
                    case MediaPlayer.Event.EncounteredError:
                        Log.e("VLC", "Error encountered during recording");
                        break;
                    case MediaPlayer.Event.Paused:
                        Log.d("VLC", "Paused");
                        break;
                    // Stopped clears the flag, restores the idle record icon and shows the saved
                    // toast.
                    case MediaPlayer.Event.Stopped:
                        recording = false;
                        getBinding().actionIv.setBackgroundResource(R.mipmap.ic_take_video);

                        Log.d("VLC", "Stopped - Recording stopped");
                        ToastUtils.showSuccess(getString(R.string.toast_save_success));

                        break;

                    case MediaPlayer.Event.Buffering:
                        Log.d("VLC", "Buffering: " + event.getBuffering());
                        break;
                }
            }
        });
    }

    /**
     * Stops a second blink from starting while one is running; onComplete clears it, and so does a
     * battery report above the low threshold.
     */
    private boolean isBatteryAnimRunning = false;

    private void initUDP() {
        // getLightStatus is called before listening starts, and its return value is not used.
        mUdpCon = new UdpLightController();
        mUdpCon.getLightStatus();

        // 启动监听
        mUdpCon.startListening(new UdpLightController.UdpCallback() {
            @Override
            public void onBatteryStatusReceived(byte batteryStatus) {
                // Each callback that changes views moves to the UI thread through runOnUiThread.
                runOnUiThread(() -> {
                    handleBatteryStatus(batteryStatus);
                });
            }

            @Override
            public void onLightStatusReceived(byte lightStatus) {
                runOnUiThread(() -> {
                    DebugLog.d("WiFiProductActivity", "onLightStatusReceived: " + lightStatus);
                    
                    // Status 2 means purple, the same value the light button sends; any other
                    // value is shown as white with the flag off.
                    if( lightStatus == 2){//紫色灯
                        getBinding().imgLight.setImageResource(R.mipmap.ic_ratio_led_purple);
                        bOpenLight = true;
                    }else{
                        getBinding().imgLight.setImageResource(R.mipmap.ic_ratio_led_white);
                        bOpenLight = false;
                    }
                
                
                });
            }

            @Override
            public void onDeviceStatusReceived(byte s, byte bye,int i) {
            }

            // A photo command from the device runs the same path as tapping the action button,
            // including the permission check, so in video mode it toggles recording.
            @Override
            public void onPhotoCommandReceived() {
                runOnUiThread(() -> {
                    actionListener();
                });
            }
        });
    }

    /**
     * The byte is widened with its sign, so 0x85 becomes -123. Masking with 0x7F keeps the low
     * seven bits, giving 5, which is low. A value of 6 or more is not low. The unmasked value
     * chooses the icon.
     */
    private void handleBatteryStatus(int batteryStatus) {
        int currentLevel = batteryStatus;
        final boolean isLowBattery = (currentLevel & 0x7F) < 6;
        // 显示静态电量图标
        getBinding().imgBattery.setImageResource(ResourceUtils.getLiveBatteryImg(currentLevel));

        // Repeated low reports while a blink is running do not restart it.
        if (isLowBattery) {
            if (!isBatteryAnimRunning) {
                startBatteryBlinkAnim(currentLevel);
            }
        } else {
            // 高电量安全处理
            if (isBatteryAnimRunning && batteryAnimDisposable != null) {
                // Disposing does not run onComplete, so the running flag is cleared here instead.
                batteryAnimDisposable.dispose();
                isBatteryAnimRunning = false;
            }
        }
    }

    // 低电量闪烁动画
    private void startBatteryBlinkAnim(int initialLevel) {
        // The flag is set before subscribing so that reports arriving during the blink are
        // ignored.
        isBatteryAnimRunning = true;

        // intervalRange emits 0 through 9, the first at once and then every 500 ms, so the blink
        // lasts about 4.5 s. Even ticks show the icon and odd ticks hide it, and ticks are moved
        // to the main thread before views change.
        batteryAnimDisposable = Observable.intervalRange(0, 10, 0, RECONNECT_INTERVAL, TimeUnit.MILLISECONDS)
                // 该源不发射数据，动画按次数结束
                .takeUntil(observer -> {
                    isDestroyed();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    // 只控制闪烁效果（显示/隐藏）
                    if (count % 2 == 0) {
                        getBinding().imgBattery.setVisibility(View.VISIBLE);
                    } else {
                        getBinding().imgBattery.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    DebugLog.d("WiFiProductActivity", "电量动画异常" + throwable.getMessage());
                }, () -> {
                    // 结束动画时保证可见性
                    getBinding().imgBattery.setVisibility(View.VISIBLE);
                    // Logs the level that started this blink, not the latest level.
                    DebugLog.d("WiFiProductActivity", "电量动画结束（状态：" + initialLevel + "）");
                    isBatteryAnimRunning = false;
                    batteryAnimDisposable = null;
                });
    }




    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Keep-screen-on is cleared here and set again in onResume, so the screen stays awake only
        // while the preview is in front.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // If recording is active, the video view is told to stop recording when the activity
        // pauses.
        if (recording) {// 如果正在录制，则停止
            mVideoView.stopRecordVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The preview restarts on every resume, including the first one right after initView has
        // already started it.
        mVideoView.setRender(VIDEO_VIEW_RENDER);
        mVideoView.setAspectRatio(VIDEO_VIEW_ASPECT);
        mVideoView.setVideoPath(this.mVideoPath);
        mVideoView.start();
    }

    @Override
    protected void onStop() {
        super.onStop();


        // With background play off, the player is fully torn down; otherwise it moves to the
        // background.
        if (!mVideoView.isBackgroundPlayEnabled()) {
            mVideoView.stopPlayback();
            mVideoView.release(true);
            mVideoView.stopBackgroundPlay();
        } else {
            mVideoView.enterBackground();
        }

        // The spinner shows again and stays until onPrepared runs for the restart in onResume.
        mProgressBar.setVisibility(View.VISIBLE);
    }


    // 播放出错后停止并重新播放
    private void stopAndRestartPlayback() {
        // 第一阶段：停止并释放现有视频资源
        mVideoView.post(() -> {
            // This teardown is queued on the UI thread instead of running inside the error
            // callback.
            mVideoView.stopPlayback();
            mVideoView.release(true);
            mVideoView.stopBackgroundPlay();
        });

        // 第二阶段：延迟启动新的播放请求
        mVideoView.postDelayed(() -> {
            // 设置渲染参数
            mVideoView.setRender(VIDEO_VIEW_RENDER);
            mVideoView.setAspectRatio(VIDEO_VIEW_ASPECT);
            // Restarts about 500 ms later with the same path; if the error repeats, this stop and
            // restart cycle runs again.
            mVideoView.setVideoPath(mVideoPath);
            mVideoView.start();
        }, 500); // 延迟500ms
    }

    private void initRv() {
        // Builds the horizontal thumbnail strip, which the LiveData observer in initView fills.
        imgAdapter = new VsImgListAdapter(R.layout.item_img_vs_list);
        getBinding().rvImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The divider is 0 dp wide and black.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, DensityUtils.dip2px(this, 0), Color.parseColor("#000000"));
        getBinding().rvImg.addItemDecoration(dividerItemDecoration);
        getBinding().rvImg.setAdapter(imgAdapter);
        // Load-more is turned off because LiveData delivers the whole list at once.
        imgAdapter.setEnableLoadMore(false);

        // Tapping a thumbnail shows that image in the large view.
        imgAdapter.setOnItemClickListener((adapter, view, position) -> {
            String imgPath = imgAdapter.getItem(position).getPath();
            ImageLoaderUtils.loadImage(getBinding().beyondimage, imgPath);
        });
    }

    /**
     * Sizes the preview at 4:3. In landscape full mode, h=1080 gives 810 high and 1080 wide. In
     * landscape with the strip open, w=2400 gives 1200 wide and 900 high. In portrait, isFull is
     * ignored and w=1080 gives 1080 by 810.
     */
    void calcUISize2(boolean isFull) {
        DebugLog.d("WiFiProductActivity", "calcUISize() ");
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;

        double targetWidth;     //   显示W
        double targetHeight;    //   显示H
        Configuration newConfig = getResources().getConfiguration();

        // 【UI】屏幕
        // 横屏
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isFull) {
                float P = 0.75f;
                // 显示H=h*P
                float rHeight = h * P;
                // 显示W   由横屏的比例：h x 0.75 x 4/3的宽度
                targetWidth = rHeight * 1.3333334f;
                targetHeight = rHeight;
            } else {
                float P = 0.5f;
                // 显示W=w*P
                float rWidth = w * P;
                // 显示H   由横屏的比例：显示W x 3/4
                targetWidth = rWidth;
                targetHeight = rWidth / 1.3333334f;
            }
        }
        // 竖屏
        else {
            float P = 3f / 4f;
            // 显示W=w
            targetWidth =  w;
            // 显示H=显示W x 3/4的宽度
            targetHeight = targetWidth * P;
        }
        setupView(targetWidth, targetHeight);
    }

    private void setupView(double targetWidth, double targetHeight) {
        DebugLog.d("WiFiProductActivity", "setupView() ");
        // The cast requires a LinearLayout parent and throws ClassCastException otherwise; the int
        // casts drop fractions, so 810.9 becomes 810.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVideoView.getLayoutParams();
        layoutParams.width = (int) targetWidth;
        layoutParams.height = (int) targetHeight;
        layoutParams.gravity = Gravity.CENTER;
        // 视频主屏跟随更新
        mVideoView.setLayoutParams(layoutParams);
    }


    /**
     * Matches the extension case-insensitively, so "A.JPG" matches while ".webp" does not.
     */
    private boolean isImageFile(File file) {
        String[] imageExtensions = {".jpg", ".jpeg", ".png", ".bmp"};
        for (String extension : imageExtensions) {
            if (file.getName().toLowerCase().endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

}
