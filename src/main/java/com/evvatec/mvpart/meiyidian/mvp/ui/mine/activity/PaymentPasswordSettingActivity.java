/*
 * Sets the payment password from a single input field with no confirm button. A TextWatcher checks
 * the field on every edit, and once the trimmed text is exactly 6 characters it hides the soft
 * keyboard and sends the logged-in user's id and the password to the presenter. A what == 0 reply
 * shows a success toast and closes the screen. The back arrow is the only click target.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.PaymentPasswordSettingPresenter;
import com.evvatec.mvpart.meiyidian.util.LoadingDialogUtil;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class PaymentPasswordSettingActivity extends BaseActivity<PaymentPasswordSettingPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.payment_password_setting_password_edt)
    EditText payment_password_setting_password_edt;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_payment_password_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("支付密码管理");
        title_back_img.setVisibility(View.VISIBLE);

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        payment_password_setting_password_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field's current text is read instead of the callback's CharSequence;
                // trimming means spaces do not count toward the 6-character length.
                String password = payment_password_setting_password_edt.getText().toString().trim();
                // This runs on every edit, so deleting a character and typing one back makes the
                // text 6 characters again and sends another request; 5 or 7 characters send
                // nothing.
                if (!TextUtils.isEmpty(password) && password.length() == 6) {
                    // peekDecorView returns null if the window has no decor view yet, in which
                    // case the keyboard is left alone but the request still goes out.
                    View view = PaymentPasswordSettingActivity.this.getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputManger = (InputMethodManager) PaymentPasswordSettingActivity.this
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    // The reply arrives in handleMessage through the Message obtained here.
                    mPresenter.addPayPwd(Message.obtain(PaymentPasswordSettingActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), password);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Nullable
    @Override
    public PaymentPasswordSettingPresenter obtainPresenter() {
        return new PaymentPasswordSettingPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Only what == 0 is handled; any other reply leaves the screen open with the entered text
        // unchanged.
        switch (message.what) {
            case 0:
                ToastUtil.TextToast(this, "支付密码设置成功");
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
