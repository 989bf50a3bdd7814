/*
 * Settings screen for the logged-in user. It shows whether QQ, WeChat and the payment account are
 * bound, using the cached login user, and each row tap opens another screen or runs an action.
 * Binding QQ or WeChat ends in the presenter's bind call with the user's phone, a type ("0" for
 * QQ, "1" for WeChat) and an openid, passed through the shared fields type and openId. QQ results
 * arrive through onActivityResult and listener, then go through handler; WeChat results arrive as
 * an EventBus event tagged "WXLogin". A successful bind reaches handleMessage with what 0, which
 * stores the new token and posts "UpDataUser".
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WXOpenBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.SettingCenterPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.dialog.OutToAppDialog;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.UserAgreementActivity;
import com.evvatec.mvpart.meiyidian.util.DataCleanManager;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 设置中心
 */
public class SettingCenterActivity extends BaseActivity<SettingCenterPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.setting_modify_phone_number_ll)
    LinearLayout setting_modify_phone_number_ll;
    @BindView(R.id.setting_change_password_ll)
    LinearLayout setting_change_password_ll;
    @BindView(R.id.setting_alipay_account_ll)
    LinearLayout setting_alipay_account_ll;
    @BindView(R.id.setting_clear_cache_ll)
    LinearLayout setting_clear_cache_ll;
    @BindView(R.id.setting_user_agreement_ll)
    LinearLayout setting_user_agreement_ll;
    @BindView(R.id.setting_feedback_ll)
    LinearLayout setting_feedback_ll;
    @BindView(R.id.setting_wechat_bind_ll)
    LinearLayout setting_wechat_bind_ll;
    @BindView(R.id.setting_qq_bind_ll)
    LinearLayout setting_qq_bind_ll;
    @BindView(R.id.setting_help_center_ll)
    LinearLayout setting_help_center_ll;
    @BindView(R.id.setting_about_us_ll)
    LinearLayout setting_about_us_ll;
    @BindView(R.id.setting_unbind)
    LinearLayout setting_unbind;
    @BindView(R.id.setting_center_pay_password_ll)
    LinearLayout setting_center_pay_password_ll;
    @BindView(R.id.setting_center_logout_iv)
    ImageView setting_center_logout_iv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.to_join_ll)
    LinearLayout to_join_ll;
    @BindView(R.id.agency_ll)
    LinearLayout agency_ll;
    @BindView(R.id.setting_alipay_account_staytus_tv)
    TextView setting_alipay_account_staytus_tv;
    @BindView(R.id.setting_wechat_bind_status_tv)
    TextView setting_wechat_bind_status_tv;
    @BindView(R.id.setting_qq_bind_status_tv)
    TextView setting_qq_bind_status_tv;

    /**
     * Created and registered in initData, so wxLogin can only send requests after initData has
     * run.
     */
    private IWXAPI wx_api; //微信api
    /**
     * The same id goes to both createWXAPI and registerApp, so the two always match.
     */
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Created in initData and created again on every qqLogin call.
     */
    private Tencent mTencent;
    private String QQ_APP_ID = "YOUR_QQ_APP_ID";
    /**
     * Permission scope requested by the QQ login call.
     */
    private String SCOPE = "all";
    /**
     * Bind channel sent to the presenter: the QQ callback sets it to "0" and the WeChat event sets
     * it to "1" before each bind. It stays empty until one of them arrives.
     */
    private String type = "";
    /**
     * Openid of the account being bound. Each QQ or WeChat result overwrites it, and handler reads
     * it when its message is handled, not when the message is posted.
     */
    private String openId = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout id given to the base activity as this screen's content.
        return R.layout.activity_setting_center;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("设置中心");
        title_back_img.setVisibility(View.VISIBLE);
        // The WeChat API is registered with the app id before any request, so sendReq in wxLogin
        // can reach WeChat.
        wx_api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        wx_api.registerApp(APP_ID);
        mTencent = Tencent.createInstance(QQ_APP_ID, this.getApplicationContext());
        // Needs a logged-in user bean. TextUtils.isEmpty treats null and "" alike, so with either
        // one the phone label keeps its layout text.
        if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getPhone())){
            phone_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getPhone());
        }
        // Status labels are filled before the listeners are attached, so the first tap already
        // sees current text.
        setData();
        initListener();
    }

    // 初始化监听
    private void initListener() {
        // Every row uses this activity as its listener, and onClick tells them apart by view id.
        title_back_img.setOnClickListener(this);
        setting_modify_phone_number_ll.setOnClickListener(this);
        setting_change_password_ll.setOnClickListener(this);
        setting_alipay_account_ll.setOnClickListener(this);
        setting_clear_cache_ll.setOnClickListener(this);
        setting_user_agreement_ll.setOnClickListener(this);
        setting_feedback_ll.setOnClickListener(this);
        setting_help_center_ll.setOnClickListener(this);
        setting_about_us_ll.setOnClickListener(this);
        setting_unbind.setOnClickListener(this);
        setting_center_pay_password_ll.setOnClickListener(this);
        setting_center_logout_iv.setOnClickListener(this);
        to_join_ll.setOnClickListener(this);
        agency_ll.setOnClickListener(this);
        setting_wechat_bind_ll.setOnClickListener(this);
        setting_qq_bind_ll.setOnClickListener(this);
    }

    /**
     * Sets the three bound/unbound labels from the cached user bean. Null and "" both count as
     * unbound: for example, getQq() returning "" shows 未绑定. Called from initData and on every
     * "upDataBindData" event.
     */
    private void setData() {
        UserBean userBean = LoginUserInfoUtil.getLoginUserInfoBean();
        if (userBean.getQq() == null||userBean.getQq().equals("")){
            setting_qq_bind_status_tv.setText("未绑定");
        }else {
            setting_qq_bind_status_tv.setText("已绑定");
        }

        if (userBean.getWx() == null||userBean.getWx().equals("")){
            setting_wechat_bind_status_tv.setText("未绑定");
        }else {
            setting_wechat_bind_status_tv.setText("已绑定");
        }

        if (userBean.getAliAccount() == null||userBean.getAliAccount().equals("")){
            setting_alipay_account_staytus_tv.setText("未绑定");
        }else {
            setting_alipay_account_staytus_tv.setText("已绑定");
        }

    }

    /**
     * Only the tag matters; the string payload is ignored. The labels are refreshed from whatever
     * the cache holds when the event arrives.
     */
    @Subscriber(tag = "upDataBindData")
    public void upDataBindData(String s){
        setData();
    }

    @Nullable
    @Override
    public SettingCenterPresenter obtainPresenter() {
        // Builds the presenter that bind requests go through, from the app-wide component.
        return new SettingCenterPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Text from the presenter is shown as a snackbar.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled; any other code is ignored.
        switch (message.what) {
            case 0: // 绑定成功
                // On success the presenter puts the login result in obj and the text in str. The
                // token is replaced before "UpDataUser" is posted, so subscribers that read it get
                // the new one.
                OtherLoginBean otherLoginBean = (OtherLoginBean) message.obj;
                LoginUserInfoUtil.setToken(otherLoginBean.getToken());
                EventBus.getDefault().post("UpDataUser", "UpDataUser");
                String mes = message.str;
                ToastUtil.TextToast(this, "" + mes);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each case is one settings row; ids not listed do nothing.
        switch (v.getId()) {
            case R.id.title_back_img: // 返回
                finish();
                break;
            case R.id.setting_modify_phone_number_ll: // 修改手机号
                // Changing the phone reuses the payment password screen with type "0"; the pay
                // password row opens the same screen with "1".
                startActivity(new Intent(SettingCenterActivity.this, PaymentPasswordManagementActivity.class).putExtra("type", "0"));
                break;
            case R.id.setting_change_password_ll: // 修改密码
                startActivity(new Intent(SettingCenterActivity.this, ChangePasswordActivity.class));
                break;
            case R.id.setting_alipay_account_ll: // 支付宝账户
                startActivity(new Intent(SettingCenterActivity.this, AlipayAccountActivity.class));
                break;
            case R.id.setting_wechat_bind_ll: // 微信绑定
                // Binding starts only when the cached user has no WeChat value, treating null and
                // "" the same way setData does.
                if (LoginUserInfoUtil.getLoginUserInfoBean().getWx()!=null&&!LoginUserInfoUtil.getLoginUserInfoBean().getWx().equals("")){
                    ToastUtil.TextToast(this,"微信已绑定");
                }else {
                    wxLogin();
                }

                break;
            case R.id.setting_qq_bind_ll: // QQ 绑定
                // Same rule as WeChat: a QQ value that is neither null nor "" only shows a toast.
                if (LoginUserInfoUtil.getLoginUserInfoBean().getQq()!=null&&!LoginUserInfoUtil.getLoginUserInfoBean().getQq().equals("")){
                    ToastUtil.TextToast(this,"QQ已绑定");
                }else {
                    qqLogin();
                }

                break;
            case R.id.setting_clear_cache_ll: // 清除缓存
                showClearCacheDialog();
                break;
            case R.id.setting_user_agreement_ll: // 用户协议
                // UserAgreementActivity serves three rows, chosen by the type extra:
                // "UserAgreement" here, "ToJoin" and "Agency" further down.
                startActivity(new Intent(SettingCenterActivity.this, UserAgreementActivity.class).putExtra("type", "UserAgreement"));
                break;
            case R.id.setting_feedback_ll: // 意见反馈
                startActivity(new Intent(SettingCenterActivity.this, FeedbackActivity.class));
                break;
            case R.id.setting_help_center_ll: // 帮助中心
                startActivity(new Intent(SettingCenterActivity.this, HelpCenterActivity.class));
                break;
            case R.id.setting_about_us_ll: // 关于我们
                startActivity(new Intent(SettingCenterActivity.this, AboutUsActivity.class));
                break;
            case R.id.setting_unbind: // 解除绑定
                if (LoginUserInfoUtil.getLoginUserInfoBean() != null) {
                    ToastUtil.TextToast(this, "申请成功等待管理人员审核");
                } else {
                    ToastUtil.TextToast(SettingCenterActivity.this, "请登录后再试");
                }

                break;
            case R.id.setting_center_pay_password_ll: // 支付密码
                startActivity(new Intent(SettingCenterActivity.this, PaymentPasswordManagementActivity.class).putExtra("type", "1"));
                break;
            case R.id.setting_center_logout_iv: // 退出登录
                // Tapping the icon only opens the dialog; the logout itself runs in the confirm
                // callback.
                final OutToAppDialog dialog = new OutToAppDialog(SettingCenterActivity.this, true, "提示", "是否要退出登录？", new OutToAppDialog.OnConfirmListener() {
                    @Override
                    public void OnConfirm(Dialog d) {
                        // 退出登录
                        JPushInterface.deleteAlias(SettingCenterActivity.this, Integer.parseInt(LoginUserInfoUtil.getLoginUserInfoBean().getId()));
                        // The push alias is removed first because it reads the user id from the
                        // cache. The cached info and token are cleared only after that.
                        LoginUserInfoUtil.delLoginInfo();
                        LoginUserInfoUtil.setToken("");
                        // Posted after clearing, so subscribers see the emptied cache.
                        EventBus.getDefault().post("UpDataUserBean", "UpDataUserBean");
                        // IM logout is asynchronous. TUIKit is uninitialised only on success, and
                        // the dialog and activity close without waiting for the result.
                        TIMManager.getInstance().logout(new TIMCallBack() {//登出操作
                            @Override
                            public void onError(int code, String desc) {

                            }

                            @Override
                            public void onSuccess() {
                                TUIKit.unInit();
                            }
                        });
                        d.dismiss();
                        finish();


                    }
                });
                dialog.show();
                // Sent right after the dialog is shown, to any receivers registered for the action
                // "dismiss".
                Intent intent = new Intent();
                intent.setAction("dismiss");
                sendBroadcast(intent);
                break;
            case R.id.to_join_ll: // 加入我们
                startActivity(new Intent(SettingCenterActivity.this, UserAgreementActivity.class).putExtra("type", "ToJoin"));
                break;
            case R.id.agency_ll: // 代理
                startActivity(new Intent(SettingCenterActivity.this, UserAgreementActivity.class).putExtra("type", "Agency"));
                break;
        }
    }

    /**
     * The cache size is read before clearing, so the message reports how much is being removed.
     * Clearing runs right after show, without waiting for a button.
     */
    private void showClearCacheDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingCenterActivity.this, R.style.dialog);
        View view = LayoutInflater.from(SettingCenterActivity.this).inflate(R.layout.dialog_clear_cache, null);
        builder.setView(view);
        builder.setCancelable(true);

        TextView message = (TextView) view.findViewById(R.id.clear_cache_tv);

        // If reading the size fails, the label keeps its layout text, and clearing still runs.
        try {
            message.setText("已清除缓存" + DataCleanManager.getTotalCacheSize(SettingCenterActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        final AlertDialog dialog = builder.create();
        dialog.show();
        DataCleanManager.clearAllCache(SettingCenterActivity.this);
    }

    /**
     * QQ login result: stores the openid and type "0", then leaves the bind to handler.
     */
    IUiListener listener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            // 返回的 openid
            openId = values.optString("openid");
            type = "0";
            // The bind is not run inside the SDK callback; it is queued on the handler created
            // with this activity.
            handler.sendEmptyMessage(0);
        }
    };

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reads type, openId and the cached phone when the message is handled; msg.what is not
            // checked.
            mPresenter.bind(me.jessyan.art.mvp.Message.obtain(SettingCenterActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getPhone(), type, openId);
        }
    };

    /**
     * Casts the raw QQ response to JSONObject and passes it to doComplete. onError and onCancel do
     * nothing.
     */
    private class BaseUiListener implements IUiListener {
        public void onComplete(Object response) {
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {

        }

        public void onError(UiError e) {
        }

        public void onCancel() {
        }
    }

    /**
     * Starts login only when there is no valid session; with a valid session no bind is requested.
     */
    public void qqLogin(){
        mTencent = Tencent.createInstance(QQ_APP_ID, this.getApplicationContext());
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, SCOPE, listener);
        }
    }

    /**
     * This only sends the request. The openid arrives later through the "WXLogin" subscriber
     * below.
     */
    public void wxLogin(){
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo"; //应用授权作用域
        req.state = "wechat_sdk_demo";
        wx_api.sendReq(req);
    }

    /**
     * 微信授权后获得 openid 并绑定
     * @param wxOpenBean
     */
    @Subscriber(tag = "WXLogin")
    public void wechatLogin(WXOpenBean wxOpenBean) {
        // Type "1" marks WeChat. Unlike the QQ path, bind is called directly from this subscriber.
        openId = wxOpenBean.getOpenid();
        type = "1";
        mPresenter.bind(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getPhone(), type, openId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ login returns through activity results; forwarding them is what makes listener's
        // onComplete fire.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On returning to this screen, the phone label is refreshed and "UpDataUser" is posted.
        // Both steps are skipped when the phone is empty or null.
        if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getPhone())){
            phone_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getPhone());
            EventBus.getDefault().post("UpDataUser", "UpDataUser");
        }
    }
}
