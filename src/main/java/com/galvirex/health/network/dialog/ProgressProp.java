/*
 * Serializable options for the wait dialog, with accessors, a builder and constructors generated
 * by Lombok. The builder defaults make the dialog cancelable and without a title.
 */
package com.galvirex.health.network.dialog;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ProgressProp implements Serializable
{
    private String title;
    private String message;
    @Builder.Default
    boolean        cancelable  = true;
    @Builder.Default
    boolean        isShowTitle = false;
    @Builder.Default
    int            themeResId  = 0;
    @Builder.Default
    int            layoutid    = 0;
}
