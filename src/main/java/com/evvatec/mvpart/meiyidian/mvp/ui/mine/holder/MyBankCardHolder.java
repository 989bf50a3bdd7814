/*
 * Shows one bank card row: the organization name, a credit or debit label, the last four
 * characters of the account, and an icon and background. BankCardUiUtil looks up the icon and
 * background by organization name. The context passed to the constructor supplies the resources
 * that turn those ids into drawables.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardUiBean;
import com.evvatec.mvpart.meiyidian.util.BankCardUiUtil;

import me.jessyan.art.base.BaseHolder;

public class MyBankCardHolder extends BaseHolder<BankCardBean> {


    @BindView(R.id.my_bank_card_icon_img)
    ImageView myBankCardIconImg;
    @BindView(R.id.my_bank_card_name_tv)
    TextView myBankCardNameTv;
    @BindView(R.id.my_bank_card_type_tv)
    TextView myBankCardTypeTv;
    @BindView(R.id.my_bank_card_num_tv)
    TextView myBankCardNumTv;
    @BindView(R.id.my_bank_card_bg_rl)
    RelativeLayout myBankCardBgRl;

    public MyBankCardHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    /**
     * Assigned in the constructor and read in setData to load drawables.
     */
    private Context mContext;


    @Override
    public void setData(BankCardBean data, int position) {
        myBankCardNameTv.setText(data.getOrganName());
        String idcard = data.getAccount();
        // Keeps only the last four characters, so "1234567890" becomes "7890". A null account
        // throws on length(), and one shorter than four characters makes substring throw.
        String card = idcard.substring(idcard.length() - 4);
        // Only "CC" (credit) and "DC" (debit) get a type label; any other type clears it. A null
        // type makes the switch throw.
        switch (data.getAccountType()) {
            case "CC":
                myBankCardTypeTv.setText("信用卡");
                break;
            case "DC":
                myBankCardTypeTv.setText("储蓄卡");
                break;
            default:
                myBankCardTypeTv.setText("");
                break;
        }
        myBankCardNumTv.setText(card);

        // The icon and background both come from this lookup. A null result makes the next line
        // throw on getIcon.
        BankCardUiBean bankCardUiBean= BankCardUiUtil.getBeanByName(data.getOrganName());


        myBankCardIconImg.setImageDrawable(mContext.getResources().getDrawable(bankCardUiBean.getIcon()));

        myBankCardBgRl.setBackground(mContext.getResources().getDrawable(bankCardUiBean.getBg()));
    }
}
