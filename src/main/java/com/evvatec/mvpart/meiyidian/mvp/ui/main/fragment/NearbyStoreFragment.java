/*
 * Shows a home tab of nearby partner stores under a banner carousel, based on a one-shot device
 * location. The location listener posts the coordinates and the province, city and district on the
 * event bus. The fragment's own subscribers then request the store list by coordinates and the
 * banner by the joined region name. Results come back through handleMessage, keyed by
 * message.what. The list keeps a null header entry at index 0 for the merchant sign-up row, and
 * the page counter is shared by refresh, load-more and result handling.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.HomeCityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.LocationBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductData;
import com.evvatec.mvpart.meiyidian.mvp.presenter.main.NearbyStorePresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.MessageActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.UserAgreementActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.adapter.NearbyStoreAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MerchantsSettledActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity.StoreDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity.StoreSearchActivity;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;
import com.evvatec.mvpart.meiyidian.util.PermissionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NearbyStoreFragment extends BaseFragment<NearbyStorePresenter> implements IView, View.OnClickListener {


    @BindView(R.id.nearby_store_no_banner_iv)
    ImageView nearby_store_no_banner_iv;
    @BindView(R.id.nearby_store_banner)
    ConvenientBanner nearby_store_banner;
    @BindView(R.id.fragment_nearby_store_search_ll)
    LinearLayout fragment_nearby_store_search_ll;
    @BindView(R.id.nearby_store_srl)
    SmartRefreshLayout nearby_store_srl;
    @BindView(R.id.nearby_store_rv)
    RecyclerView nearby_store_rv;
    @BindView(R.id.location_tv)
    TextView location_tv;
    @BindView(R.id.title_right_rl)
    RelativeLayout title_right_rl;
    @BindView(R.id.title_right_red_point_iv)
    ImageView title_right_red_point_iv;

    private NearbyStoreAdapter nearbyStoreAdapter;
    /**
     * Region key sent with banner requests, in the form province-city-district. It is empty until
     * the first LOCATION_OK event; for province A, city B and district C it becomes "A-B-C".
     */
    private String city = "";
    /**
     * Address picker, built on the first LOCATION_OK event. While it is null, taps on the location
     * label do nothing.
     */
    private BottomDialog dialog;
    /**
     * Backing list shared with the adapter. Index 0 holds a null header entry, so store n sits at
     * adapter position n and item clicks can index this list directly.
     */
    private List<AllianceBusinessBean> mData = new ArrayList<>();
    /**
     * Coordinates from the last fix, as decimal strings. They are null until the first
     * LocationStore event, and every store request and store-detail intent passes them as they
     * are.
     */
    private String latitude;
    private String longitude;
    /**
     * One-based page of the store list. Refresh and a new fix reset it to 1, load-more raises it
     * before the request, and an empty later page lowers it back.
     */
    private int page = 1;
    private MessageNumBean messageNumBean;
    /**
     * Last known province, city and district. The location listener fills it in place, and the
     * picker's positioning button reposts it.
     */
    private HomeCityBean homeCityBean = new HomeCityBean();


    /**
     * Replaces the stored region with the posted one. The location listener posts the same object
     * this field already holds.
     */
    @Subscriber(tag = "LOCATION_CITY")
    public void initLocationCity(HomeCityBean homeCityBean) {
        this.homeCityBean = homeCityBean;
    }


    /**
     * Runs on each LOCATION_OK post, whether it comes from a location fix or from the address
     * picker. It shows the district, rebuilds the region key and reloads the banner for that
     * region.
     */
    @Subscriber(tag = "LOCATION_OK")
    public void initlocation_ok(HomeCityBean homeCityBean) {
        location_tv.setText(homeCityBean.getDistrict());
        city = homeCityBean.getProvince() + "-" + homeCityBean.getCity() + "-" + homeCityBean.getDistrict();
        mPresenter.loadByBanner(Message.obtain(this, "msg"), "1", city);
        // Only the first event creates the picker, seeded with that district; later events reuse
        // it.
        if (dialog == null) {
            dialog = new BottomDialog(getContext(), true, homeCityBean.getDistrict());
        }
    }


    /**
     * Each fix restarts the store list from page 1 at the new coordinates, so handleMessage clears
     * the list when the result arrives.
     */
    @Subscriber(tag = "LocationStore")
    public void initLocationStore(LocationBean locationBean) {
        latitude = locationBean.getLatitude();
        longitude = locationBean.getLongitude();
        page = 1;
        mPresenter.allianceBusiness(Message.obtain(this, "msg"),
                "",
                longitude,
                latitude,
                "1",
                "" + page,
                LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }

    /**
     * Takes no arguments; all state is set up in initData and by later events.
     */
    public static NearbyStoreFragment newInstance() {
        NearbyStoreFragment fragment = new NearbyStoreFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nearby_store, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The red dot starts hidden until a message count above zero or a pushMessage broadcast
        // shows it.
        title_right_red_point_iv.setVisibility(View.GONE);
        ArtUtils.configRecyclerView(nearby_store_rv, new LinearLayoutManager(getContext()));
        nearbyStoreAdapter = new NearbyStoreAdapter(mData, getContext());
        nearby_store_rv.setAdapter(nearbyStoreAdapter);
        // Header placeholder at index 0, added after the adapter is attached. The item click
        // handler treats position 0 as the sign-up entry.
        mData.add(null);

        // Location starts before the listeners are attached; its results arrive later through the
        // event bus subscribers.
        initLocation();
        initListener();


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("pushMessage");
        intentFilter.addAction("dismiss");
        // Registered on the host activity and unregistered in onDestroy.
        getActivity().registerReceiver(receiver, intentFilter);

        // Only a user with a non-empty id gets the unread-count request; its result comes back as
        // message 100.
        if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getId())) {
            mPresenter.messageNum(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }
    }

    private void initListener() {
        fragment_nearby_store_search_ll.setOnClickListener(this);
        location_tv.setOnClickListener(this);
        title_right_rl.setOnClickListener(this);
        nearby_store_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. If that page comes back empty,
                // handleMessage steps it back so the next pull asks for the same page again.
                page++;
                mPresenter.allianceBusiness(Message.obtain(NearbyStoreFragment.this, "msg"),
                        "",
                        longitude,
                        latitude,
                        "1",
                        "" + page,
                        LoginUserInfoUtil.getLoginUserInfoBean().getId());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads both the first store page and the banner for the current
                // region key.
                page = 1;
                mPresenter.allianceBusiness(Message.obtain(NearbyStoreFragment.this, "msg"),
                        "",
                        longitude,
                        latitude,
                        "1",
                        "" + page,
                        LoginUserInfoUtil.getLoginUserInfoBean().getId());
                mPresenter.loadByBanner(Message.obtain(NearbyStoreFragment.this, "msg"), "1", city);
            }
        });

        nearbyStoreAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Position 0 is the null header and opens merchant sign-up. Any other position is
                // a store at the same index in mData.
                if (position != 0) {
                    startActivity(new Intent(getContext(), StoreDetailsActivity.class)
                            .putExtra("storeId", mData.get(position).getId())
                            .putExtra("latitude",latitude)
                            .putExtra("longitude",longitude));
                } else {
                    startActivity(new Intent(getContext(), MerchantsSettledActivity.class));
                }
            }
        });
    }


    /**
     * If the list is null or empty, hides the carousel and shows the fallback image. Otherwise
     * binds one page per banner, with the indicators centred.
     */
    private void initBanner(List<BannerBean> networkImages) {
        if (networkImages == null || networkImages.size() == 0) {
            nearby_store_banner.setVisibility(View.GONE);
            nearby_store_no_banner_iv.setVisibility(View.VISIBLE);
        } else {
            nearby_store_banner.setVisibility(View.VISIBLE);
            nearby_store_no_banner_iv.setVisibility(View.GONE);
            nearby_store_banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, networkImages).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }

    }

    /**
     * Page view for the carousel: each page is a single centre-cropped image.
     */
    public class LocalImageHolderView implements Holder<BannerBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // The placeholder shows until Glide finishes loading or fails.
            imageView.setImageResource(R.mipmap.img_zhanwei);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerBean data) {
            Glide.with(getContext()).load(data.getImage())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .error(R.mipmap.img_zhanwei)
                            .placeholder(R.mipmap.img_zhanwei))
                    .into(imageView);

            // The click listener is set again on every update, so it acts on the banner currently
            // bound to this page.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Types "0" and "1" open the banner page by id. Type "2" first fetches the
                    // product, which is then routed in handleMessage case 2. Any other type does
                    // nothing.
                    switch (data.getType()) {
                        case "0":
                        case "1":
                            startActivity(new Intent(context, UserAgreementActivity.class)
                                    .putExtra("type", "banner")
                                    .putExtra("bannerId", data.getId()));
                            break;
                        case "2":
                            mPresenter.loadByOneProduct(Message.obtain(NearbyStoreFragment.this, "msg"), data.getProductId(), "0", "");
                            break;
                    }
                }
            });

        }
    }

    @Override
    public NearbyStorePresenter obtainPresenter() {
        // The presenter takes its dependencies from the application component, reached through the
        // host activity.
        return new NearbyStorePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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

    /**
     * Besides showing the text, ends any running refresh or load-more so the spinner does not stay
     * on after a failed request.
     */
    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
        if (nearby_store_srl.getState() == RefreshState.Refreshing) {
            nearby_store_srl.finishRefresh();
        }
        if (nearby_store_srl.getState() == RefreshState.Loading) {
            nearby_store_srl.finishLoadMore();
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0://周边门店列表
                // Both states are checked so the result closes whichever animation started the
                // request.
                if (nearby_store_srl.getState() == RefreshState.Refreshing) {
                    nearby_store_srl.finishRefresh();
                }
                if (nearby_store_srl.getState() == RefreshState.Loading) {
                    nearby_store_srl.finishLoadMore();
                }

                // A first page replaces the whole list, re-adding the null header before the new
                // stores.
                if (page == 1) {
                    mData.clear();
                    mData.add(null);
                }
                List<AllianceBusinessBean> allianceBusinessBeans = (List<AllianceBusinessBean>) message.obj;
                // An empty later page undoes the load-more increment. For example, if page 3 comes
                // back empty, page is set to 2, so the next load-more asks for 3 again.
                if (allianceBusinessBeans == null || allianceBusinessBeans.size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                }

                if (allianceBusinessBeans != null) {
                    mData.addAll(allianceBusinessBeans);
                }
                nearbyStoreAdapter.notifyDataSetChanged();
                break;
            case 1://Banner
                // A null or empty list makes initBanner show the fallback image.
                List<BannerBean> bannerBeans = (List<BannerBean>) message.obj;
                initBanner(bannerBeans);
                break;
            case 2:
                ProductData productData = (ProductData) message.obj;
                // Product type "0" opens the product page; every other type opens the service
                // page. Both get the product id.
                if ("0".equals(productData.getProductDetails().getType())) {
                    startActivity(new Intent(getContext(), ProductDetailsActivity.class)
                            .putExtra("productId", productData.getProductDetails().getId()));
                } else {
                    startActivity(new Intent(getContext(), ServiceDetailsActivity.class)
                            .putExtra("productId", productData.getProductDetails().getId()));
                }
                break;
            case 100:
                messageNumBean = (MessageNumBean) message.obj;
                // The total arrives as a string and is parsed as an int; a value that isn't a
                // number throws NumberFormatException here.
                if (Integer.parseInt(messageNumBean.getTotal()) > 0) {
                    title_right_red_point_iv.setVisibility(View.VISIBLE);
                } else {
                    title_right_red_point_iv.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_nearby_store_search_ll:
                startActivity(new Intent(getContext(), StoreSearchActivity.class)
                        .putExtra("from", "near_by"));
                break;
            case R.id.title_right_rl:
                // A logged-in user opening messages clears the dot here and broadcasts dismiss, so
                // every receiver registered for it hides its dot too. A guest is sent to login
                // instead.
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
            case R.id.location_tv:
                // The picker exists only after the first LOCATION_OK event, so taps before that
                // are ignored.
                if (dialog != null) {
                    dialog.setOnAddressSelectedListener(listener);
                    dialog.setOnPositioningClickedListener(posListener);
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Called as the user picks an address. The finish button is wired only at that point, so it
     * confirms the pick made then.
     */
    OnAddressSelectedListener listener = new OnAddressSelectedListener() {
        @Override
        public void onAddressSelected(Province province, City city, County county, Street street, TextView position, TextView finish) {
            finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    location_tv.setText(county.name);
                    HomeCityBean homeCityBean = new HomeCityBean();
                    homeCityBean.setCity(city.name);
                    homeCityBean.setProvince(province.name);
                    homeCityBean.setDistrict(county.name);
                    // Posts a fresh bean rather than the stored one, so the fix's region stays
                    // intact. LOCATION_OK then reloads the banner for the picked region, while
                    // latitude and longitude, and so the store list, are left unchanged.
                    EventBus.getDefault().post(homeCityBean, "LOCATION_OK");
                    dialog.cancel();
                }
            });
        }
    };

    /**
     * Goes back to the located region by reposting the stored homeCityBean as a LOCATION_OK event.
     */
    OnPositioningClickedListener posListener = new OnPositioningClickedListener() {
        @Override
        public void onPositioningClicked(String positionText) {
            //handle positioning button here
            location_tv.setText(positionText);
            EventBus.getDefault().post(homeCityBean, "LOCATION_OK");
            dialog.cancel();
        }
    };

    /**
     * The carousel turns only while the fragment is resumed, flipping every 3000 ms, and stops
     * again in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        nearby_store_banner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止轮播
        nearby_store_banner.stopTurning();
    }


    /**
     * Picks a navigation target for the posted store. It uses the first map app found installed by
     * package name, then the second, and otherwise opens a web page in the browser.
     */
    @Subscriber(tag = "Navigation")
    public void navigation(AllianceBusinessBean allianceBusinessBean) {

        if (SystemManager.isAvilible(getContext(), "com.baidu.BaiduMap")) {
            //百度地图
            openBaiduMapToGuide(allianceBusinessBean);
        } else if (SystemManager.isAvilible(getContext(), "com.autonavi.minimap")) {
            //高德地图
            openGaodeMapToGuide(allianceBusinessBean);
        } else {
            //浏览器
            openBrowserToGuide(allianceBusinessBean);
        }
    }

    private void openBaiduMapToGuide(AllianceBusinessBean allianceBusinessBean) {
        Intent intent = new Intent();
        // The store name is URI-encoded because it sits inside the query; this scheme takes
        // latitude, then longitude.
        String uri = "baidumap://map/direction?destination=name:"
                + Uri.encode(allianceBusinessBean.getStoreSite()) + "|latlng:" + allianceBusinessBean.getLatitude() + "," + allianceBusinessBean.getLongitude() + "&mode=driving&sy=3&index=0&target=1";
        Uri mUri = Uri.parse(uri);
        intent.setData(mUri);
        startActivity(intent);
    }

    private void openGaodeMapToGuide(AllianceBusinessBean allianceBusinessBean) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // Same destination in the second app's scheme, with lat and lon as separate parameters and
        // the encoded name as dname.
        String uri = "androidamap://navi?sourceApplication=amap&lat="
                + allianceBusinessBean.getLatitude() + "&lon=" + allianceBusinessBean.getLongitude() + "&dname=" + Uri.encode(allianceBusinessBean.getStoreSite()) + "&dev=0&style=2";
        Uri mUri = Uri.parse(uri);
        intent.setData(mUri);
        startActivity(intent);
    }

    private void openBrowserToGuide(AllianceBusinessBean allianceBusinessBean) {
        // Unlike the app schemes, this web address takes longitude before latitude, followed by
        // the encoded name.
        String uri = "http://uri.amap.com/navigation?to="
                + allianceBusinessBean.getLongitude() + "," + allianceBusinessBean.getLatitude() + "," + Uri.encode(allianceBusinessBean.getStoreSite())
                + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0";
        Uri mUri = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
        startActivity(intent);

    }


    /**
     * Toggles the message red dot: pushMessage shows it, dismiss hides it, and other actions are
     * ignored.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "pushMessage":
                    title_right_red_point_iv.setVisibility(View.VISIBLE);
                    break;
                case "dismiss":
                    title_right_red_point_iv.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData. The location client is also released if
        // initLocation created it.
        getActivity().unregisterReceiver(receiver);
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
    }

    /**
     * Created in initLocation and stopped in onDestroy.
     */
    private LocationClient mLocationClient;

    private MyLocationListener myListener;

    private String district;

    /**
     * 初始化定位
     */
    private void initLocation() {
        // The permission is requested without waiting for the result; the client is created and
        // started right after.
        PermissionUtils.checkAndRequestPermission(getActivity(),
                Manifest.permission.READ_PHONE_STATE, 6);

        mLocationClient = new LocationClient(getActivity().getApplicationContext());

        //实例化定位参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setScanSpan(0);
        //将参数设置给客户端
        mLocationClient.setLocOption(option);
        //注册监听获取回调方法
        myListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    /**
     * Turns each fix into events: first the coordinates for the store list, then the region for
     * the label, banner and picker.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            //Receive Location
            if (location == null) return;
            LocationBean locationBean = new LocationBean();
            // Latitude and longitude are turned into decimal strings, the form the store requests
            // and detail intents use.
            locationBean.setLatitude(location.getLatitude() + "");
            locationBean.setLongitude(location.getLongitude() + "");
            EventBus.getDefault().post(locationBean, "LocationStore");

            // The shared homeCityBean is updated in place, so the picker's positioning button
            // later reposts this fix's region.
            homeCityBean.setCity(location.getCity());
            homeCityBean.setProvince(location.getProvince());
            homeCityBean.setDistrict(location.getDistrict());
            district = location.getDistrict();
            EventBus.getDefault().post(homeCityBean, "LOCATION_OK");
            //发送当前定位城市
            EventBus.getDefault().post(homeCityBean, "LOCATION_CITY");

        }
    }
}
