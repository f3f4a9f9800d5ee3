/*
 * Handles device settings actions. editBrushName opens a nickname dialog, and the chosen name goes
 * to updateDeviceInfo, which sends the lower-cased device id and the new name through
 * DataServiceHelper. On success, the reply updates the SettingVO, shows a toast and broadcasts the
 * new name through EventRouter. Error code 5 shows a no-network toast. getContext() must hold a
 * FragmentActivity, which serves as both lifecycle owner and fragment manager host.
 */
package com.galvirex.health.main.vm;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.base.bean.network.DeviceInfoDTO;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.EventRouter;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.SettingVO;
import com.galvirex.health.main.view.dialog.BrushNickNameDialog;
import com.galvirex.health.router.model.DataServiceHelper;

public class SettingViewModel extends BaseViewModel {

    private void updateDeviceInfo(SettingVO vo, String nickName) {
        // The same lower-cased id is used in both the request and the broadcast event.
        String did = vo.getDeviceId().toLowerCase();
        MutableLiveData<CommonBackBean> data = new MutableLiveData<>();
        // One LiveData is created per request, and it is observed with the activity's lifecycle.
        // Null replies and error codes other than 0 and 5 are ignored.
        data.observe((LifecycleOwner) getContext().get(), commonBackBean -> {
            if (commonBackBean != null) {
                if (commonBackBean.getErrorCode() == 0) {
                    vo.setName(nickName);
                    ToastUtils.showNormalLong(ResourceUtils.getString(R.string.common_modify_success));
                    DeviceInfoDTO deviceInfo = new DeviceInfoDTO();
                    deviceInfo.setDid(did);
                    deviceInfo.setName(nickName);
                    EventRouter.postIndexBleName(deviceInfo);
                } else if (commonBackBean.getErrorCode() == 5) {//网络问题
                    ToastUtils.showNormalLong(ResourceUtils.getString(R.string.network_no));
                }
            }
        });

        DeviceInfoData info = new DeviceInfoData();
        info.setDeviceId(did);
        info.setNickName(nickName);
        DataServiceHelper.getInstance().updateDeviceName(data, info);
    }

    public void editBrushName(SettingVO model) {
        BrushNickNameDialog.newInstance(model.getName()).setCallBack(name -> {
            updateDeviceInfo(model, name);
        }).show(((FragmentActivity) getContext().get()).getSupportFragmentManager(), "");
    }

    /**
     * Moves focus onto v from touch and hides the soft keyboard.
     */
    public void getTouch(View v) {
        DebugLog.d(TAG, "getTouch()");
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.requestFocusFromTouch();
        KeyboardUtils.hideSoftInput(v);
    }

}
