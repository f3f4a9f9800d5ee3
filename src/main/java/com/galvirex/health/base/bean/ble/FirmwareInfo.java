/*
 * Plain holder for three firmware strings (version, protocol and tmp) with hand-written getters
 * and setters, and toString prints all three.
 */
package com.galvirex.health.base.bean.ble;

public class FirmwareInfo {
    /**
     * The fields are package-private, so classes in this package can also read or assign them
     * directly without the setters.
     */
    String version;
    String protocol;
    String tmp;

    public String getProtocol() {
        return protocol;
    }

    public String getTmp() {
        return tmp;
    }

    public String getVersion() {
        return version;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setTmp(String tmp) {
        this.tmp = tmp;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // String concatenation renders a null field as the text null inside the quotes, e.g.
        // version='null'.
        return "FirmwareInfo{" +
                "version='" + version + '\'' +
                ", protocol='" + protocol + '\'' +
                ", tmp='" + tmp + '\'' +
                '}';
    }
}
