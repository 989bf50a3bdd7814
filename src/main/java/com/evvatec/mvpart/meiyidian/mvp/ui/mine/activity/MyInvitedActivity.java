/*
 * Shows the people invited through one invitation code as four swipeable pages under a
 * MagicIndicator tab strip. Each page is a MyInvitedFragment built from that code and its own type
 * string. initData reads the code from the launching Intent, then setData fills the parallel title
 * and fragment lists, attaches the pager adapter, builds the tab navigator and binds the indicator
 * to the pager. The title list sets the tab count and the fragment list sets the page count, so
 * both must keep the same length and order for each tab to open its matching page. The back image
 * is the only click this activity handles, and it finishes the screen.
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
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.MyInvitedPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment.MyInvitedFragment;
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
 * Describe: 我邀请的人
 */
public class MyInvitedActivity extends BaseActivity<MyInvitedPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.my_invited_mi)
    MagicIndicator my_invited_mi;
    @BindView(R.id.my_invited_view_pager)
    ViewPager my_invited_view_pager;
    /**
     * Pages in tab order; the fragment at index i here must match the title at index i in
     * orderTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<>();
    private CommonNavigator commonNavigator;
    /**
     * Page selected at start. It feeds both the pager and the indicator's onPageSelected call, so
     * the two agree on first draw.
     */
    private int current_position = 0;
    /**
     * The empty default is replaced in initData by the Intent extra, which is null when the
     * launcher did not put that extra.
     */
    private String invitaCode = "";


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_invited;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        invitaCode = getIntent().getStringExtra("invitaCode");
        title_center_text.setText("我邀请的人");
        title_back_img.setVisibility(View.VISIBLE);
        // Runs after invitaCode is read, because every fragment is created with it.
        setData();
        initListener();
    }

    private void setData() {
        orderTitles.add("注册用户");
        orderTitles.add("会员");
        orderTitles.add("加盟商");
        orderTitles.add("代理商");
        commonNavigator = new CommonNavigator(this);
        mFragments.add(MyInvitedFragment.newInstance(invitaCode, "0"));
        mFragments.add(MyInvitedFragment.newInstance(invitaCode, "1"));
        mFragments.add(MyInvitedFragment.newInstance(invitaCode, "3"));
        mFragments.add(MyInvitedFragment.newInstance(invitaCode, "5"));
        // A limit equal to the page count (4) keeps every other page in range of the current one,
        // so all four fragments stay alive while swiping instead of being rebuilt.
        my_invited_view_pager.setOffscreenPageLimit(orderTitles.size());
        my_invited_view_pager.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        my_invited_view_pager.setCurrentItem(current_position);
        my_invited_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));

        commonNavigator.setSkimOver(true);
        //通过自定义commonnavigator
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab gets its own index, and a tap jumps straight to the page with that
                // index without the smooth-scroll animation.
                SimplePagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(orderTitles.get(index));
                clipPagerTitleView.setTextSize(15);
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        my_invited_view_pager.setCurrentItem(index, false);
                    }
                });

                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY the underline uses this fixed 25dp width instead of the title's
                // width; 2dp is its thickness.
                indicator.setLineWidth(UIUtil.dip2px(MyInvitedActivity.this, 25));
                indicator.setLineHeight(UIUtil.dip2px(MyInvitedActivity.this, 2));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return indicator;
            }
        });
        my_invited_mi.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 25));

        //  手动触发滚动一次
        my_invited_mi.onPageSelected(current_position);
        // Binding forwards the pager's scroll and selection events to the indicator, so swiping
        // pages also moves the tab underline.
        ViewPagerHelper.bind(my_invited_mi, my_invited_view_pager);
    }


    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    @Nullable
    @Override
    public MyInvitedPresenter obtainPresenter() {
        return new MyInvitedPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void onClick(View view) {
        // Only the back image registers this listener in initListener, so no other id reaches a
        // case here.
        switch (view.getId()) {
            case R.id.title_back_img: // 返回
                finish();
                break;
        }
    }

    //适配器
    class ContentViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Hands the pager the prebuilt fragments in mFragments instead of creating them on demand,
         * so getItem returns the same instance for a position each time.
         */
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
