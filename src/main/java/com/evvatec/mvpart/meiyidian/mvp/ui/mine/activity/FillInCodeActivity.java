/*
 * Shows who invited the logged-in user, or lets the user enter an invitation code if no inviter is
 * recorded. initData reads the current referrer code from the intent and asks the presenter for
 * the invite details. The presenter answers through handleMessage: what 0 delivers an
 * InviteMyBean, and setData uses it to show either the input row or the inviter panel. Submitting
 * a code calls the presenter. A what 1 reply promotes the submitted code, posts two EventBus
 * refresh events and asks for the invite details again, so the screen switches to the inviter
 * panel.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.InviteMyBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.FillInCodePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class FillInCodeActivity extends BaseActivity<FillInCodePresenter> implements IView, View.OnClickListener {


    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.fill_in_code_input_code_ll)
    LinearLayout fill_in_code_input_code_ll;
    @BindView(R.id.fill_in_code_input_edt)
    EditText fill_in_code_input_edt;
    @BindView(R.id.fill_in_code_submit_tv)
    TextView fill_in_code_submit_tv;
    @BindView(R.id.fill_in_code_msg_ll)
    LinearLayout fill_in_code_msg_ll;
    @BindView(R.id.fill_in_code_avatar_iv)
    CircleImageView fill_in_code_avatar_iv;
    @BindView(R.id.fill_in_code_name_tv)
    TextView fill_in_code_name_tv;
    @BindView(R.id.fill_in_code_code_tv)
    TextView fill_in_code_code_tv;


    /**
     * Code passed to getInviteMy. It starts as the intent extra, which getStringExtra returns as
     * null when absent, and is replaced by the submitted code after a what 1 reply.
     */
    private String referrerInvitaCode = "";
    /**
     * Trimmed text from the latest submit. It is copied into referrerInvitaCode only when the
     * presenter replies with what 1, so a rejected submit leaves the queried code unchanged.
     */
    private String referrerInvitaCodeInput = "";
    /**
     * Assigned only in handleMessage case 0, and setData reads it, so setData must not run before
     * the first reply arrives.
     */
    private InviteMyBean inviteMyBean;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fill_in_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        referrerInvitaCode = getIntent().getStringExtra("referrerInvitaCode");
        title_center_text.setText("邀请我的人");
        title_back_img.setVisibility(View.VISIBLE);

        // Message.obtain targets this view, so the presenter's result comes back through
        // handleMessage rather than being returned here.
        mPresenter.getInviteMy(Message.obtain(this, "msg"), referrerInvitaCode);

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        fill_in_code_submit_tv.setOnClickListener(this);
    }

    private void setData() {
        // Type "0" shows the code input row and hides the inviter panel. Any other value, for
        // example "1", hides the input and fills the avatar, name and code of inviteMyBean's user.
        if (inviteMyBean.getType().equals("0")) {
            fill_in_code_input_code_ll.setVisibility(View.VISIBLE);
            fill_in_code_msg_ll.setVisibility(View.GONE);
        } else {
            fill_in_code_input_code_ll.setVisibility(View.GONE);
            fill_in_code_msg_ll.setVisibility(View.VISIBLE);
            // The avatar is center-cropped, and ic_user is shown while it loads and also if
            // loading fails.
            Glide.with(this).load(inviteMyBean.getUser().getAvatar())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.ic_user)
                            .error(R.mipmap.ic_user)
                    ).into(fill_in_code_avatar_iv);
            fill_in_code_name_tv.setText(inviteMyBean.getUser().getName());
            fill_in_code_code_tv.setText("邀请码：" + inviteMyBean.getUser().getInvitaCode());
        }
    }


    @Override
    @Nullable
    public FillInCodePresenter obtainPresenter() {
        return new FillInCodePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Only what 0 (invite details) and what 1 (submit reply with a text message) are handled;
        // other codes are ignored.
        switch (message.what) {
            case 0:
                inviteMyBean = (InviteMyBean) message.obj;
                setData();
                break;
            case 1:
                // The input is promoted before the re-query, so the refetched details describe the
                // newly entered inviter.
                referrerInvitaCode = referrerInvitaCodeInput;
                String msg = (String) message.obj;
                ArtUtils.makeText(this, msg);
                // Both posts use the tag string as the payload too, so subscribers registered
                // under those tags elsewhere get a refresh signal.
                EventBus.getDefault().post("UpDataUser", "UpDataUser");
                EventBus.getDefault().post("loadByInvitaCode", "loadByInvitaCode");
                mPresenter.getInviteMy(Message.obtain(this, "msg"), referrerInvitaCode);
                break;
        }
    }

    private void updaetInvitaCode() {
        // Trimming makes whitespace-only input count as empty: "  " becomes "" and shows the
        // prompt instead of calling the presenter.
        referrerInvitaCodeInput = fill_in_code_input_edt.getText().toString().trim();
        if (referrerInvitaCodeInput != null && !referrerInvitaCodeInput.equals("")) {
            // Sends the logged-in user's id with the code; the reply arrives as what 1 in
            // handleMessage.
            mPresenter.updaetInvitaCode(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), referrerInvitaCodeInput);
        } else {
            ArtUtils.makeText(this, "请填写邀请码");
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; only the submit text and back image have this
        // listener.
        int i = v.getId();
        if (i == R.id.fill_in_code_submit_tv) {
            updaetInvitaCode();

        } else if (i == R.id.title_back_img) {
            finish();
        }
    }
}
