/*
 * Serializable plan record whose Lombok annotations generate accessors, equals, hashCode,
 * toString, a builder and both constructors.
 */
package com.galvirex.health.base.bean.network;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PlanDTO implements Serializable {
    String id;
    String name;

    /**
     * Keeps select false for objects built through the builder, not only those from the no-args
     * constructor.
     */
    @Builder.Default
    boolean select = false;

    String mode;
    String time;
    String power;
    String place;
}
