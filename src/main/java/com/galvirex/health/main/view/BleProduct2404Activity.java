/*
 * Runs a control screen for a connected Bluetooth device: three stepped seek bars (light, EMS,
 * vibration), three pump selectors and a scene tab bar, each user change written into the view
 * model's bleProductVO and sent with save() or switchSceneMode(). Device reports arrive through
 * onBtResult from the BluetoothHelper callback registered in initView; NORMAL_NOTIFY_RESULT pushes
 * DeviceInfo into the views via initDeviceInfo and drives the pump countdown, while SCENE_MODE_BO
 * and SingleSettingA0 replies either confirm the last change or roll it back from the
 * originalValue and invalidSettingType stored before sending. A broadcast receiver takes timer
 * progress broadcasts and redraws the progress bar between device reports. The flags
 * deviceInfoApplied, isTabChange and sceneSwitching keep device pushes from overwriting user edits
 * and keep tab changes made by code from sending new commands.
 */
package com.galvirex.health.main.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaygoo.widget.RangeSeekBar;
import com.galvirex.health.base.bean.BleData;
import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.bean.DeviceInfo;
import com.galvirex.health.base.bean.Event;
import com.galvirex.health.base.bean.ble.SingleSettingVO;
import com.galvirex.health.base.util.Constants;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.GsonUtil;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.blesdk.utils.BinaryUtils;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityBleProduct2404Binding;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.model.bean.GeneralModeVO;
import com.galvirex.health.main.util.BrushUtils;
import com.galvirex.health.main.util.PumpUtils;
import com.galvirex.health.main.vm.BleProduct2404AViewModel;
import com.galvirex.health.main.vm.HomeViewModel;
import com.galvirex.health.router.common.IBtResultCallback;
import com.galvirex.health.router.model.BluetoothHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleProduct2404Activity extends BaseMvvmActivity<BleProduct2404AViewModel, ActivityBleProduct2404Binding> implements IBtResultCallback {

    /**
     * Set when a notify reports pump state 1, 2 or 3 and cleared after the completion toast on
     * state 0, so the toast shows once per run and not for a notify that finds the pump already
     * idle.
     */
    boolean pumpRunning = false;
    /**
     * Remaining seconds last shown on the progress bar; intRemainProgress also hands this value to
     * PumpUtils.initServiceRemainProgress.
     */
    private int currentProgress = 0;

    /**
     * Once true, initDeviceInfo stops copying light, EMS, vibration and pump values into the
     * controls, so later notifies don't move a control the user is changing; it is cleared when a
     * notify brings a different scene or a scene switch succeeds, letting the next notify reload
     * the values.
     */
    boolean deviceInfoApplied = false;
    /**
     * True only while code itself calls setCurrentTab, so onTabSelect can tell these calls from
     * user taps and sends no scene command for them.
     */
    public boolean isTabChange = false;

    /**
     * Set when the user picks a tab and cleared when the -90 SingleSettingA0 reply arrives; while
     * set, initDeviceInfo leaves the tabs alone so a notify still carrying the old scene can't
     * flip the tab back mid-switch.
     */
    boolean sceneSwitching = false;

    /**
     * Results from BluetoothHelper then reach onBtResult; onDestroy removes the registration
     * again.
     */
    private void initBleHelper() {
        BluetoothHelper.getInstance().registerCallback(this);
    }

    /**
     * The selected scene and battery icon update on every call; the tab follows the scene unless a
     * user switch is pending (scene mode 2 selects tab 1, any other value tab 0); control
     * positions and the view model's scene data update only on the first call after
     * deviceInfoApplied was cleared.
     */
    private void initDeviceInfo(DeviceInfo deviceInfo) {
        getViewModel().bleProductVO.setSelectedScene(GeneralModeVO.builder()
                .modeValue(deviceInfo.getSceneMode())
                .build());

        // 更新电量Icon
        getBinding().imgBattery.setImageResource(BrushUtils.getBattery2404ImgRes(deviceInfo.getBatteryLevel()));

        if (!sceneSwitching) {
            // Wrapping setCurrentTab in isTabChange keeps onTabSelect from treating this as a user
            // choice and sending switchSceneMode straight back to the device.
            isTabChange = true;
            if (deviceInfo.getSceneMode() == 2) {
                getBinding().tabLayout.setCurrentTab(1);
            } else {
                getBinding().tabLayout.setCurrentTab(0);
            }
            isTabChange = false;
        }

        if (!deviceInfoApplied) {
            // The device's mode values are used directly as seek bar progress, so they must match
            // the list indices set up in initSeekBarData, which run from 0 to size minus 1.
            getBinding().kmSeekbarLight.rangeSeekBar.setProgress(deviceInfo.getLightMode());
            getBinding().kmSeekbarEms.rangeSeekBar.setProgress(deviceInfo.getEmsMode());
            getBinding().kmSeekbarVibration.rangeSeekBar.setProgress(deviceInfo.getVibrationMode());
            // The pump mode byte is split into the pair initPumpMode reads, mode value at index 0
            // and pump type at index 1.
            initPumpMode(BinaryUtils.splitByteToInts((byte) deviceInfo.getPumpMode()));

            // 更新客户端数据
            getViewModel().updateSceneInfo(deviceInfo);
            // Set only after the controls are filled, so following notifies skip this block until
            // onBtResult or the scene switch reply clears the flag.
            deviceInfoApplied = true;
        }
    }

    // 定时器广播接收器
    private final BroadcastReceiver timerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // TIMER_UPDATE and TIMER_PROGRESS_RESPONSE both carry remaining seconds in the
            // "progress" extra, read as 0 when missing, and both only redraw the bar;
            // TIMER_COMPLETE is just logged, since the completion toast comes from the pump state
            // 0 notify.
            if ("TIMER_UPDATE".equals(intent.getAction())) {
                // 定时器进度更新
                int progressValue = intent.getIntExtra("progress", 0);
                DebugLog.d(TAG, "onReceive() progressValue = " + progressValue);
                updateProgress(progressValue);
            } else if ("TIMER_COMPLETE".equals(intent.getAction())) {
                // 定时器完成
                DebugLog.d(TAG, "onReceive() TIMER_COMPLETE");
            } else if ("TIMER_PROGRESS_RESPONSE".equals(intent.getAction())) {
                DebugLog.d(TAG, "onReceive() TIMER_PROGRESS_RESPONSE");
                // 处理从服务发送的进度响应
                int remainTime = intent.getIntExtra("progress", 0);
                updateProgress(remainTime);
            }
        }
    };

    /**
     * Registered from initView and removed in onDestroy; the three actions match the ones handled
     * in timerReceiver.
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("TIMER_UPDATE");
        filter.addAction("TIMER_COMPLETE");
        filter.addAction("TIMER_PROGRESS_RESPONSE");

        // 添加RECEIVER_NOT_EXPORTED标志
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a receiver registered at runtime must state whether it is exported;
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering these action names to it.
            registerReceiver(timerReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(timerReceiver, filter);
        }
    }

    /**
     * Each of the three listeners follows the same order: tag the change with its type code (-95
     * light, -94 EMS, -92 vibration), keep the current selection as originalValue, store the
     * option picked by the seek bar index, show a waiting toast and call save(). The SCENE_MODE_BO
     * reply then uses that tag to either accept the new value or restore originalValue.
     */
    private void initSeekBar() {
        // 亮灯seekBar
        List<GeneralModeVO> lightModeList = BrushUtils.get2404LightModeList(BleProduct2404Activity.this);
        initSeekBarData(lightModeList, getBinding().kmSeekbarLight.rangeSeekBar);
        getBinding().kmSeekbarLight.setChangeListener((seekBar, rightValue) -> {
            DebugLog.d(TAG, "seekBarLight value = " + rightValue);

            getViewModel().bleProductVO.setInvalidSettingType(-95);
            // originalValue must be captured before setSelectedLight overwrites the selection,
            // otherwise a rejected setting would have nothing to roll back to.
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedLight());

            DebugLog.d(TAG, "kmSeekbarLight originalValue = " + getViewModel().bleProductVO.getOriginalValue());
            // rightValue is a float; with the steps and range from initSeekBarData it lands on a
            // whole number, so the cast picks the matching entry, e.g. 2.0 selects
            // lightModeList.get(2).
            GeneralModeVO lightSetting = lightModeList.get((int) rightValue);
            DebugLog.d(TAG, "lightModeList ModeValue = " + lightSetting.getModeValue());
            // 数据赋值
            getViewModel().bleProductVO.setSelectedLight(lightSetting);

            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });

        // EMS seekBar
        List<GeneralModeVO> emsModeList = BrushUtils.get2404EmsModeList(BleProduct2404Activity.this);
        initSeekBarData(emsModeList, getBinding().kmSeekbarEms.rangeSeekBar);
        getBinding().kmSeekbarEms.setChangeListener((seekBar, rightValue) -> {
            DebugLog.d(TAG, "seekBarEms value = " + rightValue);
            getViewModel().bleProductVO.setInvalidSettingType(-94);
            // Same capture-before-overwrite order as the light bar, tagged -94 for the EMS
            // rollback.
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedEms());

            DebugLog.d(TAG, "seekBarEms originalValue = " + getViewModel().bleProductVO.getOriginalValue());
            GeneralModeVO emsSetting = emsModeList.get((int) rightValue);
            DebugLog.d(TAG, "emsModeList ModeValue = " + emsSetting.getModeValue());
            // 数据赋值
            getViewModel().bleProductVO.setSelectedEms(emsSetting);

            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });

        // 震动seekBar
        List<GeneralModeVO> vibrationModeList = BrushUtils.get2404VibrationModeList(BleProduct2404Activity.this);
        initSeekBarData(vibrationModeList, getBinding().kmSeekbarVibration.rangeSeekBar);
        getBinding().kmSeekbarVibration.setChangeListener((seekBar, rightValue) -> {
            DebugLog.d(TAG, "seekBarVibration value = " + rightValue);
            getViewModel().bleProductVO.setInvalidSettingType(-92);
            // Same capture-before-overwrite order as the light bar, tagged -92 for the vibration
            // rollback.
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedVibration());

            DebugLog.d(TAG, "kmSeekbarVibration originalValue = " + getViewModel().bleProductVO.getOriginalValue());
            GeneralModeVO vibrationSetting = vibrationModeList.get((int) rightValue);
            DebugLog.d(TAG, "vibrationModeList ModeValue = " + vibrationSetting.getModeValue());
            // 数据赋值
            getViewModel().bleProductVO.setSelectedVibration(vibrationSetting);

            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });
    }

    /**
     * Turns an option list into a stepped bar with one stop per option: n options give range 0 to
     * n-1 with n-1 steps, each labelled by its name, e.g. 4 options give stops 0, 1, 2, 3. The
     * list is expected to be non-empty.
     */
    private void initSeekBarData(List<GeneralModeVO> list, RangeSeekBar rangeSeekBar) {
        String[] tickMarkTextArray = list.stream().map(GeneralModeVO::getName).toArray(String[]::new);
        rangeSeekBar.setSteps(list.size() - 1);
        rangeSeekBar.setRange(0, list.size() - 1);
        rangeSeekBar.setTickMarkTextArray(tickMarkTextArray);
    }

    /**
     * Sets up selectors for pump types 1, 2 and 5, each with one left and one right option from
     * BrushUtils.getPumpTimeByML. Choosing in one resets the other two to 0 and expanding one
     * collapses the others, so at most one pump shows a choice or is open. A reported item of 0
     * starts the pump with the stored setting; any other item stores a new pump setting tagged
     * -93, with the old one kept for rollback, and saves it.
     */
    private void initSlideSelectorView() {
        //========= PUMP_ONE_MODE========================
        getBinding().ssView1.setCenterText(getString(R.string.common_pump_one));

        // 设置ML数
        List<GeneralModeVO> mlOption1 = BrushUtils.getPumpTimeByML(1);
        // getPumpTimeByML must return at least two entries here: index 0 feeds the left side and
        // index 1 the right.
        getBinding().ssView1.setLeftOptions(Collections.singletonList(mlOption1.get(0)));

        getBinding().ssView1.setRightOptions(Collections.singletonList(mlOption1.get(1)));

        getBinding().ssView1.setOnSelectedChangeListener((selectedOption, item) -> {
            getBinding().ssView2.setSelection(0);
            getBinding().ssView5.setSelection(0);

            DebugLog.d(TAG, "onSelectedChangeListener item = " + item);
            if (item == 0) {
                getViewModel().startPump();
            } else {
                // The old pump setting is kept before being replaced so a rejected save can
                // restore it through the -93 branch of SCENE_MODE_BO.
                getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedPump());
                getViewModel().bleProductVO.setInvalidSettingType(-93);

                // mergeIntToByte packs the option's mode value with pump type 1 into one value;
                // initPumpMode expects splitting it to give the mode value first and the pump type
                // second. The name joins the pump label and the option name with a slash.
                getViewModel().bleProductVO.setSelectedPump(GeneralModeVO.builder()
                        .name(getString(R.string.common_pump_one) + "/" + selectedOption.getName())
                        .modeValue(BinaryUtils.mergeIntToByte(selectedOption.getModeValue(), 1)).build());

                ToastUtils.waitShow(getString(R.string.toast_setting), true);
                getViewModel().save();
            }
        });

        // 设置互斥展开
        getBinding().ssView1.setOnExpandStateChangeListener(isExpanded -> {
            // Expanding this selector collapses the other two, keeping only one open.
            if (isExpanded) {
                getBinding().ssView2.collapseIfExpanded();
                getBinding().ssView5.collapseIfExpanded();
            }
        });

        //========PUMP_TWO_MODE========================
        getBinding().ssView2.setCenterText(getString(R.string.common_pump_two));

        List<GeneralModeVO> mlOption2 = BrushUtils.getPumpTimeByML(2);
        getBinding().ssView2.setLeftOptions(Collections.singletonList(mlOption2.get(0)));

        getBinding().ssView2.setRightOptions(Collections.singletonList(mlOption2.get(1)));
        getBinding().ssView2.setOnSelectedChangeListener((selectedOption, item) -> {
            getBinding().ssView1.setSelection(0);
            getBinding().ssView5.setSelection(0);

            DebugLog.d(TAG, "onSelectedChangeListener item = " + item);

            if (item == 0) {
                getViewModel().startPump();
            } else {
                getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedPump());
                getViewModel().bleProductVO.setInvalidSettingType(-93);

                // Same packing as pump one, with pump type 2 merged into the mode value.
                getViewModel().bleProductVO.setSelectedPump(GeneralModeVO.builder()
                        .name(getString(R.string.common_pump_two) + "/" + selectedOption.getName())
                        .modeValue(BinaryUtils.mergeIntToByte(selectedOption.getModeValue(), 2))
                        .build());
                ToastUtils.waitShow(getString(R.string.toast_setting), true);
                getViewModel().save();
            }
        });

        // 设置互斥展开
        getBinding().ssView2.setOnExpandStateChangeListener(isExpanded -> {
            if (isExpanded) {
                getBinding().ssView1.collapseIfExpanded();
                getBinding().ssView5.collapseIfExpanded();
            }
        });

        //========PUMP_FIVE_MODE========================
        getBinding().ssView5.setCenterText(getString(R.string.common_pump_five));

        List<GeneralModeVO> mlOption5 = BrushUtils.getPumpTimeByML(5);
        getBinding().ssView5.setLeftOptions(Collections.singletonList(mlOption5.get(0)));

        getBinding().ssView5.setRightOptions(Collections.singletonList(mlOption5.get(1)));

        getBinding().ssView5.setOnSelectedChangeListener((selectedOption, item) -> {
            getBinding().ssView1.setSelection(0);
            getBinding().ssView2.setSelection(0);
            DebugLog.d(TAG, "onSelectedChangeListener item = " + item);
            if (item == 0) {
                getViewModel().startPump();
            } else {
                getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedPump());
                getViewModel().bleProductVO.setInvalidSettingType(-93);
                // Same packing as pump one, with pump type 5 merged into the mode value.
                getViewModel().bleProductVO.setSelectedPump(GeneralModeVO.builder()
                        .name(getString(R.string.common_pump_five) + "/" + selectedOption.getName())
                        .modeValue(BinaryUtils.mergeIntToByte(selectedOption.getModeValue(), 5)).build());
                ToastUtils.waitShow(getString(R.string.toast_setting), true);
                getViewModel().save();
            }
        });

        // 设置互斥展开
        getBinding().ssView5.setOnExpandStateChangeListener(isExpanded -> {
            if (isExpanded) {
                getBinding().ssView1.collapseIfExpanded();
                getBinding().ssView2.collapseIfExpanded();
            }
        });


    }

    /**
     * Tab i maps to entry i of BrushUtils.getSceneModeList. A user tap shows the waiting toast,
     * sets sceneSwitching and calls switchSceneMode; taps produced by code while isTabChange is
     * true send nothing.
     */
    private void initTab() {
        List<GeneralModeVO> sceneModeList = BrushUtils.getSceneModeList(BleProduct2404Activity.this);
        // 转换为字符串数组
        String[] names = new String[sceneModeList.size()];
        for (int i = 0; i < sceneModeList.size(); i++) {
            names[i] = sceneModeList.get(i).getName();
        }
        getBinding().tabLayout.setTabData(names);
        getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                DebugLog.d(TAG, "onTabSelect() position = " + position);
                if (!isTabChange) {
                    ToastUtils.waitShow(getString(R.string.toast_setting), true);
                    sceneSwitching = true;
                    getViewModel().switchSceneMode(sceneModeList.get(position));
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Sets a new countdown start: it becomes currentProgress, goes to
     * PumpUtils.initServiceRemainProgress and is shown on the bar and label, e.g. 30 shows "30s".
     */
    private void intRemainProgress(int remainTime) {
        int remainProgress = remainTime;
        DebugLog.d(TAG, "intRemainProgress() remainProgress = " + remainProgress);
        currentProgress = remainProgress;
        PumpUtils.initServiceRemainProgress(BleProduct2404Activity.this, currentProgress);
        getBinding().progressBar.setProgress(currentProgress);
        getBinding().tvProgressLabel.setText(currentProgress + "s");
    }

    /**
     * Pump state from the previous notify, -1 before the first; state 2 restarts the countdown
     * from the full time only when this was 0.
     */
    int lastPumpState = -1;
    /**
     * Only redraws; unlike intRemainProgress it leaves currentProgress and PumpUtils untouched,
     * because these values come from the timer broadcasts.
     */
    private void updateProgress(int progress) {
        DebugLog.d(TAG, "updateProgress() progressValue = " + progress);
        getBinding().progressBar.setProgress(progress);
        getBinding().tvProgressLabel.setText(progress + "s");
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_ble_product2404;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        super.initData();
        getBinding().setLayoutViewModel(getViewModel());
        getBinding().setItem(getViewModel().bleProductVO);

        // 保存设备信息到数据库
        getViewModel().insertDeviceToDb(this, BluetoothHelper.getInstance().getCurrentBleAddress(), BluetoothHelper.getInstance().getCurrentBleName(), "1", "KH-2404A");

        PumpUtils.getServiceProgress(this);
    }

    /**
     * Expects [modeValue, pumpType]. All three selectors go to 0 first so only the one for
     * pumpType can show a choice; modeValue then picks the side: type 1 maps 0 to -1 and 1 to 1,
     * type 2 maps 1 to -1 and 2 to 1, type 5 maps 3 to -1 and 4 to 1. Any other pair, e.g. [2, 1],
     * leaves all three at 0.
     */
    public void initPumpMode(int[] ints) {
        int modeValue = ints[0];
        int pumpType = ints[1];

        getBinding().ssView1.setSelection(0);
        getBinding().ssView2.setSelection(0);
        getBinding().ssView5.setSelection(0);

        if (pumpType == 1) {
            if (modeValue == 0) {
                getBinding().ssView1.setSelection(-1);
            } else if (modeValue == 1) {
                getBinding().ssView1.setSelection(1);
            }
        } else if (pumpType == 2) {
            if (modeValue == 1) {
                getBinding().ssView2.setSelection(-1);
            } else if (modeValue == 2) {
                getBinding().ssView2.setSelection(1);
            }
        } else if (pumpType == 5) {
            if (modeValue == 3) {
                getBinding().ssView5.setSelection(-1);
            } else if (modeValue == 4) {
                getBinding().ssView5.setSelection(1);
            }
        }

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        Crital crital = (Crital) intent.getSerializableExtra("crital");

        EventBus.getDefault().register(this);
        getViewModel().getCacheData();
        initBleHelper();
        initSeekBar();
        initSlideSelectorView();
        initTab();

        if (null != crital) {
            // The extra is optional; without it, or without an "item" entry, the controls wait for
            // the first NORMAL_NOTIFY_RESULT.
            DeviceInfo item = (DeviceInfo) crital.getParams().get("item");
            if (null != item)
                initDeviceInfo(item);
        }
        initReceiver();
        // The two text views open a fixed instructions image and a fixed video through
        // IntentRouter.
        getBinding().tvIns.setOnClickListener(v -> IntentRouter.toImg(v.getContext(), "https://api.device-vendor.example/download/ins_2404A_zh.png"));
        getBinding().tvVideos.setOnClickListener(v -> IntentRouter.toNetVideo(v.getContext(), "https://api.device-vendor.example/download/KH-2404A-zh.mp4"));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBtResult(int i, Object data) {
        switch (i) {
            case Constants.BlueView.SCAN_RESULT:
                DebugLog.d(TAG, "onBtResult() SCAN_RESULT ：");
                break;
            case Constants.BlueView.CONNECT_RESULT:
                DebugLog.d(TAG, "onBtResult() CONNECT_RESULT = " + i);
            case Constants.BlueView.DISCONNECT_BLE_RESULT:
                finish();
                break;
            case Constants.BlueView.RESPONSE_LIST_RESULT:
                DebugLog.d(TAG, "onBtResult() RESPONSE_LIST_RESULT ");
                // 解析所有data并组成列表
                List<BleData> mList = new ArrayList<>();
                // The reported list is only copied and its size logged; nothing else reads mList.
                if (data instanceof List) {
                    for (BleData bleData : (List<BleData>) data) {
                        mList.add(bleData);
                    }
                    DebugLog.d(TAG, "onBtResult() mList size = " + mList.size());
                }
                break;
            case Constants.BlueView.NORMAL_NOTIFY_RESULT:
                DebugLog.d(TAG, "onBtResult() NORMAL_NOTIFY_RESULT = " + i);
                if (data instanceof DeviceInfo) {
                    DeviceInfo deviceInfo = (DeviceInfo) data;
                    // A notify whose scene differs from the selected one clears deviceInfoApplied,
                    // so initDeviceInfo reloads the controls with that scene's values; with the
                    // same scene, user-set positions stay.
                    if (getViewModel().bleProductVO.getSelectedScene() != null) {
                        if (getViewModel().bleProductVO.getSelectedScene().getModeValue() != deviceInfo.getSceneMode()) {
                            deviceInfoApplied = false;
                        }
                    }

                    getViewModel().bleProductVO.setDeviceInfo((DeviceInfo) data);

                    // 设置UI
                    initDeviceInfo(deviceInfo);
                    // 记录最新设备信息
                    HomeViewModel.lastDeviceInfo = (DeviceInfo) data;

                    // When pumpType is non-zero, getPumpTimeByValue turns modeValue into the run
                    // length in seconds; the bar range is only changed for a non-zero length, so
                    // an idle pump keeps the previous range.
                    int[] ints = BinaryUtils.splitByteToInts((byte) deviceInfo.getPumpMode());
                    int modeValue = ints[0];
                    int pumpType = ints[1];
                    int pumpTime = 0;
                    if (pumpType != 0) {
                        pumpTime = BrushUtils.getPumpTimeByValue(modeValue);
                    }
                    if (pumpTime != 0) {
                        getBinding().progressBar.setRange(0, pumpTime);
                    }

                    // State 1 stops the local timer and restarts the countdown: from the device's
                    // remaining time on a first notify with a non-zero value, else from the full
                    // pumpTime. State 2 takes a first notify's remaining time, or restarts from
                    // pumpTime when the previous state was 0, then starts the local timer. State 3
                    // takes a first notify's remaining time and stops the timer. State 0 shows the
                    // remaining time and stops the timer.
                    if (1 == deviceInfo.getPumpState()) {
                        // 看剩余时间是否为0
                        pumpRunning = true;
                        PumpUtils.stopTimer(BleProduct2404Activity.this);

                        if (HomeViewModel.isFirstReceiveNotify && deviceInfo.getRemainTime() != 0) {
                            intRemainProgress(deviceInfo.getRemainTime());
                        } else {
                            currentProgress = pumpTime;
                            intRemainProgress(pumpTime);
                        }
                    } else if (2 == deviceInfo.getPumpState()) {
                        pumpRunning = true;
                        if (HomeViewModel.isFirstReceiveNotify && deviceInfo.getRemainTime() != 0) {
                            intRemainProgress(deviceInfo.getRemainTime());
                        }
                        if (!HomeViewModel.isFirstReceiveNotify) {
                            if (lastPumpState == 0) {
                                currentProgress = pumpTime;
                                intRemainProgress(pumpTime);
                            }
                        }
                        PumpUtils.startTimer(BleProduct2404Activity.this);
                    } else if (3 == deviceInfo.getPumpState()) {
                        pumpRunning = true;
                        if (HomeViewModel.isFirstReceiveNotify && deviceInfo.getRemainTime() != 0) {
                            intRemainProgress(deviceInfo.getRemainTime());
                        }
                        PumpUtils.stopTimer(BleProduct2404Activity.this);
                    } else if (deviceInfo.getPumpState() == 0) {
                        // 显示剩余时间
                        currentProgress = deviceInfo.getRemainTime();
                        getBinding().progressBar.setProgress(currentProgress);
                        getBinding().tvProgressLabel.setText(currentProgress + "s");
                        // 停止本地计时
                        PumpUtils.stopTimer(BleProduct2404Activity.this);
                        // 如果pumpRunning为true，则表示泵已经运行过，处于刚结束的状态
                        if (pumpRunning) {
                            ToastUtils.showSuccess(getString(R.string.toast_pump_complete));
                            currentProgress = 0;
                            getBinding().progressBar.setProgress(currentProgress);
                            getBinding().tvProgressLabel.setText(currentProgress + "s");
                            pumpRunning = false;
                        }
                    }
                    // Saved for the next notify, where state 2 uses it to tell a fresh start from
                    // an ongoing run.
                    lastPumpState = deviceInfo.getPumpState();
                }
                break;

            // Reply to save(): true accepts the change, redraws the pump selectors from the stored
            // pump setting and makes the just-sent value the new originalValue for the tagged
            // type; false shows the device-busy toast and restores the tagged control and
            // selection from originalValue. Other data is only logged.
            case Constants.BlueView.SCENE_MODE_BO:
                DebugLog.d(TAG, "onBtResult() SCENE_MODE_BO = " + i);
                DebugLog.d(TAG, "data = " + GsonUtil.getGson().toJson(data));
                if (data instanceof Boolean) {
                    if ((Boolean) data) {
                        ToastUtils.showSuccess(getString(R.string.common_set_success));

                        // 设置滑动选择器状态
                        initPumpMode(BinaryUtils.splitByteToInts((byte) getViewModel().bleProductVO.getSelectedPump().getModeValue()));

                        if (getViewModel().bleProductVO.getInvalidSettingType() == -95) {
                            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedLight());
                        }
                        if (getViewModel().bleProductVO.getInvalidSettingType() == -94) {
                            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedEms());
                        }
                        if (getViewModel().bleProductVO.getInvalidSettingType() == -92) {
                            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedVibration());
                        }
                        if (getViewModel().bleProductVO.getInvalidSettingType() == -93) {
                            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedPump());
                        }
                    } else {
                        ToastUtils.show(getString(R.string.toast_device_touching));
                        if (getViewModel().bleProductVO.getInvalidSettingType() == -95) {
                            DebugLog.d(TAG, "LIGHT_MODE 设置无效");
                            // The rollback uses the original mode value as seek bar progress,
                            // relying on mode values equal to list indices as in initDeviceInfo.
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
                            int[] intSettings = BinaryUtils.splitByteToInts((byte) getViewModel().bleProductVO.getOriginalValue().getModeValue());
                            // The pump rollback redraw is posted to the UI thread.
                            runOnUiThread(() -> {
                                initPumpMode(intSettings);
                            });
                        }
                    }

                } else {
                    DebugLog.d(TAG, "onBtResult() no boolean" + data);
                }
                break;

            // Reply with param and result, where result 0 means success. Param -79 on success
            // disconnects and closes the screen. Param -90 answers a scene switch: sceneSwitching
            // is cleared either way; success clears deviceInfoApplied so the next notify loads the
            // new scene's values, while failure tagged -90 restores the original scene and tab.
            case Constants.BlueView.SingleSettingA0:
                DebugLog.d(TAG, "onBtResult():SingleSettingA0 " + i);
                if (data instanceof SingleSettingVO) {
                    if (((SingleSettingVO) data).param == -79) {
                        if (((SingleSettingVO) data).result == 0) {
                            ToastUtils.show(getString(R.string.common_set_success));

                            BluetoothHelper.getInstance().disconnectBle();
                            finish();
                        } else {
                            ToastUtils.show(getString(R.string.common_set_fail));
                        }
                    }
                    if (((SingleSettingVO) data).param == -90) {
                        sceneSwitching = false;
                        if (((SingleSettingVO) data).result == 0) {
                            ToastUtils.showSuccess(getString(R.string.common_set_success));
                            deviceInfoApplied = false;
                        } else {
                            ToastUtils.show(getString(R.string.common_set_fail));
                            if (getViewModel().bleProductVO.getInvalidSettingType() == -90) {
                                GeneralModeVO originalValue = getViewModel().bleProductVO.getOriginalValue();
                                getViewModel().bleProductVO.setSelectedScene(originalValue);

                                // isTabChange stops this restore from firing another
                                // switchSceneMode; the mapping matches initDeviceInfo, mode 2 to
                                // tab 1 and anything else to tab 0.
                                isTabChange = true;
                                if (2 == originalValue.getModeValue()) {
                                    getBinding().tabLayout.setCurrentTab(1);
                                } else {
                                    getBinding().tabLayout.setCurrentTab(0);
                                }
                                isTabChange = false;
                            }
                        }
                    }
                }
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BluetoothHelper.getInstance().unregisterCallback(this);
        unregisterReceiver(timerReceiver);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so finish runs there; other event
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<Object> event) {
        // A Bluetooth disconnect event closes this screen.
        if (event.getCode() == Constants.Event.EVENT_BLE_DISCONNECT) {
            finish();
        }
    }

}
