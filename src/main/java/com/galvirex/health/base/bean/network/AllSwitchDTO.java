/*
 * Names one switch with its status and key id. Lombok adds accessors plus empty, all-argument and
 * builder construction, for example AllSwitchDTO.builder().name(n).build().
 */
package com.galvirex.health.base.bean.network;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@Builder
@AllArgsConstructor
public class AllSwitchDTO implements Serializable {

    private String name;
    /**
     * 是否可用
     */
    private String status;
    /**
     * 全部开关配置keyId
     */
    private String switchId;

}
