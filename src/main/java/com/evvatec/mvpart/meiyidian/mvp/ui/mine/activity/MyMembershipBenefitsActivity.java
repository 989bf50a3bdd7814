/*
 * Shows the membership benefits screen, whose content comes from its layout, and configures only
 * the shared title bar on top of it. initData sets the centre title, shows a grey right-hand text
 * labelled as the recharge record, reveals the back image, and registers this activity as the
 * click listener for both. onClick finishes the screen from the back image and opens
 * MemberPurchaseRecordActivity from the right text.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.MyMembershipBenefitsPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Describe: 会员权益 (我的)
 */
public class MyMembershipBenefitsActivity extends BaseActivity<MyMembershipBenefitsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_membership_benefits;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("会员权益");
        title_right_text.setText("会员充值记录");
        title_right_text.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        // A bare number passed to setTextSize is read as scaled pixels (sp), so 14 follows the
        // user's font-size setting.
        title_right_text.setTextSize(14);
        title_right_text.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);
        // Listeners are attached after the right text is made visible. One activity handles both
        // clicks, and onClick tells them apart by view id.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
    }

    @Nullable
    @Override
    public MyMembershipBenefitsPresenter obtainPresenter() {
        return new MyMembershipBenefitsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            case 0:

                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img: //返回
                finish();
                break;
            case R.id.title_right_text: //会员充值记录
                startActivity(new Intent(this, MemberPurchaseRecordActivity.class));
                break;
        }
    }


}
