/*
 * Confirms an SMS code before one of two follow-up screens, chosen by the "type" intent extra: "1"
 * leads to payment password setup, and any other value leads to changing the phone number. The
 * screen shows the user's phone masked. It requests a code with a 60-second countdown on the
 * request button, and sends the typed code to the presenter for checking. A what == 0 reply
 * toasts, opens the follow-up screen for the type and closes this one, while what == 2 only
 * toasts. The countdown timer is cancelled in onDestroy.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.PaymentPasswordManagementPresenter;
import com.evvatec.mvpart.meiyidian.util.LoadingDialogUtil;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class PaymentPasswordManagementActivity extends BaseActivity<PaymentPasswordManagementPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.payment_password_management_phone_tv)
    TextView payment_password_management_phone_tv;
    @BindView(R.id.payment_password_management_code_edt)
    EditText payment_password_management_code_edt;
    @BindView(R.id.payment_password_management_code_tv)
    TextView payment_password_management_code_tv;
    @BindView(R.id.payment_password_management_next_tv)
    TextView payment_password_management_next_tv;

    /**
     * Read from the intent in initData; it picks both the title text and which screen opens after
     * a successful check.
     */
    private String type = "";

    private CountDownTimer timer;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_payment_password_management;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        title_center_text.setText("支付密码管理");
        title_back_img.setVisibility(View.VISIBLE);
        // The default title set just above is kept for type "1" and replaced with the phone-change
        // title for any other type.
        if (type.equals("1")) {
            title_center_text.setText("支付密码管理");
        } else {
            title_center_text.setText("修改手机号");
        }
        // The number is masked only when it has exactly 11 characters, e.g. "13812345678" becomes
        // "138****5678"; an 11-character value that is not all digits fails the pattern and is
        // shown unchanged, and other lengths leave the view's layout text.
        if (LoginUserInfoUtil.getLoginUserInfoBean().getPhone().length() == 11) {
            payment_password_management_phone_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        payment_password_management_code_tv.setOnClickListener(this);
        payment_password_management_next_tv.setOnClickListener(this);
    }

    @Nullable
    @Override
    public PaymentPasswordManagementPresenter obtainPresenter() {
        return new PaymentPasswordManagementPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // The Message obj is cast to a String in both handled cases and shown as a toast; other
        // what values are ignored.
        switch (message.what) {
            case 0:
                String msg = (String) message.obj;
                ToastUtil.TextToast(this, msg);
                if (type.equals("1")) {
                    startActivity(new Intent(PaymentPasswordManagementActivity.this, PaymentPasswordSettingActivity.class));
                } else {
                    startActivity(new Intent(PaymentPasswordManagementActivity.this, ModifyPhoneNumberActivity.class));
                }
                // Finishing after starting the next screen removes this step from the back stack,
                // so going back from the follow-up screen skips the code check.
                finish();
                break;
            case 2:
                String msg2 = (String) message.obj;
                ToastUtil.TextToast(this, msg2);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.payment_password_management_code_tv:
                code(LoginUserInfoUtil.getLoginUserInfoBean().getPhone());
                break;
            case R.id.payment_password_management_next_tv:
                checkCode();
                break;
        }
    }

    private void checkCode() {
        // Trimming makes a whitespace-only entry count as empty, so no verify request is sent for
        // it.
        String code = payment_password_management_code_edt.getText().toString().trim();
        if (code != null && !code.equals("")) {
            String phone = LoginUserInfoUtil.getLoginUserInfoBean().getPhone();
            mPresenter.verifyYzm(Message.obtain(this, "msg"), phone, code);
        } else {
            ArtUtils.makeText(PaymentPasswordManagementActivity.this, "请填写验证码");
        }
    }

    private void code(String phone) {
        // The code request is sent before the countdown starts, so the button is locked even while
        // the request is still in flight.
        mPresenter.captcha(Message.obtain(this, "msg"), phone, "1");
        // Counts 60000 ms in 1000 ms ticks; the label shows the remaining whole seconds by integer
        // division, e.g. 59500 ms gives "59秒". The button is unclickable during the countdown and
        // is made clickable again, with retry text, in onFinish.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips view updates once the activity is finishing; the timer itself keeps
                // running until it ends or the screen is destroyed.
                if (!PaymentPasswordManagementActivity.this.isFinishing()) {
                    payment_password_management_code_tv.setClickable(false);
                    payment_password_management_code_tv.setText(millisUntilFinished / 1000 + "秒");
                    // Paint.setFlags replaces the whole flag set with only the underline flag
                    // rather than adding it to the current flags.
                    payment_password_management_code_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                }

            }

            @Override
            public void onFinish() {
                if (!PaymentPasswordManagementActivity.this.isFinishing()) {
                    payment_password_management_code_tv.setText("重新获取");
                    payment_password_management_code_tv.setClickable(true);
                    payment_password_management_code_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                }
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // timer stays null if no code was ever requested; cancelling stops further tick callbacks
        // from touching the views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

}
