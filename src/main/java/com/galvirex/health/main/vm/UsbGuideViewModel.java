/*
 * Guides the user to attach a USB device. A broadcast receiver watches attach and detach events,
 * and a start action checks camera and microphone permissions, then looks for any attached USB
 * device. Both paths end the same way: they route to the USB product screen through IntentRouter
 * and finish the host activity. So the Context passed to init must be an Activity, and the View
 * passed to startUsb must belong to a FragmentActivity. The receiver is kept in mUsbReceiver
 * between init and unregisterReceiver, and a second init before unregistering does nothing.
 */
package com.galvirex.health.main.vm;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.permissions.RxPermissions;
import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.util.DialogUtils;
import com.galvirex.health.main.view.UsbGuideActivity;

import java.util.HashMap;

public class UsbGuideViewModel extends BaseViewModel {

    /**
     * Non-null exactly while a receiver from initBroadcastReceiver is registered and not yet
     * released by unregisterReceiver; the null check there prevents registering twice.
     */
    public BroadcastReceiver mUsbReceiver;

    public void init(Context context) {
        initBroadcastReceiver(context);
    }

    public void initBroadcastReceiver(Context context) {
        if (mUsbReceiver == null) {
            // 使用 BroadcastReceiver 监听 USB 设备连接事件
            mUsbReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context1, Intent intent) {
                    String action = intent.getAction();
                    if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                        // 处理 OTG 设备连接事件
                        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        // An attach broadcast without a device extra is ignored, so the screen
                        // stays open.
                        if (device != null) {
                            // OTG 设备已连接，处理相应逻辑
                            Toast.makeText(context1, "OTG 设备已连接", Toast.LENGTH_SHORT).show();
                            IntentRouter.toUsbProduct(context);
                            ((Activity) context).finish();
                        }
                    } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                        // 处理 OTG 设备断开事件
                        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (device != null) {
                            // OTG 设备已断开，处理相应逻辑
                            Toast.makeText(context1, "OTG 设备已断开", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            };

            // 注册广播接收器
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            // Registered on the caller's context, so it must be unregistered through the same
            // activity, which is what unregisterReceiver does.
            context.registerReceiver(mUsbReceiver, intentFilter);
        }
    }

    public void startUsb(View view) {
        Log.d(TAG, "startUsb(): ");
        RxPermissions permissions = new RxPermissions((FragmentActivity) view.getContext());
        // The scan starts at once only when both CAMERA and RECORD_AUDIO are already granted;
        // otherwise an explanation dialog comes first and the request runs only after confirm.
        if (!checkedPermission(permissions)) { // 未获取权限
            DialogUtils.showDialog(view.getContext(),view.getContext().getString(R.string.usb_permission_usb), new DialogUtils.DialogListener() {
                @Override
                public void onConfirm() {
                    permissions.request(getPermissionList()).subscribe(granted -> {
                        if (granted) {
                            startUsbScan(view.getContext());
                        } else {
                            // On denial the app's system settings page opens so the user can grant
                            // the permissions by hand; cancelling the dialog does nothing.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", view.getContext().getPackageName(), null));
                            view.getContext().startActivity(intent);
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            startUsbScan(view.getContext());
        }
    }

    /**
     * Single source for the permission set checked by checkedPermission and requested by startUsb;
     * startUsbScan lists the same two permissions again on its own.
     */
    private String[] getPermissionList() {
        String[] permissions;
            permissions = new String[]{Manifest.permission.CAMERA
                    , Manifest.permission.RECORD_AUDIO
            };
        return permissions;
    }

    /**
     * Returns false at the first permission not granted; with CAMERA granted and RECORD_AUDIO not,
     * the result is false.
     */
    private boolean checkedPermission(RxPermissions permissions) {
        String[] permissionList = getPermissionList();
        for (String permission : permissionList) {
            if (!permissions.isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    private void startUsbScan(Context context) {
        // The request below is repeated even when startUsb already obtained the grant, in which
        // case it completes at once with granted true.
        if (checkOtgDeviceConnected(context)) {
            RxPermissions permissions = new RxPermissions((Activity) context);
            permissions.request(Manifest.permission.CAMERA
                    , Manifest.permission.RECORD_AUDIO
            ).subscribe(granted -> {
                if (granted) {
                    IntentRouter.toUsbProduct(context);
                    ((Activity) context).finish();
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                }
            });
        } else {
            // Reads the string through the base class's context reference rather than the context
            // argument.
            ToastUtils.showNormal(getContext().get().getString(R.string.toast_open_otg));
        }
    }

    /**
     * Counts any attached USB device, not only OTG ones: a map with one entry of any kind returns
     * true. The context argument is unused because the service comes from the application context,
     * and a missing UsbManager yields false.
     */
    private boolean checkOtgDeviceConnected(Context context) {
        UsbManager usbManager = (UsbManager) AppHolder.getAppContext().getSystemService(Context.USB_SERVICE);
        if (usbManager != null) {
            HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
            Log.d(TAG, "checkOtgDeviceConnected: " + deviceList.isEmpty());
            return !deviceList.isEmpty();
        } else {
            Log.d(TAG, "checkOtgDeviceConnected: usbManager is null");
        }
        return false;
    }


    /**
     * The field is cleared after this, so calling init again on the same instance registers a new
     * receiver.
     */
    public void unregisterReceiver(UsbGuideActivity usbGuideActivity) {
        if (mUsbReceiver != null) {
            usbGuideActivity.unregisterReceiver(mUsbReceiver);
            mUsbReceiver = null;
        }
    }
}
