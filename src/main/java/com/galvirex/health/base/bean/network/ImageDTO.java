package com.galvirex.health.base.bean.network;

import lombok.Data;

/**
 * An image verification code: the text the user must type back.
 */
@Data
public class ImageDTO {
    String code;
}
