/*
 * Binds a list of strings to rows: DefaultAdapter asks getLayoutId which layout to inflate and
 * getHolder which holder fills it.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.ChatMsgItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * Rows of the chat message list, one ChatMsgItemHolder each.
 */
public class ChatMsgAdapter extends DefaultAdapter<String> {

    public ChatMsgAdapter(List<String> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        // viewType is ignored, so every row gets the same holder type.
        return new ChatMsgItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // One layout for all view types, matching getHolder.
        return R.layout.item_chat_msg;
    }
}
