/*
 * Shows a franchisee's product orders as five status tabs: a MagicIndicator tab bar above a
 * ViewPager whose pages are order-list fragments, each built with the store id from the launching
 * Intent and a status string (null for the first tab, then "2" to "5"). initData reads the Intent
 * extras and sets up the title bar. setData then builds the titles, fragments, pager and navigator
 * and binds them so swiping and tapping stay in sync. Last, it jumps to the page given by the
 * "type" extra. The back icon closes the screen and the search icon opens the order search screen
 * for the same store.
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
import com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee.FranchiseeProductOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.fragment.FranchiseeProductOrderFragment;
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

/**
 * 特许人中心-商品订单
 */
public class FranchiseeProductOrderActivity extends BaseActivity<FranchiseeProductOrderPresenter> implements IView, View.OnClickListener {
    /**
     * 标题
     */
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_im)
    ImageView title_right_im;
    /**
     * 分类tavbar
     */
    @BindView(R.id.franchisee_product_order_mi)
    MagicIndicator franchisee_product_order_mi;
    /**
     * 嵌套的fragment
     */
    @BindView(R.id.franchisee_product_order_vp)
    ViewPager franchisee_product_order_vp;
    //嵌套的fragment列表
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    //标题
    private List<String> orderTitles = new ArrayList<>();
    /**
     * Built in setData, it supplies the tab titles and the underline indicator to the
     * MagicIndicator.
     */
    private CommonNavigator commonNavigator;
    /**
     * Starting page index; nothing shown here changes it from 0, so the first tab is selected
     * unless the "type" extra overrides it.
     */
    private int current_position = 0;
    //跳转过来的类型标志
    private String type = "";

    //门店id
    private String allianceBusinessId = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_franchisee_product_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Either extra may be absent, leaving the field null; a null type is skipped in setData,
        // while a null store id is handed to every fragment and to the search screen as is.
        type = getIntent().getStringExtra("type");
        allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");
        title_center_text.setText("商品订单");
        title_right_im.setImageResource(R.mipmap.icon_search);
        title_right_im.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);
        // setData reads type and allianceBusinessId, so it must run after the extras above are
        // read.
        setData();
        initListener();
    }

    private void initListener() {
        //返回
        title_back_img.setOnClickListener(this);
        //搜索
        title_right_im.setOnClickListener(this);
    }

    private void setData() {
        // Tab order here must match the fragment order below, since the navigator and the pager
        // each look up their list by the same position.
        orderTitles.add("全部");
        orderTitles.add("待发货");
        orderTitles.add("待收货");
        orderTitles.add("待评价");
        orderTitles.add("已完成");

        //创建indicator
        commonNavigator = new CommonNavigator(this);
        // The first tab gets a null status and tabs two to five get "2" to "5"; all five share the
        // same store id.
        mFragments.add(FranchiseeProductOrderFragment.newInstance(null, allianceBusinessId));
        mFragments.add(FranchiseeProductOrderFragment.newInstance("2", allianceBusinessId));
        mFragments.add(FranchiseeProductOrderFragment.newInstance("3", allianceBusinessId));
        mFragments.add(FranchiseeProductOrderFragment.newInstance("4", allianceBusinessId));
        mFragments.add(FranchiseeProductOrderFragment.newInstance("5", allianceBusinessId));

        //设置缓存页面，当前页面的相邻N各页面都会被缓存
        franchisee_product_order_vp.setOffscreenPageLimit(orderTitles.size());
        //设置适配器
        franchisee_product_order_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        //设置当前选中的 Item
        franchisee_product_order_vp.setCurrentItem(current_position);
        //tavbar 背景颜色
        franchisee_product_order_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab gets 15dp horizontal padding and 15sp text, drawn in color_666666 when
                // unselected and color_222222 when selected.
                SimplePagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(orderTitles.get(index));
                clipPagerTitleView.setPadding(UIUtil.dip2px(FranchiseeProductOrderActivity.this, 15), UIUtil.dip2px(FranchiseeProductOrderActivity.this, 0), UIUtil.dip2px(FranchiseeProductOrderActivity.this, 15), UIUtil.dip2px(FranchiseeProductOrderActivity.this, 0));
                clipPagerTitleView.setTextSize(15);
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
                //设置点击事件
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false skips the scroll animation, so tapping a distant tab jumps
                        // straight to it.
                        franchisee_product_order_vp.setCurrentItem(index, false);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(FranchiseeProductOrderActivity.this, 25));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(FranchiseeProductOrderActivity.this, 2));
                // MODE_EXACTLY keeps the underline at the fixed 25dp width set above rather than
                // sizing it to the tab's text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return linePagerIndicator;
            }
        });
        franchisee_product_order_mi.setNavigator(commonNavigator);
        // Marks the starting tab as selected on the indicator before the pager binding begins
        // forwarding page changes.
        franchisee_product_order_mi.onPageSelected(current_position);
        //让 MagicIndicator 和 ViewPager 产生关联
        ViewPagerHelper.bind(franchisee_product_order_mi, franchisee_product_order_vp);
        //根据跳转过来的 type 跳转到不同页面
        if (type != null && !type.equals("")) {
            // The type extra is read as a zero-based page index, e.g. "2" selects index 2, the 待收货
            // tab; a non-numeric value makes Integer.parseInt throw NumberFormatException. Both
            // the indicator and the pager are set, so they show the same tab.
            franchisee_product_order_mi.onPageSelected(Integer.parseInt(type));
            franchisee_product_order_vp.setCurrentItem(Integer.parseInt(type));
        }
    }

    @Nullable
    @Override
    public FranchiseeProductOrderPresenter obtainPresenter() {
        // The presenter is built from the app component obtained through this activity's context.
        return new FranchiseeProductOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected before the text is shown as a snackbar through ArtUtils.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:

                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two title-bar icons are registered with this listener, in initListener.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_im:
                // Passes the same store id on to the search screen under the same extra key.
                startActivity(new Intent(this, FranchiseeProductOrderSearchActivity.class).putExtra("allianceBusinessId", allianceBusinessId));
                break;
        }
    }

    //设置嵌套的fragment
    class ContentViewPagerAdapter extends FragmentPagerAdapter {
        public ContentViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reports the size of mFragments, so the pager shows exactly as many pages as setData
            // added.
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment already built in setData instead of creating a new one;
            // position stays within 0 to 4 because getCount reports the list size.
            return mFragments.get(position);
        }
    }
}
