/*
 * Shows one product's detail screen: a two-page ViewPager (product page and reviews page) tied to
 * a tab indicator, plus a bottom popup for picking specifications and quantity before adding to
 * the cart or buying directly. Data arrives asynchronously. initData asks the presenter for the
 * product, and handleMessage reacts to each reply by its what code, chaining property and SKU
 * requests that fill the popup. The popup's views are activity fields assigned in the inner
 * window's constructor, so they exist only after initData builds that window. EventBus
 * subscriptions let other components switch tabs, toggle the header, report spec choices and close
 * the page.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.chat_tx.ChatActivity;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PropertyBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SkuBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SpecificationsEvent;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.ProductDetailsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.ProductSpecificationsAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment.ProductDetailsFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment.ProductReviewFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.activity.ShoppingCartActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.ScaleTransitionPagerTitleView;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 商品详情
 */
public class ProductDetailsActivity extends BaseActivity<ProductDetailsPresenter> implements IView, View.OnClickListener {

    /**
     * Built once in initData and reused for both the add-to-cart and buy-now buttons. Its
     * constructor fills every product_specifications_* field below.
     */
    private ProductSpecificationsWindows productSpecificationsWindows;
    private CommonNavigator commonNavigator;
    /**
     * Parallel to orderTitles: index 0 is the product fragment and index 1 the review fragment.
     * Both the pager adapter and the indicator read the sizes of these lists.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<>();
    /**
     * Page shown at start; nothing here changes it from 0, and the indicator is synced to it in
     * setData.
     */
    private int current_position = 0;
    private String productId;
    /**
     * Quantity chosen in the popup. It starts at 1, the minus button never takes it below 1, and
     * the plus button and setOrderData(SkuBean) keep it at or under the current SKU's stock.
     */
    private int productNum = 1;
    /**
     * Null until the first presenter reply (what 0). The contact, share and collect click handlers
     * check it before reading it.
     */
    private ProductData productData;
    /**
     * Set by whichever bottom button opened the popup, and read by the confirm button to choose
     * between the cart request and the order screen.
     */
    private boolean addShoppingCart;//是否是加入购物车

    @BindView(R.id.product_details_mi)
    MagicIndicator product_details_mi;
    @BindView(R.id.product_details_vp)
    ViewPager product_details_vp;
    @BindView(R.id.product_details_add_shoppingcart_rl)
    RelativeLayout product_details_add_shoppingcart_rl;
    @BindView(R.id.product_details_buy_rl)
    RelativeLayout product_details_buy_rl;
    @BindView(R.id.product_details_shopping_cart_tv)
    TextView product_details_shopping_cart_tv;
    @BindView(R.id.product_details_shopping_cart_num_tv)
    TextView product_details_shopping_cart_num_tv;
    @BindView(R.id.product_details_collect_iv)
    ImageView product_details_collect_iv;//收藏
    @BindView(R.id.product_details_back_iv)
    ImageView product_details_back_iv;//返回键
    @BindView(R.id.product_details_share_iv)
    ImageView product_details_share_iv;//分享

    @BindView(R.id.product_details_title_ll)
    LinearLayout product_details_title_ll;
    @BindView(R.id.product_details_title_back_img)
    ImageView product_details_title_back_img;//返回键
    @BindView(R.id.product_details_title_right_im)
    ImageView product_details_title_right_im;//分享
    @BindView(R.id.product_details_title_right2_im)
    ImageView product_details_title_right2_im;//收藏
    @BindView(R.id.product_details_title_rl)
    RelativeLayout product_details_title_rl;
    @BindView(R.id.product_details_center_tv)
    TextView product_details_center_tv;//联系客服

