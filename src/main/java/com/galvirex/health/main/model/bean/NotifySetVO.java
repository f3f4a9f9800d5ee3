package com.galvirex.health.main.model.bean;

import androidx.databinding.BaseObservable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Description: 通知设置. switchType is the switch id sent with a change, for example "10001".
 */
@Data
@Builder
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
public class NotifySetVO extends BaseObservable {
    String name;
    String switchType;
    boolean check;
    int type;
}
