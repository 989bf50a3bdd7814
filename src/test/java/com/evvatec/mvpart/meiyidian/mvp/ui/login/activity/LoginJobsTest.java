/*
 * Drives the login-area screens end to end under Robolectric, checking each outcome through
 * toasts, started intents, the stored login user and the token that the shop helper from
 * ShopAppTest resolves. Each test opens a screen, types into fields by view id and clicks, then
 * polls with waitFor before asserting when the answer arrives later than the click. The public
 * static helpers text, user and weChatAnswers can be used from other test classes to read a view's
 * text, read the stored user, or deliver a WeChat auth answer. The QQ openid reaches
 * QQLoginActivity through a system property that the after-hook clears.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.meiyidian.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.QQLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs from the login screens: password login, WeChat and QQ login, registration, a
 * forgotten password, binding a third-party login to a phone, and the agreement pages.
 */
public class LoginJobsTest extends ShopAppTest {

    /**
     * Runs after every test so an openid set by one QQ test is not seen by the next one.
     */
    @After
    public void noQQAccount() {
        System.clearProperty(QQLoginActivity.PROPERTY_OPENID);
    }

    /**
     * Casts the view to TextView, so the id must name a TextView or a subclass, or the cast
     * throws.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads whatever user LoginUserInfoUtil holds at the moment of the call, so poll it inside
     * waitFor after a login and do not cache it.
     */
    public static UserBean user() {
        return LoginUserInfoUtil.getLoginUserInfoBean();
    }

