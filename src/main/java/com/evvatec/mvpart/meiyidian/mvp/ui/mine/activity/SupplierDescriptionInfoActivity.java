/*
 * Displays the first page of a supplier information form, with a title, editable company and
 * legal-person fields and a next-step button that opens SupplierImageInfoActivity. It runs with no
 * presenter, and the back arrow closes the screen.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvatec.mvpart.meiyidian.R;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IPresenter;

public class SupplierDescriptionInfoActivity extends BaseActivity {


    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_company_phone)
    EditText etCompanyPhone;
    @BindView(R.id.et_legal_person)
    EditText etLegalPerson;
    @BindView(R.id.et_legal_person_card)
    EditText etLegalPersonCard;
    @BindView(R.id.et_details_address)
    EditText etDetailsAddress;
    @BindView(R.id.et_company_introduction)
    EditText etCompanyIntroduction;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity inflates this layout, and the @BindView fields come from it.
        return R.layout.activity_supplier_description_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBackImg.setVisibility(View.VISIBLE);
        // Sets the fixed Chinese title text for the supplier form.
        titleCenterText.setText("供应商资料");
    }

    @Nullable
    @Override
    public IPresenter obtainPresenter() {
        // With no presenter, the screen sends no requests of its own.
        return null;
    }


    @OnClick({R.id.title_back_img, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.tv_next_step:
                // The intent has no extras, so nothing typed on this page is passed to the next
                // screen.
                startActivity(new Intent(this,SupplierImageInfoActivity.class));
                break;
        }
    }
}
