package com.galvirex.health.main.model.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Description: 内容资源. type "1" opens the instructions, "0" the shop.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ServerVO implements Serializable {
    String type;
}
