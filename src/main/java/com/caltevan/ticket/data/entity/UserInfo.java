/*
 * greenDAO entity with an autoincrement key and one token column, read and written by UserInfoDao,
 * whose cursor order follows the field order id then userToken.
 */
package com.caltevan.ticket.data.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The signed-in user, stored by greenDAO in USER_INFO. Only its token is sent to the server.
 */
@Entity
public class UserInfo {
    /**
     * Null until the entity is inserted; greenDAO then stores the new row id here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String userToken;

    public UserInfo(Long id, String userToken) {
        this.id = id;
        this.userToken = userToken;
    }

    public UserInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserToken() {
        return this.userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
