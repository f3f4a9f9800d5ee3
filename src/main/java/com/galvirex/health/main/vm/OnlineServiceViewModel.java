/*
 * Runs Bluetooth device discovery for a screen. startScan checks the BLE permissions and asks for
 * them through a dialog and RxPermissions when any is missing. It then checks GPS, and only when
 * both pass does it start a list scan, or first asks for Bluetooth to be enabled. init builds a
 * ScanBlePop for a given context, and showPop fills it with devices. Picking a device connects to
 * it, and dismissing the popup stops the scan. showPop does nothing until init has run.
 */
package com.galvirex.health.main.vm;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galvirex.health.base.bean.BleData;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.PermissionUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.util.DialogUtils;
import com.galvirex.health.main.util.LocationUtils;
import com.galvirex.health.main.view.pop.ScanBlePop;
import com.galvirex.health.router.model.BluetoothHelper;

import java.util.List;

public class OnlineServiceViewModel extends BaseViewModel {

    /**
     * Reused across calls. It is rebuilt whenever init receives a different context.
     */
    ScanBlePop scanBlePop;
    /**
     * The context the current popup was built with, compared by identity in init.
     */
    private Context popContext;

    private String[] getPermissionList() {
        return PermissionUtils.getBlePermissions();
    }

    /**
     * Returns true only when every permission from PermissionUtils.getBlePermissions is granted,
     * and stops at the first one that is missing.
     */
    private boolean checkedPermission(RxPermissions rxPermissions) {
        boolean checked = true;
        for (String p : getPermissionList()) {
            if (!rxPermissions.isGranted(p)) {
                checked = false;
                break;
            }
        }
        return checked;
    }

    /**
     * The context must be an Activity, because enabling Bluetooth casts it. When Bluetooth is off,
     * this call only requests enabling and does not start the scan itself.
     */
    private void startBleScan(Context context) {
        if (!BluetoothHelper.getInstance().isEnabledBluetooth()) {
            BluetoothHelper.getInstance().enableBluetooth((Activity) context);
        } else {
            BluetoothHelper.getInstance().startListScan();
            // The searching toast takes its text from BaseViewModel's getContext(), not from the
            // context passed in.
            ToastUtils.waitShow(getContext().get().getString(R.string.toast_searching), false);
        }
    }

    public void init(Context context) {
        // Because contexts are compared by identity, a new activity instance gets a fresh popup,
        // and its callbacks use that activity's context.
        if (scanBlePop == null || popContext != context) {
            popContext = context;
            scanBlePop = ScanBlePop.newInstance(context);
            scanBlePop.setCallback(new ScanBlePop.ICallback() {
                @Override
                public void onClick(BleData bleData) {
                    BluetoothHelper.getInstance().connectBle(bleData);
                    ToastUtils.showNormal(context.getString(R.string.ble_guide_connecting));
                }
            })
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            BluetoothHelper.getInstance().stopScan();
                        }
                    });
        }
    }

    public void showPop(View view, List<BleData> devices) {
        if (scanBlePop != null) {
            scanBlePop.setNewData(devices);
            scanBlePop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * The view's context must be a FragmentActivity, since both RxPermissions and the dialog are
     * built from it.
     */
    public void startScan(View view) {
        // 开始扫描
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) view.getContext());
        if (checkedPermission(rxPermissions)) {
            boolean ret = LocationUtils.isGpsEnabled();
            DebugLog.d(TAG, "gpsEnabled =" + ret);
            // With GPS off, this opens location settings and shows a hint instead of scanning. The
            // user has to start the scan again afterwards.
            if (ret) {
                startBleScan(view.getContext());
            } else {
                LocationUtils.openGPS();
                ToastUtils.showNormalLong(view.getContext().getString(R.string.common_switch_location));
            }
        } else {
            // When permissions are missing, a dialog explains why first. Cancel does nothing.
            // Confirm requests all permissions and, if they are all granted, runs the same GPS
            // branch as above.
            DialogUtils.showDialog(view.getContext(), view.getContext().getString(R.string.ble_permission_location), new DialogUtils.DialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // aBoolean is true only if every requested permission was granted. Any denial
                    // shows the location-permission toast.
                    rxPermissions.request(getPermissionList()).subscribe(aBoolean -> {
                        if (aBoolean) {
                            boolean ret = LocationUtils.isGpsEnabled();
                            DebugLog.d(OnlineServiceViewModel.this.TAG, "gpsEnabled =" + ret);
                            if (ret) {
                                startBleScan(view.getContext());
                            } else {
                                LocationUtils.openGPS();
                                ToastUtils.showNormalLong(view.getContext().getString(R.string.common_switch_location));
                            }
                        } else {
                            ToastUtils.showNormalLong(view.getContext().getString(R.string.common_permission_location));
                        }
                    });
                }
            });
        }

    }

}
