/*
 * Shows the supplier image screen. initData makes the back arrow visible and sets the title, and a
 * tap on the back arrow closes the screen. No presenter is created, so this screen sends no
 * requests of its own.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvatec.mvpart.meiyidian.R;
import com.makeramen.roundedimageview.RoundedImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IPresenter;

public class SupplierImageInfoActivity extends BaseActivity {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.iv_company_image)
    RoundedImageView ivCompanyImage;
    @BindView(R.id.iv_person_card_choose1)
    RoundedImageView ivPersonCardChoose1;
    @BindView(R.id.iv_person_card_show1)
    RoundedImageView ivPersonCardShow1;
    @BindView(R.id.iv_person_card_choose2)
    RoundedImageView ivPersonCardChoose2;
    @BindView(R.id.iv_person_card_show2)
    RoundedImageView ivPersonCardShow2;
    @BindView(R.id.iv_business_image)
    RoundedImageView ivBusinessImage;
    @BindView(R.id.tv_done)
    TextView tvDone;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout that must contain every id used by the @BindView fields above.
        return R.layout.activity_supplier_image_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setText("供应商资料");
    }

    @Nullable
    @Override
    public IPresenter obtainPresenter() {
        // No presenter is returned; nothing in this class makes a request that would need one.
        return null;
    }

    @OnClick({R.id.title_back_img, R.id.iv_company_image, R.id.iv_business_image, R.id.iv_person_card_choose1, R.id.iv_person_card_choose2, R.id.tv_done})
    public void onViewClicked(View view) {
        // Six views are registered, but only the back arrow has a case. Taps on the company,
        // business and ID-card images and on the done button fall to default and do nothing.
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            default:
                break;
        }
    }
}
