/*
 * Stand-in for a Bluetooth LE toothbrush (OR-2503, KH-2404A, KH-2412, KH-2502, KF-2507, KH-2511 ...),
 * which can't be had here, on Robolectric's Bluetooth shadows. While in range and not connected it
 * advertises under its name every 100 ms (a scan result for each scan running on the adapter's LE
 * scanner, on the main thread as Android delivers them), takes GATT connections
 * (ShadowBluetoothDevice's connection interceptor), offers service 0xFEE0 with write characteristic
 * 0xFEE2 and notify characteristic 0xFEE4 (CCCD 0x2902), and answers each frame the app writes, over
 * the notify characteristic, from the state it holds:
 *   A0 single setting [param, value] -> [param, 1 ok / 0 refused] (0xD1 sets its clock, 0xA6 its scene)
 *   B0 scene write [scene, tag, value, ...] -> [scene, 1 ok / 0 refused]
 *   A2 firmware -> 12 ASCII bytes; C0 -> its state; D0 -> one frame per stored record, then forgets them
 * Frames: [0]=0xA4, [1]=0xF0 app / 0xF1 device, [2..3]=model id, [4]=message id, [5..]=payload.
 * After notifications are switched on and after each accepted change it also sends its state (C0),
 * laid out as the app reads its model (KH-2511 as KF-2507: work flag and heat).
 * GATT callbacks reach the app on the device's own thread, as a phone's binder thread would deliver them.
 *
 * Use: new BleToothbrush("OR-2503", "AA:BB:CC:DD:EE:01").inRange(-50) with the adapter enabled;
 * refuseWrites(true) makes it answer failure; addHistory(...) stores a brushing record;
 * dropLink() ends the connection from the device side (and sends the system's ACL broadcast).
 */
