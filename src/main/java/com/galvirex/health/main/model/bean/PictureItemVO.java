package com.galvirex.health.main.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Description: 相册里的图片或录像. The fields are public because the file scanners fill them
 * directly.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PictureItemVO {
    //文件名，时间标题行存放日期
    public String name;
    //文件绝对路径
    public String path;
    //"file://" + path
    public String uri;
    //最后修改时间，毫秒
    public long lastModifed;
    //是否是录像
    public boolean isRecodeImage;
}
