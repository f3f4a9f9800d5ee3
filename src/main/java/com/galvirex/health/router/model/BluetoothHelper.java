/*
 * Lazily created, process-wide facade over the Bluetooth provider found at ARouter path
 * "/bleSdk/manager". Each method first checks that the provider exists and then forwards the call,
 * usually after a debug log. A missing provider therefore turns commands into no-ops and queries
 * into fallbacks of "", null or false. Some methods add their own guards: autoConnect needs
 * Bluetooth enabled, setNotifySwitch and setSingleSetting need a live connection, and both
 * connectBle overloads drop a null BleData. setUserId turns a numeric string into the long the
 * provider expects, and setFilterDeviceName pairs setting names with a refresh.
 */
package com.galvirex.health.router.model;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import com.galvirex.health.base.bean.BleData;
import com.galvirex.health.base.util.CommonUtils;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.router.ARouterManager;
import com.galvirex.health.router.common.IBluetoothManager;
import com.galvirex.health.router.common.IBtResultCallback;

public class BluetoothHelper {

    private static final String TAG = "BluetoothHelper";
    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile BluetoothHelper sInstance;
    /**
     * Final and set only in the constructor, so a null lookup result stays null for the
     * singleton's whole life; that is why every forwarding method tests it.
     */
    private final IBluetoothManager mBluetoothManager;

    /**
     * 单例模式
     *
     * @return BluetoothHelper
     */
    public static BluetoothHelper getInstance() {
        // The outer check skips locking once the instance exists. The inner check, under the class
        // lock, stops two threads that both saw null from each creating an instance.
        if (sInstance == null) {
            synchronized (BluetoothHelper.class) {
                if (sInstance == null) {
                    sInstance = new BluetoothHelper();
                }
            }
        }
        return sInstance;
    }

    private BluetoothHelper() {
        // The cast assumes whatever is registered at this path implements IBluetoothManager; any
        // other non-null type throws ClassCastException inside getInstance.
        mBluetoothManager = (IBluetoothManager) ARouterManager.getARouterObject("/bleSdk/manager");
    }

    public void autoConnect(){
        if (mBluetoothManager != null) {
            // Uses this helper's own isEnabledBluetooth, so while Bluetooth is off the
            // auto-connect request is dropped rather than deferred.
            boolean enabledBluetooth = isEnabledBluetooth();
            if(enabledBluetooth){
                DebugLog.d("BluetoothHelper","autoConnect() start");
                mBluetoothManager.autoConnect();
            }
        }
    }

