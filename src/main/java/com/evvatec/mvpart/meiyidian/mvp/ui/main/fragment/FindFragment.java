/*
 * Hosts two ImageAndVideoFragment pages in a ViewPager under a MagicIndicator tab bar, titled 图文
 * and 视频. A search box drives both pages: each keyboard search action and each text change calls
 * searchMaterial. That method pushes the query into every page and runs it on the visible one.
 * Views are bound with ButterKnife in onCreateView and released in onDestroyView. The add icon
 * opens a popup on the host MainActivity, and the search icon starts SearchGoodsActivity.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.SearchGoodsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IPresenter;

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
 * 功能：素材
 */
public class FindFragment extends BaseFragment {
    @BindView(R.id.iv_find_add)
    ImageView ivFindAdd;


    @BindView(R.id.material_find_mi)
    MagicIndicator material_find_mi;    //标题头部
    @BindView(R.id.material_find_vp)
    ViewPager material_find_vp;         //内容
    @BindView(R.id.search_goods_input_edt)
    EditText search_goods_input_edt;    //搜索框
    @BindView(R.id.classified_goods_search_iv)
    ImageView classifiedGoodsSearchIv;


    private CommonNavigator commonNavigator;
    /**
     * Index i here must match index i in orderTitles and the ViewPager page index, because
     * searchMaterial looks up the current page by position.
     */
    private ArrayList<ImageAndVideoFragment> mFragments = new ArrayList<>();

    private List<String> orderTitles = new ArrayList<>();   //标题

    /**
     * Used as the starting page for both the ViewPager and the indicator, so the two agree before
     * any swipe.
     */
    private int current_position = 0;
    private String search = "";

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    public static FindFragment newInstance() {
        FindFragment fragment = new FindFragment();

        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initTab appends to orderTitles and mFragments, so each call adds two more entries to
        // each list.
        initTab();
    }

    //头部tab
    private void initTab() {
        commonNavigator = new CommonNavigator(getActivity());

        // Titles and fragments are added in the same order: index 0 is 图文 with second argument
        // "0", and index 1 is 视频 with "1".
        orderTitles.add("图文");
        orderTitles.add("视频");

        mFragments.add(ImageAndVideoFragment.newInstance("", "0"));
        mFragments.add(ImageAndVideoFragment.newInstance("", "1"));

        // A limit of 2 keeps both pages alive while the other is shown, so neither is destroyed
        // when switching tabs.
        material_find_vp.setOffscreenPageLimit(orderTitles.size());
        material_find_vp.setAdapter(new ContentViewPagerAdapter(getChildFragmentManager()));
        material_find_vp.setCurrentItem(current_position);
        material_find_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Adjust mode stretches the titles across the full width, dividing it according to
        // getTitleWeight.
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
                clipPagerTitleView.setTextSize(16);
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.black));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps straight to the tapped page without the scroll
                        // animation.
                        material_find_vp.setCurrentItem(index, false);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(getActivity(), 25));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(getActivity(), 2));
                // MODE_EXACTLY draws the underline at the fixed 25dp width set above, instead of
                // matching the title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return linePagerIndicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Every branch returns 1f, so each of the two tabs gets half the width.
                if (index == 0) {
                    return 1f;
                } else if (index == 1) {
                    return 1f;
                }
                return 1f;
            }
        });
        material_find_mi.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Shows a divider between the titles only, not at the ends, inset 60dp from top and
        // bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(), 60));
        // Marks the starting tab as selected at once. ViewPagerHelper.bind then forwards later
        // page scroll and selection events from the ViewPager to the indicator.
        material_find_mi.onPageSelected(current_position);
        ViewPagerHelper.bind(material_find_mi, material_find_vp);

        search_goods_input_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. It runs the query, hides the soft
                // keyboard and returns true to consume the event; any other action returns false
                // so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = search_goods_input_edt.getText().toString();
                    searchMaterial(search);
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        search_goods_input_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns the search, including clearing the box, which sends an empty
                // string to the pages.
                String search = search_goods_input_edt.getText().toString();
                searchMaterial(search);
            }
        });
        classifiedGoodsSearchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the goods search screen with the extra "from" set to "1".
                startActivity(new Intent(getActivity(), SearchGoodsActivity.class).putExtra("from", "1"));
            }
        });
    }


    /**
     * Every page first receives the query through setData, so a page switched to later already
     * holds it; only the visible page runs search. Example: on the 视频 tab, typing "abc" calls
     * setData("abc") on both fragments, then search("abc") only on index 1.
     */
    public void searchMaterial(String search) {
        for (BaseFragment fragment : mFragments) {
            fragment.setData(search);
        }
        // getCurrentItem is used directly as an index into mFragments, which relies on the adapter
        // serving the pages in list order.
        ImageAndVideoFragment commonFragment = mFragments.get(material_find_vp.getCurrentItem());
        commonFragment.search(search);
    }

    @Nullable
    @Override
    public IPresenter obtainPresenter() {
        // No presenter; all behaviour lives in this fragment.
        return null;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    //适配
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
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every ButterKnife-bound field and the add-icon click listener, so the views of
        // the destroyed layout are no longer referenced.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_find_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_find_add:
                ((MainActivity) getBaseActivity()).showAddPop();
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are set only here, after the base class returns the root view;
        // initTab reads those fields, so it depends on this binding having run.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }
}
