/*
 * Brush-head data carrier; Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.galvirex.health.base.bean.network;

import java.io.Serializable;

import lombok.Data;

@Data
public class BrushHeadInfoDTO implements Serializable {
    private  Object id;
    private  String did;
    private  Object name;
    private  Object model;
    private  Object sourcePlatform;
    private  Object productId;
    private  Object firmwareVersion;
    private  Object count;
    private  Object lastOnlineTime;
    private  Object firstTime;
    /**
     * Primitive, so it reads 0 when unset, while the Object fields stay null.
     */
    private int brushheadUseDay;
}
