/*
 * Shows the wired-connection guide: a toolbar, a tap target that opens an instruction image
 * through IntentRouter.toImg, and a GSY video player that streams a guide video under a thumbnail.
 * initView sets up the toolbar and the player through switchVideoPath. initData binds the view
 * model to the layout and initializes it. onDestroy unregisters the view model's receiver and
 * releases the player, and onPause and onResume pause and resume playback along with the activity.
 */
package com.galvirex.health.main.view;

import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.language.ImageLoaderUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityUsbGuideBinding;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.vm.UsbGuideViewModel;

public class UsbGuideActivity extends BaseMvvmActivity<UsbGuideViewModel, ActivityUsbGuideBinding> {


    /**
     * Builds a fresh ImageView for the player's thumbnail and loads the image into it from the
     * given address.
     */
    private void setThumbImage(String url) {
        ImageView imageView = new ImageView(this);
        ImageLoaderUtils.loadImage(imageView, url);

        getBinding().gsYVideoPlayer.setThumbImageView(imageView);

    }

    private void switchVideoPath() {
        getBinding().llVideo.setVisibility(View.VISIBLE);

        // PlayerFactory is set statically, so this choice of player also applies to other GSY
        // players created afterwards in the process.
        PlayerFactory.setPlayManager(SystemPlayerManager.class);//系统自带播放器
        getBinding().gsYVideoPlayer.setThumbPlay(true);


        // Keeps the player alive when audio focus is lost, instead of releasing it.
        getBinding().gsYVideoPlayer.setReleaseWhenLossAudio(false);

        //增加全屏按钮
        getBinding().gsYVideoPlayer.getFullscreenButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBinding().gsYVideoPlayer.startWindowFullscreen(UsbGuideActivity.this, false, true);
                    }
                });


        // The thumbnail is loaded from the same address as the video. In setUp, true asks GSY to
        // cache while playing, and the last argument is the title.
        setThumbImage("https://www.api.device-maker.example/download/KH-2306-zh.mp4");
        getBinding().gsYVideoPlayer.setUp("https://www.api.device-maker.example/download/KH-2306-zh.mp4", true, "KH-2306");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usb_guide;
    }

    @Override
    protected void initData() {
        super.initData();

        // The layout gets the view model before init, so bindings see it from the first use.
        getBinding().setLayoutViewModel(getViewModel());
        getViewModel().init(this);
    }


    @Override
    protected void initView() {

        getBinding().commonToolbar.setTitle(ResourceUtils.getString(R.string.usb_product_title));
        setSupportActionBar(getBinding().commonToolbar.getToolbar());
        getBinding().commonToolbar.setCommonOnclick(view -> onBackPressed());


        getBinding().llIns.setOnClickListener(view -> {

            IntentRouter.toImg(this, "https://www.api.device-maker.example/download/ins_2306_zh.png");
        });


        //设置最后显示的view 跟video 的链接
        switchVideoPath();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the init call in initData, which gets the same activity as context.
        getViewModel().unregisterReceiver(this);

        // Releases the player's resources when the screen goes away.
        getBinding().gsYVideoPlayer.release();
    }

    @Override
    protected void onPause() {
        super.onPause();

        getBinding().gsYVideoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBinding().gsYVideoPlayer.onVideoResume();
    }
}
