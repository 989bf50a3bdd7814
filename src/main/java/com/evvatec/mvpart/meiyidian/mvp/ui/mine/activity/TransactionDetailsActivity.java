/*
 * Shows the details of one account transaction. initData reads the "type" and "userConsumptionId"
 * intent extras and uses the type code to pick one of six presenter requests, each given a Message
 * that names this activity as its view. The reply comes back through handleMessage, which stores
 * the TradingParticularsBean in a field and then calls setData. setData fills the amount, type
 * label, time, order number, fee, remark and payment-method rows from that stored bean, so the
 * field must be assigned before setData runs. The only click handled is on the title bar's back
 * image, which closes the screen.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.StringUtils;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TradingParticularsBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.TransactionDetailsPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 交易详情
 */
public class TransactionDetailsActivity extends BaseActivity<TransactionDetailsPresenter> implements IView, View.OnClickListener {
    /**
     * The view fields below are filled from the listed ids by
     * TransactionDetailsActivity_ViewBinding. They are null before binding and after unbind, so
     * setData must only run while the views are bound.
     */
    @BindView(R.id.transaction_details_money_tv)
    TextView transaction_details_money_tv;
    @BindView(R.id.transaction_details_type_tv)
    TextView transaction_details_type_tv;
    @BindView(R.id.transaction_details_time_tv)
    TextView transaction_details_time_tv;
    @BindView(R.id.transaction_details_order_number_tv)
    TextView transaction_details_order_number_tv;
    @BindView(R.id.transaction_details_pay_type_title_tv)
    TextView transaction_details_pay_type_title_tv;
    @BindView(R.id.transaction_details_pay_type_tv)
    TextView transaction_details_pay_type_tv;
    @BindView(R.id.transaction_details_handling_fee_tv)
    TextView transaction_details_handling_fee_tv;
    @BindView(R.id.transaction_details_deduction_instructions_name_tv)
    TextView transaction_details_deduction_instructions_name_tv;
    @BindView(R.id.transaction_details_deduction_instructions_tv)
    TextView transaction_details_deduction_instructions_tv;
    /**
     * The payment row container keeps whatever visibility the layout gives it; setData only
     * rewrites the two text views inside it.
     */
    @BindView(R.id.transaction_details_pay_type_ll)
    LinearLayout transaction_details_pay_type_ll;
    @BindView(R.id.transaction_details_handling_fee_ll)
    LinearLayout transaction_details_handling_fee_ll;
    @BindView(R.id.transaction_details_deduction_instructions_ll)
    LinearLayout transaction_details_deduction_instructions_ll;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    /**
     * Type code from the intent, a string such as "3". It only chooses which request initData
     * sends; the label shown later comes from the bean's own getType, not from this field.
     */
    private String type; //交易类型
    /**
     * Passed as-is to whichever presenter request initData chooses, so a missing extra sends null.
     */
    private String userConsumptionId;
    /**
     * Holds the reply stored by handleMessage. It is null until then, and setData dereferences it
     * without a check, so it must be assigned first.
     */
    private TradingParticularsBean tradingParticularsBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_transaction_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The type extra is required: a Java switch on a null String throws NullPointerException,
        // so an intent without it stops initData before any request is sent.
        type = getIntent().getStringExtra("type");
        userConsumptionId = getIntent().getStringExtra("userConsumptionId");
        title_center_text.setText("交易详情");
        title_back_img.setVisibility(View.VISIBLE);
        // Each group of codes maps to one presenter request. For example, "3" and "4" both go to
        // the withdrawal request, and "17" goes to the award request together with "5" to "13". A
        // code outside these lists matches no case, so nothing is requested and the rows keep
        // their layout defaults.
        switch (type) {
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
            case "10":
            case "11":
            case "12":
            case "13":
            case "17":
                // Every request gets a fresh Message that carries this activity as its view, so
                // the presenter can return the result to handleMessage.
                mPresenter.awardTradingParticulars(Message.obtain(this, "msg"), userConsumptionId);
                break;
            case "0":
            case "1":
                mPresenter.productTradingParticulars(Message.obtain(this, "msg"), userConsumptionId);
                break;
            case "2":
                mPresenter.vipTradingParticulars(Message.obtain(this, "msg"), userConsumptionId);
                break;
            case "3":
            case "4":
                mPresenter.withdrawalTradingParticulars(Message.obtain(this, "msg"), userConsumptionId);
                break;
            case "14":
                mPresenter.topUpTradingParticulars(Message.obtain(this, "msg"), userConsumptionId);
                break;
            case "15":
            case "16":
                mPresenter.complaintTradingParticulars(Message.obtain(this, "msg"), userConsumptionId);
                break;
        }
        // The back listener is attached after the request is sent and does not wait for the reply.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    /**
     * Called only from handleMessage once a bean is stored. A status of "0" is shown as money
     * going out: it gets a "-" prefix and color_333333. Any other status, for example "1", gets a
     * "+" prefix and color_ee5d70.
     */
    private void setData() {
        if (tradingParticularsBean.getStatus().equals("0")) {
            transaction_details_money_tv.setText("-" + StringUtils.floadFormatStrTwoPoint(tradingParticularsBean.getMoney()));
            transaction_details_money_tv.setTextColor(ContextCompat.getColor(TransactionDetailsActivity.this, R.color.color_333333));
        } else {
            transaction_details_money_tv.setText("+" + StringUtils.floadFormatStrTwoPoint(tradingParticularsBean.getMoney()));
            transaction_details_money_tv.setTextColor(ContextCompat.getColor(TransactionDetailsActivity.this, R.color.color_ee5d70));
        }

        // The bean's type code sets the label and decides which optional rows show. The
        // handling-fee row is visible only for "3". The remark row is visible for "4" to "13" and
        // for "17", with its caption set in each case, and hidden otherwise. An unknown code
        // changes neither the label nor either row.
        switch (tradingParticularsBean.getType()) {
            case "0":
                transaction_details_type_tv.setText("购买商品");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.GONE);
                break;
            case "1":
                transaction_details_type_tv.setText("购买套餐");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.GONE);
                break;
            case "2":
                transaction_details_type_tv.setText("购买vip");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.GONE);
                break;
            case "3":
                transaction_details_type_tv.setText("提现");
                transaction_details_handling_fee_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_ll.setVisibility(View.GONE);
                break;
            case "4":
                transaction_details_type_tv.setText("提现失败退款");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                // For "4" the remark row shows a failure reason. The same caption view reads as a
                // remark for "5" to "13" and as a deduction note for "17".
                transaction_details_deduction_instructions_name_tv.setText("失败原因:");
                break;
            case "5":
                transaction_details_type_tv.setText("推荐用户注册");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("备注:");
                break;
            case "6":
                transaction_details_type_tv.setText("推荐加盟商");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("备注:");
                break;
            case "7":
                transaction_details_type_tv.setText("推荐代理商");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("备注:");
                break;
            case "8":
                transaction_details_type_tv.setText("推荐消费奖励");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("备注:");
                break;
            case "9":
                transaction_details_type_tv.setText("用户到本店消费");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("备注:");
                break;
            case "10":
                transaction_details_type_tv.setText("用户到我邀请加盟店消费");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("备注:");
                break;
            case "11":
                transaction_details_type_tv.setText("区域消费奖励");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("备注:");
                break;
            case "12":
                transaction_details_type_tv.setText("区域新增加盟商");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("备注:");
                break;
            case "13":
                transaction_details_type_tv.setText("区域加盟商续费");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("备注:");
                break;
            case "14":
                transaction_details_type_tv.setText("充值");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.GONE);
                break;
            case "15":
                transaction_details_type_tv.setText("购买加盟商");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.GONE);
                break;
            case "16":
                transaction_details_type_tv.setText("购买代理商");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.GONE);
                break;
            case "17":
                transaction_details_type_tv.setText("投诉扣费");
                transaction_details_handling_fee_ll.setVisibility(View.GONE);
                transaction_details_deduction_instructions_ll.setVisibility(View.VISIBLE);
                transaction_details_deduction_instructions_name_tv.setText("扣款说明:");
                break;
        }

        // These four texts are set for every type, including types whose row was hidden above, so
        // a hidden row still holds the bean's values.
        transaction_details_time_tv.setText(tradingParticularsBean.getConsumeTime());
        transaction_details_order_number_tv.setText(tradingParticularsBean.getOrderNumber());
        // The fee row appends the yuan unit "元" after the formatted service charge.
        transaction_details_handling_fee_tv.setText(StringUtils.floadFormatStrTwoPoint(tradingParticularsBean.getServiceCharge()) + "元");
        transaction_details_deduction_instructions_tv.setText(tradingParticularsBean.getCauseExplain());

        // Codes "3" and "4" read getWithdrawalWay: only "0" and "1" set a label, and any other
        // value leaves the previous text in place. Every other type reads getModePayment: "1" and
        // "0" pick the two channel labels, and any other value shows the balance label "余额".
        if (tradingParticularsBean.getType().equals("3") || tradingParticularsBean.getType().equals("4")) {
            transaction_details_pay_type_title_tv.setText("提现方式");
            if (tradingParticularsBean.getWithdrawalWay().equals("0")) {
                transaction_details_pay_type_tv.setText("支付宝");
            } else if (tradingParticularsBean.getWithdrawalWay().equals("1")) {
                transaction_details_pay_type_tv.setText("微信");
            }
        } else {
            transaction_details_pay_type_title_tv.setText("付款方式");
            if (tradingParticularsBean.getModePayment().equals("1")) {
                transaction_details_pay_type_tv.setText("微信");
            } else if (tradingParticularsBean.getModePayment().equals("0")) {
                transaction_details_pay_type_tv.setText("支付宝");
            } else {
                transaction_details_pay_type_tv.setText("余额");
            }
        }
    }

    @Override
    @Nullable
    public TransactionDetailsPresenter obtainPresenter() {
        // Creates the presenter from the app component obtained through this activity's context.
        return new TransactionDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * No progress indicator is shown or hidden around the requests.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails this check before any snackbar appears.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled. Its obj is cast to TradingParticularsBean, so any other object
        // there throws ClassCastException. Any other what value is ignored, and the rows stay
        // unfilled.
        switch (message.what) {
            case 0:
                tradingParticularsBean = (TradingParticularsBean) message.obj;
                setData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title back image is handled, and clicking it finishes this activity.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
