/*
 * Holds a name, a qrtype and a type as strings; Lombok supplies accessors, equals, hashCode,
 * toString, a builder and both constructors.
 */
package com.galvirex.health.base.bean.network;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OnLineDTO {
    String name ;
    String qrtype;
    String type ;
}
