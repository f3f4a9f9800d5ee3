/*
 * Groups one SetGroupDataItem per category (care, clean, DIY, massage, whitening) behind Lombok
 * getters and setters, and any item left unset stays null.
 */
package com.galvirex.health.base.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SetGroupData {

    private SetGroupDataItem careItem;// 护理数据
    private SetGroupDataItem cleanItem;// 清洁数据
    private SetGroupDataItem diyItem;// DIY数据
    private SetGroupDataItem massageItem;// 按摩数据
    private SetGroupDataItem whiteItem;// 美白数据

}
