/*
 * Serializable name, status and id strings, with Lombok-generated accessors, equals, hashCode and
 * toString.
 */
package com.galvirex.health.base.bean.network;

import java.io.Serializable;

import lombok.Data;

@Data
public class SwitchConfigDTO implements Serializable {
    private String name;
    private String status;
    private String id;
}
