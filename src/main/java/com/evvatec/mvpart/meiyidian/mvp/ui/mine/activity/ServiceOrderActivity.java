/*
 * Shows service package orders in three tabs. initData reads the starting tab from the launching
 * Intent and then calls setData. setData fills the title strings and three ServiceOrderFragment
 * pages side by side, then wires a ViewPager to a MagicIndicator so that swiping and tapping
 * titles move both together. The title bar's back image closes the screen, and the search image
 * opens ServiceOrderSearchActivity. Each time the activity restarts, it posts an EventBus event
 * tagged "UpDataOrder".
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
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.ServiceOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment.ServiceOrderFragment;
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

/**
 * 服务套餐订单
 */
public class ServiceOrderActivity extends BaseActivity<ServiceOrderPresenter> implements IView, View.OnClickListener {

    /**
     * These views are filled by ServiceOrderActivity_ViewBinding from the matching ids and are set
     * back to null by its unbind.
     */
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_im)
    ImageView title_right_im;
    @BindView(R.id.service_order_mi)
    MagicIndicator service_order_mi;
    @BindView(R.id.service_order_vp)
    ViewPager service_order_vp;

    /**
     * Pages of the pager, kept index-for-index with orderTitles. ContentViewPagerAdapter reads
     * this list directly, so it must be filled before the adapter is set.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private CommonNavigator commonNavigator;

    /**
     * Tab labels. The navigator adapter's getCount returns this list's size, so it must hold as
     * many entries as mFragments (three each here).
     */
    private List<String> orderTitles = new ArrayList<>();
    /**
     * Starting tab index taken from the "tab" Intent extra, or 0 when the extra is absent. setData
     * uses it for both the pager and the indicator.
     */
    private int current_position = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("服务套餐订单");
        current_position = getIntent().getIntExtra("tab",0);

        title_right_im.setImageResource(R.mipmap.icon_search);
        title_right_im.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);
        // setData runs after current_position is read, because it applies that index to the pager
        // and the indicator.
        setData();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_im.setOnClickListener(this);
    }

    private void setData() {
        orderTitles.add("全部");orderTitles.add("待付款");orderTitles.add("消费中");
        commonNavigator = new CommonNavigator(this);

        // Page 0 passes null, and pages 1 and 2 pass "0" and "4". What each argument selects is
        // decided inside ServiceOrderFragment.
        mFragments.add(ServiceOrderFragment.newInstance(null));
        mFragments.add(ServiceOrderFragment.newInstance("0"));
        mFragments.add(ServiceOrderFragment.newInstance("4"));

        // With three pages, a limit of three keeps every fragment alive while switching tabs, so
        // none is torn down and rebuilt.
        service_order_vp.setOffscreenPageLimit(orderTitles.size());
        service_order_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        // This runs before ViewPagerHelper.bind adds its page listener, so the indicator does not
        // hear about this change and is told separately further down.
        service_order_vp.setCurrentItem(current_position);

        service_order_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTitles.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is built for each index. Its text comes from orderTitles at the
                // same position as the page in mFragments.
                SimplePagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(orderTitles.get(index));
                // Adds 15dp of space left and right and none above or below.
                clipPagerTitleView.setPadding(UIUtil.dip2px(ServiceOrderActivity.this, 15),UIUtil.dip2px(ServiceOrderActivity.this, 0),UIUtil.dip2px(ServiceOrderActivity.this, 15),UIUtil.dip2px(ServiceOrderActivity.this, 0));
                clipPagerTitleView.setTextSize(15);
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(context,R.color.color_666666));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.color_222222));

                // Tapping a title jumps straight to that page without smooth scrolling. The pager
                // listener installed by ViewPagerHelper.bind then moves the indicator.
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        service_order_vp.setCurrentItem(index, false);
                    }
                });

                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(ServiceOrderActivity.this, 25));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(ServiceOrderActivity.this, 2));
                // MODE_EXACTLY draws the line at the fixed 25dp width set above instead of
                // matching the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(context,R.color.color_786bb0));
                return linePagerIndicator;
            }
        });

        service_order_mi.setNavigator(commonNavigator);
        // This is needed because setCurrentItem ran before binding. Without it, a launch with
        // tab=2 would show page 2 while tab 0 stays highlighted.
        service_order_mi.onPageSelected(current_position);
        ViewPagerHelper.bind(service_order_mi, service_order_vp);
    }

    /**
     * Serves pages straight from the outer mFragments list, so its count and order always match
     * that list.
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

    @Override
    @Nullable
    public ServiceOrderPresenter obtainPresenter() {
        return new ServiceOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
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

    /**
     * No message types are handled; after the null check, every message is ignored.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two title-bar images register this listener. Any other id falls through with no
        // action.
        switch (v.getId()){
            case R.id.title_back_img:finish();break;
            case R.id.title_right_im:startActivity(new Intent(this,ServiceOrderSearchActivity.class));break;
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Fires whenever this stopped activity comes back to the foreground, for example after
        // returning from a screen it launched. Subscribers registered for the "UpDataOrder" tag
        // receive the string.
        EventBus.getDefault().post("UpDataOrder","UpDataOrder");
    }
}
