/*
 * Holds login and profile form fields in an observable, serializable object, made through Lombok's
 * builder, constructors, getters and setters. Only authLabel and error have hand-written setters,
 * which store the value and then call notifyChange so bound views refresh; the other generated
 * setters do not notify.
 */
package com.galvirex.health.login.bean;

import androidx.databinding.BaseObservable;

import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.login.R;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString

@Getter

@Setter

@EqualsAndHashCode

@Builder

@NoArgsConstructor

@AllArgsConstructor

public class LoginVO extends BaseObservable implements Serializable {

     public static final int LOGIN_TYPE_MOBILE = 0;

     public static final int LOGIN_TYPE_EMAIL = 1;

    

    String name;

    String password;

    String passwordNew;

    String passwordSecond;

    String email;

    String loginMobile;

    String mobileAuthCode;

    /**
     * Builder.Default keeps this initializer for objects made by the builder, which would
     * otherwise leave the field null.
     */
    @Builder.Default

    String mobileCodeLabel = ResourceUtils.getString(R.string.login_code);

    String authCode;

    String authLabel;

    String pageType;

    @Builder.Default

    boolean agreePro = true;

    String error;

    String nickname;

    Date birthData;

    String photoPath;

    boolean agree;

    @Builder.Default

    int loginType = LOGIN_TYPE_MOBILE;

    

    

    public void setAuthLabel(String authLabel) {

        this.authLabel = authLabel;

        // notifyChange reports that all properties changed, not only authLabel.
        notifyChange();

    }

    

    public void setError(String error) {

        this.error = error;

        notifyChange();

    }

}
