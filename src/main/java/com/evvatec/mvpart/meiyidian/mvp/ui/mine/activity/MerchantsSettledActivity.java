/*
 * Offers a choice of merchant join levels and opens the join form for the chosen one. initData
 * asks the presenter for the levels. handleMessage appends the returned EquityBean list to mData,
 * refreshes the list adapter and builds the tab strip from the same list. Tapping a tab stores its
 * index in selete and updates the tip, description and price button from that entry. The join
 * button then starts FranchiseesSettledActivity with that entry's id and gradeId. mData is read by
 * position everywhere, so its order decides which tab maps to which entry.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EquityBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.MerchantsSettledPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.MerchantsSettledAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;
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

public class MerchantsSettledActivity extends BaseActivity<MerchantsSettledPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.item_merchants_settled_tips_tv)
    TextView itemMerchantsSettledTipsTv;
    @BindView(R.id.item_merchants_settled_iv)
    RoundAngleImageView itemMerchantsSettledIv;
    @BindView(R.id.item_merchants_settled_content_tv)
    TextView itemMerchantsSettledContentTv;
    @BindView(R.id.item_merchants_settled_normal_btn)
    Button itemMerchantsSettledNormalBtn;
    @BindView(R.id.MagicIndicator_merchants_type)
    MagicIndicator MagicIndicatorMerchantsType;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.merchants_settled_rv)
    RecyclerView merchants_settled_rv;
    private MerchantsSettledAdapter merchantsSettledAdapter;
    private CommonNavigator commonNavigator;
    /**
     * Index into mData of the selected tab. It starts at 0, so the join button uses the first
     * entry before any tab is tapped.
     */
    private int selete = 0;
    /**
     * Filled only from the presenter's answer. It is shared by the list adapter, the tab adapter,
     * the tab clicks and the join button.
     */
    private List<EquityBean> mData = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_merchants_settled;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("商家入驻");
        title_back_img.setVisibility(View.VISIBLE);
        // The answer arrives through handleMessage with what 0.
        mPresenter.getEquity(Message.obtain(this, "msg"));
        ArtUtils.configRecyclerView(merchants_settled_rv, new LinearLayoutManager(this));
        merchantsSettledAdapter = new MerchantsSettledAdapter(mData, this);
        merchants_settled_rv.setAdapter(merchantsSettledAdapter);
        initListener();


    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        itemMerchantsSettledNormalBtn.setOnClickListener(this);
    }

    @Nullable
    @Override
    public MerchantsSettledPresenter obtainPresenter() {
        return new MerchantsSettledPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                List<EquityBean> equityBeans = (List<EquityBean>) message.obj;
                // Entries are appended rather than replacing earlier ones, and the tab strip is
                // rebuilt from the whole list each time this case runs.
                mData.addAll(equityBeans);
                merchantsSettledAdapter.notifyDataSetChanged();
                initTab();

                break;
        }

    }

    private void initTab() {
        // A new navigator is made on every call. With adjust mode off, titles are not stretched to
        // share the strip's width equally.
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        MagicIndicatorMerchantsType.setBackgroundColor(Color.parseColor("#FFFFFF"));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One tab per entry in mData.
                return mData.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Title text is chosen by gradeId. Any gradeId not listed here leaves the title
                // without text.
                switch (mData.get(index).getGradeId()) {
                    case "1":
                        clipPagerTitleView.setText("加盟商");
                        break;
                    case "2":
                        clipPagerTitleView.setText("形象店");
                        break;
                    case "3":
                        clipPagerTitleView.setText("合伙人");
                        break;
                    case "":
                        clipPagerTitleView.setText("代理商");
                        break;
                }
                clipPagerTitleView.setTextSize(16);
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_888888));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_786bb0));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The navigator is told about the selection and a zero scroll offset
                        // directly. This moves the highlight and the indicator line to this tab
                        // without the ViewPager changing page.
                        commonNavigator.onPageSelected(index);
                        commonNavigator.onPageScrolled(index, 0, 0);
                        // Cases 1 to 3 show the same franchise tip, and only the last case shows
                        // the agent tip.
                        switch (mData.get(index).getGradeId()) {
                            case "1":
                                itemMerchantsSettledTipsTv.setText("加入加盟商，能够享受以下服务");
                                break;
                            case "2":
                                itemMerchantsSettledTipsTv.setText("加入加盟商，能够享受以下服务");
                                break;
                            case "3":
                                itemMerchantsSettledTipsTv.setText("加入加盟商，能够享受以下服务");
                                break;
                            case "":
                                itemMerchantsSettledTipsTv.setText("加入代理商，能够享受以下服务");
                                break;
                        }
                        itemMerchantsSettledContentTv.setText(mData.get(index).getSynopsis());
                        // Stored so that the join button later opens the form for this same entry.
                        selete = index;
                        // The price is joined into the label. For example, a price of 99 shows
                        // 立即入驻（¥99）.
                        itemMerchantsSettledNormalBtn.setText("立即入驻（¥" + mData.get(index).getPrice() + "）");
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The line is 25dp by 2dp, converted to pixels. MODE_EXACTLY keeps that fixed
                // width instead of matching each title's width.
                linePagerIndicator.setLineWidth(UIUtil.dip2px(MerchantsSettledActivity.this, 25));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(MerchantsSettledActivity.this, 2));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return linePagerIndicator;

            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Every index returns 1.0, so all tabs get the same weight.
                if (index == 0) {
                    return 1.0f;
                } else if (index == 1) {
                    return 1.0f;
                } else {
                    return 1.0f;
                }
            }
        });
        MagicIndicatorMerchantsType.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers appear only between titles, with 60dp of padding at the divider's ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 60));
        // Marks the first tab as selected, matching selete's starting value of 0.
        MagicIndicatorMerchantsType.onPageSelected(0);
        // Links the indicator to the ViewPager so that page changes there move the tab highlight.
        ViewPagerHelper.bind(MagicIndicatorMerchantsType, viewpager);
        // With no entries, index 0 is not read, and the description and button keep the text they
        // already had.
        if (mData.size() > 0) {
            itemMerchantsSettledContentTv.setText(mData.get(0).getSynopsis());
            itemMerchantsSettledNormalBtn.setText("立即入驻（¥" + mData.get(0).getPrice() + "）");
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.item_merchants_settled_normal_btn://入驻
                // The jump is skipped when selete is not a valid index, for example when mData is
                // empty.
                if (selete < mData.size()) {
                    // The form receives the entry's id and gradeId under the extras "id" and
                    // "gradeId".
                    startActivity(new Intent(MerchantsSettledActivity.this, FranchiseesSettledActivity.class).putExtra("id", mData.get(selete).getId()).putExtra("gradeId", mData.get(selete).getGradeId()));
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base class's onCreate has run.
        ButterKnife.bind(this);
    }
}
