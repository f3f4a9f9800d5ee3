/*
 * Serializable bag of dialog, Wi-Fi and web-page settings whose accessors, builder and
 * constructors Lombok generates; the builder sets viewType to 0 when it is not given.
 */
package com.galvirex.health.base.bean;

import java.io.Serializable;
import java.util.HashMap;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class Crital implements Serializable {
    /**
     * 弹框样式，默认为0
     */
    private @Builder.Default int viewType = 0;
    /**
     * Serializing fails unless every value put in this map is itself serializable.
     */
    private HashMap<String, Object> params;
    public String mac;

    public String wifiName;

    public String webTitle;
    public String webUrl;

    public String title;
    public String cancel;
    public String confirm;
    public String tipContent;
}
