/*
 * "My collection" screen with three tabs (products, franchise shops, materials) shown in a
 * ViewPager under a MagicIndicator tab strip. The latitude and longitude extras go to the shop
 * fragment, and the "tab" extra picks the first page. The right title text switches between edit
 * and done and posts a Boolean on EventBus with the tag "Edit" for the pages to react to.
 * onRestart posts "UpDataCollection" under the same tag string. Every message from the presenter
 * is ignored.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Context;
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
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.MyCollectionPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment.MyCollectionMaterialFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment.MyCollectionProductFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment.MyCollectionShopFragment;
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

public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter> implements IView,View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.my_collection_mi)
    MagicIndicator my_collection_mi;
    @BindView(R.id.my_collection_vp)
    ViewPager my_collection_vp;

    /**
     * Read from the intent extras and passed unchanged to the shop fragment. They are null when
     * the extras are missing.
     */
    private String latitude,longitude;
    /**
     * Must stay in the same order as orderTitles: index i is both the title and the page of tab i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private CommonNavigator commonNavigator;
    private List<String> orderTitles = new ArrayList<>();
    /**
     * Read from the "tab" extra, defaulting to 0. It selects both the first page and the first
     * highlighted title.
     */
    private int current_position = 0;//当前要显示的界面

    private boolean isEdit = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        current_position = getIntent().getIntExtra("tab",0);
        title_center_text.setText("我的收藏");
        title_right_text.setText("编辑");
        title_right_text.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);
        setData();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
    }

    /**
     * Adds items to orderTitles and mFragments, so it expects both lists to start empty. initData
     * calls it once.
     */
    private void setData() {
        orderTitles.add("商品");
        orderTitles.add("加盟店");
        orderTitles.add("素材");

        commonNavigator = new CommonNavigator(this);
        mFragments.add(MyCollectionProductFragment.newInstance());
        mFragments.add(MyCollectionShopFragment.newInstance(latitude,longitude));
        mFragments.add(MyCollectionMaterialFragment.newInstance());
        // With the limit equal to the tab count of 3, every page stays attached when it is off
        // screen.
        my_collection_vp.setOffscreenPageLimit(orderTitles.size());
        my_collection_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        my_collection_vp.setCurrentItem(current_position);
        my_collection_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));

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
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        my_collection_vp.setCurrentItem(index, false);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(MyCollectionActivity.this, 25));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(MyCollectionActivity.this, 2));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return linePagerIndicator;
            }

        });
        my_collection_mi.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The title container only exists after setNavigator, which is why this comes after it.
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 34));
        // ViewPagerHelper.bind only forwards later page changes. The earlier setCurrentItem sent
        // no event the indicator saw, so the strip is set to the first tab by hand.
        my_collection_mi.onPageSelected(current_position);
        ViewPagerHelper.bind(my_collection_mi, my_collection_vp);
    }

    @Nullable
    @Override
    public MyCollectionPresenter obtainPresenter() {
        return new MyCollectionPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            case 0:

                break;
        }
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case  R.id.title_back_img:
               finish();
               break;
           case R.id.title_right_text:
               // Edit mode is kept only in the label text. "编辑" becomes "完成" and posts true, and
               // any other label switches back and posts false.
               if(title_right_text.getText().toString().equals("编辑")){
                   title_right_text.setText("完成");
                   title_right_text.setTextColor(ContextCompat.getColor(this, R.color.color_222222));
                   // Delivered to subscribers registered under the "Edit" tag with a boolean
                   // parameter.
                   EventBus.getDefault().post(true,"Edit");
               }else {
                   title_right_text.setText("编辑");
                   title_right_text.setTextColor(ContextCompat.getColor(this, R.color.color_786bb0));
                   EventBus.getDefault().post(false,"Edit");
               }
               break;
       }
    }

    /**
     * Returns the fragments already created in mFragments and never builds new ones.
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
    protected void onRestart() {
        super.onRestart();
        // Runs when the screen comes back after being stopped, asking "UpDataCollection"
        // subscribers to reload their data.
        EventBus.getDefault().post("UpDataCollection", "UpDataCollection");
    }
}
