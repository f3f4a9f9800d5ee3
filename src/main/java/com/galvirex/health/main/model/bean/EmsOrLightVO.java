package com.galvirex.health.main.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Description: EMS或者灯光的选项. status is the byte sent to the Wi-Fi device, icon a drawable id.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class EmsOrLightVO {
    String name;
    byte status;
    int icon;
}
