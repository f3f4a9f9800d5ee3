/*
 * Opens a settings screen for one device. initData reads the serialized "crital" extra, takes its
 * "mac" param and asks CenterControlViewModel to load that device. Each value emitted by
 * mCenterControlData is bound into the layout, and a null emission closes the screen.
 */
package com.galvirex.health.main.view;

import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityCenterControlBinding;
import com.galvirex.health.main.vm.CenterControlViewModel;

/**
 * 中控设置
 */
public class CenterControlActivity extends BaseMvvmActivity<CenterControlViewModel, ActivityCenterControlBinding> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_center_control;
    }

    @Override
    public void initData() {
        // With no "crital" extra, no load is requested, but the observer below is still
        // registered.
        Crital crital = (Crital) getIntent().getSerializableExtra("crital");
        if (crital != null) {
            String deviceMac = (String) crital.getParams().get("mac");
            getViewModel().loadCenterControl(deviceMac, this);
        }
        getViewModel().mCenterControlData.observe(this, vo -> {
            if (vo == null) {
                finish();
                return;
            }
            getBinding().setItem(vo);
            // The layout gets both the loaded item and the same view model instance.
            // executePendingBindings applies them at once instead of on the next frame.
            getBinding().setLayoutViewModel(getViewModel());
            getBinding().executePendingBindings();
        });
    }

    @Override
    public void initView() {
        setSupportActionBar(getBinding().commonToolbar.getToolbar());
        getBinding().commonToolbar.setCommonOnclick(view -> onBackPressed());
        getBinding().commonToolbar.setTitle(ResourceUtils.getString(R.string.nav_title_control_set));
    }
}
