/*
 * Shows and edits the settings of a connected Bluetooth device: a scene-mode tab bar, seek bars
 * for light, EMS and vibration, three pump selectors and a pump countdown bar. DeviceInfo
 * notifications arrive in onBtResult, and initDeviceInfo pushes them into the views and the shared
 * bleProductVO. User edits go the other way through the view model's save or switchSceneMode. Each
 * edit first stores the prior selection as originalValue and a code as invalidSettingType, so a
 * later result either keeps the edit or rolls the views back. The flags isTabChange,
 * sceneSwitching and deviceInfoApplied keep programmatic view updates from echoing back.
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
import com.galvirex.health.main.databinding.ActivityBleProduct2412Binding;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.model.bean.GeneralModeVO;
import com.galvirex.health.main.util.BrushUtils;
import com.galvirex.health.main.util.PumpUtils;
import com.galvirex.health.main.vm.BleProduct2412ViewModel;
import com.galvirex.health.main.vm.HomeViewModel;
import com.galvirex.health.router.common.IBtResultCallback;
import com.galvirex.health.router.model.BluetoothHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleProduct2412Activity extends BaseMvvmActivity<BleProduct2412ViewModel, ActivityBleProduct2412Binding> implements IBtResultCallback {

    // Set once the pump has been running, used to report completion
    boolean pumpActive = false;
    /**
     * Seconds shown on the countdown bar; intRemainProgress sets it and also hands it to
     * PumpUtils, while updateProgress only repaints the views and leaves it unchanged.
     */
    private int currentProgress = 0;
    /**
     * When true, initDeviceInfo skips reapplying the seek bars, pump selectors and scene info, so
     * repeated notifications do not overwrite a setting the user is editing. It is cleared when
     * the notified scene differs from the selected one, or after a successful scene switch.
     */
    boolean deviceInfoApplied = false;
    /**
     * While true, onTabSelect ignores tab changes, because they are being made in code to mirror
     * the device rather than by the user.
     */
    public boolean isTabChange = false;
    /**
     * True from a user tab selection until the -90 SingleSettingA0 result arrives. Meanwhile
     * initDeviceInfo leaves the tab alone, so an older notification cannot snap it back to the
     * previous scene.
     */
    boolean sceneSwitching = false;

    /**
     * Receives countdown broadcasts on the main thread. Both TIMER_UPDATE and
     * TIMER_PROGRESS_RESPONSE carry a "progress" extra that defaults to 0 when absent, and go to
     * updateProgress. TIMER_COMPLETE only logs; the completion toast comes from the pump-state-0
     * branch of onBtResult instead.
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
    /**
     * Pump state from the previous notification, starting at -1. The state-2 branch reads it to
     * tell a fresh start (previous state 0) from a pump that was already running.
     */
    int lastPumpState = -1;


    /**
     * Registers this activity for onBtResult callbacks; onDestroy unregisters it.
     */
    private void initBleHelper() {
        BluetoothHelper.getInstance().registerCallback(this);
    }

    /**
     * Applies a device snapshot to the views. The scene and battery icon update on every call, and
     * the tab updates unless a user switch is pending. The seek bars, pump selectors and
     * view-model scene info update only once, until deviceInfoApplied is cleared again.
     */
    private void initDeviceInfo(DeviceInfo deviceInfo) {
        getViewModel().bleProductVO.setSelectedScene(GeneralModeVO.builder().modeValue(deviceInfo.getSceneMode()).build());
        getBinding().imgBattery.setImageResource(BrushUtils.getBattery2404ImgRes(deviceInfo.getBatteryLevel()));

        if (!sceneSwitching) {
            isTabChange = true;
            // Suppress the tab select listener while syncing the tab with the device
            if (deviceInfo.getSceneMode() == 2) {
                // Scene mode 2 maps to the second tab; any other value, including unknown ones,
                // selects the first tab.
                getBinding().tabLayout.setCurrentTab(1);
            } else {
                getBinding().tabLayout.setCurrentTab(0);
            }
            isTabChange = false;
        }

        if (!deviceInfoApplied) {
            getBinding().kmSeekbarLight.rangeSeekBar.setProgress(deviceInfo.getLightMode());
            getBinding().kmSeekbarEms.rangeSeekBar.setProgress(deviceInfo.getEmsMode());
            getBinding().kmSeekbarVibration.rangeSeekBar.setProgress(deviceInfo.getVibrationMode());
            // The pump byte is split into two ints; initPumpMode reads index 0 as the pump mode
            // and index 1 as the pump amount.
            int[] pumpModeArrays = BinaryUtils.splitByteToInts((byte) deviceInfo.getPumpMode());
            initPumpMode(pumpModeArrays);
            getViewModel().updateSceneInfo(deviceInfo);
            deviceInfoApplied = true;
        }
    }

    /**
     * The three actions match the branches in timerReceiver. On Android 13 (TIRAMISU) and later, a
     * dynamically registered receiver must state whether it is exported; RECEIVER_NOT_EXPORTED
     * limits it to broadcasts from this app.
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("TIMER_UPDATE");
        filter.addAction("TIMER_COMPLETE");
        filter.addAction("TIMER_PROGRESS_RESPONSE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(timerReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(timerReceiver, filter);
        }
    }

    /**
     * Each seek bar listener follows the same order. It sets a code in invalidSettingType, saves
     * the current selection as originalValue, and only then overwrites the selection and calls
     * save. The SCENE_MODE_BO result later uses that code and originalValue to commit or undo the
     * change, so swapping the first steps would lose the value to restore.
     */
    private void initSeekBar() {
        List<GeneralModeVO> lightModeList = BrushUtils.get2404LightModeList(this);
        initSeekBarData(lightModeList, getBinding().kmSeekbarLight.rangeSeekBar);
        getBinding().kmSeekbarLight.setChangeListener((seekBar, value) -> {
            DebugLog.d(TAG, "seekBarLight value = " + value);
            getViewModel().bleProductVO.setInvalidSettingType(-95);
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedLight());
            DebugLog.d(TAG, "kmSeekbarLight originalValue = " + getViewModel().bleProductVO.getOriginalValue());
            // The seek bar value is a float step index; casting it to int picks the matching
            // entry, so list order must match the tick labels set in initSeekBarData.
            GeneralModeVO generalModeVO = lightModeList.get((int) value);
            DebugLog.d(TAG, "lightModeList ModeValue = " + generalModeVO.getModeValue());
            getViewModel().bleProductVO.setSelectedLight(generalModeVO);
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });

        List<GeneralModeVO> emsModeList = BrushUtils.get2404EmsModeList(this);
        initSeekBarData(emsModeList, getBinding().kmSeekbarEms.rangeSeekBar);
        getBinding().kmSeekbarEms.setChangeListener((seekBar, value) -> {
            DebugLog.d(TAG, "seekBarEms value = " + value);

            getViewModel().bleProductVO.setInvalidSettingType(-94);
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedEms());
            DebugLog.d(TAG, "seekBarEms originalValue = " + getViewModel().bleProductVO.getOriginalValue());
            GeneralModeVO generalModeVO = emsModeList.get((int) value);
            DebugLog.d(TAG, "emsModeList ModeValue = " + generalModeVO.getModeValue());
            getViewModel().bleProductVO.setSelectedEms(generalModeVO);
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });

        List<GeneralModeVO> vibrationModeList = BrushUtils.get2404VibrationModeList(this);
        initSeekBarData(vibrationModeList, getBinding().kmSeekbarVibration.rangeSeekBar);
        getBinding().kmSeekbarVibration.setChangeListener((seekBar, value) -> {
            DebugLog.d(TAG, "seekBarVibration value = " + value);

            getViewModel().bleProductVO.setInvalidSettingType(-92);
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedVibration());
            DebugLog.d(TAG, "kmSeekbarVibration originalValue = " + getViewModel().bleProductVO.getOriginalValue());
            GeneralModeVO generalModeVO = vibrationModeList.get((int) value);
            DebugLog.d(TAG, "vibrationModeList ModeValue = " + generalModeVO.getModeValue());
            getViewModel().bleProductVO.setSelectedVibration(generalModeVO);
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });
    }

    /**
     * Turns a mode list into discrete steps, one per entry. For a list of 4 modes, this gives 3
     * steps over the range 0 to 3 with 4 tick labels. A list with one entry gives 0 steps and the
     * range 0 to 0.
     */
    private void initSeekBarData(List<GeneralModeVO> modeList, RangeSeekBar rangeSeekBar) {
        String[] array = modeList.stream().map(GeneralModeVO::getName).toArray(String[]::new);
        rangeSeekBar.setSteps(modeList.size() - 1);
        rangeSeekBar.setRange(0, modeList.size() - 1);
        rangeSeekBar.setTickMarkTextArray(array);
    }

    /**
     * Sets up the three pump selectors for pumps 1, 2 and 5 with identical logic. Changing one
     * selector resets the other two to 0, and expanding one collapses the other two, so only one
     * pump choice is ever shown as active.
     */
    private void initSlideSelectorView() {
        // Pump 1
        getBinding().ssView1.setCenterText(getString(R.string.common_pump_one));
        List<GeneralModeVO> pumpTimeByML = BrushUtils.getPumpTimeByML(1);
        getBinding().ssView1.setLeftOptions(Collections.singletonList(pumpTimeByML.get(0)));
        getBinding().ssView1.setRightOptions(Collections.singletonList(pumpTimeByML.get(1)));
        getBinding().ssView1.setOnSelectedChangeListener((item, index) -> {
            getBinding().ssView2.setSelection(0);
            getBinding().ssView5.setSelection(0);
            DebugLog.d(TAG, "onSelectedChangeListener item = " + index);
            // Index 0 starts the pump with the current setting instead of saving a new pump
            // choice.
            if (index == 0) {
                getViewModel().startPump();
                return;
            }

            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedPump());
            getViewModel().bleProductVO.setInvalidSettingType(-93);

            String name = getString(R.string.common_pump_one) + "/" + item.getName();
            // The stored mode value packs the chosen option's value together with the pump number
            // (1 here) using mergeIntToByte. SCENE_MODE_BO and initPumpMode later unpack it with
            // splitByteToInts.
            GeneralModeVO pumpModeVO = GeneralModeVO.builder().name(name)
                    .modeValue(BinaryUtils.mergeIntToByte(item.getModeValue(), 1))
                    .build();
            getViewModel().bleProductVO.setSelectedPump(pumpModeVO);
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });
        getBinding().ssView1.setOnExpandStateChangeListener(isExpanded -> {
            if (isExpanded) {
                getBinding().ssView2.collapseIfExpanded();
                getBinding().ssView5.collapseIfExpanded();
            }
        });

        // Pump 2
        getBinding().ssView2.setCenterText(getString(R.string.common_pump_two));
        List<GeneralModeVO> pumpTimeByML1 = BrushUtils.getPumpTimeByML(2);
        getBinding().ssView2.setLeftOptions(Collections.singletonList(pumpTimeByML1.get(0)));
        getBinding().ssView2.setRightOptions(Collections.singletonList(pumpTimeByML1.get(1)));

        getBinding().ssView2.setOnSelectedChangeListener((item, index) -> {
            getBinding().ssView1.setSelection(0);
            getBinding().ssView5.setSelection(0);
            DebugLog.d(TAG, "onSelectedChangeListener item = " + index);
            if (index == 0) {
                getViewModel().startPump();
                return;
            }

            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedPump());
            getViewModel().bleProductVO.setInvalidSettingType(-93);

            String name = getString(R.string.common_pump_two) + "/" + item.getName();
            GeneralModeVO pumpModeVO = GeneralModeVO.builder().name(name)
                    .modeValue(BinaryUtils.mergeIntToByte(item.getModeValue(), 2))
                    .build();
            getViewModel().bleProductVO.setSelectedPump(pumpModeVO);
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });
        getBinding().ssView2.setOnExpandStateChangeListener(isExpanded -> {
            if (isExpanded) {
                getBinding().ssView1.collapseIfExpanded();
                getBinding().ssView5.collapseIfExpanded();
            }
        });

        // Pump 5
        getBinding().ssView5.setCenterText(getString(R.string.common_pump_five));
        List<GeneralModeVO> pumpTimeByML2 = BrushUtils.getPumpTimeByML(5);
        getBinding().ssView5.setLeftOptions(Collections.singletonList(pumpTimeByML2.get(0)));
        getBinding().ssView5.setRightOptions(Collections.singletonList(pumpTimeByML2.get(1)));

        getBinding().ssView5.setOnSelectedChangeListener((item, index) -> {
            getBinding().ssView1.setSelection(0);
            getBinding().ssView2.setSelection(0);
            DebugLog.d(TAG, "onSelectedChangeListener item = " + index);
            if (index == 0) {
                getViewModel().startPump();
                return;
            }

            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedPump());
            getViewModel().bleProductVO.setInvalidSettingType(-93);

            String name = getString(R.string.common_pump_five) + "/" + item.getName();
            GeneralModeVO pumpModeVO = GeneralModeVO.builder().name(name)
                    .modeValue(BinaryUtils.mergeIntToByte(item.getModeValue(), 5))
                    .build();
            getViewModel().bleProductVO.setSelectedPump(pumpModeVO);
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });
        getBinding().ssView5.setOnExpandStateChangeListener(isExpanded -> {
            if (isExpanded) {
                getBinding().ssView1.collapseIfExpanded();
                getBinding().ssView2.collapseIfExpanded();
            }
        });
    }

    /**
     * Tab positions follow the order of getSceneModeList, so position doubles as the index into
     * that list when switching scenes.
     */
    private void initTab() {
        List<GeneralModeVO> sceneModeList = BrushUtils.getSceneModeList(this);
        String[] sceneModeArray = new String[sceneModeList.size()];
        for (int i = 0; i < sceneModeList.size(); i++) {
            sceneModeArray[i] = sceneModeList.get(i).getName();
        }
        getBinding().tabLayout.setTabData(sceneModeArray);
        getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                DebugLog.d(TAG, "onTabSelect() position = " + position);
                // A real user selection shows the waiting toast and sets sceneSwitching before
                // asking the view model to switch. The -90 SingleSettingA0 result then clears the
                // flag, and on failure may restore the previous tab.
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
     * Used when a countdown starts or resumes. It stores the seconds, passes them to PumpUtils for
     * its service, and redraws the bar and label. For example, 30 gives a bar at 30 and the label
     * "30s".
     */
    private void intRemainProgress(int remainProgress) {
        DebugLog.d(TAG, "intRemainProgress() remainProgress = " + remainProgress);
        currentProgress = remainProgress;

        PumpUtils.initServiceRemainProgress(this, currentProgress);

        getBinding().progressBar.setProgress((float) currentProgress);
        getBinding().tvProgressLabel.setText(currentProgress + "s");
    }

    /**
     * Repaints only; currentProgress is not updated, so a later pump-state-0 notification still
     * drives the completion path from its own remainTime.
     */
    private void updateProgress(int value) {
        DebugLog.d(TAG, "updateProgress() progressValue = " + value);
        getBinding().progressBar.setProgress(value);
        getBinding().tvProgressLabel.setText(value + "s");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ble_product2412;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        super.initData();
        // Binds the view model and bleProductVO into the layout, so bound views follow changes
        // made to them in this class.
        getBinding().setLayoutViewModel(getViewModel());
        getBinding().setItem(getViewModel().bleProductVO);

        // Records the current Bluetooth address and name in the database under fixed type and
        // model strings. PumpUtils.getServiceProgress then queries the countdown; timerReceiver's
        // TIMER_PROGRESS_RESPONSE branch is what feeds a progress value into updateProgress.
        getViewModel().insertDeviceToDb(this, BluetoothHelper.getInstance().getCurrentBleAddress(), BluetoothHelper.getInstance().getCurrentBleName(), "1", "KH-2412");
        PumpUtils.getServiceProgress(this);
    }

    /**
     * Redraws the pump selectors from an unpacked pump byte. All three are first reset to 0, then
     * at most one is set, chosen by the amount (1, 2 or 5) and given -1 or 1 by the mode. For
     * example, amount 2 with mode 2 sets ssView2 to 1. Any other pairing, such as amount 1 with
     * mode 3, leaves all three at 0.
     */
    public void initPumpMode(int[] pumpModeArrays) {
        int pumpMode = pumpModeArrays[0];
        int pumpAmount = pumpModeArrays[1];

        getBinding().ssView1.setSelection(0);
        getBinding().ssView2.setSelection(0);
        getBinding().ssView5.setSelection(0);

        if (pumpAmount == 1) {
            if (pumpMode == 0) {
                getBinding().ssView1.setSelection(-1);
            } else if (pumpMode == 1) {
                getBinding().ssView1.setSelection(1);
            }
        } else if (pumpAmount == 2) {
            if (pumpMode == 1) {
                getBinding().ssView2.setSelection(-1);
            } else if (pumpMode == 2) {
                getBinding().ssView2.setSelection(1);
            }
        } else if (pumpAmount == 5) {
            if (pumpMode == 3) {
                getBinding().ssView5.setSelection(-1);
            } else if (pumpMode == 4) {
                getBinding().ssView5.setSelection(1);
            }
        }
    }

    @Override
    protected void initView() {
        // An optional Crital extra may carry a DeviceInfo under "item" so the screen can show the
        // last known state before the first notification arrives.
        Crital crital = (Crital) getIntent().getSerializableExtra("crital");
        EventBus.getDefault().register(this);
        getViewModel().getCacheData();
        initBleHelper();

        // The seek bars, selectors and tabs are set up before initDeviceInfo runs, so the tab data
        // and seek bar ranges exist when it sets positions on them.
        initSeekBar();
        initSlideSelectorView();
        initTab();


        if (crital != null) {
            DeviceInfo deviceInfo = (DeviceInfo) crital.getParams().get("item");
            if (deviceInfo != null) {
                initDeviceInfo(deviceInfo);
            }
        }
        initReceiver();
        getBinding().tvIns.setOnClickListener(view -> {
            IntentRouter.toImg(view.getContext(), "https://www.api.vendor.example/download/ins_2412_zh.png");
        });
        getBinding().tvVideos.setOnClickListener(view -> {
            IntentRouter.toNetVideo(view.getContext(), "https://www.api.vendor.example/download/KH-2412-zh.mp4");
        });
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBtResult(int resultType, Object object) {
        switch (resultType) {
            // SCAN_RESULT
            case Constants.BlueView.SCAN_RESULT:
                DebugLog.d(TAG, "onBtResult() SCAN_RESULT ：");
                break;
            // CONNECT_RESULT
            case Constants.BlueView.CONNECT_RESULT:
                DebugLog.d(TAG, "onBtResult() CONNECT_RESULT = " + resultType);
                // Both a connect result and a disconnect result close this screen.
                finish();
                break;
            case Constants.BlueView.DISCONNECT_BLE_RESULT:
                finish();
                break;
            // NORMAL_NOTIFY_RESULT
            case Constants.BlueView.NORMAL_NOTIFY_RESULT:
                DebugLog.d(TAG, "onBtResult() NORMAL_NOTIFY_RESULT = " + resultType);
                // On a scene change since the last selection, deviceInfoApplied is cleared so
                // initDeviceInfo reloads the seek bars and pump selectors for the new scene. The
                // snapshot is also kept in HomeViewModel.lastDeviceInfo.
                if (object instanceof DeviceInfo deviceInfo) {
                    if (getViewModel().bleProductVO.getSelectedScene() != null && getViewModel().bleProductVO.getSelectedScene().getModeValue() != deviceInfo.getSceneMode()) {
                        deviceInfoApplied = false;
                    }

                    getViewModel().bleProductVO.setDeviceInfo(deviceInfo);
                    initDeviceInfo(deviceInfo);
                    HomeViewModel.lastDeviceInfo = deviceInfo;
                    int[] pumpModeArrays = BinaryUtils.splitByteToInts((byte) deviceInfo.getPumpMode());
                    int pumpMode = pumpModeArrays[0];
                    int pumpAmount = pumpModeArrays[1];

                    // pumpTime stays 0 when the pump amount is 0. In that case the bar range is
                    // left as it was, and states 1 and 2 may start the countdown at 0.
                    int pumpTime = 0;
                    if (pumpAmount != 0) {
                        pumpTime = BrushUtils.getPumpTimeByValue(pumpMode);
                    }
                    if (pumpTime != 0) {
                        // The progress bar covers the full pump duration
                        getBinding().progressBar.setRange(0, pumpTime);
                    }

                    // In state 1 the timer is stopped. On the first notification, a nonzero
                    // remainTime from the device resumes the countdown; otherwise the bar resets
                    // to the full pumpTime.
                    if (1 == deviceInfo.getPumpState()) {
                        // Clear timer
                        pumpActive = true;
                        PumpUtils.stopTimer(this);
                        if (HomeViewModel.isFirstReceiveNotify && deviceInfo.getRemainTime() != 0) {
                            // Resume from the remaining time reported by the device
                            intRemainProgress(deviceInfo.getRemainTime());
                        } else {
                            currentProgress = pumpTime;
                            intRemainProgress(pumpTime);
                        }
                    } else if (2 == deviceInfo.getPumpState()) {
                        pumpActive = true;
                        if (HomeViewModel.isFirstReceiveNotify && deviceInfo.getRemainTime() != 0) {
                            // Resume from the remaining time reported by the device
                            intRemainProgress(deviceInfo.getRemainTime());
                        }

                        if (!HomeViewModel.isFirstReceiveNotify && lastPumpState == 0) {
                            currentProgress = pumpTime;
                            intRemainProgress(pumpTime);
                        }
                        PumpUtils.startTimer(this);
                    } else if (3 == deviceInfo.getPumpState()) {
                        pumpActive = true;
                        if (HomeViewModel.isFirstReceiveNotify && deviceInfo.getRemainTime() != 0) {
                            // Resume from the remaining time reported by the device
                            intRemainProgress(deviceInfo.getRemainTime());
                        }
                        PumpUtils.stopTimer(this);
                    } else if (deviceInfo.getPumpState() == 0) {
                        currentProgress = deviceInfo.getRemainTime();
                        getBinding().progressBar.setProgress((float) currentProgress);
                        getBinding().tvProgressLabel.setText(currentProgress + "s");
                        PumpUtils.stopTimer(this);
                        // Pump stopped after having run
                        if (pumpActive) {
                            ToastUtils.showSuccess(getString(R.string.toast_pump_complete));
                            currentProgress = 0;
                            getBinding().progressBar.setProgress((float) currentProgress);
                            getBinding().tvProgressLabel.setText(currentProgress + "s");
                            pumpActive = false;
                        }
                    }
                    lastPumpState = deviceInfo.getPumpState();
                }
                break;
            // RESPONSE_LIST_RESULT
            case Constants.BlueView.RESPONSE_LIST_RESULT:
                DebugLog.d(TAG, "onBtResult() RESPONSE_LIST_RESULT ");
                List<BleData> mList = new ArrayList<>();
                // Each list element is cast to BleData; the collected list is only logged.
                if (object instanceof List list) {
                    for (Object obj : list) {
                        BleData bleData = (BleData) obj;
                        mList.add(bleData);
                    }
                    DebugLog.d(TAG, "onBtResult() mList size = " + mList.size());
                }
                break;
            // Single setting result
            case Constants.BlueView.SingleSettingA0:
                DebugLog.d(TAG, "onBtResult():SingleSettingA0 " + resultType);
                if (object instanceof SingleSettingVO vo) {
                    // A successful -79 result disconnects Bluetooth and closes the screen; a
                    // failure only shows a toast.
                    if (vo.param == -79) {
                        if (vo.result == 0) {
                            ToastUtils.show(getString(R.string.common_set_success));
                            BluetoothHelper.getInstance().disconnectBle();
                            finish();
                        } else {
                            ToastUtils.show(getString(R.string.common_set_fail));
                        }
                    }
                    // After a -90 result, sceneSwitching is cleared either way. Success clears
                    // deviceInfoApplied so the next notification reloads settings for the new
                    // scene. Failure restores the tab only when -90 is the pending
                    // invalidSettingType; isTabChange keeps that restore from starting another
                    // switch.
                    if (vo.param == -90) {
                        // Scene mode switch result
                        sceneSwitching = false;
                        if (vo.result == 0) {
                            ToastUtils.showSuccess(getString(R.string.common_set_success));
                            deviceInfoApplied = false;
                        } else {
                            ToastUtils.show(getString(R.string.common_set_fail));
                            if (getViewModel().bleProductVO.getInvalidSettingType() == -90) {
                                // Switch the tab back to the previous scene mode
                                GeneralModeVO originalValue = getViewModel().bleProductVO.getOriginalValue();
                                getViewModel().bleProductVO.setSelectedScene(originalValue);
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
                break;
            // SCENE_MODE_BO
            case Constants.BlueView.SCENE_MODE_BO:
                DebugLog.d(TAG, "onBtResult() SCENE_MODE_BO = " + resultType);
                DebugLog.d(TAG, "data = " + GsonUtil.getGson().toJson(object));
                // A non-Boolean payload is only logged, so any pending edit stays as it is.
                if (object instanceof Boolean) {
                    boolean result = (boolean) object;
                    if (result) {
                        ToastUtils.showSuccess(getString(R.string.common_set_success));

                        // The confirmed value becomes the new original value for the setting type
                        int[] pumpModeArrays = BinaryUtils.splitByteToInts((byte) getViewModel().bleProductVO.getSelectedPump().getModeValue());
                        initPumpMode(pumpModeArrays);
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
                        // On failure, the seek bar or pump selector for the pending code is put
                        // back to originalValue, and the selection in bleProductVO is restored
                        // too. A seek bar is moved to the mode value itself, which assumes mode
                        // values equal their step indexes.
                        ToastUtils.show(getString(R.string.toast_device_touching));

                        if (getViewModel().bleProductVO.getInvalidSettingType() == -95) {
                            DebugLog.d(TAG, "LIGHT_MODE 设置无效");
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
                            int[] pumpModeArrays = BinaryUtils.splitByteToInts((byte) getViewModel().bleProductVO.getOriginalValue().getModeValue());
                            // The pump selectors are redrawn through runOnUiThread, so the view
                            // update runs on the main thread.
                            runOnUiThread(() -> initPumpMode(pumpModeArrays));
                        }
                    }
                } else {
                    DebugLog.d(TAG, "onBtResult() no boolean" + object);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Undoes the three registrations made in initView: EventBus, the Bluetooth callback and the
     * timer receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BluetoothHelper.getInstance().unregisterCallback(this);
        unregisterReceiver(timerReceiver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<Object> event) {
        // A Bluetooth disconnect event closes this screen; it is delivered on the main thread.
        if (event.getCode() == Constants.Event.EVENT_BLE_DISCONNECT) {
            finish();
        }
    }
}
