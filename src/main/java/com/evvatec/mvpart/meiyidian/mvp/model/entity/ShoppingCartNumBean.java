package com.evvatec.mvpart.meiyidian.mvp.model.entity;

/**
 * Event posted by a cart row after its quantity changed: the row position and the new number.
 */
public class ShoppingCartNumBean {

    private int position;
    private int number;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
