package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.MessagePresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment.NoticeFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment.OrderFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment.ReviewFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment.RewardFragment;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class MessageActivity extends BaseActivity<MessagePresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;

    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.message_mi)
    MagicIndicator message_mi;
    @BindView(R.id.message_vp)
    ViewPager message_vp;


    private CommonNavigator commonNavigator;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<>();

    private MessageNumBean messageNumBean;

    private int[] ordericon = new int[4];
    private int current_position = 0;

    // 外部跳转传值用到的
    private int index = 0;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        index = getIntent().getIntExtra("index",0);
        title_center_text.setText("消息");
        title_back_img.setVisibility(View.VISIBLE);
        // 获取消息数量
        mPresenter.messageNum(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());

        initListener();
    }

    /**
     * 设置页面数据
     */
    private void setData() {

        // 添加顶部tag数据
        orderTitles.add("通知消息");
        ordericon[0] = R.mipmap.ic_notice;
        orderTitles.add("订单消息");
        ordericon[1] = R.mipmap.ic_order;
        orderTitles.add("奖励消息");
        ordericon[2] = R.mipmap.ic_reward;
        orderTitles.add("审核消息");
        ordericon[3] = R.mipmap.ic_audit;


        commonNavigator = new CommonNavigator(this);
        // 初始化Fragment
        mFragments.add(NoticeFragment.newInstance());
        mFragments.add(OrderFragment.newInstance());
        mFragments.add(RewardFragment.newInstance());
        mFragments.add(ReviewFragment.newInstance());


        // message_vp 设置适配器
        message_vp.setOffscreenPageLimit(orderTitles.size());
        message_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        message_vp.setCurrentItem(current_position);


        message_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdjustMode(true);

        // 设置顶部分类
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_message_top);
                ImageView titleImg = commonPagerTitleView.findViewById(R.id.message_type_img);
                titleImg.setImageResource(ordericon[index]);

                TextView titleText = commonPagerTitleView.findViewById(R.id.message_type_name);
                titleText.setText(orderTitles.get(index));

                badgePagerTitleView.setInnerPagerTitleView(commonPagerTitleView);

                ImageView badgeImageView = (ImageView) LayoutInflater.from(context).inflate(
                        R.layout.simple_red_dot_badge_layout, null);

                switch (index) {
                    case 0:
                        if (Integer.parseInt(messageNumBean.getNoticeNum()) != 0) {
                            badgePagerTitleView.setBadgeView(badgeImageView);
                            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
                            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));

                        }
                        break;
                    case 1:
                        if (Integer.parseInt(messageNumBean.getOrderNum()) != 0) {
                            badgePagerTitleView.setBadgeView(badgeImageView);
                            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
                            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));

                        }
                        break;
                    case 2:
                        if (Integer.parseInt(messageNumBean.getAwardNum()) != 0) {
                            badgePagerTitleView.setBadgeView(badgeImageView);
                            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
                            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));

                        }
                        break;
                    case 3:
                        if (Integer.parseInt(messageNumBean.getAuditNum()) != 0) {
                            badgePagerTitleView.setBadgeView(badgeImageView);
                            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
                            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));

                        }
                        break;
                    default:
                        break;
                }

                badgePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        message_vp.setCurrentItem(index, false);
                        badgePagerTitleView.setBadgeView(null);
                    }
                });
                badgePagerTitleView.setAutoCancelBadge(true);

                return badgePagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(MessageActivity.this, 25));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(MessageActivity.this, 2));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));

                return linePagerIndicator;
            }
        });
        message_mi.setNavigator(commonNavigator);


        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 24));

        message_mi.onPageSelected(current_position);
        ViewPagerHelper.bind(message_mi, message_vp);

        // 设置导航的显示
        message_mi.onPageSelected(index);
        message_vp.setCurrentItem(index);
    }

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

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    @Override
    public MessagePresenter obtainPresenter() {
        return new MessagePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        switch (message.what) {
            case 0:
                break;
            case 1:
                // 消息红点个数
                messageNumBean = (MessageNumBean) message.obj;
                setData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

}
