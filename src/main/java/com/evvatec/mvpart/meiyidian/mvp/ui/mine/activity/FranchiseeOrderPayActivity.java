/*
 * Pays an order either from the account balance or by offline bank transfer. initData reads price,
 * sign and gradeId from the intent, shows the price, defaults to balance payment and requests the
 * balance with bank details and an explanation text. Confirming an offline payment calls zeroPay
 * directly. A balance payment first asks whether a payment password is set (reply what 3), then
 * either opens password setup or shows PopEnterPassword. A password posted under the "BalancePay"
 * tag reaches balancePay. Replies what 0 and what 2 both post a refresh event, open
 * PaymentCompletedActivity and finish. onRestart refreshes the balance.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BalanceBankBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.FranchiseeOrderPayPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.PaymentCompletedActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.PopEnterPassword;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class FranchiseeOrderPayActivity extends BaseActivity<FranchiseeOrderPayPresenter> implements IView, View.OnClickListener {


    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.franchisee_order_pay_price_tv)
    TextView franchisee_order_pay_price_tv;
    @BindView(R.id.franchisee_order_pay_pay_type_rg)
    RadioGroup franchisee_order_pay_pay_type_rg;
    @BindView(R.id.franchisee_order_pay_balance_rb)
    RadioButton franchisee_order_pay_balance_rb;
    @BindView(R.id.franchisee_order_pay_bank_rl)
    RelativeLayout franchisee_order_pay_bank_rl;
    @BindView(R.id.franchisee_order_pay_bank_tv)
    TextView franchisee_order_pay_bank_tv;
    @BindView(R.id.franchisee_order_pay_bank_number_tv)
    TextView franchisee_order_pay_bank_number_tv;
    @BindView(R.id.franchisee_order_pay_bank_user_tv)
    TextView franchisee_order_pay_bank_user_tv;
    @BindView(R.id.franchisee_order_pay_instructions_web)
    WebView franchisee_order_pay_instructions_web;
    @BindView(R.id.franchisee_order_pay_confirm_rl)
    RelativeLayout franchisee_order_pay_confirm_rl;
    @BindView(R.id.franchisee_order_pay_confirm_price_tv)
    TextView franchisee_order_pay_confirm_price_tv;
    @BindView(R.id.franchisee_order_pay_balance_recharge_tv)
    TextView franchisee_order_pay_balance_recharge_tv;

    /**
     * Displayed as text and forwarded unchanged to the completion screen; it is never parsed as a
     * number.
     */
    private String price = "";
    /**
     * Order identifier sent with both zeroPay and balancePay.
     */
    private String sign = "";
    /**
     * Only forwarded to PaymentCompletedActivity on success.
     */
    private String gradeId = "";
    /**
     * Filled by a what 1 reply; setData reads it, so setData must not run before that.
     */
    private BalanceBankBean bankBean;
    /**
     * "1" means balance and "2" means offline. The radio listener keeps it in sync, and the
     * default "1" matches the radio checked in initData.
     */
    private String pay_type = "1";


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_franchisee_order_pay;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        price = getIntent().getStringExtra("price");
        sign = getIntent().getStringExtra("sign");
        gradeId = getIntent().getStringExtra("gradeId");

        title_center_text.setText("订单支付");
        title_back_img.setVisibility(View.VISIBLE);

        franchisee_order_pay_price_tv.setText(price);
        // For example, price "99" is shown as "（¥99）" on the confirm button.
        franchisee_order_pay_confirm_price_tv.setText("（¥" + price + "）");
        // The check happens before initListener attaches the change listener, so no callback fires
        // and pay_type relies on its default "1".
        franchisee_order_pay_balance_rb.setChecked(true);
        franchisee_order_pay_bank_rl.setVisibility(View.GONE);

        // Both requests answer asynchronously through handleMessage.
        mPresenter.getBalance(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        mPresenter.getExplain(Message.obtain(this, "msg"), "7");

        initListener();

    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        franchisee_order_pay_confirm_rl.setOnClickListener(this);
        franchisee_order_pay_balance_recharge_tv.setOnClickListener(this);
        franchisee_order_pay_pay_type_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other checked id leaves pay_type and the bank panel unchanged.
                switch (i) {
                    //余额支付
                    case R.id.franchisee_order_pay_balance_rb:
                        pay_type = "1";
                        franchisee_order_pay_bank_rl.setVisibility(View.GONE);
                        break;
                    //线下支付
                    case R.id.franchisee_order_pay_off_line_rb:
                        pay_type = "2";
                        // Bank details are shown only for offline payment, where the user
                        // transfers money themselves.
                        franchisee_order_pay_bank_rl.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    private void setData() {
        // The balance is shown inside the balance radio button's label.
        franchisee_order_pay_balance_rb.setText("余额（" + bankBean.getBalance() + "）");
        franchisee_order_pay_bank_tv.setText("银行：" + bankBean.getOfflinePayingBank());
        franchisee_order_pay_bank_number_tv.setText("账号：" + bankBean.getOfflinePaymentAccount());
        franchisee_order_pay_bank_user_tv.setText("卡主姓名：" + bankBean.getCardHolderName());
    }


    private void zeroPay() {
        // The offline path sends only sign and no password.
        mPresenter.zeroPay(Message.obtain(this, "msg"), sign);
    }


    /**
     * EventBus calls this when a String is posted under this tag. The String is taken as the
     * payment password and sent with sign.
     */
    @Subscriber(tag = "BalancePay")
    private void balancePay(String payPwd) {
        mPresenter.balancePay(Message.obtain(this, "msg"), sign, payPwd);
    }

    @Override
    @Nullable
    public FranchiseeOrderPayPresenter obtainPresenter() {
        return new FranchiseeOrderPayPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // The what codes are handled independently; any code not listed is ignored.
        switch (message.what) {
            case 0:
                // Codes 0 and 2 are handled identically. They post a user refresh, open the
                // completion screen with type "0" and finish, so back navigation does not return
                // to this payment screen.
                EventBus.getDefault().post("UpDataUser", "UpDataUser");
                startActivity(new Intent(FranchiseeOrderPayActivity.this, PaymentCompletedActivity.class)
                        .putExtra("gradeId", gradeId)
                        .putExtra("price", price)
                        .putExtra("type", "0")
                );
                finish();
                break;
            case 1:
                this.bankBean = (BalanceBankBean) message.obj;
                setData();
                break;
            case 2:
                EventBus.getDefault().post("UpDataUser", "UpDataUser");
                startActivity(new Intent(FranchiseeOrderPayActivity.this, PaymentCompletedActivity.class)
                        .putExtra("gradeId", gradeId)
                        .putExtra("price", price)
                        .putExtra("type", "0")
                );
                finish();

                break;
            case 3:
                // A flag of "0" means no payment password is set: the user is sent to password
                // management with type "1". Any other value shows the password popup at the bottom
                // center of layoutContent.
                String typa = (String) message.obj;
                if (typa.equals("0")) {
                    ArtUtils.makeText(this, "未设置支付密码，请先设置支付密码");
                    startActivity(new Intent(FranchiseeOrderPayActivity.this, PaymentPasswordManagementActivity.class).putExtra("type", "1"));
                } else {
                    PopEnterPassword popEnterPassword = new PopEnterPassword(this);
                    popEnterPassword.showAtLocation((View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }

                break;
            case 4:
                AnnouncementBean announcementBean = (AnnouncementBean) message.obj;
                // The order of these replacements matters. Spaced forms such as "& lt;" come
                // before "&lt;", and "nbsp;" runs after "&nbsp;" to catch entities whose "&" was
                // already removed. "&amp;" is turned into "&". For example,
                // "&amp;nbsp;" becomes "&nbsp;" and then " ", and "&lt;p&gt;" becomes "<p>". None
                // of the patterns contain regex metacharacters, so they match literally.
                String contents = announcementBean.getContent().replaceAll("&amp;", "&").replaceAll("&quot;", "\"").replaceAll("& lt;", "<").replaceAll("&lt;", "<").replaceAll("& gt;", ">").replaceAll("&gt;", ">").replaceAll(" gt;", ">").replaceAll(" lt;", "<").replaceAll("&nbsp;", " ").replaceAll("nbsp;", " ");
                String htmlData = SystemManager.getHtmlData(contents);
                // A null base URL makes the WebView treat the page as about:blank, so relative
                // links in the content do not resolve.
                franchisee_order_pay_instructions_web.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.franchisee_order_pay_confirm_rl:
                // Only "2" skips the password check; any other value goes through ofPayPwd and the
                // what 3 branch.
                if (pay_type.equals("2")) {
                    zeroPay();
                } else {
                    mPresenter.ofPayPwd(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
                }
                break;
            case R.id.franchisee_order_pay_balance_recharge_tv:
                startActivity(new Intent(FranchiseeOrderPayActivity.this, RechargeActivity.class));
                break;

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity returns from the stopped state, for example after
        // RechargeActivity. Refetching then makes the balance label show a fresh amount.
        mPresenter.getBalance(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }
}
