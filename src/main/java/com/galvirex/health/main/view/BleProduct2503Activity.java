/*
 * Runs the control screen for one connected Bluetooth device: light, EMS and vibration seek bars,
 * three pump selectors, a power switch, a pump countdown bar and voice commands. Each user change
 * is written into the view model's bleProductVO and passed to save(). Before that, the previous
 * value and a negative setting-type tag are recorded. The SCENE_MODE_BO reply then either commits
 * the new value as the original or rolls the control back. Device notifications reach onBtResult,
 * refresh the battery, switch and controls, and drive the countdown together with a PumpUtils
 * timer whose ticks come back as broadcasts to timerReceiver. A disconnect, reported by callback
 * or EventBus event, closes the screen, and onDestroy undoes the registrations made in initView.
 */
package com.galvirex.health.main.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import com.jaygoo.widget.RangeSeekBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galvirex.health.base.bean.BleData;
import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.bean.DeviceInfo;
import com.galvirex.health.base.bean.Event;
import com.galvirex.health.base.bean.ble.SingleSettingVO;
import com.galvirex.health.base.util.Constants;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.GsonUtil;
import com.galvirex.health.base.util.PermissionUtils;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.blesdk.utils.BinaryUtils;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityBleProduct2503Binding;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.model.bean.GeneralModeVO;
import com.galvirex.health.main.util.BrushUtils;
import com.galvirex.health.main.util.PumpUtils;
import com.galvirex.health.main.util.VoskContent;
import com.galvirex.health.main.util.VoskStringHelper;
import com.galvirex.health.main.vm.BleProduct2503ViewModel;
import com.galvirex.health.main.vm.HomeViewModel;
import com.galvirex.health.router.common.IBtResultCallback;
import com.galvirex.health.router.common.IVoskCallback;
import com.galvirex.health.router.model.BluetoothHelper;
import com.galvirex.health.router.model.VoskHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class BleProduct2503Activity extends BaseMvvmActivity<BleProduct2503ViewModel, ActivityBleProduct2503Binding> implements IBtResultCallback {
    /**
     * Set by any notification with pump state 1, 2 or 3 and cleared in state 0. This lets state 0
     * tell a finished run, which gets the completion toast, from a pump that was not seen running.
     */
    boolean pumpActive = false;//是否有泵启动
    /**
     * Seconds shown on the countdown bar, taken either from the device's remaining time or from
     * the pump's full duration.
     */
    private int currentProgress = 0;
    /**
     * Created in initVosk to delay the microphone start; onDestroy clears its pending tasks and
     * drops the reference.
     */
    Handler delayHandler;
    /**
     * Guards initDeviceInfo so the controls take device values only once. A recognized voice
     * command clears it, so the next notification re-syncs the controls with what the device then
     * reports.
     */
    boolean deviceInfoApplied = false;//是否收到过设备数据
    /**
     * True from a switch tap until the device's -78 single-setting reply. While it is set,
     * notifications leave the switch icon alone, so it is not flipped back by a report sent before
     * the device applied the change.
     */
    boolean workSwitchPending = false;

    /**
     * TIMER_UPDATE and TIMER_PROGRESS_RESPONSE both carry a progress extra that defaults to 0 when
     * absent, and both redraw the bar; TIMER_COMPLETE is only logged.
     */
    private final BroadcastReceiver timerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("TIMER_UPDATE".equals(intent.getAction())) {
                int progressValue = intent.getIntExtra("progress", 0);
                DebugLog.d(TAG, "onReceive() progressValue = " + progressValue);
                updateProgress(progressValue);
            } else if ("TIMER_COMPLETE".equals(intent.getAction())) {
                DebugLog.d(TAG, "onReceive() TIMER_COMPLETE");
            } else if ("TIMER_PROGRESS_RESPONSE".equals(intent.getAction())) {
                DebugLog.d(TAG, "onReceive() TIMER_PROGRESS_RESPONSE");
                int progressValue = intent.getIntExtra("progress", 0);
                updateProgress(progressValue);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ble_product2503;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        super.initData();
        // Binds the view model and its bleProductVO to the layout before getCacheData and
        // insertDeviceToDb run with the current Bluetooth address.
        getBinding().setLayoutViewModel(getViewModel());
        getBinding().setItem(getViewModel().bleProductVO);
        getViewModel().getCacheData();
        getViewModel().insertDeviceToDb(this, BluetoothHelper.getInstance().getCurrentBleAddress(), "OR-2503", "1", "OR-2503");
        PumpUtils.getServiceProgress(this);
        checkPermission();//检查权限
    }

    private void checkPermission() {
        // If any requested permission is refused the result is false and a warning toast is shown;
        // nothing else is blocked here.
        new RxPermissions(this).request(PermissionUtils.getStorageAndAudioPermissions()).subscribe(aBoolean -> {
            if (!aBoolean) {
                //只要有一个没允许，就提示
                DebugLog.d(TAG, "checkPermission()  aBoolean false");
                ToastUtils.showWarn(ResourceUtils.getString(R.string.common_permission_error));
            }
        });
    }

    @Override
    protected void initView() {
        // The extra may be absent; the controls are then filled only when the first device
        // notification reaches initDeviceInfo.
        Crital crital = (Crital) getIntent().getSerializableExtra("crital");
        // Unregistered in onDestroy. A Bluetooth disconnect event closes this screen.
        EventBus.getDefault().register(this);
        // Seek bars and selectors are set up before initDeviceInfo, so their ranges and options
        // exist when device values are applied to them.
        initBleHelper();
        initSeekBar();
        initSlideSelectorView();
        if (null != crital) {
            // The "item" entry is cast to DeviceInfo; a null entry skips the seeding.
            DeviceInfo info = (DeviceInfo) crital.getParams().get("item");
            //若有传过来的数据则初始化数据
            if (null != info) {
                initDeviceInfo(info);
            }
        }
        initReceiver();
        initVosk();
        //保险
        getBinding().tvIns.setOnClickListener(view -> IntentRouter.toImg(view.getContext(),"https://api.device-maker.example/download/ins_2503_zh.png"));
        //操作视频
        getBinding().tvVideos.setOnClickListener(view -> IntentRouter.toNetVideo(view.getContext(),"https://api.device-maker.example/download/KH-2503-zh.mp4"));
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("TIMER_UPDATE");
        filter.addAction("TIMER_COMPLETE");
        filter.addAction("TIMER_PROGRESS_RESPONSE");
        // RECEIVER_NOT_EXPORTED exists from Android 13 and keeps broadcasts from other apps out;
        // older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(timerReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(timerReceiver, filter);
        }
    }

    private void initSlideSelectorView() {
        getBinding().ssView1.setCenterText(getString(R.string.common_pump_one));
        // Each selector takes one left and one right option from the first two entries that
        // get2503PumpTimeByML returns for its argument (1, 2 or 5).
        List<GeneralModeVO> ml1List = BrushUtils.get2503PumpTimeByML(1);
        getBinding().ssView1.setLeftOptions(Collections.singletonList(ml1List.get(0)));
        getBinding().ssView1.setRightOptions(Collections.singletonList(ml1List.get(1)));
        // A choice here resets the other two selectors to 0, so only one pump shows a choice. Id 0
        // only calls startPump. Any other id first records the current pump as the original and
        // tags the change -93. It then stores a new pump, named "pump label/option name", whose
        // mode value merges the option's value with 1, and calls save().
        getBinding().ssView1.setOnSelectedChangeListener((vo, selectedId) -> {
            getBinding().ssView2.setSelection(0);
            getBinding().ssView5.setSelection(0);
            DebugLog.d(TAG, "onSelectedChangeListener position = " + selectedId);
            if (selectedId == 0) {
                getViewModel().startPump();
            } else {
                getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedPump());
                getViewModel().bleProductVO.setInvalidSettingType(-93);
                getViewModel().bleProductVO.setSelectedPump(GeneralModeVO.builder().name(
                                getString(R.string.common_pump_one) + "/" + vo.getName())
                        .modeValue(BinaryUtils.mergeIntToByte(vo.getModeValue(), 1)).build());//1 泵1
                ToastUtils.waitShow(getString(R.string.toast_setting), true);
                getViewModel().save();
            }
        });
        // Keeps at most one of the three selectors expanded at a time.
        getBinding().ssView1.setOnExpandStateChangeListener(expanded -> {
            if (expanded) {
                //本ssView展开时，收起其他两个ssView
                getBinding().ssView2.collapseIfExpanded();
                getBinding().ssView5.collapseIfExpanded();
            }
        });
        getBinding().ssView2.setCenterText(getString(R.string.common_pump_two));
        List<GeneralModeVO> ml2List = BrushUtils.get2503PumpTimeByML(2);
        getBinding().ssView2.setLeftOptions(Collections.singletonList(ml2List.get(0)));
        getBinding().ssView2.setRightOptions(Collections.singletonList(ml2List.get(1)));
        // Same flow as pump one, with 2 merged into the mode value and selectors 1 and 5 reset.
        getBinding().ssView2.setOnSelectedChangeListener((source, selectedId) -> {
            getBinding().ssView1.setSelection(0);
            getBinding().ssView5.setSelection(0);
            DebugLog.d(TAG, "onSelectedChangeListener position = " + selectedId);
            if (selectedId == 0) {
                getViewModel().startPump();
            } else {
                getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedPump());
                getViewModel().bleProductVO.setInvalidSettingType(-93);
                getViewModel().bleProductVO.setSelectedPump(GeneralModeVO.builder().name(
                                getString(R.string.common_pump_two) + "/" + source.getName())
                        .modeValue(BinaryUtils.mergeIntToByte(source.getModeValue(), 2)).build());//2 泵2
                ToastUtils.waitShow(getString(R.string.toast_setting), true);
                getViewModel().save();
            }
        });
        getBinding().ssView2.setOnExpandStateChangeListener(expanded -> {
            if (expanded) {
                //本ssView展开时，收起其他两个ssView
                getBinding().ssView1.collapseIfExpanded();
                getBinding().ssView5.collapseIfExpanded();
            }
        });
        getBinding().ssView5.setCenterText(getString(R.string.common_pump_five));
        List<GeneralModeVO> ml5List = BrushUtils.get2503PumpTimeByML(5);
        getBinding().ssView5.setLeftOptions(Collections.singletonList(ml5List.get(0)));
        getBinding().ssView5.setRightOptions(Collections.singletonList(ml5List.get(1)));
        // Same flow again, with 5 merged into the mode value and selectors 1 and 2 reset.
        getBinding().ssView5.setOnSelectedChangeListener((source, selectedId) -> {
            getBinding().ssView1.setSelection(0);
            getBinding().ssView2.setSelection(0);
            DebugLog.d(TAG, "onSelectedChangeListener item = " + selectedId);
            if (selectedId == 0) {
                getViewModel().startPump();
            } else {
                getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedPump());
                getViewModel().bleProductVO.setInvalidSettingType(-93);
                getViewModel().bleProductVO.setSelectedPump(GeneralModeVO.builder().name(
                                getString(R.string.common_pump_five) + "/" + source.getName())
                        .modeValue(BinaryUtils.mergeIntToByte(source.getModeValue(), 5)).build());//5 泵3
                ToastUtils.waitShow(getString(R.string.toast_setting), true);
                getViewModel().save();
            }
        });
        getBinding().ssView5.setOnExpandStateChangeListener(expanded -> {
            if (expanded) {
                //本ssView展开时，收起其他两个ssView
                getBinding().ssView1.collapseIfExpanded();
                getBinding().ssView2.collapseIfExpanded();
            }
        });
        //开关机
        getBinding().switchButton.setOnClickListener(v -> {
            // Requests the opposite of the last known working state. The pending flag keeps
            // notifications from repainting the icon until the -78 reply arrives.
            workSwitchPending = true;
            getViewModel().startWork(!getViewModel().bleProductVO.isWorking());
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
        });
    }

    private void initSeekBar() {
        //灯光
        List<GeneralModeVO> lightModeList = BrushUtils.get2404LightModeList(this);
        initSeekBarData(lightModeList, getBinding().kmSeekbarLight.rangeSeekBar);
        getBinding().kmSeekbarLight.setChangeListener((view, progress) -> {
            DebugLog.d(TAG, "seekBarLight value = " + progress);
            // -95 tells the SCENE_MODE_BO handler that the light setting changed.
            getViewModel().bleProductVO.setInvalidSettingType(-95);
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedLight());
            DebugLog.d(TAG, "kmSeekbarLight originalValue = " + getViewModel().bleProductVO.getOriginalValue());
            // The float progress is truncated to an index; the steps keep it on whole values, so
            // progress 2 picks the third mode.
            GeneralModeVO modeVO = lightModeList.get((int) progress);
            DebugLog.d(TAG, "lightModeList ModeValue = " + modeVO.getModeValue());
            getViewModel().bleProductVO.setSelectedLight(modeVO);
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });
        //EMS
        List<GeneralModeVO> list = BrushUtils.get2404EmsModeList(this);
        initSeekBarData(list, getBinding().kmSeekbarEms.rangeSeekBar);
        getBinding().kmSeekbarEms.setChangeListener((view, progress) -> {
            DebugLog.d(TAG, "seekBarEms value = " + progress);
            // -94 tells the SCENE_MODE_BO handler that the EMS setting changed.
            getViewModel().bleProductVO.setInvalidSettingType(-94);
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedEms());
            DebugLog.d(TAG, "seekBarEms originalValue = " + getViewModel().bleProductVO.getOriginalValue());
            GeneralModeVO modeVO = list.get((int) progress);
            DebugLog.d(TAG, "emsModeList ModeValue = " + modeVO.getModeValue());
            getViewModel().bleProductVO.setSelectedEms(modeVO);
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });
        //震动
        List<GeneralModeVO> vibrationModeList = BrushUtils.getVibrationModeList(this);
        initSeekBarData(vibrationModeList, getBinding().kmSeekbarVibration.rangeSeekBar);
        getBinding().kmSeekbarVibration.setChangeListener((view, progress) -> {
            DebugLog.d(TAG, "seekBarVibration value = " + progress);
            // -92 tells the SCENE_MODE_BO handler that the vibration setting changed.
            getViewModel().bleProductVO.setInvalidSettingType(-92);
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedVibration());
            DebugLog.d(TAG, "kmSeekbarVibration originalValue = " + getViewModel().bleProductVO.getOriginalValue());
            GeneralModeVO modeVO = vibrationModeList.get((int) progress);
            DebugLog.d(TAG, "vibrationModeList ModeValue = " + modeVO.getModeValue());
            getViewModel().bleProductVO.setSelectedVibration(modeVO);
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });
    }

    private void initSeekBarData(List<GeneralModeVO> modeList, RangeSeekBar rangeSeekBar) {
        // Maps list positions onto the bar. With four modes, steps and the maximum are both 3,
        // giving stops 0 to 3 labelled with the four names in list order.
        String[] strings = modeList.stream().map(GeneralModeVO::getName).toArray(String[]::new);
        //设置步数 即区间数量
        rangeSeekBar.setSteps(modeList.size() - 1);
        //更新最大值 Seekbar会根据步数自动分配区域
        rangeSeekBar.setRange(0, modeList.size() - 1);
        rangeSeekBar.setTickMarkTextArray(strings);
    }

    /**
     * 通过deviceInfo初始化页面的默认文字
     */
    private void initDeviceInfo(DeviceInfo deviceInfo) {
        // Working state and the battery icon are refreshed on every call; everything inside the
        // guard changes only until deviceInfoApplied is set.
        getViewModel().bleProductVO.setWorking(deviceInfo.isWorkState());
        getBinding().imgBattery.setImageResource(BrushUtils.getBatteryImgRes(deviceInfo.getBatteryLevel()));
        if (!deviceInfoApplied) {
            getBinding().switchButton.setImageResource(deviceInfo.isWorkState() ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off);
            // Device mode numbers are used directly as seek bar progress, so they act as indices
            // into the mode lists built in initSeekBar.
            getBinding().kmSeekbarLight.rangeSeekBar.setProgress(deviceInfo.getLightMode());
            getBinding().kmSeekbarEms.rangeSeekBar.setProgress(deviceInfo.getEmsMode());
            getBinding().kmSeekbarVibration.rangeSeekBar.setProgress(deviceInfo.getVibrationMode());
            // The pump mode byte is split into a selection and a pump number before the selectors
            // are set.
            initPumpMode(BinaryUtils.splitByteToInts((byte) deviceInfo.getPumpMode()));
            getViewModel().updateSceneInfo(deviceInfo);
            deviceInfoApplied = true;
        }

    }

    public void initPumpMode(int[] pumpModes) {
        // All three selectors go to 0 first, so only the pump named by pumpModes[1] can show a
        // choice. For pump 1, selection 0 maps to -1 and selection 1 maps to 1. Pump 2 maps 1 and
        // 2 the same way, and pump 5 maps 3 and 4. Any other pair leaves all three at 0.
        int selection = pumpModes[0];
        int byte2 = pumpModes[1];
        getBinding().ssView1.setSelection(0);
        getBinding().ssView2.setSelection(0);
        getBinding().ssView5.setSelection(0);
        if (byte2 == 1) {
            if (selection == 0) {
                getBinding().ssView1.setSelection(-1);
            } else if (selection == 1) {
                getBinding().ssView1.setSelection(1);
            }
        } else if (byte2 == 2) {
            if (selection == 1) {
                getBinding().ssView2.setSelection(-1);
            } else if (selection == 2) {
                getBinding().ssView2.setSelection(1);
            }
        } else if (byte2 == 5) {
            if (selection == 3) {
                getBinding().ssView5.setSelection(-1);
            } else if (selection == 4) {
                getBinding().ssView5.setSelection(1);
            }
        }
    }

    private void initBleHelper() {
        // Routes device results to onBtResult; onDestroy unregisters this callback.
        BluetoothHelper.getInstance().registerCallback(this);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBtResult(int format, Object data) {
        switch (format) {
            case Constants.BlueView.CONNECT_RESULT:
                DebugLog.d(TAG, "onBtResult() CONNECT_RESULT = " + format);
            case Constants.BlueView.DISCONNECT_BLE_RESULT:
                // 设备连接断开事件
                finish();
                break;
            case Constants.BlueView.SCAN_RESULT:
                DebugLog.d(TAG, "onBtResult() SCAN_RESULT \uff1a");
                break;
            case Constants.BlueView.RESPONSE_LIST_RESULT:
                DebugLog.d(TAG, "onBtResult() RESPONSE_LIST_RESULT ");
                List<BleData> mList = new ArrayList<>();
                if (data instanceof List) {
                    for (BleData bleData : (List<BleData>) data) {
                        mList.add(bleData);
                    }
                    DebugLog.d(TAG, "onBtResult() mList size = " + mList.size());
                }
                break;

            case Constants.BlueView.NORMAL_NOTIFY_RESULT:
                DebugLog.d(TAG, "onBtResult() NORMAL_NOTIFY_RESULT = " + format);
                if (data instanceof DeviceInfo) {
                    DeviceInfo deviceInfo = (DeviceInfo) data;
                    // The report is stored both in bleProductVO and in the static
                    // HomeViewModel.lastDeviceInfo.
                    getViewModel().bleProductVO.setDeviceInfo(deviceInfo);
                    initDeviceInfo(deviceInfo);
                    HomeViewModel.lastDeviceInfo = deviceInfo;

                    // While a switch change is pending, the icon keeps the state the user asked
                    // for.
                    if (!workSwitchPending) {
                        getBinding().switchButton.setImageResource(deviceInfo.isWorkState() ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off);
                    }
                    int[] pumpModes = BinaryUtils.splitByteToInts((byte) deviceInfo.getPumpMode());
                    int selection = pumpModes[0];
                    int byte2 = pumpModes[1];
                    // A pump number of 0 gives maxProgress 0 and leaves the bar's range unchanged.
                    // Otherwise the selection maps to a duration: if getPumpTimeByValue returned
                    // 30, the bar would span 0 to 30.
                    int maxProgress = byte2 == 0 ? 0 : BrushUtils.getPumpTimeByValue(selection);
                    if (maxProgress != 0)
                        getBinding().progressBar.setRange(0, maxProgress);

                    switch (deviceInfo.getPumpState()) {
                        // State 1 stops the local timer. It shows the device's remaining seconds
                        // when this is the first notification and that time is non-zero, and the
                        // full duration otherwise.
                        case 1:
                            pumpActive = true;
                            PumpUtils.stopTimer(this);
                            if (HomeViewModel.isFirstReceiveNotify && deviceInfo.getRemainTime() != 0) {
                                intRemainProgress(deviceInfo.getRemainTime());
                            } else {
                                currentProgress = maxProgress;
                                intRemainProgress(maxProgress);
                            }
                            break;
                        // State 2 starts the local timer. On the first notification a non-zero
                        // remaining time is adopted. Later, the bar is reset to the full duration
                        // only when the previous report had state 0, so a countdown already
                        // running is not restarted by each report. For example, states 0 then 2
                        // with maxProgress 30 set it to 30.
                        case 2:
                            pumpActive = true;
                            if (HomeViewModel.isFirstReceiveNotify && deviceInfo.getRemainTime() != 0) {
                                intRemainProgress(deviceInfo.getRemainTime());
                            }
                            if (!HomeViewModel.isFirstReceiveNotify) {
                                if (lastPumpState == 0) {//上一次泵状态为0时重置进度
                                    currentProgress = maxProgress;
                                    intRemainProgress(maxProgress);
                                }
                            }
                            PumpUtils.startTimer(this);
                            break;
                        // State 3 stops the timer and holds the countdown; only a non-zero
                        // first-notification remaining time is applied.
                        case 3:
                            pumpActive = true;
                            if (HomeViewModel.isFirstReceiveNotify && deviceInfo.getRemainTime() != 0) {
                                intRemainProgress(deviceInfo.getRemainTime());
                            }
                            PumpUtils.stopTimer(this);
                            break;
                        // State 0 first shows the device's remaining time. If a pump was seen
                        // active before, the run counts as complete: a toast is shown and the bar
                        // drops to 0.
                        case 0:
                            currentProgress = deviceInfo.getRemainTime();
                            getBinding().progressBar.setProgress(currentProgress);
                            getBinding().tvProgressLabel.setText(currentProgress + "s");
                            PumpUtils.stopTimer(this);
                            if (pumpActive) {
                                ToastUtils.showSuccess(getString(R.string.toast_pump_complete));
                                currentProgress = 0;
                                getBinding().progressBar.setProgress(currentProgress);
                                getBinding().tvProgressLabel.setText(currentProgress + "s");
                                pumpActive = false;
                            }
                            break;
                    }
                    // Kept for the next report's state-2 check. It starts at -1, so a state-2
                    // report with no earlier report never resets the bar through that branch.
                    lastPumpState = deviceInfo.getPumpState();
                }
                break;
            case Constants.BlueView.SCENE_MODE_BO: {
                DebugLog.d(TAG, "onBtResult() SCENE_MODE_BO = " + format);
                DebugLog.d(TAG, "data = " + GsonUtil.getGson().toJson(data));
                // True commits the pending change; false restores whichever control the
                // setting-type tag names.
                if (data instanceof Boolean) {
                    boolean success = (boolean) data;
                    if (success) {
                        ToastUtils.showSuccess(getString(R.string.toast_scene_success));
                        // On success the pump selectors are redrawn from the stored pump mode,
                        // whichever setting changed. The matching original is then replaced with
                        // the new selection, so a later failure rolls back only to this value.
                        initPumpMode(BinaryUtils.splitByteToInts((byte) getViewModel().bleProductVO.getSelectedPump().getModeValue()));
                        if (getViewModel().bleProductVO.getInvalidSettingType() == -95)
                            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedLight());
                        if (getViewModel().bleProductVO.getInvalidSettingType() == -94)
                            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedEms());
                        if (getViewModel().bleProductVO.getInvalidSettingType() == -92)
                            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedVibration());
                        if (getViewModel().bleProductVO.getInvalidSettingType() == -93)
                            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedPump());
                        // Returning here skips the restore steps below.
                        return;
                    } else {
                        //还原原值
                        ToastUtils.show(getString(R.string.toast_turn_off_scene_switch));
                    }
                    if (getViewModel().bleProductVO.getInvalidSettingType() == -95) {
                        DebugLog.d(TAG, "LIGHT_MODE 设置无效");
                        // The original's mode value is used as the seek bar position, so the
                        // slider goes back to the previous step and the selection is restored with
                        // it.
                        getBinding().kmSeekbarLight.rangeSeekBar.setProgress(getViewModel().bleProductVO.getOriginalValue().getModeValue());
                        getViewModel().bleProductVO.setSelectedLight(getViewModel().bleProductVO.getOriginalValue());
                    }
                    if (getViewModel().bleProductVO.getInvalidSettingType() == -94) {
                        DebugLog.d(TAG, "PUMP_MODE 设置无效");
                        getBinding().kmSeekbarEms.rangeSeekBar.setProgress(getViewModel().bleProductVO.getOriginalValue().getModeValue());
                        getViewModel().bleProductVO.setSelectedEms(getViewModel().bleProductVO.getOriginalValue());
                    }
                    if (getViewModel().bleProductVO.getInvalidSettingType() == -92) {
                        DebugLog.d(TAG, "PUMP_MODE 设置无效");
                        getBinding().kmSeekbarVibration.rangeSeekBar.setProgress(getViewModel().bleProductVO.getOriginalValue().getModeValue());
                        getViewModel().bleProductVO.setSelectedVibration(getViewModel().bleProductVO.getOriginalValue());
                    }
                    if (getViewModel().bleProductVO.getInvalidSettingType() == -93) {
                        getViewModel().bleProductVO.setSelectedPump(getViewModel().bleProductVO.getOriginalValue());
                        // The array is computed from the original value; the selectors are then
                        // redrawn on the UI thread.
                        int[] pumpModes = BinaryUtils.splitByteToInts((byte) getViewModel().bleProductVO.getOriginalValue().getModeValue());
                        runOnUiThread(() -> {
                            initPumpMode(pumpModes);
                        });
                    }
                } else {
                    // Any non-Boolean payload is only logged.
                    DebugLog.d(TAG, "onBtResult() no boolean" + data);
                    break;
                }
            }
            break;
            case Constants.BlueView.SingleSettingA0:
                DebugLog.d(TAG, "onBtResult():SingleSettingA0 " + format);
                // Closes any waiting toast shown by the taps above before the reply is checked.
                ToastUtils.dismiss();
                if (data instanceof SingleSettingVO) {
                    SingleSettingVO singleSettingVO = (SingleSettingVO) data;
                    // For -79, result 0 shows success, disconnects the device and closes the
                    // screen; any other result only warns.
                    if (singleSettingVO.param == -79) {
                        if (singleSettingVO.result == 0) {
                            ToastUtils.showSuccess(getString(R.string.common_set_success));
                            BluetoothHelper.getInstance().disconnectBle();
                            finish();
                        } else {
                            ToastUtils.showWarn(getString(R.string.common_set_fail));
                        }
                    }
                    if (singleSettingVO.param == -78) {
                        if (singleSettingVO.result == 0) {
                            ToastUtils.showSuccess(getString(R.string.common_set_success));
                        } else {
                            ToastUtils.showWarn(getString(R.string.common_set_fail));
                        }
                        // Whatever the -78 result, the pending flag is cleared, so notifications
                        // repaint the switch again.
                        workSwitchPending = false;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上一次报文中的泵状态 默认是-1
     */
    int lastPumpState = -1;

    /**
     * Called for timer broadcasts. It changes only the view and, unlike intRemainProgress, leaves
     * currentProgress and PumpUtils untouched.
     */
    private void updateProgress(int progressValue) {
        DebugLog.d(TAG, "updateProgress() progressValue = " + progressValue);
        getBinding().progressBar.setProgress(progressValue);
        getBinding().tvProgressLabel.setText(progressValue + "s");
    }

    private void intRemainProgress(int progressValue) {
        // Sets the countdown start: the value is stored, passed to
        // PumpUtils.initServiceRemainProgress and shown on the bar and label.
        currentProgress = progressValue;
        PumpUtils.initServiceRemainProgress(this, currentProgress);
        getBinding().progressBar.setProgress(currentProgress);
        getBinding().tvProgressLabel.setText(currentProgress + "s");
    }

    @Override
    protected void onDestroy() {
        // Each registration from initView is undone here: EventBus, the Bluetooth callback, the
        // timer receiver and the speech recognizer.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BluetoothHelper.getInstance().unregisterCallback(this);
        unregisterReceiver(timerReceiver);
        //放在delayHandler执行的vosk请注意在这里把他回收
        VoskHelper.getInstance().destroy();
        // Removing pending tasks stops the delayed recognizeMicrophone call from running after the
        // screen is destroyed.
        if (delayHandler != null) {
            // 移除所有待执行的任务，包括延迟的消息
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null; // 释放引用
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<Object> event) {
        if (event.getCode() == Constants.Event.EVENT_BLE_DISCONNECT) {
            finish();
        }
    }

    private void initVosk() {
        DebugLog.d(TAG, "initVosk()  init");
        // The listener is attached right after init; recognition itself starts 3 seconds later.
        VoskHelper.getInstance().init(this);
        VoskHelper.getInstance().setListener(new IVoskCallback() {
            @Override
            public void onResult(String hypothesis) {
                DebugLog.d(TAG, "onResult hypothesis = " + hypothesis);
                // A null command leaves the screen and the device untouched. A match is shown,
                // sent through asrCommand, and re-opens initDeviceInfo to the next report.
                VoskContent voskContent = VoskStringHelper.getInstance().getCommand(hypothesis);
                if (null != voskContent) {
                    showAsrInfo(voskContent.content);
                    getViewModel().asrCommand(voskContent);
                    deviceInfoApplied = false;
                }
            }

            @SuppressLint("SuspiciousIndentation")
            @Override
            public void onPartialResult(String partialResult) {
                DebugLog.d(TAG, "onPartialResult partialResult = " + partialResult);
                try {
                    // Partial results arrive as JSON with a "partial" field; missing or empty text
                    // is skipped, and parse errors are only printed.
                    JSONObject partialObject = new JSONObject(partialResult);
                    String partialText = partialObject.optString("partial", "");
                    if (!partialText.isEmpty()) {
                        showAsrInfo(partialText);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinalResult(String hypothesis) {
                // Final results are only logged; commands are acted on in onResult.
                DebugLog.d(TAG, "onPartialResult onFinalResult = " + hypothesis);
            }
        });
        //3秒后开始麦克风识别
        if (null == delayHandler) {
            delayHandler = new Handler();
        }
        delayHandler.postDelayed(() -> {
            VoskHelper.getInstance().recognizeMicrophone();
        }, 3000);
    }

    public void showAsrInfo(String asrString) {
        // Shows partial or matched speech text in tvAsrContent.
        getBinding().tvAsrContent.setText(asrString);
    }
}
