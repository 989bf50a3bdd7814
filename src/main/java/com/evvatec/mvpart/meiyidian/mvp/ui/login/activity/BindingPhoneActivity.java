/*
 * Links a third-party login, identified by the "openId" and "type" intent extras, to a phone
 * number. Tapping the code text asks the presenter for a verification code and starts a 60-second
 * resend countdown. The reply, what 0, records whether the number is registered. Submitting
 * verifies the code, and success arrives as what 1. A registered number is bound directly: what 2
 * stores the token and user id and fetches the full user, then what 3 completes login and opens
 * MainActivity. Any other number goes to SetPasswordActivity with the phone, openId and type.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.login.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.login.BindingPhonePresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class BindingPhoneActivity extends BaseActivity<BindingPhonePresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.binding_phone_account_edt)
    EditText binding_phone_account_edt;
    @BindView(R.id.binding_phone_code_edt)
    EditText binding_phone_code_edt;
    @BindView(R.id.binding_phone_btn)
    Button binding_phone_btn;
    @BindView(R.id.binding_phone_code_tv)
    TextView binding_phone_code_tv;


    /**
     * Set from the code-request reply, where "1" means the number already has an account. It
     * starts as "", so verifying without a code request takes the SetPasswordActivity path.
     */
    private String ifRegister = "";
    private String openId = "";
    private String type = "";


    /**
     * The number from the last submit in verifyYzm. It is reused for bind and for the
     * SetPasswordActivity extras.
     */
    private String phone = "";

    /**
     * The resend countdown, kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_binding_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // getStringExtra gives null for an absent extra. That value is forwarded as-is to bind or
        // to SetPasswordActivity.
        openId = getIntent().getStringExtra("openId");
        type = getIntent().getStringExtra("type");

        title_center_text.setText("绑定手机");

        title_back_img.setVisibility(View.VISIBLE);

        initListener();

    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        binding_phone_code_tv.setOnClickListener(this);
        binding_phone_btn.setOnClickListener(this);
    }


    //校验验证码
    private void verifyYzm() {

        // trim() makes input of only spaces count as empty, which triggers the prompt below.
        phone = binding_phone_account_edt.getText().toString().trim();
        String code = binding_phone_code_edt.getText().toString().trim();

        if (phone==null||phone.equals("")){
            ArtUtils.makeText(this, "请输入账号");
            return;      }


        if (code==null||code.equals("")){
            ArtUtils.makeText(this, "请输入验证码");
            return;
        }

        // Both fields are non-empty at this point. The presenter checks the code, and success
        // comes back as what 1.
        mPresenter.verifyYzm(Message.obtain(this, "msg"),phone,code);

    }

    @Override
    public BindingPhonePresenter obtainPresenter() {
        return new BindingPhonePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // For what 0, obj carries the registration flag and str carries the text to toast.
                String item = (String) message.obj;
                String msg = message.str;

                ifRegister = item;

                ArtUtils.makeText(this, msg);
                break;
            case 1://验证手机号

                // For example, ifRegister "1" calls bind with phone, type and openId. Anything
                // else, including "", opens SetPasswordActivity and leaves this screen open behind
                // it.
                if (ifRegister.equals("1")) {//1 是已经注册过的 直接进行绑定

                    mPresenter.bind(Message.obtain(this, "msg"), phone, type, openId);

                } else {
                    startActivity(new Intent(BindingPhoneActivity.this, SetPasswordActivity.class)
                            .putExtra("phone", phone).putExtra("openId", openId)
                            .putExtra("type", type));
                }

                break;
            case 2:


                OtherLoginBean userBean = (OtherLoginBean) message.obj;

                // The token is saved first. A UserBean holding only the id is then stored until
                // getByUser returns the full user as what 3.
                LoginUserInfoUtil.setToken(userBean.getToken());

                UserBean bean = new UserBean();
                bean.setId(userBean.getUserId());

                LoginUserInfoUtil.setLoginUserInfoBean(bean);

                mPresenter.getByUser(Message.obtain(this, "msg"),bean.getId());

                break;

            case 3:

                // Broadcasts the login under the tag "LOG_IN_OK" with an empty payload. The stored
                // id-only user is then replaced by the full one.
                EventBus.getDefault().post("", "LOG_IN_OK");

                ArtUtils.makeText(BindingPhoneActivity.this, "登录成功");

                UserBean user = (UserBean) message.obj;

                LoginUserInfoUtil.setLoginUserInfoBean(user);

                startActivity(new Intent(BindingPhoneActivity.this, MainActivity.class));

                finish();

                break;
        }
    }


    //只获取验证码
    private void code(String phone) {

        // The countdown starts right after the request is sent, whatever the request's outcome.
        mPresenter.binding(Message.obtain(this, "msg"), phone);
        //60秒倒计时
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {     //计时器循环方法
                if (!BindingPhoneActivity.this.isFinishing()) {
                    binding_phone_code_tv.setClickable(false);
                    binding_phone_code_tv.setText((millisUntilFinished / 1000) + "秒");
                    // setFlags replaces all the paint flags with underline only.
                    binding_phone_code_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
            }

            public void onFinish() {           //计时器结束方法
                if (!BindingPhoneActivity.this.isFinishing()) {
                    binding_phone_code_tv.setText("重新获取");
                    binding_phone_code_tv.setClickable(true);
                    binding_phone_code_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

                }
            }
        }.start();    //使用Start()方法来启动计时器

    }


    @Override
    protected void onDestroy() {
        // Cancelling and nulling the timer stops its callbacks once the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.binding_phone_btn:
                verifyYzm();
                break;
            case R.id.binding_phone_code_tv:
                //获取手机号 进行校验
                String phone = binding_phone_account_edt.getText().toString().trim();
                if (phone == null || phone.equals("")) {
                    ArtUtils.makeText(this, "请填写手机号");
                    return;
                }
                //获取验证码
                code(phone);
                break;
        }
    }
}
