/*
 * Drives the search for a Bluetooth device and the list popup that shows the results. startScan
 * first checks the BLE permissions and asks for them through a dialog if any are missing. It then
 * requires location to be on before startBleScan runs, which either asks for Bluetooth to be
 * enabled or starts a list scan. init builds the ScanBlePop: tapping an entry connects to that
 * device, and dismissing the popup stops the scan. showPop fills the popup and shows it, so init
 * has to run first.
 */
package com.galvirex.health.main.vm;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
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

public class BleGuideViewModel extends BaseViewModel {
    /**
     * The popup is kept together with the context it was built for, so init can tell when a
     * different screen needs a new one.
     */
    ScanBlePop scanBlePop;
    private Context popContext;

    /**
     * Returns true only when every permission from getPermissionList is already granted. An empty
     * permission array therefore counts as granted.
     */
    private boolean checkedPermission(@NonNull RxPermissions rxPermissions) {
        String[] permissions = getPermissionList();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) return false;
        }
        return true;
    }

    private String[] getPermissionList() {
        return PermissionUtils.getBlePermissions();
    }


    /**
     * When Bluetooth is off, this only asks for it to be enabled, and no scan starts on that call.
     * The toast text is taken from the view model's own context, not from the argument.
     */
    private void startBleScan(@NonNull Context context) {
        if (!BluetoothHelper.getInstance().isEnabledBluetooth()) {
            BluetoothHelper.getInstance().enableBluetooth((Activity) context);
        } else {
            BluetoothHelper.getInstance().startListScan();
            ToastUtils.waitShow(getContext().get().getString(R.string.toast_searching), false);
        }
    }

    /**
     * Creates the popup once per context. Later calls with the same context keep the popup and its
     * callbacks.
     */
    public void init(Context context) {
        // The context is compared by reference. Passing the same Activity again keeps the existing
        // popup, while a new Activity instance rebuilds it.
        if (scanBlePop == null || popContext != context) {
            popContext = context;
            scanBlePop = ScanBlePop.newInstance(context);
            scanBlePop
                    .setCallback(new ScanBlePop.ICallback() {
                        @Override
                        public void onClick(BleData data) {
                            BluetoothHelper.getInstance().connectBle(data);
                            // The toast uses the context captured by the init call that built this
                            // popup.
                            ToastUtils.showNormal(context.getString(R.string.ble_guide_connecting));
                        }
                    })
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Closing the list by any means ends the running scan.
                            BluetoothHelper.getInstance().stopScan();
                        }
                    });
        }
    }

    public void showPop(View view, List<BleData> list) {
        // Called before init, this does nothing and no popup appears.
        if (scanBlePop != null) {
            scanBlePop.setNewData(list);
            scanBlePop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }


    public void startScan(@NonNull View view) {

        // The view's context must be a FragmentActivity, otherwise the cast throws before any
        // check runs.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) view.getContext());
        boolean hasPermission = checkedPermission(rxPermissions);

        if (hasPermission) {
            // Location is checked only after permissions pass. If it is off, the user is sent to
            // turn it on and no scan starts.
            boolean gpsEnabled = LocationUtils.isGpsEnabled();
            DebugLog.d(TAG, "gpsEnabled =" + gpsEnabled);
            if (gpsEnabled) {
                startBleScan(view.getContext());
            } else {
                LocationUtils.openGPS();
                ToastUtils.showNormalLong(view.getContext().getString(R.string.common_switch_location));
            }
        } else {
            // With permissions missing, an explanation dialog comes first. The system request is
            // made only after confirming, and cancelling does nothing.
            DialogUtils.showDialog(view.getContext(), view.getContext().getString(R.string.ble_permission_location), new DialogUtils.DialogListener() {
                @Override
                public void onConfirm() {
                    // The subscriber receives one combined result for all the requested
                    // permissions. When granted, it repeats the same location-then-scan steps as
                    // the path with permissions already granted.
                    rxPermissions.request(getPermissionList()).subscribe(granted -> {
                        if (granted) {
                            boolean gpsEnabled = LocationUtils.isGpsEnabled();
                            DebugLog.d(TAG, "gpsEnabled =" + gpsEnabled);
                            if (gpsEnabled) {
                                startBleScan(view.getContext());
                            } else {
                                LocationUtils.openGPS();
                                ToastUtils.showNormalLong(view.getContext().getString(R.string.common_switch_location));
                            }
                        } else {
                            // On denial, only a toast is shown and nothing else is retried.
                            ToastUtils.showNormalLong(view.getContext().getString(R.string.common_permission_location));
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });

        }
    }
}
