/*
 * Drives a camera device over UDP through one socket bound to local port 20000, which both sends
 * commands to DEVICE_IP and receives its replies. Each public send method builds a byte packet
 * (start code, F0, product type, command group, subcommand, optional value) and posts it to a
 * background thread that calls sendPacket. startListening registers a UdpCallback and starts a
 * background loop that reads datagrams from DEVICE_IP marked as replies and hands them to the A0
 * or C0 handler by group byte; those handlers report through the callback. stopListening and reset
 * close the socket, which ends the loop.
 */
package com.evtarix.health.wifisdk.UdpProtocol;

import android.os.SystemClock;
import android.util.Log;

import com.evtarix.health.wifisdk.utilities.ThreadUtils;
import com.galvirex.health.base.util.DebugLog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class UdpControllerManager {
    public static final String SERVER_IP = "192.168.169.1";
    public static final int SERVER_PORT = 80;
    public static String PREVIEW_ADDRESS = "http://192.168.169.1:80";
    public static String DEFAULT_ADDRESS = "http://192.168.169.1:80";

    /**
     * First byte of every packet this class sends; the listener does not check it on received
     * packets.
     */
    private static final byte START_CODE = (byte) 0xA4;
    /**
     * Static, so setDeviceIp changes it for every instance; it is both the send target and the
     * only sender whose datagrams the listener accepts.
     */
    private static String DEVICE_IP = "192.168.169.1";
    private static final int DEVICE_PORT = 20000;
    // The port commands are sent to; the local socket stays bound to DEVICE_PORT.
    private static int sDevicePort = DEVICE_PORT;
    /**
     * Byte at index 1: F0 marks a command from the app and F1 a reply from the device; the
     * listener dispatches only F1 packets and just logs F0 packets.
     */
    private static final byte CMD_SEND = (byte) 0xF0;
    private static final byte CMD_RESPONSE = (byte) 0xF1;
    /**
     * Command group byte, carried at index 4 both in sent packets and in replies.
     */
    private static final byte CMD_A0 = (byte) 0xA0;
    private static final byte CMD_B0 = (byte) 0xB0;
    private static final byte CMD_C0 = (byte) 0xC0;


 /* 1-文档内命令说明：所有命令以0xA4开头
   2-1   CMD_SEND：F0，命令的发送。APP发送，摄像头接收
     2-2 CMD_RESPONSE：F1，摄像头回复指令
     2-3   CMD_A0: A0，设置或获取摄像头的状态
     2-4：CMD_B0：B0：用于获取几乎不变或者上电后不变的固定信息
     2-5：CMD_C0：C0主动上报状态

 */


    public interface A0_LIST {
        /**
         * Subcommand byte at index 5 of A0 packets; the CMD_GET_ values also act as set commands
         * when a value byte follows, as in setLightStatus.
         */
        byte CMD_GET_VIBRATION = (byte) 0xA4;
        byte CMD_SHUTDOWN = (byte) 0xB1;
        byte CMD_TAKE_PHOTO = (byte) 0xB2;
        byte CMD_GET_CAMERA_LIGHT = (byte) 0xA1;
        byte CMD_GET_LIGHT = (byte) 0xA2;
        byte CMD_GET_EMS = (byte) 0xA3;
    }

    public interface CMD_CAMERA_LIGHT {
        byte CMD_OFF = 0x00;//关闭
        byte CMD_WHITE = 0x01;//白
        byte CMD_PURPLE = 0x02;//紫
        byte CMD_OFFSET = 0x03;//补正
    }

    public interface CMD_LIGHT {
        byte CMD_OFF = 0x00;//关闭
        byte CMD_RED = 0x01;//红
        byte CMD_BLUE = 0x02;//蓝
        byte CMD_PURPLE = 0x03;//紫
    }

    public interface CMD_EMS {
        byte CMD_OFF = 0;//关闭
        byte CMD_1 = 1;
        byte CMD_2 = 2;
        byte CMD_3 = 3;
        byte CMD_4 = 4;
        byte CMD_5 = 5;
        byte CMD_6 = 6;
        byte CMD_7 = 7;
        byte CMD_8 = 8;
    }

    /********************************************************************C0*************************************************************************/
    StatusInfo statusInfo;

    /**
     * Volatile because callers' threads clear it while the listener thread polls it; stopListening
     * clears it before closing, so the receive exception that follows is not printed.
     */
    private volatile boolean listening = true; //停止监听控制
    private static final byte[] PRODUCT_TYPE_2 = UdpConfig.PRODUCT_TYPE.KH_2306_C;
    /**
     * Null after stopListening or closeSocket; sendPacket and reset create and bind a new one.
     */
    private DatagramSocket socket;

    /**
     * Set by startListening; sendPacket and reset start a new listener only when it is non-null.
     */
    UdpCallback callback;

    /**
     * Posts a loop that blocks in receive until a datagram arrives; it ends when listening is
     * false, when the socket is null or closed, or when receive throws, which closing the socket
     * during a receive causes.
     */
    private void runListening() {
        ThreadUtils.postOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 使用循环来持续接收数据包
                    while (listening) {
                        // 同步检查socket状态
                        if (socket == null || socket.isClosed()) {
                            Log.e("UdpControllerManager", "socket 已关闭，监听线程退出");
                            return; // 直接退出整个线程，避免无效循环
                        }
                        //拿到UDPResponse
                        byte[] buffer = new byte[16];
                        DatagramPacket serverPacket = new DatagramPacket(buffer, buffer.length);
                        socket.receive(serverPacket);
                        //如果不是UDPServer
                        final String senderIp = serverPacket.getAddress().getHostAddress();
                        if (!DEVICE_IP.equals(senderIp)) {
                            continue;
                        }
                        // getData hands back the whole 16-byte buffer, not just the bytes
                        // received.
                        byte[] data = serverPacket.getData();
                        // Logs all 16 bytes, trailing zeros included.
                        DebugLog.d("UdpControllerManager", "run: 收到数据转Hex" + bytes2HexString(data));
                        if (data == null || data.length < 3) {
                            continue; // 数据无效直接跳过
                        }
                        // Replies carry F1 at index 1 and the group byte at index 4; B0 replies
                        // reach an empty handler and any other group is ignored.
                        if (data[1] == CMD_RESPONSE) {
                            switch (data[4]) {
                                case CMD_A0:
                                    handleA0Command(data);
                                    break;
                                case CMD_B0:
                                    handleB0Command(data);
                                    break;
                                case CMD_C0:
                                    handleC0Command(data);
                                    break;
                            }
                        }

                        if (data[1] == CMD_SEND) {
                            //TODO:接听
                            DebugLog.d("UdpControllerManager", "CMD_SEND : 收到数据" + bytes2HexString(data));
                        }
                    }
                } catch (Exception e) {
                    // A receive interrupted by stopListening or reset lands here with listening
                    // already false, so only other failures are printed; either way the thread
                    // ends.
                    if (listening)
                        e.printStackTrace();
                }
            }
        });
    }

    /*
    构造函数，初始化socket
     */
    public UdpControllerManager() {
        // Binds at construction but does not listen until startListening; if binding fails,
        // stopListening closes and nulls the socket and the first sendPacket builds a new one.
        try {
            // Created unbound so address reuse can be switched on before bind, since the option
            // only applies to a later bind.
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true); // 允许端口复用
            socket.bind(new InetSocketAddress(DEVICE_PORT)); // 显式绑定到本地端口
            Log.d("UdpControllerManager", "UdpLightController: 建立UDP成功");
        } catch (IOException e) {
            e.printStackTrace();
            stopListening();
        }
    }


    /********************************************************************A0*******************************************************************/
    private void handleA0Command(byte[] data) {
        // Switches on the subcommand at index 5, with the reported value at index 7; EMS replies
        // and subcommands not listed here, such as CMD_GET_VIBRATION, produce no callback.
        switch (data[5]) {
            case A0_LIST.CMD_TAKE_PHOTO:
                //TODO:处理拍照回复
                callback.onPhotoCommandReceived();
                break;
            case A0_LIST.CMD_GET_CAMERA_LIGHT:
                //TODO:处理摄像头灯返回
                callback.onCameraLightStatusReceived(data[7]);
                break;
            case A0_LIST.CMD_GET_LIGHT:
                //TODO:处理光疗返回
                callback.onLightStatusReceived(data[7]);
                break;
            case A0_LIST.CMD_GET_EMS:
                //TODO:处理EMS返回
                break;
            case A0_LIST.CMD_SHUTDOWN:
                callback.onShutdownStatusReceived();
                //TODO:处理关机返回
                break;
        }
    }

    /********************************************************************B0*******************************************************************/
    private void handleB0Command(byte[] data) {

    }

    /********************************************************************C0*******************************************************************/
    private void handleC0Command(byte[] data) {
        // C0 layout: work state, battery, camera light, EMS and vibration at indices 5 to 9,
        // copied unchanged into statusInfo.
        byte devicemode = data[5];
        byte battery = data[6];
        byte cameralight = data[7];
        byte deviceems = data[8];
        byte vibration = data[9];
        //包装为statusinfo，返回一个对象即可
        if (statusInfo == null) {
            statusInfo = new StatusInfo();
        }
        statusInfo.workState = devicemode;
        statusInfo.battery = battery;
        statusInfo.cameraLight = cameralight;
        statusInfo.emsMode = deviceems;
        statusInfo.vibrationMode = vibration;
        // Runs on the listener thread with the shared statusInfo, so a receiver that keeps it must
        // copy the fields before the next report overwrites them.
        callback.onDeviceStatusReceived(statusInfo);
    }


    /******************************************************************************************************************************************/
    public interface UdpCallback {
        // 空回调（可不实现）
        default void onCameraLightStatusReceived(byte t) {

        }

        /**
         * Called on the background listener thread with byte 7 of an A0 reply whose subcommand is
         * CMD_GET_LIGHT.
         */
        void onLightStatusReceived(byte t);

        /**
         * Raised for an A0 reply whose subcommand is CMD_SHUTDOWN; no reply bytes are passed.
         */
        void onShutdownStatusReceived();

        void onPhotoCommandReceived();

        void onDeviceStatusReceived(StatusInfo statusInfo);
    }

    /**
     * Takes effect for every instance on the next send and the next datagram the listener checks;
     * the socket is not rebound.
     */
    public static void setDeviceIp(String deviceIp) {
        DEVICE_IP = deviceIp;
    }

    public static String getDeviceIp() {
        return DEVICE_IP;
    }

    /**
     * Read by sendPacket on each send, for every instance.
     */
    public static void setDevicePort(int devicePort) {
        sDevicePort = devicePort;
    }

    /**
     * Asks the device for one A0 state (an A0_LIST subcommand, no value byte); it answers as it
     * does a set, e.g. getStatus(A0_LIST.CMD_GET_CAMERA_LIGHT) sends A4 F0 23 06 A0 A1.
     */
    public void getStatus(byte cmd) {
        // Sending runs on a background thread; failures, such as DEVICE_IP failing to resolve, are
        // only printed and never reach the caller, and the same holds for the other send methods.
        ThreadUtils.postOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] packet = new byte[]{START_CODE, CMD_SEND, PRODUCT_TYPE_2[0], PRODUCT_TYPE_2[1], CMD_A0, cmd};
                    sendPacket(packet);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the device for its C0 status report now: sends A4 F0 23 06 C0.
     */
    public void getDeviceStatus() {
        ThreadUtils.postOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] packet = new byte[]{START_CODE, CMD_SEND, PRODUCT_TYPE_2[0], PRODUCT_TYPE_2[1], CMD_C0};
                    sendPacket(packet);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the light with a 7-byte A0 packet: setLightStatus(CMD_LIGHT.CMD_RED) sends A4 F0 23 06
     * A0 A2 01, and a reply with subcommand A2 reaches onLightStatusReceived.
     */
    public void setLightStatus(byte status) {
        ThreadUtils.postOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] packet = new byte[]{START_CODE, CMD_SEND, PRODUCT_TYPE_2[0], PRODUCT_TYPE_2[1], CMD_A0, A0_LIST.CMD_GET_LIGHT, status};
                    sendPacket(packet);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same layout with subcommand A1: setCameraLightStatus(CMD_CAMERA_LIGHT.CMD_PURPLE) sends A4
     * F0 23 06 A0 A1 02.
     */
    public void setCameraLightStatus(byte status) {
        ThreadUtils.postOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] packet = new byte[]{START_CODE, CMD_SEND, PRODUCT_TYPE_2[0], PRODUCT_TYPE_2[1], CMD_A0, A0_LIST.CMD_GET_CAMERA_LIGHT, status};
                    sendPacket(packet);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Subcommand A3: setEmsStatus(CMD_EMS.CMD_3) sends A4 F0 23 06 A0 A3 03; an A3 reply triggers
     * no callback.
     */
    public void setEmsStatus(byte status) {
        ThreadUtils.postOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] packet = new byte[]{START_CODE, CMD_SEND, PRODUCT_TYPE_2[0], PRODUCT_TYPE_2[1], CMD_A0, A0_LIST.CMD_GET_EMS, status};
                    sendPacket(packet);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Synchronized so sends posted from several threads rebuild the socket one at a time.
     */
    private synchronized void sendPacket(byte[] data) throws Exception {
        // Resolved on every call, so a changed DEVICE_IP applies to the next send.
        InetAddress address = InetAddress.getByName(DEVICE_IP);
        DatagramPacket packet = new DatagramPacket(data, data.length, address, sDevicePort);
        // 如果socket被关闭，重新初始化
        if (socket == null || socket.isClosed()) {
            try {
                socket = new DatagramSocket(null);
                socket.setReuseAddress(true); // 允许端口复用
                socket.bind(new InetSocketAddress(DEVICE_PORT)); // 显式绑定到本地端口
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                stopListening();
            }
        }

        //如果因为异常而导致的socket还是null
        if (socket == null) {
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true); // 允许端口复用
            socket.bind(new InetSocketAddress(DEVICE_PORT)); // 显式绑定到本地端口
            // Set before runListening because the new loop exits at once if it reads false.
            listening = true;
            if (callback != null) {
                runListening();
            }
        }

        socket.send(packet);
        Log.d("UdpControllerManager", "   socket.send :" + bytes2HexString(data));
    }

    /**
     * Two uppercase hex digits per byte, high nibble first, with no separators: {0xA4, 0x0F} gives
     * "A40F"; null and empty arrays both give null.
     */
    public static String bytes2HexString(byte[] b) {
        if (b == null)
            return null;
        if (b.length == 0)
            return null;
        char[] hexChars = new char[b.length << 1];

        for (int j = 0; j < b.length; j++) {
            // Masking turns the signed byte into 0 to 255, so 0xA4 (-92 as a byte) gives 164,
            // whose nibbles 10 and 4 pick 'A' and '4'.
            int v = b[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Declared after bytes2HexString but filled in when the class loads, before any call can use
     * it.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Registers the callback and posts a new listener loop; the loop quits at once unless the
     * constructor or a send has left an open socket.
     */
    public void startListening(UdpCallback callback) {
        this.callback = callback;
        listening = true;
        runListening();
    }

    /**
     * Clears the flag before closing so the listener's resulting receive exception is not printed;
     * the callback stays registered, so a later send rebinds and restarts listening.
     */
    public void stopListening() {
        listening = false;
        if (socket != null && !socket.isClosed()) {
            socket.close();
            socket = null;
        }
    }

    /**
     * Completed by reset only after the socket is rebound and a UdpCallback is registered.
     */
    public interface ResetCallback {
        void complete();
    }

    /**
     * Tears down and rebinds on the calling thread, blocking it for at least 200 ms. The parameter
     * shadows the field: this.callback decides whether listening restarts, the ResetCallback is
     * completed only in that case, and it is never completed when rebinding fails.
     */
    public void reset(ResetCallback callback) {
        //已经建立成功，然后重建
        DebugLog.d("UdpControllerManager", "reset()");
        stopListening();
        closeSocket();
        SystemClock.sleep(200);
        // 重新绑定
        try {
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(DEVICE_PORT));
            Log.d("UdpControllerManager", "reset: UDP socket 重建成功");
            if (this.callback != null) {
                listening = true; // 确保监听标志位是true
                runListening();   // 重新启动监听线程
                callback.complete();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("UdpControllerManager", "reset: UDP 重建失败");
        }
    }

    /**
     * Closes like stopListening but leaves the listening flag unchanged.
     */
    private void closeSocket() {
        if (socket != null && !socket.isClosed()) {
            socket.close();
            socket = null;
            DebugLog.d("UdpControllerManager", "closeSocket() socket closed");
        }
    }
}
