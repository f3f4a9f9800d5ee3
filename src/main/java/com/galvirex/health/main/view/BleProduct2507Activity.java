/*
 * Drives the control screen for one connected device model. It shows battery, work state and skin
 * moisture from device reports, and lets the user pick light, EMS, heat and pump modes on stepped
 * seek bars and a pump off/low/high radio group. Each user change tags the setting type, keeps the
 * previous selection as a rollback value, stores the new selection on the view model's
 * bleProductVO and calls save(). Results come back through onBtResult from BluetoothHelper: a
 * success makes the new value the rollback point, and a failure restores the prior selection on
 * screen. The isOk flag, set once the first device report is applied, stops widget setup from
 * being sent back as user changes. initView registers the Bluetooth callback and the EventBus
 * subscriber, and onDestroy removes both.
 */
package com.galvirex.health.main.view;

import android.annotation.SuppressLint;
import android.view.View;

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
import com.galvirex.health.main.databinding.ActivityBleProduct2507Binding;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.model.bean.GeneralModeVO;
import com.galvirex.health.main.util.BrushUtils;
import com.galvirex.health.main.util.PumpUtils;
import com.galvirex.health.main.vm.BleProduct2507ViewModel;
import com.galvirex.health.main.vm.HomeViewModel;
import com.galvirex.health.router.common.IBtResultCallback;
import com.galvirex.health.router.model.BluetoothHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 2507
 */
public class BleProduct2507Activity extends BaseMvvmActivity<BleProduct2507ViewModel, ActivityBleProduct2507Binding> implements IBtResultCallback {

    /**
     * Becomes true after the first DeviceInfo has been applied to the mode controls. Until then
     * the radio-group listener returns early, so the setChecked calls made during setup send no
     * pump setting. The pump rollback path clears it briefly for the same reason.
     */
    boolean isOk = false;

    private void initBleHelper() {
        // Registers this activity to receive onBtResult; onDestroy unregisters it, so the two
        // calls must stay paired.
        BluetoothHelper.getInstance().registerCallback(this);
    }

    /**
     * 设备同步
     */
    private void initDeviceInfo(DeviceInfo item) {
        // Runs on every device report: the working flag, battery image, panels and switch icon
        // always follow the latest DeviceInfo, while the mode controls further down are set only
        // once.
        getViewModel().bleProductVO.setWorking(item.isWorkState());
        getBinding().imgBattery.setImageResource(BrushUtils.getBattery2404ImgRes(item.getBatteryLevel()));
        // While working, the normal panel is swapped for the skin panel, which shows moisture as a
        // percent, so 42 becomes "42%"; when idle the panels swap back.
        if (item.isWorkState()) {
            getBinding().llNormal.setVisibility(View.GONE);
            getBinding().llSkin.setVisibility(View.VISIBLE);
            getBinding().tvSkin.setText(item.getSkinMoisture() + "%");
        } else {
            getBinding().llNormal.setVisibility(View.VISIBLE);
            getBinding().llSkin.setVisibility(View.GONE);
        }
        // 更新开关
        getBinding().switchButton.setImageResource(item.isWorkState() ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off);
        // 只在首次收到设备信息时初始化控件
        if (!isOk) {
            // The pump mode is only logged here; the pump controls themselves are set from the
            // split byte below.
            int pumpMode = item.getPumpMode();
            if (pumpMode == 0) {
                DebugLog.d(TAG, "pumpMode = PUMP_OFF" + pumpMode);
            } else {
                DebugLog.d(TAG, "pumpMode != PUMP_OFF" + pumpMode);
            }
            // 更新各模式
            // These progress values are used as list positions, so each mode value must fall
            // within 0..size-1 of its list.
            getBinding().kmSeekbarLight.rangeSeekBar.setProgress(item.getLightMode());
            getBinding().kmSeekbarEms.rangeSeekBar.setProgress(item.getEmsMode());
            getBinding().kmSeekbarHeat.rangeSeekBar.setProgress(item.getHeatMode());
            // The pump mode is narrowed to one byte and split by BinaryUtils into two ints;
            // initPumpMode reads index 0 as time and index 1 as the level that picks the radio
            // button and the seek bar position.
            int[] ints = BinaryUtils.splitByteToInts((byte) (item.getPumpMode() | 0));
            initPumpMode(ints);
            getViewModel().updateSceneInfo(item);
            // Set last, so the radio-group listener stays silent during the setChecked call made
            // by initPumpMode above.
            isOk = true;
        }
    }


