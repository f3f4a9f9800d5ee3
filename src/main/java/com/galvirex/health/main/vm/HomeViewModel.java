/*
 * Builds and maintains the home-screen list of the user's saved devices and handles what happens
 * when one is tapped, long-pressed or set up. queryDataFromDB reads the stored records and
 * updateUI marks each one as connected over USB, Bluetooth or Wi-Fi, putting connected ones first.
 * The broadcast receivers from initBroadcastReceiver track USB attach and detach and Wi-Fi state,
 * and the USB one asks the list to refresh. queryWIFI starts a five-second Wi-Fi scan loop on the
 * main-looper handler, and removeCallbacks or a found device stops it. Data calls share one
 * pattern: create a MutableLiveData, observe it with the context cast to LifecycleOwner, then give
 * it to DataServiceHelper or AppDBUtils to fill.
 */
package com.galvirex.health.main.vm;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.evtarix.health.wifisdk.utilities.SystemValue;
import com.evtarix.health.wifisdk.utilities.WiFiStateChangeReceiver;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.bean.DeviceInfo;
import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.base.bean.HistoryData;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.EventRouter;
import com.galvirex.health.base.util.GsonUtil;
import com.galvirex.health.base.util.PermissionUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.util.WiFiUtil;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.model.bean.LittleUVO;
import com.galvirex.health.main.model.data.AppDBUtils;
import com.galvirex.health.main.view.dialog.ChangeNameDialog;
import com.galvirex.health.main.view.dialog.CommonDialogFragment;
import com.galvirex.health.main.view.dialog.ICallBack;
import com.galvirex.health.router.model.BluetoothHelper;
import com.galvirex.health.router.model.DataServiceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class HomeViewModel extends BaseViewModel {
    /**
     * Shared by every instance; clickU passes it unchanged to the Bluetooth product screens and
     * reads nothing from it here.
     */
    public static DeviceInfo lastDeviceInfo;//最后连接获取信息的设备
    public static boolean isFirstReceiveNotify = true;//是否第一次收到通知
    public boolean autoConnect = false;//自动连接
    public BroadcastReceiver mUsbReceiver;//广播监听USB连接状态
    public BroadcastReceiver mWifiStateReceiver;
    /**
     * Set by the USB attach broadcast or by getUsbDevice, and cleared on detach or when no
     * video-class device is found; clickU and updateUI read its product id to spot the KH-2306
     * entry.
     */
    public UsbDevice mUsbDevice;//OTG连接的设备
    /**
     * Null until queryWIFI builds it and again after removeCallbacks, so the next queryWIFI builds
     * a runnable that holds the new context and list.
     */
    Runnable mScanWiFiRunnable;//扫描WiFi线程

    /**
     * 获取权限列表，SDK版本判断
     *
     * @return 权限列表
     */
    private String[] getPermissionList() {
        // Android 12 (API 31, S) and later need the separate Bluetooth scan and connect runtime
        // permissions next to fine location; older releases need only location for scanning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT};
        } else {
            return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        }
    }

    /**
     * 根据设备型号，获取蓝牙连接过滤名称
     *
     * @param item 设备信息实体类
     * @return 蓝牙连接过滤名称
     */
    private String[] getFilterName(LittleUVO item) {
        String model = item.getModel();
        // Any model not matched below, including an unknown one, scans with this default name
        // only.
        String[] filterName = new String[]{"OR-2503"};
        if (model.equals("KH-2404A")) {
            filterName = new String[]{"KH-2404"};
        } else if (model.equals("KF-2507")) {
            filterName = new String[]{"KF-2507", "S1"};
        } else if (model.equals("OR-2503")) {
            filterName = new String[]{"OR-2503", "mate-02"};
        } else if (model.equals("KH-2412")) {
            filterName = new String[]{ "KH-2412" };
        }else if (model.equals("KH-2502")) {
            filterName = new String[]{ "KH-2502" };
        } else if (model.equals("KH-2511")) {
            filterName = new String[]{ "KH-2511" };
        }
        return filterName;
    }

    /**
     * 设备条目点击事件，根据设备型号和连接状态跳转或连接设备
     *
     * @param view 上下文
     * @param item 设备信息实体类
     */
    public void clickU(LittleUVO item, View view) {
        // Both addresses are lower-cased so the equals checks below ignore case; usbProductId
        // stays empty when no USB device is held, so it can never equal a stored id by accident.
        String deviceId = item.getAddress().toLowerCase();//设备ID
        String currentBleAddress = BluetoothHelper.getInstance().getCurrentBleAddress().toLowerCase();
        String usbProductId = "";
        if (mUsbDevice != null) {
            // The product id becomes a decimal string, for example 1234 becomes "1234", which is
            // the form stored as the KH-2306 device id.
            usbProductId = "" + mUsbDevice.getProductId();
        }
        /*
         * 处理蓝牙设备点击事件
         */
        if (item.getModel().equals("OR-2503") && !currentBleAddress.isEmpty() && currentBleAddress.equals(deviceId)) {
            // The six branches here open the product screen only when the tapped Bluetooth model
            // is the device connected right now. If a different Bluetooth device is connected,
            // neither these nor the dialog branch below match, so the tap does nothing.
            IntentRouter.toBle2503Product(view.getContext(), lastDeviceInfo);
        } else if (item.getModel().equals("KH-2404A") && !currentBleAddress.isEmpty() && currentBleAddress.equals(deviceId)) {
            IntentRouter.toBle2404Product(view.getContext(), lastDeviceInfo);
        } else if (item.getModel().equals("KF-2507") && !currentBleAddress.isEmpty() && currentBleAddress.equals(deviceId)) {
            IntentRouter.toBle2507Product(view.getContext(), lastDeviceInfo);
        } else if (item.getModel().equals("KH-2412") && !currentBleAddress.isEmpty() && currentBleAddress.equals(deviceId)) {
            IntentRouter.toBle2412Product(view.getContext(), lastDeviceInfo);
        } else if (item.getModel().equals("KH-2502") && !currentBleAddress.isEmpty() && currentBleAddress.equals(deviceId)) {
            IntentRouter.toBle2502Product(view.getContext(), lastDeviceInfo);
        } else if (item.getModel().equals("KH-2511") && !currentBleAddress.isEmpty() && currentBleAddress.equals(deviceId)) {
            IntentRouter.toBle2511Product(view.getContext(), lastDeviceInfo);
        } else if ((item.getModel().equals("OR-2503") || item.getModel().equals("KH-2404A") ||
                item.getModel().equals("KF-2507") || item.getModel().equals("KH-2502")||
                item.getModel().equals("KH-2511") || item.getModel().equals("KH-2412"))
                && TextUtils.isEmpty(currentBleAddress)) {//处理蓝牙设备未连接时点击事件
            // With no Bluetooth link at all, ask the user first, then check or request the runtime
            // permissions before connectBle starts a scan for this device's address.
            CommonDialogFragment.newInstance(Crital.builder()
                    .title(view.getContext().getString(R.string.common_tip))
                    .tipContent(view.getResources()
                            .getString(R.string.home_main_try_connect))
                    .confirm(view.getContext().getString(R.string.common_confirm))
                    .cancel(view.getContext().getString(R.string.common_cancel))
                    .build()).setCallBack(new ICallBack() {
                @SuppressLint("CheckResult")
                @Override
                public void onConfirm() {
                    // getPermissionList is called again here, so the permission set matches the
                    // running SDK level at the moment of confirming.
                    if (!PermissionUtils.checkPermissions(view.getContext(), getPermissionList())) {
                        PermissionUtils.requestPermissions((FragmentActivity) view.getContext(), getPermissionList())
                                .subscribe(granted -> {
                                    if (granted) {
                                        connectBle(view, item);
                                    } else {
                                        ToastUtils.show(view.getContext().getString(R.string.common_permission_error));
                                    }
                                });
                    } else {
                        connectBle(view, item);
                    }
                }
            }).show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "");
        }

        /*
         * 处理KH-2306设备点击事件
         */
        if (item.getModel().equals("KH-2306")) {
            // Only when the held USB device's product id string equals the stored id; otherwise a
            // KH-2306 tap does nothing.
            if (usbProductId.equals(deviceId)) {
                IntentRouter.toUsbProduct(view.getContext());
            }
        }
        /*
         * 处理WiFi设备点击事件
         */
        if (item.getModel().equals("KH-2306A") || item.getModel().equals("KH-2313") || item.getModel().equals("KH-2306C")) {
            // These three Wi-Fi models all go through connectWiFi, and toWifiProduct later picks
            // the screen by model.
            connectWiFi(view.getContext(), item);
        }
    }

    /**
     * 连接设备WiFi，成功后跳转到对应的Wi-Fi产品界面
     *
     * @param context 上下文
     */
    private void connectWiFi(Context context, LittleUVO item) {
        // The context must be a FragmentActivity for RxPermissions; the result comes back in the
        // subscribe lambda after the system prompt, or at once if already granted.
        new RxPermissions((FragmentActivity) (context))
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        WifiManager wifiManager = (WifiManager) (AppHolder.getAppContext().getApplicationContext()
                                .getSystemService(Context.WIFI_SERVICE));
                        // When Wi-Fi is off it is only switched on and the method ends there; the
                        // user has to tap again to connect.
                        if (!wifiManager.isWifiEnabled()) {
                            DebugLog.d(TAG, "WiFi is disabled");
                            WiFiUtil.getInstance(context).openWifi(context);
                        } else {
                            WifiInfo wifiInfo = WiFiUtil.getInstance(context).getWifiInfo();
                            // Already on this device's network, matched by BSSID ignoring case, so
                            // go straight to its screen without rejoining.
                            if (wifiInfo != null && wifiInfo.getSSID() != null
                                    && item.getAddress().equalsIgnoreCase(wifiInfo.getBSSID())) {
                                toWifiProduct(context, item);
                            } else {
                                ToastUtils.showNormal(context.getString(R.string.toast_searching));
                                // Joins using the stored original name as SSID and the stored
                                // address as BSSID, with a fixed key; the callback's boolean
                                // decides between the product screen and an error toast.
                                WiFiUtil.getInstance(context).addWiFiNetwork(context, item.getOriginName(), item.getAddress(),
                                        "12345678", 3, (aBoolean, s) -> {
                                            if (aBoolean) {
                                                toWifiProduct(context, item);
                                            } else {
                                                ToastUtils.showError(context.getString(R.string.toast_connect_error));
                                            }
                                        });
                            }
                        }
                    } else {
                        ToastUtils.showNormalLong(context.getString(R.string.common_permission_location));
                    }
                });
    }

    /**
     * 根据设备型号，跳转到对应的Wi-Fi产品界面
     *
     * @param context 上下文
     * @param item    设备信息实体类
     */
    public void toWifiProduct(Context context, LittleUVO item) {
        // Models other than these three open nothing.
        if (item.getModel().equals("KH-2306A")) {
            IntentRouter.toWiFiProduct(context);
        } else if (item.getModel().equals("KH-2313")) {
            IntentRouter.to2313WiFiProduct(context);
        } else if (item.getModel().equals("KH-2306C")) {
            IntentRouter.to2306CWiFiProduct(context);
        }
    }


    /**
     * 设置按钮点击事件，弹窗确认后解绑设备
     *
     * @param view 上下文
     * @param item 设备信息实体类
     */
    public void clickSetting(View view, LittleUVO item) {
        // Confirming runs onBindDevice, which writes the unbind to the stored record; cancelling
        // changes nothing.
        CommonDialogFragment.newInstance(Crital.builder()
                .title(view.getContext().getString(R.string.common_tip))
                .tipContent(view.getContext().getString(R.string.dialog_bind_content))
                .confirm(view.getContext().getString(R.string.common_confirm))
                .cancel(view.getContext().getString(R.string.common_cancel))
                .build()).setCallBack(new ICallBack() {
            @Override
            public void onConfirm() {
                onBindDevice(view, item);
            }
        }).show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "");
    }

    /**
     * 解绑设备
     *
     * @param context 上下文
     * @param item    设备信息实体类
     */
    public void onBindDevice(View context, LittleUVO item) {
        // A fresh LiveData per call; its observer lives as long as the view's context, which must
        // be a LifecycleOwner or the cast throws.
        MutableLiveData<CommonBackBean> observable = new MutableLiveData<>();
        observable.observe((LifecycleOwner) context.getContext(), commonBackBean -> {
            // Only a successful read, error code 0 with a List payload, goes on; any other result
            // is ignored with no message to the user.
            if (commonBackBean != null && commonBackBean.getErrorCode() == 0 && commonBackBean.getObj() instanceof List) {
                @SuppressWarnings("unchecked")
                List<DeviceInfoData> deviceInfoList = (List<DeviceInfoData>) commonBackBean.getObj();
                for (DeviceInfoData data : deviceInfoList) {
                    // Every stored record whose id equals the item address, ignoring case, is
                    // updated and written on its own, so duplicates lead to one write and one
                    // toast each.
                    if (data.getDeviceId().equalsIgnoreCase(item.getAddress())) {
                        // Sets bind status 1 and sync status 0 and stamps the current time, then
                        // saves the single record through insertUnbindDeviceToDatabase.
                        data.setBindStatus(1);
                        data.setSyncStatus(0);
                        data.setUpdateTimestamp(System.currentTimeMillis());
                        DebugLog.d(TAG, "onUnbind() DeviceInfoData data = " + data.toString());
                        List<DeviceInfoData> deviceInfoData = Collections.singletonList(data);
                        //更新设备到数据库
                        insertUnbindDeviceToDatabase(context.getContext(), item, deviceInfoData);
                    }
                }
            }
        });
        // The observer is attached before the read starts, so the result is not missed even if it
        // arrives at once.
        DataServiceHelper.getInstance().readDeviceList(observable);
    }

    /**
     * 更新设备昵称
     *
     * @param context 上下文
     * @param item    设备信息实体类
     */
    public void onUpdateDevice(View context, LittleUVO item) {
        // Same read-filter-write pattern as onBindDevice, but copies the item's current name into
        // the record's nickname.
        MutableLiveData<CommonBackBean> observable = new MutableLiveData<>();
        observable.observe((LifecycleOwner) context.getContext(), commonBackBean -> {
            if (commonBackBean != null && commonBackBean.getErrorCode() == 0 && commonBackBean.getObj() instanceof List) {
                @SuppressWarnings("unchecked")
                List<DeviceInfoData> deviceInfoList = (List<DeviceInfoData>) commonBackBean.getObj();
                for (DeviceInfoData data : deviceInfoList) {
                    if (data.getDeviceId().equalsIgnoreCase(item.getAddress())) {
                        // longClickU has already set the new name on the item before calling here,
                        // so this is the edited name.
                        data.setNickName(item.getName());
                        data.setSyncStatus(0);
                        data.setUpdateTimestamp(System.currentTimeMillis());
                        DebugLog.d(TAG, "onUpdateDevice() DeviceInfoData data = " + data.toString());
                        List<DeviceInfoData> deviceInfoData = Collections.singletonList(data);
                        //更新设备到数据库
                        updateDeviceToDatabase(context.getContext(), item, deviceInfoData);
                    }
                }
            }
        });
        // The whole device list is read just to find the one record to change.
        DataServiceHelper.getInstance().readDeviceList(observable);
    }

    /**
     * 初始化广播接收器
     *
     * @param context 上下文
     */
    public void initBroadcastReceiver(Context context) {
        //1,USB设备Receiver
        if (mUsbReceiver == null) {
            //创建USB事件接收器
            mUsbReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A new anonymous receiver is built only when none is held, so calling
                    // initBroadcastReceiver again never registers a second copy.
                    String action = intent.getAction();
                    if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                        // USB设备已连接
                        mUsbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (mUsbDevice != null) {
                            Toast.makeText(context, "OTG 设备已连接", Toast.LENGTH_SHORT).show();
                            EventRouter.postRefreshMainDevicesList();
                        }

                    } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                        // USB设备已断开
                        Toast.makeText(context, "OTG 设备已断开", Toast.LENGTH_SHORT).show();
                        // Cleared before the refresh so updateUI sees no USB product id and shows
                        // the KH-2306 entry as unconnected.
                        mUsbDevice = null;
                        EventRouter.postRefreshMainDevicesList();
                    }
                }
            };
            //注册USB事件监听器
            IntentFilter filter = new IntentFilter();
            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            // Registered on the given context, so unregisterReceiver must be called with that same
            // context.
            context.registerReceiver(mUsbReceiver, filter);
        }
        //2,WiFi设备Receiver
        if (mWifiStateReceiver == null) {
            // 注册广播接收器
            mWifiStateReceiver = new WiFiStateChangeReceiver();//注册WiFi广播监听器
            IntentFilter intentFilter = new IntentFilter();
            // This is the platform's network-state-changed action; what the receiver does with it
            // is handled inside WiFiStateChangeReceiver.
            intentFilter.addAction("android.net.wifi.STATE_CHANGE");
            context.registerReceiver(mWifiStateReceiver, intentFilter);
        }
    }

    /**
     * 请求设备列表
     *
     * @param context 上下文
     */
    public void getDevicesList(Context context, MutableLiveData<List<LittleUVO>> data) {
        // Only passes through to queryDataFromDB; the result arrives later in data, not on return.
        queryDataFromDB(context, data);
    }

    /**
     * 从数据库中获取设备信息
     *
     * @param context 上下文
     */
    private void queryDataFromDB(Context context, MutableLiveData<List<LittleUVO>> data) {
        DebugLog.d(TAG, "queryDataFromDB()");
        // The observer runs on the main thread, and each result it gets starts its own background
        // task.
        MutableLiveData<CommonBackBean> observable = new MutableLiveData<>();
        observable.observe((LifecycleOwner) context, commonBackBean -> {
            // A new single-thread executor per result keeps the list build off the main thread;
            // shutdown right after execute lets the queued task finish and then ends the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                    if (commonBackBean != null && commonBackBean.getErrorCode() == 0 && commonBackBean.getObj() instanceof List) {
                        DebugLog.d(TAG, "queryDataFromDB() commonBackBean:" + new Gson().toJson(commonBackBean.getObj()));
                        @SuppressWarnings("unchecked")
                        List<DeviceInfoData> deviceInfoList = (List<DeviceInfoData>) commonBackBean.getObj();
                        DebugLog.d(TAG, "queryDataFromDB() deviceInfoList:" + new Gson().toJson(deviceInfoList));
                        updateUI(context, deviceInfoList, data);
                    }
                });
            executor.shutdown();
        });
        DataServiceHelper.getInstance().readDeviceList(observable);
    }

    /**
     * 根据当前USB、蓝牙、WiFi连接状态更新UI，已连接的设备排在列表前面
     *
     * @param context 上下文
     * @param list    从数据库获取的list
     */
    private void updateUI(Context context, List<DeviceInfoData> list, MutableLiveData<List<LittleUVO>> data) {
        // An empty list still posts an empty list, so the observer always gets a value and can
        // clear the screen.
        if (!list.isEmpty()) {
            List<LittleUVO> dataList = new ArrayList<>();
            // Connection state is read once per rebuild, so every row in this pass is checked
            // against the same Bluetooth, USB and Wi-Fi state.
            String currentBleAddress = BluetoothHelper.getInstance().getCurrentBleAddress();//获取当前连接的蓝牙设备
            String usbProductId = "";
            if (mUsbDevice != null) {
                usbProductId = "" + mUsbDevice.getProductId();//获取当前连接的USB设备
            }
            // The current Wi-Fi BSSID is used to mark a Wi-Fi device as connected.
            String currentWifiAddress = WiFiUtil.getInstance(AppHolder.getAppContext()).getBSSID();//获取当前连接的WiFi地址

            DebugLog.d(TAG, "updateUI() address = " + currentBleAddress);
            DebugLog.d(TAG, "updateUI() usbProductId = " + usbProductId);
            for (DeviceInfoData value : list) {
                // Every row starts as unconnected with the stored nickname, model name and id; the
                // checks below switch it to connected. Note that they test getModelId while the
                // row shows getModelName.
                LittleUVO littleUVO = LittleUVO.builder().
                        name(value.getNickName()).
                        originName(value.getOriginName()).
                        status(context.getString(R.string.common_unconnected)).
                        model(value.getModelName()).
                        address(value.getDeviceId()).
                        itemType(638).
                        build();
                DebugLog.d(TAG, "updateUI() value.getModelId() = " + value.getModelId());
                //1,先处理USB设备
                if (!TextUtils.isEmpty(usbProductId) && value.getDeviceId().equalsIgnoreCase(usbProductId)
                        && value.getModelId().equals("KH-2306")) {
                    littleUVO.setAddress(value.getDeviceId());
                    littleUVO.setStatus(context.getString(R.string.common_connected));
                    // Connected rows go to index 0 and unconnected ones to the end. For stored
                    // order A (none), B (Bluetooth connected), C (USB connected) the result is C,
                    // B, A: connected rows come out in reverse of stored order.
                    dataList.add(0, littleUVO);
                }
                //2,再处理蓝牙设备
                else if (!TextUtils.isEmpty(currentBleAddress) && value.getDeviceId().equalsIgnoreCase(currentBleAddress)
                        && (value.getModelId().equals("OR-2503") || value.getModelId().equals("KH-2404A") ||
                        value.getModelId().equals("KF-2507") || value.getModelId().equals("KH-2412")
                        || value.getModelId().equals("KH-2502") || value.getModelId().equals("KH-2511"))) {
                    littleUVO.setAddress(value.getDeviceId());
                    littleUVO.setStatus(context.getString(R.string.common_connected));
                    dataList.add(0, littleUVO);
                }
                //3,再处理WiFi设备
                else if (!TextUtils.isEmpty(currentWifiAddress) && value.getDeviceId().equalsIgnoreCase(currentWifiAddress)
                        && (value.getModelId().equals("KH-2306A") || value.getModelId().equals("KH-2313")
                        || value.getModelId().equals("KH-2306C"))) {
                    littleUVO.setAddress(value.getDeviceId());
                    littleUVO.setStatus(context.getString(R.string.common_connected));
                    dataList.add(0, littleUVO);
                }
                else {
                    // Unconnected rows keep their stored order behind all connected ones.
                    dataList.add(littleUVO);
                }
            }
            DebugLog.d(TAG, "updateUI() data = " + dataList.size());
            // postValue, not setValue, because this runs on the executor thread rather than the
            // main thread.
            data.postValue(dataList);
        } else {
            DebugLog.d(TAG, "updateUI() list = " + list.size());
            data.postValue(new ArrayList<>());
        }
    }

    /**
     * 判断设备是否是USB摄像头
     *
     * @param device USB设备
     * @return 是否是USB摄像头
     */
    private static boolean isUVCDevice(UsbDevice device) {
        // A null device counts as not a camera, so getUsbDevice can pass map values without
        // checking.
        if (device == null) {
            return false;
        }
        // True as soon as any interface has the USB video class; a device with zero interfaces
        // returns false.
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_VIDEO) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取当前连接的UVC 摄像头设备
     *
     * @param context 上下文
     */
    public void getUsbDevice(Context context) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) return;

        // getDeviceList is keyed by device name; the first video-class device in the map's
        // iteration order wins, and any others are ignored.
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        for (UsbDevice device : deviceList.values()) {
            if (isUVCDevice(device)) {
                mUsbDevice = device;
                DebugLog.d(TAG, "找到并赋值 UVC 设备: " + device.getDeviceName());
                return;
            }
        }
        // Reached when no attached device is video-class, including when none is attached, so a
        // stale device reference is dropped.
        mUsbDevice = null;
        DebugLog.d(TAG, "未找到 UVC 摄像头设备");
    }


    /**
     * 更新设备ID到数据库
     *
     * @param context 上下文
     * @param item    设备信息实体类
     * @param list    返回需要更新的设备列表
     */
    public void insertUnbindDeviceToDatabase(Context context, LittleUVO item, List<DeviceInfoData> list) {
        // Runs after the record is saved; the observer disconnects the unbound device if it is
        // live, then refreshes the list and shows a toast.
        MutableLiveData<CommonBackBean> observable = new MutableLiveData<>();
        observable.observe((LifecycleOwner) context, commonBackBean -> {
            DebugLog.d(TAG, "insertUnbindDeviceToDatabase() commonBackBean：" + commonBackBean.toString());
            // Connection state is read when the save result arrives, not when the user confirmed.
            String currentBleAddress = BluetoothHelper.getInstance().getCurrentBleAddress();//获取当前连接的蓝牙设备
            String currentWifiAddress = WiFiUtil.getInstance(AppHolder.getAppContext()).getBSSID();//获取当前连接的WiFi地址
            //如果当前连接的是蓝牙设备，主动断开连接
            if (!TextUtils.isEmpty(currentBleAddress)
                    && item.getAddress().equalsIgnoreCase(currentBleAddress)
                    && item.getModel().equalsIgnoreCase("OR-2503")) {
                DebugLog.d(TAG, "insertUnbindDeviceToDatabase() 断开连接");
                // Only an OR-2503 linked at this address makes BluetoothHelper drop its link;
                // other Bluetooth models stay connected after unbinding.
                BluetoothHelper.getInstance().clean();
            }
            //解绑当前连接的WiFi设备时断开WiFi连接
            if ((item.getModel().equalsIgnoreCase("KH-2306A")||item.getModel().equalsIgnoreCase("KH-2313"))
                    && item.getAddress().equalsIgnoreCase(currentWifiAddress)) {
                DebugLog.d(TAG, "insertUnbindDeviceToDatabase() item.getAddress() = " + item.getAddress() + " currentWifiAddress = " + currentWifiAddress);
                // KH-2306A and KH-2313 on the current BSSID are dropped from Wi-Fi only if camera
                // and location are both granted; if either is refused, it stays connected without
                // a message. The context must be a FragmentActivity.
                new RxPermissions((FragmentActivity) context)
                        .request(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(granted -> {
                            if (granted) {
                                WiFiUtil.getInstance(AppHolder.getAppContext())
                                        .disconnectWiFiNetWork(WiFiUtil.getInstance(AppHolder.getAppContext()).getNetworkId());
                            }
                        });
            }
            // The refresh and success toast come whatever the save result was, since
            // commonBackBean is only logged.
            EventRouter.postRefreshMainDevicesList();
            ToastUtils.showNormalLong(context.getString(R.string.toast_unbind_success));
        });
        // Writes through insertDeviceList, so the existing record is replaced with its new bind
        // status rather than deleted.
        DataServiceHelper.getInstance().insertDeviceList(observable, list);
    }

    /**
     * 根据设备ID更新设备到数据库
     *
     * @param context 上下文
     * @param item    设备信息实体类
     * @param list    返回需要更新的设备列表
     */
    public void updateDeviceToDatabase(Context context, LittleUVO item, List<DeviceInfoData> list) {
        MutableLiveData<CommonBackBean> observable = new MutableLiveData<>();
        // The result is only logged; the refresh and the save toast follow any reply.
        observable.observe((LifecycleOwner) context, commonBackBean -> {
            DebugLog.d(TAG, "updateDeviceToDatabase() commonBackBean：" + commonBackBean.toString());
            EventRouter.postRefreshMainDevicesList();
            ToastUtils.showNormalLong(context.getString(R.string.toast_save_success));
        });
        DataServiceHelper.getInstance().insertDeviceList(observable, list);
    }


    public boolean longClickU(LittleUVO item, View view) {
        // Opens the rename dialog filled with the current name; on confirm the item is changed and
        // redrawn first, then onUpdateDevice writes the change.
        ChangeNameDialog.newInstance(item.getName()).
                setCallBack(new ChangeNameDialog.ICallBack() {
                    @Override
                    public void onConfirm(String content) {
                        item.setName(content);
                        item.notifyChange();
                        onUpdateDevice(view, item);
                    }
                }).show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "");
        // Returning true marks the long press as handled, so no normal click follows it.
        return true;
    }

    /**
     * 跳转到产品列表界面
     *
     * @param view 上下文
     */
    public void toProductList(View view) {
        IntentRouter.toProductList(view.getContext());
    }

    /**
     * 连接蓝牙设备
     *
     * @param view 上下文
     * @param item 设备信息实体类
     */
    public void connectBle(View view, LittleUVO item) {
        // The name filter must be set before startScan so the scan keeps only advertisers of this
        // model family, then it connects to this address.
        String[] filterName = getFilterName(item);
        BluetoothHelper.getInstance().setFilterDeviceName(filterName);
        // The waiting toast gives feedback while the scan and connect run in BluetoothHelper.
        BluetoothHelper.getInstance().startScan(item.getAddress());
        ToastUtils.waitShow(view.getContext().getString(R.string.toast_auto_connect),true);
    }

    /**
     * 每5秒轮询查询WiFi设备
     *
     * @param context 上下文
     */
    public void queryWIFI(Context context, List<LittleUVO> deviceList) {
        // The runnable is built once and then reused; it holds the context and list from the call
        // that built it until removeCallbacks clears it.
        if (mScanWiFiRunnable == null) {
            mScanWiFiRunnable = new Runnable() {
                @Override
                public void run() {
                    searchWifi(context, deviceList);
                    // The runnable schedules itself again every 5000 ms on the main looper, so the
                    // loop runs until its callbacks are removed.
                    mHandler.postDelayed(this, 5000);
                }
            };
        }
        // The first scan runs on the next pass of the main loop, not five seconds later.
        mHandler.post(mScanWiFiRunnable);
    }

    /**
     * 移除队列
     */
    public void removeCallbacks() {
        // Removes any pending run and drops the runnable so a later queryWIFI starts clean.
        mHandler.removeCallbacks(mScanWiFiRunnable);
        mScanWiFiRunnable = null;
    }

    /**
     * Bound to the main looper, so the scan runnable, scan results and the dialog all run on the
     * UI thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                DebugLog.d(TAG, "收到删除");
                // Handler's own removeCallbacks(Runnable) is called here. searchWifi sends this
                // message while the runnable is running, so the runnable posts its next run first
                // and this message then removes it, which stops polling; the field itself stays
                // set.
                removeCallbacks(mScanWiFiRunnable);
            }
        }
    };

    /**
     * 查询已经连接的设备WiFi是否在扫描结果里面
     *
     * @param context 上下文
     */
    public void searchWifi(Context context, List<LittleUVO> deviceList) {
        // When this screen is not the top activity the scan is skipped, but the runnable still
        // posts itself again, so polling goes on in the background.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null && context != topActivity) {
            DebugLog.d(TAG, "topActivity != context,不在最顶部,不扫描");
            return;
        }
        WifiManager wifiManager = WiFiUtil.getInstance(AppHolder.getAppContext()).getmWifiManager();
        WifiInfo wifiInfo = WiFiUtil.getInstance(AppHolder.getAppContext()).getCurrentWifiInfo();
        // A valid network id with an SSID containing the SDK's access point prefix means the phone
        // is already on a device hotspot, so no scan is needed.
        if (wifiInfo.getNetworkId() != -1 && wifiInfo.getSSID().contains(SystemValue.AP_START_CODE)) {
            DebugLog.d(TAG, "已经连接设备wifi,不做查询");
            return;
        }
        // If Wi-Fi is off, this pass only turns it on; scanning waits for the next five-second
        // run.
        if (!wifiManager.isWifiEnabled()) {
            DebugLog.d(TAG, "WiFi is disabled");
            WiFiUtil.getInstance(AppHolder.getAppContext()).openWifi(context);
        } else {
            // startScan is asynchronous, so getScanResults below returns the last finished scan,
            // which may be from an earlier pass.
            wifiManager.startScan();
            DebugLog.d(TAG, "轮询wifi" + System.currentTimeMillis());
            /*------------------轮询当前设备wifi------------------*/
            List<ScanResult> scanResults = wifiManager.getScanResults();
            DebugLog.d(TAG, "scanResults = " + scanResults.size());
            // Keeps scan results whose BSSID matches any saved device address, ignoring case; an
            // empty device list matches nothing.
            List<ScanResult> filterList = scanResults.stream()
                    .filter(result -> deviceList.stream().anyMatch(item ->
                            item.getAddress().equalsIgnoreCase(result.BSSID)))
                    .collect(Collectors.toList());
            if (!filterList.isEmpty()) {
                DebugLog.d(TAG, "删除定时器");
                DebugLog.d(TAG, "filterList = " + GsonUtil.getGson().toJson(filterList));
                // Message 1 tells mHandler to stop the polling loop so the dialog is not shown
                // again every five seconds.
                Message message = Message.obtain();
                message.what = 1;
                mHandler.sendMessage(message);
                // Only the first match is offered, even when several saved devices are in range.
                ScanResult bean = filterList.get(0);
                CommonDialogFragment.newInstance(
                                Crital.builder()
                                        .tipContent(bean.SSID + "\n" + context.getString(R.string.home_main_try_connect))
                                        .confirm(context.getString(R.string.common_confirm))
                                        .cancel(context.getString(R.string.common_cancel))
                                        .build()
                        ).
                        setCallBack(() -> {
                            // Joins the scanned network by its SSID and BSSID with a fixed key,
                            // then picks the product screen from the SSID text.
                            WiFiUtil.getInstance(context).addWiFiNetwork(context, bean.SSID, bean.BSSID,
                                    "12345678", 3, (aBoolean, s) -> {
                                        if (aBoolean) {
                                            // Any SSID containing "KH-2313" goes to the 2313
                                            // screen, "KH-2306C" to the 2306C screen; every other
                                            // match goes to the default Wi-Fi product screen.
                                            if (bean.SSID.contains("KH-2313")) {
                                                IntentRouter.to2313WiFiProduct(context);
                                            } else if (bean.SSID.contains("KH-2306C")) {
                                                IntentRouter.to2306CWiFiProduct(context);
                                            } else {
                                                IntentRouter.toWiFiProduct(context);
                                            }
                                        } else {
                                            ToastUtils.showNormal(context.getResources().getString(R.string.toast_connect_error));
                                        }
                                    });
                        })
                        .show(((FragmentActivity) context).getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * 更新历史记录到数据库
     *
     * @param activity 上下文
     */
    public void updateHistory(Activity activity, List<HistoryData> data) {
        // Logging the size means a null data list throws here before any write.
        DebugLog.d(TAG, "updateHistory list size =" + data.size());
        MutableLiveData<CommonBackBean> callBack = new MutableLiveData<>();
        // The insert result is only logged; nothing on screen changes when the write fails.
        callBack.observe((LifecycleOwner) activity, commonBackBean -> {
            DebugLog.d(TAG, "commonBackBean = " + commonBackBean.toString());
        });
        AppDBUtils.insertRecords(data, callBack);
    }

    /**
     * 解绑所有联网广播接收器
     *
     * @param context 上下文
     */
    public void unregisterReceiver(Context context) {
        // unregisterReceiver throws IllegalArgumentException for a receiver not registered on this
        // context; if the USB one throws, the Wi-Fi one is not attempted. Each field is cleared
        // once its receiver is unregistered, so a later init registers a new one.
        try {
            // Each receiver is removed only if one is held, so calling this twice, or before
            // initBroadcastReceiver, does nothing.
            if (mUsbReceiver != null) {
                context.unregisterReceiver(mUsbReceiver);
                mUsbReceiver = null;
            }
            if (mWifiStateReceiver != null) {
                context.unregisterReceiver(mWifiStateReceiver);
                mWifiStateReceiver = null;
            }
        } catch (IllegalArgumentException e) {
        }
    }
}
