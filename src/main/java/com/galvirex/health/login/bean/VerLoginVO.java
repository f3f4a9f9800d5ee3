/*
 * Holds the state of a verification login form as a serializable object that data binding can
 * observe. Lombok supplies the builder, the constructors, the getters and the setters not written
 * here. The builder keeps the defaults marked with Builder.Default, such as the agreement being
 * checked and an error path of zero.
 */
package com.galvirex.health.login.bean;

import androidx.databinding.BaseObservable;

import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.login.R;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Builder
@Data
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class VerLoginVO extends BaseObservable implements Serializable {
    String openId;
    String loginMobile;
    String mobileAuthCode;

    @Builder.Default
    String mobileCodeLabel = ResourceUtils.getString(R.string.login_code);
    String authLabel;

    String pageType;

    @Builder.Default
    boolean agreePro = true;

    String error;

    String nickname;

    String photoPath;

    @Builder.Default
    int errorPath = 0;

    /**
     * Each hand-written setter stores its value and then calls notifyChange, which tells listeners
     * that every property changed. The Lombok setters for the other fields do not notify.
     */
    public void setError(String error) {
        this.error = error;
        notifyChange();
    }

    public void setAuthLabel(String authLabel) {
        this.authLabel = authLabel;
        notifyChange();
    }

    public void setMobileCodeLabel(String mobileCodeLabel) {
        this.mobileCodeLabel = mobileCodeLabel;
        notifyChange();
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        notifyChange();
    }

    public void setAgreePro(boolean agreePro) {
        this.agreePro = agreePro;
        notifyChange();
    }
}