    /**
     * Changed only by the showProductTitle event. While it is true, page changes and tab clicks
     * leave the header visibility alone.
     */
    private boolean isShow;//是否显示header

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_product_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The product id comes from the launching Intent and is passed to both fragments and to
        // every presenter request.
        productId = getIntent().getStringExtra("productId");
        // The window must exist before initListener runs, because its constructor assigns
        // product_specifications_ok_tv, which initListener registers.
        productSpecificationsWindows = new ProductSpecificationsWindows(this);
        // When the popup closes, the dimmed window alpha set on opening is restored.
        productSpecificationsWindows.setOnDismissListener(new PoponDismissListener());
        // A null id becomes an empty string, so the first request can also be sent for a guest.
        String user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        if (user_id == null) {
            user_id = "";
        }
        // The reply lands in handleMessage with what 0, which starts the property and SKU chain.
        mPresenter.loadByOneProduct(Message.obtain(this, "msg"), productId, "0", user_id);
        setData();
        initListener();
    }

    /**
     * Every button shares this activity as its listener, and onClick tells them apart by view id.
     */
    private void initListener() {
        product_details_title_back_img.setOnClickListener(this);
        product_details_add_shoppingcart_rl.setOnClickListener(this);
        product_details_buy_rl.setOnClickListener(this);
        // This button lives in the popup layout, not the activity layout. It is non-null here only
        // because the window was created first.
        product_specifications_ok_tv.setOnClickListener(this);
        product_details_shopping_cart_tv.setOnClickListener(this);
        product_details_collect_iv.setOnClickListener(this);
        product_details_back_iv.setOnClickListener(this);
        product_details_title_right2_im.setOnClickListener(this);
        product_details_share_iv.setOnClickListener(this);
        product_details_title_right_im.setOnClickListener(this);
        product_details_center_tv.setOnClickListener(this);

        product_details_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Unless the header was forced visible, page 0 hides the compact title bar and
                // shows the overlay bar, and any other page does the reverse.
                if (!isShow) {
                    if (i == 0) {
                        product_details_title_ll.setVisibility(View.GONE);
                        product_details_title_rl.setVisibility(View.VISIBLE);
                    } else {
                        product_details_title_ll.setVisibility(View.VISIBLE);
                        product_details_title_rl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private List<PropertyBean> propertyList = new ArrayList<>();
    private List<SpecificationsEvent> specificationsEventList = new ArrayList<>();


    private void setData() {
        // Titles and fragments are added in the same order, so title i labels fragment i.
        orderTitles.add("商品");
        orderTitles.add("评价");

        commonNavigator = new CommonNavigator(this);
        mFragments.add(ProductDetailsFragment.newInstance(productId));
        mFragments.add(ProductReviewFragment.newInstance(productId));
        // An offscreen limit equal to the page count (2) keeps both fragments alive while
        // switching tabs.
        product_details_vp.setOffscreenPageLimit(orderTitles.size());
        product_details_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        product_details_vp.setCurrentItem(current_position);


        product_details_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(orderTitles.get(index));
                clipPagerTitleView.setTextSize(15);
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(context,R.color.color_666666));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.color_222222));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        product_details_vp.setCurrentItem(index,false);
                        if (!isShow) {
                            if (index == 0) {
                                product_details_title_ll.setVisibility(View.GONE);
                                product_details_title_rl.setVisibility(View.VISIBLE);
                            } else {
                                product_details_title_ll.setVisibility(View.VISIBLE);
                                product_details_title_rl.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The underline is exactly 25dp wide and 2dp tall whatever the title width,
                // because MODE_EXACTLY uses the fixed line width.
                linePagerIndicator.setLineWidth(UIUtil.dip2px(ProductDetailsActivity.this, 25));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(ProductDetailsActivity.this,2));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(context,R.color.color_786bb0));
                return linePagerIndicator;
            }
        });
        product_details_mi.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Divider padding widens the gap between the two titles. It only works on the container
        // that exists once setNavigator has run.
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 45));
        // Puts the indicator on the starting page. bind then forwards the pager's later page
        // events to the indicator.
        product_details_mi.onPageSelected(current_position);

        ViewPagerHelper.bind(product_details_mi, product_details_vp);

    }

    /**
     * Fills the popup with product-level defaults once the property list has arrived (what 1),
     * then asks for the SKU of the default selection.
     */
    private void setOrderData() {
        Glide.with(this).load(productData.getProductDetails().getCoverImg())
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei))
                .into(product_specifications_iv);


        // Only the first price entry is shown. Parsing through double reformats the text, for
        // example "99.00" shows as "99.0", and non-numeric text throws.
        if (productData.getProductDetails().getProductPrices() != null && productData.getProductDetails().getProductPrices().size() != 0) {
            double price = Double.parseDouble(productData.getProductDetails().getProductPrices().get(0).getPrice());
            product_specifications_price_tv.setText("" + price);
        }

        product_specifications_stock_tv.setText("（库存：" + productData.getProductDetails().getStock() + "）");

        // An ifSku of "0" means the product has no spec choice, so the "selected" line is hidden.
        if (productData.getProductDetails().getIfSku().equals("0")) {
            product_specifications_specification_tv.setVisibility(View.GONE);
        } else {
            product_specifications_specification_tv.setVisibility(View.VISIBLE);
            product_specifications_specification_tv.setText("已选：");
        }

        // Builds the default selection from the first value of each property that has values,
        // comma-joined in property order. For example Color [Red, Blue] and Size [M, L] give
        // "Red,M". A SpecificationsEvent is also recorded per property index, so
        // specificationsCheck can later replace it.
        String value = "";
        if (propertyList != null && propertyList.size() != 0) {
            for (int i = 0; i < propertyList.size(); i++) {
                if (propertyList.get(i).getValues() != null && propertyList.get(i).getValues().size() != 0) {
                    if (value == null || value.equals("")) {
                        value = value + propertyList.get(i).getValues().get(0);
                    } else {
                        value = value + "," + propertyList.get(i).getValues().get(0);
                    }
                    specificationsEventList.add(new SpecificationsEvent(i, propertyList.get(i).getValues().get(0)));
                }
            }
        }
        // The adapter holds this same propertyList, so a refresh is enough after what 1 refilled
        // it.
        productSpecificationsAdapter.notifyDataSetChanged();
        // No-spec products request their single SKU with an empty value; others request the
        // default combination. The reply arrives as what 2.
        if (productData.getProductDetails().getIfSku().equals("0")) {
            mPresenter.loadBySku(Message.obtain(this, "msg"), productId, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "");
        } else {
            mPresenter.loadBySku(Message.obtain(this, "msg"), productId, LoginUserInfoUtil.getLoginUserInfoBean().getId(), value);
        }
        // The badge shows product plus service cart counts and is hidden when the total is 0. It
        // is left untouched for a logged-out user.
        if (LoginUserInfoUtil.isLogin()) {
            int cart_num = LoginUserInfoUtil.getProductCartNum() + LoginUserInfoUtil.getServiceCartNum();
            if (cart_num != 0) {
                product_details_shopping_cart_num_tv.setVisibility(View.VISIBLE);
                product_details_shopping_cart_num_tv.setText("" + cart_num);
            } else {
                product_details_shopping_cart_num_tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lets another component jump to the review tab. The indicator is moved before the pager.
     */
    @Subscriber(tag = "GotoComment")
    public void gotoComment(String msg) {
        product_details_mi.onPageSelected(1);
        product_details_vp.setCurrentItem(1);
    }

    /**
     * Serves the pre-built fragments from mFragments by position, so it never creates fragments
     * itself.
     */
    class ContentViewPagerAdapter extends FragmentPagerAdapter {

        public ContentViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    /**
     * The popup's views are assigned by ProductSpecificationsWindows' constructor rather than by
     * view binding, because they live in the popup's own layout.
     */
    private RoundAngleImageView product_specifications_iv;//图片
    private TextView product_specifications_price_tv;//价格
    private TextView product_specifications_stock_tv;//库存
    private TextView product_specifications_specification_tv;//已选
    private ImageView product_specifications_close_iv;//关闭
    private RecyclerView product_specifications_rv;
    private TextView product_specifications_num_tv;//数量
    private ImageView product_specifications_num_reduce_iv;//减号
    private ImageView product_specifications_num_add_iv;//加号
    private TextView product_specifications_ok_tv;//确认
    private ProductSpecificationsAdapter productSpecificationsAdapter;
    /**
     * SKU matching the current selection, taken from the what 2 reply. While it is null, the plus
     * button does nothing and confirm refuses.
     */
    private SkuBean skuBean;

    /**
     * 规格参数窗口
     */
    class ProductSpecificationsWindows extends PopupWindow {

        private View mView;

        /**
         * Inflates the popup layout, assigns the activity's popup fields and wires close, plus and
         * minus. The confirm button is handled by the activity's onClick instead.
         */
        public ProductSpecificationsWindows(final Activity context) {
            super(context);
            mView = LayoutInflater.from(context).inflate(R.layout.popup_windows_product_specifications, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mView.setLayoutParams(layoutParams);
            product_specifications_iv = (RoundAngleImageView) mView.findViewById(R.id.product_specifications_iv);//图片
            product_specifications_price_tv = (TextView) mView.findViewById(R.id.product_specifications_price_tv);//价格
            product_specifications_stock_tv = (TextView) mView.findViewById(R.id.product_specifications_stock_tv);//库存
            product_specifications_specification_tv = (TextView) mView.findViewById(R.id.product_specifications_specification_tv);//已选
            product_specifications_close_iv = (ImageView) mView.findViewById(R.id.product_specifications_close_iv);//关闭
            product_specifications_rv = (RecyclerView) mView.findViewById(R.id.product_specifications_rv);
            product_specifications_num_tv = (TextView) mView.findViewById(R.id.product_specifications_num_tv);//数量
            product_specifications_num_reduce_iv = (ImageView) mView.findViewById(R.id.product_specifications_num_reduce_iv);//减号
            product_specifications_num_add_iv = (ImageView) mView.findViewById(R.id.product_specifications_num_add_iv);//加号
            product_specifications_ok_tv = (TextView) mView.findViewById(R.id.product_specifications_ok_tv);//确认
            ArtUtils.configRecyclerView(product_specifications_rv, new LinearLayoutManager(context));
            // The adapter receives the activity's propertyList instance, so clearing and refilling
            // that list followed by notifyDataSetChanged updates the rows.
            productSpecificationsAdapter = new ProductSpecificationsAdapter(propertyList, context);
            product_specifications_rv.setAdapter(productSpecificationsAdapter);
            product_specifications_specification_tv.setText("");
            product_specifications_close_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductSpecificationsWindows.this.dismiss();
                }
            });
            product_specifications_num_add_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (skuBean != null) {
                        // Increments only while the quantity is below the SKU stock. For example,
                        // with stock "3" the count reaches 3 and the next tap shows the
                        // out-of-stock toast.
                        if (productNum < Integer.parseInt(skuBean.getStock())) {
                            productNum++;
                            product_specifications_num_tv.setText("" + productNum);
                            double price = Double.parseDouble(skuBean.getPrice());
                            // The price text stays the SKU's unit price; it is not multiplied by
                            // the quantity.
                            product_specifications_price_tv.setText(skuBean.getPrice());
                        } else {
                            ArtUtils.makeText(context, "库存不足");
                        }
                    }
                }
            });
            product_specifications_num_reduce_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The quantity stops at 1; a tap at 1 does nothing.
                    if (productNum > 1) {
                        productNum--;
                        product_specifications_num_tv.setText("" + productNum);
                        if (skuBean != null) {
                            double price = Double.parseDouble(skuBean.getPrice());
                            product_specifications_price_tv.setText(skuBean.getPrice());
                        }
                    }
                }
            });


            this.setContentView(mView);
            // Full screen width with height wrapped to content, so the panel sits at the bottom
            // when shown with Gravity.BOTTOM.
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable, so the popup takes touch and key input while it is open.
            this.setFocusable(true);
            this.setAnimationStyle(R.style.Animation);

            // A fully transparent background, so only the inflated layout is visible.
            ColorDrawable dw = new ColorDrawable(0x00000000);
            this.setBackgroundDrawable(dw);

        }
    }

    /**
     * Applies a SKU reply: image, unit price, stock and selection text. It also disables confirm
     * when stock is 0 or less, and otherwise clamps the quantity down, for example quantity 5 with
     * new stock 2 becomes 2.
     */
    private void setOrderData(SkuBean skuBean) {
        Glide.with(this).load(skuBean.getImage())
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei))
                .into(product_specifications_iv);

        double price = Double.parseDouble(skuBean.getPrice());
        product_specifications_price_tv.setText(skuBean.getPrice());
        if (Integer.parseInt(skuBean.getStock()) <= 0) {
            // The button is greyed and made non-clickable. onClick still re-checks stock before
            // acting.
            product_specifications_ok_tv.setBackgroundResource(R.drawable.can_not_submit_btn_shape);
            product_specifications_ok_tv.setClickable(false);
        } else {
            product_specifications_ok_tv.setBackgroundResource(R.drawable.login_btn);
            product_specifications_ok_tv.setClickable(true);
            if (productNum > Integer.parseInt(skuBean.getStock())) {
                productNum = Integer.parseInt(skuBean.getStock());
                product_specifications_num_tv.setText("" + productNum);
            }
        }

        // The "selected" line shows the SKU's value text only for products with specs.
        if (productData.getProductDetails().getIfSku().equals("0")) {
            product_specifications_specification_tv.setVisibility(View.GONE);
        } else {
            product_specifications_specification_tv.setVisibility(View.VISIBLE);
            product_specifications_specification_tv.setText("已选：" + skuBean.getValue());
        }
        product_specifications_stock_tv.setText("（库存：" + skuBean.getStock() + "）");
    }

    /**
     * 返回页面时刷新购物车数量
     */
    @Override
    protected void onRestart() {
        // Repeats the badge logic from setOrderData, so returning from the cart or login screens
        // shows the current count.
        super.onRestart();
        if (LoginUserInfoUtil.isLogin()) {
            int cart_num = LoginUserInfoUtil.getProductCartNum() + LoginUserInfoUtil.getServiceCartNum();
            if (cart_num != 0) {
                product_details_shopping_cart_num_tv.setVisibility(View.VISIBLE);
                product_details_shopping_cart_num_tv.setText("" + cart_num);
            } else {
                product_details_shopping_cart_num_tv.setVisibility(View.GONE);
            }
        }
    }

    @Nullable
    @Override
    public ProductDetailsPresenter obtainPresenter() {
        // The presenter is built from the app component stored on the application context.
        return new ProductDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * No loading indicator is shown for this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Messages from the presenter are shown as a snackbar.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Routes presenter replies by what code. Each case casts obj to the type that reply
        // carries.
        switch (message.what) {
            case 0:
                // Collect icons follow whetherCollect's type: "0" shows the uncollected images,
                // any other value the collected ones. They stay unchanged when whetherCollect is
                // null.
                productData = (ProductData) message.obj;

                if (productData.getWhetherCollect() != null) {
                    if (TextUtils.equals("0", productData.getWhetherCollect().getType())) {
                        product_details_collect_iv.setImageResource(R.mipmap.icon_collect);
                        product_details_title_right2_im.setImageResource(R.mipmap.icon_sc_small_nomal);
                    } else {
                        product_details_collect_iv.setImageResource(R.mipmap.icon_collected);
                        product_details_title_right2_im.setImageResource(R.mipmap.icon_sc_small);
                    }
                }

                // No-spec products go straight to the SKU request (what 2). Others load properties
                // first (what 1), whose handler then requests the SKU.
                if (productData.getProductDetails().getIfSku().equals("0")) {
                    mPresenter.loadBySku(Message.obtain(this, "msg"), productId, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "");
                } else {
                    mPresenter.loadByProductProperty(Message.obtain(this, "msg"), productId);
                }
                break;
            case 1:
                // Clear and addAll instead of reassigning, because the popup adapter keeps a
                // reference to this list.
                propertyList.clear();
                List<PropertyBean> list = (List<PropertyBean>) message.obj;
                propertyList.addAll(list);
                setOrderData();
                break;
            case 2:
                skuBean = (SkuBean) message.obj;
                setOrderData(skuBean);
                break;
            case 3:
                // An add to the cart succeeded. The badge shows the old total plus productNum, and
                // the stored product count is raised so later refreshes include it. For example,
                // cart 2 plus quantity 3 shows 5.
                ArtUtils.makeText(this, "添加成功");
                productSpecificationsWindows.dismiss();
                if (LoginUserInfoUtil.isLogin()) {
                    int cart_num = LoginUserInfoUtil.getProductCartNum() + LoginUserInfoUtil.getServiceCartNum();
                    if ((productNum + cart_num) != 0) {
                        product_details_shopping_cart_num_tv.setVisibility(View.VISIBLE);
                        product_details_shopping_cart_num_tv.setText("" + (productNum + cart_num));
                        LoginUserInfoUtil.setProductCartNum(LoginUserInfoUtil.getProductCartNum() + productNum);
                    } else {
                        product_details_shopping_cart_num_tv.setVisibility(View.GONE);
                    }
                }
                break;
            case 4: // 收藏
                String msg = (String) message.obj;
                ToastUtil.TextToast(this, "收藏成功");

                // The type is updated locally so the next tap on the collect icon sends the
                // opposite request.
                if (productData.getWhetherCollect() != null)
                    productData.getWhetherCollect().setType("1");
                product_details_collect_iv.setImageResource(R.mipmap.icon_collected);
                product_details_title_right2_im.setImageResource(R.mipmap.icon_sc_small);
                break;
            case 5: // 取消收藏
                String msg2 = (String) message.obj;
                ToastUtil.TextToast(this, "取消收藏成功");

                // The same local toggle back to "0" after a successful removal.
                if (productData.getWhetherCollect() != null)
                    productData.getWhetherCollect().setType("0");
                product_details_collect_iv.setImageResource(R.mipmap.icon_collect);
                product_details_title_right2_im.setImageResource(R.mipmap.icon_sc_small_nomal);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.product_details_center_tv: // 联系客服
                if (LoginUserInfoUtil.isLogin()) {
                    if (productData == null) {
                        break;
                    }
                    // Uses the first image of the comma-separated images string, or the whole
                    // string when there is no comma. For example "a.jpg,b.jpg" gives "a.jpg".
                    String ph="";
                    if(productData.getProductDetails().getImages().indexOf(",")==-1){
                        ph=productData.getProductDetails().getImages();
                    }else {
                        String[] phs=productData.getProductDetails().getImages().split(",");
                        ph=phs[0];
                    }
                    // The chat starts with the product's first image, name, first price entry and
                    // id.
                    ChatActivity.startC2CChat(this, "admin", ph,productData.getProductDetails().getName(),productData.getProductDetails().getProductPrices().get(0).getPrice(),productData.getProductDetails().getId());
                } else {
                    ArtUtils.makeText(this, "用户未登录，请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.product_details_share_iv: // 分享
            case R.id.product_details_title_right_im:
                if (productData == null) {
                    break;
                }
                // The share link is built from productId; nothing happens before the product has
                // loaded.
                ShareDialog shareDialog = new ShareDialog(this,"http://api.shop.example/v1/share/shareProduct/"+productId,
                        productData.getProductDetails().getName(),
                        "看到一个好商品，快来看看吧~");
                shareDialog.show();
                break;
            case R.id.product_details_collect_iv: // 收藏
            case R.id.product_details_title_right2_im:
                if (LoginUserInfoUtil.isLogin()) {
                    // The request is chosen by the current type: "0" adds the product, anything
                    // else deletes it. Replies arrive as what 4 or 5. Taps do nothing until the
                    // product and its collect state have loaded.
                    if (productData != null && productData.getWhetherCollect() != null) {
                        if (TextUtils.equals("0", productData.getWhetherCollect().getType())) {
                            mPresenter.addMyCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), productData.getProductDetails().getId(), "0");
                        } else {
                            mPresenter.deleteCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), productData.getProductDetails().getId(),"0");
                        }
                    }
                } else {
                    ArtUtils.makeText(this, "未登录请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            case R.id.product_details_back_iv: // 返回键
            case R.id.product_details_title_back_img: // 返回键
                finish();
                break;
            // Both bottom buttons open the same popup, and only the addShoppingCart flag differs
            // between them.
            case R.id.product_details_add_shoppingcart_rl: // 加入购物车
                addShoppingCart = true;
                if (LoginUserInfoUtil.isLogin()) {
                    // The window is dimmed to 0.3 until PoponDismissListener restores 1 on
                    // dismiss.
                    backgroundAlpha(0.3f);
                    productSpecificationsWindows.showAtLocation((View) findViewById(R.id.activity_product_details), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    ArtUtils.makeText(this, "用户未登录，请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.product_details_buy_rl: // 直接购买
                addShoppingCart = false;
                if (LoginUserInfoUtil.isLogin()) {
                    backgroundAlpha(0.3f);
                    productSpecificationsWindows.showAtLocation((View) findViewById(R.id.activity_product_details), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    ArtUtils.makeText(this, "用户未登录，请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // Confirm needs a loaded SKU with positive stock. The cart path sends an add request
            // whose reply (what 3) dismisses again. The buy path stores the quantity on the SKU
            // and passes the SKU to ConfirmOrderActivity.
            case R.id.product_specifications_ok_tv: // 确认
                if (skuBean == null) {
                    ArtUtils.makeText(this, "请选择规格参数");
                    return;
                }
                if (Integer.parseInt(skuBean.getStock()) > 0) {
                    if (addShoppingCart) {
                        mPresenter.add(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), skuBean.getSkuId(), productNum + "", productId);
                    } else {
                        skuBean.setNumber(productNum + "");
                        startActivity(new Intent(this, ConfirmOrderActivity.class)
                                .putExtra("productType", "0")
                                .putExtra("from", "product")
                                .putExtra("productId", productId)
                                .putExtra("skuBean", skuBean));
                    }
                    productSpecificationsWindows.dismiss();
                } else {
                    ArtUtils.makeText(this, "库存不足");
                }
                break;
            case R.id.product_details_shopping_cart_tv: // 购物车
                // Opens the cart with the page extra set to "0".
                startActivity(new Intent(this, ShoppingCartActivity.class).putExtra("page", "0"));
                break;
        }
    }

    /**
     * 显示/隐藏 标题栏
     *
     * @param isShow
     */
    @Subscriber(tag = "showProductTitle")
    private void showProductTitle(boolean isShow) {
        // Stores the flag so later page changes respect it, then sets both header bars directly.
        this.isShow = isShow;
        if (isShow) {
            product_details_title_ll.setVisibility(View.VISIBLE);
            product_details_title_rl.setVisibility(View.GONE);
        } else {
            product_details_title_ll.setVisibility(View.GONE);
            product_details_title_rl.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 关闭页面
     *
     * @param msg
     */
    @Subscriber(tag = "finishProduct")
    private void finishProduct(String msg) {
        // Lets another component close this page through the event bus.
        finish();
    }

    /**
     * 更新选中的规格参数
     *
     * @param event
     */
    @Subscriber(tag = "SpecificationsCheck")
    private void specificationsCheck(SpecificationsEvent event) {
        // Keeps specificationsEventList sorted by property position with one entry per position. A
        // matching position has its value replaced, otherwise the event is inserted before the
        // first larger position or appended. For example, positions [0,2] plus an event for 1 give
        // [0,1,2].
        for (int i = 0; i < specificationsEventList.size(); i++) {
            if (specificationsEventList.get(i).getmPosition() == event.getmPosition()) {
                specificationsEventList.get(i).setValue(event.getValue());
                setSpecifications();
                return;
            } else if (specificationsEventList.get(i).getmPosition() > event.getmPosition()) {
                specificationsEventList.add(i, event);
                setSpecifications();
                return;
            }
        }
        specificationsEventList.add(event);
        setSpecifications();
    }

    private void setSpecifications() {
        // Joins the values in position order, for example "Red,L". The SKU is requested only when
        // the count equals the property count, that is, when every property has a choice.
        String value = "";
        for (int i = 0; i < specificationsEventList.size(); i++) {
            if (value == null || value.equals("")) {
                value = value + specificationsEventList.get(i).getValue();
            } else {
                value = value + "," + specificationsEventList.get(i).getValue();
            }
        }
        product_specifications_specification_tv.setText("已选：" + value);
        if(specificationsEventList.size()==propertyList.size()){
            mPresenter.loadBySku(Message.obtain(this, "msg"), productId, LoginUserInfoUtil.getLoginUserInfoBean().getId(), value);
        }
    }


    @Subscriber(tag = "gotoProductReview")
    private void gotoProductReview(String value) {
        // Switches to reviews without animation and always shows the compact header, whatever
        // isShow holds.
        product_details_vp.setCurrentItem(1,false);
        product_details_title_ll.setVisibility(View.VISIBLE);
        product_details_title_rl.setVisibility(View.GONE);
    }


    /**
     * 弹窗时窗口背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window. A value of exactly 1 clears the dim
        // flag, and any other value sets it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * 弹窗关闭时恢复窗口背景透明度
     */
    class PoponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Undoes the 0.3 dimming applied when the popup was opened.
            backgroundAlpha(1f);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When ProductDetailsFragment reports landscape, back posts CANCEL_LANDSCAPE and is
        // consumed instead of leaving. Otherwise the page finishes.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if(ProductDetailsFragment.isLandscape){
                EventBus.getDefault().post("","CANCEL_LANDSCAPE");
                return true;
            }else{
                finish();
            }
        }
        return super.onKeyDown(keyCode,event);
    }

    /**
     * 分享回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so that sharing flows started from this screen
        // receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
