/*
 * Holds the state of one Wi-Fi network setup screen for data binding. Lombok generates the
 * builder, both constructors, the remaining accessors and an equals/hashCode that ignores
 * BaseObservable state. The hand-written wifiName and showPwd accessors replace the generated ones
 * so that every set calls notifyChange. Built instances start with an empty wifiName and both icon
 * ids at 0 unless set.
 */
package com.galvirex.health.main.model.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Description: 配网
 */
@Builder
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
public class WifiSetVO extends BaseObservable {
    //连接wifi名称
    String controlWifiName;
    //连接wifi密码
    String controlWifiPwd;
    //实际名称
    @Builder.Default
    String wifiName = "";
    //图标
    @Builder.Default
    int img_wifi_close = 0;
    @Builder.Default
    int img_wifi_open = 0;
    //wifi能力
    String capabilities;
    //连接需要密码密码
    String wifiPwd;
    //密码是否可见
    boolean showPwd;

    @Bindable
    public boolean isShowPwd() {
        return showPwd;
    }

    @Bindable
    public String getWifiName() {
        return wifiName;
    }

    @Bindable
    public void setShowPwd(boolean showPwd) {
        this.showPwd = showPwd;
        // notifyChange refreshes every binding on this object, not just the one for this property.
        notifyChange();
    }

    @Bindable
    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
        notifyChange();
    }
}
