/*
 * Serializable record of one switch entry, keeping the status as a "1"/"0" string.
 */
package com.galvirex.health.base.bean.userinfo;

import java.io.Serializable;

import lombok.Data;

@Data
public class SwitchItemDTO implements Serializable {
    private String id;
    private String mebId;
    private String status; // 开关状态 1 - 打开 0 - 关闭
    private String switchId;
}
