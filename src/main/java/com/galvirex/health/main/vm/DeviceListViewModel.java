/*
 * Builds and acts on the "my devices" list: stored device records are read through
 * DataServiceHelper, turned into LittleUVO items and posted into a LiveData the caller supplies.
 * Items that match the current BLE address or the attached USB device are marked connected and
 * moved to the front of the list. The click handlers use the item's status label to choose between
 * a disconnect dialog and a targeted scan. Unbinding re-reads the stored list, rewrites the
 * matching record and then broadcasts refresh events. The USB receiver keeps mUsbDevice current,
 * and updateUI reads it, so initBroadcastReceiver must run before USB matching can work.
 */
package com.galvirex.health.main.vm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.base.bean.network.DeviceInfoDTO;
import com.galvirex.health.base.util.AntiShakeUtils;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.EventRouter;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.LittleUVO;
import com.galvirex.health.main.view.dialog.BrushNickNameDialog;
import com.galvirex.health.main.view.dialog.CommonDialogFragment;
import com.galvirex.health.router.model.BluetoothHelper;
import com.galvirex.health.router.model.DataServiceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DeviceListViewModel extends BaseViewModel {

    /**
     * A non-null value means a receiver is registered; both register and unregister check it, so
     * repeated calls register or unregister only once.
     */
    public BroadcastReceiver mUsbReceiver;
    /**
     * Set on a USB attach broadcast and cleared on detach; updateUI reads it on a background
     * executor thread.
     */
    public UsbDevice mUsbDevice;
    /**
     * Set to true by toConnectAppoint through postValue after a targeted scan has been requested.
     */
    public MutableLiveData<Boolean> mCloseData = new MutableLiveData<>();

    public DeviceListViewModel() {

    }

    /**
     * 设置按钮：确认后解绑设备
     */
    public void clickSetting(View v, LittleUVO vo) {
        // Returns early when AntiShakeUtils marks the click invalid, so the unbind dialog is not
        // opened for that click.
        if (AntiShakeUtils.isInvalidClick(v)) return;
        onUnbind(vo, v);
    }

    /**
     * The result does not come back from this call; the list arrives later in data.
     */
    public void getDevicesList(Context mContext, MutableLiveData<List<LittleUVO>> data) {
        queryDataFromDB(mContext, data);
    }

    /**
     * 查询本地数据库
     *
     * @param mContext mContext
     * @param data     data
     */
    private void queryDataFromDB(Context mContext, MutableLiveData<List<LittleUVO>> data) {
        DebugLog.d(TAG, "queryDataFromDB()");
        // A fresh LiveData is created for each query; mContext must be a LifecycleOwner, or the
        // cast throws ClassCastException.
        MutableLiveData<CommonBackBean> readDevicesLiveData = new MutableLiveData<>();
        readDevicesLiveData.observe((LifecycleOwner) mContext, commonBackBean -> {
            // Each delivered result gets its own single-thread executor; shutdown() still lets the
            // submitted task finish. updateUI therefore runs off the main thread, which is why it
            // posts its result with postValue.
            final ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(() -> {
                // A null result, a non-zero error code or a non-List payload is dropped, and data
                // keeps its previous value.
                if (commonBackBean != null && commonBackBean.getErrorCode() == 0
                        && commonBackBean.getObj() instanceof List) {
                    DebugLog.d(TAG, "queryDataFromDB() commonBackBean:" + new Gson().toJson(commonBackBean.getObj()));
                    // The element type is not checked here; a wrong element type only fails when
                    // updateUI reads an element.
                    List<DeviceInfoData> deviceInfoList = (List) commonBackBean.getObj();
                    DebugLog.d(TAG, "queryDataFromDB() deviceInfoList:" + new Gson().toJson(deviceInfoList));
                    updateUI(deviceInfoList, data);
                }
            });
            executorService.shutdown();

        });
        DataServiceHelper.getInstance().readDeviceList(readDevicesLiveData);
    }

    // 更新设备列表
    private void updateUI(List<DeviceInfoData> list, MutableLiveData<List<LittleUVO>> data) {
        // An empty source list posts an empty list instead of leaving the old one, so a screen
        // observing data clears its items.
        if (!list.isEmpty()) {
            List<LittleUVO> data2 = new ArrayList<>();
            // 在这里执行需要在后台线程中执行的操作
            String address = BluetoothHelper.getInstance().getCurrentBleAddress();
            // Stays empty when no USB device is attached, and the USB branch below then never
            // matches.
            String usbProductId = "";
            if (mUsbDevice != null) {
                // The numeric product id becomes its decimal text; for example, product id 4660
                // becomes "4660", and that text is compared with the stored device IDs.
                usbProductId = mUsbDevice.getProductId() + "";
            }

            DebugLog.d(TAG, "updateUI() address = " + address);
            DebugLog.d(TAG, "updateUI() usbProductId = " + usbProductId);
            // 更新UI主线程中的LiveData
            for (DeviceInfoData value : list) {
                // Every item starts with the unconnected label, which clickU later compares
                // against the connected label.
                LittleUVO littleUVO = LittleUVO.builder()
                        .name(value.getOriginName())
                        .status(ResourceUtils.getString(R.string.common_unconnected))
                        .model(value.getModelName())
                        .address(value.getDeviceId())
                        .itemType(615)
                        .build();
                DebugLog.d(TAG, "updateUI() value.getModelId() = " + value.getModelId());
                // An item is connected through BLE only when its device ID equals the current BLE
                // address, ignoring case, and its model ID is "OR-2503". Connected items are
                // inserted at index 0. For example, [A, B, C] with C connected becomes [C, A, B].
                // If two items match, the one read later ends up first.
                if (!TextUtils.isEmpty(address) && value.getDeviceId().equalsIgnoreCase(address) && value.getModelId().equals("OR-2503")) {
                    littleUVO.setAddress(value.getDeviceId());
                    littleUVO.setStatus(ResourceUtils.getString(R.string.common_connected));
                    data2.add(0, littleUVO);
                } else if (!TextUtils.isEmpty(usbProductId) && value.getDeviceId().equalsIgnoreCase(usbProductId) && value.getModelId().equals("KH-2306")) {
                    littleUVO.setAddress(value.getDeviceId());
                    littleUVO.setStatus(ResourceUtils.getString(R.string.common_connected));
                    data2.add(0, littleUVO);
                } else {
                    data2.add(littleUVO);
                }
            }

            DebugLog.d(TAG, "updateUI() data = " + data2.size());
            data.postValue(data2);
        } else {
            List<LittleUVO> data2 = new ArrayList<>();
            DebugLog.d(TAG, "updateUI() list = " + list.size());
            data.postValue(data2);
        }
    }

    /**
     * The device ID is lower-cased before it is sent to storage and compared with the BLE address.
     * The observer is tied to the view's context, which must be a LifecycleOwner.
     */
    private void updateDeviceInfo(View mContext, LittleUVO littleUVO, String name) {
        String deviceId = littleUVO.getAddress().toLowerCase();
        MutableLiveData<CommonBackBean> updateDeviceNameLiveData = new MutableLiveData<>();
        updateDeviceNameLiveData.observe((LifecycleOwner) mContext.getContext(), commonBackBean -> {
            if (commonBackBean == null) return;
            // On success, the in-memory item takes the new name directly, and the new name is
            // posted only when this device is the current BLE one. Error code 5 shows the
            // no-network toast; other codes show nothing.
            if (commonBackBean.getErrorCode() == 0) {
                littleUVO.setName(name);
                ToastUtils.showNormalLong(ResourceUtils.getString(R.string.common_modify_success));
                String address = BluetoothHelper.getInstance().getCurrentBleAddress();
                if (!TextUtils.isEmpty(address) && deviceId.equalsIgnoreCase(address)) {
                    DeviceInfoDTO deviceInfoDTO = new DeviceInfoDTO();
                    deviceInfoDTO.setDid(deviceId);
                    deviceInfoDTO.setName(name);
                    EventRouter.postIndexBleName(deviceInfoDTO);
                }
            } else if (commonBackBean.getErrorCode() == 5) {
                ToastUtils.showNormalLong(ResourceUtils.getString(R.string.network_no));
            }
        });
        DeviceInfoData deviceListDTO = new DeviceInfoData();
        deviceListDTO.setDeviceId(deviceId);
        deviceListDTO.setNickName(name);
        DataServiceHelper.getInstance().updateDeviceName(updateDeviceNameLiveData, deviceListDTO);
    }

    /**
     * Writes the rewritten records back. The observer reacts to whatever result arrives without
     * checking its error code.
     */
    private void insertUnbindDeviceToDatabase(LifecycleOwner mContext, LittleUVO littleUVO, List<DeviceInfoData> deviceInfoDataList) {
        MutableLiveData<CommonBackBean> updateDevicesLiveData = new MutableLiveData<>();
        updateDevicesLiveData.observe(mContext, commonBackBean -> {
            DebugLog.d(TAG, "insertDeviceInfoToDatabase() commonBackBean：" + commonBackBean.toString());
            String currentBleAddress = BluetoothHelper.getInstance().getCurrentBleAddress();
            // If the unbound device is the one connected over BLE, the connection is cleaned up
            // first. The refresh events and the toast follow in every case.
            if (!TextUtils.isEmpty(currentBleAddress)) { // 说明有连接状态
                if (littleUVO.getAddress().equalsIgnoreCase(currentBleAddress)) {// 判断连接设备是否是当前设备
                    BluetoothHelper.getInstance().clean();
                    EventRouter.postRefreshBle(false);
                }
            }
            EventRouter.postAllHistory();
            EventRouter.postOwnerLittleUList();
            EventRouter.postInfoRefresh();
            ToastUtils.showNormalLong(ResourceUtils.getString(R.string.toast_unbind_success));
        });
        DataServiceHelper.getInstance().insertDeviceList(updateDevicesLiveData, deviceInfoDataList);
    }

    /**
     * A connected device is offered for disconnecting; any other is scanned for and connected.
     */
    public void clickU(LittleUVO vo, View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        // The connected state is recognised only by the localized label that updateUI set, so both
        // sides must use the same string resource.
        if (ResourceUtils.getString(R.string.common_connected).equals(vo.getStatus())) {
            onDisconnect(v);
        } else {
            toConnectAppoint(vo);
        }
    }

    /**
     * 设备命名
     * @param vo vo
     * @param v v
     */
    public void editBrushName(LittleUVO vo, View v) {
        // The dialog opens with the current name, and the entered name goes to updateDeviceInfo
        // along with this view and item. The view's context must be a FragmentActivity.
        BrushNickNameDialog
                .newInstance(vo.getName())
                .setCallBack(name -> updateDeviceInfo(v, vo, name))
                .show(((FragmentActivity) v.getContext()).getSupportFragmentManager(), "");
    }

    /**
     * 断开设备
     *
     * @param v view
     */
    private void onDisconnect(View v) {
        // The confirm action cleans whatever BLE connection BluetoothHelper holds; it does not
        // check which list item was tapped.
        Crital crital = Crital.builder()
                .tipContent(ResourceUtils.getString(R.string.dialog_disconnect_content))
                .confirm(ResourceUtils.getString(R.string.dialog_disconnect_confirm))
                .cancel(ResourceUtils.getString(R.string.dialog_disconnect_cancel)).build();
        CommonDialogFragment.newInstance(crital)
                .setCallBack(() -> {
                    BluetoothHelper.getInstance().clean();
                    EventRouter.postRefreshBle(false);
                    EventRouter.postAllHistory();
                    EventRouter.postOwnerLittleUList();
                    EventRouter.postInfoRefresh();
                    ToastUtils.showNormalLong(ResourceUtils.getString(R.string.toast_disconnect_success));
                })
                .show(((FragmentActivity) v.getContext()).getSupportFragmentManager(), "");
    }

    private void toConnectAppoint(LittleUVO vo) {
        // Posts the BLE refresh with false before the scan for this item's address is requested;
        // then closing is signalled through mCloseData.
        EventRouter.postRefreshBle(false);
        EventRouter.postAppointScan(vo.getAddress());
        mCloseData.postValue(true);
    }

    public void initBroadcastReceiver(Context context) {
        if (mUsbReceiver == null) {

            mUsbReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {// OTG连接
                        // A broadcast without a device extra leaves mUsbDevice null, and then no
                        // toast or list refresh happens.
                        mUsbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (mUsbDevice != null) {
                            Toast.makeText(context, "OTG 设备已连接", Toast.LENGTH_SHORT).show();
                            EventRouter.postRefreshMainDevicesList();
                        }
                    } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {// OTG断开
                        Toast.makeText(context, "OTG 设备已断开", Toast.LENGTH_SHORT).show();
                        // Any detach clears the stored device, whichever USB device was removed.
                        mUsbDevice = null;
                        EventRouter.postRefreshMainDevicesList();
                    }
                }
            };

            IntentFilter filter = new IntentFilter();
            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            // The receiver stays registered on this context until unregisterReceiver is called
            // with a matching context.
            context.registerReceiver(mUsbReceiver, filter);
        }
    }

    public void unregisterReceiver(Context context) {
        if (mUsbReceiver != null) {
            context.unregisterReceiver(mUsbReceiver);
            // Clearing the field lets a later initBroadcastReceiver call register again.
            mUsbReceiver = null;
        }
    }


    /**
     * The unbind dialog's confirm action reads the whole stored list again, so it works on the
     * stored record rather than the list item.
     */
    private void onUnbind(LittleUVO vo, View v) {
        Crital crital = Crital.builder()
                .tipContent(ResourceUtils.getString(R.string.dialog_bind_content))
                .confirm(ResourceUtils.getString(R.string.dialog_bind_confirm))
                .cancel(ResourceUtils.getString(R.string.dialog_disconnect_cancel)).build();
        CommonDialogFragment.newInstance(crital)
                .setCallBack(() -> {
                    MutableLiveData<CommonBackBean> readDeviceListLiveData = new MutableLiveData<>();
                    readDeviceListLiveData.observe((LifecycleOwner) v.getContext(), commonBackBean -> {
                        if (commonBackBean != null && commonBackBean.getErrorCode() == 0
                                && commonBackBean.getObj() instanceof List) {
                            List<DeviceInfoData> deviceInfoDataList = (List) commonBackBean.getObj();
                            for (DeviceInfoData data : deviceInfoDataList) {
                                // Each stored record whose ID matches, ignoring case, gets its own
                                // single-element write and its own success handling.
                                if (data.getDeviceId().equalsIgnoreCase(vo.getAddress())) { // 只处理设备id相同的某一项
                                    data.setBindStatus(1);
                                    data.setSyncStatus(0);
                                    // The record is stamped with the current time in milliseconds,
                                    // together with the new bind and sync status values.
                                    data.setUpdateTimestamp(System.currentTimeMillis());
                                    DebugLog.d(TAG, "onUnbind() DeviceInfoData data = " + data.toString());
                                    List<DeviceInfoData> list = Collections.singletonList(data);
                                    insertUnbindDeviceToDatabase((LifecycleOwner) v.getContext(), vo, list);
                                }
                            }
                        }
                    });
                    DataServiceHelper.getInstance().readDeviceList(readDeviceListLiveData); // 查询数据库中的设备列表数据
                })
                .show(((FragmentActivity) v.getContext()).getSupportFragmentManager(), "");
    }
}
