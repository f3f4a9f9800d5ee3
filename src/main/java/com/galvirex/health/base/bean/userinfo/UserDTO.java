package com.galvirex.health.base.bean.userinfo;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString. The fields also stay public, so
 * direct access works too.
 */
@Data
public class UserDTO {

    /* token - 登录用户的 token */
    public String token;
    /* id - 用户id */
    public String id;
    /* username - 用户名 */
    public String username;
    /* password - 密码 */
    public String password;
    /* role - 角色 */
    public Integer role;
    /* phone - 手机号码 */
    public String phone;
    /* avatarUrl - 头像地址 */
    public String avatarUrl;
    /* lastLoginTime - 上次登录 */
    public String lastLoginTime;
    /* createTime - 创建时间 */
    public String createTime;
    /* updateTime - 更新时间 */
    public String updateTime;

}
