/*
 * Runs the order confirmation screen for three flows chosen by the intent's type extra: ordinary
 * product orders (type absent), gift orders (type "3"), and a member-benefit purchase layout for
 * any other type, whose confirm button goes to vipOrderAdd when type is "2". initData reads the
 * intent and the cached store, fills the product list, sets up the delivery views and asks the
 * presenter for the default address, bank cards and coupons. Replies come back through
 * handleMessage, keyed by message.what, and fill addressBean, freightBean, couponBean and
 * bandCardId. Delivery-method, store, address and coupon changes update those same fields, fetch
 * freight again where it depends on distance, and re-run a price method that rewrites price,
 * discountPrice and pruductPrice. Confirming sends the collected ids to the presenter, and the
 * reply either pays a zero total at once or opens the payment screen with the computed amounts.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.MyApplication;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.app.utils.StringUtils;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AddressBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FreightBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SkuBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipCombinationBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.ConfirmOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.ConfirmOrderAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.UserAgreementActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.AddressListActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.BankCardAddInputCardActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.CouponNewActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.ChooseCombinationActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.OrderPaymentActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.PaymentCompletedActivity;
import com.evvatec.mvpart.meiyidian.util.CacheManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @Des 确认订单
 */

public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_center_text)
    TextView title_center_text;//标题

    @BindView(R.id.title_back_img)
    ImageView title_back_img;//返回

    /**
     * Shows mData through ConfirmOrderAdapter. The adapter holds the same list object, so each
     * in-place clear or add on mData must be followed by notifyDataSetChanged.
     */
    @BindView(R.id.confirm_order_rv)
    RecyclerView confirm_order_rv;

    /**
     * Holds the delivery-method toggle and the store and address rows. It is hidden on the
     * member-benefit layout until initVipOrderData shows it for a chosen combination.
     */
    @BindView(R.id.confirm_order_choose_ll)
    LinearLayout confirm_order_choose_ll;//配送方式与店铺

    /*配送方式*/
    @BindView(R.id.confirm_order_delivery_method_check)
    CheckBox confirm_order_delivery_method_check;
    /**
     * This group in the main layout and the popup's delivery_method_rg both set deliveryMethod
     * with the same three branches. initListener wires this one and initScreen wires the popup
     * one, so a change to one branch usually has to be made in both.
     */
    @BindView(R.id.confirm_order_delivery_method_rg)
    RadioGroup confirmOrderDeliveryMethodRg;
    /*店铺*/
    @BindView(R.id.confirm_order_choose_store_ll)
    LinearLayout confirm_order_choose_store_ll;//选择店铺
    /**
     * Each pair of store or address views has a placeholder ("choose") layout and a filled layout.
     * The code keeps one of the two visible: the placeholder while the bean is null, the filled
     * layout once it is set.
     */
    @BindView(R.id.confirm_order_store_ll)
    LinearLayout confirm_order_store_ll;//店铺
    @BindView(R.id.confirm_order_store_store_name_tv)
    TextView confirm_order_store_store_name_tv;//店铺名称
    @BindView(R.id.confirm_order_store_store_address_tv)
    TextView confirm_order_store_store_address_tv;//店铺地址

    /*地址*/
    @BindView(R.id.confirm_order_choose_address_ll)
    LinearLayout confirm_order_choose_address_ll;//选择地址
    @BindView(R.id.confirm_order_address_ll)
    LinearLayout confirm_order_address_ll;//地址
    @BindView(R.id.confirm_order_store_address_name_tv)
    TextView confirm_order_store_address_name_tv;//收货人名称
    @BindView(R.id.confirm_order_store_address_phone_tv)
    TextView confirm_order_store_address_phone_tv;//收货人电话
    @BindView(R.id.confirm_order_store_address_details_tv)
    TextView confirm_order_store_address_details_tv;//收货人详细地址

    /**
     * Tapping this row opens ChooseStoreActivity, and tapping the address row below opens
     * AddressListActivity. Their results arrive in onActivityResult.
     */
    @BindView(R.id.confirm_order_store_rl)
    RelativeLayout confirm_order_store_rl;//选择店铺
    @BindView(R.id.confirm_order_address_rl)
    RelativeLayout confirm_order_address_rl;//选择地址


    /**
     * Shown only for product types other than "0". Those types have no delivery-method choice and
     * are ordered against a store.
     */
    @BindView(R.id.confirm_order_service_tips_tv)
    TextView confirm_order_service_tips_tv;//服务提示


    /**
     * The freight row is shown when a freight quote has a type other than "0". When the quote's
     * type is "0", this row is hidden and the tips text below is shown instead.
     */
    @BindView(R.id.confirm_order_shipping_rl)
    RelativeLayout confirm_order_shipping_rl;//运费布局
    @BindView(R.id.confirm_order_shipping_tv)
    TextView confirm_order_shipping_tv;//运费
    @BindView(R.id.confirm_order_tips_tv)
    TextView confirm_order_tips_tv;//可配送说明
    /**
     * Opens CouponNewActivity. The chosen or cleared coupon comes back under request code 2147 and
     * feeds the totals.
     */
    @BindView(R.id.confirm_order_coupon_rl)
    RelativeLayout confirm_order_coupon_rl;//优惠券
    @BindView(R.id.confirm_order_coupon_tv)
    TextView confirm_order_coupon_tv;//优惠券

    @BindView(R.id.confirm_order_ok_tv)
    TextView confirm_order_ok_tv;//确认按钮
    @BindView(R.id.confirm_order_ok_rl)
    RelativeLayout confirm_order_ok_rl;//确认按钮布局
    @BindView(R.id.confirm_order_number_tv)
    TextView confirm_order_number_tv;//产品
    @BindView(R.id.confirm_order_price_tv)
    TextView confirm_order_price_tv;//产品金额
    @BindView(R.id.confirm_order_total_price_tv)
    TextView confirm_order_total_price_tv;//合计金额
    /**
     * Semi-opaque overlay shown while the delivery-method popup is open. It is hidden when the
     * popup's dismissal unchecks the toggle.
     */
    @BindView(R.id.confirm_order_matte)
    View confirm_order_matte;//遮罩

    private ConfirmOrderAdapter confirmOrderAdapter;

    private LoadingDailog loading;

    //商品数据
    private List<ShoppingCartBean> mData = new ArrayList<ShoppingCartBean>();

    /**
     * Radio buttons inside the popup. The selected method is shown in size 16 text and the other
     * two in size 15.
     */
    private RadioButton delivery_method_shop_mention_rb, delivery_method_store_delivery_rb, delivery_method_platform_delivery_rb;
    private RadioGroup delivery_method_rg;
    private PopupWindow deliveryMethodWindow;
    /**
     * "0" enables the delivery-method choice (pickup, store delivery, platform delivery). Any
     * other value hides that choice and orders against the chosen store. initData replaces the
     * default with the intent extra, and a chosen gift combination replaces it again.
     */
    private String productType = "0";
    /**
     * "0" is store pickup, "1" store delivery and "2" platform delivery, as the popup labels show.
     * The value is sent to the presenter and passed on as the "modeDistribution" extra.
     */
    private String deliveryMethod = "0";//配送

    private String productId = "0";//商品id
    private String from = "";//来处
    /**
     * A single product opened for direct purchase. When it is non-null, ordinary orders go through
     * orderAdd with its ids instead of productOrder with joined cart ids.
     */
    private SkuBean skuBean;//单个产品数据
    /**
     * null selects the ordinary order layout and "3" selects the gift order. Any other value
     * selects the member-benefit layout, and only "2" routes confirmation and price recalculation
     * to the member methods.
     */
    private String type = "";
    /**
     * Set from the order reply. The zero-pay completion screen needs it after the reply handler
     * has finished.
     */
    private String orderId = "";//订单号

    /**
     * Address chosen in AddressListActivity or set from a presenter reply. Store delivery and
     * platform delivery need it, and pickup sends its id only when it is present.
     */
    private AddressBean addressBean;
    /**
     * The latest freight quote. null means no quote applies: it starts null, and choosing pickup
     * resets it so the totals drop any earlier freight.
     */
    private FreightBean freightBean;
    private CouponBean couponBean;
    /**
     * The chosen store. It is read from the "storeInfo" cache at start and written back to that
     * cache whenever the user picks a store, so the choice carries over to the next order.
     */
    private AllianceBusinessBean allianceBusinessBean;
    /**
     * Distance from the store to the address in whole kilometres, as text for getFreight.
     */
    private String distance = "";//到店距离
    /**
     * Goods subtotal in the ordinary flow, or the parsed member price in the member flow.
     * handleMessage adds freight to it just before forwarding it as the "price" extra.
     */
    private double price = 0.00;//合计
    /**
     * Amount actually due after coupon and freight. Zero or less sends the order to zeroPay
     * instead of the payment screen.
     */
    private double discountPrice = 0.00;//合计折扣

    /**
     * Goods value of the gift combination in the member flow. vipCouponOrderData folds the coupon
     * and freight into it, and it is forwarded as the "price" extra from what 1.
     */
    private double pruductPrice = 0.00;//合计
    //多个产品数据
    private VipCombinationBean vipCombinationBean;

    @BindView(R.id.member_purchase_auto_pay_agreement)
    TextView member_purchase_auto_pay_agreement;//自动续费协议
    /**
     * Member purchase parameters read from the intent and passed unchanged to vipOrderAdd.
     */
    private String vipTypeId;
    private String vipId = "";//会员id
    private String vipType = "";//会员价类型
    private String vipPrice = ""; //会员价格
    /**
     * Set from the chosen combination. vipOrderAdd refuses to submit while the combination row is
     * visible and this is empty.
     */
    private String combinationIds = "";//赠送组合ID
    /**
     * Passed to vipOrderAdd. The value "2" keeps the auto-renewal agreement link hidden.
     */
    String automaticRenewal = "";//判断是否自动开通
    /**
     * When 1, vipOrderAdd's pickup branch needs a bound card or MyApplication.bankQuickPay equal
     * to 0 before it submits. When 1, it also makes the agreement link eligible to show.
     */
    int validity = 0;
    //银行id
    String bandCardId = "";
    /**
     * Empty or "0" hides the combination row and the tip row on the member layout. Any other value
     * shows the tip row.
     */
    String ifVip;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource for this activity, returned to BaseActivity.
        return R.layout.activity_confirm_order;
    }

    /**
     * Sets up the screen from intent extras, picks one of the three layouts, asks the presenter
     * for address, cards and coupons, then builds the popup and listeners. Presenter replies are
     * handled later in handleMessage.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //初始化加载样式
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false).create();
        // getStringExtra returns null for an absent key, so type, productType, from and vipPrice
        // can be null here. The code paths below depend on which ones are present.
        vipTypeId = getIntent().getStringExtra("vipTypeId");
        // A store saved by an earlier onActivityResult, or null if none has been cached yet.
        allianceBusinessBean = (AllianceBusinessBean) CacheManager.readObject(this, "storeInfo");
        vipId = getIntent().getStringExtra("vipId");
        type = getIntent().getStringExtra("type");
        vipType = getIntent().getStringExtra("vipType");
        productType = getIntent().getStringExtra("productType");
        productId = getIntent().getStringExtra("productId");
        from = getIntent().getStringExtra("from");
        vipPrice = getIntent().getStringExtra("price");
        automaticRenewal = getIntent().getStringExtra("automaticRenewal");
        validity = getIntent().getIntExtra("validity", 0);
        ifVip = getIntent().getStringExtra("ifVip");

        skuBean = (SkuBean) getIntent().getSerializableExtra("skuBean");
        // Unchecked cast: the extra is expected to be a serialized List<ShoppingCartBean>.
        mData = (List<ShoppingCartBean>) getIntent().getSerializableExtra("shoppingCarts");
        title_center_text.setText("确认订单");
        title_back_img.setVisibility(View.VISIBLE);
        // Falls back to an empty list so the adapter and the price loops never see null.
        if (mData == null) {
            mData = new ArrayList<>();
        }
        ArtUtils.configRecyclerView(confirm_order_rv, new LinearLayoutManager(this));
        confirmOrderAdapter = new ConfirmOrderAdapter(mData, this);
        confirm_order_rv.setAdapter(confirmOrderAdapter);
        // Ordinary order layout: the delivery section is shown, the freight and tip rows start
        // hidden, and the combination row is hidden.
        if (type == null) {
            title_center_text.setText("确认订单");
            confirm_order_ok_tv.setText("确认订单");
            confirm_order_choose_ll.setVisibility(View.VISIBLE);
            confirm_order_shipping_rl.setVisibility(View.GONE);
            confirm_order_tip_rl.setVisibility(View.GONE);
            // Product type "0" starts on pickup, which matches the default deliveryMethod "0". The
            // store row is shown, and the address and freight rows are hidden until another method
            // is picked.
            if (productType.equals("0")) {
                confirm_order_delivery_method_check.setText("店铺自提");
                confirm_order_delivery_method_check.setTextColor(ContextCompat.getColor(this, R.color.color_786bb0));
                confirm_order_store_rl.setVisibility(View.VISIBLE);
                confirm_order_address_rl.setVisibility(View.GONE);
                confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
                confirm_order_store_ll.setVisibility(View.GONE);
                confirm_order_shipping_rl.setVisibility(View.GONE);
            } else {
                confirm_order_service_tips_tv.setVisibility(View.VISIBLE);
                confirm_order_delivery_method_check.setVisibility(View.GONE);
                confirm_order_store_rl.setVisibility(View.VISIBLE);
                confirm_order_store_ll.setVisibility(View.GONE);
                confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
                confirm_order_address_rl.setVisibility(View.GONE);
                confirm_order_shipping_rl.setVisibility(View.GONE);
            }
            confirm_order_vip_order_ll.setVisibility(View.GONE);
            // A single-product purchase is wrapped as a ShoppingCartBean so the adapter and the
            // price loop treat it like a cart line. Only display fields are copied, because
            // ordering uses skuBean directly.
            if (skuBean != null) {
                ShoppingCartBean shopBean = new ShoppingCartBean();
                shopBean.setImage(skuBean.getImage());
                shopBean.setName(skuBean.getName());
                shopBean.setPrice(skuBean.getPrice());
                shopBean.setNumber(skuBean.getNumber());
                shopBean.setValue(skuBean.getValue());
                mData.add(shopBean);
            }
            confirmOrderAdapter.notifyDataSetChanged();
            // Computes the first totals before any freight or coupon has arrived, so price and
            // discountPrice equal the goods subtotal here.
            initOrderData();
        } else if (type.equals("3")) {
            title_center_text.setText("确认订单");
            confirm_order_ok_tv.setText("确认订单");
            confirm_order_choose_ll.setVisibility(View.VISIBLE);
            confirm_order_shipping_rl.setVisibility(View.GONE);
            confirm_order_tip_rl.setVisibility(View.GONE);
            if (productType.equals("0")) {
                confirm_order_delivery_method_check.setText("店铺自提");
                confirm_order_delivery_method_check.setTextColor(ContextCompat.getColor(this, R.color.color_786bb0));
                confirm_order_store_rl.setVisibility(View.VISIBLE);
                confirm_order_address_rl.setVisibility(View.GONE);
                confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
                confirm_order_store_ll.setVisibility(View.GONE);
                confirm_order_shipping_rl.setVisibility(View.GONE);
            } else {
                confirm_order_service_tips_tv.setVisibility(View.VISIBLE);
                confirm_order_delivery_method_check.setVisibility(View.GONE);
                confirm_order_store_rl.setVisibility(View.VISIBLE);
                confirm_order_store_ll.setVisibility(View.GONE);
                confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
                confirm_order_address_rl.setVisibility(View.GONE);
                confirm_order_shipping_rl.setVisibility(View.GONE);
            }
            confirm_order_vip_order_ll.setVisibility(View.GONE);
            if (skuBean != null) {
                ShoppingCartBean shopBean = new ShoppingCartBean();
                shopBean.setImage(skuBean.getImage());
                shopBean.setName(skuBean.getName());
                shopBean.setPrice(skuBean.getPrice());
                shopBean.setNumber(skuBean.getNumber());
                shopBean.setValue(skuBean.getValue());
                mData.add(shopBean);
            }
            confirmOrderAdapter.notifyDataSetChanged();
            initOrderData();
        } else {

            if (TextUtils.isEmpty(ifVip) || ifVip.equals("0")) {
                confirm_order_vip_order_ll.setVisibility(View.GONE);
                confirm_order_tip_rl.setVisibility(View.GONE);
            }else{
                confirm_order_tip_rl.setVisibility(View.VISIBLE);
            }
            title_center_text.setText("优享权益购买");
            confirm_order_ok_tv.setText("确认购买");
            //判断是否显示自动续费协议
            if (validity == 1 && !TextUtils.isEmpty(automaticRenewal) && !automaticRenewal.equals("2")) {
                member_purchase_auto_pay_agreement.setVisibility(View.VISIBLE);
            }

            confirm_order_choose_ll.setVisibility(View.GONE);
            confirm_order_shipping_rl.setVisibility(View.GONE);
            // Placeholder goods amount. initVipOrderData writes this text only inside its product
            // loop, so the placeholder stays while mData is empty.
            confirm_order_price_tv.setText("￥0");
            initVipOrderData();
        }
        // Requests the user's default address and bank card list. The replies arrive later through
        // handleMessage and fill addressBean and bandCardId.
        mPresenter.getByDefault(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        mPresenter.getBankCardList(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        // Builds the delivery popup before the listeners are attached, because the toggle's
        // listener shows and dismisses deliveryMethodWindow.
        initScreen();
        initListener();
        // Overrides the store visibility set by the branches above: a cached store replaces the
        // "choose store" placeholder with its name and address.
        if (allianceBusinessBean == null) {
            confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
            confirm_order_store_ll.setVisibility(View.GONE);
        } else {
            confirm_order_choose_store_ll.setVisibility(View.GONE);
            confirm_order_store_ll.setVisibility(View.VISIBLE);
            confirm_order_store_store_name_tv.setText(allianceBusinessBean.getName());
            confirm_order_store_store_address_tv.setText(allianceBusinessBean.getStoreSite() + allianceBusinessBean.getSiteExplain());
        }
        //获取优惠卷列表
        mPresenter.userCoupon(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0", productId);
    }

    //初始化订单数据
    private void initOrderData() {
        // price is rebuilt from zero each time so repeated calls, such as one per coupon or
        // freight change, do not accumulate.
        price = 0.00;
        int totalNum = 0;
        for (int i = 0; i < mData.size(); i++) {
            price += Double.parseDouble(mData.get(i).getPrice()) * (double) Integer.parseInt(mData.get(i).getNumber());
            totalNum += Integer.parseInt(mData.get(i).getNumber());
            // discountPrice follows price only inside the loop, so with an empty mData it keeps
            // whatever value it had before.
            discountPrice = price;
        }
        confirm_order_price_tv.setText("￥" + StringUtils.floadFormatStrTwoPoint(price));
        // With freight, the coupon is taken off the goods first and freight is added afterwards.
        // Example: goods 30, coupon 10, freight 6 gives 26. With goods 30 and coupon 40, the goods
        // part falls to zero and the total becomes the freight alone, 6.
        if (freightBean != null) {
            if (couponBean != null) {
                discountPrice = price - Double.parseDouble(couponBean.getMoney());
                if (discountPrice <= 0.00) {
                    discountPrice = Double.parseDouble(freightBean.getFreight());
                } else {
                    discountPrice += Double.parseDouble(freightBean.getFreight());
                }
            } else {
                discountPrice = price + Double.parseDouble(freightBean.getFreight());
            }
            confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
        } else {
            // Without freight, a coupon larger than the goods shows "0", but discountPrice keeps
            // the negative value. Example: 30 − 40 leaves −10, which the reply handlers treat as
            // zero due.
            if (couponBean != null) {
                discountPrice = price - Double.parseDouble(couponBean.getMoney());
                if (discountPrice <= 0.00) {
                    confirm_order_total_price_tv.setText("0");
                } else {
                    confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
                }
            } else {
                confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
            }
        }
        // Shows the item count, for example "共3件" for the 3 items above.
        confirm_order_number_tv.setText("共" + totalNum + "件");
    }

    //会员
    @BindView(R.id.confirm_order_vip_order_ll)
    LinearLayout confirm_order_vip_order_ll;
    @BindView(R.id.confirm_order_tip_rl)
    RelativeLayout confirm_order_tip_rl;
    @BindView(R.id.confirm_order_chose_product_ll)
    LinearLayout confirm_order_chose_product_ll;

    //初始化会员购买订单数据
    private void initVipOrderData() {
        // A null productType, which happens when the intent lacks it, leaves the delivery section
        // as initData hid it.
        if (productType != null) {
            if (productType.equals("0")) {
                confirm_order_delivery_method_check.setText("店铺自提");
                confirm_order_delivery_method_check.setTextColor(ContextCompat.getColor(this, R.color.color_786bb0));
                confirm_order_store_rl.setVisibility(View.VISIBLE);
                confirm_order_address_rl.setVisibility(View.GONE);
                confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
                confirm_order_store_ll.setVisibility(View.GONE);
                confirm_order_shipping_rl.setVisibility(View.GONE);
            } else {
                confirm_order_service_tips_tv.setVisibility(View.VISIBLE);
                confirm_order_delivery_method_check.setVisibility(View.GONE);
                confirm_order_store_rl.setVisibility(View.VISIBLE);
                confirm_order_store_ll.setVisibility(View.GONE);
                confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
                confirm_order_address_rl.setVisibility(View.GONE);
                confirm_order_shipping_rl.setVisibility(View.GONE);
            }
            // Once a product type is known the delivery section is shown and the tip row hidden,
            // so the user can pick a store or delivery method for the gift goods.
            confirm_order_choose_ll.setVisibility(View.VISIBLE);
            confirm_order_tip_rl.setVisibility(View.GONE);
        }

        // Goods value is shown raw inside the loop, without two-decimal formatting. Example: 59.9
        // × 1 shows "￥59.9", and vipCouponOrderData later rewrites it formatted.
        pruductPrice = 0.00;
        int totalNum = 0;
        for (int i = 0; i < mData.size(); i++) {
            pruductPrice += Double.parseDouble(mData.get(i).getPrice()) * (double) Integer.parseInt(mData.get(i).getNumber());
            totalNum += Integer.parseInt(mData.get(i).getNumber());
            confirm_order_price_tv.setText("￥" + pruductPrice);
        }

        // vipPrice must be numeric text, because parseDouble throws for null or other text. The
        // amount due is the member price, not the goods value.
        price = Double.parseDouble(vipPrice);
        discountPrice = price;
        // Same coupon and freight rules as initOrderData, applied to the member price. Example:
        // member price 99, coupon 20, freight 0 gives 79.
        if (freightBean != null) {
            if (couponBean != null) {
                discountPrice = price - Double.parseDouble(couponBean.getMoney());
                if (discountPrice <= 0.00) {
                    discountPrice = Double.parseDouble(freightBean.getFreight());
                } else {
                    discountPrice += Double.parseDouble(freightBean.getFreight());
                }
            } else {
                discountPrice = price + Double.parseDouble(freightBean.getFreight());
            }
            confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
        } else {
            if (couponBean != null) {
                discountPrice = price - Double.parseDouble(couponBean.getMoney());
                if (discountPrice <= 0.00) {
                    confirm_order_total_price_tv.setText("0");
                } else {
                    confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
                }
            } else {
                confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
            }
        }
        // The item count is hidden on the member layout.
        confirm_order_number_tv.setVisibility(View.GONE);
        // Repeated here because this method also runs after a combination is chosen, when the
        // branches above reset the store views to the placeholder.
        if (allianceBusinessBean == null) {
            confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
            confirm_order_store_ll.setVisibility(View.GONE);
        } else {
            confirm_order_choose_store_ll.setVisibility(View.GONE);
            confirm_order_store_ll.setVisibility(View.VISIBLE);
            confirm_order_store_store_name_tv.setText(allianceBusinessBean.getName());
            confirm_order_store_store_address_tv.setText(allianceBusinessBean.getStoreSite() + allianceBusinessBean.getSiteExplain());
        }
    }

    //重新计算会员购买订单金额
    private void vipCouponOrderData() {
        pruductPrice = 0.00;
        int totalNum = 0;
        for (int i = 0; i < mData.size(); i++) {
            pruductPrice += Double.parseDouble(mData.get(i).getPrice()) * (double) Integer.parseInt(mData.get(i).getNumber());
            totalNum += Integer.parseInt(mData.get(i).getNumber());
        }
        // Example: goods 80 and coupon 20 with freight 5 give 65; goods 15 and coupon 20 with
        // freight 5 give 5, the freight alone; with no freight the result is 0.
        if (freightBean != null) {
            if (couponBean != null) {
                pruductPrice = pruductPrice - Double.parseDouble(couponBean.getMoney());
                if (pruductPrice <= 0.00) {
                    pruductPrice = Double.parseDouble(freightBean.getFreight());
                } else {
                    pruductPrice += Double.parseDouble(freightBean.getFreight());
                }
            } else {
                pruductPrice = pruductPrice + Double.parseDouble(freightBean.getFreight());
            }
        } else {
            if (couponBean != null) {
                pruductPrice = pruductPrice - Double.parseDouble(couponBean.getMoney());
                if (pruductPrice <= 0.00) {
                    pruductPrice = 0.00;
                }
            }
        }
        confirm_order_price_tv.setText("￥" + StringUtils.floadFormatStrTwoPoint(pruductPrice));
        // The amount due is recomputed from the member price, independently of the goods value
        // computed above.
        price = Double.parseDouble(vipPrice);
        discountPrice = price;
        if (freightBean != null) {
            if (couponBean != null) {
                discountPrice = price - Double.parseDouble(couponBean.getMoney());
                if (discountPrice <= 0.00) {
                    discountPrice = Double.parseDouble(freightBean.getFreight());
                } else {
                    discountPrice += Double.parseDouble(freightBean.getFreight());
                }
            } else {
                discountPrice = price + Double.parseDouble(freightBean.getFreight());
            }
            confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
        } else {
            if (couponBean != null) {
                discountPrice = price - Double.parseDouble(couponBean.getMoney());
                if (discountPrice <= 0.00) {
                    confirm_order_total_price_tv.setText("0");
                } else {
                    confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
                }
            } else {
                confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
            }
        }
        // Keeps the item count hidden, because initVipOrderData is not called on this path.
        confirm_order_number_tv.setVisibility(View.GONE);
    }

    /**
     * Registers the click handlers routed through onClick and the two delivery listeners. Clicks
     * on the combination row and the agreement link are handled only if those views are visible.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        confirm_order_store_rl.setOnClickListener(this);
        confirm_order_address_rl.setOnClickListener(this);
        confirm_order_coupon_rl.setOnClickListener(this);
        confirm_order_ok_rl.setOnClickListener(this);
        confirm_order_vip_order_ll.setOnClickListener(this);
        member_purchase_auto_pay_agreement.setOnClickListener(this);
        // Checking the toggle opens the popup under it and shows the matte. Unchecking closes
        // both. The popup's own dismissal unchecks the toggle, which leads back here with b false.
        confirm_order_delivery_method_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    confirm_order_matte.setVisibility(View.VISIBLE);
                    deliveryMethodWindow.showAsDropDown(findViewById(R.id.confirm_order_delivery_method_check));
                } else {
                    deliveryMethodWindow.dismiss();
                    confirm_order_matte.setVisibility(View.GONE);
                }
            }
        });
        // Applies the chosen delivery method from the in-layout group. Each branch sets
        // deliveryMethod, resizes the popup labels, switches the store, address and freight rows,
        // then recomputes the totals or asks for a new freight quote.
        confirmOrderDeliveryMethodRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The branch is chosen by the group's checked id rather than the callback's i.
                // Both name the same button here.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.confirm_order_delivery_method_rb1:
                        deliveryMethod = "0";
                        delivery_method_shop_mention_rb.setTextSize(16);
                        delivery_method_store_delivery_rb.setTextSize(15);
                        delivery_method_platform_delivery_rb.setTextSize(15);
                        confirm_order_delivery_method_check.setText("店铺自提");
                        confirm_order_store_rl.setVisibility(View.VISIBLE);
                        confirm_order_address_rl.setVisibility(View.GONE);
                        confirm_order_shipping_rl.setVisibility(View.GONE);
                        confirm_order_tips_tv.setVisibility(View.GONE);
                        confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
                        confirm_order_store_ll.setVisibility(View.GONE);
                        // Keeps a cached store visible instead of the placeholder when switching
                        // back to pickup.
                        if (allianceBusinessBean != null) {
                            confirm_order_choose_store_ll.setVisibility(View.GONE);
                            confirm_order_store_ll.setVisibility(View.VISIBLE);
                        }
                        // Pickup has no freight, so a quote of another method is dropped.
                        freightBean = null;
                        // Totals are recomputed without freight at once. The other two branches
                        // wait for a freight reply (what 4), which triggers the recompute.
                        if (type != null && type.equals("2")) {
                            vipCouponOrderData();
                        } else {
                            initOrderData();
                        }
                        break;
                    case R.id.confirm_order_delivery_method_rb2:
                        deliveryMethod = "1";
                        delivery_method_shop_mention_rb.setTextSize(15);
                        delivery_method_store_delivery_rb.setTextSize(16);
                        delivery_method_platform_delivery_rb.setTextSize(15);
                        confirm_order_delivery_method_check.setText("店铺配送");
                        confirm_order_store_rl.setVisibility(View.VISIBLE);
                        confirm_order_address_rl.setVisibility(View.VISIBLE);
                        confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
                        confirm_order_shipping_rl.setVisibility(View.VISIBLE);
                        confirm_order_store_ll.setVisibility(View.GONE);
                        confirm_order_tips_tv.setVisibility(View.GONE);
                        // Store delivery needs both a store and an address. Each placeholder stays
                        // visible until its bean is set.
                        confirm_order_choose_address_ll.setVisibility(View.VISIBLE);
                        confirm_order_address_ll.setVisibility(View.GONE);
                        if (allianceBusinessBean != null) {
                            confirm_order_choose_store_ll.setVisibility(View.GONE);
                            confirm_order_store_ll.setVisibility(View.VISIBLE);
                        }
                        if (addressBean != null) {
                            confirm_order_choose_address_ll.setVisibility(View.GONE);
                            confirm_order_address_ll.setVisibility(View.VISIBLE);
                        }
                        // The freight quote needs the distance, so it is requested only when both
                        // ends are known. Otherwise the quote waits for onActivityResult, where a
                        // store or address is set.
                        if (addressBean != null && allianceBusinessBean != null) {

                            double distanceCurrent = DistanceUtil.getDistance(new LatLng(Double.parseDouble(allianceBusinessBean.getLatitude()),
                                    Double.parseDouble(allianceBusinessBean.getLongitude())),
                                    new LatLng(Double.parseDouble(addressBean.getLatitude()),
                                            Double.parseDouble(addressBean.getLongitude())));
                            // DistanceUtil returns metres, and the value is rounded to whole
                            // kilometres. Example: 2,600 m gives 2.6, which rounds to "3", and
                            // 2,400 m gives "2".
                            distance = Math.round(distanceCurrent / 1000.0) + "";
                            mPresenter.getFreight(Message.obtain(ConfirmOrderActivity.this, "msg"), distance, deliveryMethod);
                        }
                        break;
                    case R.id.confirm_order_delivery_method_rb3:
                        deliveryMethod = "2";
                        delivery_method_shop_mention_rb.setTextSize(15);
                        delivery_method_store_delivery_rb.setTextSize(15);
                        delivery_method_platform_delivery_rb.setTextSize(16);
                        confirm_order_delivery_method_check.setText("平台配送");
                        // Platform delivery hides the store row, and its freight request sends an
                        // empty distance.
                        confirm_order_store_rl.setVisibility(View.GONE);
                        confirm_order_address_rl.setVisibility(View.VISIBLE);
                        confirm_order_shipping_rl.setVisibility(View.VISIBLE);
                        confirm_order_choose_address_ll.setVisibility(View.VISIBLE);
                        confirm_order_address_ll.setVisibility(View.GONE);
                        confirm_order_tips_tv.setVisibility(View.GONE);
                        if (addressBean != null) {
                            confirm_order_choose_address_ll.setVisibility(View.GONE);
                            confirm_order_address_ll.setVisibility(View.VISIBLE);
                        }
                        mPresenter.getFreight(Message.obtain(ConfirmOrderActivity.this, "msg"), "", deliveryMethod);
                        break;
                }
            }
        });
    }

    @Nullable
    @Override
    public ConfirmOrderPresenter obtainPresenter() {
        // Builds the presenter from the app component found through this context.
        return new ConfirmOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * The isShowing guard prevents a second show while the loading dialog is already up.
     */
    @Override
    public void showLoading() {
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    @Override
    public void hideLoading() {
        loading.dismiss();
    }

    /**
     * Closes the loading dialog before showing the message as a snackbar, so a message after a
     * request does not leave the dialog open.
     */
    @Override
    public void showMessage(@NonNull String message) {
        loading.dismiss();
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Handles presenter replies by message.what. The order replies are 0, 1 and 5, and each casts
     * obj to the type it expects. Zero pay completes as 2, while 3, 4, 6 and 7 carry the default
     * address, a freight quote, a coupon and the bank card list.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Wrapped order reply with a code. Only "200" proceeds, and other codes show the error
            // text from the data.
            case 0:
                BaseJson<SignBean> baseJson = (BaseJson<SignBean>) message.obj;
                if (baseJson.getCode().equals("200")) {
                    orderId = baseJson.getData().getOrderId();
                    // A total of zero or less, for example after a coupon larger than the goods
                    // with no freight, skips payment and asks the presenter for zero pay with the
                    // returned sign.
                    if (discountPrice <= 0.00) {
                        mPresenter.zeroPay(Message.obtain(this, "msg"), baseJson.getData().getSign());
                    } else {
                        if (freightBean != null) {
                            // price holds only the goods amount, so freight is added here before
                            // it is forwarded. Example: goods 30 and freight 6 send "36.0" as
                            // price, while discountPrice carries the amount due.
                            price += Double.parseDouble(freightBean.getFreight());
                        }
                        // The payment screen receives both the full price and the discounted
                        // amount, plus the order's sign and id. This screen then finishes, so
                        // going back from payment does not return here.
                        startActivityForResult(new Intent(this, OrderPaymentActivity.class)
                                .putExtra("productId", productId)
                                .putExtra("productType", productType)
                                .putExtra("modeDistribution", deliveryMethod)
                                .putExtra("from", from)
                                .putExtra("price", price + "")
                                .putExtra("skuBean", skuBean)
                                .putExtra("discountPrice", discountPrice + "")
                                .putExtra("sign", baseJson.getData().getSign())
                                .putExtra("orderId", baseJson.getData().getOrderId())
                                .putExtra("type", "1"), 1347);
                        finish();
                    }
                } else {
                    ArtUtils.makeText(this, baseJson.getData().getError());
                }
                break;
            // Member-flow reply carrying only a SignBean. There is no orderId here, so the
            // zero-pay completion for type "2" does not need one.
            case 1:
                SignBean signBean = (SignBean) message.obj;
                if (discountPrice <= 0.00) {
                    mPresenter.zeroPay(Message.obtain(this, "msg"), signBean.getSign());
                } else {
                    // Recomputes the member totals so pruductPrice includes freight before it is
                    // sent as the "price" extra.
                    if (freightBean != null) {
                        vipCouponOrderData();
                    }
                    startActivityForResult(new Intent(this, OrderPaymentActivity.class)
                            .putExtra("from", from)
                            .putExtra("price", pruductPrice + "")
                            .putExtra("discountPrice", discountPrice + "")
                            .putExtra("sign", signBean.getSign())
                            .putExtra("type", "2"), 1347);
                    finish();
                }
                break;
            // Completion after zero pay. The member flow passes its type, and the other flows pass
            // the product, delivery method and the orderId stored by the earlier order reply.
            case 2://零元支付
                if (type != null && type.equals("2")) {
                    startActivity(new Intent(this, PaymentCompletedActivity.class)
                            .putExtra("price", "0")
                            .putExtra("type", type));
                    finish();
                } else {
                    startActivity(new Intent(this, PaymentCompletedActivity.class)
                            .putExtra("productId", productId)
                            .putExtra("price", "0")
                            .putExtra("productType", productType)
                            .putExtra("from", from)
                            .putExtra("orderId", orderId)
                            .putExtra("modeDistribution", deliveryMethod)
                            .putExtra("type", "1"));
                    finish();
                }
                break;
            // Shows the received address in the filled address layout, even if the address row
            // itself is currently hidden.
            case 3://获取默认地址
                addressBean = (AddressBean) message.obj;
                confirm_order_store_address_name_tv.setText(addressBean.getConsignee());
                confirm_order_store_address_phone_tv.setText(addressBean.getPhone());
                confirm_order_store_address_details_tv.setText(addressBean.getCity() + addressBean.getSite());
                confirm_order_choose_address_ll.setVisibility(View.GONE);
                confirm_order_address_ll.setVisibility(View.VISIBLE);
                break;
            // A freight quote of type "0" hides the freight row and shows the delivery tips
            // without touching the totals. Store delivery submissions then refuse to proceed until
            // a quote of type "1" arrives.
            case 4:
                freightBean = (FreightBean) message.obj;
                if (freightBean.getType().equals("0")) {
                    confirm_order_shipping_rl.setVisibility(View.GONE);
                    confirm_order_tips_tv.setVisibility(View.VISIBLE);
                } else {
                    confirm_order_shipping_rl.setVisibility(View.VISIBLE);
                    confirm_order_tips_tv.setVisibility(View.GONE);
                    confirm_order_shipping_tv.setText("¥" + freightBean.getFreight());
                    // Only a usable quote changes the totals, through the same recompute used for
                    // coupons.
                    if (type != null && type.equals("2")) {
                        vipCouponOrderData();
                    } else {
                        initOrderData();
                    }
                }
                break;
            // Unwrapped order reply handled like what 0: it stores orderId, then goes either to
            // zero pay or to the payment screen with freight added to price. It does not pass
            // skuBean.
            case 5:
                SignBean sign = (SignBean) message.obj;
                orderId = sign.getOrderId();
                if (discountPrice <= 0.00) {
                    mPresenter.zeroPay(Message.obtain(this, "msg"), sign.getSign());
                } else {
                    if (freightBean != null) {
                        price += Double.parseDouble(freightBean.getFreight());
                    }
                    startActivityForResult(new Intent(this, OrderPaymentActivity.class)
                            .putExtra("productId", productId)
                            .putExtra("productType", productType)
                            .putExtra("modeDistribution", deliveryMethod)
                            .putExtra("from", from)
                            .putExtra("price", price + "")
                            .putExtra("discountPrice", discountPrice + "")
                            .putExtra("sign", sign.getSign())
                            .putExtra("orderId", sign.getOrderId())
                            .putExtra("type", "1"), 1347);
                    finish();
                }
                break;
            // A null obj leaves the current coupon and totals unchanged.
            case 6:
                if (message.obj != null) {
                    couponBean = (CouponBean) message.obj;
                    confirm_order_coupon_tv.setText("-￥" + couponBean.getMoney());
                    if (type != null && type.equals("2")) {
                        vipCouponOrderData();
                    } else {
                        initOrderData();
                    }
                }
                break;
            // Keeps the first card's bind id only when from is "vip". With an empty list, or any
            // other source, bandCardId keeps its current value.
            case 7:
                List<BankCardBean> cardList = (List<BankCardBean>) message.obj;
                if (cardList.size() > 0 && from.equals("vip")) {
                    bandCardId = cardList.get(0).getBindBankCardId();
                }
                break;
        }
    }

    /**
     * Routes taps to back, the choosers, the agreement page, and the confirm action matching type.
     * The request codes given here are the ones onActivityResult checks.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.confirm_order_store_rl://选择店铺
                // The result is accepted only with resultCode 345 and a non-null intent.
                startActivityForResult(new Intent(this, ChooseStoreActivity.class), 1891);
                break;
            case R.id.confirm_order_address_rl://选择地址
                startActivityForResult(new Intent(this, AddressListActivity.class)
                        .putExtra("type", "1"), 2385);
                break;
            case R.id.confirm_order_coupon_rl://选择优惠券
                // Opens the coupon list for this product. Its reply (request 2147, result 1874)
                // either sets couponBean or clears it.
                startActivityForResult(new Intent(this, CouponNewActivity.class)
                        .putExtra("type", "2")
                        .putExtra("productId", productId), 2147);
                break;
            //确认订单数据
            case R.id.confirm_order_ok_rl:
                // Member purchases with type "2" use vipOrderAdd and gift orders with type "3" use
                // giftOrder. Every other type, null included, uses setOrder.
                if (type != null && type.equals("2")) {
                    vipOrderAdd();
                } else if (type != null && type.equals("3")) {
                    giftOrder();
                } else {
                    setOrder();
                }
                break;
            case R.id.confirm_order_vip_order_ll://选择赠送组合
                // The chosen combination comes back under request 2325 with result 1313 and
                // replaces mData.
                startActivityForResult(new Intent(this, ChooseCombinationActivity.class).putExtra("vipId", vipId), 2325);
                break;
            //自动开通协议
            case R.id.member_purchase_auto_pay_agreement:
                startActivity(new Intent(ConfirmOrderActivity.this, UserAgreementActivity.class)
                        .putExtra("type", "AutoPayAgreement"));
                break;
        }
    }

    //非会员
    private void setOrder() {
        if (productType.equals("0")) {
            // Each case shows a toast and returns when a required selection is missing. An unknown
            // deliveryMethod submits nothing.
            switch (deliveryMethod) {
                // Pickup needs a store. The address and coupon are optional and sent as empty ids
                // when absent, and the freight argument is "0".
                case "0"://店铺自提
                    if (allianceBusinessBean == null) {
                        ArtUtils.makeText(this, "请选择店铺");
                        return;
                    }
                    String addressId = "";
                    if (addressBean != null) {
                        addressId = addressBean.getId();
                    }
                    String couponId = "";
                    if (couponBean != null) {
                        couponId = couponBean.getId();
                    }
                    // A single product is ordered by its product id, SKU id and quantity.
                    // Otherwise the cart lines are ordered by their joined ids through
                    // productOrder. With neither, nothing is sent.
                    if (skuBean != null) {
                        mPresenter.orderAdd(Message.obtain(this, "msg"),
                                LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                skuBean.getId(),
                                skuBean.getSkuId(),
                                skuBean.getNumber(),
                                allianceBusinessBean.getId(),
                                addressId,
                                couponId,
                                deliveryMethod,
                                "0");
                    } else if (mData != null) {
                        String businessBeanId = "";
                        // Joins the cart ids with commas without a leading comma. Example: ids 11,
                        // 12 and 13 give "11,12,13".
                        for (int i = 0; i < mData.size(); i++) {
                            if (businessBeanId == null || businessBeanId.equals("")) {
                                businessBeanId += mData.get(i).getId();
                            } else {
                                businessBeanId += "," + mData.get(i).getId();
                            }
                        }
                        mPresenter.productOrder(Message.obtain(this, "msg"),
                                LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                businessBeanId,
                                allianceBusinessBean.getId(),
                                addressId,
                                couponId,
                                deliveryMethod,
                                "0");
                    }
                    break;
                // Store delivery needs a store, an address and a quote of type "1". A missing
                // quote or a type-"0" quote shows the out-of-range message instead of ordering.
                case "1"://店铺配送
                    if (allianceBusinessBean == null) {
                        ArtUtils.makeText(this, "请选择店铺");
                        return;
                    }
                    if (addressBean == null) {
                        ArtUtils.makeText(this, "请选择收货地址");
                        return;
                    }
                    String addressId2 = "";
                    if (addressBean != null) {
                        addressId2 = addressBean.getId();
                    }
                    String couponId2 = "";
                    if (couponBean != null) {
                        couponId2 = couponBean.getId();
                    }
                    if (skuBean != null) {
                        // The quoted freight is passed as text so the server order carries the
                        // same amount shown on screen.
                        if (freightBean != null && freightBean.getType().equals("1")) {
                            mPresenter.orderAdd(Message.obtain(this, "msg"),
                                    LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                    skuBean.getId(),
                                    skuBean.getSkuId(),
                                    skuBean.getNumber(),
                                    allianceBusinessBean.getId(),
                                    addressId2,
                                    couponId2,
                                    deliveryMethod,
                                    freightBean.getFreight());
                        } else {
                            ArtUtils.makeText(this, "超出配送距离，请替换店铺或收货地址");
                        }
                    } else if (mData != null) {
                        String businessBeanId2 = "";
                        for (int i = 0; i < mData.size(); i++) {
                            if (businessBeanId2 == null || businessBeanId2.equals("")) {
                                businessBeanId2 += mData.get(i).getId();
                            } else {
                                businessBeanId2 += "," + mData.get(i).getId();
                            }
                        }

                        if (freightBean != null && freightBean.getType().equals("1")) {
                            mPresenter.productOrder(Message.obtain(this, "msg"),
                                    LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                    businessBeanId2,
                                    allianceBusinessBean.getId(),
                                    addressId2,
                                    couponId2,
                                    deliveryMethod,
                                    freightBean.getFreight());
                        } else {
                            ArtUtils.makeText(this, "超出配送距离，请替换店铺或收货地址");
                        }
                    }
                    break;
                // Platform delivery needs an address but treats the store as optional, sending an
                // empty store id without one.
                case "2"://平台配送
                    String storeId3 = "";
                    if (allianceBusinessBean != null) {
                        storeId3 = allianceBusinessBean.getId();
                    }
                    if (addressBean == null) {
                        ArtUtils.makeText(this, "请选择收货地址");
                        return;
                    }
                    // With no quote yet, this requests one and asks the user to retry. The quote
                    // arrives as what 4, and the next tap submits.
                    if (freightBean == null) {
                        mPresenter.getFreight(Message.obtain(this, "msg"), "", deliveryMethod);
                        ArtUtils.makeText(this, "正在获取运费，请稍后再试");
                        return;
                    }
                    String addressId3 = "";
                    if (addressBean != null) {
                        addressId3 = addressBean.getId();
                    }
                    String couponId3 = "";
                    if (couponBean != null) {
                        couponId3 = couponBean.getId();
                    }
                    if (skuBean != null) {
                        mPresenter.orderAdd(Message.obtain(this, "msg"),
                                LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                skuBean.getId(),
                                skuBean.getSkuId(),
                                skuBean.getNumber(),
                                storeId3,
                                addressId3,
                                couponId3,
                                deliveryMethod,
                                freightBean.getFreight());
                    } else if (mData != null) {
                        String businessBeanId3 = "";

                        for (int i = 0; i < mData.size(); i++) {
                            if (businessBeanId3 == null || businessBeanId3.equals("")) {
                                businessBeanId3 += mData.get(i).getId();
                            } else {
                                businessBeanId3 += "," + mData.get(i).getId();
                            }
                        }
                        mPresenter.productOrder(Message.obtain(this, "msg"),
                                LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                businessBeanId3,
                                storeId3,
                                addressId3,
                                couponId3,
                                deliveryMethod,
                                freightBean.getFreight());
                    }
                    break;
            }
        } else {
            // Non-"0" product types require a store, ignore the chosen delivery method and freight
            // by sending "0" for both, and order cart lines through comboOrder instead of
            // productOrder.
            if (allianceBusinessBean == null) {
                ArtUtils.makeText(this, "请选择店铺");
                return;
            }
            String addressId2 = "";
            if (addressBean != null) {
                addressId2 = addressBean.getId();
            }
            String couponId2 = "";
            if (couponBean != null) {
                couponId2 = couponBean.getId();
            }

            if (skuBean != null) {
                mPresenter.orderAdd(Message.obtain(this, "msg"),
                        LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                        skuBean.getId(),
                        skuBean.getSkuId(),
                        skuBean.getNumber(),
                        allianceBusinessBean.getId(),
                        addressId2,
                        couponId2,
                        "0",
                        "0");
            } else if (mData != null) {
                String businessBeanId2 = "";
                for (int i = 0; i < mData.size(); i++) {
                    if (businessBeanId2 == null || businessBeanId2.equals("")) {
                        businessBeanId2 += mData.get(i).getId();
                    } else {
                        businessBeanId2 += "," + mData.get(i).getId();
                    }
                }
                mPresenter.comboOrder(Message.obtain(this, "msg"),
                        LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                        businessBeanId2,
                        allianceBusinessBean.getId(),
                        addressId2,
                        couponId2,
                        "0");
            }
        }
    }

    //会员
    private void vipOrderAdd() {
        // A combination is required only while its row is visible, which is the case when ifVip is
        // neither empty nor "0".
        if (confirm_order_vip_order_ll.getVisibility() == View.VISIBLE) {
            if (combinationIds == null || combinationIds.equals("")) {
                ArtUtils.makeText(this, "请选择赠送组合");
                return;
            }
        }
        if (!TextUtils.isEmpty(productType) && productType.equals("0")) {
            switch (deliveryMethod) {
                case "0"://店铺自提
                    if (allianceBusinessBean == null) {
                        ArtUtils.makeText(this, "请选择店铺");
                        return;
                    }
                    String addressId = "";
                    if (addressBean != null) {
                        addressId = addressBean.getId();
                    }
                    String couponId = "";
                    if (couponBean != null) {
                        couponId = couponBean.getId();
                    }
                    // In pickup, validity 1 requires a bound card id. If bandCardId is empty, the
                    // order is still sent when MyApplication.bankQuickPay is 0, and otherwise the
                    // bind-card dialog opens instead of ordering.
                    if (validity == 1) {
                        if (!TextUtils.isEmpty(bandCardId)) {
                            // Pickup sends freight "0".
                            mPresenter.vipOrderAdd(Message.obtain(this, "msg"),
                                    LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                    vipId,
                                    vipTypeId,
                                    combinationIds,
                                    allianceBusinessBean.getId(),
                                    addressId,
                                    couponId,
                                    deliveryMethod,
                                    vipType,
                                    "0", automaticRenewal, bandCardId);
                        } else {
                            // With bankQuickPay equal to 0, the order is sent with an empty card
                            // id.
                            if (MyApplication.bankQuickPay == 0) {
                                mPresenter.vipOrderAdd(Message.obtain(this, "msg"),
                                        LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                        vipId,
                                        vipTypeId,
                                        combinationIds,
                                        allianceBusinessBean.getId(),
                                        addressId,
                                        couponId,
                                        deliveryMethod,
                                        vipType,
                                        "0", automaticRenewal, bandCardId);
                            } else {
                                // After the card is bound, onRestart fetches the card list again,
                                // so the next confirm can find a bandCardId.
                                showbindBankCardDialog();
                            }
                        }
                    } else {
                        mPresenter.vipOrderAdd(Message.obtain(this, "msg"),
                                LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                vipId,
                                vipTypeId,
                                combinationIds,
                                allianceBusinessBean.getId(),
                                addressId,
                                couponId,
                                deliveryMethod,
                                vipType,
                                "0", automaticRenewal, bandCardId);
                    }
                    break;
                case "1"://店铺配送
                    if (allianceBusinessBean == null) {
                        ArtUtils.makeText(this, "请选择店铺");
                        return;
                    }
                    if (addressBean == null) {
                        ArtUtils.makeText(this, "请选择收货地址");
                        return;
                    }
                    String addressId2 = "";
                    if (addressBean != null) {
                        addressId2 = addressBean.getId();
                    }
                    String couponId2 = "";
                    if (couponBean != null) {
                        couponId2 = couponBean.getId();
                    }
                    String businessBeanId2 = "";
                    if (allianceBusinessBean != null) {
                        businessBeanId2 = allianceBusinessBean.getId();
                    }
                    String addressBeanId = "";
                    if (addressBean != null) {
                        addressBeanId = addressBean.getId();
                    }
                    // As in ordinary orders, store delivery submits only with a quote of type "1".
                    // The validity and card checks of the pickup branch are not applied here.
                    if (freightBean != null && freightBean.getType().equals("1")) {
                        mPresenter.vipOrderAdd(Message.obtain(this, "msg"),
                                LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                vipId,
                                vipTypeId,
                                combinationIds,
                                businessBeanId2,
                                addressBeanId,
                                couponId2,
                                deliveryMethod,
                                vipType,
                                freightBean.getFreight(), automaticRenewal,bandCardId);

                    } else {
                        ArtUtils.makeText(this, "超出配送距离，请替换店铺或收货地址");
                    }
                    break;
                case "2"://平台配送
                    if (addressBean == null) {
                        ArtUtils.makeText(this, "请选择收货地址");
                        return;
                    }
                    String addressId3 = "";
                    if (addressBean != null) {
                        addressId3 = addressBean.getId();
                    }
                    String couponId3 = "";
                    if (couponBean != null) {
                        couponId3 = couponBean.getId();
                    }
                    String businessBeanId3 = "";
                    if (allianceBusinessBean != null) {
                        businessBeanId3 = allianceBusinessBean.getId();
                    }
                    String addressBeanId3 = "";
                    if (addressBean != null) {
                        addressBeanId3 = addressBean.getId();
                    }
                    // A missing platform quote triggers a fetch and a retry message rather than an
                    // order without freight.
                    if (freightBean == null) {
                        mPresenter.getFreight(Message.obtain(this, "msg"), "", deliveryMethod);
                        ArtUtils.makeText(this, "正在获取运费，请稍后再试");
                        return;
                    }
                    mPresenter.vipOrderAdd(Message.obtain(this, "msg"),
                            LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                            vipId,
                            vipTypeId,
                            combinationIds,
                            businessBeanId3,
                            addressBeanId3,
                            couponId3,
                            deliveryMethod,
                            vipType,
                            freightBean.getFreight(), automaticRenewal,bandCardId);
                    break;
            }
        } else {
            // Other product types need a store and send freight "0" with the current
            // deliveryMethod.
            if (allianceBusinessBean == null) {
                ArtUtils.makeText(this, "请选择店铺");
                return;
            }
            String addressId2 = "";
            if (addressBean != null) {
                addressId2 = addressBean.getId();
            }
            String couponId2 = "";
            if (couponBean != null) {
                couponId2 = couponBean.getId();
            }
            mPresenter.vipOrderAdd(Message.obtain(this, "msg"),
                    LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                    vipId,
                    vipTypeId,
                    combinationIds,
                    allianceBusinessBean.getId(),
                    addressId2,
                    couponId2,
                    deliveryMethod,
                    vipType,
                    "0", automaticRenewal,bandCardId);
        }
    }

    //礼品订单
    private void giftOrder() {
        String businessBeanId = "";
        for (int i = 0; i < mData.size(); i++) {
            if (businessBeanId == null || businessBeanId.equals("")) {
                businessBeanId += mData.get(i).getId();
            } else {
                businessBeanId += "," + mData.get(i).getId();
            }
        }
        // With an empty mData the joined id string is empty, and the order is still sent if the
        // other checks pass.
        switch (deliveryMethod) {
            case "0"://店铺自提
                if (allianceBusinessBean == null) {
                    ArtUtils.makeText(this, "请选择店铺");
                    return;
                }
                String addressId = "";
                if (addressBean != null) {
                    addressId = addressBean.getId();
                }
                String couponId = "";
                if (couponBean != null) {
                    couponId = couponBean.getId();
                }
                mPresenter.giftOrder(Message.obtain(this, "msg"),
                        LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                        businessBeanId,
                        allianceBusinessBean.getId(),
                        addressId,
                        couponId,
                        deliveryMethod,
                        "0");
                break;
            case "1"://店铺配送
                if (allianceBusinessBean == null) {
                    ArtUtils.makeText(this, "请选择店铺");
                    return;
                }
                if (addressBean == null) {
                    ArtUtils.makeText(this, "请选择收货地址");
                    return;
                }
                String addressId2 = "";
                if (addressBean != null) {
                    addressId2 = addressBean.getId();
                }
                String couponId2 = "";
                if (couponBean != null) {
                    couponId2 = couponBean.getId();
                }
                String businessBeanId2 = "";
                if (allianceBusinessBean != null) {
                    businessBeanId2 = allianceBusinessBean.getId();
                }
                String addressBeanId = "";
                if (addressBean != null) {
                    addressBeanId = addressBean.getId();
                }
                // Store delivery proceeds only with a quote of type "1". Otherwise it shows the
                // out-of-range message.
                if (freightBean != null && freightBean.getType().equals("1")) {
                    mPresenter.giftOrder(Message.obtain(this, "msg"),
                            LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                            businessBeanId,
                            businessBeanId2,
                            addressBeanId,
                            couponId2,
                            deliveryMethod,
                            freightBean.getFreight());

                } else {
                    ArtUtils.makeText(this, "超出配送距离，请替换店铺或收货地址");
                }
                break;
            case "2"://平台配送
                if (addressBean == null) {
                    ArtUtils.makeText(this, "请选择收货地址");
                    return;
                }
                String addressId3 = "";
                if (addressBean != null) {
                    addressId3 = addressBean.getId();
                }
                String couponId3 = "";
                if (couponBean != null) {
                    couponId3 = couponBean.getId();
                }
                String businessBeanId3 = "";
                if (allianceBusinessBean != null) {
                    businessBeanId3 = allianceBusinessBean.getId();
                }
                String addressBeanId3 = "";
                if (addressBean != null) {
                    addressBeanId3 = addressBean.getId();
                }
                // Waits for a platform freight quote before submitting, and asks the user to tap
                // again.
                if (freightBean == null) {
                    mPresenter.getFreight(Message.obtain(this, "msg"), "", deliveryMethod);
                    ArtUtils.makeText(this, "正在获取运费，请稍后再试");
                    return;
                }
                mPresenter.giftOrder(Message.obtain(this, "msg"),
                        LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                        businessBeanId,
                        businessBeanId3,
                        addressBeanId3,
                        couponId3,
                        deliveryMethod,
                        freightBean.getFreight());
                break;
        }
    }

    /**
     * Applies results from the store, address, coupon and combination screens. Each is matched by
     * its request code, an expected result code and a non-null intent, and each can lead to a new
     * freight request or a recompute of the totals.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //店铺
        if (requestCode == 1891 && resultCode == 345 && data != null) {
            allianceBusinessBean = (AllianceBusinessBean) data.getSerializableExtra("allianceBusinessBean");
            // Caching the chosen store lets initData show it the next time this screen opens.
            CacheManager.saveObject(this, data.getSerializableExtra("allianceBusinessBean"), "storeInfo");
            confirm_order_store_store_name_tv.setText(allianceBusinessBean.getName());
            confirm_order_store_store_address_tv.setText(allianceBusinessBean.getStoreSite() + allianceBusinessBean.getSiteExplain());
            confirm_order_choose_store_ll.setVisibility(View.GONE);
            confirm_order_store_ll.setVisibility(View.VISIBLE);
            // Only store delivery depends on the store-to-address distance, so only that method
            // fetches freight again after a store change. Pickup has no freight, and platform
            // freight is requested without a distance.
            if (allianceBusinessBean != null && addressBean != null) {
                if (deliveryMethod.equals("1")) {
                    double distanceCurrent = DistanceUtil.getDistance(new LatLng(Double.parseDouble(allianceBusinessBean.getLatitude()),
                            Double.parseDouble(allianceBusinessBean.getLongitude())), new LatLng(Double.parseDouble(addressBean.getLatitude()),
                            Double.parseDouble(addressBean.getLongitude())));
                    distance = Math.round(distanceCurrent / 1000.0) + "";
                    mPresenter.getFreight(Message.obtain(this, "msg"), distance, deliveryMethod);
                }

            }
        }
        //地址
        if (requestCode == 2385 && resultCode == 1110 && data != null) {
            // The cast value is used at once, so the address list must return a non-null
            // "addressBean".
            addressBean = (AddressBean) data.getSerializableExtra("addressBean");
            confirm_order_store_address_name_tv.setText(addressBean.getConsignee());
            confirm_order_store_address_phone_tv.setText(addressBean.getPhone());
            confirm_order_store_address_details_tv.setText(addressBean.getCity() + addressBean.getSite());
            confirm_order_choose_address_ll.setVisibility(View.GONE);
            confirm_order_address_ll.setVisibility(View.VISIBLE);
            // Store delivery fetches freight again with the new distance. When no store is set and
            // the method is platform delivery, freight is fetched without a distance.
            if (allianceBusinessBean != null && addressBean != null) {
                if (deliveryMethod.equals("1")) {
                    double distanceCurrent = DistanceUtil.getDistance(new LatLng(Double.parseDouble(allianceBusinessBean.getLatitude()),
                            Double.parseDouble(allianceBusinessBean.getLongitude())), new LatLng(Double.parseDouble(addressBean.getLatitude()),
                            Double.parseDouble(addressBean.getLongitude())));
                    distance = Math.round(distanceCurrent / 1000.0) + "";
                    mPresenter.getFreight(Message.obtain(this, "msg"), distance, deliveryMethod);
                }
            }else{
                if(deliveryMethod.equals("2")){
                    mPresenter.getFreight(Message.obtain(this, "msg"), "", deliveryMethod);
                }
            }
        }
        //优惠卷
        if (requestCode == 2147 && resultCode == 1874 && data != null) {
            // The "clear" flag removes the coupon and its text. Otherwise the returned coupon is
            // applied. Either way the totals are recomputed for the current flow.
            boolean clear = data.getBooleanExtra("clear", false);
            if (clear) {
                couponBean = null;
                confirm_order_coupon_tv.setText("");
                if (type != null && type.equals("2")) {
                    vipCouponOrderData();
                } else {
                    initOrderData();
                }
            } else {
                couponBean = (CouponBean) data.getSerializableExtra("couponBean");
                confirm_order_coupon_tv.setText("-￥" + couponBean.getMoney());
                if (type != null && type.equals("2")) {
                    vipCouponOrderData();
                } else {
                    initOrderData();
                }
            }
        }
        //赠送组合
        if (requestCode == 2325 && resultCode == 1313 && data != null) {
            // The gift combination replaces the list in place, so the adapter, which holds this
            // same list, shows the new products.
            mData.clear();
            vipCombinationBean = (VipCombinationBean) data.getSerializableExtra("vipCombinationBean");
            combinationIds = vipCombinationBean.getCombinationId();
            // The combination's type becomes productType, so the delivery section and the order
            // branch follow the chosen goods.
            productType = vipCombinationBean.getType();
            for (int i = 0; i < vipCombinationBean.getProduct().size(); i++) {
                ShoppingCartBean shopBean = new ShoppingCartBean();
                shopBean.setImage(vipCombinationBean.getProduct().get(i).getCoverImg());
                shopBean.setName(vipCombinationBean.getProduct().get(i).getProductNme());
                shopBean.setPrice(vipCombinationBean.getProduct().get(i).getPrice());
                shopBean.setNumber(vipCombinationBean.getProduct().get(i).getProductCount());
                shopBean.setValue(vipCombinationBean.getProduct().get(i).getValue());
                shopBean.setId(vipCombinationBean.getProduct().get(i).getProductId());
                mData.add(shopBean);
                confirmOrderAdapter.notifyDataSetChanged();
            }
            // Hides the choose-product prompt, then recomputes the member totals and resets the
            // delivery section for the new type.
            confirm_order_chose_product_ll.setVisibility(View.GONE);
            initVipOrderData();
        }
    }

    /**
     * Builds the delivery-method popup from its own layout and wires its radio group. It must run
     * before the toggle can be checked, because that listener shows this window.
     */
    private void initScreen() {
        View statusView = getLayoutInflater().inflate(R.layout.popup_windows_delivery_method, null);
        // The fourth argument makes the popup focusable, so it takes touch and key events while
        // open. Together with outside-touchable, a tap outside closes it.
        deliveryMethodWindow = new PopupWindow(statusView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        deliveryMethodWindow.setTouchable(true);
        deliveryMethodWindow.setOutsideTouchable(true);
        // A non-null background, here wrapping no bitmap, is set because PopupWindow needs a
        // background for outside touches and back to dismiss it on older Android versions.
        deliveryMethodWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        deliveryMethodWindow.setOnDismissListener(new PoponDismissListener());
        delivery_method_rg = (RadioGroup) statusView.findViewById(R.id.delivery_method_rg);
        delivery_method_shop_mention_rb = (RadioButton) statusView.findViewById(R.id.delivery_method_shop_mention_rb);
        delivery_method_store_delivery_rb = (RadioButton) statusView.findViewById(R.id.delivery_method_store_delivery_rb);
        delivery_method_platform_delivery_rb = (RadioButton) statusView.findViewById(R.id.delivery_method_platform_delivery_rb);
        delivery_method_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Mirrors the in-layout group's branches, chosen by the new checked id i, then
                // recolours the toggle and closes the popup.
                switch (i) {
                    case R.id.delivery_method_platform_delivery_rb:
                        deliveryMethod = "2";
                        delivery_method_shop_mention_rb.setTextSize(15);
                        delivery_method_store_delivery_rb.setTextSize(15);
                        delivery_method_platform_delivery_rb.setTextSize(16);
                        confirm_order_delivery_method_check.setText("平台配送");
                        confirm_order_store_rl.setVisibility(View.GONE);
                        confirm_order_address_rl.setVisibility(View.VISIBLE);
                        confirm_order_shipping_rl.setVisibility(View.VISIBLE);
                        confirm_order_choose_address_ll.setVisibility(View.VISIBLE);
                        confirm_order_address_ll.setVisibility(View.GONE);
                        confirm_order_tips_tv.setVisibility(View.GONE);
                        if (addressBean != null) {
                            confirm_order_choose_address_ll.setVisibility(View.GONE);
                            confirm_order_address_ll.setVisibility(View.VISIBLE);
                        }
                        mPresenter.getFreight(Message.obtain(ConfirmOrderActivity.this, "msg"), "", deliveryMethod);
                        break;
                    case R.id.delivery_method_shop_mention_rb:
                        deliveryMethod = "0";
                        delivery_method_shop_mention_rb.setTextSize(16);
                        delivery_method_store_delivery_rb.setTextSize(15);
                        delivery_method_platform_delivery_rb.setTextSize(15);
                        confirm_order_delivery_method_check.setText("店铺自提");
                        confirm_order_store_rl.setVisibility(View.VISIBLE);
                        confirm_order_address_rl.setVisibility(View.GONE);
                        confirm_order_shipping_rl.setVisibility(View.GONE);
                        confirm_order_tips_tv.setVisibility(View.GONE);
                        confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
                        confirm_order_store_ll.setVisibility(View.GONE);
                        if (allianceBusinessBean != null) {
                            confirm_order_choose_store_ll.setVisibility(View.GONE);
                            confirm_order_store_ll.setVisibility(View.VISIBLE);
                        }
                        // Pickup has no freight, so a quote of another method is dropped.
                        freightBean = null;
                        if (type != null && type.equals("2")) {
                            vipCouponOrderData();
                        } else {
                            initOrderData();
                        }
                        break;
                    case R.id.delivery_method_store_delivery_rb:
                        deliveryMethod = "1";
                        delivery_method_shop_mention_rb.setTextSize(15);
                        delivery_method_store_delivery_rb.setTextSize(16);
                        delivery_method_platform_delivery_rb.setTextSize(15);
                        confirm_order_delivery_method_check.setText("店铺配送");
                        confirm_order_store_rl.setVisibility(View.VISIBLE);
                        confirm_order_address_rl.setVisibility(View.VISIBLE);
                        confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
                        confirm_order_shipping_rl.setVisibility(View.VISIBLE);
                        confirm_order_store_ll.setVisibility(View.GONE);
                        confirm_order_tips_tv.setVisibility(View.GONE);
                        confirm_order_choose_address_ll.setVisibility(View.VISIBLE);
                        confirm_order_address_ll.setVisibility(View.GONE);
                        if (allianceBusinessBean != null) {
                            confirm_order_choose_store_ll.setVisibility(View.GONE);
                            confirm_order_store_ll.setVisibility(View.VISIBLE);
                        }
                        if (addressBean != null) {
                            confirm_order_choose_address_ll.setVisibility(View.GONE);
                            confirm_order_address_ll.setVisibility(View.VISIBLE);
                        }
                        // Freight for store delivery waits until both ends are known. Example:
                        // 5,499 m rounds to "5" km for getFreight.
                        if (addressBean != null && allianceBusinessBean != null) {

                            double distanceCurrent = DistanceUtil.getDistance(new LatLng(Double.parseDouble(allianceBusinessBean.getLatitude()),
                                    Double.parseDouble(allianceBusinessBean.getLongitude())),
                                    new LatLng(Double.parseDouble(addressBean.getLatitude()),
                                            Double.parseDouble(addressBean.getLongitude())));
                            distance = Math.round(distanceCurrent / 1000.0) + "";
                            mPresenter.getFreight(Message.obtain(ConfirmOrderActivity.this, "msg"), distance, deliveryMethod);
                        }
                        break;
                }
                // Closing the popup runs PoponDismissListener, which unchecks the toggle, and the
                // toggle's listener then hides the matte.
                confirm_order_delivery_method_check.setTextColor(ContextCompat.getColor(ConfirmOrderActivity.this, R.color.color_786bb0));
                deliveryMethodWindow.dismiss();
            }
        });
    }

    /**
     * Sets the window's alpha and switches the dim-behind flag: 1 clears it, and any other value
     * adds it. Values run from 0 to 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0 
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * Runs when the popup closes for any reason, such as a selection, an outside tap or back. It
     * restores full opacity and unchecks the toggle so its state matches the closed popup.
     */
    class PoponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            confirm_order_delivery_method_check.setChecked(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onRestart() {
        // Coming back (from binding a card) requests the bank cards again, so bandCardId can be
        // filled after it was empty when the screen first opened.
        super.onRestart();
        mPresenter.getBankCardList(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }

    /**
     * 弹出绑卡dialog
     */
    private void showbindBankCardDialog() {
        AlertDialog dialog;
        // Builds the dialog with the app's "dialog" style around an inflated custom layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bind_bankcard, null);
        TextView confirm_tv = (TextView) view.findViewById(R.id.confirm_tv);//确定
        TextView cancel_tv = (TextView) view.findViewById(R.id.cancel_tv);//取消
        builder.setView(view);
        builder.setCancelable(true);
        dialog = builder.create();

        // An effectively final copy of the dialog so the anonymous click listeners below can close
        // it.
        AlertDialog finalDialog = dialog;
        //确定绑卡
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before moving to card binding. The card list is requested
                // again in onRestart.
                finalDialog.cancel();
                //跳转绑卡页面
                startActivity(new Intent(ConfirmOrderActivity.this, BankCardAddInputCardActivity.class)
                        .putExtra("from", "ConfirmOrderActivity")
                );
            }
        });
        //取消
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only closes the dialog. No order is sent, and the user can tap
                // confirm again.
                finalDialog.cancel();
            }
        });
        dialog.show();
    }


}
