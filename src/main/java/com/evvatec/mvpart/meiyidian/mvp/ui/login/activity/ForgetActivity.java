/*
 * Password-reset screen: the user enters a phone number, requests a verification code, then sends
 * the code with a new password through ForgetPresenter. initData sets the title and routes three
 * clicks to onClick, which dispatches on view id. A code request calls the presenter and starts a
 * 60-second countdown on the code label. Submitting checks the fields in order before calling the
 * presenter. Results come back in handleMessage, where what 0 closes the screen and 1 or 2 show
 * the text carried in obj.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.login.activity;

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
import com.evvatec.mvpart.meiyidian.mvp.presenter.login.ForgetPresenter;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;
import com.evvatec.mvpart.meiyidian.util.LoadingDialogUtil;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class ForgetActivity extends BaseActivity<ForgetPresenter> implements IView,View.OnClickListener{

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.forget_phone_edt)
    EditText forget_phone_edt;
    @BindView(R.id.forget_code_edt)
    EditText forget_code_edt;
    @BindView(R.id.forget_code_tv)
    TextView forget_code_tv;
    @BindView(R.id.forget_password_edt)
    EditText forget_password_edt;
    @BindView(R.id.forget_ok_btn)
    Button forget_ok_btn;

    /**
     * These hold the trimmed input from the last submit and are only read inside forgetPassword.
     */
    private String phone = "", code = "", password = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_forget;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("忘记密码");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
    }

    private void initListener(){
        title_back_img.setOnClickListener(this);
        forget_code_tv.setOnClickListener(this);
        forget_ok_btn.setOnClickListener(this);
    }

    //获取验证码
    private void code(String phone) {
        // The request goes out before the countdown starts, so the label locks for the full minute
        // even if the request fails.
        mPresenter.captcha(Message.obtain(this, "msg"), phone, "1");
        int timeCount = 60;
        // 60 × 1000 = 60000 ms in total, with a tick every 1000 ms; onTick gets the milliseconds
        // left, so 45300 shows as 45300 / 1000 = 45 seconds by integer division.
        CountDownTimer countDownTimer = new CountDownTimer(timeCount * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // The timer is never cancelled, so each callback first checks that the activity is
                // not finishing before it touches views.
                if (!isFinishing()) {
                    // Making the label unclickable blocks new code requests during the countdown;
                    // only onFinish makes it clickable again.
                    forget_code_tv.setClickable(false);
                    forget_code_tv.setText(l / 1000 + "秒");
                    // setFlags replaces every paint flag with underline only, rather than adding
                    // underline to the existing flags.
                    forget_code_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    forget_code_tv.setText("重新获取");
                    forget_code_tv.setClickable(true);
                    forget_code_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
            }
        };
        countDownTimer.start();
    }

    //忘记密码
    private void forgetPassword() {
        phone = forget_phone_edt.getText().toString().trim();
        code = forget_code_edt.getText().toString().trim();
        password = forget_password_edt.getText().toString().trim();

        // Fields are checked in the order phone, code, password; the first empty one gets a toast
        // and nothing is sent. Text of only spaces counts as empty after trim.
        if (null != phone && !phone.equals("")) {
            if (null != code && !code.equals("")) {
                if (null != password && !password.equals("")) {

                    // The password rule lives in SystemManager.checkPassword; when it fails, the
                    // hint is shown and the request is not sent.
                    if (!SystemManager.checkPassword(password)) {
                        ArtUtils.makeText(this, "请输入6位以上包含数字与字母的密码");
                        return;
                    }

                    mPresenter.forgetPassword(Message.obtain(this, "msg"), phone, code, password);
                } else {
                    ArtUtils.makeText(this, "请填写密码");
                }
            } else {
                ArtUtils.makeText(this, "请填写验证码");
            }
        } else {
            ArtUtils.makeText(this, "请填写手机号");
        }
    }

    @Override
    public ForgetPresenter obtainPresenter() {
        // The presenter gets the application component taken from this activity's context.
        return new ForgetPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        // Each what code comes from the presenter; 0 shows a success toast and closes the screen.
        switch (message.what) {
            case 0:
                ArtUtils.makeText(this, "修改成功");
                finish();
                break;
            case 1:
            case 2:
                // For codes 1 and 2, obj is cast to String and shown as a toast.
                String msg1 = (String) message.obj;
                ToastUtil.TextToast(this, msg1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.forget_code_tv:
                // A code request needs only the phone field, so it is read here apart from
                // forgetPassword.
                String account = forget_phone_edt.getText().toString().trim();
                if (null != account && !account.equals("")) {
                    code(account);
                } else {
                    ArtUtils.makeText(this, "请填写手机号");
                    return;
                }
                break;
            case R.id.forget_ok_btn:
                forgetPassword();
                break;
            default:
                break;
        }
    }
}