    /** WeChat's answer to the auth request, as WeChat hands it to the app's WXEntryActivity, which then finishes. */
    public static void weChatAnswers(String code) {
        // Builds a successful auth response carrying the code; the tests use the code both as an
        // unknown account ("wx-new-user") and as a bound one.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        // setup() drives the entry activity through its start lifecycle before onResp is called,
        // and destroy() afterwards keeps it from lingering between calls.
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class).setup();
        entry.get().onResp(resp);
        entry.destroy();
    }

    @Test
    public void passwordLoginFromTheMineTabStoresTheUserAndTheTabShowsIt() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_mine_tv);
        click(main, R.id.mine_user_avatar_iv);
        // Tapping the avatar while logged out only toasts and starts the login screen, which
        // follow picks up next.
        assertEquals("未登录，请先登录", toast());
        LoginActivity login = follow(main, LoginActivity.class);
        type(login, R.id.login_account_edt, "13800000001");
        type(login, R.id.login_password_edt, "abc99999");
        click(login, R.id.login_btn);
        // The wrong password is refused asynchronously, so the test waits for the toast before
        // retyping the right one.
        waitFor("the refusal", () -> "账号或密码错误".equals(toast()));
        type(login, R.id.login_password_edt, PASSWORD);
        click(login, R.id.login_btn);
        // The condition needs both the login screen finishing and the Mine tab on the still-open
        // main screen refreshing to the logged-in name.
        waitFor("the Mine tab to show the user", () -> login.isFinishing() && text(main, R.id.mine_user_name_tv).equals("普通用户小美"));
        // Proves the stored token belongs to user 1, the account of the phone typed above.
        assertEquals("1", shop().userIdOfToken(LoginUserInfoUtil.getToken()));

        // A second login screen is opened while main stays alive, so the Mine tab must switch to
        // the new account on its own.
        LoginActivity again = open(LoginActivity.class);
        click(again, R.id.login_phone_iv);
        PhoneLoginActivity phone = follow(again, PhoneLoginActivity.class);
        assertEquals("手机号登录", text(phone, R.id.title_center_text));
        type(phone, R.id.login_account_edt, "13800000003");
        type(phone, R.id.login_password_edt, PASSWORD);
        click(phone, R.id.login_btn);
        waitFor("the Mine tab to show the franchisee", () -> text(main, R.id.mine_user_name_tv).equals("加盟商王店长"));
        // The token now maps to user 3, so the phone login replaced the stored login instead of
        // keeping the first one.
        assertEquals("3", shop().userIdOfToken(LoginUserInfoUtil.getToken()));
    }

    @Test
    public void weChatAnswerLogsInABoundAccountAndSendsAnUnknownOneToBindAPhone() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_wechat_iv);
        weChatAnswers("wx-new-user");
        // peek only waits for a start without consuming it; getNextStartedActivity on the next
        // line takes it.
        waitFor("the binding screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent binding = shadowOf(login).getNextStartedActivity();
        assertEquals(BindingPhoneActivity.class.getName(), binding.getComponent().getClassName());
        assertEquals("wx-new-user", binding.getStringExtra("openId"));
        // The type extra is "1" for WeChat here and "0" for QQ in the QQ test, and the binding
        // test passes the same values.
        assertEquals("1", binding.getStringExtra("type"));

        // The same login screen receives a second answer; this code belongs to a bound account, so
        // it logs in and finishes instead of starting binding.
        weChatAnswers("wx-openid-0002");
        waitFor("the login", () -> login.isFinishing() && "优享会员小丽".equals(user().getName()));
    }

    @Test
    public void qqSignInReachesOtherLoginAndAnUnknownAccountGoesOnToBindAPhone() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_qq_iv);
        // Set after the click but before answer, because the QQ activity's reply supplies this
        // value as the openid.
        System.setProperty(QQLoginActivity.PROPERTY_OPENID, "qq-new-user");
        answer(login, QQLoginActivity.class);
        waitFor("the binding screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent binding = shadowOf(login).getNextStartedActivity();
        assertEquals(BindingPhoneActivity.class.getName(), binding.getComponent().getClassName());
        assertEquals("qq-new-user", binding.getStringExtra("openId"));
        assertEquals("0", binding.getStringExtra("type"));
    }

    @Test
    public void registerWithTheSentCodeAndAnInviteCodeThenTheUserIsLoggedIn() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_register_tv);
        RegisterActivity register = follow(login, RegisterActivity.class);
        // The agreement title arrives after the screen opens, so the test waits for it before
        // typing.
        waitFor("the agreement title", () -> text(register, R.id.register_user_agreement_tv).equals("《示例店用户协议》"));
        type(register, R.id.register_account_edt, "13800000004");
        click(register, R.id.register_code_tv);
        // A phone that already has an account is refused when the code is requested, before any
        // code is sent.
        waitFor("the registered phone", () -> "该手机号已注册".equals(toast()));
        type(register, R.id.register_account_edt, "13900000001");
        click(register, R.id.register_code_tv);
        waitFor("the code", () -> "验证码已发送".equals(toast()));
        // Types a code that cannot match: if the last code sent is "000000" it types "111111", and
        // otherwise "000000".
        type(register, R.id.register_code_edt, "000000".equals(shop().lastCaptcha("13900000001")) ? "111111" : "000000");
        type(register, R.id.register_password_edt, "pass1234");
        type(register, R.id.register_invitation_code_edt, "MYD002");
        click(register, R.id.register_btn);
        // No wait is needed because the unchecked agreement stops registration at the click,
        // before any request.
        assertEquals("请阅读并同意《用户协议》", toast());
        ((CheckBox) register.findViewById(R.id.register_user_agreement_check)).setChecked(true);
        click(register, R.id.register_btn);
        // With the agreement checked the wrong code reaches the backend and is refused there.
        waitFor("the refused code", () -> "验证码错误".equals(toast()));

        type(register, R.id.register_code_edt, shop().lastCaptcha("13900000001"));
        click(register, R.id.register_btn);
        waitFor("the new user", () -> register.isFinishing() && "13900000001".equals(user().getPhone()));
        assertEquals("MYD002", user().getReferrerInvitaCode());
        // Successful registration both stores the user with the invite code and starts
        // MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetAForgottenPasswordWithTheCodeThenLogInWithTheNewOne() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_forget_tv);
        ForgetActivity forget = follow(login, ForgetActivity.class);
        type(forget, R.id.forget_phone_edt, "13900000003");
        click(forget, R.id.forget_code_tv);
        // This refusal is found in the screen's shown text rather than through toast().
        waitFor("the unknown phone", () -> shows(forget).contains("该手机号未注册"));
        type(forget, R.id.forget_phone_edt, "13800000002");
        click(forget, R.id.forget_code_tv);
        waitFor("the code", () -> "验证码已发送".equals(toast()));
        type(forget, R.id.forget_code_edt, shop().lastCaptcha("13800000002"));
        type(forget, R.id.forget_password_edt, "abcdef");
        click(forget, R.id.forget_ok_btn);
        // "abcdef" has letters but no digit, so the password rule refuses it at the click, with no
        // request.
        assertEquals("请输入6位以上包含数字与字母的密码", toast());
        type(forget, R.id.forget_password_edt, "newpass88");
        click(forget, R.id.forget_ok_btn);
        waitFor("the new password", () -> forget.isFinishing() && "修改成功".equals(toast()));

        // The original login screen is still open under the finished reset screen and is reused
        // for the new password.
        type(login, R.id.login_account_edt, "13800000002");
        type(login, R.id.login_password_edt, "newpass88");
        click(login, R.id.login_btn);
        waitFor("the login", () -> login.isFinishing() && "优享会员小丽".equals(user().getName()));
    }

    @Test
    public void bindAQQLoginToARegisteredPhoneOrToANewAccountWithAPassword() throws Exception {
        BindingPhoneActivity binding = open(BindingPhoneActivity.class,
                new Intent().putExtra("openId", "qq-new-user").putExtra("type", "0"));
        // This phone already has an account, so the code alone binds the QQ openid to it and logs
        // in.
        type(binding, R.id.binding_phone_account_edt, "13800000001");
        click(binding, R.id.binding_phone_code_tv);
        waitFor("the code", () -> "验证码已发送".equals(toast()));
        type(binding, R.id.binding_phone_code_edt, shop().lastCaptcha("13800000001"));
        click(binding, R.id.binding_phone_btn);
        waitFor("the bound login", () -> binding.isFinishing() && "普通用户小美".equals(user().getName()));
        assertEquals("qq-new-user", user().getQq());
        // A bound login goes straight to MainActivity without asking for a password.
        assertEquals(MainActivity.class.getName(), shadowOf(binding).getNextStartedActivity().getComponent().getClassName());

        BindingPhoneActivity second = open(BindingPhoneActivity.class,
                new Intent().putExtra("openId", "wx-new-user").putExtra("type", "1"));
        // This phone has no account, so after the code the binding screen starts
        // SetPasswordActivity for a new one.
        type(second, R.id.binding_phone_account_edt, "13900000002");
        click(second, R.id.binding_phone_code_tv);
        waitFor("the code", () -> "验证码已发送".equals(toast()));
        type(second, R.id.binding_phone_code_edt, shop().lastCaptcha("13900000002"));
        click(second, R.id.binding_phone_btn);
        waitFor("the password screen", () -> shadowOf(second).peekNextStartedActivity() != null);
        SetPasswordActivity password = follow(second, SetPasswordActivity.class);
        type(password, R.id.set_password_pwd_edt, "pass5678");
        ((CheckBox) password.findViewById(R.id.set_password_user_agreement_check)).setChecked(true);
        click(password, R.id.set_password_ok_btn);
        // The new account is stored only after a password is set and the agreement is checked.
        waitFor("the new account", () -> password.isFinishing() && "13900000002".equals(user().getPhone()));
        assertEquals("wx-new-user", user().getWx());
    }

    @Test
    public void agreementExplanationAndBannerPagesShowTheirTitles() throws Exception {
        // Each pair is a type extra and the title that page must show; every page receives
        // bannerId "1", which the banner page's title depends on.
        String[][] pages = {{"UserAgreement", "示例店用户协议"}, {"ToJoin", "联盟商户协议"}, {"Agency", "代理商协议"},
                {"AppIntroduce", "APP简介"}, {"invitation", "邀请说明"}, {"AutoPayAgreement", "自动续费协议"},
                {"AutomaticRenewal", "分期付费协议"}, {"vip", "尊享服务协议"}, {"banner", "春季焕新"}};
        for (String[] page : pages) {
            UserAgreementActivity screen = open(UserAgreementActivity.class,
                    new Intent().putExtra("type", page[0]).putExtra("bannerId", "1"));
            // The lambda captures this iteration's screen and pair, so each page is waited for by
            // its own title.
            waitFor(page[0], () -> text(screen, R.id.title_center_text).equals(page[1]));
        }

        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.register_user_agreement_tv2);
        AgreementActivity privacy = follow(login, AgreementActivity.class);
        assertEquals("隐私协议", text(privacy, R.id.title_center_text));
        // The privacy page is checked by its shown text as well as its title.
        assertTrue(shows(privacy).contains("适用范围"));
    }
}
