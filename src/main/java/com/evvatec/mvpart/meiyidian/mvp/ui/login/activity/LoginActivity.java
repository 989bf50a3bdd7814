/*
 * Runs the login screen, where account-and-password login, a finished registration, QQ sign-in and
 * WeChat sign-in each end in a presenter call whose reply comes back through handleMessage, keyed
 * by message.what. A what of 0 (password login), or of 2 with no error (third-party login), stores
 * the token and a bare user id, then asks the presenter for the full user. A what of 1 stores that
 * user, posts "LOG_IN_OK" on EventBus and closes the screen. The fields openId and type are
 * written by the QQ listener and the WeChat subscriber, and are read again later when the server
 * reports an unregistered account.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WXOpenBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.login.LoginPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 名称：登录界面
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.login_finish_iv)
    ImageView login_finish_iv;
    @BindView(R.id.login_account_edt)
    EditText login_account_edt;
    @BindView(R.id.login_password_edt)
    EditText login_password_edt;
    @BindView(R.id.login_forget_tv)
    TextView login_forget_tv;
    @BindView(R.id.login_register_tv)
    TextView login_register_tv;
    @BindView(R.id.login_btn)
    Button login_btn;
    @BindView(R.id.login_wechat_iv)
    LinearLayout login_wechat_iv;
    @BindView(R.id.login_qq_iv)
    LinearLayout login_qq_iv;
    @BindView(R.id.login_phone_iv)
    LinearLayout login_phone_iv;
    @BindView(R.id.register_user_agreement_tv)
    TextView register_user_agreement_tv;
    @BindView(R.id.register_user_agreement_tv2)
    TextView register_user_agreement_tv2;


    //微信登陆
    private IWXAPI wx_api;
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    //qq登陆
    private String QQ_APP_ID = "YOUR_QQ_APP_ID";
    /**
     * Created in initData and created again on every QQ tap in qqLogin.
     */
    private Tencent mTencent;
    private String SCOPE = "all";

    /**
     * Identity from the most recent third-party callback: type is "0" for QQ and "1" for WeChat.
     * Both stay empty until a callback fires, and case 2 forwards them to BindingPhoneActivity.
     */
    private String type = "",openId = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The app id is registered with WeChat before any sendReq. The auth result does not come
        // back here; it is expected on wXLogin through the "WXLogin" EventBus tag.
        wx_api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        wx_api.registerApp(APP_ID);//appId registered to wx

        mTencent = Tencent.createInstance(QQ_APP_ID, getApplicationContext());

        // Runs after the views are bound, because every listener target is a bound field.
        initListener();
    }

    private void initListener(){

        login_finish_iv.setOnClickListener(this);
        login_forget_tv.setOnClickListener(this);
        login_register_tv.setOnClickListener(this);
        login_wechat_iv.setOnClickListener(this);
        login_qq_iv.setOnClickListener(this);
        login_phone_iv.setOnClickListener(this);
        login_btn.setOnClickListener(this);
        register_user_agreement_tv.setOnClickListener(this);
        register_user_agreement_tv2.setOnClickListener(this);


    }

    @Override
    public LoginPresenter obtainPresenter() {
        return new LoginPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ArtUtils.makeText(this, message);
    }

    @Override
    public void handleMessage(me.jessyan.art.mvp.Message message) {
        // Codes 0 and 2 yield a token and a user id. Each then calls getByUser, whose reply
        // returns here as code 1.
        switch (message.what){
            //手机登陆
            case 0:
                // Raw cast, where index 0 is the token and index 1 is the user id. An obj that is
                // not a list of at least two strings throws here.
                List<String> list = (List)message.obj;

                LoginUserInfoUtil.setToken(list.get(0));
                UserBean userBean0 = new UserBean();
                userBean0.setId(list.get(1));
                LoginUserInfoUtil.setLoginUserInfoBean(userBean0);
                mPresenter.getByUser(me.jessyan.art.mvp.Message.obtain(this, "msg") , userBean0.getId());

                break;
            //获取用户信息
            case 1:

                UserBean userBean = (UserBean) message.obj;
                LoginUserInfoUtil.setLoginUserInfoBean(userBean);
                // Posts an empty string under the tag "LOG_IN_OK" so that subscribers elsewhere
                // learn that login finished.
                EventBus.getDefault().post("", "LOG_IN_OK");//登陆成功
                ArtUtils.makeText(this, "登录成功");
                finish();
                break;

            //三方登陆
            case 2:
                OtherLoginBean otherLoginBean = (OtherLoginBean)message.obj;
                //表示账号没有注册,进入绑定手机号
                if (otherLoginBean.getError() != null && !otherLoginBean.getError().equals("")){
                    startActivity(new Intent(this, BindingPhoneActivity.class).putExtra("openId", openId).putExtra("type", type));
                }else{//拿到Token,用户ID,获取用户信息
                    LoginUserInfoUtil.setToken(otherLoginBean.getToken());
                    UserBean userBean1 = new UserBean();
                    userBean1.setId(otherLoginBean.getUserId());
                    LoginUserInfoUtil.setLoginUserInfoBean(userBean1);
                    mPresenter.getByUser(me.jessyan.art.mvp.Message.obtain(this, "msg") , userBean1.getId());

                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login_finish_iv:
                finish();
                break;
            case R.id.login_forget_tv://忘记密码
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.login_register_tv://注册
                // Request code 0 matches the check in onActivityResult, which logs in straight
                // away when registration returns result 200.
                startActivityForResult(new Intent(this, RegisterActivity.class), 0);
                break;
            case R.id.login_btn://登陆
                login();
                break;
            case R.id.login_wechat_iv://微信
                // Requests the user-info scope. The state string is sent with the request so that
                // it can be matched on return.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo";
                wx_api.sendReq(req);
                break;
            case R.id.login_qq_iv://QQ
                qqLogin();
                break;
            case R.id.login_phone_iv://手机快捷登陆
                startActivity(new Intent(this, PhoneLoginActivity.class));
                // Closes this screen after opening the phone login, so going back does not land
                // here.
                finish();
                break;

            case R.id.register_user_agreement_tv:
                //跳转到用户协议
                startActivity(new Intent(this, UserAgreementActivity.class).putExtra("type", "UserAgreement"));
                break;
            case R.id.register_user_agreement_tv2:
                //跳转到隐私协议
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("name", "隐私协议");
                String content = "（一）适用范围：\n　　1、在用户注册美益点账户时，根据要求提供的个人注册信息；\n" +
                        "　　2、在用户使用美益点，或访问其相关网页时，美益点丽自动接收并记录的用户浏览器上的服务器数值，包括但不限于IP地址等数据及用户要求取用的网页记录。\n" +
                        "　　（二）信息使用：\n　　1、美益点不会向任何人出售或出借用户的个人信息，除非事先得到用户的许可；\n" +
                        "　　2、美益点亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播用户的个人信息。任何用户如从事上述活动，一经发现，美益点有权立即终止与该用户的服务协议，查封其账号；\n" +
                        "　　3、为达到服务用户的目的，美益点可能通过使用用户的个人信息，向用户提供服务，包括但不限于向用户发出产品和服务信息，或者与美益点合作伙伴共享信息以便他们向用户发送有关其产品和服务的信息。\n" +
                        "　　（三）信息披露：用户的个人信息将在下述情况下部分或全部被披露：\n　　1、经用户同意，向第三方披露；\n" +
                        "　　2、根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n" +
                        "　　3、如果用户出现违反中国有关法律或者网站政策的情况，需要向第三方披露；\n" +
                        "　　4、为提供用户所要求的产品和服务，而必须和第三方分享用户的个人信息；\n" +
                        "　　5、其它美益点根据法律或者网站政策认为合适的披露；\n" +
                        "　　6、用户使用美益点_时提供的银行账户信息，和第三方账户信息美益点将严格履行相关保密约定。";
                intent.putExtra("content", content);
                startActivity(intent);
                break;
        }
    }

    /**
     * Casts the SDK result to JSONObject and hands it to doComplete. onError and onCancel do
     * nothing, so a failed or cancelled QQ login ends silently.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            doComplete((JSONObject)o);
        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }
    }

    //qq登录
    public void qqLogin(){
        mTencent = Tencent.createInstance(QQ_APP_ID, getApplicationContext());
        // If a QQ session is already valid, the tap creates the instance but starts no login.
        if(!mTencent.isSessionValid()){
            mTencent.login(this, SCOPE, listener);

        }
    }
    /**
     * The same listener is passed to Tencent.onActivityResultData, which is how the QQ result
     * reaches doComplete.
     */
    IUiListener listener =new BaseUiListener(){
        @Override
        protected void doComplete(JSONObject values) {
            //获取唯一ID
            openId = values.optString("openid");
            type = "0";//0表示登录方式为qq
            // Hands off to the handler, so otherLogin runs on the thread whose looper built the
            // handler rather than inside the SDK callback.
            handler.sendEmptyMessage(0);
        }
    };

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reads the openId and type fields set just before. The presenter's reply arrives as
            // code 2.
            mPresenter.otherLogin(me.jessyan.art.mvp.Message.obtain(LoginActivity.this,"msg"), openId, type);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the Tencent SDK first, so a QQ login result reaches the
        // listener whatever the request code.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);

        if (requestCode == 0 && resultCode == 200){
            //直接返回登录信息过来登录
            String phone = data.getStringExtra("phone");
            String password = data.getStringExtra("password");
            mPresenter.login(me.jessyan.art.mvp.Message.obtain(LoginActivity.this,"msg"), phone, password);

        }
    }


    //普通登录
    private void login(){
        // getText().toString() never yields null. An empty trimmed value shows a prompt and
        // returns without reaching the presenter.
        String phone = login_account_edt.getText().toString().trim();
        String password = login_password_edt.getText().toString().trim();
        if (phone == null || phone.equals("")){
            ArtUtils.makeText(LoginActivity.this, "请输入账号");
            return ;
        }
        if (password == null || password.equals("")){
            ArtUtils.makeText(LoginActivity.this, "请输入密码");
            return ;
        }
        mPresenter.login(me.jessyan.art.mvp.Message.obtain(this,"msg"), phone, password);
    }

    //接收微信登陆回来的数据
    @Subscriber(tag = "WXLogin")
    public void wXLogin(WXOpenBean wxOpenBean){
        openId = wxOpenBean.getOpenid();
        type = "1";//1表示登录方式为微信
        // Unlike QQ, this calls otherLogin directly, with no handler in between.
        mPresenter.otherLogin(me.jessyan.art.mvp.Message.obtain(this, "msg"), openId, type);
    }


}
