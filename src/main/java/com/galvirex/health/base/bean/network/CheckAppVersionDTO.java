/*
 * Version-check response holding an update flag and nested version details.
 */
package com.galvirex.health.base.bean.network;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
public class CheckAppVersionDTO {
    private Boolean isUpdate;
    private VersionDTO version;

    /**
     * Reads the same field as Lombok's getIsUpdate, adding a second accessor name.
     */
    public Boolean getUpdate() {
        return isUpdate;
    }

    public void setUpdate(Boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    @Override
    public String toString() {
        // Replaces Lombok's toString; VersionDTO has only getters and setters, so it prints with
        // Object's default toString.
        return "CheckAppVersionDTO(version=" + getVersion() + ", isUpdate=" + getIsUpdate() + ")";
    }

    @Getter
    @Setter
    public static class VersionDTO {
        private Integer id;
        private String platform;
        private String remark;
        private String updateTime;
        private String versionId;
        private String versionUrl;
    }
}
