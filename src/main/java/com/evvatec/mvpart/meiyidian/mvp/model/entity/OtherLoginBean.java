package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * Reply of a third-party login or account binding: the token and user id, or an error text when
 * the account is not registered yet.
 */
public class OtherLoginBean implements Serializable {

    private String error;
    private String token;
    private String userId;

    public String getError() {
        return error;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
