/*
 * Holds the two product-type bytes placed at indices 2 and 3 of every packet UdpControllerManager
 * sends.
 */
package com.evtarix.health.wifisdk.UdpProtocol;

public class UdpConfig {

    interface PRODUCT_TYPE {
        byte[] KH_2306_C = new byte[]{0x23, 0x06};
    }
}
