/*
 * Shows one franchise business's member sales, one tab and one fragment per membership type.
 * initData reads allianceBusinessId and asks the presenter for the counts. A reply with what 0
 * carries a list of VipNumberBean, which handleMessage passes to setData. setData fills
 * orderTitles and mFragments in the same loop, so index i in both lists is the same type. It then
 * attaches the fragments to the ViewPager and builds a MagicIndicator tab strip from the titles,
 * bound to the pager so tabs and pages move together.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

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
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipNumberBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.agent.MembersSoldNumberPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.fragment.MembersSoldNumberFragment;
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
 * 累计出售会员次数
 */
public class MembersSoldNumberActivity extends BaseActivity<MembersSoldNumberPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.members_sold_number_mi)
    MagicIndicator members_sold_number_mi;
    @BindView(R.id.members_sold_number_vp)
    ViewPager members_sold_number_vp;

    /**
     * Page fragments, read by ContentViewPagerAdapter and kept index-aligned with orderTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels, one per fragment, read by the navigator adapter's getCount and getTitleView.
     */
    private List<String> orderTitles = new ArrayList<>();
    private CommonNavigator commonNavigator;

    /**
     * Index of the first page shown, used for both the pager and the indicator.
     */
    private int current_position = 0;
    /**
     * Taken from the "allianceBusinessId" intent extra and passed to the presenter and to every
     * fragment.
     */
    private String allianceBusinessId = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_members_sold_number;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");

        title_center_text.setText("累计出售会员次数");
        title_back_img.setVisibility(View.VISIBLE);
        mPresenter.getOneVipNumber(Message.obtain(this, "msg"), allianceBusinessId);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    /**
     * Builds one title and one fragment for each bean, then configures the pager and the tab
     * strip. An empty list gives a pager and strip with no pages.
     */
    private void setData(List<VipNumberBean> vipNumberList) {
        commonNavigator = new CommonNavigator(this);

        for (int i = 0; i < vipNumberList.size(); i++) {
            // The title joins name and count, e.g. a bean named Gold with number 12 gives
            // "Gold(12)".
            orderTitles.add(vipNumberList.get(i).getVipName() + "(" + vipNumberList.get(i).getVipNumber() + ")");
            // Each fragment gets the type's vipId along with the business id.
            mFragments.add(MembersSoldNumberFragment.newInstance(vipNumberList.get(i).getVipId(), allianceBusinessId));
        }

        // Setting the limit to the page count keeps every fragment alive while swiping between
        // tabs.
        members_sold_number_vp.setOffscreenPageLimit(orderTitles.size());
        members_sold_number_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        members_sold_number_vp.setCurrentItem(current_position);

        members_sold_number_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Skim-over mode lets the title views follow the swipe while the pager scrolls between
        // pages.
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Typed as SimplePagerTitleView, but the instance is the app's
                // ScaleTransitionPagerTitleView.
                SimplePagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(orderTitles.get(index));
                clipPagerTitleView.setTextSize(15);
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The false jumps straight to the tapped page with no scroll animation.
                        members_sold_number_vp.setCurrentItem(index, false);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A fixed 25dp by 2dp underline; MODE_EXACTLY makes the line use this width rather
                // than the title's width.
                indicator.setLineWidth(UIUtil.dip2px(MembersSoldNumberActivity.this, 25));
                indicator.setLineHeight(UIUtil.dip2px(MembersSoldNumberActivity.this, 2));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return indicator;
            }
        });
        members_sold_number_mi.setNavigator(commonNavigator);
        // Read after setNavigator, the call that attaches the navigator to the indicator.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 25));
        // The indicator is told the starting page directly, because the bind below reacts only to
        // later page changes.
        members_sold_number_mi.onPageSelected(current_position);
        ViewPagerHelper.bind(members_sold_number_mi, members_sold_number_vp);
    }

    @Nullable
    @Override
    public MembersSoldNumberPresenter obtainPresenter() {
        return new MembersSoldNumberPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                List<VipNumberBean> vipNumberList = (List<VipNumberBean>) message.obj;
                setData(vipNumberList);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    /**
     * Serves the pages straight from mFragments, so its count and order follow that list.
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
