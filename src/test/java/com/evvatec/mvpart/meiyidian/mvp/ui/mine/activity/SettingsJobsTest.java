/*
 * Exercises the settings reached from the Mine tab, along with the profile screens, logging in a
 * seeded user for each test. Sensitive changes go through passGate: it sends an SMS code and reads
 * it back from the backend. It then tries a wrong code before the real one, after which the next
 * screen opens. Answers from QQ and the picture picker are supplied as system properties set
 * before those activities are answered, and an @After hook clears them. logOut and logIn check
 * that the same Mine tab redraws as one session ends and another starts.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskCacheAdapter;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.GraphicDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.VideoDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.AgreementActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.UserAgreementActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.tencent.tauth.QQLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.text;
import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.user;
import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab's settings: passwords and phone behind the SMS gate, WeChat and QQ binding, the
 * cache, logging out; the own profile and its editing; about us, feedback and the help centre.
 */
public class SettingsJobsTest extends ShopAppTest {

    @After
    public void noQQAccountNorPictures() {
        // Clearing both keeps a later test from seeing this test's QQ openid or picture path.
        System.clearProperty(QQLoginActivity.PROPERTY_OPENID);
        System.clearProperty(PictureSelectorActivity.PROPERTY_PATHS);
    }

    /**
     * Returns the main activity with the Mine tab selected, for later steps to click its rows.
     */
    private static MainActivity mineTab(String phone) throws Exception {
        loginAs(phone);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_mine_tv);
        return main;
    }

    /**
     * Public, so other test classes can open the settings screen the same way.
     */
    public static SettingCenterActivity settings(String phone) throws Exception {
        MainActivity main = mineTab(phone);
        click(main, R.id.mine_setting_center_ll);
        return follow(main, SettingCenterActivity.class);
    }

    /** Passes the SMS gate with the code sent to the user's phone, after one wrong code. */
    private static PaymentPasswordManagementActivity passGate(SettingCenterActivity settings, int row) throws Exception {
        click(settings, row);
        PaymentPasswordManagementActivity gate = follow(settings, PaymentPasswordManagementActivity.class);
        // The phone is read here so that the code is looked up for the number the gate sends to.
        String phone = user().getPhone();
        click(gate, R.id.payment_password_management_code_tv);
        waitFor("the code", () -> "验证码已发送".equals(toast()));
        // The wrong code is derived from the real one: 000000, or 111111 if 000000 happens to be
        // the real code, so it always differs.
        type(gate, R.id.payment_password_management_code_edt, shop().lastCaptcha(phone).equals("000000") ? "111111" : "000000");
        click(gate, R.id.payment_password_management_next_tv);
        waitFor("the refused code", () -> shows(gate).contains("验证码错误"));
        // The real code is accepted and the gate finishes, leaving the activity it started for the
        // caller to follow.
        type(gate, R.id.payment_password_management_code_edt, shop().lastCaptcha(phone));
        click(gate, R.id.payment_password_management_next_tv);
        waitFor("the gate", gate::isFinishing);
        return gate;
    }

    /**
     * Depth-first walk of the view tree that clicks every TextView whose text equals the given
     * one, not just the first; if none match, nothing happens.
     */
    private static void tapText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tapText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void changeTheLoginPasswordAndThePhoneAndSetAPaymentPasswordBehindTheSmsGate() throws Exception {
        SettingCenterActivity settings = settings("13800000001");
        assertEquals("13800000001", text(settings, R.id.phone_tv));
        click(settings, R.id.setting_change_password_ll);
        ChangePasswordActivity change = follow(settings, ChangePasswordActivity.class);
        // A wrong old password is refused on screen; the right one then saves and closes the
        // screen with a toast.
        type(change, R.id.old_paw_edt, "abc99999");
        type(change, R.id.new_pwd_edt, "newpass11");
        click(change, R.id.forget_btn);
        waitFor("the refusal", () -> shows(change).contains("原密码错误"));
        type(change, R.id.old_paw_edt, PASSWORD);
        click(change, R.id.forget_btn);
        waitFor("the new password", () -> change.isFinishing() && "密码修改成功".equals(toast()));

        PaymentPasswordManagementActivity gate = passGate(settings, R.id.setting_modify_phone_number_ll);
        // The gate shows the phone with its middle digits masked.
        assertEquals("138****0001", text(gate, R.id.payment_password_management_phone_tv));
        ModifyPhoneNumberActivity modify = follow(gate, ModifyPhoneNumberActivity.class);
        type(modify, R.id.init_phone_ed, "13900000005");
        click(modify, R.id.get_code_tv);
        waitFor("the code", () -> "验证码已发送".equals(toast()));
        type(modify, R.id.init_code_edt, shop().lastCaptcha("13900000005"));
        click(modify, R.id.forget_btn);
        // The new phone is checked on the locally stored user returned by user().
        waitFor("the new phone", () -> modify.isFinishing() && "13900000005".equals(user().getPhone()));

        PaymentPasswordSettingActivity pay = follow(passGate(settings, R.id.setting_center_pay_password_ll), PaymentPasswordSettingActivity.class);
        // Five digits leave the screen open; typing the sixth submits without any button.
        type(pay, R.id.payment_password_setting_password_edt, "12345");
        type(pay, R.id.payment_password_setting_password_edt, "123456");
        waitFor("the payment password", () -> pay.isFinishing() && "支付密码设置成功".equals(toast()));

        // Both changes hold, since the login screen accepts the new phone with the new password.
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_account_edt, "13900000005");
        type(login, R.id.login_password_edt, "newpass11");
        click(login, R.id.login_btn);
        waitFor("the login with the new phone and password", login::isFinishing);
    }

    @Test
    public void bindWeChatAndQQToTheAccount() throws Exception {
        SettingCenterActivity settings = settings("13800000001");
        assertEquals("未绑定", text(settings, R.id.setting_wechat_bind_status_tv));
        click(settings, R.id.setting_wechat_bind_ll);
        // This WeChat openid already belongs to another account, so binding is refused and the
        // status stays unbound.
        weChatAnswers("wx-openid-0002");
        waitFor("the refusal", () -> shows(settings).contains("该微信已绑定其他账号"));
        click(settings, R.id.setting_wechat_bind_ll);
        weChatAnswers("wx-settings-1");
        waitFor("WeChat bound", () -> text(settings, R.id.setting_wechat_bind_status_tv).equals("已绑定"));

        click(settings, R.id.setting_qq_bind_ll);
        // The QQ openid is put in place after the click and before the QQ activity is answered.
        System.setProperty(QQLoginActivity.PROPERTY_OPENID, "qq-settings-1");
        answer(settings, QQLoginActivity.class);
        waitFor("QQ bound", () -> text(settings, R.id.setting_qq_bind_status_tv).equals("已绑定"));
        // Both bound ids end up on the stored user.
        assertEquals("qq-settings-1 wx-settings-1", user().getQq() + " " + user().getWx());
        click(settings, R.id.setting_qq_bind_ll);
        // Tapping a QQ row that is already bound only toasts that it is bound.
        assertEquals("QQ已绑定", toast());
    }

    /** Logs out from the settings of the Mine tab; the tab then shows no user and no role. */
    private static void logOut(MainActivity main, SettingCenterActivity settings) {
        click(settings, R.id.setting_center_logout_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        // Confirming closes settings at once, and the Mine tab hides the role label without any
        // wait.
        assertTrue(settings.isFinishing());
        assertEquals(View.GONE, main.findViewById(R.id.mine_user_identity_tv).getVisibility());
    }

    /** The next user's role shows again on the same Mine tab once the login reloads it. */
    private static void logIn(MainActivity main, String phone, String role) throws Exception {
        loginAs(phone);
        // The label must hold the role and also be visible, since a hidden label could still keep
        // the text.
        waitFor(role + " on the Mine tab", () -> text(main, R.id.mine_user_identity_tv).equals(role)
                && main.findViewById(R.id.mine_user_identity_tv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void clearTheCacheThenLogOut() throws Exception {
        // Images stay off the disk, so the cache holds only this test's file whichever test ran first.
        Glide.init(RuntimeEnvironment.getApplication(), new GlideBuilder().setDiskCache(new DiskCacheAdapter.Factory()));
        MainActivity main = mineTab("13800000002");
        // Waits until the user is drawn, so that the later logout is seen to change it.
        waitFor("the user on the Mine tab", () -> !text(main, R.id.mine_user_name_tv).equals("未登录"));
        click(main, R.id.mine_setting_center_ll);
        SettingCenterActivity settings = follow(main, SettingCenterActivity.class);
        // A 2048-byte file is the whole cache, so the dialog reports 2048 / 1024 = 2.00KB.
        File junk = new File(settings.getCacheDir(), "junk.tmp");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        click(settings, R.id.setting_clear_cache_ll);
        assertEquals("已清除缓存2.00KB", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.clear_cache_tv)).getText().toString());
        // Clearing deletes the file itself.
        assertFalse(junk.exists());

        logOut(main, settings);
        assertFalse(LoginUserInfoUtil.isLogin());
        // Logging out empties the token instead of leaving the old one.
        assertEquals("", LoginUserInfoUtil.getToken());
        // After logout the tab shows the placeholder name, an empty invitation code and a zero
        // balance.
        assertEquals("未登录 邀请码： ¥0.00", text(main, R.id.mine_user_name_tv) + " "
                + text(main, R.id.mine_invitation_code_tv) + " " + text(main, R.id.mine_my_purse_tv));
        // The same main activity is reused; each login shows that user's role without reopening
        // the tab.
        logIn(main, "13800000003", "加盟商（股东）");
        click(main, R.id.mine_setting_center_ll);
        logOut(main, follow(main, SettingCenterActivity.class));
        logIn(main, "13800000004", "代理商");
    }

    @Test
    public void editTheOwnProfileAndTheSavedOneIsWhatTheBackendReturns() throws Exception {
        MainActivity main = mineTab("13800000001");
        click(main, R.id.mine_user_avatar_iv);
        // The avatar opens the user's home page, whose edit button leads on to the profile.
        MyUserInfoActivityActivity home = follow(main, MyUserInfoActivityActivity.class);
        click(home, R.id.user_edit);
        PersonalInformationActivity info = follow(home, PersonalInformationActivity.class);
        assertEquals("普通用户小美 女 北京市东城区 MYD001", text(info, R.id.personal_information_nickname_tv) + " "
                + text(info, R.id.personal_information_sex_tv) + " " + text(info, R.id.personal_information_area_tv)
                + " " + user().getInvitaCode());
        click(info, R.id.title_right_text);
        ProfileEditingActivity edit = follow(info, ProfileEditingActivity.class);

        // An 8×8 PNG in the files dir is the picture the picker hands back.
        File picture = new File(edit.getFilesDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty(PictureSelectorActivity.PROPERTY_PATHS, picture.getPath());
        click(edit, R.id.profile_editing_avatar_iv);
        answer(edit, PictureSelectorActivity.class);
        // The upload shows a loading dialog, and its closing marks the upload as done.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the avatar upload", () -> !loading.isShowing());

        type(edit, R.id.profile_editing_nickname_edt, "小美美");
        click(edit, R.id.profile_editing_sex_ll);
        // The sex picker is a dialog: the option is tapped by its text, then confirmed with the
        // finish button.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "男");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        click(edit, R.id.profile_editing_birthday_ll);
        // The birthday picker is confirmed as it opens, which gives today's date, as the final
        // assertion expects.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        click(edit, R.id.profile_editing_region_ll);
        View region = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Province, city and district are tapped in turn, then the confirm label.
        for (String place : new String[]{"广东省", "深圳市", "南山区", "完成"}) {
            tapText(region, place);
        }
        type(edit, R.id.profile_editing_address_edt, "科技园1号");
        type(edit, R.id.profile_editing_recomment_edt, "MYD999");
        click(edit, R.id.title_right_text);
        // An unknown referrer code is refused by the backend, and the editor stays open for
        // correction.
        waitFor("the refused referrer", () -> shows(edit).contains("推荐人邀请码不存在"));
        assertFalse(edit.isFinishing());
        type(edit, R.id.profile_editing_recomment_edt, "MYD003");
        click(edit, R.id.title_right_text);
        waitFor("the save", edit::isFinishing);

        returnTo(info);
        // The expected birthday is today's date in the format the field shows.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        waitFor("the saved profile", () -> text(info, R.id.personal_information_nickname_tv).equals("小美美"));
        assertEquals("男 " + today + " 广东省深圳市南山区 科技园1号 MYD003", text(info, R.id.personal_information_sex_tv) + " "
                + text(info, R.id.personal_information_birthday_tv) + " " + text(info, R.id.personal_information_area_tv) + " "
                + text(info, R.id.personal_information_address_tv) + " " + text(info, R.id.personal_information_recomment_tv));
        // The stored avatar is the path the backend gave back for the upload.
        assertTrue(user().getAvatar().endsWith("img/upload1.jpg"));
    }

    @Test
    public void aboutUsShowsVersionAndHotlineAndFeedbackIsSent() throws Exception {
        SettingCenterActivity settings = settings("13800000001");
        click(settings, R.id.setting_about_us_ll);
        AboutUsActivity about = follow(settings, AboutUsActivity.class);
        // The hotline is loaded from the backend, so it is waited for.
        waitFor("the hotline", () -> text(about, R.id.about_us_phone_tv).equals("400-800-1234"));
        assertEquals("V1.0", text(about, R.id.about_us_vision_tv));
        click(about, R.id.about_us_phone_ll);
        // Tapping the hotline starts an activity with the number as a tel: URI.
        assertEquals("tel:400-800-1234", shadowOf(about).getNextStartedActivity().getDataString());
        click(about, R.id.app_introduce_ll);
        // The introduction opens the agreement screen, and the type extra selects which text it
        // shows.
        assertEquals("AppIntroduce", follow(about, UserAgreementActivity.class).getIntent().getStringExtra("type"));
        click(about, R.id.sever_argment);
        assertEquals("服务协议", text(follow(about, AgreementActivity.class), R.id.title_center_text));
        // The update check is only clicked, and nothing about it is asserted.
        click(about, R.id.about_us_check_for_updates_ll);

        click(settings, R.id.setting_feedback_ll);
        FeedbackActivity feedback = follow(settings, FeedbackActivity.class);
        // Empty feedback is refused with a toast.
        click(feedback, R.id.feedback_submit_tv);
        assertEquals("请输入反馈意见", toast());
        type(feedback, R.id.feedback_content_edt, "希望增加夜间模式");
        click(feedback, R.id.feedback_submit_tv);
        waitFor("the feedback", () -> feedback.isFinishing() && "感谢您的反馈".equals(toast()));
    }

    @Test
    public void helpCentreListsTheFaqOpensItsArticlesAndDialsTheHotline() throws Exception {
        SettingCenterActivity settings = settings("13800000001");
        click(settings, R.id.setting_help_center_ll);
        HelpCenterActivity help = follow(settings, HelpCenterActivity.class);
        waitFor("the FAQ", () -> items(help, R.id.help_center_question_rv) == 3);
        RecyclerView list = help.findViewById(R.id.help_center_question_rv);
        // Row 0 is an article and row 2 a video, and each opens its own details screen.
        row(list, 0).performClick();
        GraphicDetailsActivity article = follow(help, GraphicDetailsActivity.class);
        waitFor("the article", () -> text(article, R.id.title_center_text).equals("如何修改登录密码？"));
        row(list, 2).performClick();
        VideoDetailsActivity video = follow(help, VideoDetailsActivity.class);
        waitFor("the video", () -> text(video, R.id.video_details_title_tv).equals("视频教程：如何预约服务"));

        click(help, R.id.help_center_dial_number_rl);
        // The hotline dialog shows the number, and its confirm button starts a dial intent.
        Dialog hotline = ShadowDialog.getLatestDialog();
        assertEquals("400-800-1234", ((TextView) hotline.findViewById(R.id.consumer_hotline_tv)).getText().toString());
        hotline.findViewById(R.id.determine_tv).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(help).getNextStartedActivity().getAction());
    }
}
