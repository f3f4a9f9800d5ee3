package com.galvirex.health.main.model.bean;

import lombok.Builder;
import lombok.Data;

/**
 * Description: 相册页面
 */
@Data
@Builder
public class FragmentPictureVO {
}
