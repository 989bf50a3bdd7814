/*
 * Callback pair for item clicks and deletions, each passing an untyped object.
 */
package com.evvatec.mvpart.meiyidian.listener;

public interface UserInfoItemListener {
    public void  ItemOnClick(Object object);
    public void  ItemDelete(Object object);
}
