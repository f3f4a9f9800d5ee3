/*
 * Plays an online video whose address arrives as "path" in the "crital" extra, using the GSY video
 * player from the layout. initData reads the path and passes it to switchVideoPath, which
 * configures the player, attaches a cover image loaded from the same address and calls setUp. The
 * lifecycle overrides forward pause, resume and destroy to the player so playback follows the
 * activity.
 */
package com.galvirex.health.main.view;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.language.ImageLoaderUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityNetVideoBinding;

import java.util.HashMap;

/**
 * 在线视频播放
 */
public class NetVideoActivity extends BaseMvvmActivity<BaseViewModel, ActivityNetVideoBinding> {


    //视频播放地址
    private String path;
    // 封面图片
    private ImageView imgThumb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_video;
    }

    /**
     * 设置视频封面图片
     *
     * @param url
     */
    private void setThumbImage(String url) {
        // A new ImageView is created on each call and given to the player as its cover, loaded
        // from the video address itself.
        imgThumb = new ImageView(this);
        //加载封面图片
        ImageLoaderUtils.loadImage(imgThumb, url);
        getBinding().gsYVideoPlayer.setThumbImageView(imgThumb);
    }

    /**
     * 设置视频播放路径和播放参数
     *
     * @param url
     */

    private void switchVideoPath(String url) {
        //设置播放器类型
        PlayerFactory.setPlayManager(SystemPlayerManager.class);
        //设置点击封面播放
        getBinding().gsYVideoPlayer.setThumbPlay(true);
        //设置失去音频焦点后不释放
        getBinding().gsYVideoPlayer.setReleaseWhenLossAudio(false);
        //隐藏返回键
        getBinding().gsYVideoPlayer.getBackButton().setVisibility(View.GONE);
        //旋转全屏
        getBinding().gsYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the player in window fullscreen from this activity in place of the
                // fullscreen button's default behaviour.
                getBinding().gsYVideoPlayer.startWindowFullscreen(NetVideoActivity.this,
                        false, true); //旋转横屏竖屏
            }
        });
        //设置封面图片
        setThumbImage(url);
        // The settings and cover above are applied before setUp so they take effect for this
        // source; the second argument enables caching while playing and the empty string leaves
        // the title blank.
        getBinding().gsYVideoPlayer.setUp(url, true, "");

    }

    @Override
    public void initData() {
        Crital obj = (Crital) getIntent().getSerializableExtra("crital");
        // Without the extra, path stays null and is still passed on to switchVideoPath.
        if (obj != null) {
            HashMap<String, Object> map = obj.getParams();
            path = (String) map.get("path"); //视频播放在线地址
            Log.d(TAG, "path:" + path);
        }
        //加载视频
        switchVideoPath(path);
    }

    @Override
    public void initView() {
        setSupportActionBar(getBinding().commonToolbar.getToolbar());
        getBinding().commonToolbar.setTitle(ResourceUtils.getString(R.string.nav_title_pre_video));
        getBinding().commonToolbar.setBackgroundColor(Color.BLACK);
        getBinding().commonToolbar.setCommonOnclick(v -> onBackPressed());
    }

    /**
     * 重写不使用竖屏
     */
    @Override
    public boolean isPortrait() {
        return false;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Player resources are released once the activity is destroyed.
        getBinding().gsYVideoPlayer.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so playback stops while the activity is hidden and continues on
        // return.
        getBinding().gsYVideoPlayer.onVideoPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        getBinding().gsYVideoPlayer.onVideoResume();
    }
}
