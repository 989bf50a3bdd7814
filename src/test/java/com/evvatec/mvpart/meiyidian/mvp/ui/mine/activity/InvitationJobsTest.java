/*
 * Checks the invite screens: the user's code, the QR image decoded back to its text, sharing, the
 * rules page, entering an inviter's code, and the four tiers of invited users. html reads the last
 * HTML handed to the WebView through Robolectric's shadow, and qrCode decodes the ImageView's
 * bitmap with ZXing. The second test checks that a user who already has an inviter sees that
 * inviter with no input row, and that three kinds of code are refused while the input stays shown.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.UserAgreementActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My invite code and its QR code, sharing it, its description, who invited me and whom I invited. */
public class InvitationJobsTest extends PersonalAppTest {

    private static String html(WebView web) {
        // Returns empty text until loadDataWithBaseURL has been called, so the wait that uses it
        // keeps polling instead of failing on null.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static String qrCode(ImageView view) throws Exception {
        // The drawable must be a BitmapDrawable. Its ARGB pixels are copied row by row, with the
        // width as the stride, into one array for ZXing.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // PURE_BARCODE tells the reader the image holds nothing but the code, which fits a
        // generated bitmap. decode throws when no code is found, and that fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void inviteCodeWithItsQrCodeThenEnterAnInviterAndSeeTheInvitedByTier() throws Exception {
        InvitationCodeActivity code = fromMineTab("13800000001", R.id.mine_invitation_code_ll, InvitationCodeActivity.class);
        // Waits for both the code text and the rules HTML, since each can arrive at a different
        // time.
        waitFor("the code and the rules", () -> "MYD001".equals(text(code, R.id.invitation_code_invite_tv))
                && html(code.findViewById(R.id.invitation_description_web)).contains("好友注册时填写您的邀请码"));
        assertEquals("您的好友普通用户小美邀请你加入美益点", text(code, R.id.invitation_code_user_name_tv));
        // The QR code must encode the share-registration link that ends in the user's own code.
        assertEquals("http://api.invite-host.example/v1/share/shareRegister/MYD001", qrCode(code.findViewById(R.id.invitation_code_qr_code_iv)));

        click(code, R.id.invitation_code_share_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_img).performClick();
        waitFor("the share's end", () -> "分享成功".equals(toast()));
        click(code, R.id.invitation_code_description_tv);
        UserAgreementActivity rules = follow(code, UserAgreementActivity.class);
        waitFor("the description", () -> "邀请说明".equals(text(rules, R.id.title_center_text)));

        click(code, R.id.invitation_code_invite_me_ll);
        FillInCodeActivity fill = follow(code, FillInCodeActivity.class);
        waitFor("the input", () -> fill.findViewById(R.id.fill_in_code_input_code_ll).getVisibility() == View.VISIBLE);
        click(fill, R.id.fill_in_code_submit_tv);
        assertEquals("请填写邀请码", toast());
        // The code is typed in lower case, and the upper-case code is shown afterwards, so the
        // lookup ignores case.
        type(fill, R.id.fill_in_code_input_edt, "myd004");
        click(fill, R.id.fill_in_code_submit_tv);
        waitFor("the inviter", () -> "代理商李总".equals(text(fill, R.id.fill_in_code_name_tv)));
        assertEquals("邀请码填写成功", toast());
        assertEquals("邀请码：MYD004", text(fill, R.id.fill_in_code_code_tv));
        // Once an inviter is set, the input row is hidden.
        assertEquals(View.GONE, fill.findViewById(R.id.fill_in_code_input_code_ll).getVisibility());
        // Clicks the invite-me entry again on each poll until the started intent carries the new
        // inviter's code, which proves the code screen reloaded its data. Each poll consumes the
        // intent it checks.
        waitFor("the code screen's reload", () -> code.findViewById(R.id.invitation_code_invite_me_ll).performClick()
                && "MYD004".equals(shadowOf(code).getNextStartedActivity().getStringExtra("referrerInvitaCode")));

        click(code, R.id.invitation_code_i_invited_ll);
        MyInvitedActivity invited = follow(code, MyInvitedActivity.class);
        ViewPager tiers = invited.findViewById(R.id.my_invited_view_pager);
        String[] expected = {"新用户小张 | 138****1601 | 邀请码：MYD161 |", "优享会员小丽 | 138****0002 | 邀请码：MYD002 |",
                "加盟商刘店长 | 138****1603 | 邀请码：MYD163 |", "代理商郑总 | 138****1604 | 邀请码：MYD164 |"};
        for (int tier = 0; tier < 4; tier++) {
            assertEquals(expected[tier], shows(row(pageList(tiers, tier, R.id.my_invited_rv, 1), 0)));
        }
    }

    @Test
    public void anInviterIsShownOnceEnteredAndNeverTheUserOrOneOfThoseTheUserInvited() throws Exception {
        // This user already has an inviter, so the screen shows that inviter and hides the input.
        InvitationCodeActivity invitedOne = fromMineTab("13800000002", R.id.mine_invitation_code_ll, InvitationCodeActivity.class);
        waitFor("the code", () -> "MYD002".equals(text(invitedOne, R.id.invitation_code_invite_tv)));
        click(invitedOne, R.id.invitation_code_invite_me_ll);
        FillInCodeActivity shown = follow(invitedOne, FillInCodeActivity.class);
        waitFor("the inviter", () -> "普通用户小美".equals(text(shown, R.id.fill_in_code_name_tv)));
        assertEquals(View.GONE, shown.findViewById(R.id.fill_in_code_input_code_ll).getVisibility());

        InvitationCodeActivity code = fromMineTab("13800000001", R.id.mine_invitation_code_ll, InvitationCodeActivity.class);
        waitFor("the code", () -> "MYD001".equals(text(code, R.id.invitation_code_invite_tv)));
        click(code, R.id.invitation_code_invite_me_ll);
        FillInCodeActivity fill = follow(code, FillInCodeActivity.class);
        // Each pair is a code and the refusal text it must produce: an unknown code, the user's
        // own code, and the code of someone this user invited.
        String[][] refused = {{"MYD999", "邀请码不存在"}, {"MYD001", "不能填写自己的邀请码"}, {"MYD165", "不能填写您邀请的人的邀请码"}};
        for (String[] r : refused) {
            type(fill, R.id.fill_in_code_input_edt, r[0]);
            click(fill, R.id.fill_in_code_submit_tv);
            // The refusal is looked for anywhere on the screen. Because the input stays visible,
            // each attempt retypes into the same field.
            waitFor(r[1], () -> shows(fill).contains(r[1]));
        }
        assertEquals(View.VISIBLE, fill.findViewById(R.id.fill_in_code_input_code_ll).getVisibility());
    }
}
