/*
 * Runs the shop's home screen: it fills a banner, category grid, announcement marquee,
 * recommended, welfare and nearby-store lists, and shows a one-time popup ad. initData wires the
 * adapters to their backing lists and sends presenter requests, each tagged with this fragment.
 * Results come back through handleMessage, which picks a branch by message.what, refills the
 * matching list and refreshes its adapter. A Baidu location fix fills homeCityBean, posts it on
 * EventBus, creates the address dialog and starts the store query. A broadcast receiver and
 * EventBus subscribers keep the unread-message dot and the pull-to-refresh state in sync.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.OnPositioningClickedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dreamlive.upmarqueeview.UPMarqueeView;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DataBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.HomeCityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.HomePageBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.LocationBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PopupAdBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductData;
import com.evvatec.mvpart.meiyidian.mvp.presenter.main.HomePresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.AnnouncementActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.BannerVideoActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ClassifiedGoodsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.CollectCouponsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.FuliGoodsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.MaterialFindActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.MessageActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.MessageDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.MoreCategoriesActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.NewUserSpreeActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.NoticeDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.RecommendedProductActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.SearchGoodsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.HomeFuliProductAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.HomeStoreAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.RecommendedProductAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.UserAgreementActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.NearByStoreActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.adapter.HomeClassificationAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.InvitationCodeActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity.StoreDetailsActivity;
import com.evvatec.mvpart.meiyidian.util.PermissionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements IView so the presenter can push results into handleMessage, and OnClickListener so
 * one onClick switch serves every clickable header view.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements IView, View.OnClickListener {
    @BindView(R.id.home_search_ll)
    LinearLayout home_search_ll;
    @BindView(R.id.home_banner)
    ConvenientBanner home_banner;
    @BindView(R.id.home_classification_rv)
    RecyclerView home_classification_rv;
    @BindView(R.id.home_page_announcement_tv)
    TextView home_page_announcement_tv;
    @BindView(R.id.recommended_product_rv)
    RecyclerView recommended_product_rv;
    @BindView(R.id.no_recommended_product_tv)
    TextView no_recommended_product_tv;
    @BindView(R.id.home_recommended_product_ll)
    LinearLayout home_recommended_product_ll;
    @BindView(R.id.home_no_banner_iv)
    ImageView home_no_banner_iv;
    @BindView(R.id.button_find)
    ImageView button_find;
    @BindView(R.id.home_positioning_tv)
    TextView home_positioning_tv;
    @BindView(R.id.fragment_home_srl)
    SmartRefreshLayout fragment_home_srl;
    @BindView(R.id.title_right_red_point_iv)
    ImageView title_right_red_point_iv;
    @BindView(R.id.title_right_rl)
    RelativeLayout title_right_rl;
    @BindView(R.id.fragment_home_page_ad)
    UPMarqueeView fragment_home_page_ad;
    @BindView(R.id.iv_fuli_goods)
    ImageView iv_fuli_goods;
    @BindView(R.id.store_product_rv)
    RecyclerView store_product_rv;
    @BindView(R.id.ll_fuli_goods)
    LinearLayout ll_fuli_goods;
    @BindView(R.id.ll_goto_vip)
    LinearLayout ll_goto_vip;
    @BindView(R.id.home_store_more)
    TextView home_store_more;
    @BindView(R.id.no_store_tv)
    TextView no_store_tv;
    @BindView(R.id.fuli_product_rv)
    RecyclerView fuli_product_rv;
    /**
     * Marquee item views that setView rebuilds from ledList on each announcement update.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Announcements behind the marquee; each click handler reads this list by index when tapped,
     * so it must not shrink while its views are shown.
     */
    private List<AnnouncementBean> ledList = new ArrayList<>();
    /**
     * Backing list of homeClassificationAdapter; it may hold synthetic entries whose only field is
     * a name, such as the leading "全部" and trailing "更多" items added in handleMessage.
     */
    private List<CategoryBean> mData = new ArrayList<>();
    private List<AllianceBusinessBean> storeData = new ArrayList<>();
    /**
     * Backing list of recommendedProductAdapter, replaced wholesale on each home-page result.
     */
    private List<DataBean.Recommend> mProduct = new ArrayList<>();
    private List<ProductBean> mFuliData = new ArrayList<>();
    private HomeFuliProductAdapter fuliProductAdapter;
    private HomeStoreAdapter homeStoreAdapter;
    private HomeClassificationAdapter homeClassificationAdapter;
    private RecommendedProductAdapter recommendedProductAdapter;
    /**
     * Last unread-message count result; only its total decides whether the red dot shows.
     */
    private MessageNumBean messageNumBean;
    /**
     * Lives on the fragment instance rather than the view, so when the view is recreated initData
     * runs again without asking for the popup ad a second time.
     */
    private boolean isFirstIn = true;
    // 地址选择弹窗
    private BottomDialog dialog;
    /**
     * Holds the latest GPS fix; it is posted on the bus and its coordinates feed the nearby-store
     * page, so before the first fix those coordinates are unset.
     */
    private HomeCityBean homeCityBean = new HomeCityBean();
    /**
     * District name from the last fix or bus event; it is passed to BottomDialog when that dialog
     * is first built.
     */
    private String district;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * Bus handler for "LOCATION_OK": shows the district on the location label. The listeners below
     * post this same tag, so if this fragment is registered on the bus they also arrive here.
     */
    @Subscriber(tag = "LOCATION_OK")
    public void initlocation_ok(HomeCityBean location) {
        home_positioning_tv.setText(location.getDistrict());
        district = location.getDistrict();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Order matters here: adapters must exist before initListener attaches item listeners to them,
     * and all lists are bound before any presenter result can call notifyDataSetChanged.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        title_right_red_point_iv.setVisibility(View.GONE);
        //配置recycleView
        ArtUtils.configRecyclerView(home_classification_rv, new GridLayoutManager(getContext(), 4));
        // Grid spans are 4 for categories, 2 for recommended and 3 for welfare products, while
        // stores scroll in a single horizontal row; the category trimming in handleMessage keeps
        // at most 8 entries, which fills two rows of 4.
        ArtUtils.configRecyclerView(recommended_product_rv, new GridLayoutManager(getContext(), 2));
        ArtUtils.configRecyclerView(store_product_rv, new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ArtUtils.configRecyclerView(fuli_product_rv, new GridLayoutManager(getContext(), 3));
        //设置adapter
        homeClassificationAdapter = new HomeClassificationAdapter(mData, getContext());
        home_classification_rv.setAdapter(homeClassificationAdapter);

        //绑定店铺适配器
        homeStoreAdapter = new HomeStoreAdapter(storeData, getContext());
        store_product_rv.setAdapter(homeStoreAdapter);

        recommendedProductAdapter = new RecommendedProductAdapter(mProduct, getContext());
        recommended_product_rv.setAdapter(recommendedProductAdapter);

        fuliProductAdapter = new HomeFuliProductAdapter(mFuliData, getContext());
        fuli_product_rv.setAdapter(fuliProductAdapter);

        // Only pull-down refresh is used; load-more is turned off.
        fragment_home_srl.setEnableLoadMore(false);
        // The popup ad is requested only on the first initData of this instance; later view
        // recreations skip it.
        if (isFirstIn) {
            isFirstIn = false;
            mPresenter.loadByPopupAd(Message.obtain(this, "msg"), "");
        }
        mPresenter.loadByHome(Message.obtain(this, "msg"), "0", "1");
        // The unread-count request needs a user id, so it is sent only when the stored login info
        // has a non-empty id.
        if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getId())) {
            mPresenter.messageNum(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }
        mPresenter.loadByProduct(Message.obtain(this, "msg"), "", "", "", "3", "1", "1");

        // Loads the pulsing scale animation onto the discover button; it plays once started.
        ScaleAnimation animation = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.together);
        button_find.startAnimation(animation);
        animation.start();
        initLocation();
        initListener();
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("pushMessage");
        filter.addAction("dismiss");
        // Registered on the activity here and unregistered in onDestroy; it handles the
        // "pushMessage" and "dismiss" actions that toggle the red dot.
        getActivity().registerReceiver(receiver, filter);
    }

    /**
     * Null or empty lists hide the carousel and show the fallback image; otherwise each BannerBean
     * becomes a page rendered by LocalImageHolderView with the page dots centred.
     */
    private void initBanner(List<BannerBean> bannerList) {
        if (bannerList == null || bannerList.size() == 0) {
            home_no_banner_iv.setVisibility(View.VISIBLE);
            home_banner.setVisibility(View.GONE);
            return;
        }
        home_no_banner_iv.setVisibility(View.GONE);
        home_banner.setVisibility(View.VISIBLE);
        home_banner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, bannerList)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * Must run after initData has created the four adapters, because it sets item listeners on
     * each of them.
     */
    private void initListener() {
        title_right_rl.setOnClickListener(this);
        home_search_ll.setOnClickListener(this);
        home_page_announcement_tv.setOnClickListener(this);
        home_recommended_product_ll.setOnClickListener(this);
        button_find.setOnClickListener(this);
        home_positioning_tv.setOnClickListener(this);
        iv_fuli_goods.setOnClickListener(this);
        ll_fuli_goods.setOnClickListener(this);
        ll_goto_vip.setOnClickListener(this);
        home_store_more.setOnClickListener(this);
        // 类别
        homeClassificationAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The "更多" entry is synthetic and has only a name, so it opens the full category
                // list instead of being passed as a category.
                if (mData.get(position).getName().equals("更多")) {
                    startActivity(new Intent(getContext(), MoreCategoriesActivity.class));
                } else {
                    startActivity(new Intent(getContext(), ClassifiedGoodsActivity.class).putExtra("category", (Serializable) mData.get(position)));
                }
            }
        });
        // A pull refresh asks other screens to refresh the user via the "UpDataUser" event and
        // reloads only the home-page data; products, stores and the message count are not
        // re-requested.
        fragment_home_srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                EventBus.getDefault().post("UpDataUser", "UpDataUser");
                mPresenter.loadByHome(Message.obtain(HomeFragment.this, "msg"), "0", "1");
            }
        });

        //推荐商品点击
        recommendedProductAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Type "0" opens the physical product page; any other type, including null, opens
                // the service page.
                if ("0".equals(mProduct.get(position).getType())) {
                    startActivity(new Intent(getContext(), ProductDetailsActivity.class).putExtra("productId", mProduct.get(position).getId()));
                } else {
                    startActivity(new Intent(getContext(), ServiceDetailsActivity.class).putExtra("productId", mProduct.get(position).getId()));
                }
            }
        });

        //福利商品点击
        fuliProductAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Same routing rule as recommended items: "0" for product details, anything else
                // for service details.
                if ("0".equals(mFuliData.get(position).getType())) {
                    startActivity(new Intent(getContext(), ProductDetailsActivity.class).putExtra("productId", mFuliData.get(position).getId()));
                } else {
                    startActivity(new Intent(getContext(), ServiceDetailsActivity.class).putExtra("productId", mFuliData.get(position).getId()));
                }
            }
        });
        //店铺点击
        homeStoreAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The store page receives the store's own coordinates, not the user's location.
                startActivity(new Intent(getContext(), StoreDetailsActivity.class)
                        .putExtra("storeId", storeData.get(position).getId())
                        .putExtra("latitude", storeData.get(position).getLatitude())
                        .putExtra("longitude", storeData.get(position).getLongitude()));
            }
        });
    }


    @Override
    public HomePresenter obtainPresenter() {
        // Builds the presenter from the app component held by the hosting activity, so the
        // fragment must be attached when this runs.
        return new HomePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
    public void showMessage(@NonNull String message) {
        // Error or info messages also end a pending pull refresh, so the spinner does not hang
        // when a request fails.
        ArtUtils.snackbarText(message);
        fragment_home_srl.finishRefresh();
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Any result stops the refresh spinner, even a result that refresh did not request.
        fragment_home_srl.finishRefresh();
        switch (message.what) {
            // Each case casts message.obj to the type that branch expects; a mismatched obj for a
            // given what would throw ClassCastException.
            case 0://福利商品
                List<ProductBean> fulidata = (List<ProductBean>) message.obj;
                mFuliData.clear();
                mFuliData.addAll(fulidata);
                fuliProductAdapter.notifyDataSetChanged();
                break;
            case 1: //弹窗广告
                List<PopupAdBean> popupAdBeans = (List<PopupAdBean>) message.obj;
                // An empty popup-ad result shows nothing.
                if (popupAdBeans == null || popupAdBeans.size() == 0) return;
                showPopupAdDialog(popupAdBeans);
                break;
            case 2:
                // Announcements replace the list outright, even with an empty result, which then
                // gives the placeholder in setView.
                ledList.clear();
                List<AnnouncementBean> list = (List<AnnouncementBean>) message.obj;
                ledList.addAll(list);
                setView();
                break;
            case 3:
                mData.clear();
                List<CategoryBean> list1 = (List<CategoryBean>) message.obj;
                // Keeps the grid at 8 cells. For example, 10 categories keep the first 7 plus a
                // "更多" entry (8 cells), while exactly 8 are shown as they are.
                if (list1.size() <= 8) {
                    mData.addAll(list1);
                } else {
                    for (int i = 0; i < 7; i++) {
                        mData.add(list1.get(i));
                    }
                    CategoryBean categoryBean = new CategoryBean();
                    categoryBean.setName("更多");
                    mData.add(categoryBean);
                }
                homeClassificationAdapter.notifyDataSetChanged();
                break;
            case 4://查询首页banner、商品分类及推荐商品
                mProduct.clear();
                HomePageBean homePageBean = (HomePageBean) message.obj;
                // The recommended records list is added directly; the empty label and the list
                // swap visibility based on the resulting size.
                mProduct.addAll(homePageBean.getRecommend().getRecords());
                recommendedProductAdapter.notifyDataSetChanged();
                if (mProduct.size() == 0) {
                    no_recommended_product_tv.setVisibility(View.VISIBLE);
                    recommended_product_rv.setVisibility(View.GONE);
                } else {
                    no_recommended_product_tv.setVisibility(View.GONE);
                    recommended_product_rv.setVisibility(View.VISIBLE);
                }
                // A missing banner list leaves the current carousel untouched, whereas an empty
                // one switches to the fallback image.
                if (homePageBean.getBanner() != null)
                    initBanner(homePageBean.getBanner());
                // Unlike case 3, this branch prepends a synthetic "全部" entry, so position 0 of
                // mData is not a real category here.
                if (homePageBean.getCategory() != null) {
                    mData.clear();
                    CategoryBean categoryBean1 = new CategoryBean();
                    categoryBean1.setName("全部");
                    mData.add(categoryBean1);
                    // Keeps the grid at 8 cells: 9 categories give "全部" + first 6 + "更多" = 8;
                    // exactly 7 give the same 8; 5 give "全部" + 5 = 6.
                    if (homePageBean.getCategory().size() >= 7) {
                        for (int i = 0; i < 6; i++) {
                            mData.add(homePageBean.getCategory().get(i));
                        }
                        CategoryBean categoryBean = new CategoryBean();
                        categoryBean.setName("更多");
                        mData.add(categoryBean);
                    } else {
                        mData.addAll(homePageBean.getCategory());
                    }
                    homeClassificationAdapter.notifyDataSetChanged();
                }
                if (homePageBean.getAnnouncement() != null) {
                    // An empty or missing announcement page keeps the marquee as it was rather
                    // than showing the placeholder.
                    if (homePageBean.getAnnouncement().getRecords() != null && homePageBean.getAnnouncement().getRecords().size() != 0) {
                        ledList.clear();
                        ledList.addAll(homePageBean.getAnnouncement().getRecords());
                        setView();
                    }
                }
                break;
            case 5:
                ProductData productData = (ProductData) message.obj;
                // Same type rule as the list clicks: "0" opens product details, anything else
                // opens service details.
                if ("0".equals(productData.getProductDetails().getType())) {
                    startActivity(new Intent(getContext(), ProductDetailsActivity.class).putExtra("productId", productData.getProductDetails().getId()));
                } else {
                    startActivity(new Intent(getContext(), ServiceDetailsActivity.class).putExtra("productId", productData.getProductDetails().getId()));
                }
                break;

            case 6://查询店铺
                List<AllianceBusinessBean> pageData = (List<AllianceBusinessBean>) message.obj;
                // A non-empty result shows the list and hides the empty label; an empty result
                // leaves both views in their previous state while the list is still cleared.
                if (pageData.size() > 0) {
                    store_product_rv.setVisibility(View.VISIBLE);
                    no_store_tv.setVisibility(View.GONE);
                }
                storeData.clear();
                storeData.addAll(pageData);
                homeStoreAdapter.notifyDataSetChanged();
                break;
            case 100:
                messageNumBean = (MessageNumBean) message.obj;
                // The total arrives as a string and is parsed to an int; a count above zero shows
                // the red dot.
                if (Integer.parseInt(messageNumBean.getTotal()) > 0) {
                    title_right_red_point_iv.setVisibility(View.VISIBLE);
                } else {
                    title_right_red_point_iv.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Subscriber(tag = "finishRefresh")
    private void finishRefresh(String value) {
        fragment_home_srl.finishRefresh();
    }

    @Override
    public void onClick(View view) {
        // One dispatcher for every view registered in initListener; views not listed here do
        // nothing.
        switch (view.getId()) {
            case R.id.home_search_ll:
                startActivity(new Intent(getContext(), SearchGoodsActivity.class));
                break;
            case R.id.home_recommended_product_ll:
                startActivity(new Intent(getContext(), RecommendedProductActivity.class));
                break;
            case R.id.button_find:
                startActivity(new Intent(getContext(), MaterialFindActivity.class));
                break;
            case R.id.home_page_announcement_tv:
                startActivity(new Intent(getContext(), AnnouncementActivity.class));
                break;
            case R.id.title_right_rl:
                // Logged-in users get the message list; the dot is hidden right away and a
                // "dismiss" broadcast is sent so every registered receiver hides its dot too.
                if (LoginUserInfoUtil.isLogin()) {
                    title_right_red_point_iv.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.setAction("dismiss");
                    getActivity().sendBroadcast(intent);
                    startActivity(new Intent(getContext(), MessageActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_positioning_tv:
                // The address dialog is created only in onReceiveLocation, so taps before the
                // first location fix are ignored.
                if (dialog != null) {
                    dialog.setOnAddressSelectedListener(listener);
                    dialog.setOnPositioningClickedListener(posListener);
                    dialog.show();
                }
                break;
            case R.id.iv_fuli_goods:
            case R.id.ll_fuli_goods:
                // Passes the first grid entry as the category; after a home-page result that entry
                // is the synthetic "全部" item, after a category result it is the first real
                // category.
                if (mData.size() > 0) {
                    startActivity(new Intent(getContext(), FuliGoodsActivity.class).putExtra("category", mData.get(0)));
                }
                break;
            case R.id.ll_goto_vip:
                EventBus.getDefault().post("GotoVIP", "GotoVIP");
                break;
            case R.id.home_store_more:
                // Uses the user's last GPS coordinates from homeCityBean, which are unset until a
                // fix arrives.
                startActivity(new Intent(getContext(), NearByStoreActivity.class)
                        .putExtra("latitude", homeCityBean.getLatitude())
                        .putExtra("longitude", homeCityBean.getLongitude()));
                break;
        }
    }

    /**
     * Rebuilds the marquee from scratch: old child views are removed and the views list cleared
     * before new items are inflated.
     */
    private void setView() {
        fragment_home_page_ad.removeAllViews();
        views.clear();
        // With no announcements a single "暂无公告" line is shown whose click handler does nothing.
        if (ledList == null || ledList.size() == 0) {
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_home_page_ad, null);
            TextView toutiao = moreView.findViewById(R.id.item_home_page_ad_tv);
            toutiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            toutiao.setText("暂无公告");
            views.add(moreView);
        } else {
            for (int i = 0; i < ledList.size(); i++) {
                // A final copy of the index is captured so each click handler opens the notice for
                // its own item.
                final int position = i;
                LinearLayout moreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_home_page_ad, null);
                TextView toutiao = moreView.findViewById(R.id.item_home_page_ad_tv);
                toutiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), NoticeDetailsActivity.class).putExtra("id", ledList.get(position).getId()));
                    }
                });
                toutiao.setText(ledList.get(i).getTitle());
                views.add(moreView);
            }
        }

        fragment_home_page_ad.setViews(views);
    }

    /**
     * Toggles the unread-message dot from app-wide broadcasts: "pushMessage" shows it and
     * "dismiss" hides it; other actions are ignored.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "pushMessage":
                    title_right_red_point_iv.setVisibility(View.VISIBLE);
                    break;
                case "dismiss":
                    title_right_red_point_iv.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Kept as a field so the popup's close button and the ad holders' click handlers can dismiss
     * the same dialog instance.
     */
    AlertDialog dialogopupAd;

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-scroll advances one page every 3000 ms while the fragment is resumed and is
        // stopped in onPause.
        home_banner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        home_banner.stopTurning();
    }

    /**
     * Builds a cancelable dialog holding a carousel of the popup ads; the field is assigned before
     * show so the page click handlers can find the dialog.
     */
    private void showPopupAdDialog(List<PopupAdBean> popupAdBeans) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_popup, null);
        builder.setView(view);
        builder.setCancelable(true);
        ImageView cancel = (ImageView) view.findViewById(R.id.layout_home_popup_close_iv);
        ConvenientBanner banner = (ConvenientBanner) view.findViewById(R.id.layout_home_popup_banner);
        initPopupAdBanner(popupAdBeans, banner);
        dialogopupAd = builder.create();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogopupAd.cancel();
            }
        });
        dialogopupAd.show();
    }

    /**
     * Page view for the popup-ad carousel: createView inflates the page layout and caches its
     * image and caption, and UpdateUI fills them from a PopupAdBean.
     */
    public class LocalPopupAdHolderView implements com.bigkoo.convenientbanner.holder.Holder<PopupAdBean> {
        private ImageView imageView;
        private TextView textView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_home_popup_banner, null);
            imageView = (ImageView) view.findViewById(R.id.layout_home_popup_banner_iv);
            textView = (TextView) view.findViewById(R.id.layout_home_popup_banner_name_tv);
            return view;
        }

        @Override
        public void UpdateUI(Context context, final int position, final PopupAdBean data) {
            // The placeholder image shows while loading and is kept if the load fails.
            Glide.with(getContext())
                    .load(data.getImage())
                    .apply(new RequestOptions().centerCrop().error(R.mipmap.img_zhanwei).placeholder(R.mipmap.img_zhanwei))
                    .into(imageView);
            // The caption is chosen by alert type; for a type not listed the caption keeps
            // whatever text the reused view already had.
            switch (data.getAlertType()) {
                case "0":
                    textView.setText("新用戶注册大礼包");
                    break;
                case "1":
                    textView.setText("VIP优享权益");
                    break;
                case "2":
                    textView.setText("邀请好友福利升级");
                    break;
                case "3":
                    textView.setText("消息通知");
                    break;
                case "4":
                    textView.setText("恭喜您获得优惠券");
                    break;
                case "5":
                    textView.setText("推荐商品");
                    break;
                case "6":
                    textView.setText("推荐商品");
                    break;
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is closed first, so any navigation below opens over the home
                    // screen rather than the dialog.
                    if (dialogopupAd != null) {
                        dialogopupAd.cancel();
                    }
                    // Routes by alert type: 0 new-user gift, 1 VIP via the "GotoVIP" event, 2
                    // invitation page or login when logged out, 3 message details by message id, 4
                    // coupons by ad id, 5 product and 6 service details by product id; any other
                    // type only closes the dialog.
                    switch (data.getAlertType()) {
                        case "0"://新用户注册大礼包
                            startActivity(new Intent(getContext(), NewUserSpreeActivity.class));
                            break;
                        case "1"://VIP优享权益
                            EventBus.getDefault().post("GotoVIP", "GotoVIP");
                            break;
                        case "2"://邀请好友福利升级
                            if (LoginUserInfoUtil.isLogin()) {
                                startActivity(new Intent(getContext(), InvitationCodeActivity.class));
                            } else {
                                startActivity(new Intent(getContext(), LoginActivity.class));
                            }
                            break;
                        case "3"://消息通知
                            startActivity(new Intent(getContext(), MessageDetailsActivity.class)
                                    .putExtra("linkId", data.getMessageId()));
                            break;
                        case "4"://领取优惠券
                            startActivity(new Intent(getContext(), CollectCouponsActivity.class).putExtra("adId", data.getId()));
                            break;
                        case "5"://推荐实物商品
                            startActivity(new Intent(getContext(), ProductDetailsActivity.class)
                                    .putExtra("productId", data.getProductId()));
                            break;
                        case "6"://推荐服务商品
                            startActivity(new Intent(getContext(), ServiceDetailsActivity.class)
                                    .putExtra("productId", data.getProductId()));
                            break;
                    }
                }
            });
        }
    }

    /**
     * Each popup ad becomes one carousel page built by LocalPopupAdHolderView, with the page dots
     * centred.
     */
    private void initPopupAdBanner(List<PopupAdBean> popupAdBeans, ConvenientBanner banner) {
        banner.setPages(
                new CBViewHolderCreator<LocalPopupAdHolderView>() {
                    @Override
                    public LocalPopupAdHolderView createHolder() {
                        return new LocalPopupAdHolderView();
                    }
                }, popupAdBeans)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * Page view for the top carousel: a code-built ImageView shows the banner image and routes
     * taps by banner type.
     */
    public class LocalImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<BannerBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            // The placeholder is set at creation so a page is never blank before Glide finishes.
            imageView.setImageResource(R.mipmap.img_zhanwei);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, BannerBean data) {
            Glide.with(getContext())
                    .load(data.getImage())
                    .apply(new RequestOptions().centerCrop().error(R.mipmap.img_zhanwei).placeholder(R.mipmap.img_zhanwei))
                    .into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Types 0 and 1 open the agreement page in banner mode with the banner id, 2
                    // and 3 open product or service details by product id, 4 opens the banner
                    // video; any other type ignores the tap.
                    switch (data.getType()) {
                        case "0":
                        case "1"://在协议页展示banner内容
                            startActivity(new Intent(context, UserAgreementActivity.class).putExtra("type", "banner").putExtra("bannerId", data.getId()));
                            break;
                        case "2"://跳转实物商品

                            startActivity(new Intent(getContext(), ProductDetailsActivity.class)
                                    .putExtra("productId", data.getProductId()));
                            break;
                        case "3"://跳转服务商品

                            startActivity(new Intent(getContext(), ServiceDetailsActivity.class)
                                    .putExtra("productId", data.getProductId()));
                            break;
                        case "4"://视频界面

                            startActivity(new Intent(getContext(), BannerVideoActivity.class)
                                    .putExtra("bannerId", data.getId()));
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * 百度定位相关
     */
    private LocationClient mLocationClient;

    /**
     * Receives the Baidu location result, saves it into homeCityBean and posts it under three bus
     * tags, so other screens get the position too.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        public MyLocationListener() {
            super();
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null result is dropped, so the label, dialog and store query wait for a usable
            // fix.
            if (bdLocation == null)
                return;
            LocationBean locationBean = new LocationBean();
            locationBean.setLatitude(bdLocation.getLatitude() + "");
            locationBean.setLongitude(bdLocation.getLongitude() + "");
            // Coordinates are turned into strings by concatenating them with an empty string
            // before they go into the beans.
            EventBus.getDefault().post(locationBean, "LocationStore");
            homeCityBean.setCity(bdLocation.getCity());
            homeCityBean.setProvince(bdLocation.getProvince());
            homeCityBean.setDistrict(bdLocation.getDistrict());
            homeCityBean.setLatitude(bdLocation.getLatitude() + "");
            homeCityBean.setLongitude(bdLocation.getLongitude() + "");
            district = bdLocation.getDistrict();
            EventBus.getDefault().post(homeCityBean, "LOCATION_OK");
            EventBus.getDefault().post(homeCityBean, "LOCATION_CITY");
            home_positioning_tv.setText(district);
            // The address dialog is built once, with the district of the first fix; after that the
            // stores near the fix are queried, and their result returns through handleMessage.
            if (dialog == null) {
                dialog = new BottomDialog(getContext(), true, district);
            }
            //查询店铺
            mPresenter.allianceBusiness(Message.obtain(HomeFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "",
                    bdLocation.getLongitude() + "", bdLocation.getLatitude() + "", "0", "1");
        }
    }

    /**
     * Sets up Baidu positioning with GPS on, high-accuracy mode, bd09ll coordinates and address
     * details, then registers the listener and starts the client.
     */
    private void initLocation() {
        PermissionUtils.checkAndRequestPermission(getActivity(), "android.permission.READ_PHONE_STATE", 0x06);
        mLocationClient = new LocationClient(getActivity().getApplicationContext()); //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式
        option.setCoorType("bd09ll"); //返回的定位结果是百度经纬度
        option.setIsNeedAddress(true); //返回的定位结果包含地址信息
        // A span of 0 asks for a single location fix rather than periodic updates.
        option.setScanSpan(0); //设置发起定位请求的间隔
        mLocationClient.setLocOption(option);
        MyLocationListener myListener = new MyLocationListener();//注册监听函数
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    /**
     * When an area is picked, the dialog's finish button is wired to show the chosen county and
     * post it under "LOCATION_OK".
     */
    OnAddressSelectedListener listener = new OnAddressSelectedListener() {
        @Override
        public void onAddressSelected(Province province, City city, County county, Street street, TextView cancel, TextView finish) {
            finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    home_positioning_tv.setText(county.name);
                    // This local bean shadows the field and carries only names with no
                    // coordinates, so the saved GPS fix and the store list are not changed by a
                    // manual pick.
                    HomeCityBean homeCityBean = new HomeCityBean();
                    homeCityBean.setCity(city.name);
                    homeCityBean.setProvince(province.name);
                    homeCityBean.setDistrict(county.name);
                    EventBus.getDefault().post(homeCityBean, "LOCATION_OK");
                    dialog.cancel();
                }
            });
        }
    };

    /**
     * Tapping "use current location" in the dialog shows the given city and posts the last GPS fix
     * again.
     */
    OnPositioningClickedListener posListener = new OnPositioningClickedListener() {
        @Override
        public void onPositioningClicked(String city) {
            home_positioning_tv.setText(city);
            // Posts the field bean, i.e. the last fix from onReceiveLocation, not a new location.
            EventBus.getDefault().post(homeCityBean, "LOCATION_OK");
            dialog.cancel();
        }
    };

    @Override
    public void onDestroyView() {
        // Stops positioning when the view goes away; the client is null only if initLocation never
        // ran.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData; it relies on the fragment still having
        // its activity at this point.
        getActivity().unregisterReceiver(receiver);
    }
}
