/*
 * Shows a live camera preview streamed over Wi-Fi and lets the user take photos or record video
 * from it. An IjkVideoView plays the preview and saves snapshots. A separate LibVLC MediaPlayer,
 * opened on SystemValue.PREVIEW_ADDRESS, transcodes the stream into an MP4 file, and its Playing
 * and Stopped events drive the recording flag and the action button icon. A UdpControllerManager
 * sends camera light settings and reports device status and remote shutter commands; these are
 * moved onto the UI thread to update the battery and light icons, or to run the same capture path
 * as the on-screen button. Lifecycle methods restart the preview on resume, stop or background it
 * on stop, and release the UDP listener, blink animation and VLC objects on destroy.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evtarix.health.wifisdk.UdpProtocol.StatusInfo;
import com.evtarix.health.wifisdk.UdpProtocol.UdpControllerManager;
import com.evtarix.health.wifisdk.utilities.SystemValue;
import com.evtarix.health.wifisdk.utilities.Utilities;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.DensityUtils;
import com.galvirex.health.base.util.GsonUtil;
import com.galvirex.health.base.util.PermissionUtils;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.util.language.ImageLoaderUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityWifiTestProductBinding;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.model.bean.EmsOrLightVO;
import com.galvirex.health.main.model.bean.PictureItemVO;
import com.galvirex.health.main.view.adapter.VsImgListAdapter;
import com.galvirex.health.main.view.pop.EmsLightModePop;
import com.galvirex.health.main.view.recycler.DividerItemDecoration;
import com.galvirex.health.main.vm.WiFiTestProductViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import tv.danmaku.ijk.media.widget.IjkMpOptions;
import tv.danmaku.ijk.media.widget.IjkVideoView;

/**
 * The view model supplies the thumbnail list, the date string used for recording names, and
 * device-info and recording bookkeeping; the binding exposes every view touched here.
 */
public class WiFiTestProductActivity extends BaseMvvmActivity<WiFiTestProductViewModel, ActivityWifiTestProductBinding> {
    private static final int REQUEST_CODE = 100;

    /**
     * Delay between tearing the player down and starting it again in stopAndRestartPlayback.
     */
    private static final int RECONNECT_INTERVAL = 500; // 重连间隔（毫秒）
    /**
     * Passed to setRender and setAspectRatio at every place that (re)starts the preview, so every
     * restart uses the same settings.
     */
    private static final int VIDEO_VIEW_RENDER = 2; // 渲染模式
    private static final int VIDEO_VIEW_ASPECT = 3; // 渲染视图的显示方式

    /**
     * Created in initVlc and used only for recording; both VLC objects are released and nulled in
     * onDestroy.
     */
    private LibVLC libVLC;
    private MediaPlayer mediaPlayer;
    IjkVideoView videoView;
    EmsLightModePop lightModePop;
    /**
     * Set true only by the VLC Playing event and false by the Stopped event; recordVideo and
     * onPause branch on it.
     */
    private boolean recording = false;
    VsImgListAdapter imgListAdapter;


    /**
     * The IjkVideoView preview plays this address, while the VLC recorder opens
     * SystemValue.PREVIEW_ADDRESS.
     */
    private String mVideoPath = UdpControllerManager.PREVIEW_ADDRESS;

    /**
     * Visible until the first onPrepared hides it, and shown again in onStop so it covers the gap
     * before playback resumes.
     */
    ProgressBar loadingBar;
    /**
     * 拍摄照片
     */
    public final int CAMERA_PICTURE = 0x0;

    /**
     * 录制视频
     */
    public final int CAMERA_VIDEO = 0x1;
    /**
     * 默认为：拍摄照片
     */
    public int CameraType = CAMERA_PICTURE;

    /**
     * Kept between 1 and 5 by the zoom handlers and applied to both axes of videoView.
     */
    float zoomScale = 1;
    /**
     * Cycles 0 to 3; multiplied by 90 to give the view rotation in degrees.
     */
    int rotationIndex = 0;

