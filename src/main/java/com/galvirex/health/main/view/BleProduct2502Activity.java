/*
 * Drives the control screen for one connected Bluetooth device: it turns seek-bar, pump-selector
 * and scene-tab input into settings on the view model, and turns device reports back into
 * on-screen state. Input flows out through the view model's save or switchSceneMode, and results
 * come back through onBtResult as a set result, an A0 single-setting reply or a DeviceInfo
 * notification. Before each change the old value is stored in bleProductVO as originalValue, with
 * a numeric setting tag, so a failed result can undo the change. The pump countdown comes from
 * both the DeviceInfo reports and local timer broadcasts, which share the progress bar. Everything
 * registered in initView is unregistered in onDestroy.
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
import com.galvirex.health.main.databinding.ActivityBleProduct2502Binding;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.model.bean.GeneralModeVO;
import com.galvirex.health.main.util.BrushUtils;
import com.galvirex.health.main.util.PumpUtils;
import com.galvirex.health.main.vm.BleProduct2502ViewModel;
import com.galvirex.health.main.vm.HomeViewModel;
import com.galvirex.health.router.common.IBtResultCallback;
import com.galvirex.health.router.model.BluetoothHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleProduct2502Activity extends BaseMvvmActivity<BleProduct2502ViewModel, ActivityBleProduct2502Binding> implements IBtResultCallback {

    /**
     * Countdown value in seconds, last set from a device report or a reset; the timer broadcasts
     * redraw the bar without changing it.
     */
    private int currentProgress = 0;
    // 记录水泵是否正在运行
    boolean pumpRunning = false;
    // 记录设备信息是否已应用
    boolean deviceInfoApplied = false;
    // 标记是否正在切换标签
    public boolean isTabChange = false;
    // 标记是否处于切换场景的等待期
    boolean sceneSwitchPending = false;
    /**
     * Receives the local timer broadcasts; TIMER_UPDATE and TIMER_PROGRESS_RESPONSE both redraw
     * the countdown, and TIMER_COMPLETE only writes a log line.
     */
    private final BroadcastReceiver timerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("TIMER_UPDATE".equals(intent.getAction())) {
                // A missing extra reads as 0, so the label then shows "0s".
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
        return R.layout.activity_ble_product2502;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // The binding gets the view model and its bleProductVO here, so layout expressions bound
        // to them work only after this call.
        super.initData();
        getBinding().setLayoutViewModel(getViewModel());
        getBinding().setItem(getViewModel().bleProductVO);
        // Stores the current Bluetooth address and name with fixed type and model strings through
        // the view model.
        getViewModel().insertDeviceToDb(this, BluetoothHelper.getInstance().getCurrentBleAddress(), BluetoothHelper.getInstance().getCurrentBleName(), "1", "KH-2502");
        // 获取水泵剩余进度
        PumpUtils.getServiceProgress(this);
    }

    @Override
    protected void initView() {
        // The launching Intent may carry a Crital whose params hold a DeviceInfo under "item";
        // when both are present, the screen starts from that snapshot instead of waiting for the
        // first notification.
        Crital crital = (Crital) getIntent().getSerializableExtra("crital");
        // Registers for the bus event handled in onEvent; onDestroy undoes this along with the
        // Bluetooth callback and the broadcast receiver.
        EventBus.getDefault().register(this);
        getViewModel().getCacheData();
        initBleHelper();
        // Seek bars, selectors and tabs are set up before initDeviceInfo runs, because it moves
        // their positions and needs their ranges and tab data already in place.
        initSeekBar();
        initSlideSelectorView();
        initTab();
        if (crital != null) {
            DeviceInfo item1 = (DeviceInfo) crital.getParams().get("item");
            if (item1 != null) {
                // 初始化设备信息
                initDeviceInfo(item1);
            }
        }
        // 注册广播接收器
        initReceiver();

        // 查看使用说明
        getBinding().tvIns.setOnClickListener(v -> {
            // Opens a fixed image address for the instructions; the next listener opens a fixed
            // video address in the same way.
            IntentRouter.toImg(v.getContext(), "https://www.api.vendor.example/download/ins_2404A_zh.png");
        });
        // 使用教程视频
        getBinding().tvVideos.setOnClickListener(v -> {
            IntentRouter.toNetVideo(v.getContext(), "https://www.api.vendor.example/download/KH-2404A-zh.mp4");
        });
    }

    /**
     * Makes this activity the receiver of onBtResult calls until onDestroy removes it.
     */
    private void initBleHelper() {
        BluetoothHelper.getInstance().registerCallback(this);
    }

    /**
     * Copies a device snapshot onto the screen in two parts: the scene and battery on every call,
     * and the seek bars and pump switches only once until deviceInfoApplied is cleared.
     */
    private void initDeviceInfo(DeviceInfo info) {
        // 设置场景模式
        getViewModel().bleProductVO.setSelectedScene(GeneralModeVO.builder().modeValue(info.getSceneMode()).build());
        // 设置电池信息
        getBinding().imgBattery.setImageResource(BrushUtils.getBattery2404ImgRes(info.getBatteryLevel()));
        // 设置场景分类
        if (!sceneSwitchPending) {
            // While the user's own scene switch is pending, the tab is left alone so a report sent
            // mid-switch cannot flip it back. isTabChange is raised around the programmatic move
            // so that onTabSelect, if it fires, sends no new switch.
            isTabChange = true;
            // Only scene mode 2 maps to the second tab, and any other value maps to the first:
            // mode 2 gives tab 1, while mode 0 or 1 gives tab 0.
            if (info.getSceneMode() == 2) {
                getBinding().tabLayout.setCurrentTab(1);
            } else {
                getBinding().tabLayout.setCurrentTab(0);
            }
            isTabChange = false;
        }
        // 避免重复设置
        if (!deviceInfoApplied) {
            // 设置照明灯效
            getBinding().kmSeekbarLight.rangeSeekBar.setProgress(info.getLightMode());
            // 设置EMS模式
            getBinding().kmSeekbarEms.rangeSeekBar.setProgress(info.getEmsMode());
            // 设置震动强度模式
            getBinding().kmSeekbarVibration.rangeSeekBar.setProgress(info.getVibrationMode());
            // 设置冲洗模式
            int[] ints1 = BinaryUtils.splitByteToInts((byte) info.getPumpMode());
            // The pump byte is split into a pair read as [value, type] by initPumpMode, which then
            // sets the three selectors.
            initPumpMode(ints1);
            getViewModel().updateSceneInfo(info);
            // After this the seek bars and pump switches keep the user's choices on later reports,
            // until a changed scene or a successful scene switch clears the flag.
            deviceInfoApplied = true;
        }
    }

    /**
     * Listens for the three timer actions sent by the pump timer; the receiver registered here is
     * removed in onDestroy.
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("TIMER_UPDATE");
        filter.addAction("TIMER_COMPLETE");
        filter.addAction("TIMER_PROGRESS_RESPONSE");
        // 注册广播接收器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later need an explicit exported flag, and NOT_EXPORTED keeps the
            // timer actions from being received from other apps; older versions take the
            // two-argument form.
            registerReceiver(timerReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // 旧版本兼容
            registerReceiver(timerReceiver, filter);
        }
    }

    /**
     * Each bar listener follows the same steps: tag the setting, remember the current choice as
     * originalValue, store the new choice, show a waiting toast and save. onBtResult later keeps
     * or undoes the change by that tag.
     */
    private void initSeekBar() {
        //照明灯效
        List<GeneralModeVO> lightModeList = BrushUtils.get2404LightModeList(this);
        initSeekBarData(lightModeList, getBinding().kmSeekbarLight.rangeSeekBar);
        // Light changes carry tag -95, EMS changes -94 and vibration changes -92; onBtResult reads
        // these same numbers to find what to update or undo.
        getBinding().kmSeekbarLight.setChangeListener((rangeSeekBar, v) -> {
            DebugLog.d(TAG, "seekBarLight value = " + v);
            getViewModel().bleProductVO.setInvalidSettingType(-95);
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedLight());
            DebugLog.d(TAG, "kmSeekbarLight originalValue = " + getViewModel().bleProductVO.getOriginalValue());
            // The bar position is used directly as a list index, while initDeviceInfo and the undo
            // path place the bar by mode value, so the two agree only when list order matches mode
            // values.
            int index = (int) v;
            GeneralModeVO vo = lightModeList.get(index);
            DebugLog.d(TAG, "lightModeList ModeValue = " + vo.getModeValue());
            getViewModel().bleProductVO.setSelectedLight(vo);
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });
        //EMS模式
        List<GeneralModeVO> emsModeList = BrushUtils.get2404EmsModeList(this);
        initSeekBarData(emsModeList, getBinding().kmSeekbarEms.rangeSeekBar);
        getBinding().kmSeekbarEms.setChangeListener((rangeSeekBar, v) -> {
            DebugLog.d(TAG, "seekBarEms value = " + v);
            getViewModel().bleProductVO.setInvalidSettingType(-94);
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedEms());
            DebugLog.d(TAG, "seekBarEms originalValue = " + getViewModel().bleProductVO.getOriginalValue());
            int index = (int) v;
            GeneralModeVO vo = emsModeList.get(index);
            DebugLog.d(TAG, "emsModeList ModeValue = " + vo.getModeValue());
            getViewModel().bleProductVO.setSelectedEms(vo);
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });
        //震动强度
        List<GeneralModeVO> vibrationModeList = BrushUtils.get2404VibrationModeList(this);
        initSeekBarData(vibrationModeList, getBinding().kmSeekbarVibration.rangeSeekBar);
        getBinding().kmSeekbarVibration.setChangeListener((rangeSeekBar, v) -> {
            DebugLog.d(TAG, "seekBarVibration value = " + v);
            getViewModel().bleProductVO.setInvalidSettingType(-92);
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedVibration());
            DebugLog.d(TAG, "kmSeekbarVibration originalValue = " + getViewModel().bleProductVO.getOriginalValue());
            int index = (int) v;
            GeneralModeVO vo = vibrationModeList.get(index);
            DebugLog.d(TAG, "vibrationModeList ModeValue = " + vo.getModeValue());
            getViewModel().bleProductVO.setSelectedVibration(vo);
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });
    }

    /**
     * Turns a mode list into a stepped bar with one stop per entry: four modes give three steps, a
     * range of 0 to 3, and the four names as tick labels.
     */
    private void initSeekBarData(List<GeneralModeVO> list, RangeSeekBar seekBar) {
        String[] textArray = list.stream().map(GeneralModeVO::getName).toArray(String[]::new);
        seekBar.setSteps(list.size() - 1);
        seekBar.setRange(0, list.size() - 1);
        seekBar.setTickMarkTextArray(textArray);
    }

    /**
     * Sets up three pump selectors for types 1, 2 and 5, each with one left option and one right
     * option from getPumpTimeByML. Choosing in one resets the other two to the middle, and opening
     * one closes the others.
     */
    private void initSlideSelectorView() {
        //-----------
        getBinding().ssView1.setCenterText(getString(R.string.common_pump_one));
        List<GeneralModeVO> pumpTimeByML = BrushUtils.getPumpTimeByML(1);
        getBinding().ssView1.setLeftOptions(Collections.singletonList(pumpTimeByML.get(0)));
        getBinding().ssView1.setRightOptions(Collections.singletonList(pumpTimeByML.get(1)));
        getBinding().ssView1.setOnSelectedChangeListener((vo, item) -> {
            // The other selectors go back to 0 first, so only the touched selector shows a choice.
            getBinding().ssView2.setSelection(0);
            getBinding().ssView5.setSelection(0);
            DebugLog.d(TAG, "onSelectedChangeListener item = " + item);
            // Item 0 starts the pump with the current setting and changes nothing. Any other item
            // stores a new pump setting under tag -93.
            if (item == 0) {
                getViewModel().startPump();
                return;
            }
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedPump());
            getViewModel().bleProductVO.setInvalidSettingType(-93);
            // The pump setting packs the option's value with pump type 1 into one byte, which
            // initPumpMode later splits back into value and type.
            getViewModel().bleProductVO.setSelectedPump(GeneralModeVO.builder().name(getString(R.string.common_pump_one) + "/" + vo.getName()).modeValue(BinaryUtils.mergeIntToByte(vo.getModeValue(), 1)).build());
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });
        // 展开状态变化时，折叠其他选择器
        getBinding().ssView1.setOnExpandStateChangeListener(isExpanded -> {
            // Opening this selector closes the other two, so at most one is open after any user
            // expand.
            if (isExpanded) {
                // 展开当前时，折叠其他两个
                getBinding().ssView2.collapseIfExpanded();
                getBinding().ssView5.collapseIfExpanded();
            }
        });
        //-----------
        getBinding().ssView2.setCenterText(getString(R.string.common_pump_two));
        // Same pattern as the first selector, but with pump type 2 both in the option list and in
        // the packed byte.
        List<GeneralModeVO> pumpTimeByML1 = BrushUtils.getPumpTimeByML(2);
        getBinding().ssView2.setLeftOptions(Collections.singletonList(pumpTimeByML1.get(0)));
        getBinding().ssView2.setRightOptions(Collections.singletonList(pumpTimeByML1.get(1)));
        getBinding().ssView2.setOnSelectedChangeListener((vo, item) -> {
            getBinding().ssView1.setSelection(0);
            getBinding().ssView5.setSelection(0);
            DebugLog.d(TAG, "onSelectedChangeListener item = " + item);
            if (item == 0) {
                getViewModel().startPump();
                return;
            }
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedPump());
            getViewModel().bleProductVO.setInvalidSettingType(-93);
            getViewModel().bleProductVO.setSelectedPump(GeneralModeVO.builder().name(getString(R.string.common_pump_two) + "/" + vo.getName()).modeValue(BinaryUtils.mergeIntToByte(vo.getModeValue(), 2)).build());
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });
        // 展开状态变化时，折叠其他两个
        getBinding().ssView2.setOnExpandStateChangeListener(isExpanded -> {
            if (isExpanded) {
                // 展开当前时，折叠其他两个
                getBinding().ssView1.collapseIfExpanded();
                getBinding().ssView5.collapseIfExpanded();
            }
        });
        //-----------
        getBinding().ssView5.setCenterText(getString(R.string.common_pump_five));
        // Same pattern again for pump type 5.
        List<GeneralModeVO> pumpTimeByML2 = BrushUtils.getPumpTimeByML(5);
        getBinding().ssView5.setLeftOptions(Collections.singletonList(pumpTimeByML2.get(0)));
        getBinding().ssView5.setRightOptions(Collections.singletonList(pumpTimeByML2.get(1)));
        getBinding().ssView5.setOnSelectedChangeListener((vo, item) -> {
            getBinding().ssView1.setSelection(0);
            getBinding().ssView2.setSelection(0);
            DebugLog.d(TAG, "onSelectedChangeListener item = " + item);
            if (item == 0) {
                getViewModel().startPump();
                return;
            }
            getViewModel().bleProductVO.setOriginalValue(getViewModel().bleProductVO.getSelectedPump());
            getViewModel().bleProductVO.setInvalidSettingType(-93);
            getViewModel().bleProductVO.setSelectedPump(GeneralModeVO.builder().name(getString(R.string.common_pump_five) + "/" + vo.getName()).modeValue(BinaryUtils.mergeIntToByte(vo.getModeValue(), 5)).build());
            ToastUtils.waitShow(getString(R.string.toast_setting), true);
            getViewModel().save();
        });
        // 展开状态变化时，折叠其他两个
        getBinding().ssView5.setOnExpandStateChangeListener(isExpanded -> {
            if (isExpanded) {
                // 展开当前时，折叠其他两个
                getBinding().ssView1.collapseIfExpanded();
                getBinding().ssView2.collapseIfExpanded();
            }
        });
    }

    /**
     * Tab titles come from the scene list in order, so a tab's index is also its index into
     * sceneModes when a switch is sent.
     */
    private void initTab() {
        // 标签切换
        List<GeneralModeVO> sceneModes = BrushUtils.getSceneModeList(this);
        String[] tabTexts = new String[sceneModes.size()];
        for (int i = 0; i < sceneModes.size(); i++) {
            tabTexts[i] = sceneModes.get(i).getName();
        }
        getBinding().tabLayout.setTabData(tabTexts);
        getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                DebugLog.d(TAG, "onTabSelect() position = " + position);
                // Only user taps get through: programmatic moves set isTabChange first. A tap
                // marks the switch as pending until the A0 reply for -90 clears it.
                if (!isTabChange) {
                    ToastUtils.waitShow(getString(R.string.toast_setting), true);
                    sceneSwitchPending = true;
                    getViewModel().switchSceneMode(sceneModes.get(position));
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    // 根据冲洗模式设置拨动开关的选中状态
    public void initPumpMode(int[] ints) {
        // Expects the [value, type] pair from splitByteToInts.
        int pumpValue = ints[0];
        int pumpType = ints[1];
        // All three selectors go back to 0 first, so a type or value not listed below leaves every
        // selector in the middle.
        getBinding().ssView1.setSelection(0);
        getBinding().ssView2.setSelection(0);
        getBinding().ssView5.setSelection(0);
        // Each type has its own pair of values: type 1 maps values 0 and 1, type 2 maps 1 and 2,
        // and type 5 maps 3 and 4, to -1 and 1 in that order. For example, type 2 with value 2
        // sets ssView2 to 1.
        if (pumpType == 1) {
            if (pumpValue == 0) {
                getBinding().ssView1.setSelection(-1);
            } else if (pumpValue == 1) {
                getBinding().ssView1.setSelection(1);
            }

        } else if (pumpType == 2) {
            if (pumpValue == 1) {
                getBinding().ssView2.setSelection(-1);
            } else if (pumpValue == 2) {
                getBinding().ssView2.setSelection(1);
            }
        } else if (pumpType == 5) {
            if (pumpValue == 3) {
                getBinding().ssView5.setSelection(-1);
            } else if (pumpValue == 4) {
                getBinding().ssView5.setSelection(1);
            }
        }
    }


    /**
     * 初始化水泵剩余时间进度
     *
     * @param remainProgress 剩余时间进度
     */
    private void intRemainProgress(int remainProgress) {
        // Unlike updateProgress, this also stores the value and passes it to the pump service
        // through PumpUtils, so later timer broadcasts count from it.
        DebugLog.d(TAG, "intRemainProgress() remainProgress = " + remainProgress);
        currentProgress = remainProgress;
        // The service gets the value before the bar is drawn, so the local timer and the screen
        // start from the same number.
        PumpUtils.initServiceRemainProgress(this, currentProgress);
        getBinding().progressBar.setProgress(currentProgress);
        // 更新进度文本
        getBinding().tvProgressLabel.setText(currentProgress + "s");
    }

    /**
     * 更新进度
     */
    private void updateProgress(int progressValue) {
        // Draws a broadcast value only; currentProgress and the service are left unchanged.
        DebugLog.d(TAG, "updateProgress() progressValue = " + progressValue);
        getBinding().progressBar.setProgress(progressValue);
        // 更新进度文本
        getBinding().tvProgressLabel.setText(progressValue + "s");
    }

    // 上一次上报的水泵状态
    private int lastPumpState = -1;

    /**
     * Handles every result sent to the registered Bluetooth callback; a connect or disconnect
     * result closes the screen, and the set results and notifications update or undo the UI.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBtResult(int type, Object data) {
        switch (type) {
            case Constants.BlueView.SCAN_RESULT:
                DebugLog.d(TAG, "onBtResult() SCAN_RESULT ：");
                break;
            case Constants.BlueView.CONNECT_RESULT:
                DebugLog.d(TAG, "onBtResult() CONNECT_RESULT = " + type);
                // A connect result also closes this screen, the same as a disconnect.
                finish();
                break;
            case Constants.BlueView.DISCONNECT_BLE_RESULT:
                finish();
                break;
            case Constants.BlueView.RESPONSE_LIST_RESULT:
                DebugLog.d(TAG, "onBtResult() RESPONSE_LIST_RESULT ");
                List<BleData> mList = new ArrayList<>();
                // Copies the list only when the data really is a List; the count is logged and
                // nothing else reads it.
                if (data instanceof List) {
                    List<BleData> list = (List<BleData>) data;
                    for (BleData it : list) {
                        mList.add(it);
                    }
                    DebugLog.d(TAG, "onBtResult() mList size = " + mList.size());
                }
                break;
            case Constants.BlueView.SCENE_MODE_BO:
                DebugLog.d(TAG, "onBtResult() SCENE_MODE_BO = " + type);
                DebugLog.d(TAG, "data = " + GsonUtil.getGson().toJson(data));
                // 设置结果
                if (data instanceof Boolean) {
                    // true means the device accepted the last saved setting, and false means it
                    // refused. The numeric tag stored by the listener chooses which value is kept
                    // or undone.
                    boolean booleanData = (boolean) data;
                    // 设置成功
                    if (booleanData) {
                        ToastUtils.showSuccess(getString(R.string.common_set_success));
                        // 更新原始值
                        initPumpMode(BinaryUtils.splitByteToInts((byte) getViewModel().bleProductVO.getSelectedPump().getModeValue()));
                        // The accepted value becomes the new originalValue, so a later refusal
                        // goes back to it and not to an older one.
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
                        // 提示设置失败
                        ToastUtils.show(getString(R.string.toast_device_touching));
                        // On refusal the bar and the stored choice both return to originalValue,
                        // so the screen and bleProductVO stay in step.
                        if (getViewModel().bleProductVO.getInvalidSettingType() == -95) {
                            DebugLog.d(TAG, "LIGHT_MODE 设置无效");
                            getBinding().kmSeekbarLight.rangeSeekBar.setProgress(getViewModel().bleProductVO.getOriginalValue().getModeValue());
                            // 回滚数据
                            getViewModel().bleProductVO.setSelectedLight(getViewModel().bleProductVO.getOriginalValue());
                        }
                        if (getViewModel().bleProductVO.getInvalidSettingType() == -94) {
                            DebugLog.d(TAG, "PUMP_MODE 设置无效");
                            getBinding().kmSeekbarEms.rangeSeekBar.setProgress(getViewModel().bleProductVO.getOriginalValue().getModeValue());
                            // 回滚数据
                            getViewModel().bleProductVO.setSelectedEms(getViewModel().bleProductVO.getOriginalValue());
                        }
                        if (getViewModel().bleProductVO.getInvalidSettingType() == -92) {
                            DebugLog.d(TAG, "PUMP_MODE 设置无效");
                            getBinding().kmSeekbarVibration.rangeSeekBar.setProgress(getViewModel().bleProductVO.getOriginalValue().getModeValue());
                            // 回滚数据
                            getViewModel().bleProductVO.setSelectedVibration(getViewModel().bleProductVO.getOriginalValue());
                        }
                        if (getViewModel().bleProductVO.getInvalidSettingType() == -93) {
                            // 回滚拨动组合开关状态
                            getViewModel().bleProductVO.setSelectedPump(getViewModel().bleProductVO.getOriginalValue());
                            // Pump rollback restores the stored setting and then redraws the
                            // selectors from the old byte; the redraw is posted to the UI thread.
                            int[] ints1 = BinaryUtils.splitByteToInts((byte) getViewModel().bleProductVO.getOriginalValue().getModeValue());
                            runOnUiThread(() -> initPumpMode(ints1));
                        }
                    }
                } else {
                    DebugLog.d(TAG, "onBtResult() no boolean" + data);
                }
                break;
            case Constants.BlueView.SingleSettingA0://A0设置
                DebugLog.d(TAG, "onBtResult():SingleSettingA0 " + type);
                if (data instanceof SingleSettingVO) {
                    SingleSettingVO bleBase = (SingleSettingVO) data;
                    // For -79, success disconnects and closes the screen, and failure only shows a
                    // toast.
                    if (bleBase.param == -79) {
                        if (bleBase.result == 0) {
                            ToastUtils.show(getString(R.string.common_set_success));
                            // 断开连接
                            BluetoothHelper.getInstance().disconnectBle();
                            finish();
                        } else {
                            ToastUtils.show(getString(R.string.common_set_fail));
                        }
                    }
                    if (bleBase.param == -90) {
                        // Any -90 reply ends the pending switch, so initDeviceInfo may move the
                        // tab again.
                        sceneSwitchPending = false;
                        if (bleBase.result == 0) {
                            ToastUtils.showSuccess(getString(R.string.common_set_success));
                            // Clearing this lets the next notification apply the new scene's
                            // light, EMS, vibration and pump values.
                            deviceInfoApplied = false;
                        } else {
                            // 切换模式的设置失败，需要回退选中状态
                            ToastUtils.show(getString(R.string.common_set_fail));
                            // The tab is restored only when the stored tag is -90; this activity
                            // never stores -90 itself, so it depends on the value the view model
                            // leaves there.
                            if (getViewModel().bleProductVO.getInvalidSettingType() == -90) {
                                // 获取缓存的旧值
                                GeneralModeVO originalValue = getViewModel().bleProductVO.getOriginalValue();
                                getViewModel().bleProductVO.setSelectedScene(originalValue);
                                // The guard stops the restoring tab move from sending a new scene
                                // switch; the mapping matches initDeviceInfo, where mode 2 is tab
                                // 1.
                                isTabChange = true;
                                // 根据旧值将tab切回原来的标签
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
            case Constants.BlueView.NORMAL_NOTIFY_RESULT://接收到通知 读取特征值 需要类型转换对象
                DebugLog.d(TAG, "onBtResult() NORMAL_NOTIFY_RESULT = " + type);
                if (data instanceof DeviceInfo) {
                    // The scene check runs before setDeviceInfo and initDeviceInfo because
                    // initDeviceInfo overwrites the selected scene. Checking later would always
                    // find them equal.
                    DeviceInfo deviceInfo = (DeviceInfo) data;
                    // 如果已选中的模式与设备上报的模式不一致，则同步UI
                    if (getViewModel().bleProductVO.getSelectedScene() != null && getViewModel().bleProductVO.getSelectedScene().getModeValue() != deviceInfo.getSceneMode()) {
                        // 标记为未应用，以便UI可以更新
                        deviceInfoApplied = false;
                    }
                    getViewModel().bleProductVO.setDeviceInfo(deviceInfo);
                    // The same snapshot is also kept in HomeViewModel.lastDeviceInfo, a static
                    // field that other screens can read.
                    initDeviceInfo(deviceInfo);
                    // 将deviceInfo存储到HomeViewModel
                    HomeViewModel.lastDeviceInfo = deviceInfo;
                    // 获取冲洗模式
                    int[] ints = BinaryUtils.splitByteToInts((byte) deviceInfo.getPumpMode());
                    // splitByteToInts gives [value, type]; type 0 leaves the total time at 0, so
                    // the bar range keeps its old bounds.
                    int pumpValue1 = ints[0];
                    int pumpType1 = ints[1];
                    // 获取冲洗总时间
                    int stallTimeValue = 0;
                    if (pumpType1 != 0) {
                        stallTimeValue = BrushUtils.getPumpTimeByValue(pumpValue1);
                    }
                    // 设置进度条范围
                    if (stallTimeValue != 0) {
                        // The bar's upper bound becomes the full run time for the current pump
                        // value.
                        getBinding().progressBar.setRange(0, stallTimeValue);
                    }
                    // 更新水泵状态
                    if (1 == deviceInfo.getPumpState()) {
                        // State 1 stops the local timer and loads a start value. On the first
                        // notification with a nonzero remaining time, the device's value is used;
                        // otherwise the full time is loaded.
                        pumpRunning = true;
                        PumpUtils.stopTimer(this);
                        if (HomeViewModel.isFirstReceiveNotify && deviceInfo.getRemainTime() != 0) {
                            this.intRemainProgress(deviceInfo.getRemainTime());
                        } else {
                            currentProgress = stallTimeValue;
                            this.intRemainProgress(stallTimeValue);
                        }
                    } else if (2 == deviceInfo.getPumpState()) {
                        pumpRunning = true;
                        // State 2 keeps the timer running. It takes the device's remaining time on
                        // the first notification, or restarts from the full time when the last
                        // report was state 0.
                        if (HomeViewModel.isFirstReceiveNotify && deviceInfo.getRemainTime() != 0) {
                            this.intRemainProgress(deviceInfo.getRemainTime());
                        }
                        // 由空闲状态进入时，进度从冲洗总时间开始
                        if (!HomeViewModel.isFirstReceiveNotify && lastPumpState == 0) {
                            // Example: the last state was 0 and the full time is 30, so progress
                            // becomes 30 and the started timer counts down from it.
                            currentProgress = stallTimeValue;
                            this.intRemainProgress(stallTimeValue);
                        }
                        PumpUtils.startTimer(this);
                    } else if (3 == deviceInfo.getPumpState()) {
                        // State 3 can take the device's remaining time on the first notification,
                        // but leaves the value alone otherwise, and stops the timer.
                        pumpRunning = true;
                        // 更新缓存中冲洗剩余进度
                        if (HomeViewModel.isFirstReceiveNotify && deviceInfo.getRemainTime() != 0) {
                            this.intRemainProgress(deviceInfo.getRemainTime());
                        }
                        PumpUtils.stopTimer(this);
                    } else if (deviceInfo.getPumpState() == 0) {
                        // 上报空闲中状态，重置进度为设备的剩余时间
                        currentProgress = deviceInfo.getRemainTime();
                        // State 0 first shows the device's remaining time. If an earlier report
                        // had the pump running, that run counts as finished: the completion toast
                        // shows and progress goes to 0.
                        getBinding().progressBar.setProgress(currentProgress);
                        // 更新进度文本
                        getBinding().tvProgressLabel.setText(currentProgress + "s");
                        PumpUtils.stopTimer(this);
                        if (pumpRunning) {
                            // 由运行状态切换到空闲状态，表示运行完成
                            ToastUtils.showSuccess(getString(R.string.toast_pump_complete));
                            // 剩余时间重置进度为0
                            currentProgress = 0;
                            getBinding().progressBar.setProgress(currentProgress);
                            // 更新进度文本
                            getBinding().tvProgressLabel.setText(currentProgress + "s");
                            // 标记水泵状态为空闲（未运行）
                            pumpRunning = false;
                        }
                    }
                    // Saved after all branches, so the state 2 check above compares against the
                    // previous report and not this one.
                    this.lastPumpState = deviceInfo.getPumpState();
                }
                break;
        }
    }

    /**
     * Undoes the three registrations made in initView, so no callback or broadcast reaches the
     * closed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BluetoothHelper.getInstance().unregisterCallback(this);
        // 注销广播
        unregisterReceiver(timerReceiver);
    }

    /**
     * Runs on the main thread; only the disconnect event is handled, and it closes the screen like
     * the Bluetooth disconnect result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<Object> vo) {
        switch (vo.getCode()) {
            // A Bluetooth disconnect event closes this page.
            case Constants.Event.EVENT_BLE_DISCONNECT:
                // 退出当前页面
                finish();
                break;
        }
    }
}
