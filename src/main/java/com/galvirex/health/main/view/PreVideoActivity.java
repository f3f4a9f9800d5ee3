package com.galvirex.health.main.view;

import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.widget.MediaController;

import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityPreVideoBinding;

public class PreVideoActivity extends BaseMvvmActivity<BaseViewModel, ActivityPreVideoBinding> {

    private String path;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_video;
    }

    @Override
    public void initData() {

        Crital crital = (Crital) getIntent().getSerializableExtra("crital");
        if (crital != null) {
            path = (String) crital.getParams().get("path");
            Log.d(TAG, "path:" + path);
        }

        getBinding().customVideoView.setVideoURI(Uri.parse("file://" + path));
        MediaController controller = new MediaController(this);
        // Anchoring positions the controller bar over the video view.
        controller.setAnchorView(getBinding().customVideoView);
        getBinding().customVideoView.setMediaController(controller);


        // Playback starts at once, without waiting for user input.
        getBinding().customVideoView.start();
    }

    @Override
    public void initView() {
        setSupportActionBar(getBinding().commonToolbar.getToolbar());
        getBinding().commonToolbar.setTitle(ResourceUtils.getString(R.string.nav_title_pre_video));
        getBinding().commonToolbar.setBackgroundColor(Color.BLACK);

        getBinding().commonToolbar.setCommonOnclick(view -> onBackPressed());
    }
}
