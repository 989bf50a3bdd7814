/*
 * Shows the withdrawal-success screen and routes its three clickable views. initView supplies the
 * layout, and initData reads the order id and withdrawal type from the starting intent, sets the
 * title and attaches listeners. onClick then sends the back button to finish, one text view to
 * MyPurseActivity and the other to TransactionDetailsActivity, carrying the stored order id and
 * type along.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.WithdrawSuccessPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 提现成功
 */
public class WithdrawSuccessActivity extends BaseActivity<WithdrawSuccessPresenter> implements IView, View.OnClickListener {

    /**
     * These fields must already be bound when initData runs, since it calls methods on them
     * directly.
     */
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.withdraw_success_return_wallet_tv)
    TextView withdraw_success_return_wallet_tv;
    @BindView(R.id.withdraw_success_details_tv)
    TextView withdraw_success_details_tv;

    /**
     * The "" defaults are replaced in initData by getStringExtra, which yields null when the extra
     * is absent, so both can be null by the time onClick forwards them.
     */
    private String orderId = "";
    private String withdraw_type = "";

     
    @Override
	public int initView(@Nullable Bundle savedInstanceState) {
		// Returns only the layout id; the content view is inflated from this id rather than built
		// here.
		return R.layout.activity_withdraw_success;
	}
	
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
        // Read once here and kept for the details button; a missing extra leaves the field null,
        // not "".
        orderId = getIntent().getStringExtra("orderId");
        withdraw_type = getIntent().getStringExtra("withdraw_type");

        title_center_text.setText("申请提现");
        title_back_img.setVisibility(View.VISIBLE);

        // Called last, after the title setup, so a click cannot reach onClick before the extras
        // are stored.
        initListener();
	}

    private void initListener() {
        title_back_img.setOnClickListener(this);
        withdraw_success_return_wallet_tv.setOnClickListener(this);
        withdraw_success_details_tv.setOnClickListener(this);
    }

    @Nullable
	@Override
	public WithdrawSuccessPresenter obtainPresenter() {
		// The presenter is built from the application component taken from this context.
		return new WithdrawSuccessPresenter(ArtUtils.obtainAppComponentFromContext(this));
	}
	 
	@Override
	public void showLoading() {

        
	}
	 
	@Override
	public void hideLoading() {
        
	}

	@Override
	public void showMessage(@NonNull String message) {
		// A null message is rejected here before it reaches the snackbar.
		Preconditions.checkNotNull(message);
		ArtUtils.snackbarText(message);
	}

	@Override
	public void handleMessage(@NonNull Message message) {
		Preconditions.checkNotNull(message);
		switch (message.what) {
		
		}
	}

    @Override
    public void onClick(View v) {
        // Dispatches on view id; each id handled here is one registered in initListener.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.withdraw_success_return_wallet_tv:
                // Starts the wallet screen without calling finish, so this screen stays on the
                // back stack.
                startActivity(new Intent(WithdrawSuccessActivity.this, MyPurseActivity.class));
                break;
            case R.id.withdraw_success_details_tv:
                // The key names userConsumptionId, type and withdraw_type, and the fixed value
                // "3", form the contract with TransactionDetailsActivity; renaming one breaks what
                // that screen receives.
                startActivity(new Intent(WithdrawSuccessActivity.this, TransactionDetailsActivity.class)
                        .putExtra("userConsumptionId", orderId)
                        .putExtra("type", "3")
                        .putExtra("withdraw_type", withdraw_type));
                break;
        }
    }
}
