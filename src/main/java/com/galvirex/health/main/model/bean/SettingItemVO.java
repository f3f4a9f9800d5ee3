/*
 * Holds the account name and phone for the settings page; Lombok generates accessors and a
 * builder, and equals compares only these two fields.
 */
package com.galvirex.health.main.model.bean;

import androidx.databinding.BaseObservable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Description: 设置页面的账号信息
 */
@Data
@Builder
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
public class SettingItemVO extends BaseObservable {
    String name;
    String phone;
}
