/*
 * Pairs a switch id with a boolean on/off state.
 */
package com.galvirex.health.base.bean.userinfo;

import lombok.Data;

@Data
public class SwitchData {
    private SwitchData(String id, boolean status) {
        switchId = id;
        this.status = status;
    }

    /**
     * Only the exact string "1" yields true; "0", null or any other text yields false.
     */
    public static SwitchData createSwitchData(String switchId, String status){
        return new SwitchData(switchId, "1".equals(status));
    }
    // id
    public String switchId;
    //开关状态 1-打开 0-关闭
    public boolean status;
}
