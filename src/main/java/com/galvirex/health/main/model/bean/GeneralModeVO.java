package com.galvirex.health.main.model.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One selectable mode of a product setting (light, EMS, pump, vibration, heat or scene): the
 * display name and the value sent to the device. Saved scene lists are stored as JSON by Gson.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class GeneralModeVO implements Serializable {
    //显示名称
    String name;
    //下发给设备的值
    int modeValue;
}
