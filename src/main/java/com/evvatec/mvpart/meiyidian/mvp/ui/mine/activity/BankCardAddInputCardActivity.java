/*
 * Handles the first step of adding a bank card. It collects the holder's name, card number and
 * ID-card number, checks them locally and hands them to BankCardAddInputPhoneActivity through
 * intent extras. No presenter is used and no network call is made. The back button and the next
 * button both route through onViewClicked, which either shows a snackbar and stays, or starts the
 * next screen and finishes this one.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvatec.mvpart.meiyidian.R;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class BankCardAddInputCardActivity extends BaseActivity implements IView {


    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.bank_card_add_next)
    TextView bankCardAddNext;
    @BindView(R.id.bank_card_add_name)
    EditText bankCardAddName;
    @BindView(R.id.bank_card_add_cardid)
    EditText bankCardAddCardid;
    @BindView(R.id.bank_card_add_idcard)
    EditText bankCardAddIdcard;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bank_card_add_input_card; //加载布局文件
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setVisibility(View.VISIBLE);
        titleCenterText.setText("添加银行卡");
    }


    @Nullable
    @Override
    public IPresenter obtainPresenter() {
        // Returning null means this screen runs without a presenter; all work stays in
        // onViewClicked.
        return null;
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
        // No message codes are handled; the switch only keeps the IView contract.
        switch (message.what) {
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler for this activity.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_back_img, R.id.bank_card_add_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.bank_card_add_next:
                // Inputs are trimmed first, so surrounding spaces do not count toward the length
                // checks below.
                String name = bankCardAddName.getText().toString().trim();
                String cardid = bankCardAddCardid.getText().toString().trim();
                String idcard = bankCardAddIdcard.getText().toString().trim();
                // Checks run in the order name, card number, ID number and stop at the first
                // failure, so only one message shows per click.
                if (TextUtils.isEmpty(name)) {
                    showMessage("请输入正确姓名后再试");
                    return;
                }
                // Only a minimum length is checked, not digits: a 15-character card number is
                // rejected, while a 16- or 19-character one passes.
                if (TextUtils.isEmpty(cardid) || cardid.length() < 16) {
                    showMessage("请输入正确银行卡号后再试");
                    return;
                }
                // Likewise, an ID number passes with 18 or more characters of any kind.
                if (TextUtils.isEmpty(idcard) || idcard.length() < 18) {
                    showMessage("请输入正确身份证号后再试");
                    return;
                }
                Intent intent = new Intent(BankCardAddInputCardActivity.this, BankCardAddInputPhoneActivity.class);
                // These extra keys must match the ones BankCardAddInputPhoneActivity reads in
                // initData.
                intent.putExtra("name",name);
                intent.putExtra("cardId",cardid);
                intent.putExtra("idCard",idcard);
                startActivity(intent);
                // Finishing here removes this screen from the back stack, so leaving the next
                // screen does not return to it.
                finish();
                break;
            default:
                break;
        }
    }
}
