/*
 * Wraps a DeviceInfoDTO together with a URL, a label for that URL and an update flag, each stored
 * and returned unchanged.
 */
package com.galvirex.health.base.bean.network;

import java.io.Serializable;

public class IDeviceInfo implements Serializable {

    DeviceInfoDTO data;
    String url ;
    String urlName ;
    /**
     * Because the field is named isUpdate, its accessors are isUpdate() and setUpdate(boolean),
     * the JavaBeans form of a boolean property named update.
     */
    boolean isUpdate ;

    public DeviceInfoDTO getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlName() {
        return urlName;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setData(DeviceInfoDTO data) {
        this.data = data;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }
}
