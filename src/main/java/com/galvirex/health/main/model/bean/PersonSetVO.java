package com.galvirex.health.main.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Description: 个人设置. type 1 opens account settings, 2 notify settings, 3 children mode.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PersonSetVO {
    String name;
    int type;
    //是否显示分割线
    boolean showLine;
}
