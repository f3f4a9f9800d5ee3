package com.galvirex.health.main.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Description: 常见问题
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CommonQuestionVO {
    //问题标题
    String title;
    //详情页地址
    String url;
}
