/*
 * Shows the user's device list on the home screen and reacts to Bluetooth results for those
 * devices. The list always arrives through devicesLiveData, which the view model's getDevicesList
 * fills on resume, on pull-to-refresh, on an EventBus request and after each Bluetooth connect or
 * disconnect result. The observer switches between the list and the empty layout, and on its first
 * delivery asks for location or Bluetooth permission, depending on the models present. Bluetooth
 * callbacks registered in onStart reach onBtResult. There a successful connect refreshes the list
 * and opens a product screen chosen from the device name, and status notifications drive the pump
 * countdown.
 */
package com.galvirex.health.main.view.fragment;

import android.Manifest;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.bean.BleData;
import com.galvirex.health.base.bean.DeviceInfo;
import com.galvirex.health.base.bean.Event;
import com.galvirex.health.base.util.Constants;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.PermissionUtils;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.view.BaseMvvmFragment;
import com.galvirex.health.blesdk.utils.BinaryUtils;
import com.galvirex.health.blesdk.utils.BrushTypeUtils;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.FragmentHomeBinding;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.model.bean.FragmentOneVO;
import com.galvirex.health.main.model.bean.LittleUVO;
import com.galvirex.health.main.util.BrushUtils;
import com.galvirex.health.main.util.PumpUtils;
import com.galvirex.health.main.view.adapter.HomeDeviceAdapter;
import com.galvirex.health.main.vm.HomeViewModel;
import com.galvirex.health.router.common.IBtResultCallback;
import com.galvirex.health.router.model.BluetoothHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页Fragment
 */
public class FragmentHome extends BaseMvvmFragment<HomeViewModel, FragmentHomeBinding> implements OnRefreshListener, IBtResultCallback {

    private FragmentOneVO mFragmentOneVO;
    HomeDeviceAdapter deviceAdapter;
    boolean hasLoadedList = false;

    private void initRefresh() {
        // Slows the pull to 0.6 of the finger movement and turns off load-more, so pull-down
        // refresh is the only gesture, and it is routed to onRefresh.
        getBinding().refreshLayout.setDragRate(0.6f);
        getBinding().refreshLayout.setOnRefreshListener(this);
        getBinding().refreshLayout.setEnableLoadmore(false);

    }

    private void initRv() {
        // The adapter starts with an empty list and is filled only by setNewData in the
        // devicesLiveData observer.
        deviceAdapter = new HomeDeviceAdapter(getViewModel(), new ArrayList<>());
        deviceAdapter.setHeaderAndEmpty(true);
        deviceAdapter.setEnableLoadMore(false);
        getBinding().rvContent.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        getBinding().rvContent.setAdapter(deviceAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy; the same pairing holds for the broadcast
        // receiver set up below.
        EventBus.getDefault().register(this);
        getViewModel().getUsbDevice(AppHolder.getAppContext());
        getViewModel().initBroadcastReceiver(getActivity());
    }

    /**
     * Shared sink for every getDevicesList call in this class; onEvent also reads its current
     * value to find a device by address.
     */
    MutableLiveData<List<LittleUVO>> devicesLiveData = new MutableLiveData<>();

    @Override
    public void initView() {
        initRefresh();
        getBinding().setLayoutViewModel(getViewModel());
        initRv();
        // Observed with the fragment itself as lifecycle owner, so updates stop once the fragment
        // is destroyed.
        devicesLiveData.observe(this, littleUVOS -> {
            if (littleUVOS.isEmpty()) {
                getBinding().rvContent.setVisibility(View.GONE);
                getBinding().rlContent.setVisibility(View.VISIBLE);
            } else {
                getBinding().rvContent.setVisibility(View.VISIBLE);
                getBinding().rlContent.setVisibility(View.GONE);
                // Splits the models by transport: models KH-2306A and KH-2313 go through the Wi-Fi
                // path, and OR-2503, KH-2404A and KF-2507 through the Bluetooth path; any other
                // model falls in neither list.
                List<LittleUVO> listTwl = littleUVOS.stream()
                        .filter(littleUVO -> littleUVO.getModel().equals("KH-2306A") || littleUVO.getModel().equals("KH-2313"))
                        .collect(Collectors.toList());
                List<LittleUVO> listBl = littleUVOS.stream()
                        .filter(littleUVO -> littleUVO.getModel().equals("OR-2503") || littleUVO.getModel().equals("KH-2404A") || littleUVO.getModel().equals("KF-2507"))
                        .collect(Collectors.toList());
                // hasLoadedList is set after every delivery, even an empty one, so permission
                // prompts happen only when the first delivery is non-empty.
                if (!hasLoadedList) {
                    RxPermissions rxPermissions = new RxPermissions(requireActivity());
                    if (!listTwl.isEmpty()) {
                        //WIFI权限
                        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean -> {
                            if (aBoolean) {
                                // The full list is passed, not just the Wi-Fi models; the query
                                // runs only if location permission was granted.
                                getViewModel().queryWIFI(getActivity(), littleUVOS);
                            }
                        });
                    }
                    if (!listBl.isEmpty()) {
                        //蓝牙权限
                        rxPermissions.request(PermissionUtils.getBlePermissions()).subscribe(aBoolean -> {
                            if (aBoolean) {
                                //自动搜索设备
                                getViewModel().autoConnect = true;
                                BluetoothHelper.getInstance().autoConnect();
                            }
                        });
                    }
                }
            }
            hasLoadedList = true;
            // The adapter gets the list in both branches, including the empty case, so stale rows
            // are cleared.
            deviceAdapter.setNewData(littleUVOS);
        });
    }

