/*
 * Holds one entry of the product list: a display name and a model string.
 */
package com.galvirex.health.main.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Description: 产品列表的条目
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ProductItemVO {
    /**
     * Public, so callers can also read or set it directly.
     */
    public String name;
    //型号，例如KH-2306A
    public String productType;
}
