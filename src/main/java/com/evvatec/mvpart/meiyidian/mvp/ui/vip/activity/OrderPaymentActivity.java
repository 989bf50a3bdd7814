/*
 * Takes payment for one order. It reads the order's type, prices, signature and origin from the
 * launching Intent, shows the matching price block, and offers WeChat, Alipay, wallet balance, or
 * bank cards added at runtime. The confirm button dispatches on payType to a presenter call, and
 * the presenter answers through handleMessage with numeric codes. Those codes launch a payment
 * SDK, open a password popup, fill in data, or move to PaymentCompletedActivity. Alipay's blocking
 * call runs on a worker thread and reports to mHandler. A once-per-second runnable counts recLen
 * down and closes the screen when the order expires.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.MyApplication;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.app.utils.StringUtils;
import com.evvatec.mvpart.meiyidian.app.utils.TimeUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AuthResult;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BalanceBankBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PayResult;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SkuBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WXPayBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.vip.OrderPaymentPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.PaymentPasswordManagementActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductOrderActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductOrderDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ServiceOrderActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ServiceOrderDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.activity.ShoppingCartActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.PopEnterPassword;
import com.evvatec.mvpart.meiyidian.util.BankCardUiUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.uikit.common.utils.UIUtils;

import java.util.List;
import java.util.Map;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * description：订单支付
 */
public class OrderPaymentActivity extends BaseActivity<OrderPaymentPresenter> implements IView, View.OnClickListener {

    /**
     * Message codes for mHandler: the Alipay worker thread posts its result map under
     * SDK_PAY_FLAG, and the SDK_AUTH_FLAG branch parses an authorization result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.order_payment_yj_tv)
    TextView order_payment_yj_tv;
    @BindView(R.id.order_payment_wechat_rb)
    RadioButton order_payment_wechat_rb;
    @BindView(R.id.order_payment_alipay_rb)
    RadioButton order_payment_alipay_rb;
    @BindView(R.id.order_payment_payment_rg)
    RadioGroup order_payment_payment_rg;
    @BindView(R.id.order_payment_confirm_payment_btn)
    TextView order_payment_confirm_payment_btn;
    @BindView(R.id.order_payment_vip_price_ll)
    LinearLayout order_payment_vip_price_ll;
    @BindView(R.id.order_payment_product_price_ll)
    LinearLayout order_payment_product_price_ll;
    @BindView(R.id.order_payment_original_price_tv)
    TextView order_payment_original_price_tv;
    @BindView(R.id.order_payment_discount_price_tv)
    TextView order_payment_discount_price_tv;
    @BindView(R.id.order_payment_price_tv)
    TextView order_payment_price_tv;
    @BindView(R.id.order_payment_original_time_tv)
    TextView order_payment_original_time_tv;
    @BindView(R.id.order_payment_balance_rb)
    RadioButton order_payment_balance_rb;
    /**
     * The SMS code views are shown only while a bank card option is selected (see the listener's
     * default branch).
     */
    @BindView(R.id.bank_card_pay_getCheckCode)
    TextView bankCardPayGetCheckCode;
    @BindView(R.id.bank_card_pay_checkCode)
    EditText bankCardPayCheckCode;
    @BindView(R.id.bank_card_pay_checkCode_rl)
    RelativeLayout bankCardPayCheckCodeRl;
    /**
     * Used by both back paths to pick which screen to reopen; a null or unmatched value just
     * closes this screen.
     */
    private String from;
    private String price;
    private String productId;
    private String productType;
    /**
     * The amount actually charged: it is shown on the confirm button, sent to doPay and passed to
     * the completion screen.
     */
    private String discountPrice;
    /**
     * "1" selects the product price layout and the full set of order extras for the completion
     * screen; any other value uses the VIP price layout. It must be present in the Intent, since
     * it is compared with equals without a null check.
     */
    private String type;
    private String orderTime;
    /**
     * Payment method code: "1" WeChat, "2" Alipay, "3" balance, "4" bank card. It starts at "1" to
     * match the WeChat button checked in initData.
     */
    private String payType = "1";
    /**
     * Server-side payment signature from the Intent, forwarded unchanged to wxPay, aliPay and
     * balancePay.
     */
    private String sign;
    /**
     * Seconds left before the order times out. It starts at one day (86400) and is shifted by the
     * order's creation time in initData.
     */
    private int recLen = 60 * 60 * 24;
    private IWXAPI msgApi;
    private String orderId;
    private String modeDistribution;
    private List<BankCardBean> data = null;
    /**
     * Account number of the selected bank card, read from its RadioButton tag. It is reset to
     * empty whenever a fixed method is chosen.
     */
    private String cardId = "";