    private void initSeekBar() {
        // 水泵模式
        List<GeneralModeVO> pumpModeList = BrushUtils.get2507PumpModeList(this);
        initSeekBarData(pumpModeList, getBinding().kmSeekbarPump.rangeSeekBar); // 加载seekBar 的数据
        getBinding().kmSeekbarPump.setChangeListener((view, progress) -> {
            DebugLog.d(TAG, "kmSeekbarPump value = " + progress);
            // Order matters: the type tag tells onBtResult which selection a SCENE_MODE_BO result
            // refers to, and the old pump selection is saved as originalValue before the new one
            // overwrites it, which gives the failure path a value to restore.
            getViewModel().bleProductVO.setInvalidSettingType((byte) 0xA3);
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedPump()); // 保存上次的值
            DebugLog.d(TAG, "kmSeekbarPump originalValue = " + getViewModel().bleProductVO.getOriginalValue());
            // progress is a tick position from 0 to size-1, as set up by initSeekBarData, so it
            // indexes the same list the tick labels came from.
            GeneralModeVO modeVO = pumpModeList.get((int) progress);
            DebugLog.d(TAG, "kmSeekbarPump ModeValue = " + modeVO.getModeValue());
            getViewModel().bleProductVO.setSelectedPump(modeVO);
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });


