package com.galvirex.health.main.model.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Description: 儿童模式设置
 */
@Data
@Builder
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
public class ChildrenSetVO extends BaseObservable {
    //是否已设置密码
    boolean hasPwd;
    //开关状态
    boolean check;
    //开关是否因失败或取消被代码改回
    boolean error;

    @Bindable
    public boolean isCheck() {
        return check;
    }

    /**
     * Redraws the bound switch, so a failed or cancelled change flips it back.
     */
    public void setCheck(boolean check) {
        this.check = check;
        notifyChange();
    }
}