    @Override
    public void onBtResult(int code, Object object) {
        // The callback stays registered from onStart until onDestroy, so results that arrive while
        // the fragment is started but not resumed, or while it is paused, are dropped here.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            DebugLog.d(TAG, "onBtResult() Fragment不活跃，跳过处理");
            return;
        }
        switch (code) {
            case Constants.BlueView.SCAN_RESULT://扫描蓝牙
                DebugLog.d(TAG, "onBtResult() SCAN_RESULT " + new Gson().toJson(object));
                if (object instanceof BleData) {
                    BleData d = (BleData) object;
                    // A scan hit connects at once; the outcome comes back later as CONNECT_RESULT.
                    BluetoothHelper.getInstance().connectBle(d);
                    ToastUtils.showSuccess(ResourceUtils.getString(R.string.toast_index_connecting_wait));
                } else {
                    ToastUtils.showError(ResourceUtils.getString(R.string.toast_index_search_error));
                }
                break;
            case Constants.BlueView.CONNECT_RESULT://连接结果
                DebugLog.d(TAG, "onBtResult() CONNECT_RESULT = " + code);
                if (object instanceof Integer) {
                    DebugLog.d(TAG, "onBtResult() isConnectSuccess = " + ((Integer) object == 0));
                    // A code of 0 means success; any other Integer shows the connect error, and a
                    // non-Integer object is ignored.
                    if ((int) object == 0) {
                        ToastUtils.dismiss();
                        DebugLog.d(TAG, "onBtResult()  SUCCESS getDevicesList()");
                        getViewModel().getDevicesList(getActivity(), devicesLiveData);
                        // Only device names containing KF-2507 or S1 get the clock pushed to them.
                        if (BluetoothHelper.getInstance().getCurrentBleName().contains("KF-2507")) {
                            BluetoothHelper.getInstance().setTimeToDevice();
                        }else if (BluetoothHelper.getInstance().getCurrentBleName().contains("S1")) {
                            BluetoothHelper.getInstance().setTimeToDevice();
                        }
                        // An automatic connect consumes the flag once and leaves without
                        // navigating; a later manual connect then opens its product page.
                        if (getViewModel().autoConnect) {
                            getViewModel().autoConnect = false;
                            break;
                        }
                        // The product screen is picked by substring of the connected name, checked
                        // in this order; any name that matches none of these opens the 2503
                        // product screen.
                        if (BluetoothHelper.getInstance().getCurrentBleName().contains("KH-2404")) {
                            DebugLog.d(TAG, "onBtResult() isConnectSuccess = " + BluetoothHelper.getInstance().getCurrentBleName().contains("KH-2404"));
                            IntentRouter.toBle2404Product(getActivity());
                        } else if (BluetoothHelper.getInstance().getCurrentBleName().contains("KF-2507") || BluetoothHelper.getInstance().getCurrentBleName().contains("S1")) {
                            IntentRouter.toBle2507Product(getActivity());
                        } else if (BluetoothHelper.getInstance().getCurrentBleName().contains("KH-2412")) {
                            IntentRouter.toBle2412Product(getActivity());
                        } else if (BluetoothHelper.getInstance().getCurrentBleName().contains("KH-2502")) {
                            IntentRouter.toBle2502Product(getActivity());
                        } else {
                            DebugLog.d(TAG, "onBtResult() isConnectSuccess = " + BluetoothHelper.getInstance().getCurrentBleName().contains("KH-2404"));
                            IntentRouter.toBle2503Product(getActivity());
                        }
                    } else {
                        ToastUtils.showError(getResources().getString(R.string.toast_connect_error));
                    }
                }
                break;
            case Constants.BlueView.DISCONNECT_BLE_RESULT:   //连接失败 或 断开连接
                DebugLog.d(TAG, "onBtResult() DISCONNECT_BLE_RESULT = " + code);
                DebugLog.d(TAG, "onBtResult() getDevicesList()");
                // A failed or dropped connection reloads the list so connection state shown in the
                // rows is current.
                getViewModel().getDevicesList(getActivity(), devicesLiveData);
                break;
            case Constants.BlueView.DEVICE_HISTORY_RESULT://历史记录列表
                DebugLog.d(TAG, "onBtResult() DEVICE_HISTORY_RESULT = " + code);
                if (object instanceof List) {
                    List list = (List) object;
                    // Non-List payloads are ignored.
                    getViewModel().updateHistory(mActivity, list);
                }
                break;
            case Constants.BlueView.NORMAL_NOTIFY_RESULT://设备常规报数据通知
                DebugLog.d(TAG, "onBtResult() NORMAL_NOTIFY_RESULT = " + code);
                // The latest report is kept in the static HomeViewModel.lastDeviceInfo; a payload
                // that is not a DeviceInfo ends handling here.
                DeviceInfo deviceInfo = null;
                if (object instanceof DeviceInfo) {
                    deviceInfo = (DeviceInfo) object;
                    HomeViewModel.lastDeviceInfo = deviceInfo;
                }
                if (deviceInfo == null) {
                    return;
                }
                // Pump handling applies only when the current device is of the 2503 or 2404
                // Bluetooth type.
                if (BrushTypeUtils.is_2503_BLE() || BrushTypeUtils.is_2404_BLE()) {
                    // The pump mode byte is split into two ints: index 0 is the pump type used to
                    // look up its run time, index 1 the level.
                    int[] result = BinaryUtils.splitByteToInts((byte) deviceInfo.getPumpMode());
                    int type = result[0];
                    int lv = result[1];
                    int size = BrushUtils.getPumpTimeByValue(type);
                    //泵
                    if (1 == deviceInfo.getPumpState()) {
                        if (HomeViewModel.isFirstReceiveNotify) {
                            if (deviceInfo.getRemainTime() != 0) {
                                DebugLog.d(TAG, "onBtResult() PUMP_STATUS_REFRESH " + deviceInfo.getRemainTime());
                                PumpUtils.initServiceRemainProgress(getActivity(), deviceInfo.getRemainTime());
                            } else {
                                PumpUtils.initServiceRemainProgress(getActivity(), size);
                            }
                        } else {
                            PumpUtils.initServiceRemainProgress(getActivity(), size);
                        }
                    } else if (2 == deviceInfo.getPumpState()) {//启动
                        // On the first notification the progress is reseeded from the device's
                        // remaining time, if non-zero, before the timer starts, so a pump already
                        // running resumes mid-countdown.
                        if (HomeViewModel.isFirstReceiveNotify) {
                            if (deviceInfo.getRemainTime() != 0) {
                                DebugLog.d(TAG, "onBtResult() PUMP_STATUS_START " + deviceInfo.getRemainTime());
                                PumpUtils.initServiceRemainProgress(getActivity(), deviceInfo.getRemainTime());
                            }
                        }
                        PumpUtils.startTimer(getActivity());
                    } else if (3 == deviceInfo.getPumpState()) {//暂停
                        // Same reseeding as the start case, then the countdown is halted.
                        if (HomeViewModel.isFirstReceiveNotify) {
                            if (deviceInfo.getRemainTime() != 0) {
                                DebugLog.d(TAG, "onBtResult() PUMP_STATUS_PAUSE " + deviceInfo.getRemainTime());
                                PumpUtils.initServiceRemainProgress(getActivity(), deviceInfo.getRemainTime());
                            }
                        }
                        PumpUtils.stopTimer(getActivity());
                    } else if (deviceInfo.getPumpState() == 0) {
                        PumpUtils.stopTimer(getActivity());
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler = null;
        }
        // Undoes the registrations from initData and onStart; the view model also drops its
        // receiver and pending callbacks.
        EventBus.getDefault().unregister(this);
        BluetoothHelper.getInstance().unregisterCallback(this);
        getViewModel().unregisterReceiver(getActivity());
        getViewModel().removeCallbacks();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<?> event) {
        DebugLog.i(TAG, "onEvent() event.getCode() = " + event.getCode());
        // Other screens post this code to make the home list reload.
        if (event.getCode() == Constants.Event.EVENT_MAIN_DEVICES_LIST) {
            DebugLog.d(TAG, "onEvent() event.getCode() = EVENT_MAIN_DEVICES_LIST");
            //获取设备列表
            DebugLog.d(TAG, "onEvent() getDevicesList()");
            getViewModel().getDevicesList(getActivity(), devicesLiveData);
        }
        // My devices asks to connect the device at this address.
        if (event.getCode() == Constants.Event.EVENT_BLE_CONNECT_POINT && devicesLiveData.getValue() != null) {
            for (LittleUVO item : devicesLiveData.getValue()) {
                if (event.getData().equals(item.getAddress())) {
                    getViewModel().connectBle(getView(), item);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Closes the refresh header after 2000 ms whether or not the reload has finished.
        refreshLayout.finishRefresh(2000);
        //刷新获取设备列表
        DebugLog.d(TAG, "onRefresh() getDevicesList()");
        getViewModel().getDevicesList(getActivity(), devicesLiveData);
    }

    /**
     * Bound to the looper of the thread that constructs the fragment.
     */
    Handler handler = new Handler();

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregisterCallback in onDestroy, not onStop, so callbacks keep coming while
        // stopped and are filtered in onBtResult.
        BluetoothHelper.getInstance().registerCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting runs the reload after onResume has returned rather than inside it.
        handler.post(() -> {
            DebugLog.d("FragmentHome", "onResume getDevicesList()");
            getViewModel().getDevicesList(getActivity(), devicesLiveData);
        });
    }
}
