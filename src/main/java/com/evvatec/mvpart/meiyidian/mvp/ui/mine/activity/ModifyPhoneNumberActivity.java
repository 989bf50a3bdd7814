/*
 * Screen where the logged-in user changes their phone number. Tapping the code button sends the
 * typed number to the presenter's captcha request and starts a 60-second countdown on that button.
 * Tapping confirm checks both fields, saves the number in pendingPhone, and calls updatePhone. The
 * presenter answers through handleMessage: what 1 writes pendingPhone into the stored login user,
 * shows a toast and closes the screen, and what 2 only shows the returned text.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.graphics.Paint;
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
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.ModifyPhoneNumberPresenter;
import com.evvatec.mvpart.meiyidian.util.LoadingDialogUtil;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 更换手机号
 */
public class ModifyPhoneNumberActivity extends BaseActivity<ModifyPhoneNumberPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.get_code_tv)
    TextView get_code_tv;
    @BindView(R.id.init_phone_ed)
    EditText init_phone_ed;
    @BindView(R.id.forget_btn)
    TextView forget_btn;
    @BindView(R.id.init_code_edt)
    EditText init_code_edt;

    /**
     * Null until the confirm button sends an update. handleMessage reads it when the success reply
     * (what 1) arrives.
     */
    private String pendingPhone;
    /**
     * Only the most recent countdown is kept. That is the one onDestroy cancels.
     */
    private CountDownTimer timer;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_modify_phone_number;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("修改手机号");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
    }


    private void initListener() {
        title_back_img.setOnClickListener(this);
        get_code_tv.setOnClickListener(this);
        forget_btn.setOnClickListener(this);
    }

    @Nullable
    @Override
    public ModifyPhoneNumberPresenter obtainPresenter() {
        // The presenter is built from the application component that ArtUtils takes from this
        // context.
        return new ModifyPhoneNumberPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        String msg;
        // Codes: 0 is ignored, 1 means the update succeeded, and 2 means it failed. Both 1 and 2
        // carry the text to show in message.obj.
        switch (message.what) {
            case 0:
                break;
            case 1:
                // The number is the one sent with the request, not the input field when the reply
                // arrives. An edit made while the request was pending is not stored.
                String phone = pendingPhone;
                // The stored user is read, changed and written back so the saved login info holds
                // the new number.
                UserBean userBean = LoginUserInfoUtil.getLoginUserInfoBean();
                userBean.setPhone(phone);
                LoginUserInfoUtil.setLoginUserInfoBean(userBean);
                // The presenter must put a String in obj, or this cast throws.
                msg = (String) message.obj;
                ToastUtil.TextToast(ModifyPhoneNumberActivity.this, msg);
                finish();
                break;
            case 2:
                msg = (String) message.obj;
                ToastUtil.TextToast(ModifyPhoneNumberActivity.this, msg);
                break;
        }
    }


    private void code(String phone_str) {
        // Message.obtain(this, ...) sends the reply back to this view's handleMessage. The
        // countdown starts without waiting for the request to succeed.
        mPresenter.captcha(Message.obtain(this, "msg"), phone_str, "0");

        // Runs for 60000 ms with a tick each 1000 ms. For example, a tick with l = 59999 shows
        // 59999 / 1000 = 59 through integer division, so the label reads "59秒".
        timer = new CountDownTimer(1000 * 60, 1000) {
            // 计时过程
            @Override
            public void onTick(long l) {
                //防止计时过程中重复点击
                if (isFinishing()) {
                } else {
                    // The button is made unclickable again on every tick, so taps are blocked for
                    // the whole countdown.
                    get_code_tv.setClickable(false);
                    get_code_tv.setText(l / 1000 + "秒");
                    get_code_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
            }

            //计时完毕时触发
            @Override
            public void onFinish() {
                // The timer is cancelled only at destroy, so the isFinishing checks keep both
                // callbacks from touching a finishing screen's views.
                if (isFinishing()) {
                } else {
                    // The button is re-enabled only after the full minute has run.
                    get_code_tv.setText("重新获取");
                    //重新给Button设置文字
                    get_code_tv.setClickable(true);
                    //设置可点击
                    get_code_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // The timer is null if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code_tv:
                // Only emptiness is checked here. The number's format is not checked before it is
                // sent.
                String phone = init_phone_ed.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.TextToast(ModifyPhoneNumberActivity.this, "请输入手机号");
                    return;
                }
                code(phone);
                break;
            case R.id.title_back_img:
                finish();
                break;
            case R.id.forget_btn:
                String phone1 = init_phone_ed.getText().toString();
                String code = init_code_edt.getText().toString();
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtil.TextToast(ModifyPhoneNumberActivity.this, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.TextToast(ModifyPhoneNumberActivity.this, "请输入验证码");
                    return;
                }
                // Saved before the request is sent so the success reply can use it.
                pendingPhone = phone1;
                mPresenter.updatePhone(Message.obtain(this, "msg"), phone1, code);
                break;
        }
    }

}
