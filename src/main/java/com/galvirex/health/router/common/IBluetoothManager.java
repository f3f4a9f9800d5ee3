package com.galvirex.health.router.common;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.galvirex.health.base.bean.BleData;

/**
 * Bluetooth service contract that the helper looks up through ARouter. Because it extends
 * IProvider, it also carries IProvider's init(Context), which BluetoothHelper.init calls.
 */
public interface IBluetoothManager  extends IProvider {

    void bindBtService();

    /**
     * 关闭蓝牙
     */
    void disableBluetooth();

    /**
     * 打开蓝牙
     *
     * @param activity 当前页面
     */
    void enableBluetooth(Activity activity);

    /**
     * 自动连接
     */
    void autoConnect();

    /**
     * 切换通道
     *
     * @param bPing 通道
     */
    void changeChannel(boolean bPing);

    void clean();

    /**
     * 连接蓝牙
     *
     * @param bleData 蓝牙对象
     */
    void connectBle(BleData bleData);

    /**
     * 连接蓝牙
     *
     * @param bleData 蓝牙对象
     * @param bClearList true = 连接成功后清空列表
     */
    void connectBle(BleData bleData, boolean bClearList );

    /**
     * 断开蓝牙
     */
    void disconnectBle();

    /**
     * 退出页面
     */
    void exitUI();

    /**
     * 获取当前蓝牙 Mac 地址
     *
     * @return Mac 地址
     */
    String getCurrentBleAddress();

    /**
     * 获取蓝牙名字
     *
     * @return 蓝牙名字
     */
    String getCurrentBleName();

    /**
     * 获取当前连接的蓝牙对象
     *
     * @return 蓝牙对象
     */
    BluetoothDevice getCurrentBluetoothDevice();

    /**
     * 获取固件信息
     */
    void getFirmwareInfo();

    /**
     * 获取刷牙记录
     */
    void getToothbrushHistory();

    /**
     * 获取硬件状态
     */
    void getToothbrushState();

    /**
     * 是否连接蓝牙
     *
     * @return bl
     */
    boolean isConnectedBle();

    /**
     * 是否正在扫描蓝牙
     *
     * @return BOOL
     */
    boolean isDiscovering();

    /**
     * 蓝牙是否打开
     *
     * @return bl
     */
    boolean isEnabledBluetooth();

    /**
     * 是否支持蓝牙
     *
     * @return bl
     */
    boolean isSupportBle();

    /**
     * 回调刷牙状态
     * @param bl
     */
    void isToothBrush(boolean bl);

    /**
     * Results of the device commands below come back through the callbacks given to
     * registerCallback, not as return values.
     */
    void querySetGroup();

    /**
     * 刷新名字过滤
     */
    void refreshFilterDeviceName();

    void registerCallback(IBtResultCallback callback);

    /**
     * The five ints go to the device as given. Nothing here checks that brightness lies between
     * minbrightness and maxbrightness.
     */
    void sceneMode(int modeValue, int brightness, int modeposition,
                   int minbrightness, int maxbrightness);

    /**
     * 发送帧蓝牙数据
     *
     * @param frameCommand 帧命令
     * @param data         帧数据
     */
    void sendBtMessage(byte frameCommand, byte[] data);

    /**
     * 设置自定义过滤蓝牙 Mac 地址
     *
     * @param names 过滤蓝牙 Mac 地址
     */
    void setExcludeMacAddress(String names);

    /**
     * 设置自定义过滤名称
     *
     * @param appointName 制定过滤 String...
     */
    void setFilterDeviceName(String... appointName);

    /**
     * 设置接收开关
     *
     * @param bl bl
     */
    void setNotifySwitch(boolean bl);
    /**
     * The command code and value go to the device unchanged. BluetoothHelper only calls this while
     * a device is connected.
     */
    void singleSetting(int cmd, int value);

    /**
     *设置时间
     */
    void setTimeToDevice();
    /**
     * Takes a long. BluetoothHelper converts the cached string id before calling this.
     */
    void setUserId(long userId);
    void setWifiMac(String macAddress);
    void setWifiPassword(String password);
    /**
     * 开始扫蓝牙
     */
    void startScan();
    /**
     * Does nothing unless an implementation overrides it, so an address-targeted scan may be
     * silently ignored.
     */
    default void startScan(String appointAddress){};
    /**
     * 打开列表模式扫描
     */
    default void startListScan(){}
    /**
     * 停止扫描
     */
    void stopScan();
    /**
     * 关闭蓝牙服务
     */
    void unbindService();

    /**
     * 测试所有命令
     */
    void testAllCmd();

    /**
     * 取消注册
     *
     * @param callback 回调
     */
    void unregisterCallback(IBtResultCallback callback);
}
