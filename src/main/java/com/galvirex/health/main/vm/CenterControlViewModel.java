/*
 * Loads a device's switch settings from the server for a control screen and sends switch changes
 * back. loadCenterControl attaches an observer to mAccountDeviceData before it starts the request.
 * The observer scans the response's switch configs for two ids and posts a CenterControlVO into
 * mCenterControlData. switchState returns a listener that, on each toggle, sends the account, the
 * new status, the switch code and the device id, then shows a success toast when a response
 * arrives.
 */
package com.galvirex.health.main.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.suke.widget.SwitchButton;
import com.galvirex.health.base.bean.network.AccountDeviceDTO;
import com.galvirex.health.base.bean.network.SwitchConfigDTO;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.CenterControlVO;
import com.galvirex.health.main.view.CenterControlActivity;
import com.galvirex.health.router.model.NetworkHelper;

import java.util.HashMap;

public class CenterControlViewModel extends BaseViewModel {

    /**
     * Receives the built CenterControlVO for the screen to observe.
     */
    public MutableLiveData<CenterControlVO> mCenterControlData = new MutableLiveData<>();

    /**
     * Typed as Object because the request posts an untyped response; the observer ignores anything
     * that is not an AccountDeviceDTO.
     */
    public MutableLiveData<Object> mAccountDeviceData = new MutableLiveData<>();

    /**
     * 获取账号设备
     */
    public void loadCenterControl(String mac, CenterControlActivity activity) {
        String mebId = NetworkHelper.getInstance().getUserId();

        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("mebId", mebId);
        queryMap.put("deviceId", mac);
        mAccountDeviceData.observe(activity, (ob) -> {
            DebugLog.d(TAG, "getAccountDevice() get response");
            if (ob instanceof AccountDeviceDTO) {
                AccountDeviceDTO accountDeviceDTO = (AccountDeviceDTO) ob;
                SwitchConfigDTO lowPowerItem = null;
                SwitchConfigDTO versionUpdateItem = null;

                // If an id appears more than once, the last matching entry wins.
                for (SwitchConfigDTO switchConfigItem : accountDeviceDTO.getDeviceSwitchConfigs()) {
                    if ("20002".equals(switchConfigItem.getId())) {
                        versionUpdateItem = switchConfigItem;
                    } else if ("11003".equals(switchConfigItem.getId())) {
                        lowPowerItem = switchConfigItem;
                    }
                }

                // A switch counts as on unless it is missing or its status is "0"; a null status
                // therefore also reads as on.
                CenterControlVO result = CenterControlVO.builder()
                        .wifiName(accountDeviceDTO.getDeviceName())
                        .mac(mac)
                        .lowPower(lowPowerItem != null && !"0".equals(lowPowerItem.getStatus()))
                        .updates(versionUpdateItem != null && !"0".equals(versionUpdateItem.getStatus()))
                        .build();

                // postValue lets the result be handed over from a background thread; observers get
                // it on the main thread.
                mCenterControlData.postValue(result);
            }
        });
        NetworkHelper.getInstance().getAccountDevice(mAccountDeviceData, queryMap);
    }

    /**
     * Switch Button State Change: sends the new switch status to the server
     */
    public SwitchButton.OnCheckedChangeListener switchState(String switchCode, CenterControlVO centerControl) {
        // Each toggle builds its own LiveData, observed through the view's context, which must be
        // a LifecycleOwner.
        return (view, isChecked) -> {
            String accountId = NetworkHelper.getInstance().getUserId();

            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("accountId", accountId);
            // Maps checked to "1" and unchecked to "0", matching the "0"-means-off reading in
            // loadCenterControl.
            queryMap.put("switchStatus", isChecked ? "1" : "0");
            queryMap.put("switchCode", switchCode);
            queryMap.put("deviceId", centerControl.getMac());
            MutableLiveData<Object> sendSuccess = new MutableLiveData<>();
            // Any value posted here is treated as success: it is logged and a success toast is
            // shown.
            sendSuccess.observe((LifecycleOwner) view.getContext(), result -> {
                DebugLog.e(TAG, "onSuccess() changeAccountSwitchStatus success");
                ToastUtils.showNormalLong(ResourceUtils.getString(R.string.common_set_success));
            });
            NetworkHelper.getInstance().changeAccountSwitchStatus(sendSuccess, queryMap);
        };
    }
}
