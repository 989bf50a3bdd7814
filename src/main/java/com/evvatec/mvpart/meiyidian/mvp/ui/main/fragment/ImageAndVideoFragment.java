/*
 * Shows material categories as tabs over a pager, with one child list page per category. initData
 * reads the title and catalog id from the arguments and asks the presenter for the categories. The
 * reply comes back through handleMessage as what 0. That puts an "全部" entry in front of the
 * returned categories and calls the private initView, which builds the pages, tabs and adapter.
 * Until that reply arrives there are no pages, so search does nothing and setData reaches no page.
 * After it, both pass the call on to the child pages.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.FindPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ImageAndVideoFragment extends BaseFragment<FindPresenter> implements IView {


    /**
     * Argument keys written by newInstance and read back in initData.
     */
    private static final String KEY = "title";
    private static final String ID = "id";

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    Unbinder unbinder;
    private String title;
    private View view;
    private String catalog_id;

    /**
     * Child pages in the same order as listTitles, so one pager position indexes both lists. Only
     * initView fills this list, after the categories have loaded.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private List<MaterialCategoryBean> listTitles =new ArrayList<>();




    /**
     * initData reads these arguments through getArguments() with no null check, so the fragment
     * must be created here and not with the bare constructor.
     */
    public static ImageAndVideoFragment newInstance(String title,String id) {
        ImageAndVideoFragment fragment = new ImageAndVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        bundle.putString(ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_and_video, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title = getArguments().getString(KEY);
        catalog_id = getArguments().getString(ID);
        // Categories load asynchronously, and the reply arrives in handleMessage as what 0.
        // Everything that needs the category list therefore happens there, not here.
        mPresenter.getMaterialCategory(Message.obtain(this, "msg"));
    }

    @Override
    public void search(String search) {
        // Before the categories arrive the list is empty, and get(0) would throw
        // IndexOutOfBoundsException.
        if (fragments.isEmpty()) {
            return;
        }
        // Only the page now on screen receives the query. The other pages keep their previous
        // query until they are searched themselves.
        BaseFragment baseFragment = fragments.get(viewPager.getCurrentItem());
        baseFragment.search(search);

    }

    private void initView() {
        if(listTitles==null){
            listTitles = new ArrayList<>();
        }
        // A catalog id of "0" selects image pages. Any other value, null included, selects video
        // pages. Each page gets its category id as a string, so id 7 becomes "7" and the "全部"
        // entry gives "".
        if("0".equals(catalog_id)){
            for (int i = 0; i < listTitles.size(); i++) {
                ImageFragment imageFragment = ImageFragment.newInstance("", ""+listTitles.get(i).getId());
                fragments.add(imageFragment);
            }
        }else{
            for (int i = 0; i < listTitles.size(); i++) {
                VideoFragment videoFragment = VideoFragment.newInstance("", ""+listTitles.get(i).getId());
                fragments.add(videoFragment);
            }
        }

        for (int i = 0; i < listTitles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(listTitles.get(i).getName()));
        }

        // The adapter reads fragments and listTitles directly and never copies them. getPageTitle
        // indexes listTitles with the same position, so the two lists must stay the same length.
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return listTitles.get(position).getName();
            }
        };
        viewPager.setAdapter(mAdapter);
        // Links the tabs and the pager, so a swipe selects the matching tab and a tap moves the
        // pager. The tab labels come from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(mAdapter);

        // The limit equals the page count, so every page stays alive when tabs change. With 4
        // categories the limit is 4, and no page loses its loaded list while off screen.
        viewPager.setOffscreenPageLimit(listTitles.size());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Moves the pager first, so getCurrentItem below returns the tapped position. That
                // page then reloads from its first page.
                viewPager.setCurrentItem(tab.getPosition());
                BaseFragment baseFragment = fragments.get(viewPager.getCurrentItem());
                baseFragment.searchTabLayout();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Nullable
    @Override
    public FindPresenter obtainPresenter() {
        return new FindPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(@Nullable Object data) {

        // Every page gets the same object, not just the visible one.
        for (BaseFragment fragment : fragments) {
            fragment.setData(data);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0, the category reply, is handled here. Its obj must be a List of
        // MaterialCategoryBean, or the cast throws.
        switch (message.what) {

        case 0:
            MaterialCategoryBean materialCategoryBean = new MaterialCategoryBean();
            materialCategoryBean.setId("");
            materialCategoryBean.setMaterialNumber("");
            materialCategoryBean.setName("全部");
            // A synthetic "全部" category with an empty id goes first, ahead of the loaded
            // categories. Its page is therefore built with "" as its category id.
            listTitles.addAll((List<MaterialCategoryBean>) message.obj);
            listTitles.add(0,materialCategoryBean);
            initView();
            break;
        default:
            break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound only after the base class has inflated the root through initView, so the
        // @BindView fields are set before initData uses them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the view references while the fragment itself may stay alive in the
        // back stack.
        unbinder.unbind();
    }
}
