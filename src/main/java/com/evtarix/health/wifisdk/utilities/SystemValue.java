/*
 * Holds address constants for an RTSP preview stream and the filter that keeps Wi-Fi networks
 * whose SSID contains the access-point prefix.
 */
package com.evtarix.health.wifisdk.utilities;

public class SystemValue {
    public static String AP_START_CODE = "KH-";
    public static final String SERVER_IP = "192.168.1.1";
    public static final int SERVER_PORT = 7070;
    public static String PREVIEW_ADDRESS = "rtsp://192.168.1.1:7070/webcam";
    public static String DEFAULT_ADDRESS = "rtsp://192.168.1.1:7070/webcam";
    public static String TEST_ADDRESS = "http://192.168.169.1";

    //return false时该wifi将被排除
    public static boolean filterWifiByName(String ssid, String apStartCode) {
        // Matches the prefix anywhere in the name, not only at the start; a null ssid or prefix
        // throws NullPointerException.
        return ssid.contains(apStartCode);
    }
}
