/*
 * Shows the shopping cart screen as two tabs, each backed by a child fragment in a ViewPager and
 * kept in step with a MagicIndicator tab strip. initData sets the right title button and calls
 * setData, which fills orderTitles and mFragments in matching order. The pager adapter reads
 * mFragments and the navigator reads orderTitles, so entry i in each list must describe the same
 * page. The title button switches between two labels and posts the label it held before the click
 * to EventBus under the tag "ShoppingCartEdit". The loading and data callbacks do nothing.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.presenter.main.ShoppingCartPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.fragment.ShoppingCartChildFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.fragment.ShoppingCartServiceFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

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
 * 购物车
 */

public class ShoppingCartFragment extends BaseFragment<ShoppingCartPresenter> implements IView,
    View.OnClickListener {

  /**
   * Set by ShoppingCartFragment_ViewBinding, which assigns these fields directly, so they cannot
   * be private.
   */
  @BindView(R.id.title_right_text)
  TextView title_right_text;
  @BindView(R.id.shopping_cart_mi)
  MagicIndicator shopping_cart_mi;
  @BindView(R.id.shopping_cart_view_pager)
  ViewPager shopping_cart_view_pager;
  /**
   * Page list for the pager; index i must match index i of orderTitles.
   */
  private ArrayList<Fragment> mFragments = new ArrayList<>();//联动控制fragment页面数据
  private List<String> orderTitles = new ArrayList<>();//标签标题
  private CommonNavigator commonNavigator;
  /**
   * Starting tab, applied to both the pager and the indicator so they begin on the same page.
   */
  private int current_position = 0;
  public static ShoppingCartFragment newInstance() {
    ShoppingCartFragment fragment = new ShoppingCartFragment();
    return fragment;
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_shopping_cart, container, false);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // This text also serves as the edit state that onClick reads, so it must be exactly "编辑" for
    // the first click to switch to "完成".
    title_right_text.setText("编辑");
    title_right_text.setVisibility(View.VISIBLE);
    setData();
    initListener();
  }

  /**
   * Appends to both lists rather than replacing them, so it expects them to be empty when it runs.
   */
  private void setData(){
    orderTitles.add("商品");
    orderTitles.add("服务套餐");
    commonNavigator = new CommonNavigator(getActivity());
    mFragments.add(ShoppingCartChildFragment.newInstance("1"));
    mFragments.add(ShoppingCartServiceFragment.newInstance("1"));
    // With two pages and a limit of 2, the pager keeps both child fragments alive instead of
    // destroying the hidden one.
    shopping_cart_view_pager.setOffscreenPageLimit(orderTitles.size());
    shopping_cart_view_pager.setAdapter(new ContentViewPagerAdapter(getChildFragmentManager()));
    shopping_cart_view_pager.setCurrentItem(current_position);
    shopping_cart_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
    // Adjust mode spreads the titles evenly across the strip's width instead of letting it scroll.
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
            // Passing false jumps straight to the tapped page without the smooth-scroll animation.
            shopping_cart_view_pager.setCurrentItem(index, false);
          }
        });
        return clipPagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setLineWidth(UIUtil.dip2px(getContext(), 25));
        linePagerIndicator.setLineHeight(UIUtil.dip2px(getContext(), 2));
        // MODE_EXACTLY makes the line use the fixed 25dp width set above instead of the title's
        // width.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
        return linePagerIndicator;
      }
    });
    shopping_cart_mi.setNavigator(commonNavigator);
    // Taken after setNavigator, which builds the navigator's title views.
    LinearLayout titleContainer = commonNavigator.getTitleContainer();
    titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    titleContainer.setDividerPadding(UIUtil.dip2px(getContext(), 20));
    // Marks the starting tab as selected before binding, because the pager does not report its
    // initial page.
    shopping_cart_mi.onPageSelected(current_position);
    // From here on, the indicator follows the pager's scroll and selection events.
    ViewPagerHelper.bind(shopping_cart_mi, shopping_cart_view_pager);
  }

  private void initListener(){
    title_right_text.setOnClickListener(this);
  }

  @Override
  public ShoppingCartPresenter obtainPresenter() {
    // Builds the presenter from the app component of the host activity.
    return new ShoppingCartPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
  }

  @Override
  public void setData(Object data) {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showMessage(String message) {
    ArtUtils.snackbarText(message);
  }

  @Override
  public void handleMessage(Message message) {
    // There are no cases, so every incoming message is ignored.
    switch (message.what) {
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.title_right_text://编辑按钮
        // The label itself is the toggle state. For example, a click while the label is "编辑" sets
        // it to "完成" and posts "编辑". Any other text makes the click do nothing.
        if (title_right_text.getText().toString().equals("编辑")) {
          title_right_text.setText("完成");
          title_right_text.setTextColor(ContextCompat.getColor(getContext(),R.color.color_222222));
          EventBus.getDefault().post("编辑", "ShoppingCartEdit");
        }else if (title_right_text.getText().toString().equals("完成")){
          title_right_text.setText("编辑");
          title_right_text.setTextColor(ContextCompat.getColor(getContext(),R.color.color_786bb0));
          EventBus.getDefault().post("完成", "ShoppingCartEdit");
        }
        break;
    }
  }

  /**
   * 主界面两个联动fragment的适配器
   */
  class ContentViewPagerAdapter extends FragmentPagerAdapter {
    public ContentViewPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      // Returns 2 here, the same as the number of titles.
      return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the prebuilt instance. FragmentPagerAdapter calls this only when the
      // FragmentManager holds no fragment for that position.
      return mFragments.get(position);
    }
  }
}
