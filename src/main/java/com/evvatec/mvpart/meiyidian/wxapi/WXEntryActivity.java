package com.evvatec.mvpart.meiyidian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evvatec.mvpart.meiyidian.common.HttpStatic;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WXOpenBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * WeChat calls this screen with the answer to a SendAuth request (login, bind, withdraw). An
 * accepted authorization is posted on the EventBus tag "WXLogin" as a WXOpenBean; the screen
 * shows nothing and finishes.
 * WeChat's own server, which turns the auth code into the user's openid (with the app secret),
 * can't be had here, so the bean carries the auth code in its openid field.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, HttpStatic.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            JsonObject json = new JsonObject();
            json.addProperty("openid", ((SendAuth.Resp) resp).code);
            EventBus.getDefault().post(new Gson().fromJson(json, WXOpenBean.class), "WXLogin");
        }
        finish();
    }
}