        // Light
        List<GeneralModeVO> lightModes = BrushUtils.get2404LightModeList(this);
        initSeekBarData(lightModes, getBinding().kmSeekbarLight.rangeSeekBar); // 加载seekBar 的数据
        getBinding().kmSeekbarLight.setChangeListener((view, progress) -> {
            DebugLog.d(TAG, "seekBarLight value = " + progress);
            // Same tag, rollback and save sequence as the pump bar, with 0xA1 as the tag
            // onBtResult pairs with the light selection.
            getViewModel().bleProductVO.setInvalidSettingType((byte) 0xA1); // 记录将要配置的类型
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedLight()); // 保存上次的值
            DebugLog.d(TAG, "kmSeekbarLight originalValue = " + getViewModel().bleProductVO.getOriginalValue());
            GeneralModeVO lightModeVO = lightModes.get((int) progress);
            DebugLog.d(TAG, "lightModeList ModeValue = " + lightModeVO.getModeValue());
            getViewModel().bleProductVO.setSelectedLight(lightModeVO);
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });

        // Ems
        List<GeneralModeVO> emsModes = BrushUtils.get2404EmsModeList(this);
        initSeekBarData(emsModes, getBinding().kmSeekbarEms.rangeSeekBar); // 加载seekBar 的数据
        getBinding().kmSeekbarEms.setChangeListener((view, progress) -> {
            DebugLog.d(TAG, "seekBarEms value = " + progress);
            // Same sequence again; onBtResult pairs 0xA2 with the EMS selection.
            getViewModel().bleProductVO.setInvalidSettingType((byte) 0xA2);
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedEms()); // 保存上次的值
            DebugLog.d(TAG, "seekBarEms originalValue = " + getViewModel().bleProductVO.getOriginalValue());
            GeneralModeVO emsModeVO = emsModes.get((int) progress);
            DebugLog.d(TAG, "emsModeList ModeValue = " + emsModeVO.getModeValue());
            getViewModel().bleProductVO.setSelectedEms(emsModeVO);
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });

        // Heat
        List<GeneralModeVO> heatModeList = BrushUtils.getHeatModeList(this);
        initSeekBarData(heatModeList, getBinding().kmSeekbarHeat.rangeSeekBar); // 加载seekBar 的数据
        getBinding().kmSeekbarHeat.setChangeListener((view, progress) -> {
            DebugLog.d(TAG, "heatModeList value = " + progress);
            // Same sequence again; onBtResult pairs 0xA5 with the heat selection.
            getViewModel().bleProductVO.setInvalidSettingType((byte) 0xA5);
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedHeat()); // 保存上次的值
            DebugLog.d(TAG, "heatModeList originalValue = " + getViewModel().bleProductVO.getOriginalValue());
            GeneralModeVO heatModeVO = heatModeList.get((int) progress);
            DebugLog.d(TAG, "heatModeList ModeValue = " + heatModeVO.getModeValue());
            getViewModel().bleProductVO.setSelectedHeat(heatModeVO);
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });

    }

    /**
     * Turns a mode list into a stepped seek bar whose tick positions are list indices. For three
     * modes the range is 0..2 with 2 steps, and each tick is labelled with that mode's name in
     * list order. With an empty list both calls receive -1.
     */
    private void initSeekBarData(List<GeneralModeVO> modeList, RangeSeekBar seekBar) {
        // 遍历对象列表，提取名称，生成字符串数组
        String[] stringArray = modeList.stream()
                .map(GeneralModeVO::getName)
                .toArray(String[]::new);
        seekBar.setSteps(modeList.size() - 1); // 设定seekBar步长
        seekBar.setRange(0, modeList.size() - 1); // 设定范围
        seekBar.setTickMarkTextArray(stringArray);// 绑定数据
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ble_product2507;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        super.initData();
        // Binds the view model and its bleProductVO to the layout before loading cached data, then
        // records the current device by its Bluetooth address under the model name.
        getBinding().setLayoutViewModel(getViewModel());
        getBinding().setItem(getViewModel().bleProductVO);
        getViewModel().getCacheData();
        getViewModel().insertDeviceToDb(this, BluetoothHelper.getInstance().getCurrentBleAddress(), "KF-2507", "1", "KF-2507");
        PumpUtils.getServiceProgress(this); // 更新维护进度值
    }

    /**
     * Reflects a split pump byte on screen. The level in ints[1] checks the matching radio button
     * and moves the pump seek bar to the same position; a value other than 0, 1 or 2 leaves both
     * controls unchanged. The time in ints[0] is only logged. If the checked button changes while
     * isOk is true, the radio listener fires and sends a setting, so callers that only display
     * state must clear isOk first.
     */
    public void initPumpMode(int[] ints) { // ml 0是Off 1是低频，2是高频
        int time = ints[0];
        int ml = ints[1];
        DebugLog.d(TAG, "initPumpMode() time = " + time + " ml = " + ml);
        int selectedValue = -1;
        if (ml == 0) {
            getBinding().rbOff.setChecked(true);
            selectedValue = 0;
        } else if (ml == 1) {
            getBinding().rbLow.setChecked(true);
            selectedValue = 1;
        } else if (ml == 2) {
            getBinding().rbHigh.setChecked(true);
            selectedValue = 2;
        }

        if (selectedValue == 0) {
            getBinding().kmSeekbarPump.rangeSeekBar.setProgress(0);
        } else if (selectedValue == 1) {
            getBinding().kmSeekbarPump.rangeSeekBar.setProgress(1);
        } else if (selectedValue == 2) {
            getBinding().kmSeekbarPump.rangeSeekBar.setProgress(2);
        }
    }

    @Override
    protected void initView() {
        // The launching screen may pass a Crital whose params hold an initial DeviceInfo under
        // "item"; it is applied at the end of this method.
        Crital crital = (Crital) getIntent().getSerializableExtra("crital");
        // Both registrations happen before any widget setup, and onDestroy undoes them.
        EventBus.getDefault().register(this);
        initBleHelper();
        // The seek bars get their ranges and labels here, before initDeviceInfo below sets their
        // progress.
        initSeekBar();
        getBinding().tvRecord.setOnClickListener(v -> {
            IntentRouter.toMoreHistory(v.getContext(), CalendarUtils.getMonth(), CalendarUtils.getYear());
        });
        getBinding().tvIns.setOnClickListener(v -> {
            IntentRouter.toImg(v.getContext(), "https://www.api.vendor.example/download/ins_2507_zh.png");
        });
        getBinding().tvVideos.setOnClickListener(v -> {
            IntentRouter.toNetVideo(v.getContext(), "https://www.api.vendor.example/download/KH-2507-zh.mp4");
        });
        getBinding().switchButton.setOnClickListener(v -> {
            // Requests the opposite of the current working state; the switch icon only changes
            // when a later device report reaches initDeviceInfo.
            getViewModel().startWork(!getViewModel().bleProductVO.isWorking());
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
        });

        // 水泵档位：关/低/高
        getBinding().radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Ignores checks made before the first device report, which come from initPumpMode
            // rather than the user.
            if (!isOk) {
                return;
            }
            getViewModel().bleProductVO.setInvalidSettingType(
                    (byte) 0xA3); // 记录将要配置的类型
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedPump()); // 保存上次的值
            // Each button builds its pump byte with mergeIntToByte: off uses (0, 0), low (1, 1)
            // and high (1, 2), the same time and level pair that initPumpMode reads back.
            if (checkedId == R.id.rb_low) {
                DebugLog.d(TAG, "radioGroup checkedId =rb_low ");
                getViewModel().bleProductVO.setSelectedPump(GeneralModeVO.builder().modeValue(BinaryUtils.mergeIntToByte(1, 1)).build());
            }
            if (checkedId == R.id.rb_off) {
                DebugLog.d(TAG, "radioGroup checkedId = rb_off ");
                getViewModel().bleProductVO.setSelectedPump(GeneralModeVO.builder().modeValue(BinaryUtils.mergeIntToByte(0, 0)).build());
            }
            if (checkedId == R.id.rb_high) {
                DebugLog.d(TAG, "radioGroup checkedId = rb_high ");
                getViewModel().bleProductVO.setSelectedPump(GeneralModeVO.builder().modeValue(BinaryUtils.mergeIntToByte(1, 2)).build());
            }
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });
        // Applied after the radio listener is installed but while isOk is still false, so the
        // initial pump state is not sent back to the device.
        if (crital != null) {
            DeviceInfo item = (DeviceInfo) crital.getParams().get("item");
            if (item != null) {
                initDeviceInfo(item);
            }
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBtResult(int type, Object data) {
        switch (type) {
            case Constants.BlueView.NORMAL_NOTIFY_RESULT:
                DebugLog.d(TAG, "onBtResult() NORMAL_NOTIFY_RESULT = " + type);
                // 返回设备信息
                if (data instanceof DeviceInfo) {
                    DeviceInfo item = (DeviceInfo) data;
                    // Each report updates the view model, the screen and the shared
                    // HomeViewModel.lastDeviceInfo.
                    getViewModel().bleProductVO.setDeviceInfo(item);
                    initDeviceInfo(item);
                    HomeViewModel.lastDeviceInfo = item;
                }
                break;
            case Constants.BlueView.SCENE_MODE_BO:
                DebugLog.d(TAG, "onBtResult() SCENE_MODE_BO = " + type);
                DebugLog.d(TAG, "data = " + GsonUtil.getGson().toJson(data));
                if (data instanceof Boolean) {
                    boolean isSuccess = (boolean) data;
                    // On success the just-saved selection becomes the new rollback point, so a
                    // later failure restores the last confirmed value rather than an older one.
                    if (isSuccess) {
                        ToastUtils.showSuccess(getString(R.string.common_set_success));
                        if (getViewModel().bleProductVO.getInvalidSettingType() == (byte) 0xA1) {
                            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedLight()); // 记录上次的值
                        }
                        if (getViewModel().bleProductVO.getInvalidSettingType() == (byte) 0xA2) {
                            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedEms()); // 记录上次的值
                        }
                        if (getViewModel().bleProductVO.getInvalidSettingType() == (byte) 0xA5) {
                            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedHeat()); // 记录上次的值
                        }
                        if (getViewModel().bleProductVO.getInvalidSettingType() == (byte) 0xA3) {
                            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedPump()); // 记录上次的值
                        }
                    } else {
                        // On failure the control named by the pending type tag is put back to
                        // originalValue. The seek bars use the mode value itself as their
                        // progress, so this relies on each mode value equalling its position in
                        // the list.
                        ToastUtils.show(getString(R.string.toast_device_detecting));
                        // 回退值
                        if (getViewModel().bleProductVO.getInvalidSettingType() == (byte) 0xA1) {
                            DebugLog.d(TAG, "LIGHT_MODE 设置无效");
                            getBinding().kmSeekbarLight.rangeSeekBar.setProgress(getViewModel().bleProductVO.getOriginalValue().getModeValue());
                            getViewModel().bleProductVO.setSelectedLight(getViewModel().bleProductVO.getOriginalValue());
                        }
                        if (getViewModel().bleProductVO.getInvalidSettingType() == (byte) 0xA2) {
                            DebugLog.d(TAG, "EMS_MODE 设置无效");
                            getBinding().kmSeekbarEms.rangeSeekBar.setProgress(getViewModel().bleProductVO.getOriginalValue().getModeValue());
                            getViewModel().bleProductVO.setSelectedEms(getViewModel().bleProductVO.getOriginalValue());
                        }
                        if (getViewModel().bleProductVO.getInvalidSettingType() == (byte) 0xA5) {
                            DebugLog.d(TAG, "A5_HEAT_MODE 设置无效");
                            getBinding().kmSeekbarHeat.rangeSeekBar.setProgress(getViewModel().bleProductVO.getOriginalValue().getModeValue());
                            getViewModel().bleProductVO.setSelectedHeat(getViewModel().bleProductVO.getOriginalValue());
                        }
                        if (getViewModel().bleProductVO.getInvalidSettingType() == (byte) 0xA3) {
                            DebugLog.d(TAG, "PUMP_MODE 设置无效");
                            getViewModel().bleProductVO.setSelectedPump(getViewModel().bleProductVO.getOriginalValue());
                            int[] ints = BinaryUtils.splitByteToInts((byte) (getViewModel().bleProductVO.getOriginalValue().getModeValue() | 0));
                            // The pump restore runs on the UI thread with isOk cleared, so the
                            // setChecked call inside initPumpMode does not start another save; the
                            // previous isOk value is put back afterwards.
                            runOnUiThread(() -> {
                                boolean loaded = isOk;
                                isOk = false;
                                initPumpMode(ints);
                                isOk = loaded;
                            });
                        }
                    }
                } else {
                    DebugLog.d(TAG, "onBtResult() no boolean" + data);
                }
                break;
            case Constants.BlueView.SCAN_RESULT:
                DebugLog.d(TAG, "onBtResult() SCAN_RESULT ：");
                break;
            // CONNECT_RESULT has no break, so it falls through and finishes the activity just as a
            // disconnect does.
            case Constants.BlueView.CONNECT_RESULT:
                DebugLog.d(TAG, "onBtResult() CONNECT_RESULT = " + type);
            case Constants.BlueView.DISCONNECT_BLE_RESULT:
                finish();
                break;
            case Constants.BlueView.RESPONSE_LIST_RESULT:
                DebugLog.d(TAG, "onBtResult() RESPONSE_LIST_RESULT ");
                // Elements are copied with an unchecked cast to BleData, and only the resulting
                // count is logged.
                List<BleData> mList = new ArrayList<>();
                if (data instanceof List<?>) {
                    for (BleData cb : (List<BleData>) data) {
                        mList.add(cb);
                    }
                    DebugLog.d(TAG, "onBtResult() mList size = " + mList.size());
                }
                break;
            case Constants.BlueView.DEVICE_HISTORY_STATE:
                DebugLog.d(TAG, "onBtResult() DEVICE_HISTORY_STATE = " + data);
                // A true state shows a waiting toast while history syncs, and false dismisses it.
                if (data instanceof Boolean) {
                    boolean state = (boolean) data;
                    if (state) {
                        ToastUtils.waitShow(ResourceUtils.getString(R.string.toast_syn_histroy), true);
                    } else {
                        ToastUtils.dismiss();
                    }
                }
                break;
            case Constants.BlueView.DEVICE_HISTORY_RESULT:
                DebugLog.d(TAG, "onBtResult() DEVICE_HISTORY_RESULT = " + type);
                if (data instanceof List<?>) {
                    List historyList = (List) data;
                    // The raw history list is handed to the view model together with this activity
                    // as context.
                    getViewModel().updateHistory(this, historyList);
                }
                break;
            case Constants.BlueView.SingleSettingA0:
                DebugLog.d(TAG, "onBtResult():SingleSettingA0 " + type);
                // Every SingleSettingA0 result first dismisses the waiting toast; a result of 0
                // counts as success.
                ToastUtils.dismiss();
                if (data instanceof SingleSettingVO) {
                    SingleSettingVO vo = (SingleSettingVO) data;
                    // For param 0xB1 a success also disconnects Bluetooth and closes the screen,
                    // while for 0xB2 only a toast is shown. Other params give no feedback beyond
                    // the dismissed toast.
                    if (vo.param == (byte) 0xB1) {
                        if (vo.result == 0) {
                            ToastUtils.showSuccess(getString(R.string.common_set_success));
                            BluetoothHelper.getInstance().disconnectBle();
                            finish(); // 成功后断开蓝牙并关闭页面
                        } else {
                            ToastUtils.showWarn(getString(R.string.common_set_fail));
                        }
                    }
                    if (vo.param == (byte) 0xB2) {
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
        // Removes the EventBus subscriber and the Bluetooth callback registered in initView, so no
        // result reaches a destroyed activity.
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
        // 解绑蓝牙回调
        BluetoothHelper.getInstance().unregisterCallback(this);
    }

    /**
     * Delivered on the main thread; an event with code 0x1C closes the screen and other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<Object> messageEvent) {
        switch (messageEvent.getCode()) {
            case 0x1C:
                finish();
                break;
        }
    }

}
