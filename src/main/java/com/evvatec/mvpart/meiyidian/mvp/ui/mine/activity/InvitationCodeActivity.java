/*
 * Shows the logged-in user's invitation page. On start it asks the presenter for the user's
 * invitation code and for an explanation text, and the presenter answers through handleMessage. A
 * reply with what 0 stores the InvitaCodeBean and fills the greeting, the code text and a QR image
 * built from a share address plus the code. A reply with what 1 unescapes HTML entities in the
 * text and loads it into the WebView. Clicks on the three views that need the code are ignored
 * until that bean has arrived, and an event bus post tagged loadByInvitaCode requests the code
 * again.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.InvitaCodeBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.InvitationCodePresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.UserAgreementActivity;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;
import com.yzq.zxinglibrary.encode.CodeCreator;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 邀请码界面
 */

public class InvitationCodeActivity extends BaseActivity<InvitationCodePresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.invitation_code_description_tv)
    TextView invitation_code_description_tv;
    @BindView(R.id.invitation_code_invite_me_ll)
    LinearLayout invitation_code_invite_me_ll;
    @BindView(R.id.invitation_code_i_invited_ll)
    TextView invitation_code_i_invited_ll;
    @BindView(R.id.invitation_code_share_tv)
    TextView invitation_code_share_tv;
    @BindView(R.id.invitation_code_invite_tv)
    TextView invitation_code_invite_tv;//邀请码
    @BindView(R.id.invitation_code_user_name_tv)
    TextView invitation_code_user_name_tv; //您的好友 你的名字 邀请您加入美益点
    @BindView(R.id.invitation_description_web)
    WebView invitation_description_web;
    @BindView(R.id.invitation_code_qr_code_iv)
    ImageView invitation_code_qr_code_iv;//二维码
    /**
     * Null until the presenter's what 0 reply arrives. onClick checks it before opening any screen
     * that reads the code, and setData assumes it is already set.
     */
    private InvitaCodeBean invitaCodeBean;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invitation_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both requests go out together, so their replies may come back in either order. Each
        // reply updates only its own views, so the order does not matter.
        mPresenter.loadByInvitaCode(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        // The argument "4" is handed to the presenter unchanged, and the text it returns arrives
        // as what 1.
        mPresenter.getExplain(Message.obtain(this, "msg"), "4");
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        invitation_code_description_tv.setOnClickListener(this); //邀请码说明
        invitation_code_invite_me_ll.setOnClickListener(this);
        invitation_code_i_invited_ll.setOnClickListener(this);
        invitation_code_share_tv.setOnClickListener(this);

    }

    private void setData() {
        invitation_code_user_name_tv.setText("您的好友" + LoginUserInfoUtil.getLoginUserInfoBean().getName() + "邀请你加入美益点");
        invitation_code_invite_tv.setText(invitaCodeBean.getInvitaCode());
        // The QR payload is the same share address plus code that the share dialog in onClick
        // uses, so scanning and sharing lead to the same place. 480 by 480 is the pixel size of
        // the generated bitmap.
        Bitmap mBitmap = CodeCreator.createQRCode("http://api.invite-host.example/v1/share/shareRegister/" + invitaCodeBean.getInvitaCode(), 480, 480, null);
        invitation_code_qr_code_iv.setImageBitmap(mBitmap);
    }

    @Nullable
    @Override
    public InvitationCodePresenter obtainPresenter() {
        return new InvitationCodePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // This cast has no type check, so the presenter must send an InvitaCodeBean with
                // what 0.
                invitaCodeBean = (InvitaCodeBean) message.obj;
                setData();
                break;
            case 1:
                AnnouncementBean announcementBean = (AnnouncementBean) message.obj;
                // Order matters. "&nbsp;" is replaced before the bare "nbsp;", so an entity is not
                // left with a stray "&". "&amp;" is turned into "&", so "&amp;nbsp;"
                // becomes "&nbsp;" and then a space.
                String contents = announcementBean.getContent().replaceAll("&amp;", "&")
                        .replaceAll("&quot;", "\"").replaceAll("& lt;", "<")
                        .replaceAll("&lt;", "<").replaceAll("& gt;", ">")
                        .replaceAll("&gt;", ">").replaceAll(" gt;", ">")
                        .replaceAll(" lt;", "<").replaceAll("&nbsp;", " ")
                        .replaceAll("nbsp;", " ");
                // After unescaping, the markup goes through SystemManager.getHtmlData before it is
                // displayed.
                contents = SystemManager.getHtmlData(contents);
                // The null base URL and the explicit text/html type with utf-8 encoding apply to
                // the loaded string. Prefixing "" turns a null result into the text "null" instead
                // of passing null.
                invitation_description_web.loadDataWithBaseURL(null, "" + contents, "text/html", "utf-8", null);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Back and the description link still work before the code loads. Only the three views
        // that read invitaCodeBean are blocked, which keeps the cases below from dereferencing a
        // null bean.
        if (invitaCodeBean == null && (v.getId() == R.id.invitation_code_invite_me_ll || v.getId() == R.id.invitation_code_i_invited_ll || v.getId() == R.id.invitation_code_share_tv)) return;
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.invitation_code_description_tv:  //邀请码说明的跳转
                startActivity(new Intent(this, UserAgreementActivity.class).putExtra("type", "invitation"));
                break;
            case R.id.invitation_code_invite_me_ll: //填写邀请码界面
                // The code-entry screen receives the referrer code already recorded in the bean.
                startActivity(new Intent(this, FillInCodeActivity.class).putExtra("referrerInvitaCode", invitaCodeBean.getReferrerInvitaCode()));
                break;
            case R.id.invitation_code_i_invited_ll: //我邀请的好友的界面
                startActivity(new Intent(this, MyInvitedActivity.class).putExtra("invitaCode", invitaCodeBean.getInvitaCode()));
                break;
            case R.id.invitation_code_share_tv: //分享
                // Shares the same address built in setData, with a title and a description text.
                ShareDialog shareDialog = new ShareDialog(this, "http://api.invite-host.example/v1/share/shareRegister/" + invitaCodeBean.getInvitaCode(), "美益点", "免费注册");
                shareDialog.show();
                break;
        }

    }

    @Subscriber(tag = "loadByInvitaCode")
    public void loadByInvitaCode(String id) {
        // The posted id is not used, and the code is reloaded for the logged-in user. The reply
        // runs through handleMessage what 0 again, refreshing the greeting, the code text and the
        // QR image.
        mPresenter.loadByInvitaCode(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }
}
