/*
 * Generic event that pairs an integer code with a typed payload, built through Lombok's builder or
 * the constructors.
 */
package com.galvirex.health.base.bean;

import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@NoArgsConstructor
public class Event<T> {
    private int code;
    private T data;

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

}
