/*
 * Sets up a material-browsing screen whose top bar shows the search text taken from the hosting
 * activity's intent and opens SearchGoodsActivity when that text is tapped. initData asks the
 * presenter for material categories; when a reply with what 0 arrives, handleMessage passes the
 * category list to setData. setData rebuilds two parallel lists, one of tab titles and one of page
 * fragments, and both the ViewPager adapter and the MagicIndicator navigator read them. Each time
 * the fragment resumes, it posts a tagged string event on the default EventBus.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.MaterialFindPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.SearchGoodsActivity;
import com.evvatec.mvpart.meiyidian.util.LoadingDialogUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.simple.eventbus.EventBus;

public class MaterialFindFragment extends BaseFragment<MaterialFindPresenter> implements IView,View.OnClickListener {

    @BindView(R.id.material_find_title_back_img)
    ImageView material_find_title_back_img;
    @BindView(R.id.material_find_input_tv)
    TextView material_find_input_tv;
    @BindView(R.id.material_find_mi)
    MagicIndicator material_find_mi;
    @BindView(R.id.material_find_vp)
    ViewPager material_find_vp;

    /**
     * Parallel to orderTitles: the page at index i belongs to the title at index i. Both adapters
     * read these lists when they are called, so they must only change together, as setData does.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<>();

    /**
     * Used by setData for the starting page and the highlighted tab; nothing in this class assigns
     * it later, so both start at index 0.
     */
    private int current_position = 0;
    private CommonNavigator commonNavigator;
    /**
     * Replaced in initData by the intent extra, which is null if the activity was started without
     * a "search" extra.
     */
    private String search = ""; //搜索内容

    /**
     * Takes no arguments, so all input comes from the activity intent read in initData.
     */
    public static MaterialFindFragment newInstance() {
        MaterialFindFragment fragment = new MaterialFindFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_material_find, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reads from the host activity's intent, not from fragment arguments, so getActivity()
        // must be non-null here.
        search = getActivity().getIntent().getStringExtra("search"); //获取搜索内容
        material_find_input_tv.setText(search);
        // The categories arrive asynchronously through handleMessage; tabs and pages stay empty
        // until then.
        mPresenter.getMaterialCategory(Message.obtain(this, "msg"));
        initListener();
    }

    private void initListener() {
        material_find_title_back_img.setOnClickListener(this);
        material_find_input_tv.setOnClickListener(this);
    }

    /**
     * Position 0 is always the recommend page with id "", and category i lands at position i + 1.
     * For example, 3 categories give 4 titles and 4 pages. Both lists are cleared first, then
     * refilled.
     */
    private void setData(final List<MaterialCategoryBean> materialCategoryList) {
        /*********商品列表Tab设置**************/
        commonNavigator = new CommonNavigator(getActivity());
        //Tab标题
        orderTitles.clear();
        mFragments.clear();
        orderTitles.add("推荐");
        // Fully qualified because a page class in the home fragment package shares this class's
        // simple name.
        mFragments.add(com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment.MaterialFindFragment.newInstance(""));
        // With categories [A, B], the titles become [recommend, A, B] and the pages are built for
        // ids ["", idA, idB].
        for (int i = 0; i < materialCategoryList.size(); i++) {
            orderTitles.add(materialCategoryList.get(i).getName());
            mFragments.add(com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment.MaterialFindFragment.newInstance(materialCategoryList.get(i).getId()));
        }

        //商品列表
        material_find_vp.setOffscreenPageLimit(orderTitles.size());
        // Pages are attached through this fragment's child manager.
        material_find_vp.setAdapter(new ContentViewPagerAdapter(getChildFragmentManager()));
        // The navigator does not exist yet at this point, so the indicator is synced separately
        // further down.
        material_find_vp.setCurrentItem(current_position);

        material_find_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        //Tab滑动时对应字体的大小颜色
        commonNavigator.setSkimOver(true);
        // The count is read from orderTitles, which always has the same size as mFragments, so
        // each tab has exactly one page.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(orderTitles.get(index));
                clipPagerTitleView.setTextSize(ConvertUtils.sp2px(15));
                clipPagerTitleView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                // The text colour applies to the unselected state and the clip colour to the
                // selected part of the title.
                clipPagerTitleView.setClipColor(ContextCompat.getColor(context, R.color.color_222222));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps to the page without a smooth scroll.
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
                // MODE_EXACTLY draws the line at the fixed 25dp width set above instead of
                // matching the title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return linePagerIndicator;
            }
        });
        material_find_mi.setNavigator(commonNavigator);
        // The divider settings go on the title container after setNavigator has attached the
        // navigator to the indicator.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(), 24));
        // ViewPagerHelper.bind only forwards later page changes, so this call marks the page
        // chosen by setCurrentItem as selected.
        material_find_mi.onPageSelected(current_position);

        ViewPagerHelper.bind(material_find_mi, material_find_vp);


    }

    @Nullable
    @Override
    public MaterialFindPresenter obtainPresenter() {
        // The presenter is built from the application-wide component obtained from the activity
        // context.
        return new MaterialFindPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    /**
     * Does nothing; handleMessage passes a List, so overload resolution picks the private List
     * version instead.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(getActivity());

    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws NullPointerException for a null message before anything else runs.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is acted on, and other codes are ignored. The obj is cast without a check,
        // so a null obj fails when setData calls size().
        if (message.what == 0){
            List<MaterialCategoryBean> list = (List<MaterialCategoryBean>) message.obj;
            setData(list);
        }
    }



    /**
     * An inner class, so it can read the enclosing fragment's mFragments; getItem returns the
     * prebuilt instances instead of creating new ones.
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
    public void onClick(View v) {
        // Only the search text view has a case here. It starts SearchGoodsActivity with the extra
        // "from" set to "1".
        switch (v.getId()){
            case R.id.material_find_input_tv:{
                startActivity(new Intent(getActivity(), SearchGoodsActivity.class).putExtra("from","1"));
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts on every resume, including the first, with the same string as both event and tag;
        // only subscribers registered for that tag receive it.
        EventBus.getDefault().post("UpDataMaterialList","UpDataMaterialList");
    }
}
