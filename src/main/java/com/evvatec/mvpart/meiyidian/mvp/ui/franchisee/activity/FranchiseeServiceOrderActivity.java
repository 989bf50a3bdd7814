/*
 * Shows service-package orders for one alliance business in three swipeable tabs. initData reads
 * the type and allianceBusinessId extras, sets the header and calls setData. setData creates one
 * FranchiseeServiceOrderFragment per title, puts them in a ViewPager and links a MagicIndicator
 * tab strip to it. Titles and fragments are added in the same order, so tab i always shows
 * fragment i. The search icon opens FranchiseeServiceOrderSearchActivity for the same business,
 * and handleMessage does nothing with any message.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity;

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
import com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee.FranchiseeServiceOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.fragment.FranchiseeServiceOrderFragment;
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

public class FranchiseeServiceOrderActivity extends BaseActivity<FranchiseeServiceOrderPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_im)
    ImageView title_right_im;
    @BindView(R.id.franchisee_service_order_mi)
    MagicIndicator franchisee_service_order_mi;
    @BindView(R.id.franchisee_service_order_vp)
    ViewPager franchisee_service_order_vp;

    /**
     * Filled once in setData. Its order must match orderTitles, because the pager adapter and the
     * tab strip count the two lists separately.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<>();
    /**
     * Never changed, so the first tab is selected unless the type extra picks another.
     */
    private int current_position = 0;

    /**
     * Either may be null when its extra is missing. type is checked in setData, while
     * allianceBusinessId is passed on as it is.
     */
    private String type = "";
    private String allianceBusinessId = "";

    private CommonNavigator commonNavigator;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_franchisee_service_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");
        title_center_text.setText("服务套餐订单");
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
     * Must run only once, since it appends to both lists and a second call would duplicate every
     * tab.
     */
    private void setData() {
        orderTitles.add("全部");
        orderTitles.add("消费中");
        orderTitles.add("已完成");
        commonNavigator = new CommonNavigator(this);

        // The first tab passes null and the other two pass "4" and "5". What each value selects is
        // decided inside the fragment.
        mFragments.add(FranchiseeServiceOrderFragment.newInstance(null, allianceBusinessId));
        mFragments.add(FranchiseeServiceOrderFragment.newInstance("4", allianceBusinessId));
        mFragments.add(FranchiseeServiceOrderFragment.newInstance("5", allianceBusinessId));
        // A limit of 3 on a 3-page pager keeps every fragment alive, so switching tabs doesn't
        // rebuild their views.
        franchisee_service_order_vp.setOffscreenPageLimit(orderTitles.size());
        franchisee_service_order_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        // Moves the pager to current_position before the tab strip is bound. The strip is synced
        // separately below.
        franchisee_service_order_vp.setCurrentItem(current_position);
        franchisee_service_order_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title scales and recolors with selection, with 15dp padding left and right
                // and none above or below.
                SimplePagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);

                clipPagerTitleView.setText(orderTitles.get(index));

                clipPagerTitleView.setPadding(UIUtil.dip2px(FranchiseeServiceOrderActivity.this, 15), UIUtil.dip2px(FranchiseeServiceOrderActivity.this, 0), UIUtil.dip2px(FranchiseeServiceOrderActivity.this, 15), UIUtil.dip2px(FranchiseeServiceOrderActivity.this, 0));
                clipPagerTitleView.setTextSize(15);
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps to its page without the smooth-scroll animation.
                        franchisee_service_order_vp.setCurrentItem(index, false);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at exactly the width set here, so the indicator is a
                // fixed 25dp by 2dp bar under the selected title.
                linePagerIndicator.setLineWidth(UIUtil.dip2px(FranchiseeServiceOrderActivity.this, 25));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(FranchiseeServiceOrderActivity.this, 2));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return linePagerIndicator;
            }
        });
        franchisee_service_order_mi.setNavigator(commonNavigator);
        // Sets the strip's current tab directly, since ViewPagerHelper.bind only forwards page
        // events that happen after it.
        franchisee_service_order_mi.onPageSelected(current_position);
        ViewPagerHelper.bind(franchisee_service_order_mi, franchisee_service_order_vp);
        // The optional "type" extra selects the initial tab index
        if(type!=null&&!type.equals("")){
            // For example, "2" selects the third tab. The value must be a decimal string from 0 to
            // 2, because a non-number throws NumberFormatException and a larger index doesn't
            // match any of the three tabs.
            franchisee_service_order_mi.onPageSelected(Integer.parseInt(type));
            franchisee_service_order_vp.setCurrentItem(Integer.parseInt(type));
        }

    }


    @Nullable
    @Override
    public FranchiseeServiceOrderPresenter obtainPresenter() {
        // Builds the presenter from the app component. The code in this activity never sends it a
        // request.
        return new FranchiseeServiceOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Case 0 has no body, so every message is ignored.
        switch (message.what) {
            case 0:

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
                // Passes only allianceBusinessId, so the search screen doesn't learn which tab is
                // open.
                startActivity(new Intent(this, FranchiseeServiceOrderSearchActivity.class)
                        .putExtra("allianceBusinessId", allianceBusinessId)
                );
                break;
        }
    }

    /**
     * Pages come straight from mFragments by position. FragmentPagerAdapter calls getItem only for
     * a position whose fragment isn't already in the FragmentManager.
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
}
