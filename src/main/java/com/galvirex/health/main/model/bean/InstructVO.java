package com.galvirex.health.main.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Description: 说明书
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class InstructVO {
    //说明书名称
    String name;
    //说明书图片地址
    String urlAddress;
}
