/*
 * Shows a single chat panel and pairs it with a presenter built from the app component. initView
 * supplies the layout, and initData then configures the already-bound panel. No message codes are
 * acted on.
 */
package com.evvatec.mvpart.meiyidian.chat_tx;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.UserChatPresenter;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * A one-to-one chat screen holding only the chat panel; back on the panel's title bar closes it.
 */
public class UserChatActivity extends BaseActivity<UserChatPresenter> implements IView {

    @BindView(R.id.user_chat_panel)
    C2CChatPanel user_chat_panel;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_chat;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The panel's defaults must be set up before its title bar is fetched and given a click
        // handler.
        user_chat_panel.initDefault();
        user_chat_panel.getTitleBar().setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the left title-bar click closes the screen; this listener replaces any
                // default one on that bar.
                finish();
            }
        });
    }

    @Override
    @Nullable
    public UserChatPresenter obtainPresenter() {
        // A new presenter is built on each call from the component that this context yields.
        return new UserChatPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Loading state is not shown.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on null before anything reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // No case labels exist, so every message is accepted and dropped.
        switch (message.what) {
        }
    }
}
