package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * WeChat's answer to an authorization, as posted under the "WXLogin" tag.
 */
public class WXOpenBean implements Serializable {

    private String openid;

    public String getOpenid() {
        return openid;
    }
}
