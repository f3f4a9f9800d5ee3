package com.galvirex.health.main.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Description: WiFi配网引导. mType is the product model taken from the guide's intent, for
 * example "KH-2313"; empty until it is set.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class WiFiGuideVO {
    @Builder.Default
    public String mType = "";
}
