/*
 * Holds two String values, com and num, with plain accessors that apply no defaults, so either can
 * be null; being Serializable, it can be stored or passed as one object.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class KuaidiParamBean implements Serializable {
    private String com;
    private String num;

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
