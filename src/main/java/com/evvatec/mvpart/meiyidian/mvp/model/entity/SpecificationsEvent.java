/*
 * Carries an int position and a string value together, both set in the constructor, in a
 * Serializable object.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class SpecificationsEvent implements Serializable {
    private int mPosition;
    private String value;

    /**
     * The class has no no-argument constructor, so a position and a value must be supplied at
     * creation; either may later be replaced through its setter.
     */
    public SpecificationsEvent(int mPosition, String value) {
        this.mPosition = mPosition;
        this.value = value;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
