package com.evvatec.mvpart.meiyidian.chat_tx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evvatec.mvpart.meiyidian.R;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IPresenter;

/**
 * One-to-one chat screen hosting PersonalChatFragment, whose arguments are this screen's extras
 * (the peer id under "INTENT_DATA"). The long startC2CChat form also shows the goods the chat is
 * about.
 */
public class ChatActivity extends BaseActivity {

    public static void startC2CChat(Context context, String chatId) {
        context.startActivity(new Intent(context, ChatActivity.class).putExtra("INTENT_DATA", chatId));
    }

    public static void startC2CChat(Context context, String chatId, String img, String name, String price, String productId) {
        context.startActivity(new Intent(context, ChatActivity.class).putExtra("INTENT_DATA", chatId)
                .putExtra("img", img).putExtra("name", name).putExtra("price", price).putExtra("productId", productId));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_chat;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without goods extras (the short form) the four values are null, as with the empty
        // constructor.
        PersonalChatFragment fragment = new PersonalChatFragment(intent.getStringExtra("name"),
                intent.getStringExtra("price"), intent.getStringExtra("productId"), intent.getStringExtra("img"));
        fragment.setArguments(intent.getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.chat_container, fragment).commit();
    }

    @Nullable
    @Override
    public IPresenter obtainPresenter() {
        return null;
    }
}
