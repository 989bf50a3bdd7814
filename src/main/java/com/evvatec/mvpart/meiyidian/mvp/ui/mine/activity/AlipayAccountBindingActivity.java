/*
 * Form for binding an Alipay account to the logged-in user. initData shows the user's phone with
 * its middle digits masked and wires the back, get-code and submit controls. Tapping get-code asks
 * the presenter to send an SMS code to the full phone and starts a 60-second countdown on that
 * button; submit checks the code, real name and account before asking the presenter to bind.
 * Replies come back in handleMessage: what 0 shows the text, and what 1 shows it and closes the
 * screen, returning to the account screen that reloads on restart. onDestroy cancels the countdown
 * timer.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.AlipayAccountBindingPresenter;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @Describe 支付宝账号绑定
 */
public class AlipayAccountBindingActivity extends BaseActivity<AlipayAccountBindingPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.get_code_tv)
    TextView get_code_tv;
    @BindView(R.id.code_edt)
    EditText code_edt;
    @BindView(R.id.name_edt)
    EditText name_edt;
    @BindView(R.id.alipay_edt)
    EditText alipay_edt;
    @BindView(R.id.submit_tv)
    TextView submit_tv;
    /**
     * Holds the timer from the latest code request so onDestroy can cancel it; it stays null until
     * get-code is first tapped.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_alipay_account_binding;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("支付宝账号绑定");
        title_back_img.setVisibility(View.VISIBLE);

        String phone = LoginUserInfoUtil.getLoginUserInfoBean().getPhone();
        // Masking runs only for 11-character numbers: 12345678901 becomes "123" + "****" + "8901".
        // Empty or other lengths leave phone_tv with the layout's own text.
        if (!TextUtils.isEmpty(phone)&&phone.length() == 11) {
            String s = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            phone_tv.setText(s);
        }
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        get_code_tv.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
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
            // Both codes carry a String in obj; only what 1 also finishes the screen.
            case 0:
                String s2 = (String) message.obj;
                ToastUtil.TextToast(this, s2);
                break;
            case 1:
                String s3 = (String) message.obj;
                ToastUtil.TextToast(this, s3);
                finish();
                break;
        }
    }

    @Nullable
    @Override
    public AlipayAccountBindingPresenter obtainPresenter() {
        return new AlipayAccountBindingPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.get_code_tv:
                // The request uses the stored full number, not the masked text shown on screen.
                code(LoginUserInfoUtil.getLoginUserInfoBean().getPhone());
                break;
            case R.id.submit_tv:
                String name = name_edt.getText().toString();
                String alipay = alipay_edt.getText().toString();
                String smsCode = code_edt.getText().toString();
                // Fields are checked in the order code, name, account; the first empty one gets a
                // toast and the request is not sent. Whitespace-only input counts as filled.
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtil.TextToast(this, "请输入验证码");
                } else if (TextUtils.isEmpty(name)) {
                    ToastUtil.TextToast(this, "请输入真实姓名");
                } else if (TextUtils.isEmpty(alipay)) {
                    ToastUtil.TextToast(this, "请输入支付宝账号");
                } else {
                    mPresenter.bindingAliPay(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                            name, alipay,smsCode);
                }
                break;
        }
    }

    /**
     * 网络请求，发送验证码
     *
     * @param phone
     */
    private void code(String phone) {
        // The request goes out before the countdown starts, and the countdown runs whatever the
        // request's outcome.
        mPresenter.captcha(Message.obtain(this, "msg"), phone, "1");
        // 60000 ms total with 1000 ms ticks; integer division turns e.g. 59400 ms left into "59秒".
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // The timer is cancelled only at destroy, so these checks keep it from
                // updating a finishing screen.
                if (isFinishing()) {
                } else {
                    // Making the button unclickable on each tick keeps further code requests from
                    // being sent while the countdown runs.
                    get_code_tv.setClickable(false);
                    get_code_tv.setText(millisUntilFinished / 1000 + "秒");
                }
            }

            // On finish the button gets its retry text and becomes clickable again, unless the
            // screen is closing.
            public void onFinish() {
                if (isFinishing()) {
                    return;
                } else {
                    get_code_tv.setText("重新获取");
                    get_code_tv.setClickable(true);
                }
            }
        }.start();
    }
}
