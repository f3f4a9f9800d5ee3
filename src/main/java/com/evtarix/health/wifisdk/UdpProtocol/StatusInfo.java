/*
 * Holds the five status bytes that UdpControllerManager copies from each C0 report.
 */
package com.evtarix.health.wifisdk.UdpProtocol;

public class StatusInfo {
    public byte workState;
    public byte battery;
    public byte cameraLight;
    public byte emsMode;
    public byte vibrationMode;
}
