/*
 * Lets a logged-in user change their password. The old and new values typed into two fields are
 * checked locally, then handed to the presenter with the current user's id. Clicking forget_btn
 * starts that check, while the back arrow just closes the screen. The presenter answers through
 * handleMessage: a message with what 1 carries a String that is toasted before the screen closes,
 * and what 0 has no effect. showLoading and hideLoading drive the shared loading dialog while a
 * request runs.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.os.Bundle;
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
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.ChangePasswordPresenter;
import com.evvatec.mvpart.meiyidian.util.LoadingDialogUtil;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_password;
    }
    @BindView(R.id.old_paw_edt)
    EditText old_paw_edt;
    @BindView(R.id.new_pwd_edt)
    EditText new_pwd_edt;
    @BindView(R.id.forget_btn)
    TextView forget_btn;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("修改密码");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
    }

    private void initListener(){
        title_back_img.setOnClickListener(this);
        forget_btn.setOnClickListener(this);
    }
    @Override
    @Nullable
    public ChangePasswordPresenter obtainPresenter() {
        return new ChangePasswordPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        switch (message.what) {
            case 0:
                break;
            case 1:
                // obj is cast without a type check, so whatever sends what 1 must put a String
                // there.
                String str=(String)message.obj;
                ToastUtil.TextToast(this,str);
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
            // forget_btn is the submit control on this screen, and its click runs the validation
            // below.
            case R.id.forget_btn:
                String ordStr=old_paw_edt.getText().toString();
                String newStr=new_pwd_edt.getText().toString();
                // The checks run in order and stop at the first failure: empty old password, then
                // empty new password, then equal passwords. For example, old "abc" with new "abc"
                // passes both emptiness checks but is rejected by the third.
                if(TextUtils.isEmpty(ordStr)){
                    ToastUtil.TextToast(ChangePasswordActivity.this,"请输入旧密码！");
                    return;
                }
                if(TextUtils.isEmpty(newStr)){
                    ToastUtil.TextToast(ChangePasswordActivity.this,"请输入新密码！");
                    return;
                }
                if(TextUtils.equals(ordStr,newStr)){
                    ToastUtil.TextToast(ChangePasswordActivity.this,"两次输入密码一样！");
                    return;
                }
                // Message.obtain ties the reply to this view, so the presenter's answer comes back
                // into handleMessage. The user id is read from the stored login info at click
                // time.
                mPresenter.updatePassword(Message.obtain(this,"msg"),ordStr,newStr, LoginUserInfoUtil.getLoginUserInfoBean().getId());
                break;
        }
    }
}
