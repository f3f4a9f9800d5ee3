/*
 * Guides the user through connecting one Bluetooth device model, chosen by the "type" parameter of
 * the launching intent. The model picks the toolbar title, logo, instruction image and tutorial
 * video, and sets the device-name filter on the shared BluetoothHelper. The activity registers as
 * that helper's result callback and handles scan-list and connect results. On a successful
 * connection it routes to the matching product screen and finishes. It unregisters from the helper
 * on destroy.
 */
package com.galvirex.health.main.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.galvirex.health.base.bean.BleData;
import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.util.Constants;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.util.language.ImageLoaderUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityBleGuideBinding;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.vm.BleGuideViewModel;
import com.galvirex.health.router.common.IBtResultCallback;
import com.galvirex.health.router.model.BluetoothHelper;

import java.util.ArrayList;
import java.util.List;

public class BleGuideActivity extends BaseMvvmActivity<BleGuideViewModel, ActivityBleGuideBinding> implements IBtResultCallback {
    /**
     * Model used for every per-model lookup; stays "KH-2404A" when the intent gives no type.
     */
    String deviceModel = "KH-2404A";
    /**
     * Thumbnail view for the tutorial video, replaced on each setThumbImage call.
     */
    ImageView imageView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ble_guide;
    }

    @Override
    protected void initData() {
        super.initData();
        getBinding().setLayoutViewModel(getViewModel());
        // The view model gets this activity so it can show the device-picker popup in the root
        // view.
        getViewModel().init(this);

        // The Bluetooth filter is chosen from deviceModel, so it reflects whatever value
        // deviceModel holds when this runs.
        initBleHelper();
    }

    @Override
    protected void initView() {
        Crital crital = (Crital) getIntent().getSerializableExtra("crital");
        // A null or empty type leaves the default model, and then the title, logo and video are
        // not set here at all.
        String type = (String) crital.getParams().get("type");

        if (!TextUtils.isEmpty(type)) {
            deviceModel = type;
            getBinding().commonToolbar.setTitle(deviceModel);

            changeLogo(deviceModel);
            switchVideoPath(deviceModel);
        }

        setSupportActionBar(getBinding().commonToolbar.getToolbar());
        getBinding().commonToolbar.setCommonOnclick(view -> {
            onBackPressed();
        });
        // Opens the instruction image for the current model. An unlisted model makes the click do
        // nothing.
        getBinding().llIns.setOnClickListener((view) -> {
            if ("OR-2503".equals(deviceModel)) {
                IntentRouter.toImg(this, "https://api.vendor.example/download/ins_2503_zh.png");
            } else if ("KH-2404A".equals(deviceModel)) {
                IntentRouter.toImg(this, "https://api.vendor.example/download/ins_2404A_zh.png");
            } else if ("KF-2507".equals(deviceModel)) {
                IntentRouter.toImg(this, "https://api.vendor.example/download/ins_2507_zh.png");
            } else if ("KH-2412".equals(deviceModel)) {
                IntentRouter.toImg(this, "https://api.vendor.example/download/ins_2412_zh.png");
            } else if ("KH-2511".equals(deviceModel)) {
                IntentRouter.toImg(this, "https://api.vendor.example/download/ins_2412_zh.png");
            } else if ("KH-2502".equals(deviceModel)) {
                IntentRouter.toImg(this, "https://api.vendor.example/download/ins_2502_zh.png");
            }
        });
    }

    /**
     * Sets the logo for a known model and falls back to the OR-2503 logo for any other value.
     */
    private void changeLogo(String deviceModel) {
        //logo
        if ("KH-2404A".equals(deviceModel)) {
            getBinding().imgLogo.setImageResource(R.mipmap.ic_2404a_logo);
        } else if ("OR-2503".equals(deviceModel)) {
            getBinding().imgLogo.setImageResource(R.mipmap.ic_2503_logo);
        } else if ("KF-2507".equals(deviceModel)) {
            getBinding().imgLogo.setImageResource(R.mipmap.ic_2507_logo);
        } else if ("KH-2412".equals(deviceModel)) {
            getBinding().imgLogo.setImageResource(R.mipmap.ic_2412_logo);
        }else if ("KH-2511".equals(deviceModel)) {
            getBinding().imgLogo.setImageResource(R.mipmap.ic_2511_logo);
        }else if ("KH-2502".equals(deviceModel)) {
            getBinding().imgLogo.setImageResource(R.mipmap.ic_2502_logo);
        } else {
            getBinding().imgLogo.setImageResource(R.mipmap.ic_2503_logo);
        }
    }

    /**
     * Registers for results first, then sets the name filter and refreshes it so that scans use
     * it.
     */
    private void initBleHelper() {
        //初始化蓝牙数据;
        BluetoothHelper.getInstance().registerCallback(this);
        // Matching here ignores case, unlike the other model checks. The filter names do not
        // always equal the model: KH-2404A filters on "KH-2404", and OR-2503 and KF-2507 each
        // accept two names.
        if ("KH-2404A".equalsIgnoreCase(deviceModel)) {
            BluetoothHelper.getInstance().setFilterDeviceName("KH-2404");
        } else if ("OR-2503".equalsIgnoreCase(deviceModel)) {
            BluetoothHelper.getInstance().setFilterDeviceName("OR-2503", "mate-02");
        } else if ("KF-2507".equalsIgnoreCase(deviceModel)) {
            BluetoothHelper.getInstance().setFilterDeviceName("KF-2507", "S1");
        } else if ("KH-2412".equalsIgnoreCase(deviceModel)) {
            BluetoothHelper.getInstance().setFilterDeviceName("KH-2412");
        } else if ("KH-2502".equalsIgnoreCase(deviceModel)) {
            BluetoothHelper.getInstance().setFilterDeviceName("KH-2502");
        }else if ("KH-2511".equalsIgnoreCase(deviceModel)) {
            BluetoothHelper.getInstance().setFilterDeviceName("KH-2511");
        }
        // Runs even for an unlisted model, in which case no filter was set in this method.
        BluetoothHelper.getInstance().refreshFilterDeviceName();
    }

    /**
     * Builds a new ImageView and loads the thumbnail from the given URL, which callers pass as the
     * video URL itself.
     */
    private void setThumbImage(String url) {
        imageView = new ImageView(this);
        ImageLoaderUtils.loadImage(imageView, url);
        getBinding().gsYVideoPlayer.setThumbImageView(imageView);
    }

    /**
     * Shows the video section and sets up the player for the given model. Any unlisted model gets
     * the OR-2503 video and title.
     */
    private void switchVideoPath(String model) {
        getBinding().llVideo.setVisibility(View.VISIBLE);
        // PlayerFactory is static, so this picks the system media player for every player created
        // afterwards, not only this one.
        PlayerFactory.setPlayManager(SystemPlayerManager.class);
        // Thumb play lets a tap on the thumbnail start playback. Turning off release on audio loss
        // keeps the player alive when audio focus moves elsewhere.
        getBinding().gsYVideoPlayer.setThumbPlay(true);
        getBinding().gsYVideoPlayer.setReleaseWhenLossAudio(false);
        getBinding().gsYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens fullscreen with the action bar hidden and the status bar kept.
                getBinding().gsYVideoPlayer.startWindowFullscreen(BleGuideActivity.this, false, true);
            }
        });

        String url = "";
        if ("OR-2503".equals(model)) {
            url = "https://api.vendor.example/download/KH-2503-zh.mp4";
            DebugLog.d(TAG, "url=" + url);
            setThumbImage(url);
            // The true flag asks the player to cache the video while it plays; the third argument
            // is the title shown.
            getBinding().gsYVideoPlayer.setUp(url, true, "OR-2503");
        } else if ("KH-2404A".equals(model)) {
            url = "https://api.vendor.example/download/KH-2404A-zh.mp4";
            DebugLog.d(TAG, "url=" + url);
            setThumbImage(url);
            getBinding().gsYVideoPlayer.setUp(url, true, "KH-2404A");
        } else if ("KF-2507".equals(model)) {
            url = "https://api.vendor.example/download/KH-2507-zh.mp4";
            DebugLog.d(TAG, "url=" + url);
            setThumbImage(url);
            getBinding().gsYVideoPlayer.setUp(url, true, "KF-2507");
        } else if ("KH-2412".equals(model)) {
            url = "https://api.vendor.example/download/KH-2412-zh.mp4";
            DebugLog.d(TAG, "url=" + url);
            setThumbImage(url);
            getBinding().gsYVideoPlayer.setUp(url, true, "KH-2412");
        } else if ("KH-2502".equals(model)) {
            url = "https://api.vendor.example/download/KH-2502-zh.mp4";
            DebugLog.d(TAG, "url=" + url);
            setThumbImage(url);
            getBinding().gsYVideoPlayer.setUp(url, true, "KH-2502");
        } else if ("KH-2511".equals(model)) {
            url = "https://api.vendor.example/download/KH-2511-zh.mp4";
            DebugLog.d(TAG, "url=" + url);
            setThumbImage(url);
            getBinding().gsYVideoPlayer.setUp(url, true, "KH-2511");
        } else {
            url = "https://api.vendor.example/download/KH-2503-zh.mp4";
            DebugLog.d(TAG, "url=" + url);
            setThumbImage(url);
            getBinding().gsYVideoPlayer.setUp(url, true, "OR-2503");
        }
    }

    /**
     * Handles callbacks from BluetoothHelper. Toasts are posted through runOnUiThread so they
     * still show if a callback arrives off the UI thread.
     */
    @Override
    public void onBtResult(int what, Object argObj) {
        switch (what) {
            case Constants.BlueView.CONNECT_RESULT:
                DebugLog.d(TAG, "onBtResult() CONNECT_RESULT = " + what);
                if (argObj instanceof Integer) {
                    // A connect result counts as success only when argObj is the Integer 0. For
                    // example, 0 leads to navigation and 1 shows the error toast. A non-Integer
                    // argObj is ignored.
                    boolean isConnectSuccess = (Integer) argObj == 0;
                    DebugLog.d(TAG, "onBtResult() isConnectSuccess = " + isConnectSuccess);
                    if (isConnectSuccess) {
                        runOnUiThread(() -> {
                            ToastUtils.showNormal(getString(R.string.toast_connect_success));
                        });
                        // Routes to the product screen for the model. KF-2507 first has the device
                        // time set.
                        if ("KH-2404A".equals(deviceModel)) {
                            IntentRouter.toBle2404Product(this);
                        } else if ("OR-2503".equals(deviceModel)) {
                            IntentRouter.toBle2503Product(this);
                        } else if ("KF-2507".equals(deviceModel)) {
                            BluetoothHelper.getInstance().setTimeToDevice();
                            IntentRouter.toBle2507Product(this);
                        } else if ("KH-2412".equals(deviceModel)) {
                            IntentRouter.toBle2412Product(this);
                        } else if ("KH-2502".equals(deviceModel)) {
                            IntentRouter.toBle2502Product(this);
                        }else if ("KH-2511".equals(deviceModel)) {
                            IntentRouter.toBle2511Product(this);
                        }
                        // Finishes even when the model matched no branch, so an unknown model
                        // closes the guide without opening a product screen.
                        finish();
                    } else {
                        runOnUiThread(() -> {
                            ToastUtils.showNormal(getString(R.string.toast_connect_error));
                        });
                    }
                }
                break;
            // Scan end and single scan results are only logged; the device list arrives through
            // RESPONSE_LIST_RESULT.
            case Constants.BlueView.SCAN_LIST_END:
                DebugLog.d(TAG, "onBtResult() SCAN_LIST_END ：");
                break;
            case Constants.BlueView.SCAN_RESULT:
                DebugLog.d(TAG, "onBtResult() SCAN_RESULT ：");
                break;
            case Constants.BlueView.RESPONSE_LIST_RESULT:
                DebugLog.d(TAG, "onBtResult() RESPONSE_LIST_RESULT ");
                // The scanned devices are copied into a new list, so the popup does not hold the
                // helper's list object.
                List<BleData> mList = new ArrayList<>();
                // If argObj is not a List, nothing happens, not even dismissing the current toast.
                if (argObj instanceof List) {
                    for (BleData ble : (List<BleData>) argObj) {
                        mList.add(ble);
                    }
                    DebugLog.d(TAG, "onBtResult() mList size = " + mList.size());
                    ToastUtils.dismiss();
                    if (!mList.isEmpty()) {
                        // A non-empty list opens the view model's device picker, anchored on the
                        // root view.
                        getViewModel().showPop(getBinding().getRoot(), mList);
                    } else {
                        //空数据的情况
                        ToastUtils.showError(getString(R.string.toast_search_noresult));
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the shared helper from calling back into this destroyed activity.
        // Releasing the player frees its playback resources.
        BluetoothHelper.getInstance().unregisterCallback(this);
        getBinding().gsYVideoPlayer.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the video with the activity; onResume resumes it.
        getBinding().gsYVideoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBinding().gsYVideoPlayer.onVideoResume();
    }
}
