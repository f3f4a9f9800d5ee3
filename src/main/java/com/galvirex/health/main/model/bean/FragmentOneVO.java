package com.galvirex.health.main.model.bean;

import lombok.Builder;
import lombok.Data;

/**
 * Description: 首页
 */
@Data
@Builder
public class FragmentOneVO {
}
