/*
 * Sets a password for an account reached through an external login, using the phone, openId and
 * type passed in the launching Intent. The user enters a password and an optional invite code and
 * must tick the agreement; bind then sends all five values to the presenter. Replies come to
 * handleMessage: what 0 holds an OtherLoginBean whose token and user id are saved before the full
 * user is requested, what 1 stores that user, posts LOG_IN_OK, opens MainActivity and finishes,
 * and what 2 shows the agreement title. The loading callbacks do nothing.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.login.SetPasswordPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class SetPasswordActivity extends BaseActivity<SetPasswordPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.set_password_user_agreement_tv)
    TextView set_password_user_agreement_tv;
    /**
     * Starts as empty strings, but initData replaces phone, openId and type with getStringExtra
     * results, which are null when an extra is missing.
     */
    private String openId="",type="",phone="",pwd="",inviteCode="";

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.set_password_pwd_edt)
    EditText set_password_pwd_edt;
    @BindView(R.id.set_password_invite_code_edt)
    EditText set_password_invite_code_edt;
    @BindView(R.id.set_password_user_agreement_check)
    CheckBox set_password_user_agreement_check;
    @BindView(R.id.set_password_ok_btn)
    Button set_password_ok_btn;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read once here and passed unchanged to the presenter in bind().
        phone = getIntent().getStringExtra("phone");
        openId = getIntent().getStringExtra("openId");
        type = getIntent().getStringExtra("type");

        title_center_text.setText("设置密码");
        title_back_img.setVisibility(View.VISIBLE);
        // The reply arrives as what 2 and sets the agreement label.
        mPresenter.getUserAgreement(Message.obtain(this, "msg"));
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        set_password_user_agreement_tv.setOnClickListener(this);
        set_password_ok_btn.setOnClickListener(this);

    }

    @Override
    public SetPasswordPresenter obtainPresenter() {
        return new SetPasswordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Shows messages as a snackbar rather than the toasts used for validation errors.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // The token and user id are saved before anything else so that the next request,
                // getByUser, can use them.
                OtherLoginBean otherLoginBean = (OtherLoginBean) message.obj;
                LoginUserInfoUtil.setToken(otherLoginBean.getToken());
                UserBean userBean = new UserBean();
                userBean.setId(otherLoginBean.getUserId());
                // This id-only bean is replaced by the full user when what 1 arrives.
                LoginUserInfoUtil.setLoginUserInfoBean(userBean);
                //根据用户id获取用户信息
                mPresenter.getByUser(Message.obtain(this, "msg"),userBean.getId());
                break;
            case 1:
                // Posts LOG_IN_OK with an empty payload, so listeners learn only that a login has
                // happened.
                EventBus.getDefault().post("", "LOG_IN_OK");
                ArtUtils.makeText(this,"登录成功");
                UserBean userBean2 = (UserBean) message.obj;
                LoginUserInfoUtil.setLoginUserInfoBean(userBean2);
                startActivity(new Intent(this, MainActivity.class));
                // finish() keeps Back from returning to this screen after login.
                finish();
                break;
            case 2:
                AnnouncementBean announcementBean = (AnnouncementBean) message.obj;
                set_password_user_agreement_tv.setText("《"+announcementBean.getTitle()+"》");
                break;
            default:
                break;
        }
    }



    private void bind(){
        // Input is trimmed, so a password of only spaces counts as empty.
        String password = set_password_pwd_edt.getText().toString().trim();
        String invite = set_password_invite_code_edt.getText().toString().trim();
        //判断密码是否符合要求
        if (password == null || password.equals("")){
            ArtUtils.makeText(this,"请输入密码");
            return;
        }else {
            boolean isPassword = SystemManager.checkPassword(password);
            if (!isPassword){
                ArtUtils.makeText(this,"请输入6位以上的数字和字母密码");
                return;
            }
        }
        // The bind request goes out only after the agreement is ticked; the invite code is sent as
        // typed and may be empty.
        if (!set_password_user_agreement_check.isChecked()){
            ArtUtils.makeText(this,"请阅读并同意《用户协议》");
            return;
        }
        //绑定
        mPresenter.bind(Message.obtain(this, "msg"),password,phone,type,openId,invite);
    }





    @Override
    public void onClick(View v) {
        // Only the three views given this listener in initListener reach this switch.
        switch (v.getId()) {
            case R.id.title_back_img://返回
                finish();
                break;
            case R.id.set_password_user_agreement_tv://用户协议
                startActivity(new Intent(this, UserAgreementActivity.class).putExtra("type","UserAgreement"));
                break;
            case R.id.set_password_ok_btn://绑定转注册
                // bind() validates the input and, if it passes, sends the bind request.
                bind();
                break;
            default:
                break;
        }
    }

}
