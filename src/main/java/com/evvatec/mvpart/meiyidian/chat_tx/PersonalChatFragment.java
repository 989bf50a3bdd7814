/*
 * A one-to-one chat screen that hosts a C2CChatPanel for the peer id passed in the arguments. It
 * also hands the panel four product values given to its constructor. In onCreateView it registers
 * on the EventBus, builds the panel and title bar, and then asks the IM SDK for the peer's profile
 * to put the nickname in the title. While registered, String events tagged for goods either send a
 * text message into the chat or open SkipGoodsConnectActivity with a url. It unregisters in
 * onDestroy.
 */
package com.evvatec.mvpart.meiyidian.chat_tx;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.SkipGoodsConnectActivity;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.common.BaseFragment;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PersonalChatFragment extends BaseFragment {

    private View mBaseView;
    private C2CChatPanel chatPanel;
    private String chatId;
    private PageTitleBar chatTitleBar;

    /**
     * The framework recreates fragments through this constructor, and then the four product fields
     * stay null.
     */
    public PersonalChatFragment() {
    }

    private String Name;
    private String ProductPrice;
    private String Id;
    private String img;

    /**
     * Lint objects to non-default fragment constructors because their values are lost on
     * recreation; this is suppressed here.
     */
    @SuppressLint("ValidFragment")
    public PersonalChatFragment(String Name, String ProductPrice, String Id, String img) {
        this.Name = Name;
        this.ProductPrice = ProductPrice;
        this.Id = Id;
        this.img = img;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_fragment_personal, container, false);
        // Registered here and unregistered only in onDestroy, so events still arrive after the
        // view is destroyed until the fragment itself is.
        EventBus.getDefault().register(this);
        // Arguments must be set before the view is created, or this dereference throws;
        // "INTENT_DATA" holds the peer's id.
        chatId = getArguments().getString("INTENT_DATA");

        // The view must be set up first, because the profile callback writes into chatTitleBar.
        initView();
        getUsersProfile(chatId);
        return mBaseView;
    }

    @Subscriber(tag = "send_goods_connect")
    public void send_goods_connect(String str) {
        // The event text is wrapped as a plain text message and sent through the panel to the
        // current peer.
        chatPanel.sendMessage(MessageInfoUtil.buildTextMessage(str));
    }

    @Subscriber(tag = "skip_goods_connect")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void skip_goods_connect(String str) {
        // The event payload is passed along unchanged as the "url" extra.
        Intent intent = new Intent(getContext(), SkipGoodsConnectActivity.class);
        intent.putExtra("url", str);
        startActivity(intent);
    }

    private void initView() {

        chatPanel = (C2CChatPanel) mBaseView.findViewById(R.id.chat_panel);
        chatPanel.initDefault();
        // Passes the constructor's product values, which may be null, into the panel before the
        // chat id is set.
        chatPanel.setNewDta(Name, ProductPrice, Id, img);
        chatPanel.setBaseChatId(chatId);

        chatTitleBar = chatPanel.getTitleBar();
        chatTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the whole host activity, not just this fragment.
                getActivity().finish();

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取好友资料
     *
     * @param chatId
     */
    private void getUsersProfile(String chatId) {
        List<String> users = new ArrayList<>();
        users.add(chatId);
        TIMFriendshipManager.getInstance().getUsersProfile(users, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                // On failure the title keeps its default text, and the error is only logged.
                Log.e("test", "getUsersProfile failed: " + code + " desc: " + desc);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> result) {
                // Only one id is requested, so the first profile is the peer; adding "" turns a
                // null nickname into the text "null".
                if (result.size() != 0) {
                    chatTitleBar.getCenterTitle().setText(result.get(0).getNickName() + "");
                }
            }
        });
    }
}