package com.galvirex.stubs.ble;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleToothbrush {
    public static final UUID SERVICE = uuid16(0xFEE0);
    public static final UUID WRITE = uuid16(0xFEE2);
    public static final UUID NOTIFY = uuid16(0xFEE4);
    public static final UUID CCCD = uuid16(0x2902);
    /** Single-setting params (A0) and scene tags (B0) the app sends. */
    public static final int LIGHT = 0xA1, EMS = 0xA2, PUMP = 0xA3, VIBRATION = 0xA4, HEAT = 0xA5,
            SCENE = 0xA6, POWER = 0xB1, WORK = 0xB2, TIME = 0xD1;
    private static final long ADVERTISING_INTERVAL_MS = 100;

    public final String name;
    public final String address;
    public final BluetoothDevice device;
    private final byte[] modelId;
    private final boolean model2507;
    private final Handler air;

    /** The state it answers from. */
    public final Map<Integer, Integer> settings = new LinkedHashMap<>();
    public volatile int scene = 1;
    public volatile int battery = 80;
    public volatile byte[] clock;
    public String firmware = "V1.0", protocol = "P001", build = "B001";
    private final List<byte[]> history = new ArrayList<>();
    private volatile boolean refuse;
    /** Every frame the app wrote, in order. */
    public final List<byte[]> received = new CopyOnWriteArrayList<>();

    private volatile BluetoothGatt gatt;
    private volatile BluetoothGattCallback app;
    private volatile boolean notifying;
    private BluetoothGattCharacteristic notifyChar;

    public BleToothbrush(String name, String address) {
        this.name = name;
        this.address = address;
        this.model2507 = name.contains("2507") || name.contains("2511");
        this.modelId = name.contains("2404") ? new byte[]{0x24, 0x04} : name.contains("2412") ? new byte[]{0x24, 0x12}
                : name.contains("2502") ? new byte[]{0x25, 0x02} : name.contains("2511") ? new byte[]{0x25, 0x11}
                : model2507 ? new byte[]{0x25, 0x07} : new byte[]{0x25, 0x03};
        for (int p : new int[]{LIGHT, EMS, PUMP, model2507 ? HEAT : VIBRATION}) {
            settings.put(p, 1);
        }
        settings.put(POWER, 1);
        settings.put(WORK, 0);
        HandlerThread thread = new HandlerThread("toothbrush-" + name);
        thread.start();
        air = new Handler(thread.getLooper());
        device = manager().getAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowOf(device).setGattConnectionInterceptor(this::onConnect);
    }

    /** Comes in range: from now on it advertises while not connected, so running and later scans hear it. Needs Bluetooth on. */
    public BleToothbrush inRange(int rssi) {
        byte[] nameBytes = name.getBytes();
        byte[] adv = new byte[3 + 4 + 2 + nameBytes.length];
        System.arraycopy(new byte[]{2, 0x01, 0x06, 3, 0x03, (byte) 0xE0, (byte) 0xFE, (byte) (nameBytes.length + 1), 0x09}, 0, adv, 0, 9);
        System.arraycopy(nameBytes, 0, adv, 9, nameBytes.length);
        ScanRecord record = ScanRecord.parseFromBytes(adv);
        Handler radio = new Handler(Looper.getMainLooper());
        radio.post(new Runnable() {
            @Override
            public void run() {
                if (gatt == null) {
                    ScanResult result = new ScanResult(device, record, rssi, SystemClock.elapsedRealtimeNanos());
                    for (ScanCallback callback : shadowOf(adapterScanner()).getScanCallbacks()) {
                        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                    }
                }
                radio.postDelayed(this, ADVERTISING_INTERVAL_MS);
            }
        });
        return this;
    }

    public void refuseWrites(boolean refuse) {
        this.refuse = refuse;
    }

    /** Stores one brushing record: date and time, the modes used and the duration in seconds. */
    public synchronized void addHistory(Calendar when, int light, int ems, int pump, int heat, int seconds) {
        history.add(new byte[]{(byte) (when.get(Calendar.YEAR) % 100), (byte) (when.get(Calendar.MONTH) + 1),
                (byte) when.get(Calendar.DAY_OF_MONTH), (byte) when.get(Calendar.HOUR_OF_DAY), (byte) when.get(Calendar.MINUTE),
                (byte) light, (byte) ems, (byte) pump, (byte) heat, (byte) (seconds >> 8), (byte) seconds});
    }

    public boolean isConnected() {
        return gatt != null;
    }

    /** The device ends the link (switched off, out of range): the app's GATT and the system hear of it. */
    public void dropLink() {
        BluetoothGatt g = gatt;
        if (g != null) {
            gatt = null;
            notifying = false;
            shadowOf(g).notifyDisconnection(address);
        }
        Intent intent = new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    private void onConnect(BluetoothGatt newGatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        notifyChar = notify;
        app = shadowOf(newGatt).getGattCallback();
        shadowOf(newGatt).setGattCallback(new Relay());
        shadowOf(newGatt).addDiscoverableService(service);
        shadowOf(newGatt).allowCharacteristicNotification(notify);
        gatt = newGatt;
        notifying = false;
        air.post(() -> shadowOf(newGatt).notifyConnection(address));
    }

    /** Sits between the GATT shadow and the app's callback: hands each event on from the device's thread. */
    private class Relay extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == 0 && g == gatt) {
                gatt = null;
            }
            air.post(() -> app.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            air.post(() -> app.onServicesDiscovered(g, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            boolean on = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            air.post(() -> {
                notifying = on;
                app.onDescriptorWrite(g, descriptor, status);
                if (on) {
                    send(0xC0, state());
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] frame = characteristic.getValue().clone();
            received.add(frame);
            air.post(() -> {
                app.onCharacteristicWrite(g, characteristic, status);
                answer(frame);
            });
        }
    }

    private void answer(byte[] frame) {
        if (frame.length < 5 || frame[0] != (byte) 0xA4 || frame[1] != (byte) 0xF0) {
            return;
        }
        byte[] p = Arrays.copyOfRange(frame, 5, frame.length);
        switch (frame[4] & 0xFF) {
            case 0xA0: {
                int param = p[0] & 0xFF;
                if (!refuse) {
                    if (param == TIME) {
                        clock = Arrays.copyOfRange(p, 1, p.length);
                    } else if (param == SCENE) {
                        scene = p[1] & 0xFF;
                    } else {
                        settings.put(param, p[1] & 0xFF);
                    }
                }
                send(0xA0, p[0], (byte) (refuse ? 0 : 1));
                if (!refuse && param != TIME) {
                    send(0xC0, state());
                }
                break;
            }
            case 0xB0:
                if (!refuse) {
                    scene = p[0] & 0xFF;
                    for (int i = 1; i + 1 < p.length; i += 2) {
                        settings.put(p[i] & 0xFF, p[i + 1] & 0xFF);
                    }
                }
                send(0xB0, p[0], (byte) (refuse ? 0 : 1));
                if (!refuse) {
                    send(0xC0, state());
                }
                break;
            case 0xA2:
                send(0xA2, (pad4(firmware) + pad4(protocol) + pad4(build)).getBytes());
                break;
            case 0xC0:
                send(0xC0, state());
                break;
            case 0xD0:
                sendHistory();
                break;
            default:
                break;
        }
    }

    private synchronized void sendHistory() {
        int total = history.size();
        if (total == 0) {
            send(0xD0, (byte) 0, (byte) 0);
        }
        for (int i = 0; i < total; i++) {
            byte[] record = history.get(i);
            byte[] p = new byte[2 + record.length];
            p[0] = (byte) total;
            p[1] = (byte) (i + 1);
            System.arraycopy(record, 0, p, 2, record.length);
            send(0xD0, p);
        }
        history.clear();
    }

    /** C0 payload: work flag (2503/2507) or scene, light, EMS, pump, vibration or heat, battery, then pump state/time or skin moisture. */
    private byte[] state() {
        boolean workFlag = model2507 || modelId[1] == 0x03;
        int first = workFlag ? get(WORK) : scene;
        byte[] s = {(byte) first, (byte) get(LIGHT), (byte) get(EMS), (byte) get(PUMP),
                (byte) get(model2507 ? HEAT : VIBRATION), (byte) battery, 0, 0};
        return model2507 ? Arrays.copyOf(s, 7) : s;
    }

    private int get(int param) {
        Integer v = settings.get(param);
        return v == null ? 0 : v;
    }

    private void send(int msgId, byte... payload) {
        BluetoothGatt g = gatt;
        if (g == null || !notifying) {
            return;
        }
        byte[] frame = new byte[5 + payload.length];
        frame[0] = (byte) 0xA4;
        frame[1] = (byte) 0xF1;
        frame[2] = modelId[0];
        frame[3] = modelId[1];
        frame[4] = (byte) msgId;
        System.arraycopy(payload, 0, frame, 5, payload.length);
        notifyChar.setValue(frame);
        app.onCharacteristicChanged(g, notifyChar);
    }

    private static String pad4(String s) {
        return (s + "0000").substring(0, 4);
    }

    private static BluetoothManager manager() {
        return (BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
    }

    private static BluetoothLeScanner adapterScanner() {
        return manager().getAdapter().getBluetoothLeScanner();
    }

    private static UUID uuid16(int id) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", id));
    }
}
