/*
 * Groups several named SwitchData entries in one Lombok bean; each entry stays null until set.
 */
package com.galvirex.health.base.bean.userinfo;

import lombok.Data;

@Data
public class SwitchTable {
    // 提醒开关
    SwitchData notifySwitch;
    SwitchData BrushHeadSwitch;
    SwitchData LowPowerSwitch;
    SwitchData P3A_PowerSwitch;
    SwitchData F1_Switch;
    SwitchData ChildrenOSwitch;
}
