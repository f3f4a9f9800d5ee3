package com.galvirex.health.main.model.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Description: 我的页面
 */
@Data
@Builder
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
public class FragmentFourVO extends BaseObservable {
    //头像地址
    String headIcon;
    //是否有新版本
    boolean newVersion;

    @Bindable
    public boolean isNewVersion() {
        return newVersion;
    }

    /**
     * Redraws every binding on this object, so the new-version tip shows or hides at once.
     */
    public void setNewVersion(boolean newVersion) {
        this.newVersion = newVersion;
        notifyChange();
    }
}
