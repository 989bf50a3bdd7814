/*
 * Shows product orders split by status across seven swipeable pages, with a scrolling tab strip
 * above them. setData builds the tab titles and the page fragments in two lists whose indices
 * match. It hands the fragments to a pager adapter and the titles to a navigator adapter, then
 * binds the strip to the pager so that swipes and tab taps keep the two in step. The starting page
 * comes from the "tab" intent extra, and a non-empty "type" extra overrides it. Each return to the
 * screen posts an "UpDataOrder" event, and the search icon opens ProductOrderSearchActivity.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.ProductOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment.ProductOrderFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.ScaleTransitionPagerTitleView;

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

public class ProductOrderActivity extends BaseActivity<ProductOrderPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_im)
    ImageView title_right_im;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.product_order_vp)
    ViewPager product_order_vp;
    @BindView(R.id.product_order_mi)
    MagicIndicator product_order_mi;

    /**
     * Holds the pages in tab order, so index i must be the page for orderTitles index i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<String>();
    /**
     * Index of the page opened first, 0 (the first tab) unless the "tab" extra says otherwise.
     */
    private int current_position = 0;
    private CommonNavigator commonNavigator;
    /**
     * Replaced in initData by the "type" extra, which is null when that extra is absent, so
     * setData checks for both null and empty.
     */
    private String type = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_product_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        // getIntExtra returns 0 when no "tab" extra was put.
        current_position = getIntent().getIntExtra("tab", 0);
        title_center_text.setText("商品订单");
        title_right_im.setImageResource(R.mipmap.icon_search);
        title_right_im.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);
        setData();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_im.setOnClickListener(this);
    }



    /**
     * Appends to the lists without clearing them, so it must run only once per activity. A second
     * call would double the titles and the fragments.
     */
    private void setData() {

        orderTitles.add("全部");
        orderTitles.add("待付款");
        orderTitles.add("待发货");
        orderTitles.add("待收货");
        orderTitles.add("待评价");
        orderTitles.add("已完成");
        orderTitles.add("已取消");


        commonNavigator = new CommonNavigator(this);

        // Each page gets its own status string through newInstance: null for the first tab, one
        // code for most tabs, and "1,2" for the third.
        mFragments.add(ProductOrderFragment.newInstance(null));
        mFragments.add(ProductOrderFragment.newInstance("0"));
        mFragments.add(ProductOrderFragment.newInstance("1,2"));
        mFragments.add(ProductOrderFragment.newInstance("3"));
        mFragments.add(ProductOrderFragment.newInstance("4"));
        mFragments.add(ProductOrderFragment.newInstance("5"));
        mFragments.add(ProductOrderFragment.newInstance("6"));

        // A limit equal to the page count (7) keeps every page alive, instead of tearing down
        // pages far from the current one.
        product_order_vp.setOffscreenPageLimit(orderTitles.size());
        product_order_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        // Selects the start page on the pager, and the tab strip is moved to the same index
        // further down.
        product_order_vp.setCurrentItem(current_position);

        product_order_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));

        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Built as ScaleTransitionPagerTitleView but held as its SimplePagerTitleView
                // base, whose setters are used below.
                SimplePagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(orderTitles.get(index));
                // Gives 15 dp of padding left and right and none top and bottom, and dip2px
                // converts dp to pixels for the screen density.
                clipPagerTitleView.setPadding(UIUtil.dip2px(ProductOrderActivity.this, 15), UIUtil.dip2px(ProductOrderActivity.this, 0), UIUtil.dip2px(ProductOrderActivity.this, 15), UIUtil.dip2px(ProductOrderActivity.this, 0));
                clipPagerTitleView.setTextSize(15);
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, and false jumps to the page without the
                        // swipe animation. Through ViewPagerHelper, the page change then moves the
                        // strip.
                        product_order_vp.setCurrentItem(index, false);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The line is 25 dp wide and 2 dp high, and MODE_EXACTLY keeps that fixed width
                // instead of matching the title.
                linePagerIndicator.setLineWidth(UIUtil.dip2px(ProductOrderActivity.this, 25));

                linePagerIndicator.setLineHeight(UIUtil.dip2px(ProductOrderActivity.this, 2));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));

                return linePagerIndicator;
            }
        });
        // The navigator must be installed before onPageSelected is called on the strip.
        product_order_mi.setNavigator(commonNavigator);

        //头部tab联动
        product_order_mi.onPageSelected(current_position);
        // From here on, pager scroll and selection events drive the strip. Binding does not report
        // the page already selected, which is why the start page is pushed to the strip just
        // above.
        ViewPagerHelper.bind(product_order_mi, product_order_vp);

        // "type" is read as a tab index, so for example "2" selects the third tab. A non-numeric
        // value makes parseInt throw NumberFormatException.
        if(type!=null&&!type.equals("")){
            product_order_mi.onPageSelected(Integer.parseInt(type));
            product_order_vp.setCurrentItem(Integer.parseInt(type));
        }
    }

    @Nullable
    @Override
    public ProductOrderPresenter obtainPresenter() {
        return new ProductOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // what 0 does nothing here, so no message changes this screen.
        switch (message.what) {
            case 0:

                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_im:
                // Uses a plain startActivity, so no result comes back to this screen.
                startActivity(new Intent(ProductOrderActivity.this, ProductOrderSearchActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each time the activity returns to the foreground, posts the string "UpDataOrder" under
        // the tag "UpDataOrder" to the default EventBus, and subscribers for that tag receive it.
        EventBus.getDefault().post("UpDataOrder","UpDataOrder");
    }

    /**
     * A non-static inner class, so it reads the activity's mFragments list directly.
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
        public Fragment getItem(final int position) {
            // Returns the prebuilt fragment for the position instead of creating a new one.
            // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
            // that position yet.
            return mFragments.get(position);
        }
    }


}
