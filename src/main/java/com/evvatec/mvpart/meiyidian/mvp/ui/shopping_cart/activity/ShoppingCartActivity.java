/*
 * Shows a shopping cart screen with two tabs, each a fragment in a ViewPager that is kept in step
 * with a MagicIndicator tab strip. initData reads an optional "page" intent extra and fills in the
 * title bar. It then calls setData, which builds the titles, fragments, pager and navigator and
 * picks the starting tab, and initListener, which wires the back and edit clicks. The edit/done
 * toggle and onRestart reach other components only through EventBus posts tagged ShoppingCartEdit
 * and InitShoppingCart.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.activity;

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
import com.evvatec.mvpart.meiyidian.mvp.presenter.main.ShoppingCartPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.fragment.ShoppingCartChildFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.fragment.ShoppingCartServiceFragment;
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

public class ShoppingCartActivity extends BaseActivity<ShoppingCartPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.shopping_cart_mi)
    MagicIndicator shopping_cart_mi;
    @BindView(R.id.shopping_cart_view_pager)
    ViewPager shopping_cart_view_pager;

    /**
     * Pager pages by index. Position i here must match the title at index i in orderTitles,
     * because the pager adapter counts this list while the tab strip counts orderTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<>();
    private CommonNavigator commonNavigator;
    /**
     * Starting tab index. Nothing in this class changes it from 0, so without a page extra the
     * first tab ("商品") opens.
     */
    private int current_position = 0;
    /**
     * Holds the "page" intent extra as text. Null or empty means keep the default tab; any other
     * value is parsed as a tab index in setData.
     */
    private String page = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        page = getIntent().getStringExtra("page");
        title_center_text.setText("购物车");
        title_right_text.setText("编辑");
        title_right_text.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);
        // setData appends to the title and fragment lists, so it must run only once per activity
        // instance or the tabs would appear twice.
        setData();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
    }

    private void setData() {
        orderTitles.add("商品");
        orderTitles.add("服务套餐");
        commonNavigator = new CommonNavigator(this);

        mFragments.add(ShoppingCartChildFragment.newInstance("0"));
        mFragments.add(ShoppingCartServiceFragment.newInstance("0"));

        // With two titles the limit is 2, which keeps both fragments alive when switching tabs
        // instead of destroying the one off screen.
        shopping_cart_view_pager.setOffscreenPageLimit(orderTitles.size());
        shopping_cart_view_pager.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        shopping_cart_view_pager.setCurrentItem(current_position);

        shopping_cart_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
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
                    public void onClick(View v) {
                        // Jumps without smooth scrolling. The indicator still follows because
                        // ViewPagerHelper.bind below forwards the pager's page events to it.
                        shopping_cart_view_pager.setCurrentItem(index, false);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Fixed 25dp by 2dp underline; MODE_EXACTLY draws it at exactly that width rather
                // than matching the title's width.
                linePagerIndicator.setLineWidth(UIUtil.dip2px(ShoppingCartActivity.this, 25));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(ShoppingCartActivity.this, 2));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return linePagerIndicator;
            }
        });
        shopping_cart_mi.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 25));
        // Marks the default tab as selected by hand, because the pager's setCurrentItem above ran
        // before any listener linked it to the strip.
        shopping_cart_mi.onPageSelected(current_position);
        ViewPagerHelper.bind(shopping_cart_mi, shopping_cart_view_pager);

        // Example: a page extra of "1" selects the "服务套餐" tab in both the strip and the pager. A
        // value that is not an integer makes Integer.parseInt throw NumberFormatException.
        if (page != null && !page.equals("")) {
            shopping_cart_mi.onPageSelected(Integer.parseInt(page));
            shopping_cart_view_pager.setCurrentItem(Integer.parseInt(page));
        }
    }

    /**
     * Serves the prebuilt instances in mFragments instead of creating fragments on demand, so the
     * page count and order come straight from that list.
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

    @Nullable
    @Override
    public ShoppingCartPresenter obtainPresenter() {
        // Builds the presenter from the application component that ArtUtils obtains from this
        // activity's context.
        return new ShoppingCartPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // No message code is acted on; case 0 only breaks.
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
            case R.id.title_right_text:
                // The label text itself holds the edit state. "编辑" means not editing, so a tap
                // switches the label to "完成", darkens it and posts "编辑". The opposite tap restores
                // the label and accent colour and posts "完成". Any other text does nothing.
                if (title_right_text.getText().toString().equals("编辑")) {
                    title_right_text.setText("完成");
                    title_right_text.setTextColor(ContextCompat.getColor(this, R.color.color_222222));
                    EventBus.getDefault().post("编辑", "ShoppingCartEdit");
                } else if (title_right_text.getText().toString().equals("完成")) {
                    title_right_text.setText("编辑");
                    title_right_text.setTextColor(ContextCompat.getColor(this, R.color.color_786bb0));
                    EventBus.getDefault().post("完成", "ShoppingCartEdit");
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each time the activity restarts after being stopped, it posts to subscribers of the
        // InitShoppingCart tag so they can reinitialise.
        EventBus.getDefault().post("InitShoppingCart", "InitShoppingCart");
    }
}