    /**
     * Read when building the completion Intent for the quick-pay success code.
     */
    public String getType() {
        return type;
    }

    /**
     * Starts as an empty instance so doPay can read name, price and number when the Intent carries
     * no skuBean extra.
     */
    private SkuBean skuBean = new SkuBean();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_payment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Any extra the caller did not supply is null here.
        type = getIntent().getStringExtra("type");
        productId = getIntent().getStringExtra("productId");
        productType = getIntent().getStringExtra("productType");
        orderTime = getIntent().getStringExtra("orderTime");
        price = getIntent().getStringExtra("price");
        from = getIntent().getStringExtra("from");
        discountPrice = getIntent().getStringExtra("discountPrice");
        modeDistribution = getIntent().getStringExtra("modeDistribution");
        if (getIntent().getSerializableExtra("skuBean") != null) {
            skuBean = (SkuBean) getIntent().getSerializableExtra("skuBean");
        }
        sign = getIntent().getStringExtra("sign");
        orderId = getIntent().getStringExtra("orderId");
        // Strike-through marks these labels as the pre-discount price.
        order_payment_yj_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        order_payment_original_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        title_center_text.setText("订单支付");
        title_back_img.setVisibility(View.VISIBLE);

        // The listener is not attached yet, so this check does not run onCheckedChanged; payType
        // already holds the matching "1".
        order_payment_wechat_rb.setChecked(true);
        if (type.equals("1")) {
            order_payment_product_price_ll.setVisibility(View.VISIBLE);
            order_payment_vip_price_ll.setVisibility(View.GONE);
            order_payment_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));

        } else {
            order_payment_product_price_ll.setVisibility(View.GONE);
            order_payment_vip_price_ll.setVisibility(View.VISIBLE);
            order_payment_discount_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
            order_payment_original_price_tv.setText(StringUtils.floadFormatStrTwoPoint(price));
        }

        // Both TimeUtil results are parsed as integers, so recLen becomes 86400 plus the order
        // time minus now. If both are second counts and the order is 600 s old, recLen is 86400 +
        // (t − 600) − t = 85800.
        if (orderTime != null && !orderTime.equals("")) {
            String now = TimeUtil.getTime();
            String order_time = TimeUtil.getTime(orderTime, "yyyy-MM-dd HH:mm:ss");
            recLen = recLen + Integer.parseInt(order_time)
                    - Integer.parseInt(now);
            // Both branches start the countdown one second from now; without an order time the
            // full day is used.
            handler.postDelayed(runnable, 1000);
        } else {
            handler.postDelayed(runnable, 1000);
        }
        // The balance reply arrives as code 4 and fills in the balance radio label.
        mPresenter.getBalance(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        // Bank cards are requested only when quick pay is enabled app-wide; the reply arrives as
        // code 5 and appends one radio per card.
        if (MyApplication.bankQuickPay != 0) {
            mPresenter.getBankCardList(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }
        order_payment_confirm_payment_btn.setText("确定付款（￥" + StringUtils.floadFormatStrTwoPoint(discountPrice) + "）");
        // Client used by weChatPay to send the signed PayReq to the WeChat app.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Called last so the initial setChecked above does not trigger the listener.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        order_payment_confirm_payment_btn.setOnClickListener(this);
        bankCardPayGetCheckCode.setOnClickListener(this);
        //设置监听
        order_payment_payment_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The three fixed buttons have layout ids. Any other id belongs to a bank card
                // button added in handleMessage code 5.
                switch (i) {
                    case R.id.order_payment_wechat_rb:
                        payType = "1";
                        cardId = "";
                        bankCardPayCheckCodeRl.setVisibility(View.GONE);
                        break;
                    case R.id.order_payment_alipay_rb:
                        payType = "2";
                        cardId = "";
                        bankCardPayCheckCodeRl.setVisibility(View.GONE);
                        break;
                    case R.id.order_payment_balance_rb:
                        payType = "3";
                        cardId = "";
                        bankCardPayCheckCodeRl.setVisibility(View.GONE);
                        break;
                    default:
                        // The checked id is looked up to read the tag holding that card's full
                        // account number.
                        RadioButton tempButton = findViewById(i);
                        cardId = (String) tempButton.getTag();
                        payType = "4";
                        bankCardPayCheckCodeRl.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    @Nullable
    public OrderPaymentPresenter obtainPresenter() {
        return new OrderPaymentPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails fast here instead of inside the snackbar call.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        // Codes are set by OrderPaymentPresenter; each case casts message.obj to the type that
        // code carries.
        switch (message.what) {
            case 1://微信
                // The WeChat reply wraps a signed request bean, which weChatPay unpacks into a
                // PayReq.
                WXPayBean wxPayBean = (WXPayBean) message.obj;
                weChatPay(wxPayBean.getSign());
                break;
            // Code 2 goes to the completion screen. Product orders ("1") forward every order
            // extra; others send only price and type.
            case 2:
                if (type.equals("1")) {
                    startActivity(new Intent(this, PaymentCompletedActivity.class).putExtra("productId", productId).putExtra("price", discountPrice).putExtra("productType", productType).putExtra("from", from).putExtra("orderId", orderId).putExtra("modeDistribution", modeDistribution).putExtra("type", type));
                    finish();
                } else {
                    startActivity(new Intent(this, PaymentCompletedActivity.class).putExtra("price", discountPrice).putExtra("type", type));
                    finish();
                }
                break;
            case 0://支付宝
                SignBean signBean = (SignBean) message.obj;
                aliPay(signBean.getSign());
                break;
            case 3:
                // Reply to ofPayPwd: "0" means no payment password exists yet, so the user is sent
                // to set one instead of being prompted.
                if (((String) message.obj).equals("0")) {
                    ArtUtils.makeText(this, "未设置支付密码，请先设置支付密码");
                    startActivity(new Intent(this, PaymentPasswordManagementActivity.class).putExtra("type", "1"));
                } else {
                    PopEnterPassword popEnterPassword = new PopEnterPassword(this);
                    // Shows the password popup anchored at the bottom centre of the root
                    // layoutContent view.
                    popEnterPassword.showAtLocation((View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case 4:
                BalanceBankBean bankBean = (BalanceBankBean) message.obj;
                order_payment_balance_rb.setText("余额（￥" + bankBean.getBalance() + "）");
                break;
            case 5:
                // Each card becomes a RadioButton appended after the fixed buttons, so its
                // generated id reaches the listener's default branch.
                data = (List<BankCardBean>) message.obj;
                //添加银行卡支付选项
                for (int i = 0; i < data.size(); i++) {
                    BankCardBean bean = data.get(i);
                    RadioButton radioButton = new RadioButton(this);
                    String idcard = bean.getAccount();
                    // Only the last four digits are shown, e.g. account 6222020200112233 gives
                    // "(2233)"; an account shorter than four characters would make substring
                    // throw.
                    String subIdcard = idcard.substring(idcard.length() - 4);
                    radioButton.setText(bean.getOrganName() + "(" + subIdcard + ")");
                    radioButton.setCompoundDrawablePadding(UIUtils.getPxByDp(11));
                    // Left icon is chosen by bank name and scaled to 25 dp square.
                    Drawable drawableleft = getResources().getDrawable(BankCardUiUtil.getBeanByName(bean.getOrganName()).getIcon());
                    drawableleft.setBounds(0, 0, UIUtils.getPxByDp(25), UIUtils.getPxByDp(25));
                    Drawable drawableRight = getResources().getDrawable(R.drawable.icon_gou_selector);
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                    radioButton.setCompoundDrawables(drawableleft, null, drawableRight, null);
                    RadioGroup.LayoutParams rlp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, UIUtils.getPxByDp(54));
                    // A transparent button drawable hides the stock circle; selection shows
                    // through the right-hand check selector drawable instead.
                    radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                    radioButton.setTextColor(getResources().getColor(R.color.color_222222));
                    radioButton.setLayoutParams(rlp);
                    radioButton.setPadding(UIUtils.getPxByDp(15), 0, UIUtils.getPxByDp(16), 0);
                    // The full account is stored as the tag and read back as cardId when this
                    // button is checked.
                    radioButton.setTag(bean.getAccount());
                    order_payment_payment_rg.addView(radioButton);
                }
                break;
            case 6:
                // Server-side check token, which must accompany the typed SMS code in
                // quickPayValidate.
                smsCheckCode = message.obj.toString();
                break;
            case 7:
                // Quick-pay success: the server's message is shown before moving to the completion
                // screen.
                showMessage(message.obj.toString());
                startActivity(new Intent(this, PaymentCompletedActivity.class).putExtra("price", discountPrice).putExtra("type", getType()));
                finish();
                break;
        }
    }

    /**
     * EventBus subscriber that navigates the same way as code 2; it runs when an "OrderPaySuccess"
     * event is posted.
     */
    @Subscriber(tag = "OrderPaySuccess")
    private void orderPaySuccess(String password) {
        if (type.equals("1")) {
            startActivity(new Intent(this, PaymentCompletedActivity.class).putExtra("productId", productId).putExtra("price", discountPrice).putExtra("productType", productType).putExtra("from", from).putExtra("orderId", orderId).putExtra("modeDistribution", modeDistribution).putExtra("type", type));
            finish();
        } else {
            startActivity(new Intent(this, PaymentCompletedActivity.class).putExtra("price", discountPrice).putExtra("type", type));
            finish();
        }
    }

    String smsCheckCode;
    /**
     * Resend lock for the SMS code: 60 s in 1 s ticks. A tick with 42000 ms left shows "(42s)"
     * with the button disabled.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            bankCardPayGetCheckCode.setEnabled(false);
            bankCardPayGetCheckCode.setText("(" + millisUntilFinished / 1000 + "s)后可重新获取");
        }

        @Override
        public void onFinish() {
            bankCardPayGetCheckCode.setEnabled(true);
            bankCardPayGetCheckCode.setText("重新获取验证码");
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                // Opens the screen matching the origin, then always finishes below. Both "product"
                // branches simply close the screen.
                if (from != null) {
                    switch (from) {
                        case "orderList":
                            startActivity(new Intent(this, ProductOrderActivity.class));
                            break;
                        case "orderListS":
                            startActivity(new Intent(this, ServiceOrderActivity.class));
                            break;
                        case "orderDetails":
                            startActivity(new Intent(this, ProductOrderDetailsActivity.class).putExtra("modeDistribution", modeDistribution).putExtra("orderId", orderId));
                            break;
                        case "orderDetailsS":
                            startActivity(new Intent(this, ServiceOrderDetailsActivity.class).putExtra("orderId", orderId));
                            break;
                        case "product":
                            if (productType.equals("0")) {
                                finish();
                            } else {
                                finish();
                            }
                            break;
                        case "cart": //去购物车
                            startActivity(new Intent(this, ShoppingCartActivity.class));
                            break;
                        case "main":
                            startActivity(new Intent(this, MainActivity.class));
                            break;
                    }
                }
                finish();
                break;
            case R.id.order_payment_confirm_payment_btn:
                // Each method calls a different presenter entry. Balance only checks for a
                // password first; the actual balance payment happens in finishInput.
                switch (payType) {
                    case "1":
                        mPresenter.wxPay(me.jessyan.art.mvp.Message.obtain(this, "msg"), sign);
                        break;
                    case "2":
                        mPresenter.aliPay(me.jessyan.art.mvp.Message.obtain(this, "msg"), sign);
                        break;
                    case "3":
                        mPresenter.ofPayPwd(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
                        break;
                    case "4":
                        String smsCode = bankCardPayCheckCode.getText().toString().trim();
                        // Both the typed code and the server token are required. smsCheckCode
                        // stays null until a code-6 reply arrives.
                        if (TextUtils.isEmpty(smsCode) || TextUtils.isEmpty(smsCheckCode)) {
                            showMessage("验证码错误");
                            return;
                        }
                        mPresenter.quickPayValidate(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), cardId, smsCode, smsCheckCode);
                        break;
                }
                break;
            case R.id.bank_card_pay_getCheckCode:
                // The resend lock starts before the request is sent. cardId is whatever card is
                // currently selected, or empty.
                timer.start();
                mPresenter.doPay(me.jessyan.art.mvp.Message.obtain(this, "msg"), discountPrice, skuBean.getName(), skuBean.getPrice(), skuBean.getNumber(), cardId, type, orderId, "0", LoginUserInfoUtil.getLoginUserInfoBean().getId());
                break;
        }
    }


    /**
     * 微信支付
     *
     * @param signBean
     */
    private void weChatPay(SignBean signBean) {
        // Every PayReq field except the fixed packageValue comes from the server-signed bean, so
        // it must not be altered locally.
        if (isWXAppInstalledAndSupported()) {
            PayReq request = new PayReq();
            request.appId = signBean.getAppid();
            request.partnerId = signBean.getPartnerid();
            request.prepayId = signBean.getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = signBean.getNoncestr();
            request.timeStamp = signBean.getTimestamp();
            request.sign = signBean.getSign();
            msgApi.sendReq(request);
        } else {
            ArtUtils.makeText(this, "请安装微信完成支付");
        }
    }

    /**
     * 判断是否安装微信
     *
     * @return
     */
    private boolean isWXAppInstalledAndSupported() {
        // Detection scans installed packages for the WeChat package name and returns false if the
        // list is null or has no match.
        List<PackageInfo> pinfo = getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 支付宝逻辑
     */
    private void aliPay(final String sign) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The true flag asks
        // the SDK to show its loading view. The result map is posted to mHandler for handling on
        // the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPaymentActivity.this);
                Map<String, String> result = alipay.payV2(sign, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during activity construction on the main thread, so its messages are handled there
     * and may touch views and start activities.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only "9000" counts as success here; every other status, including pending
                    // ones, shows the failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ArtUtils.makeText(OrderPaymentActivity.this, "支付成功");
                        // The success navigation matches handleMessage code 2.
                        if (type.equals("1")) {
                            startActivity(new Intent(OrderPaymentActivity.this, PaymentCompletedActivity.class).putExtra("productId", productId).putExtra("price", discountPrice).putExtra("productType", productType).putExtra("from", from).putExtra("orderId", orderId).putExtra("modeDistribution", modeDistribution).putExtra("type", type));
                            finish();
                        } else {
                            startActivity(new Intent(OrderPaymentActivity.this, PaymentCompletedActivity.class).putExtra("price", discountPrice).putExtra("type", type));
                            finish();
                        }
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        ArtUtils.makeText(OrderPaymentActivity.this, "支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    // The flag passed with the map tells AuthResult to strip the value format of
                    // its fields.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 获取alipay_open_id，调支付时作为参数extern_token 的value
                        // 传入，则支付账户为该授权账户
                        Toast.makeText(OrderPaymentActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OrderPaymentActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Main-thread handler that drives the once-per-second order countdown runnable.
     */
    Handler handler = new Handler();

    //每秒将剩余时间减一并刷新倒计时显示
    Runnable runnable = new Runnable() {
        public void run() {
            //倒计时
            recLen--;
            // Skips the label update once the activity is finishing.
            if (!isFinishing()) {
                order_payment_original_time_tv.setText(TimeUtil.formatTimeS(recLen));
            }
            //递归调用本Runable对象，方案类似于hanlder的sendmessage方法
            if (recLen > 0) {
                handler.postDelayed(this, 1000);
            }
            if (recLen == 0) {
                finishHandler.sendEmptyMessage(0);
            }

        }
    };

    /**
     * Shows the timeout toast and finishes; it is reached only through the countdown hitting zero.
     */
    @SuppressLint("HandlerLeak")
    Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ArtUtils.makeText(OrderPaymentActivity.this, "订单已超时");
            finish();
        }
    };

    /**
     * Receives the password from the "finishInput" event and performs the balance payment with the
     * order signature.
     */
    @Subscriber(tag = "finishInput")
    public void finishInput(String password) {
        mPresenter.balancePay(me.jessyan.art.mvp.Message.obtain(this, "msg"), sign, password);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending countdown tick, any queued timeout message and the SMS timer, so
        // none touches views after destruction.
        handler.removeCallbacks(runnable);
        finishHandler.removeCallbacksAndMessages(null);
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity; the origin screen is then opened
        // with the same mapping as the title back button.
        super.onBackPressed();
        if (from != null) {
            switch (from) {
                case "orderList":
                    startActivity(new Intent(this, ProductOrderActivity.class));
                    break;
                case "orderListS":
                    startActivity(new Intent(this, ServiceOrderActivity.class));
                    break;
                case "orderDetails":
                    startActivity(new Intent(this, ProductOrderDetailsActivity.class).putExtra("modeDistribution", modeDistribution).putExtra("orderId", orderId));
                    break;
                case "orderDetailsS":
                    startActivity(new Intent(this, ServiceOrderDetailsActivity.class).putExtra("orderId", orderId));
                    break;
                case "product":
                    if (productType.equals("0")) {
                        finish();
                    } else {
                        finish();
                    }
                    break;
                case "cart": //去购物车
                    startActivity(new Intent(this, ShoppingCartActivity.class));
                    break;
                case "main":
                    startActivity(new Intent(this, MainActivity.class));
                    break;
            }
        }
        finish();
    }
}
