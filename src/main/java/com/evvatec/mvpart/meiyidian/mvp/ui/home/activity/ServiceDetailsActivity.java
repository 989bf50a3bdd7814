/*
 * Shows one product's detail page as two swipeable tabs, with a title bar that changes form with
 * the tab, and a bottom popup where the user picks specification values and a quantity before
 * adding to the cart or going on to order confirmation. initData reads productId, builds the popup
 * and pages, and starts a presenter load whose replies arrive in handleMessage, keyed by
 * message.what. Those replies chain further loads: product data leads either to a property list or
 * straight to an SKU lookup, properties lead to an SKU lookup for their first values, and the SKU
 * fills the popup's price, stock and confirm button. Event-bus subscribers let other screens
 * switch tabs, pin the title bar, finish the activity and report specification picks. Fields such
 * as productNum, skuBean, addShoppingCart and propertyList carry state between the popup, onClick
 * and handleMessage.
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
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.ServiceDetailsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.ProductSpecificationsAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment.ProductDetailsFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment.ProductReviewFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment.ServiceDetailsFragment;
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

public class ServiceDetailsActivity extends BaseActivity<ServiceDetailsPresenter> implements IView, View.OnClickListener {

    /**
     * Tab strip for the pager; setData gives it a CommonNavigator and binds it to
     * service_details_vp so swipes and tab taps stay in step.
     */
    @BindView(R.id.service_details_mi)
    MagicIndicator service_details_mi;
    @BindView(R.id.service_details_vp)
    ViewPager service_details_vp;
    /**
     * mFragments and orderTitles are filled in parallel in setData, so index i in both must
     * describe the same page: the pager adapter reads fragments and the navigator reads titles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<>();
    private CommonNavigator commonNavigator;
    @BindView(R.id.service_details_back_iv)
    ImageView service_details_back_iv;
    @BindView(R.id.service_details_add_shoppingcart_rl)
    RelativeLayout service_details_add_shoppingcart_rl;
    @BindView(R.id.service_details_buy_rl)
    RelativeLayout service_details_buy_rl;
    /**
     * Page index selected at start; 0 is the first tab, which also decides which title bar shows
     * first.
     */
    private int current_position = 0;
    private String productId;
    /**
     * These popup views are assigned by the ProductSpecificationsWindows constructor, not by
     * ButterKnife, so they stay null until initData builds the popup, and initListener must run
     * after that.
     */
    private RoundAngleImageView product_specifications_iv;
    private TextView product_specifications_price_tv, product_specifications_specification_tv;
    private TextView product_specifications_num_tv, product_specifications_ok_tv, product_specifications_stock_tv;
    private ImageView product_specifications_close_iv, product_specifications_num_reduce_iv, product_specifications_num_add_iv;
    private RecyclerView product_specifications_rv;
    private ProductSpecificationsAdapter productSpecificationsAdapter;
    private ProductSpecificationsWindows productSpecificationsWindows;
    /**
     * Quantity chosen in the popup; the minus button keeps it at 1 or more and the plus button
     * caps it at the SKU stock. It is not reset when the popup closes, so reopening shows the last
     * count.
     */
    private int productNum = 1;
    /**
     * Null until the message with what 0 arrives; the share, chat and collect clicks check for
     * null before reading it.
     */
    private ProductData productData;
    /**
     * The same list object is handed to ProductSpecificationsAdapter, so it is cleared and
     * refilled in place rather than replaced, and notifyDataSetChanged then shows the new rows.
     */
    private List<PropertyBean> propertyList = new ArrayList<>();
    /**
     * Last resolved SKU, null until an SKU reply arrives; the confirm button refuses to act while
     * it is null.
     */
    private SkuBean skuBean;
    /**
     * Holds one entry per chosen property value, kept sorted by property position by
     * specificationsCheck; joining their values with commas gives the string sent to loadBySku.
     */
    private List<SpecificationsEvent> specificationsEventList = new ArrayList<>();
    /**
     * Set by whichever bottom button opened the popup; the confirm button reads it to choose
     * between adding to the cart and opening order confirmation.
     */
    private boolean addShoppingCart;
    @BindView(R.id.service_details_shopping_cart_tv)
    TextView service_details_shopping_cart_tv;
    @BindView(R.id.service_details_collect_iv)
    ImageView service_details_collect_iv;
    @BindView(R.id.service_details_share_iv)
    ImageView service_details_share_iv;
    @BindView(R.id.service_details_title_right_im)
    ImageView service_details_title_right_im;
    @BindView(R.id.service_details_shopping_cart_num_tv)
    TextView service_details_shopping_cart_num_tv;
    @BindView(R.id.service_details_center_tv)
    TextView service_details_center_tv;
    @BindView(R.id.service_details_title_back_img)
    ImageView service_details_title_back_img;
    @BindView(R.id.service_details_title_ll)
    LinearLayout service_details_title_ll;
    @BindView(R.id.service_details_title_rl)
    RelativeLayout service_details_title_rl;
    /**
     * Set only by showServiceTitle; while true, page changes and tab taps leave both title bars as
     * they are.
     */
    private boolean isShow;
    @BindView(R.id.service_details_title_right2_im)
    ImageView service_details_title_right2_im;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // productId is read first because the fragments built in setData and every presenter call
        // below use it.
        productId = getIntent().getStringExtra("productId");
        // The popup is created before initListener because its constructor assigns
        // product_specifications_ok_tv, which initListener then registers for clicks.
        productSpecificationsWindows = new ProductSpecificationsWindows(this);
        // Restores the window alpha that backgroundAlpha(0.3f) lowered when the popup was shown,
        // however the popup gets closed.
        productSpecificationsWindows.setOnDismissListener(new PoponDismissListener());
        String user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        // Starts the chain of loads whose replies are handled in handleMessage; the "1" argument
        // is passed as it stands.
        mPresenter.loadByOneProduct(Message.obtain(this, "msg"), productId, "1", user_id);
        // Pages are built before initListener so the page change listener attaches to a pager that
        // already has its adapter.
        setData();
        initListener();
    }

    /**
     * Routes every tracked button, including the popup's confirm button, to onClick, and keeps the
     * title bar in step with swipes.
     */
    private void initListener() {
        service_details_title_back_img.setOnClickListener(this);
        service_details_back_iv.setOnClickListener(this);
        service_details_add_shoppingcart_rl.setOnClickListener(this);
        service_details_buy_rl.setOnClickListener(this);
        product_specifications_ok_tv.setOnClickListener(this);
        service_details_shopping_cart_tv.setOnClickListener(this);
        service_details_collect_iv.setOnClickListener(this);
        service_details_title_right2_im.setOnClickListener(this);
        service_details_share_iv.setOnClickListener(this);
        service_details_title_right_im.setOnClickListener(this);
        service_details_center_tv.setOnClickListener(this);
        // Swipes reach onPageSelected; tapping a tab title runs the same visibility logic in that
        // title's own click listener.
        service_details_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On page 0 the RelativeLayout title bar shows, on any other page the LinearLayout
                // one; when isShow is true, showServiceTitle has already decided and this is
                // skipped.
                if (!isShow) {
                    if (position == 0) {
                        service_details_title_ll.setVisibility(View.GONE);
                        service_details_title_rl.setVisibility(View.VISIBLE);
                    } else {
                        service_details_title_ll.setVisibility(View.VISIBLE);
                        service_details_title_rl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Builds the two pages, their titles and the tab indicator, then binds the indicator to the
     * pager.
     */
    private void setData() {
        orderTitles.add("商品");
        orderTitles.add("评价");
        commonNavigator = new CommonNavigator(this);
        mFragments.add(ServiceDetailsFragment.newInstance(productId));
        mFragments.add(ProductReviewFragment.newInstance(productId));
        // The limit equals the page count (2), so the pager keeps both fragments alive instead of
        // rebuilding one on each switch.
        service_details_vp.setOffscreenPageLimit(orderTitles.size());
        service_details_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));

        // Opens on current_position, which is 0, the first page.
        service_details_vp.setCurrentItem(current_position);
        service_details_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // Each title is built per index from orderTitles, with grey text when idle and
                // darker text when selected.
                SimplePagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(orderTitles.get(index));
                clipPagerTitleView.setTextSize(15);
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps to the page without the smooth scroll animation.
                        service_details_vp.setCurrentItem(index, false);
                        // Same rule as onPageSelected: index 0 shows the RelativeLayout title bar,
                        // any other index the LinearLayout one, unless isShow has pinned it.
                        if (!isShow) {
                            if (index == 0) {
                                service_details_title_ll.setVisibility(View.GONE);
                                service_details_title_rl.setVisibility(View.VISIBLE);
                            } else {
                                service_details_title_ll.setVisibility(View.VISIBLE);
                                service_details_title_rl.setVisibility(View.GONE);
                            }
                        }

                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline is a fixed 25dp by 2dp line, converted to pixels, drawn in a
                // single colour.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(ServiceDetailsActivity.this, 25));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(ServiceDetailsActivity.this, 2));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return linePagerIndicator;
            }
        });
        service_details_mi.setNavigator(commonNavigator);
        // Dividers go only between titles, with 45dp padding, taken from the navigator's own title
        // container.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 45));
        // Tells the indicator the starting page directly, since the helper bound on the next line
        // only forwards later page changes.
        service_details_mi.onPageSelected(current_position);
        ViewPagerHelper.bind(service_details_mi, service_details_vp);
    }


    /**
     * Event-bus hook that jumps to the second tab; the String argument is not used, and the page
     * change listener then updates the title bars when the page actually changes.
     */
    @Subscriber(tag = "GotoComment")
    public void gotoComment(String share_way) {
        service_details_mi.onPageSelected(1);
        service_details_vp.setCurrentItem(1);
    }

    /**
     * Serves pages straight from mFragments by position, so getCount and getItem must stay
     * consistent with that list.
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
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    /**
     * Fills the popup from the product details once the property list has arrived, selects the
     * first value of every property as the default choice, and asks for the SKU matching that
     * choice.
     */
    private void setOrderData() {
        Glide.with(this).load(productData.getProductDetails().getCoverImg()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_user)).into(product_specifications_iv);
        // Shows the first price entry after parsing it as a double, so a price of "99" is shown as
        // "99.0"; with no price entries the price text keeps whatever it held.
        if (productData.getProductDetails().getProductPrices() != null && productData.getProductDetails().getProductPrices().size() != 0) {
            double price = Double.parseDouble(productData.getProductDetails().getProductPrices().get(0).getPrice());

            product_specifications_price_tv.setText(price + "");
        }

        product_specifications_stock_tv.setText("（库存：" + productData.getProductDetails().getStock() + "）");
        // ifSku "0" means the product has no specifications, so the selected-values line is
        // hidden; otherwise it shows the label alone until an SKU or pick fills it in.
        if (productData.getProductDetails().getIfSku().equals("0")) {
            product_specifications_specification_tv.setVisibility(View.GONE);
        } else {
            product_specifications_specification_tv.setVisibility(View.VISIBLE);
            product_specifications_specification_tv.setText("已选：");
        }


        String value = "";
        // Builds the default selection: for properties Colour [red, blue] and Size [S, M], value
        // becomes "red,S" and the list gains (0, red) and (1, S). A property with no values adds
        // nothing, so the list can end up shorter than propertyList.
        if (propertyList != null && propertyList.size() != 0) {
            for (int i = 0; i < propertyList.size(); i++) {
                if (propertyList.get(i).getValues() != null && propertyList.get(i).getValues().size() != 0) {
                    // A comma goes only between values; the first value is added without one.
                    if (value != null && !value.equals("")) {
                        value = value + "," + propertyList.get(i).getValues().get(0);
                    } else {
                        value = value + propertyList.get(i).getValues().get(0);
                    }
                    specificationsEventList.add(new SpecificationsEvent(i, propertyList.get(i).getValues().get(0)));
                }
            }

        }
        // The adapter reads propertyList directly, so it only needs to be told the contents
        // changed.
        productSpecificationsAdapter.notifyDataSetChanged();

        // Without specifications the SKU is asked for with an empty value; otherwise with the
        // comma-joined default selection.
        if (productData.getProductDetails().getIfSku().equals("0")) {
            mPresenter.loadBySku(Message.obtain(this, "msg"), productId, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "");
        } else {
            mPresenter.loadBySku(Message.obtain(this, "msg"), productId, LoginUserInfoUtil.getLoginUserInfoBean().getId(), value);
        }

        // Cart badge: the sum of the stored product and service cart counts, hidden when zero, and
        // left untouched when nobody is logged in.
        if (LoginUserInfoUtil.isLogin()) {
            int cart_num = LoginUserInfoUtil.getProductCartNum() + LoginUserInfoUtil.getServiceCartNum();
            if (cart_num != 0) {
                service_details_shopping_cart_num_tv.setVisibility(View.VISIBLE);
                service_details_shopping_cart_num_tv.setText(cart_num + "");
            } else {
                service_details_shopping_cart_num_tv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Updates the popup from a resolved SKU: image, price text exactly as the SKU gives it, stock,
     * and whether confirm can be pressed.
     */
    private void setOrderData(SkuBean skuBean) {
        Glide.with(this).load(skuBean.getImage()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei)).into(product_specifications_iv);
        double price = Double.parseDouble(skuBean.getPrice());
        product_specifications_price_tv.setText(skuBean.getPrice());
        product_specifications_stock_tv.setText("（库存：" + skuBean.getStock() + "）");
        // Stock is parsed as an int; "0" or less greys out the confirm button and makes it
        // unclickable, a positive count restores it.
        if (Integer.parseInt(skuBean.getStock()) <= 0) {
            product_specifications_ok_tv.setBackgroundResource(R.drawable.can_not_submit_btn_shape);
            product_specifications_ok_tv.setClickable(false);
        } else {
            product_specifications_ok_tv.setBackgroundResource(R.drawable.login_btn);
            product_specifications_ok_tv.setClickable(true);
        }

        // The selected-values line shows the label followed by the SKU's own value string, or is
        // hidden when the product has no specifications.
        if (productData.getProductDetails().getIfSku().equals("0")) {
            product_specifications_specification_tv.setVisibility(View.GONE);
        } else {
            product_specifications_specification_tv.setVisibility(View.VISIBLE);
            product_specifications_specification_tv.setText("已选：" + skuBean.getValue());
        }

    }

    /**
     * Refreshes the cart badge when coming back to this screen, for example from the cart or the
     * login screen, using the same sum as setOrderData.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (LoginUserInfoUtil.isLogin()) {
            int cart_num = LoginUserInfoUtil.getProductCartNum() + LoginUserInfoUtil.getServiceCartNum();
            if (cart_num != 0) {
                service_details_shopping_cart_num_tv.setVisibility(View.VISIBLE);
                service_details_shopping_cart_num_tv.setText(cart_num + "");
            } else {
                service_details_shopping_cart_num_tv.setVisibility(View.GONE);
            }
        }
    }

    @Nullable
    @Override
    public ServiceDetailsPresenter obtainPresenter() {
        // The presenter is built from the application component obtained from this context.
        return new ServiceDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails at once; otherwise it is shown as a snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Dispatches replies by message.what: 0 product, 1 property list, 2 SKU, 3 added to cart,
        // 4 collected, 5 collection removed.
        switch (message.what) {
            case 0:
                productData = (ProductData) message.obj;
                // Collect state comes from the type field: "0" shows the not-collected icons in
                // both the bottom bar and the title bar, any other value shows the collected ones.
                if (productData.getWhetherCollect() != null) {
                    if (TextUtils.equals("0", productData.getWhetherCollect().getType())) {
                        service_details_collect_iv.setImageResource(R.mipmap.icon_collect);
                        service_details_title_right2_im.setImageResource(R.mipmap.icon_sc_small_nomal);
                    } else {
                        service_details_collect_iv.setImageResource(R.mipmap.icon_collected);
                        service_details_title_right2_im.setImageResource(R.mipmap.icon_sc_small);
                    }
                }
                // Without specifications the SKU is requested straight away and the property load
                // is skipped, so in that path setOrderData() never runs and the popup is filled
                // only from the SKU.
                if (productData.getProductDetails().getIfSku().equals("0")) {
                    mPresenter.loadBySku(Message.obtain(this, "msg"), productId, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "");
                } else {
                    mPresenter.loadByProductProperty(Message.obtain(this, "msg"), productId);
                }
                break;
            case 1:
                // Clear and addAll keep the same list instance that the popup's adapter holds.
                propertyList.clear();
                List<PropertyBean> propertyBeanList = (List<PropertyBean>) message.obj;
                propertyList.addAll(propertyBeanList);
                setOrderData();
                break;
            case 2:
                // Each SKU reply replaces the last one, so the confirm and plus buttons always
                // check the latest stock.
                skuBean = (SkuBean) message.obj;
                setOrderData(skuBean);
                break;
            case 3:
                ArtUtils.makeText(this, "添加成功");
                productSpecificationsWindows.dismiss();
                // The badge becomes the stored counts plus the added quantity: product count 2,
                // service count 1 and productNum 3 give a badge of 6, and the stored service count
                // becomes 4.
                if (LoginUserInfoUtil.isLogin()) {
                    int cart_num = LoginUserInfoUtil.getProductCartNum() + LoginUserInfoUtil.getServiceCartNum();
                    if ((productNum + cart_num) != 0) {
                        service_details_shopping_cart_num_tv.setVisibility(View.VISIBLE);
                        service_details_shopping_cart_num_tv.setText((productNum + cart_num) + "");
                        // The stored service count is raised only after the badge sum is computed,
                        // so the new quantity is not counted twice.
                        LoginUserInfoUtil.setServiceCartNum(LoginUserInfoUtil.getServiceCartNum() + productNum);
                    } else {
                        service_details_shopping_cart_num_tv.setVisibility(View.GONE);
                    }
                }

                break;
            case 4:
                String collect = (String) message.obj;
                ToastUtil.TextToast(this, "收藏成功");
                // Flipping the type to "1" makes the next tap on either collect icon send
                // deleteCollect instead of addMyCollect.
                if (productData.getWhetherCollect() != null) {
                    productData.getWhetherCollect().setType("1");
                }
                service_details_collect_iv.setImageResource(R.mipmap.icon_collected);
                service_details_title_right2_im.setImageResource(R.mipmap.icon_sc_small);
                break;
            case 5:
                String cancel_collect = (String) message.obj;
                ToastUtil.TextToast(this, "取消收藏成功");
                // Flipping the type back to "0" makes the next tap on either collect icon add the
                // collection again.
                if (productData.getWhetherCollect() != null) {
                    productData.getWhetherCollect().setType("0");
                }
                service_details_collect_iv.setImageResource(R.mipmap.icon_collect);
                service_details_title_right2_im.setImageResource(R.mipmap.icon_sc_small_nomal);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.service_details_back_iv:
                finish();
                break;
            case R.id.service_details_title_back_img:
                finish();
                break;
            // Confirm needs a resolved SKU and a quantity no larger than its stock: with stock "5"
            // and productNum 6 the shortage message shows and the popup stays open.
            case R.id.product_specifications_ok_tv:
                if (skuBean == null) {
                    ArtUtils.makeText(this, "请选择规格参数");
                    return;
                }
                if (Integer.parseInt(skuBean.getStock()) >= productNum) {
                    if (addShoppingCart) {
                        // Adds to the cart with the SKU id and the quantity as a string; the
                        // result arrives in handleMessage with what 3, which also dismisses the
                        // popup.
                        mPresenter.add(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), skuBean.getSkuId(),
                                productNum + "", productId);
                    } else {
                        // The chosen quantity is stored on the SKU before the SKU is passed to the
                        // confirmation screen as an extra, so that screen receives it.
                        skuBean.setNumber(productNum + "");
                        startActivity(new Intent(this, ConfirmOrderActivity.class).putExtra("productType", "1").
                                putExtra("from", "product").putExtra("productId", productId).putExtra("skuBean", skuBean));
                    }
                    // Closing here happens right after the request is sent or the confirmation
                    // screen is started, without waiting for any result.
                    productSpecificationsWindows.dismiss();
                } else {
                    ArtUtils.makeText(this, "库存不足");
                }
                break;
            case R.id.service_details_add_shoppingcart_rl:
                // The flag is set before the login check, so it changes even when the login screen
                // is shown instead of the popup.
                addShoppingCart = true;
                if (LoginUserInfoUtil.isLogin()) {
                    // Dims the window to 0.3 alpha, then shows the popup at the bottom of the root
                    // view; PoponDismissListener brings the alpha back to 1.
                    backgroundAlpha(0.3f);
                    productSpecificationsWindows.showAtLocation((View) findViewById(R.id.activity_service_details), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    ArtUtils.makeText(this, "用户未登录，请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.service_details_buy_rl:
                addShoppingCart = false;
                if (LoginUserInfoUtil.isLogin()) {
                    backgroundAlpha(0.3f);
                    productSpecificationsWindows.showAtLocation((View) findViewById(R.id.activity_service_details), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    ArtUtils.makeText(this, "用户未登录，请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.service_details_shopping_cart_tv:
                startActivity(new Intent(this, ShoppingCartActivity.class).putExtra("page", "1"));
                break;
            // Toggles collection by the current type, "0" adding and anything else removing,
            // passing "0" as the last argument as it stands. Nothing happens until product data
            // with collect info has loaded.
            case R.id.service_details_collect_iv:
                if (LoginUserInfoUtil.isLogin()) {
                    if (productData != null && productData.getWhetherCollect() != null) {
                        if (TextUtils.equals("0", productData.getWhetherCollect().getType())) {
                            mPresenter.addMyCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                    productData.getProductDetails().getId(), "0");
                        } else {
                            mPresenter.deleteCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                    productData.getProductDetails().getId(), "0");
                        }
                    }
                } else {
                    ArtUtils.makeText(this, "未登录请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // Same toggle as the bottom collect icon, so the two icons behave identically.
            case R.id.service_details_title_right2_im:
                if (LoginUserInfoUtil.isLogin()) {
                    if (productData != null && productData.getWhetherCollect() != null) {
                        if (TextUtils.equals("0", productData.getWhetherCollect().getType())) {
                            mPresenter.addMyCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                    productData.getProductDetails().getId(), "0");
                        } else {
                            mPresenter.deleteCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                    productData.getProductDetails().getId(), "0");
                        }
                    }
                } else {
                    ArtUtils.makeText(this, "未登录请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // Sharing waits for product data, since the dialog needs the product name; the link
            // passed ends with productId.
            case R.id.service_details_share_iv:
                if (productData == null) {
                    break;
                }
                ShareDialog shareDialog = new ShareDialog(this, "http://api.shop.example/v1/share/shareProduct/" + productId, productData.getProductDetails().getName(), "看到一个好商品，快来看看吧~");
                shareDialog.show();
                break;
            case R.id.service_details_title_right_im:
                if (productData == null) {
                    break;
                }
                ShareDialog shareDialog1 = new ShareDialog(this, "http://api.shop.example/v1/share/shareProduct/" + productId, productData.getProductDetails().getName(), "看到一个好商品，快来看看吧~");
                shareDialog1.show();
                break;
            // Opens chat with the product's first image, name, first price and id; the first image
            // is the text before the first comma, so "a.jpg,b.jpg" gives "a.jpg" and a string with
            // no comma is used whole.
            case R.id.service_details_center_tv:
                if (productData == null) {
                    break;
                }
                if (LoginUserInfoUtil.isLogin()) {
                    String first_img = "";
                    if (productData.getProductDetails().getImages().indexOf(",") == -1) {
                        first_img = productData.getProductDetails().getImages();
                    } else {
                        String[] strings = productData.getProductDetails().getImages().split(",");
                        first_img = strings[0];
                    }

                    ChatActivity.startC2CChat(this, "admin", first_img,
                            productData.getProductDetails().getName(), productData.getProductDetails().getProductPrices().get(0).getPrice(), productData.getProductDetails().getId());

                } else {
                    ArtUtils.makeText(this, "用户未登录，请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }

    }

    /**
     * Event-bus hook that pins the title bar: true shows the LinearLayout bar, false shows the
     * RelativeLayout bar regardless of the current page and hands control back to the page
     * listener.
     */
    @Subscriber(tag = "showServiceTitle")
    private void showServiceTitle(boolean isShow) {
        this.isShow = isShow;
        if (isShow) {
            service_details_title_ll.setVisibility(View.VISIBLE);
            service_details_title_rl.setVisibility(View.GONE);
        } else {
            service_details_title_ll.setVisibility(View.GONE);
            service_details_title_rl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Event-bus hook that closes this screen; the String argument is not used.
     */
    @Subscriber(tag = "finishService")
    private void finishService(String message) {
        finish();
    }

    /**
     * Jumps to the second tab without animation and shows the LinearLayout title bar directly,
     * since it does not check isShow.
     */
    @Subscriber(tag = "gotoServiceReview")
    private void gotoServiceReview(String message) {
        service_details_vp.setCurrentItem(1, false);
        service_details_title_ll.setVisibility(View.VISIBLE);
        service_details_title_rl.setVisibility(View.GONE);
    }

    /**
     * Bottom sheet for choosing specifications and quantity; it fills the outer activity's popup
     * view fields, so there must be only one instance per activity.
     */
    class ProductSpecificationsWindows extends PopupWindow {
        private View mView;

        public ProductSpecificationsWindows(Activity context) {
            super(context);
            mView = LayoutInflater.from(context).inflate(R.layout.popup_windows_product_specifications, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mView.setLayoutParams(layoutParams);
            // These assignments write outer activity fields, which setOrderData, handleMessage and
            // onClick later use.
            product_specifications_iv = mView.findViewById(R.id.product_specifications_iv);
            product_specifications_price_tv = mView.findViewById(R.id.product_specifications_price_tv);
            product_specifications_stock_tv = mView.findViewById(R.id.product_specifications_stock_tv);
            product_specifications_specification_tv = mView.findViewById(R.id.product_specifications_specification_tv);
            product_specifications_close_iv = mView.findViewById(R.id.product_specifications_close_iv);
            product_specifications_rv = mView.findViewById(R.id.product_specifications_rv);
            product_specifications_num_tv = mView.findViewById(R.id.product_specifications_num_tv);
            product_specifications_num_reduce_iv = mView.findViewById(R.id.product_specifications_num_reduce_iv);
            product_specifications_num_add_iv = mView.findViewById(R.id.product_specifications_num_add_iv);
            product_specifications_ok_tv = mView.findViewById(R.id.product_specifications_ok_tv);
            ArtUtils.configRecyclerView(product_specifications_rv, new LinearLayoutManager(context));
            // The adapter gets the activity's propertyList itself, which is why that list is only
            // ever changed in place.
            productSpecificationsAdapter = new ProductSpecificationsAdapter(propertyList, context);
            product_specifications_rv.setAdapter(productSpecificationsAdapter);

            // Starts the selected-values line empty until setOrderData or setSpecifications fills
            // it.
            product_specifications_specification_tv.setText("");
            product_specifications_close_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Plus works only once an SKU is known and below its stock: with stock "3" and
            // productNum 3 nothing changes.
            product_specifications_num_add_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (skuBean != null && productNum < Integer.parseInt(skuBean.getStock())) {
                        productNum++;
                        product_specifications_num_tv.setText(productNum + "");
                        double price = Double.parseDouble(skuBean.getPrice());
                        product_specifications_price_tv.setText(skuBean.getPrice());
                    }
                }
            });
            // Minus stops at 1 and works even before any SKU has loaded.
            product_specifications_num_reduce_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (productNum > 1) {
                        productNum--;
                        product_specifications_num_tv.setText(productNum + "");
                        if (skuBean != null) {
                            double price = Double.parseDouble(skuBean.getPrice());
                            product_specifications_price_tv.setText(skuBean.getPrice());
                        }
                    }

                }
            });
            this.setContentView(mView);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable, so the popup takes touch and key input while it is showing.
            this.setFocusable(true);
            this.setAnimationStyle(R.style.Animation);
            // A fully transparent background drawable is set on the popup window.
            ColorDrawable dw = new ColorDrawable(0x00000000);
            this.setBackgroundDrawable(dw);
        }
    }

    /**
     * 设置popupWindow消失的监听事件
     */
    class PoponDismissListener implements PopupWindow.OnDismissListener {
        /**
         * Runs on every dismissal, whether from the close button, the confirm flow, the
         * add-to-cart reply or the system, and restores full window opacity.
         */
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }


    /**
     * 设置添加属性事件
     *
     * @param specificationsEvent
     */
    @Subscriber(tag = "SpecificationsCheck")
    private void specificationsCheck(SpecificationsEvent specificationsEvent) {
        // Keeps the list sorted by property position: a matching position has its value replaced,
        // a first larger position gets the event inserted before it, and otherwise the event is
        // appended. Positions [0, 2] with an event for 1 become [0, 1, 2].
        for (int i = 0; i < specificationsEventList.size(); i++) {
            if (specificationsEventList.get(i).getmPosition() == specificationsEvent.getmPosition()) {
                specificationsEventList.get(i).setValue(specificationsEvent.getValue());
                setSpecifications();
                return;
            }
            if (specificationsEventList.get(i).getmPosition() > specificationsEvent.getmPosition()) {
                specificationsEventList.add(i, specificationsEvent);
                setSpecifications();
                return;
            }
        }
        specificationsEventList.add(specificationsEvent);
        setSpecifications();
    }

    /**
     * Joins the chosen values with commas for the label, and requests the SKU only when every
     * property has a choice: with two properties and one pick, only the label changes.
     */
    private void setSpecifications() {
        String value = "";
        for (int i = 0; i < specificationsEventList.size(); i++) {
            if (value != null && !value.equals("")) {
                value = value + "," + specificationsEventList.get(i).getValue();
            } else {
                value = value + specificationsEventList.get(i).getValue();
            }
        }
        product_specifications_specification_tv.setText("已选：" + value);
        if (specificationsEventList.size() == propertyList.size()) {
            mPresenter.loadBySku(Message.obtain(this, "msg"), productId, LoginUserInfoUtil.getLoginUserInfoBean().getId(), value);
        }
    }


    /**
     * 添加黑色半透明背景
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; 1 clears the dim flag, and any other
        // value adds it.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        this.getWindow().setAttributes(lp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the details fragment reports landscape mode, posting an event so
        // it can leave that mode; otherwise the activity finishes and the key still reaches super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (ServiceDetailsFragment.isLandscape) {
                EventBus.getDefault().post("", "CANCEL_LANDSCAPE");
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK so the share dialog can receive results
        // from the apps it opens.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
