/*
 * Handles the second step of adding a bank card. It receives the name, card number and ID number
 * from the previous screen and asks the presenter for the card's bank and type and for the list of
 * issuing organisations. It then lets the user request an SMS code and confirm. Results come back
 * through handleMessage keyed by message.what and are kept in fields that later clicks read: the
 * card details shown in the form, the organisation list and the returned check code. The order
 * matters: requesting a code needs the organisation list, confirming needs the stored check code,
 * and a result with what 3 ends the screen.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardMessageBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankMessageBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.BankCardAddInputPhonePresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class BankCardAddInputPhoneActivity extends BaseActivity<BankCardAddInputPhonePresenter> implements IView {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.bank_card_add_bankname)
    EditText bankCardAddBankname;
    @BindView(R.id.bank_card_add_banktype)
    EditText bankCardAddBanktype;
    @BindView(R.id.bank_card_add_phonenum)
    EditText bankCardAddPhonenum;
    @BindView(R.id.bank_card_add_checkCode)
    EditText bankCardAddCheckCode;
    @BindView(R.id.bank_card_add_getCheckCode)
    TextView bankCardAddGetCheckCode;
    @BindView(R.id.bank_card_add_comfirm)
    TextView bankCardAddComfirm;
    @BindView(R.id.bank_card_add_checkCode_rl)
    RelativeLayout bankCardAddCheckCodeRl;

    //上一页传来的 身份证信息
    String name;
    String cardId;
    String idCard;
    //接口获取 机构代号
    String orgCode;
    //接口获取的验证码
    String smsCheckCode;
    /**
     * Starts empty, so setOrgMessage finds nothing before the organisation list arrives.
     */
    List<BankMessageBean> bankMessageBeans = new ArrayList<>();
    //卡类型
    String cardTypeCode;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bank_card_add_input_phone; //加载布局文件
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        name = getIntent().getStringExtra("name");
        cardId = getIntent().getStringExtra("cardId");
        idCard = getIntent().getStringExtra("idCard");
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setText("添加银行卡");
        titleCenterText.setVisibility(View.VISIBLE);
        // Both requests are sent together with no ordering between their replies; each reply
        // updates a different part of the state in handleMessage.
        mPresenter.getCardDetail(Message.obtain(this, "msg"), cardId);
        mPresenter.payorglist(Message.obtain(this, "msg"));
    }


    @Nullable
    @Override
    public BankCardAddInputPhonePresenter obtainPresenter() {
        return new BankCardAddInputPhonePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                // The card type code fills the type field: DC shows 储蓄卡, CC shows 信用卡, and any
                // other code leaves the field unchanged.
                BankCardMessageBean bankCardMessageBean = (BankCardMessageBean) message.obj;
                switch (bankCardMessageBean.getCardType()) {
                    case "DC":
                        bankCardAddBanktype.setText("储蓄卡");
                        break;
                    case "CC":
                        bankCardAddBanktype.setText("信用卡");
                        break;
                }
                bankCardAddBankname.setText(bankCardMessageBean.getBankName());

                break;
            case 1:
                // Replaces the list wholesale; setOrgMessage matches bank names against it.
                bankMessageBeans = (List<BankMessageBean>) message.obj;
                break;
            case 2:
                // Stored for the confirm click, which refuses to proceed while this is still
                // empty.
                smsCheckCode = message.obj.toString();
                break;
            case 3:
                showMessage(message.obj.toString());
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 设置发卡机构代码
     *
     * @param orgName 发卡机构名称
     */
    public void setOrgMessage(String orgName) {
        // Reset first, so a bank name with no match leaves an empty code, which the get-code click
        // then rejects.
        orgCode = "";
        // There is no break on a match, so if two entries share a name, the last one's code wins;
        // names are compared exactly against the trimmed field text.
        for (BankMessageBean bankMessageBean : bankMessageBeans) {
            if (bankMessageBean.getOrgName().equals(orgName)) {
                orgCode = bankMessageBean.getOrgCode();
            }
        }
    }

    /**
     * 设置卡类型
     *
     * @param cardType 卡类型 输入类型
     */
    public void setCardType(String cardType) {
        // Any text other than exactly 信用卡, including an empty string or 储蓄卡, yields 90; 信用卡 yields
        // 91.
        cardTypeCode = "90";
        if (cardType.equals("信用卡")) {
            cardTypeCode = "91";
        }
    }

    @OnClick({R.id.bank_card_add_getCheckCode, R.id.bank_card_add_comfirm, R.id.title_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_card_add_getCheckCode:
                String phoneNum = bankCardAddPhonenum.getText().toString().trim();
                String orgName = bankCardAddBankname.getText().toString().trim();
                // The organisation lookup runs before validation, so orgCode reflects the current
                // bank name even when the phone check fails.
                setOrgMessage(orgName);
                // Only length is checked: a 10-character entry is rejected, while 11 or more
                // passes.
                if (TextUtils.isEmpty(phoneNum) || phoneNum.length() < 11) {
                    showMessage("请输入正确电话号码后再试！");
                    return;
                }
                if (TextUtils.isEmpty(orgCode)) {
                    showMessage("请输入正确发卡银行后再试！");
                    return;
                }
                setCardType(bankCardAddBanktype.getText().toString().trim());
                mPresenter.identifyauth(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orgCode, orgName, name, cardId, cardTypeCode, idCard, phoneNum);
                // The countdown starts right after the request is sent, without waiting for its
                // reply.
                timer.start();
                break;
            case R.id.bank_card_add_comfirm:
                String code = bankCardAddCheckCode.getText().toString().trim();
                // Both the typed code and the stored one must be non-empty; they are not compared
                // here but sent together with the card number and the user id.
                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(smsCheckCode)) {
                    mPresenter.sign(Message.obtain(this, "msg"), cardId, code, smsCheckCode, LoginUserInfoUtil.getLoginUserInfoBean().getId());
                } else {
                    showMessage("验证码错误");
                    return;
                }
                break;
            case R.id.title_back_img:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Counts 60 seconds in 1-second steps, and the get-code button stays disabled for the whole
     * run; integer division truncates, so 42,700 ms left shows 42s.
     */
    CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long l) {
            bankCardAddGetCheckCode.setEnabled(false);
            bankCardAddGetCheckCode.setText("(" + l / 1000 + "s)后可重新获取");
        }

        @Override
        public void onFinish() {
            bankCardAddGetCheckCode.setEnabled(true);
            bankCardAddGetCheckCode.setText("重新获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching this activity's views after it is
        // destroyed.
        timer.cancel();
    }
}
