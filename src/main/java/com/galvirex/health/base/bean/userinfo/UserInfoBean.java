package com.galvirex.health.base.bean.userinfo;

import java.io.Serializable;

/**
 * The reply that confirms an account change such as its cancellation; CommonViewModel only tests
 * for its type.
 */
public class UserInfoBean implements Serializable {
}
