/*
 * Material search screen: it shows the search text from the "search" extra and asks the presenter
 * for material categories. When the reply arrives with what 0, setData builds one tab and one
 * MaterialFindFragment per category behind a fixed first tab, and binds a MagicIndicator tab strip
 * to a ViewPager. Tapping the search text opens SearchGoodsActivity. Returning to this screen
 * posts an EventBus event tagged "UpDataMaterialList".
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.MaterialFindPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment.MaterialFindFragment;
import com.evvatec.mvpart.meiyidian.util.LoadingDialogUtil;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.simple.eventbus.EventBus;

/**
 * 找素材
 */
public class MaterialFindActivity extends BaseActivity<MaterialFindPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.material_find_title_back_img)
    ImageView material_find_title_back_img;
    @BindView(R.id.material_find_input_tv)
    TextView material_find_input_tv;
    @BindView(R.id.material_find_mi)
    MagicIndicator material_find_mi;
    @BindView(R.id.material_find_vp)
    ViewPager material_find_vp;

    private CommonNavigator commonNavigator;
    /**
     * mFragments and orderTitles are parallel: index i names the same tab in both, the pager
     * reading fragments and the navigator reading titles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<>();
    /**
     * It is only assigned here, so the pager and the indicator both start on the first tab.
     */
    private int current_position = 0;

    private String search = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_material_find;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        search = getIntent().getStringExtra("search");
        material_find_input_tv.setText(search);
        // No tabs exist until this request is answered, because setData is only called from
        // handleMessage.
        mPresenter.getMaterialCategory(Message.obtain(this, "msg"));

        initListener();
    }

    private void initListener() {
        material_find_title_back_img.setOnClickListener(this);
        material_find_input_tv.setOnClickListener(this);
    }

    private void setData(List<MaterialCategoryBean> materialCategoryList) {
        // A new navigator is built on each call, but the two lists are appended to and never
        // cleared: 3 categories give 4 tabs on the first call and 8 after a second call.
        commonNavigator = new CommonNavigator(this);
        // The first tab holds the fragment with an empty category id. Each category then adds its
        // name and its id in order, so categories [A, B] yield titles [推荐, A, B].
        orderTitles.add("推荐");
        mFragments.add(MaterialFindFragment.newInstance(""));
        for (int i = 0; i < materialCategoryList.size(); i++) {
            orderTitles.add(materialCategoryList.get(i).getName());
            mFragments.add(MaterialFindFragment.newInstance(materialCategoryList.get(i).getId()));
        }

        // The offscreen limit equals the tab count, so every page stays loaded once it has been
        // created.
        material_find_vp.setOffscreenPageLimit(orderTitles.size());
        material_find_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        material_find_vp.setCurrentItem(current_position);

        material_find_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // getCount returns 0 if the title list is null, so the navigator then shows no
                // tabs instead of failing.
                return orderTitles == null ? 0 : orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(orderTitles.get(index));
                // sp2px converts 15sp into pixels for the title text.
                clipPagerTitleView.setTextSize(ConvertUtils.sp2px(15));
                clipPagerTitleView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                // The text color is used for the plain title text, and the clip color is used for
                // the part of the title that is marked as selected.
                clipPagerTitleView.setClipColor(ContextCompat.getColor(context, R.color.color_222222));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false makes the pager jump straight to the tapped tab instead of
                        // scrolling through the pages in between.
                        material_find_vp.setCurrentItem(index, false);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line a fixed 25dp wide and 2dp high, however wide the
                // title is.
                linePagerIndicator.setLineWidth(UIUtil.dip2px(MaterialFindActivity.this, 25));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(MaterialFindActivity.this, 2));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return linePagerIndicator;
            }
        });
        material_find_mi.setNavigator(commonNavigator);
        // The title container is read after setNavigator, since the navigator builds its layout
        // when it is attached to the indicator.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 24));
        // setCurrentItem ran before the indicator was bound to the pager, so the indicator is told
        // the starting page directly.
        material_find_mi.onPageSelected(current_position);
        // From here on, swipes and page changes on the pager move the indicator and its highlight.
        ViewPagerHelper.bind(material_find_mi, material_find_vp);
    }

    @Nullable
    @Override
    public MaterialFindPresenter obtainPresenter() {
        return new MaterialFindPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // The presenter's calls to showLoading and hideLoading open and cancel the shared loading
        // dialog around its requests.
        LoadingDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled, and it carries the category list for setData.
        switch (message.what) {
            case 0:
                List<MaterialCategoryBean> list = (List<MaterialCategoryBean>) message.obj;
                setData(list);

                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.material_find_title_back_img:
                finish();
                break;
            case R.id.material_find_input_tv:
                // The search screen is opened with "from" set to "1", and the current search text
                // is not passed on.
                startActivity(new Intent(this, SearchGoodsActivity.class).putExtra("from", "1"));
                break;
        }
    }

    /**
     * The pages are the fragment instances already stored in mFragments, so the page count and
     * order follow that list.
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
        // onRestart runs when the screen comes back after being stopped, for example on return
        // from SearchGoodsActivity. The event's value and tag are both "UpDataMaterialList", so
        // subscribers to that tag can reload their material lists.
        super.onRestart();
        EventBus.getDefault().post("UpDataMaterialList", "UpDataMaterialList");
    }
}
