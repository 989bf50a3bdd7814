/*
 * Shows whether the logged-in user has an Alipay account bound and leads to the binding screen.
 * initData sets the title, requests withdrawal data for the user's id and wires the two click
 * targets. A reply that arrives in handleMessage with what 0 carries a WithdrawBean, which is
 * stored and rendered by setData. Bound accounts show the real name and account with a change
 * prompt, and unbound ones hide that block and show a bind prompt. onRestart sends the same
 * request again, so the screen reflects any change made on the binding screen.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WithdrawBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.AlipayAccountPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @Describe 支付宝账号绑定
 */
public class AlipayAccountActivity extends BaseActivity<AlipayAccountPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.alipay_account_name_tv)
    TextView alipay_account_name_tv;
    @BindView(R.id.alipay_account_account_tv)
    TextView alipay_account_account_tv;
    @BindView(R.id.alipay_account_change_tv)
    TextView alipay_account_change_tv;
    @BindView(R.id.alipay_account_msg_ll)
    LinearLayout alipay_account_msg_ll;
    /**
     * Latest bean from a reply; it is assigned only in handleMessage case 0, right before setData
     * reads it, so setData never sees it null.
     */
    private WithdrawBean withdrawBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_alipay_account;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("支付宝账号绑定");
        title_back_img.setVisibility(View.VISIBLE);
        // The message is obtained for this view, so the presenter's answer comes back through
        // handleMessage rather than a return value.
        mPresenter.withdrawalData(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        alipay_account_change_tv.setOnClickListener(this);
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
            // Only what 0 is acted on; any other code is ignored without feedback.
            case 0:
                withdrawBean = (WithdrawBean) message.obj;
                setData();
                break;
        }
    }

    private void setData() {
        // The branch decides both visibility and button text, so each reply fully resets the
        // screen whichever way the binding state changed.
        if (withdrawBean.isBindingAli()) {
            alipay_account_msg_ll.setVisibility(View.VISIBLE);
            alipay_account_change_tv.setText("去修改绑定");
            alipay_account_name_tv.setText(withdrawBean.getRealName());
            alipay_account_account_tv.setText(withdrawBean.getAliAccount());
        } else {
            alipay_account_msg_ll.setVisibility(View.GONE);
            alipay_account_change_tv.setText("去绑定");
        }
    }

    @Nullable
    @Override
    public AlipayAccountPresenter obtainPresenter() {
        return new AlipayAccountPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.alipay_account_change_tv:
                // This screen stays on the back stack; onRestart reloads it when the binding
                // screen closes.
                startActivity(new Intent(this, AlipayAccountBindingActivity.class));
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.withdrawalData(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }
}
