/*
 * Holds one outgoing message string in the send queue.
 */
package com.galvirex.health.main.util.udp;

public class UdpData {

    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
