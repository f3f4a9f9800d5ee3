package com.galvirex.health.main.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Description: 关于我们
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AboutUsVO {
    //当前版本
    String version;
    //新版本提示
    String newVersion;
    //是否显示云端
    boolean hasCloud;
    //是否显示红点
    boolean showRedTip;
}
