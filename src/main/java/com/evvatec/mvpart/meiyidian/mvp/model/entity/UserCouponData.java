/*
 * Generic holder that pairs one CouponBean with a payload of the caller's chosen type T. Unlike
 * most beans here, it is not Serializable.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

public class UserCouponData<T> {
    private CouponBean bestOne;
    private T pageDatas;

    public CouponBean getBestOne() {
        return bestOne;
    }

    public void setBestOne(CouponBean bestOne) {
        this.bestOne = bestOne;
    }

    public T getPageDatas() {
        return pageDatas;
    }

    public void setPageDatas(T pageDatas) {
        this.pageDatas = pageDatas;
    }
}