    /**
     * 电量闪烁动画是否运行中
     */
    private boolean isBatteryAnimRunning = false;

    /**
     * Non-null while a blink sequence is live; cleared by its completion callback or in onDestroy.
     */
    private Disposable batteryAnimDisposable;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_test_product;
    }

    @Override
    protected void initView() {
        // videoView must be looked up first, because initVideoView and calcUISize3 both operate on
        // it.
        videoView = findViewById(R.id.video_view);
        loadingBar = (ProgressBar) this.findViewById(R.id.myloading);
        loadingBar.setVisibility(View.VISIBLE);
        initVideoView(videoView, mVideoPath);
        Log.d("WiFiTestProductActivity", "  mVideoPath: " + mVideoPath);
        // Starts with the thumbnail strip hidden, so the preview takes the full-size layout.
        calcUISize3(true);

        getBinding().back.setOnClickListener(view -> {
            finish();
        });
        // The tab order fixes the mapping used below: position 0 is capture, any other position is
        // record.
        getBinding().tabLayout.setTabData(new String[]{getResources().getString(R.string.usb_product_capture), getResources().getString(R.string.usb_product_record)});
        getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // CameraType is read by actionListener to choose between takePhoto and
                // recordVideo.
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
        // Refreshes the thumbnail strip and shows the first entry in the large image; an empty
        // list leaves the previous large image in place.
        getViewModel().mImgListLiveData.observe(this, newDatas -> {
            imgListAdapter.setNewData(newDatas);
            if (!newDatas.isEmpty()) {
                ImageLoaderUtils.loadImage(getBinding().beyondimage, newDatas.get(0).getPath());
            }
        });
        getBinding().actionIv.setOnClickListener(v -> actionListener());
        getBinding().albumIv.setOnClickListener(v -> IntentRouter.toPicList(v.getContext()));
        getBinding().imgVs.setOnClickListener(view -> {
            // Visibility of llImg is the toggle state: showing it reloads the images and shrinks
            // the preview, hiding it restores full size.
            boolean isShow = getBinding().llImg.getVisibility() == View.VISIBLE;
            DebugLog.d("WiFiTestProductActivity", "  isShow: " + isShow);
            if (!isShow) {
                getViewModel().getImageList(this);
                calcUISize3(false);
                getBinding().llImg.setVisibility(View.VISIBLE);
            } else {
                calcUISize3(true);
                getBinding().llImg.setVisibility(View.GONE);
            }
        });

        getBinding().imgLight.setOnClickListener(view -> {
            // The popup is built once, on the first click, with its width fixed to the light
            // icon's width at that moment; later clicks only reload its list.
            if (lightModePop == null) {
                lightModePop = EmsLightModePop.newInstance(this);
                lightModePop.setCallback(new EmsLightModePop.ICallback() {
                    @Override
                    public void onClick(EmsOrLightVO vo) {
                        // The chosen status is always sent to the device; the icon changes only
                        // for statuses 1, 2 and 3.
                        udpManager.setCameraLightStatus(vo.getStatus());
                        if (vo.getStatus() == 2) {
                            ImageLoaderUtils.loadImage(getBinding().imgLight, vo.getIcon());
                        }
                        if (vo.getStatus() == 1) {
                            ImageLoaderUtils.loadImage(getBinding().imgLight, vo.getIcon());

                        }
                        if (vo.getStatus() == 3) {
                            ImageLoaderUtils.loadImage(getBinding().imgLight, vo.getIcon());

                        }
                    }
                });
                lightModePop.setMeasure(getBinding().imgLight.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // The list is fetched again on each click, so the popup always shows the view model's
            // current entries.
            lightModePop.setNewData(getViewModel().getCameraLightList(this));
            // 获取点击视图在屏幕上的位置
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // 计算弹窗位于点击视图上方的位置
            int x = location[0];
            // Subtracting the content height puts the popup's bottom edge on the icon's top edge,
            // e.g. an icon at y=900 and a 300 px popup give y=600.
            int y = location[1] -lightModePop.getContentView().getMeasuredHeight();

            // 显示弹窗在点击视图的正上方
            lightModePop.showAtLocation(view, Gravity.NO_GRAVITY, x, y);

        });

        // initUDP must run before the light popup is used, because its callback calls udpManager.
        initLeftView();
        initVlc();
        initUDP();
        initRv();

    }

    private void initRv() {
        // A horizontal strip with a zero-width divider; tapping an item shows that picture in the
        // large image.
        imgListAdapter = new VsImgListAdapter(R.layout.item_img_vs_list);
        getBinding().rvImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getBinding().rvImg.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, DensityUtils.dip2px(this, 0), Color.parseColor("#000000")));
        getBinding().rvImg.setAdapter(imgListAdapter);
        imgListAdapter.setEnableLoadMore(false);
        imgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PictureItemVO vo = imgListAdapter.getItem(position);
                ImageLoaderUtils.loadImage(getBinding().beyondimage, vo.getPath());
            }
        });
    }


    /**
     * Created in initUDP, used by the light popup callback, and stopped in onDestroy.
     */
    UdpControllerManager udpManager;

    private void initUDP() {
        udpManager = new UdpControllerManager();
        // An initial light status of 1 is set before listening starts.
        udpManager.setCameraLightStatus((byte) 1);
        // The status and shutter callbacks wrap their UI work in runOnUiThread, so they can safely
        // be invoked off the main thread.
        udpManager.startListening(new UdpControllerManager.UdpCallback() {


            @Override
            public void onLightStatusReceived(byte lightStatus) {


            }

            @Override
            public void onDeviceStatusReceived(StatusInfo statusInfo) {
                DebugLog.d("WiFiTestProductActivity", "onDeviceStatusReceived: " + GsonUtil.getGson().toJson(statusInfo));
                runOnUiThread(()->{
                    // The byte widens to an int with sign extension, which handleBatteryStatus
                    // masks, e.g. byte 0x85 becomes -123, and -123 & 0x7F is 5.
                    byte battery = statusInfo.battery;
                    byte cameraLight = statusInfo.cameraLight;
                    DebugLog.d("WiFiTestProductActivity", "onDeviceStatusReceived: battery- "+battery + "light-  "+cameraLight);
                    // 处理电池状态
                    handleBatteryStatus(battery);

                    // The device's reported status overrides the icon chosen in the popup:
                    // statuses 2 and 3 both show the purple icon, and all others show white.
                    if (cameraLight == 2) {
                        getBinding().imgLight.setImageResource(R.mipmap.ic_ratio_led_purple);
                    } else if (cameraLight == 3) {
                        getBinding().imgLight.setImageResource(R.mipmap.ic_ratio_led_purple);
                    } else {
                        getBinding().imgLight.setImageResource(R.mipmap.ic_ratio_led_white);
                    }

                });
            }

            @Override
            public void onPhotoCommandReceived() {
                // 处理设备发来的拍摄命令
                runOnUiThread(()->{
                    // A remote shutter command takes the same permission check and mode switch as
                    // tapping the action button.
                    actionListener();
                });

            }

            @Override
            public void onShutdownStatusReceived() {
            }
        });
    }

    /**
     * Storage permission is requested on every call. In record mode each granted call toggles
     * recording through recordVideo. A denial only shows a toast.
     */
    private void actionListener() {
        new RxPermissions(this)
                .request(PermissionUtils.getStoragePermissions())
                .subscribe(granted -> {
                    if (granted) {
                        if (CameraType == CAMERA_PICTURE) {
                            takePhoto(1);
                        } else if (CameraType == CAMERA_VIDEO) {
                            recordVideo();
                        }
                    } else {
                        com.blankj.utilcode.util.ToastUtils.showLong(ResourceUtils.getString(R.string.common_permission_error));
                    }
                });


    }

    /**
     * Blinking is keyed on the low seven bits of the state. A value of 0 there (e.g. 0x80) starts
     * a blink if none is running. Any nonzero value (e.g. 0x32 = 50) stops a running one. The icon
     * is replaced in both cases.
     */
    private void handleBatteryStatus(int newBatteryState) {
        // 1. 始终更新电池图标为新状态图标（无论是否在动画中）
        getBinding().imgBattery.setImageResource(ResourceUtils.getNewBatteryImg(newBatteryState));

        // 2. 根据新电池状态判断是否需要启动/停止闪烁动画
        if ((newBatteryState & 0x7F) <= 0) {
            // 新状态要求闪烁：若动画未运行，则启动闪烁动画
            if (!isBatteryAnimRunning) {
                startBatteryBlinkAnim(newBatteryState);
            }
        } else {
            // 新状态无需闪烁：若动画正在运行，则停止动画
            if (isBatteryAnimRunning && batteryAnimDisposable != null) {
                // Disposing does not run the completion callback, so the running flag is reset
                // here instead.
                batteryAnimDisposable.dispose(); // 停止闪烁
                isBatteryAnimRunning = false;
            }
        }
    }

    /**
     * 启动电量闪烁动画
     *
     * @param batteryState 触发动画的电池状态（用于日志）
     */
    private void startBatteryBlinkAnim(int batteryState) {
        // 标记动画开始
        isBatteryAnimRunning = true;
        // 共 10 次显示/隐藏切换，间隔 500 毫秒
        batteryAnimDisposable = Observable.intervalRange(0, 10, 0, 500, TimeUnit.MILLISECONDS)
                .takeUntil((ObservableSource<Object>) observer -> isDestroyed()) // 此源不发射数据，不会提前结束动画
                .observeOn(AndroidSchedulers.mainThread()) // 确保在主线程更新UI
                .subscribe(aLong -> {
                    // 每两次触发一次图标切换（显示→隐藏→显示→...）
                    if (aLong % 2 == 0) {
                        // Ticks 0 to 9 fire 500 ms apart starting at once; even ticks show the
                        // icon and odd ticks hide it, giving five hide/show cycles over about 4.5
                        // s.
                        getBinding().imgBattery.setVisibility(android.view.View.VISIBLE); // 显示图标
                    } else {
                        getBinding().imgBattery.setVisibility(android.view.View.GONE); // 隐藏图标
                    }
                }, throwable -> {
                    DebugLog.d("WiFiTestProductActivity", "电量动画异常" + throwable.getMessage());
                }, () -> {
                    // 动画结束后保持图标显示
                    getBinding().imgBattery.setVisibility(android.view.View.VISIBLE);
                    DebugLog.d("WiFiTestProductActivity", "电量动画结束（状态：" + batteryState + "）");
                    // Clearing the flag and the disposable lets a later zero reading start a fresh
                    // blink.
                    isBatteryAnimRunning = false;
                    batteryAnimDisposable = null;
                });
    }


    /**
     * Wires zoom in, zoom out and rotate; all three act on videoView's scale and rotation
     * properties, not on the stream.
     */
    private void initLeftView() {

        /**
         * 放大画面
         */
        getBinding().imgZoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps up by 0.1 only while below 5, and the clamp keeps a step from going past
                // 5.
                if (zoomScale < 5) {
                    zoomScale = (float) (+zoomScale + 0.1);
                    if (zoomScale > 5) {
                        zoomScale = 5;
                    }
                    Log.d("WiFiTestProductActivity", "imgZoomIn:" + zoomScale);
                    videoView.setScaleX(zoomScale);
                    videoView.setScaleY(zoomScale);
                }
            }
        });

        /**
         * 缩小画面
         */
        getBinding().imgZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps down by 0.1 only while above 1.1, and the clamp keeps the scale at 1 or
                // more, so the preview never shrinks below its laid-out size.
                if (zoomScale > 1.1) {
                    zoomScale = (float) (+zoomScale - 0.1);
                    if (zoomScale < 1) {
                        zoomScale = 1;
                    }

                    Log.d("WiFiTestProductActivity", "Nscale:" + zoomScale);
                    videoView.setScaleX(zoomScale);
                    videoView.setScaleY(zoomScale);
                }
            }
        });

        getBinding().icMirrorIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pre-increment then modulo gives 0→1→2→3→0, i.e. 90, 180, 270 and back to 0
                // degrees clockwise.
                rotationIndex = (++rotationIndex) % 4; // 顺时针旋转
                videoView.setRotation(rotationIndex * 90);
                Log.d("WiFiTestProductActivity", ">>>>>    ss setRotationY:" + rotationIndex);
            }
        });
    }


    /**
     * Each call toggles: while recording, stopping the VLC player ends the file and its Stopped
     * event shows the save toast; otherwise a new output is configured and playback started. The
     * flag changes only when the player's events arrive.
     */
    private void recordVideo() {
        if (recording) {
            mediaPlayer.stop(); // Stop playback to stop recording
        } else {
            String outputDirPath = Utilities.getPhotoDirPath(this); // Get the output directory
            // Recordings are named from the view model's date-time string plus .mp4 and go in the
            // same directory as photos.
            String outputFileName = getViewModel().getDateTimeString() + ".mp4";
            String outputFilePath = outputDirPath + "/" + outputFileName;

            try {
                // Ensure output directory exists
                File outputDir = new File(outputDirPath);
                if (!outputDir.exists()) {
                    outputDir.mkdirs(); // Create output directory if it doesn't exist
                }

                // Set VLC options for recording
                String sout = ":sout=#transcode{vcodec=h264,vb=800,}:file{dst=" + outputFilePath + ",mux=mp4}";
                // The sout option makes VLC transcode the stream to H.264 at 800 kbit/s and mux it
                // into an MP4 at outputFilePath while playing.
                mediaPlayer.getMedia().addOption(sout);
                mediaPlayer.play(); // Start playback with the new options to start recording
                Log.d("WiFiTestProductActivity", " outputFilePath:  " + outputFilePath);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Options favour low latency for the live RTSP source: small network, RTSP and live caches,
     * and dropping or skipping late frames.
     */
    private ArrayList<String> getStrings() {
        // LibVLC options
        ArrayList<String> options = new ArrayList<>();
        options.add("--aout=opensles");
        options.add("--audio-time-stretch"); // Enable time stretching audio
        options.add("--network-caching=100"); // Network caching 100ms
        options.add(":rtsp-tcp"); // Use TCP for RTSP
        options.add("--rtsp-caching=100"); // RTSP-specific caching
        options.add("--live-caching=50"); // Live streaming cache

        // Video processing options
        options.add("--clock-jitter=0");
        options.add("--drop-late-frames"); // Drop frames that arrive too late
        options.add("--skip-frames"); // Skip frames under high load

        return options;
    }

    /**
     * The player is only configured here; it does not play until recordVideo starts it, so nothing
     * is written before the user records.
     */
    private void initVlc() {
        // Create a list of LibVLC options
        ArrayList<String> options = getStrings();

        // Initialize LibVLC and MediaPlayer with the specified options
        libVLC = new LibVLC(this, options);
        mediaPlayer = new MediaPlayer(libVLC);

        // Set the stream URL
        Media media = new Media(libVLC, Uri.parse(SystemValue.PREVIEW_ADDRESS));
        mediaPlayer.setMedia(media);
        // Add event listener to monitor recording progress
        mediaPlayer.setEventListener(new MediaPlayer.EventListener() {
            @Override
            public void onEvent(MediaPlayer.Event event) {
                switch (event.type) {
                    // Playing marks recording as active and switches the action icon to its
                    // recording state.
                    case MediaPlayer.Event.Playing:
                        Log.d("VLC", "Playing - Recording started");
                        recording = true;
                        getBinding().actionIv.setBackgroundResource(R.mipmap.ic_take_videoing);

                        break;
                    case MediaPlayer.Event.Paused:
                        Log.d("VLC", "Paused");
                        break;
                    // Any Stopped event clears the flag, restores the record icon and shows the
                    // save toast.
                    case MediaPlayer.Event.Stopped:
                        recording = false;
                        getBinding().actionIv.setBackgroundResource(R.mipmap.ic_take_video);

                        Log.d("VLC", "Stopped - Recording stopped");
                        ToastUtils.showSuccess(getString(R.string.toast_save_success));
                        break;
                    case MediaPlayer.Event.EncounteredError:
                        Log.e("VLC", "Error encountered during recording");
                        break;
                    case MediaPlayer.Event.Buffering:
                        Log.d("VLC", "Buffering: " + event.getBuffering());
                        break;
                }
            }
        });
    }


    /**
     * Called from initVideoView before a path is set on the view; all values go to the player as
     * given.
     */
    private void applyOptionsToVideoView(IjkVideoView videoView) {
        IjkMpOptions options = IjkMpOptions.defaultOptions();

        // Hardware decoding
        options.setPlayerOption("mediacodec", 1);

        // Read timeout
        options.setPlayerOption("readtimeout", 5000000);

        // Image saving quality
        options.setPlayerOption("image-quality-min", 2);
        options.setPlayerOption("image-quality-max", 50);

        // Audio option
        options.setPlayerOption("audio none", 0);

        // Video stream options
        options.setPlayerOption("preferred-video-type", 2);
        options.setPlayerOption("video-need-transcoding", 1);

        // Video quality
        options.setPlayerOption("video-quality-min", 2);
        options.setPlayerOption("video-quality-max", 50);

        // x264 encoder settings
        options.setPlayerOption("x264-option-preset", 0);
        options.setPlayerOption("x264-option-tune", 5);
        options.setPlayerOption("x264-option-profile", 1);
        options.setPlayerOption("x264-params", "crf=23");

        options.setPlayerOption("auto-drop-record-frame", 3);

        // Codec-specific options
        options.setCodecOption("err_detect", "explode");

        // Apply the options to the video view
        videoView.setOptions(options);
    }


    /**
     * Example on a 2400x1080 landscape screen: full size gives height 1080*0.75 = 810 and width
     * 810*4/3 = 1080; with the strip shown, width is 2400/2 = 1200 and height 1200*3/4 = 900. In
     * portrait a 1080-wide screen gives 1080x810.
     */
    void calcUISize3(boolean isFull) {
        DebugLog.d("WiFiTestProductActivity", "calcUISize() ");
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        int screenWidthPixels = metrics.widthPixels;
        int screenHeightPixels = metrics.heightPixels;
        int mMode = getResources().getConfiguration().orientation;

        if (mMode == Configuration.ORIENTATION_LANDSCAPE) {
            if (isFull) {
                /**
                 * 全尺寸参数计算（4:3）
                 */
                float videoHeight_Full = screenHeightPixels * 0.75f;
                float videoWidth_Full = videoHeight_Full * (4f / 3f);
                setupView(videoWidth_Full, videoHeight_Full);
            } else {
                float videoWidth = screenWidthPixels / 2.f;
                float videoHeight = videoWidth / (4f / 3f);
                setupView(videoWidth, videoHeight);
            }
        } else {
            double _videoWidth_portrait = screenWidthPixels;
            double _videoHeight_portrait = screenWidthPixels * 0.75f;
            setupView(_videoWidth_portrait, _videoHeight_portrait);
        }

    }

    /**
     * The cast requires videoView's parent to be a LinearLayout. Sizes are truncated to whole
     * pixels, and the view is centred.
     */
    private void setupView(double videoWidth, double videoHeight) {
        DebugLog.d("WiFiTestProductActivity", "setupView() ");
        LinearLayout.LayoutParams _layoutParams = (LinearLayout.LayoutParams) videoView.getLayoutParams();
        _layoutParams.width = (int) videoWidth;
        _layoutParams.height = (int) videoHeight;
        _layoutParams.gravity = Gravity.CENTER;
        videoView.setLayoutParams(_layoutParams);
    }

    ///////////////////////////////////////////播放器/////////////////////////////

    private boolean initVideoView(IjkVideoView videoView, String filePath) {
        // Returns true only when both the view and the path are non-null and playback has been
        // started; all player listeners are attached before that.
        if (videoView != null) {
            videoView.setRender(VIDEO_VIEW_RENDER);
            videoView.setAspectRatio(VIDEO_VIEW_ASPECT);
            videoView.setOnPreparedListener(mPlayerPreparedListener);
            videoView.setOnErrorListener(mPlayerErrorListener);
            videoView.setOnTookPictureListener(mTookPictureListener);
            videoView.setOnRecordVideoListener(mRecordVideoListener);
            videoView.setOnCompletionListener(mPlayerCompletionListener);


            applyOptionsToVideoView(videoView);


            if (filePath != null) {
                videoView.setVideoPath(filePath);
                this.videoView.setRender(VIDEO_VIEW_RENDER);
                this.videoView.setAspectRatio(VIDEO_VIEW_ASPECT);
                this.videoView.setVideoPath(mVideoPath);
                this.videoView.start();
                return true;
            }
        }


        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * 播放准备完成监听
     */
    private final IjkVideoView.IVideoView.OnPreparedListener mPlayerPreparedListener = new IjkVideoView.IVideoView.OnPreparedListener() {
        // Hides the loading bar and passes a fixed model string to the view model once the stream
        // is ready.
        @Override
        public void onPrepared(IjkVideoView video) {
            Log.d("WiFiTestProductActivity", "mPlayerPreparedListener : ");
            onStartPlayback();
            DebugLog.d("WiFiTestProductActivity", ">>>>>  mPlayerPreparedListener()-- saveDeviceInfo() ");
            getViewModel().saveDeviceInfo(WiFiTestProductActivity.this, "KH-2306C");
        }
    };
    /**
     * 播放完成监听
     */
    private final IjkVideoView.IVideoView.OnCompletionListener mPlayerCompletionListener = new IjkVideoView.IVideoView.OnCompletionListener() {
        @Override
        public void onCompletion(IjkVideoView video) {
            // Completion fully tears the player down; nothing restarts it here, so the preview
            // comes back only through onResume or the error handler.
            videoView.stopPlayback();
            videoView.release(true);
            videoView.stopBackgroundPlay();
        }
    };

    private void stopAndRestartPlayback() {
        // Both steps are posted to the view's queue, so the teardown always runs before the
        // restart, which waits RECONNECT_INTERVAL.
        videoView.post(() -> {
            videoView.stopPlayback();
            videoView.release(true);
            videoView.stopBackgroundPlay();
        });

        videoView.postDelayed(() -> {
            videoView.setRender(VIDEO_VIEW_RENDER);
            videoView.setAspectRatio(VIDEO_VIEW_ASPECT);
            videoView.setVideoPath(mVideoPath);
            videoView.start();
        }, RECONNECT_INTERVAL);
    }


    /**
     * 播放错误监听
     */
    private final IjkVideoView.IVideoView.OnErrorListener mPlayerErrorListener = new IjkVideoView.IVideoView.OnErrorListener() {
        @Override
        public boolean onError(IjkVideoView video, int what, int extra) {
            Log.d("WiFiTestProductActivity", "mPlayerErrorListener error: what=" + what + " extra=" + extra);
            // 尝试重新连接
            stopAndRestartPlayback();
            // Every error schedules a reconnect, so a stream that keeps failing is retried about
            // every 500 ms.
            return true; // 表示错误已处理
        }
    };

    private void onStartPlayback() {
        loadingBar.setVisibility(View.INVISIBLE);
    }

    /**
     * 拍摄照片回调监听
     */
    private final IjkVideoView.IVideoView.OnTookPictureListener mTookPictureListener = new IjkVideoView.IVideoView.OnTookPictureListener() {
        @Override
        public void onTookPicture(IjkVideoView video, int resultCode, String fileName) {
            Log.d("WiFiTestProductActivity", "mTookPictureListener resultCode:" + resultCode + "  fileName:" + fileName);
            // 0 with a file name means saved: toast, then a reload of the list that updates the
            // strip and large image through the LiveData observer. Negative codes show an error; 1
            // and other positive codes are ignored.
            if (resultCode == 1) {
                // 结果码 1 不处理
            } else if (resultCode == 0) {
                if (fileName != null) {
                    ToastUtils.showSuccess(getString(R.string.toast_save_success));
                    getViewModel().getImageList(WiFiTestProductActivity.this);
                }
            } else if (resultCode < 0) {
                ToastUtils.showError(getString(R.string.toast_save_error));
            }
        }
    };

    private void takePhoto(int count) {
        // 照片保存路径:
        String photoFilePath = Utilities.getPhotoDirPath(this);
        // Millisecond timestamps give distinct names for shots taken at least 1 ms apart.
        String photoFileName = System.currentTimeMillis() + "";
        try {
            Log.d("WiFiTestProductActivity", "photoFilePath:" + photoFilePath + "   photoFileName:" + photoFileName);
            // Saves a 640x480 snapshot of the current frame. The result arrives later through
            // mTookPictureListener, and exceptions thrown here are only printed.
            videoView.takePicture(photoFilePath, photoFileName, 640, 480, count);
        } catch (Exception ex) {

            ex.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen stays on only between onResume and onPause.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Playback is restarted on every resume, including the first one after initView has
        // already started it.
        videoView.setRender(VIDEO_VIEW_RENDER);
        videoView.setAspectRatio(VIDEO_VIEW_ASPECT);
        videoView.setVideoPath(mVideoPath);
        videoView.start();


    }

    @Override
    protected void onStop() {
        super.onStop();
        // When background play is enabled the player keeps running; otherwise it is stopped and
        // released, to be reopened in onResume.
        if (videoView.isBackgroundPlayEnabled()) {
            videoView.enterBackground();
        } else {
            videoView.stopPlayback();
            videoView.release(true);
            videoView.stopBackgroundPlay();
        }

        loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // If the flag is set, the IjkVideoView's recording is stopped as the activity leaves the
        // foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (recording) {
            videoView.stopRecordVideo();
        }
    }


    private final IjkVideoView.IVideoView.OnRecordVideoListener mRecordVideoListener = new IjkVideoView.IVideoView.OnRecordVideoListener() {

        @Override
        public void onRecordVideo(IjkVideoView iVideoView, int resultCode, String filePath) {
            // Recording results are handed straight to the view model.
            getViewModel().onRecordVideo(resultCode, filePath);
        }
    };


    @Override
    protected void initData() {
        super.initData();
        // Makes the view model available to the layout's data bindings.
        getBinding().setLayoutViewModel(getViewModel());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // UDP listening stops first, so no later status callback posts work to a dying activity.
        udpManager.stopListening();
        // Clean up resources
        if (batteryAnimDisposable != null && !batteryAnimDisposable.isDisposed()) {
            batteryAnimDisposable.dispose();
            batteryAnimDisposable = null;
        }
        if (mediaPlayer != null) {
            // Removing the listener before stop keeps the Stopped handler from touching the
            // binding or showing a toast during teardown.
            mediaPlayer.setEventListener(null);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (libVLC != null) {
            // The MediaPlayer is released before the LibVLC instance it was built from.
            libVLC.release();
            libVLC = null;
        }

    }

    private boolean isImageFile(File file) {
        String[] imageExtensions = {".jpg", ".jpeg", ".png", ".bmp"};
        for (String extension : imageExtensions) {
            // The comparison is case-insensitive, e.g. IMG_01.JPG matches but photo.jpg.tmp does
            // not.
            if (file.getName().toLowerCase().endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
