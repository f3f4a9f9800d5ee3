/*
 * Stand-in for the Wi-Fi camera's UDP control (KH-2306A, KH-2313, KH-2306C), a device that can't be
 * had: a UDP socket on 127.0.0.1 that answers the app's frames from its own state. Point the app at it
 * with UdpLightController.setDeviceIp("127.0.0.1") and setDevicePort(device.start()).
 *
 * Frames (the app sends A4 F0 23 06 <group> ..., the device answers A4 F1 23 06 <group> ...):
 * - A0 <sub> [value]: a value sets that state (A1 camera light, A2 light effect, A3 EMS); without one
 *   it is a query. Answer: A0 <sub> 01 <state>. A set is followed by a C0 report, as the device
 *   reports its state on every change.
 * - C0: answer C0 <work state> <battery> <light> <EMS> <vibration>; the light byte is the camera
 *   light, or the light effect on a device whose reportsLightEffect is set (the KH-2313 reads it so).
 * pressPhotoKey() sends the device's photo key press (A0 B2 01 00) to the app's last address.
 */
package com.galvirex.stubs.wifi;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WifiCameraDevice {
    private static final byte START = (byte) 0xA4, SEND = (byte) 0xF0, RESPONSE = (byte) 0xF1;
    private static final byte A0 = (byte) 0xA0, C0 = (byte) 0xC0;
    private static final byte CAMERA_LIGHT = (byte) 0xA1, LIGHT = (byte) 0xA2, EMS = (byte) 0xA3, PHOTO = (byte) 0xB2;

    public volatile byte workState = 1;
    public volatile byte battery = 80;
    public volatile byte cameraLight = 1;
    public volatile byte lightEffect = 1;
    public volatile byte ems = 0x10;
    public volatile byte vibration = 0;
    public volatile boolean reportsLightEffect;

    /** Every frame received, in order. */
    public final List<byte[]> received = new CopyOnWriteArrayList<>();

    private DatagramSocket socket;
    private volatile SocketAddress app = new InetSocketAddress("127.0.0.1", 20000);

    /** Binds a free port on 127.0.0.1 and starts answering; returns the port. */
    public int start() throws IOException {
        socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::serve, "wifi-camera-device");
        thread.setDaemon(true);
        thread.start();
        return socket.getLocalPort();
    }

    public void stop() {
        socket.close();
    }

    /** The device's own photo key. */
    public void pressPhotoKey() throws IOException {
        send(A0, PHOTO, (byte) 1, (byte) 0);
    }

    /** Sends the C0 status report unasked. */
    public void reportStatus() throws IOException {
        send(C0, workState, battery, reportsLightEffect ? lightEffect : cameraLight, ems, vibration);
    }

    private void serve() {
        byte[] buffer = new byte[64];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                byte[] frame = java.util.Arrays.copyOf(packet.getData(), packet.getLength());
                if (frame.length < 5 || frame[0] != START || frame[1] != SEND) {
                    continue;
                }
                received.add(frame);
                app = packet.getSocketAddress();
                if (frame[4] == C0) {
                    reportStatus();
                } else if (frame[4] == A0 && frame.length >= 6) {
                    answerA0(frame);
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    private void answerA0(byte[] frame) throws IOException {
        byte sub = frame[5];
        boolean set = frame.length >= 7;
        if (set) {
            if (sub == CAMERA_LIGHT) cameraLight = frame[6];
            else if (sub == LIGHT) lightEffect = frame[6];
            else if (sub == EMS) ems = frame[6];
        }
        byte state = sub == CAMERA_LIGHT ? cameraLight : sub == LIGHT ? lightEffect : sub == EMS ? ems : 0;
        send(A0, sub, (byte) 1, state);
        if (set) {
            reportStatus();
        }
    }

    private void send(byte group, byte... body) throws IOException {
        byte[] frame = new byte[5 + body.length];
        frame[0] = START;
        frame[1] = RESPONSE;
        frame[2] = 0x23;
        frame[3] = 0x06;
        frame[4] = group;
        System.arraycopy(body, 0, frame, 5, body.length);
        socket.send(new DatagramPacket(frame, frame.length, app));
    }
}
