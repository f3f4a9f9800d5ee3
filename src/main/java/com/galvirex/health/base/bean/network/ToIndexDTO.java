/*
 * Serializable pair of device and challenge lists with Lombok-generated accessors; both lists stay
 * null until set.
 */
package com.galvirex.health.base.bean.network;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ToIndexDTO implements Serializable {
    private List<CenterDeviceDTO> devices;
    private List<ChallengeVO> task;
}
