/*
 * Membership purchase screen: it shows a price, lets the user choose or drop a coupon, and submits
 * a VIP order through the presenter. initData reads the price and order ids from the launching
 * Intent, wires the click listeners and calls initOrderData. initOrderData recomputes
 * discountPrice from price and the current couponBean and refreshes both price labels. The coupon
 * screen reports back through onActivityResult, which swaps or clears couponBean and then
 * recomputes. A tap on confirm calls vipOrderAdd, and a Message with what 0 in handleMessage opens
 * OrderPaymentActivity with the returned sign and discountPrice.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.app.utils.StringUtils;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.vip.MemberPurchaseNoCommodityPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.CouponActivity;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MemberPurchaseNoCommodityActivity extends BaseActivity<MemberPurchaseNoCommodityPresenter> implements
        IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.no_commodity_confirm_purchase_rl)
    RelativeLayout no_commodity_confirm_purchase_rl;
    @BindView(R.id.member_purchase_no_commodity_price_tv)
    TextView member_purchase_no_commodity_price_tv;
    @BindView(R.id.member_purchase_no_commodity_coupon_ll)
    LinearLayout member_purchase_no_commodity_coupon_ll;
    @BindView(R.id.member_purchase_no_commodity_coupon_tv)
    TextView member_purchase_no_commodity_coupon_tv;
    @BindView(R.id.member_purchase_no_commodity_payment_tv)
    TextView member_purchase_no_commodity_payment_tv;
    /**
     * Set once in initData from the "price" extra. Everything shown on the screen is derived from
     * it.
     */
    private double price = 0;
    /**
     * Amount to pay: price minus the coupon's money, or price itself with no coupon. Only
     * initOrderData writes it, and handleMessage forwards it.
     */
    private double discountPrice = 0;
    /**
     * Null means no coupon is chosen. This decides both the discount and the coupon id sent with
     * the order.
     */
    private CouponBean couponBean;

    private String type = "";
    private String vipId = "";
    private String vipTypeId = "";
    /**
     * Never reassigned, so an order placed without a coupon sends "" as the coupon id.
     */
    private String couponId = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_member_purchase_no_commodity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // MemberBenefitsActivity sends the price as text.
        price = Double.parseDouble(getIntent().getStringExtra("price"));
        // These three extras are not checked. They pass unchanged into vipOrderAdd, so a missing
        // extra becomes a null argument there.
        type = getIntent().getStringExtra("type");
        vipId = getIntent().getStringExtra("vipId");
        vipTypeId = getIntent().getStringExtra("vipTypeId");
        title_center_text.setText("会员购买");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
        initOrderData();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        member_purchase_no_commodity_coupon_ll.setOnClickListener(this);
        no_commodity_confirm_purchase_rl.setOnClickListener(this);
    }

    /**
     * Example: price 100 and coupon money "20" give discountPrice 80.0, and the payment label
     * shows 80 formatted. The coupon's money must parse as a number, or Double.parseDouble throws
     * NumberFormatException.
     */
    private void initOrderData() {
        member_purchase_no_commodity_price_tv.setText("￥" + StringUtils.floadFormatStrTwoPoint(price));
        if (couponBean != null) {
            discountPrice = price - Double.parseDouble(couponBean.getMoney());
            member_purchase_no_commodity_payment_tv.setText(StringUtils.floadFormatStrTwoPoint(price - Double.parseDouble
                    (couponBean.getMoney())));
        } else {
            discountPrice = price;
            member_purchase_no_commodity_payment_tv.setText(StringUtils.floadFormatStrTwoPoint(price));
        }
    }

    @Override
    @Nullable
    public MemberPurchaseNoCommodityPresenter obtainPresenter() {
        return new MemberPurchaseNoCommodityPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Only code 0 is acted on, and other codes are ignored. For code 0, obj must be a
        // SignBean, or the cast throws ClassCastException.
        if (message.what == 0) {
            SignBean signBean = (SignBean) message.obj;
            // All extras are Strings. discountPrice is turned into text by concatenation, so 100.0
            // is sent as "100.0".
            startActivity(new Intent(this, OrderPaymentActivity.class).putExtra("type", "2")
                    .putExtra("price", "0")
                    .putExtra("discountPrice", discountPrice + "")
                    .putExtra("sign", signBean.getSign()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.member_purchase_no_commodity_coupon_ll:
                // This request code must equal the one checked in onActivityResult, or the chosen
                // coupon is never applied.
                startActivityForResult(new Intent(this, CouponActivity.class).putExtra("type", "2"), 0x0000863);
                break;
            case R.id.no_commodity_confirm_purchase_rl:
                vipOrderAdd();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. A cancelled return carries RESULT_CANCELED (0), which fails the
        // check, so the current coupon stays as it was.
        if (requestCode == 0x0000863 && resultCode == 0x000752) {
            if (data != null) {
                // A missing "clear" extra counts as false, so the result is then expected to carry
                // a couponBean.
                boolean clear = data.getBooleanExtra("clear", false);
                if (clear) {
                    couponBean = null;
                    member_purchase_no_commodity_coupon_tv.setText("");
                    initOrderData();
                } else {
                    // If no couponBean extra is present, couponBean becomes null and the getMoney
                    // call on the next line throws NullPointerException.
                    couponBean = (CouponBean) data.getSerializableExtra("couponBean");
                    member_purchase_no_commodity_coupon_tv.setText("-￥" + couponBean.getMoney());
                    initOrderData();
                }
            }
        }
    }

    private void vipOrderAdd() {
        // The user id comes from the logged-in user's info. The coupon id is the chosen coupon's
        // id, or couponId ("") when none is chosen.
        mPresenter.vipOrderAdd(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                vipId, couponBean == null ? couponId : couponBean.getId(), type, vipTypeId);
    }

}
