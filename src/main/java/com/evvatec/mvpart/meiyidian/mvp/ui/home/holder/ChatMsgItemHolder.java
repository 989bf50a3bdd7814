/*
 * Holds a chat message row for a String item; setData ignores its arguments and leaves the row as
 * inflated.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.view.View;

import me.jessyan.art.base.BaseHolder;

public class ChatMsgItemHolder extends BaseHolder<String> {

    public ChatMsgItemHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void setData(String data, int position) {

    }
}
