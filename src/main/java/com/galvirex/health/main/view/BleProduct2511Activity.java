/*
 * Shows and controls one Bluetooth device screen: it binds a view model to the layout, fills four
 * sliders, a pump radio group and status images from DeviceInfo, and sends each user change
 * through the view model's save. Device replies arrive through onBtResult from the BluetoothHelper
 * singleton, and disconnect events arrive through EventBus; both are registered in initView and
 * unregistered in onDestroy. Before each save the activity records on the shared bleProductVO
 * which control changed (invalidSettingType) and its previous value (originalValue), so a
 * SCENE_MODE_BO reply can either accept the new value or roll that control back. The
 * deviceInfoLoaded flag keeps programmatic control updates from being sent back as user changes.
 */
package com.galvirex.health.main.view;

import android.annotation.SuppressLint;

import com.jaygoo.widget.RangeSeekBar;
import com.galvirex.health.base.bean.BleData;
import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.bean.DeviceInfo;
import com.galvirex.health.base.bean.Event;
import com.galvirex.health.base.bean.ble.SingleSettingVO;
import com.galvirex.health.base.util.CalendarUtils;
import com.galvirex.health.base.util.Constants;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.GsonUtil;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.blesdk.utils.BinaryUtils;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityBleProduct2511Binding;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.model.bean.GeneralModeVO;
import com.galvirex.health.main.util.BrushUtils;
import com.galvirex.health.main.util.PumpUtils;
import com.galvirex.health.main.vm.BleProduct2511ViewModel;
import com.galvirex.health.main.vm.HomeViewModel;
import com.galvirex.health.router.common.IBtResultCallback;
import com.galvirex.health.router.model.BluetoothHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleProduct2511Activity extends BaseMvvmActivity<BleProduct2511ViewModel, ActivityBleProduct2511Binding> implements IBtResultCallback {
    /**
     * Stays false until the first device info has been pushed into the controls. Until then the
     * radio group ignores changes, and only the first call to initDeviceInfo sets the sliders
     * and pump level.
     */
    boolean deviceInfoLoaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ble_product2511;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        super.initData();
        // Binds the view model and its bleProductVO to the layout; that same VO object is the one
        // every listener below edits before calling save.
        getBinding().setLayoutViewModel(getViewModel());
        getBinding().setItem(getViewModel().bleProductVO);
        getViewModel().getCacheData();
        // Stores a device record for the address BluetoothHelper reports as current at this
        // moment, together with fixed model strings.
        getViewModel().insertDeviceToDb(this,BluetoothHelper.getInstance().getCurrentBleAddress(),
                "KH-2511","1", "KH-2511");
        PumpUtils.getServiceProgress(this);

    }


    @Override
    protected void initView() {
        // The launching screen may pass a Crital whose params map holds a DeviceInfo under "item";
        // it gives the controls their first state before any notification arrives, and without it
        // the controls wait for the first NORMAL_NOTIFY_RESULT.
        Crital crital = (Crital) getIntent().getSerializableExtra("crital");
        EventBus.getDefault().register(this);
        initBleHelper();
        // Sliders get their ranges and listeners here, before initDeviceInfo below sets their
        // progress, so the progress values land inside each slider's 0..n-1 range.
        initSeekBar();
        getBinding().tvRecord.setOnClickListener(view -> {
            IntentRouter.toMoreHistory(view.getContext(), CalendarUtils.getMonth(),
                    CalendarUtils.getYear());
        });
        getBinding().tvIns.setOnClickListener(view -> {
            IntentRouter.toImg(view.getContext(), "https://www.api.vendor.example/download/ins_2507_zh.png");
        });
        getBinding().tvVideos.setOnClickListener(view -> {
            IntentRouter.toNetVideo(view.getContext(), "https://www.api.vendor.example/download/KH-2507-zh.mp4");
        });

        getBinding().switchButton.setOnClickListener(view -> {
            // Requests the opposite of the current working flag; the flag and switch icon change
            // only when a later device notification runs initDeviceInfo.
            getViewModel().startWork(!getViewModel().bleProductVO.isWorking());
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
        });
        getBinding().radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // setChecked calls made by initPumpMode also reach this listener; returning while the
            // flag is false keeps the first load and a pump rollback from sending a save.
            if (!deviceInfoLoaded) return;
            //  设置数据之前，异常处理，如果设置失败，取原值
            getViewModel().bleProductVO.setInvalidSettingType(-93);
            // Type -93 marks the pump as the pending setting, and originalValue keeps the previous
            // pump choice so a failed reply can restore it.
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedPump());
            if (checkedId == R.id.rb_low) {
                DebugLog.d(TAG, "radioGroup checkedId =rb_low ");
                // initPumpMode treats the second value from splitByteToInts as ml: 0 checks off, 1
                // checks low and 2 checks high, matching the second argument passed here for each
                // button.
                getViewModel().bleProductVO.setSelectedPump(GeneralModeVO.builder().modeValue(
                        BinaryUtils.mergeIntToByte(1, 1))
                        .build());
            }
            if (checkedId == R.id.rb_off) {
                DebugLog.d(TAG, "radioGroup checkedId = rb_off ");
                getViewModel().bleProductVO.setSelectedPump(GeneralModeVO.builder().modeValue(
                        BinaryUtils.mergeIntToByte(0, 0))
                        .build());
            }
            if (checkedId == R.id.rb_high) {
                DebugLog.d(TAG, "radioGroup checkedId = rb_high ");
                getViewModel().bleProductVO.setSelectedPump(GeneralModeVO.builder().modeValue(
                        BinaryUtils.mergeIntToByte(1, 2))
                        .build());
            }
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            // Only one pending setting is tracked: another change before the reply overwrites
            // invalidSettingType and originalValue, so the reply is judged against the latest
            // change only.
            getViewModel().save();
        });

        if (null != crital) {
            DeviceInfo itemObject = (DeviceInfo) crital.getParams().get("item");
            if (null != itemObject) {
                initDeviceInfo(itemObject);
            }
        }
    }

    private void initBleHelper() {
        BluetoothHelper.getInstance().registerCallback(this);
    }

    /**
     * Called for the intent's DeviceInfo and for every NORMAL_NOTIFY_RESULT; the status parts
     * update on every call, the control parts only on the first.
     */
    private void initDeviceInfo(DeviceInfo deviceInfo) {
        getViewModel().bleProductVO.setWorking(deviceInfo.isWorkState());
        getBinding().imgBattery.setImageResource(BrushUtils.getBattery2404ImgRes(deviceInfo.getBatteryLevel()));
        getBinding().switchButton.setImageResource(deviceInfo.isWorkState() ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off);
        // Later 609 notifications only refresh the working flag, the battery image and the switch
        // icon. The sliders and pump level keep whatever the user has set since the first load.
        if (!deviceInfoLoaded) {
            int pumpMode = deviceInfo.getPumpMode();
            if(pumpMode == 0) {
                DebugLog.d(TAG,"pumpMode = PUMP_OFF" + pumpMode);
            }else{
                DebugLog.d(TAG,"pumpMode != PUMP_OFF" + pumpMode);
            }
            getBinding().kmSeekbarLight.rangeSeekBar.setProgress(deviceInfo.getLightMode());
            getBinding().kmSeekbarEms.rangeSeekBar.setProgress(deviceInfo.getEmsMode());
            // The vibration slider is positioned from getHeatMode; the -91 rollback branch in
            // onBtResult resets this same slider.
            getBinding().kmSeekbarVibration.rangeSeekBar.setProgress(deviceInfo.getHeatMode());
            // The pump byte is split into [time, ml] so initPumpMode can pick the radio button and
            // pump slider step.
            initPumpMode(BinaryUtils.splitByteToInts((byte) deviceInfo.getPumpMode()));
            getViewModel().updateSceneInfo(deviceInfo);
            // Set last, so the setChecked calls inside initPumpMode above still see false and are
            // not sent back as user changes.
            deviceInfoLoaded = true;
        }
    }

    private void initSeekBar() {
        final List<GeneralModeVO> pumpModeList = BrushUtils.get2507PumpModeList(this);
        initSeekBarData(pumpModeList, getBinding().kmSeekbarPump.rangeSeekBar);

        // value is the slider step and is used directly as an index into pumpModeList; with three
        // modes the range is 0..2, so value 2 picks the third entry.
        getBinding().kmSeekbarPump.setChangeListener((view, value) -> {
            DebugLog.d(TAG, "kmSeekbarPump value = " + value);

            //  设置数据之前，异常处理，如果设置失败，取原值
            getViewModel().bleProductVO.setInvalidSettingType(-93);
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedPump());
            DebugLog.d(TAG, "kmSeekbarPump originalValue = " + getViewModel().bleProductVO.getOriginalValue());
            GeneralModeVO bean = pumpModeList.get((int) value);
            DebugLog.d(TAG, "kmSeekbarPump ModeValue = " + bean.getModeValue());
            getViewModel().bleProductVO.setSelectedPump(bean);

            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });

        final List<GeneralModeVO> lightModeList = BrushUtils.get2511LightModeList(this);
        initSeekBarData(lightModeList, getBinding().kmSeekbarLight.rangeSeekBar);
        getBinding().kmSeekbarLight.setChangeListener((view, value) -> {
            DebugLog.d(TAG, "seekBarLight value = " + value);

            //  设置数据之前，异常处理，如果设置失败，取原值
            getViewModel().bleProductVO.setInvalidSettingType(-95);
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedLight());
            DebugLog.d(TAG, "kmSeekbarLight originalValue = " + getViewModel().bleProductVO.getOriginalValue());
            // Same scheme as the pump slider: value indexes lightModeList, and type -95 ties the
            // reply to the light branches in onBtResult.
            GeneralModeVO bean = lightModeList.get((int) value);
            DebugLog.d(TAG, "lightModeList ModeValue = " + bean.getModeValue());
            getViewModel().bleProductVO.setSelectedLight(bean);

            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });

        final List<GeneralModeVO> emsModeList = BrushUtils.get2404EmsModeList(this);
        initSeekBarData(emsModeList, getBinding().kmSeekbarEms.rangeSeekBar);
        getBinding().kmSeekbarEms.setChangeListener((view, value) -> {
            DebugLog.d(TAG, "seekBarEms value = " + value);

            //  设置数据之前，异常处理，如果设置失败，取原值
            getViewModel().bleProductVO.setInvalidSettingType(-94);
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedEms());
            DebugLog.d(TAG, "seekBarEms originalValue = " + getViewModel().bleProductVO.getOriginalValue());
            // value indexes emsModeList; type -94 ties the reply to the EMS branches in
            // onBtResult.
            GeneralModeVO bean = emsModeList.get((int) value);
            DebugLog.d(TAG, "emsModeList ModeValue = " + bean.getModeValue());
            getViewModel().bleProductVO.setSelectedEms(bean);

            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });

        final List<GeneralModeVO> vibrationModeList = BrushUtils.get2404VibrationModeList(this);
        initSeekBarData(vibrationModeList, getBinding().kmSeekbarVibration.rangeSeekBar);
        getBinding().kmSeekbarVibration.setChangeListener((view, value) -> {
            DebugLog.d(TAG, "seekBarVibration value = " + value);

            //  设置数据之前，异常处理，如果设置失败，取原值
            getViewModel().bleProductVO.setInvalidSettingType(-91);
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedVibration());
            DebugLog.d(TAG, "kmSeekbarVibration originalValue = " + getViewModel().bleProductVO.getOriginalValue());
            // value indexes vibrationModeList; type -91 ties the reply to the vibration branches
            // in onBtResult.
            GeneralModeVO bean = vibrationModeList.get((int) value);
            DebugLog.d(TAG, "vibrationModeList ModeValue = " + bean.getModeValue());
            getViewModel().bleProductVO.setSelectedVibration(bean);

            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });
    }

    private void initSeekBarData(List<GeneralModeVO> modeList, RangeSeekBar bar) {
        // Tick labels follow list order, so stop i is labelled with entry i, the same entry the
        // change listener fetches for value i.
        final String[] valueStr = modeList.stream().map(GeneralModeVO::getName).toArray(String[]::new);
        // n modes give n-1 steps over the range 0..n-1; for three modes that is two steps with
        // stops at 0, 1 and 2, one per list index.
        bar.setSteps(modeList.size() - 1);
        bar.setRange(0, modeList.size() - 1);
        bar.setTickMarkTextArray(valueStr);
    }

    /**
     * value is [time, ml] as split from the pump byte; time is only logged, and an ml outside 0..2
     * leaves both controls as they were.
     */
    public void initPumpMode(int[] value) {
        int time = value[0];
        int ml = value[1];
        DebugLog.d(TAG, "initPumpMode() time = " + time + " ml = " + ml);
        if (ml == 0) {
            // Checking a radio button fires the group listener, which sends a save unless
            // deviceInfoLoaded is false at that moment.
            getBinding().rbOff.setChecked(true);
        } else if (ml == 1) {
            getBinding().rbLow.setChecked(true);
        } else if (ml == 2) {
            getBinding().rbHigh.setChecked(true);
        }

        // The pump slider is set to the same step number as ml, keeping it in step with the radio
        // group.
        if (ml == 0) {
            getBinding().kmSeekbarPump.rangeSeekBar.setProgress(0);
        } else if (ml == 1) {
            getBinding().kmSeekbarPump.rangeSeekBar.setProgress(1);
        } else if (ml == 2) {
            getBinding().kmSeekbarPump.rangeSeekBar.setProgress(2);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBtResult(int resultCode, Object data) {

        switch (resultCode) {
            case Constants.BlueView.RESPONSE_LIST_RESULT:
                DebugLog.d(TAG, "onBtResult() RESPONSE_LIST_RESULT ");
                // The received entries are copied and only their count is logged; no screen state
                // changes here.
                List<BleData> mList = new ArrayList<>();
                if (data instanceof List) {
                    List<BleData> list = (List<BleData>) data;
                    for (BleData d : list) {
                        mList.add(d);
                    }
                    DebugLog.d(TAG, "onBtResult() mList size = " + mList.size());
                }
                break;
            case Constants.BlueView.CONNECT_RESULT:
                DebugLog.d(TAG, "onBtResult() CONNECT_RESULT = " + resultCode);
                // A connect result and a BLE disconnect result both close this screen.
                finish();
                break;
            case Constants.BlueView.DISCONNECT_BLE_RESULT:
                finish();
                break;
            case Constants.BlueView.DEVICE_HISTORY_RESULT:
                DebugLog.d(TAG, "onBtResult() DEVICE_HISTORY_RESULT = " + resultCode);
                if (data instanceof List<?>) {
                    List list = (List) data;
                    // The raw history list is handed to the view model together with this activity
                    // as context.
                    getViewModel().updateHistory(this, list);
                }
                break;
            case Constants.BlueView.DEVICE_HISTORY_STATE:
                DebugLog.d(TAG, "onBtResult() DEVICE_HISTORY_STATE = " + data);
                if (data instanceof Boolean) {
                    boolean boo = (Boolean) data;
                    // True means a history sync is running and shows a waiting toast; false
                    // removes it.
                    if (boo) {
                        ToastUtils.waitShow(ResourceUtils.getString(R.string.toast_syn_histroy), true);
                    } else {
                        ToastUtils.dismiss();
                    }
                }
                break;
            case Constants.BlueView.SCAN_RESULT:
                DebugLog.d(TAG, "onBtResult() SCAN_RESULT ：");

                break;
            case Constants.BlueView.NORMAL_NOTIFY_RESULT:
                DebugLog.d(TAG, "onBtResult() NORMAL_NOTIFY_RESULT = " + resultCode);
                if (data instanceof DeviceInfo) {
                    DeviceInfo deviceInfo = (DeviceInfo) data;
                    // The VO keeps the newest DeviceInfo, and the same object is shared through
                    // the static HomeViewModel.lastDeviceInfo field.
                    getViewModel().bleProductVO.setDeviceInfo(deviceInfo);
                    initDeviceInfo(deviceInfo);

                    HomeViewModel.lastDeviceInfo = deviceInfo;
                }
                break;
            case Constants.BlueView.SCENE_MODE_BO:
                DebugLog.d(TAG, "onBtResult() SCENE_MODE_BO = " + resultCode);
                DebugLog.d(TAG, "data = " + GsonUtil.getGson().toJson(data));
                // A true reply confirms the pending setting named by invalidSettingType; false
                // rolls that one control back to originalValue.
                if (data instanceof Boolean) {
                    boolean b = (Boolean) data;
                    if (b) { //  设置成功
                        ToastUtils.showSuccess(getString(R.string.common_set_success));
                        // On success originalValue moves to the new selection, so a later failure
                        // restores this value rather than an older one.
                        if(getViewModel().bleProductVO.getInvalidSettingType() ==  -95){
                            //  设置有效，更新原始值
                            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedLight());
                        }

                        if(getViewModel().bleProductVO.getInvalidSettingType() ==  -94){
                            //  设置有效，更新原始值
                            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedEms());
                        }

                        if(getViewModel().bleProductVO.getInvalidSettingType() ==  -91){
                            //  设置有效，更新原始值
                            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedVibration());
                        }

                        if(getViewModel().bleProductVO.getInvalidSettingType() ==  -93){
                            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedPump());
                        }
                    } else {   //  设置失败
                        // Each failure branch below first resets the control, then puts
                        // originalValue back as the VO's selection, so the screen and the VO agree
                        // again.
                        ToastUtils.show(getString(R.string.toast_device_detecting));

                        if (getViewModel().bleProductVO.getInvalidSettingType() == -95) {
                            DebugLog.d(TAG, "LIGHT_MODE 设置无效");
                            // The original entry's modeValue is used as the slider progress here.
                            getBinding().kmSeekbarLight.rangeSeekBar.setProgress(getViewModel().bleProductVO.getOriginalValue().getModeValue());
                            getViewModel().bleProductVO.setSelectedLight(getViewModel().bleProductVO.getOriginalValue());
                        }

                        if (getViewModel().bleProductVO.getInvalidSettingType() == -94) {
                            DebugLog.d(TAG, "EMS_MODE 设置无效");
                            getBinding().kmSeekbarEms.rangeSeekBar.setProgress(getViewModel().bleProductVO.getOriginalValue().getModeValue());
                            getViewModel().bleProductVO.setSelectedEms(getViewModel().bleProductVO.getOriginalValue());
                        }

                        if (getViewModel().bleProductVO.getInvalidSettingType() == -91) {
                            DebugLog.d(TAG, "A5_HEAT_MODE 设置无效");
                            getBinding().kmSeekbarVibration.rangeSeekBar.setProgress(getViewModel().bleProductVO.getOriginalValue().getModeValue());
                            getViewModel().bleProductVO.setSelectedVibration(getViewModel().bleProductVO.getOriginalValue());
                        }

                        if (getViewModel().bleProductVO.getInvalidSettingType() == -93) {
                            DebugLog.d(TAG, "PUMP_MODE 设置无效");
                            getViewModel().bleProductVO.setSelectedPump(getViewModel().bleProductVO.getOriginalValue());
                            // The original pump modeValue is split again into [time, ml] so
                            // initPumpMode can reselect the matching radio button and slider step.
                            int[] intParams = BinaryUtils.splitByteToInts((byte) getViewModel().bleProductVO.getOriginalValue().getModeValue());
                            runOnUiThread(() -> {
                                // The flag is cleared while initPumpMode runs so the radio
                                // listener returns early instead of saving the rollback as a new
                                // change, then set back to its earlier value.
                                boolean loaded = deviceInfoLoaded;
                                deviceInfoLoaded = false;
                                initPumpMode(intParams);
                                deviceInfoLoaded = loaded;
                            });
                        }
                    }
                } else {
                    DebugLog.d(TAG, "onBtResult() no boolean" + data);
                }
                break;

            case Constants.BlueView.SingleSettingA0:
                DebugLog.d(TAG, "onBtResult():SingleSettingA0 " + resultCode);
                // The waiting toast is dismissed before any result toast is shown.
                ToastUtils.dismiss();
                if (data instanceof SingleSettingVO) {
                    SingleSettingVO vo = (SingleSettingVO) data;
                    // For -79, result 0 shows success, disconnects BLE and closes the screen; a
                    // nonzero result only warns and the screen stays.
                    if (vo.param == -79) {
                        if (vo.result == 0) {
                            ToastUtils.showSuccess(getString(R.string.common_set_success));
                            //  发送断连的命令
                            BluetoothHelper.getInstance().disconnectBle();
                            finish();
                        } else {
                            ToastUtils.showWarn(getString(R.string.common_set_fail));
                        }
                    }

                    // For -78 only the outcome is reported; the connection and screen stay as they
                    // are.
                    if (vo.param == -78) {
                        if (vo.result == 0) {
                            ToastUtils.showSuccess(getString(R.string.common_set_success));
                        } else {
                            ToastUtils.showWarn(getString(R.string.common_set_fail));
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both listeners were registered in initView; removing them stops EventBus events and BLE
        // results from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
        BluetoothHelper.getInstance().unregisterCallback(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<Object> event) {
        // A Bluetooth disconnect event closes this screen.
        if (event.getCode() == Constants.Event.EVENT_BLE_DISCONNECT) {
            finish();
        }
    }
}
