/*
 * Runs the phone-number login screen: password login, a hand-off to registration, and third-party
 * login through WeChat and QQ. Each login path calls the presenter with a message aimed at this
 * view, and results come back through handleMessage, keyed on message.what. There a token and user
 * id are stored, the full user is fetched with getByUser, and a UserBean result is saved,
 * announced on the EventBus tag LOG_IN_OK, and closes the screen. Third-party paths first record
 * openId and type ("0" for QQ, "1" for WeChat) in fields, which handleMessage later reads to open
 * BindingPhoneActivity when the server reports an error.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class PhoneLoginActivity extends BaseActivity<LoginPresenter> implements IView, View.OnClickListener {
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
    @BindView(R.id.register_user_agreement_tv)
    TextView register_user_agreement_tv;
    @BindView(R.id.register_user_agreement_tv2)
    TextView register_user_agreement_tv2;
    @BindView(R.id.login_qq_iv)
    LinearLayout login_qq_iv;

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    /**
     * WeChat API handle, created and registered with APP_ID in initData; the WeChat button sends
     * its auth request through it.
     */
    private IWXAPI wx_api;
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    private String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private String SCOPE = "all";
    /**
     * QQ SDK instance, created in initData and created again on every qqLogin call.
     */
    private Tencent mTencent;
    /**
     * Third-party login kind of the latest attempt: "0" after QQ, "1" after WeChat, empty before
     * either; read together with openId when a what == 2 result arrives.
     */
    private String type = "";
    /**
     * Open id from the latest QQ or WeChat authorization; passed to otherLogin, and forwarded to
     * BindingPhoneActivity when that login returns an error.
     */
    private String openId ="";
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        // Sets the title text and shows the title and back arrow; initListener makes the back
        // arrow call finish().
        titleCenterText.setText("手机号登录");
        titleCenterText.setVisibility(View.VISIBLE);
        titleBackImg.setVisibility(View.VISIBLE);

        // Registers the app id so that the WeChat button's sendReq goes out under it.
        wx_api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        wx_api.registerApp(APP_ID);
        mTencent = Tencent.createInstance(QQ_APP_ID,getApplicationContext());
        initListener();
    }

    private void initListener() {
        login_finish_iv.setOnClickListener(this);
        login_forget_tv.setOnClickListener(this);
        login_register_tv.setOnClickListener(this);
        login_wechat_iv.setOnClickListener(this);
        login_qq_iv.setOnClickListener(this);
        login_btn.setOnClickListener(this);
        titleBackImg.setOnClickListener(this);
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
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(this, message);
    }

    @Override
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        // Dispatches on what: 0 for a password-login result, 1 for the full user profile, 2 for a
        // third-party login result; any other value is ignored.
        switch (message.what) {

            case 0:
                // Expects the token at index 0 and the user id at index 1; a shorter list throws
                // IndexOutOfBoundsException.
                List<String> list = (List<String>) message.obj;
                LoginUserInfoUtil.setToken(list.get(0));
                UserBean userBean = new UserBean();
                userBean.setId(list.get(1));
                // Stores a user that holds only the id, then asks the presenter for the full
                // profile of that id.
                LoginUserInfoUtil.setLoginUserInfoBean(userBean);
                mPresenter.getByUser(me.jessyan.art.mvp.Message.obtain(this, "msg"), userBean.getId());
                break;
            case 1:
                UserBean user = (UserBean) message.obj;
                // Replaces the id-only user with the full profile, notifies LOG_IN_OK subscribers
                // with an empty payload, shows a success toast and closes the screen.
                LoginUserInfoUtil.setLoginUserInfoBean(user);
                EventBus.getDefault().post("", "LOG_IN_OK");
                ArtUtils.makeText(PhoneLoginActivity.this, "登录成功");

                finish();

                break;
            case 2:

                OtherLoginBean loginBean = (OtherLoginBean) message.obj;
                // Any non-null, non-empty error sends the user to BindingPhoneActivity with the
                // openId and type set by the latest QQ or WeChat callback, and this screen stays
                // open.
                if (loginBean.getError()!=null && !loginBean.getError().equals("")) {//登录错误
                    startActivity(new Intent(this, BindingPhoneActivity.class).putExtra("openId",openId).putExtra("type",type));
                }else{//登陆成功
                    // Otherwise this follows the same path as case 0: store the token and an
                    // id-only user, then fetch the full profile.
                    LoginUserInfoUtil.setToken(loginBean.getToken());
                    UserBean userBean2 = new UserBean();
                    userBean2.setId(loginBean.getUserId());
                    LoginUserInfoUtil.setLoginUserInfoBean(userBean2);
                    mPresenter.getByUser(me.jessyan.art.mvp.Message.obtain(this, "msg"), userBean2.getId());
                }

                break;
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.login_finish_iv://关闭
                finish();
                break;
            case R.id.login_register_tv://注册
                // Request code 0 is the one onActivityResult checks before logging in with the
                // phone and password that the registration screen returns.
                startActivityForResult(new Intent(this, RegisterActivity.class), 0);
                break;
            case R.id.login_forget_tv://忘记密码
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.login_btn://登录
               login();
                break;
            case R.id.register_user_agreement_tv://用户协议

                startActivity(new Intent(this, UserAgreementActivity.class).putExtra("type", "UserAgreement"));

                break;
            case R.id.register_user_agreement_tv2://隐私政策
                // Opens AgreementActivity with its title under the extra "name" and the full
                // policy text passed inline under "content".
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("name", "隐私协议");
                intent.putExtra("content", "（一）适用范围：\n" +
                        "　　1、在用户注册示例应用账户时，根据要求提供的个人注册信息；\n" +
                        "　　2、在用户使用示例应用，或访问其相关网页时，示例应用丽自动接收并记录的用户浏览器上的服务器数值，包括但不限于IP地址等数据及用户要求取用的网页记录。\n" +
                        "　　（二）信息使用：\n" +
                        "　　1、示例应用不会向任何人出售或出借用户的个人信息，除非事先得到用户的许可；\n" +
                        "　　2、示例应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播用户的个人信息。任何用户如从事上述活动，一经发现，示例应用有权立即终止与该用户的服务协议，查封其账号；\n" +
                        "　　3、为达到服务用户的目的，示例应用可能通过使用用户的个人信息，向用户提供服务，包括但不限于向用户发出产品和服务信息，或者与示例应用合作伙伴共享信息以便他们向用户发送有关其产品和服务的信息。\n" +
                        "　　（三）信息披露：用户的个人信息将在下述情况下部分或全部被披露：\n" +
                        "　　1、经用户同意，向第三方披露；\n" +
                        "　　2、根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n" +
                        "　　3、如果用户出现违反中国有关法律或者网站政策的情况，需要向第三方披露；\n" +
                        "　　4、为提供用户所要求的产品和服务，而必须和第三方分享用户的个人信息；\n" +
                        "　　5、其它示例应用根据法律或者网站政策认为合适的披露；\n" +
                        "　　6、用户使用示例应用_时提供的银行账户信息，和第三方账户信息示例应用将严格履行相关保密约定。");
                startActivity(intent);
                break;
            case R.id.login_wechat_iv://微信登录
                // Asks WeChat for user-info authorization, and the state value is echoed back with
                // it; the open id is received separately by wXLogin on the WXLogin tag.
                SendAuth.Req req = new SendAuth.Req();
                //授权读取用户信息
                req.scope = "snsapi_userinfo";
                //自定义信息
                req.state = "wechat_sdk_demo";
                //向微信发送请求
                wx_api.sendReq(req);
                break;
            case R.id.login_qq_iv:
                qqLogin();
                break;
            default:
                break;
        }
    }

    //QQ登录
    public void qqLogin() {
        // Creates a fresh QQ instance on every tap; if its session is already valid, no login
        // starts and the tap does nothing else.
        mTencent = Tencent.createInstance(QQ_APP_ID,getApplicationContext());
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, SCOPE, listener);
        }
    }
    //QQ登录返回结果
    IUiListener listener = new BaseUiListener(){

        @Override
        protected void doComplete(JSONObject values) {

            openId = values.optString("openid");
            type = "0";
            // Only the arrival of the message matters; the handler never reads what.
            handler.sendEmptyMessage(0);

        }
    };

    /**
     * Built on the thread that creates the activity, so otherLogin runs on that thread's looper
     * whichever thread delivered the QQ callback.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reads openId and type as they are when the message runs, not as they were when it
            // was posted.
            mPresenter.otherLogin(me.jessyan.art.mvp.Message
                    .obtain(PhoneLoginActivity.this, "msg"), openId, type);



        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the QQ SDK first, so that a QQ login started in qqLogin reaches
        // listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        if (requestCode == 0) {
            // 200 is the result code expected from the registration screen; data is then read
            // without a null check, so it must carry the phone and password extras.
            if (resultCode == 200) {
                String phone = data.getStringExtra("phone");
                String password = data.getStringExtra("password");
                mPresenter.login(me.jessyan.art.mvp.Message.obtain(this, "msg"), phone, password);
            }
        }

    }

    /**
     * Adapts IUiListener so subclasses override only doComplete; errors and cancellations do
     * nothing and leave the screen as it was.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            // Casts the raw result, so any response that is not a JSONObject throws
            // ClassCastException.
            JSONObject response = (JSONObject) o;
            doComplete(response);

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

    // 用户登录方法加载
    private void login() {
                    // Both fields are trimmed, so input that is only whitespace counts as empty;
                    // the account is checked first, so with both fields empty only the account
                    // prompt appears.
                    String phone = login_account_edt.getText().toString().trim();
                    String password = login_password_edt.getText().toString().trim();
                    if (phone != null && !phone.equals("")) {
                        if (password != null && !password.equals("")) {
                            mPresenter.login(me.jessyan.art.mvp.Message.obtain(this, "msg"), phone, password);
                        } else {
                            ArtUtils.makeText(PhoneLoginActivity.this, "请输入密码");
                        }
                    } else {
                        ArtUtils.makeText(PhoneLoginActivity.this, "请输入账号");
                    }
    }

    //微信获取授权后返回
    @Subscriber(tag = "WXLogin")
    public void wXLogin(WXOpenBean wxOpenBean) {
        openId = wxOpenBean.getOpenid();
        type = "1";
        mPresenter.otherLogin(me.jessyan.art.mvp.Message
                .obtain(this, "msg"), openId, type);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views after super.onCreate.
        ButterKnife.bind(this);
    }

}
