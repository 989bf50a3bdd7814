/*
 * Hosts the coupon list as three swipeable pages, unused, used and expired, under a tab strip that
 * follows the pager. The incoming "type" extra is read before the pages are built, and only the
 * unused page receives it. setData fills titles and fragments in matching order, so index i of
 * orderTitles labels index i of mFragments, and the pager adapter and tab navigator each read one
 * of those lists. The activity also listens on the event bus for "setResult" and "setFinish"; in
 * both cases it returns the posted Intent with result code 1874 and closes.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.CouponPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment.CouponExpiredFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment.CouponUnusedFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment.CouponUsedFragment;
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

import org.simple.eventbus.Subscriber;

/**
 * 优惠券
 */
public class CouponActivity extends BaseActivity<CouponPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.coupon_vp)
    ViewPager coupon_vp;
    @BindView(R.id.coupon_mi)
    MagicIndicator coupon_mi;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<>();
    private CommonNavigator commonNavigator;
    /**
     * Starting page index, shared by the pager and the indicator so both open on the same tab; 0
     * selects the unused page.
     */
    private int current_position = 0;
    private String type;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_coupon;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // type is null when the starter did not set this extra, and it is passed as is to
        // CouponUnusedFragment.newInstance.
        type=getIntent().getStringExtra("type");
        title_center_text.setText("优惠券");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
        setData();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    private void setData() {
        orderTitles.add("未使用");
        orderTitles.add("已使用");
        orderTitles.add("已失效");
        commonNavigator = new CommonNavigator(this);
        mFragments.add(CouponUnusedFragment.newInstance(type));
        mFragments.add(CouponUsedFragment.newInstance());
        mFragments.add(CouponExpiredFragment.newInstance());
        // With three pages, a limit of 3 keeps the views of every page attached from any position,
        // so switching tabs does not tear down the other pages.
        coupon_vp.setOffscreenPageLimit(orderTitles.size());
        coupon_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        coupon_vp.setCurrentItem(current_position);
        coupon_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        commonNavigator.setSkimOver(true);
        // Adjust mode spreads the three titles across the full strip width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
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
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        coupon_vp.setCurrentItem(index, false);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(CouponActivity.this, 25));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(CouponActivity.this, 2));
                // MODE_EXACTLY draws the line at the fixed 25dp width set above, rather than at
                // the width of the title text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return linePagerIndicator;
            }
        });
        coupon_mi.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers are shown only between titles, and each is inset by 24dp at both ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 24));
        // Pushes the initial selection into the indicator by hand, because ViewPagerHelper.bind
        // only forwards later page-change callbacks from the pager.
        coupon_mi.onPageSelected(current_position);
        ViewPagerHelper.bind(coupon_mi, coupon_vp);
    }

    @Override
    @Nullable
    public CouponPresenter obtainPresenter() {
        return new CouponPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        }
    }

    @Subscriber(tag = "setResult")
    public void setCouponResult(Intent intent) {
        // The Intent from the event becomes the result data as it is, so whatever extras the
        // poster set reach the activity that started this one.
        setResult(1874, intent);
        finish();
    }

    @Subscriber(tag = "setFinish")
    public void setCouponFinish(Intent intent) {
        // CouponNewActivity posts this same tag on its confirm and back clicks. If this activity
        // is registered, it also closes and passes on the clear and couponBean extras.
        setResult(1874, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    /**
     * This is an inner class so it can read mFragments. FragmentPagerAdapter keeps each created
     * fragment in the fragment manager, so getItem is consulted only the first time a position is
     * shown.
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
            // Returns the prebuilt instance rather than creating one, so position must stay within
            // the three items added in setData.
            return mFragments.get(position);
        }
    }
}