    public void changeChannel(boolean bPing) {
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","changeChannel() ");
            mBluetoothManager.changeChannel(bPing);
        }
    }

    public void clean(){
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","clean() start");
            mBluetoothManager.clean();
        }
    }

    /** 清空掉自定义过滤名称 */
    public void cleanExcludeDeviceName(){
        // Clears by forwarding an empty string through setExcludeDeviceName, which reaches the
        // provider as setExcludeMacAddress.
        setExcludeDeviceName("");
    }
    public void connectBle(BleData bleData){
        // A null bleData stops here, before logging and before the provider sees it.
        if (mBluetoothManager != null && bleData != null) {
            DebugLog.d("BluetoothHelper","connectBle() start");
            mBluetoothManager.connectBle(bleData);
        }
    }

    public void disconnectBle(){
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","disconnectBle() start");
            mBluetoothManager.disconnectBle();
        }
    }

    public void enableBluetooth(Activity activity){
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","enableBluetooth() start");
            mBluetoothManager.enableBluetooth(activity);
        }
    }

    public void exit(){
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","exitUI() start");
            mBluetoothManager.exitUI();
        }
    }

    public String getCurrentBleAddress(){
        if (mBluetoothManager != null) {
            return  mBluetoothManager.getCurrentBleAddress();
        }
        // An empty-string fallback, here and in getCurrentBleName, so callers of these two getters
        // need no null check.
        return "";
    }

    public String getCurrentBleName(){
        if (mBluetoothManager != null) {
            return  mBluetoothManager.getCurrentBleName();
        }
        return "";
    }

    public BluetoothDevice getCurrentBluetoothDevice() {
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","getCurrentBluetoothDevice() start");
            return  mBluetoothManager.getCurrentBluetoothDevice();
        }
        // Returns null when the provider is missing, unlike the "" fallback of the address and
        // name getters, so callers must null-check.
        return null;
    }

    public void getFirmwareInfo() {
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","getFirmwareInfo() start");
            mBluetoothManager.getFirmwareInfo();
        }
    }

    public void getToothbrushHistory(){
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","getToothbrushHistory() start");
            mBluetoothManager.getToothbrushHistory();
        }
    }

    public void getToothbrushState(){
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","getToothbrushState() start");
            mBluetoothManager.getToothbrushState();
        }
    }

    public void init(Context context) {
        if (mBluetoothManager != null && context != null) {
            DebugLog.d("BluetoothHelper","init() start");
            // init(Context) is inherited from ARouter's IProvider, not declared in
            // IBluetoothManager; a null context skips the call.
            mBluetoothManager.init(context);
        }
    }

    public boolean isConnectedBle() {
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","isConnectedBle() start");
            return  mBluetoothManager.isConnectedBle();
        }
        return false;
    }

    public boolean isDiscovering() {
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","isDiscovering() start");
            return  mBluetoothManager.isDiscovering();
        }
        return false;
    }

    public boolean isEnabledBluetooth() {
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","isEnabledBluetooth() start");
            return  mBluetoothManager.isEnabledBluetooth();
        }
        return false;
    }

    public boolean isSupportBle() {
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","isSupportBle() start");
            return  mBluetoothManager.isSupportBle();
        }
        return false;
    }

    public void isToothBrush(boolean isToothBrush) {
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","isToothBrush() start");
            mBluetoothManager.isToothBrush(isToothBrush);
        }
    }

    public void querySetGroup() {
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","querySetGroup() start");
            mBluetoothManager.querySetGroup();
        }
    }

    public void refreshFilterDeviceName() {
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","refreshFilterDeviceName() start");
            mBluetoothManager.refreshFilterDeviceName();
        }
    }

    public void registerCallback(IBtResultCallback callback) {
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","registerCallback() start");
            mBluetoothManager.registerCallback(callback);
        }
    }

    public void sceneMode(int modeValue, int brightness, int modeposition, int minbrightness,int maxbrightness) {
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","sceneMode() start");
            mBluetoothManager.sceneMode(modeValue,brightness,modeposition,minbrightness,maxbrightness);
        }
    }

    public void sendBtMessage(byte frameCommand, byte[] data) {
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","sendBtMessage() start");
            mBluetoothManager.sendBtMessage(frameCommand,data);
        }
    }

    public void setExcludeDeviceName(String excludeName) {
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","setExcludeDeviceName() start");
            // The value goes unchanged, with no format check, to the provider's
            // setExcludeMacAddress.
            mBluetoothManager.setExcludeMacAddress(excludeName);
        }
    }

    /***
     * 设置名称过滤规则
     * @param strings 规则
     */
    public void setFilterDeviceName(String ...strings) {
        if (mBluetoothManager != null) {
            // Names are stored before refreshFilterDeviceName runs, so the refresh applies the new
            // list; with no provider, neither step happens.
            DebugLog.d("BluetoothHelper","setFilterDeviceName() start");
            // 设置名称过滤
            mBluetoothManager.setFilterDeviceName(strings);
            // 刷新
            mBluetoothManager.refreshFilterDeviceName();
        }
    }

    public void setNotifySwitch(boolean bOn) {
        // Needs a live connection as well as a provider; while disconnected, the switch request is
        // discarded, not queued for later.
        if (mBluetoothManager != null && mBluetoothManager.isConnectedBle()) {
            DebugLog.d("BluetoothHelper","setNotifySwitch() start");
            mBluetoothManager.setNotifySwitch(bOn);
        }
    }

    public void setSingleSetting(int cmdValue, int intValue) {
        // Same connection requirement as setNotifySwitch; the provider method called is
        // singleSetting.
        if (mBluetoothManager != null && mBluetoothManager.isConnectedBle()) {
            DebugLog.d("BluetoothHelper","singleSetting() start");
            mBluetoothManager.singleSetting(cmdValue,intValue);
        }
    }

    public void setTimeToDevice() {
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","setTimeToDevice() start");
            mBluetoothManager.setTimeToDevice();
        }
    }

    public void setUserId(String strUserId) {
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","setUserId() start, strUserId = " + strUserId);
            // Empty strings and strings that CommonUtils.isNum rejects return early, before any
            // parsing and without calling the provider.
            if(TextUtils.isEmpty(strUserId)
                    || !CommonUtils.isNum(strUserId)){
                DebugLog.d("BluetoothHelper","setUserId() return strUserId error");
                return;
            }else{
                // Long.MAX_VALUE has 19 digits, so longer input keeps only its first 19:
                // "12345678901234567890" becomes "1234567890123456789", which parses.
                if(strUserId.length() > 19){
                    strUserId = strUserId.substring(0,19);
                    DebugLog.d("BluetoothHelper","setUserId() strUserId substring = " + strUserId);
                }
                long longUserId;
                // A 19-digit string can still exceed Long.MAX_VALUE, e.g. "9999999999999999999".
                // parseLong then throws, and the catch returns without calling the provider.
                try {
                    longUserId = Long.parseLong(strUserId);
                } catch (NumberFormatException e) {
                    DebugLog.d("BluetoothHelper","setUserId() return strUserId error");
                    return;
                }
                mBluetoothManager.setUserId(longUserId);
            }

        }
    }

    public void startListScan() {
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","startListScan() start");
            // startListScan and startScan(String) have empty default bodies in IBluetoothManager,
            // so both do nothing unless the provider overrides them.
            mBluetoothManager.startListScan();
        }
    }

    public void startScan() {
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","startScan() start");
            mBluetoothManager.startScan();
        }
    }

    public void stopScan(){
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","stopScan() start");
            mBluetoothManager.stopScan();
        }
    }

    public void testAllCmd(){
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","testAllCmd() start");
            mBluetoothManager.testAllCmd();
        }
    }
    /**
     * @param callback IBtResultCallback
     */
    public void unregisterCallback(IBtResultCallback callback) {
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","unregisterCallback() start");
            mBluetoothManager.unregisterCallback(callback);
        }
    }

    /**
     * @param bleData BleData
     * @param bClearList boolean
     */
    public void connectBle(BleData bleData, boolean bClearList) {
        // Same null checks as the one-argument overload; bClearList passes through untouched.
        if (mBluetoothManager != null && bleData != null) {
            DebugLog.d("BluetoothHelper","connectBle() start");
            mBluetoothManager.connectBle(bleData,bClearList);
        }
    }

    /**
     * 扫描指定地址的蓝牙
     * @param appointAddress 指定蓝牙地址
     */
    public void startScan(String appointAddress) {
        if (mBluetoothManager != null) {
            DebugLog.d("BluetoothHelper","startScan() start, appointAddress = " + appointAddress);
            // Forwards to the default-bodied startScan(String), which does nothing unless
            // overridden.
            mBluetoothManager.startScan(appointAddress);
        }
    }
}
