package com.evvatec.mvpart.meiyidian.mvp.ui.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 附近商家页面
 *
 */
public class NearByStoreActivity extends BaseActivity<NearbyStorePresenter> implements IView, View.OnClickListener {

    private List<AllianceBusinessBean> mData;//盟商的集合
    private NearbyStoreAdapter nearbyStoreAdapter;
    /**
     * One-based page number. It is set to 1 before every first-page request. The list handler uses
     * page == 1 to decide whether to replace the rows or append to them.
     */
    private int page = 1;
    private String longitude;//经度
    private String latitude;//纬度
    private HomeCityBean homeCityBean;// 地理位置的详细信息
    private String city;//轮播图和商家列表的地理位置
    private BottomDialog dialog;
    private LocationClient locationClient;

    @BindView(R.id.nearby_store_no_banner_iv)
    ImageView nearby_store_no_banner_iv;
    @BindView(R.id.nearby_store_banner)
    ConvenientBanner nearby_store_banner;
    @BindView(R.id.fragment_nearby_store_search_ll)
    ImageView fragment_nearby_store_search_ll;
    @BindView(R.id.top_bg)
    ImageView top_bg;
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
    private MessageNumBean messageNumBean;

    public NearByStoreActivity() {
        mData = new ArrayList<>();
        homeCityBean = new HomeCityBean();
        // city starts empty; the location fix (initLocation) sets it before the first banner request.
        city = "";
    }


    /**
     * 在项目的任何位置都可以使用{@link EventBus#post(Object)}以及相关方法进行消息发布，
     * 所有通过 {@link Subscriber} 注册订阅了与消息发布者具有相同 tag 的方法都会接收到消息发布，
     * 被注册订阅方法的参数类型要与消息发布者发布消息的类型一致才能够接收到消息，否则接收不到，
     * tag 与 类型 用来一起确定唯一订阅者。
     */
    @Subscriber(tag = "LOCATION_CITY")
    public void initLocationCity(HomeCityBean homeCityBean) {
        // This is the only place the bean gets real location data. The positioning button re-posts
        // it as LOCATION_OK, so before any LOCATION_CITY event it re-posts the empty bean built in
        // the constructor.
        this.homeCityBean = homeCityBean;
    }

    /**
     * 选择完城市的地理位置  展示城市名称
     *
     */
    @Subscriber(tag = "LOCATION_OK")
    public void initlocation_ok(HomeCityBean homeCityBean) {
        location_tv.setText(homeCityBean.getDistrict());
        // Banner location key in the form province-city-district, e.g. "P-C-D". Only the banner is
        // reloaded here, not the store list.
        city = homeCityBean.getProvince() + "-" + homeCityBean.getCity() + "-" + homeCityBean.getDistrict();
        mPresenter.loadByBanner(Message.obtain(this, "msg"), "1", city);// 根据地理位置获取轮播图
        // The picker dialog is created once, on the first LOCATION_OK, using that district. Until
        // then, tapping location_tv does nothing because onClick checks for null.
        if (dialog == null) {
            dialog = new BottomDialog(this, true, homeCityBean.getDistrict());
        }
    }

    /**
     * 根据当前所在地裡位置获取商家列表
     *
     */
    @Subscriber(tag = "LocationStore")
    public void initLocationStore(LocationBean locationBean) {
        latitude = locationBean.getLatitude();
        longitude = locationBean.getLongitude();
        // A new position restarts paging, so the result replaces the current list instead of being
        // appended to it.
        page = 1;
        mPresenter.allianceBusiness(Message.obtain(this, "msg"), "", longitude, latitude, "1", page + "", LoginUserInfoUtil.getLoginUserInfoBean().getId());

    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_nearby_store;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent. The first store request then
        // carries null coordinates.
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        title_right_red_point_iv.setVisibility(View.GONE);
        ArtUtils.configRecyclerView(nearby_store_rv, new LinearLayoutManager(this));
        nearbyStoreAdapter = new NearbyStoreAdapter(mData, this);
        nearby_store_rv.setAdapter(nearbyStoreAdapter);
        initListener();
        IntentFilter filter = new IntentFilter();
        filter.addAction("pushMessage");
        filter.addAction("dismiss");//点击之后消失
        // Registered here and unregistered in onDestroy. The two calls must stay paired, or the
        // receiver leaks or the unregister throws.
        registerReceiver(receiver, filter);//注册一个广播
        // The unread count is fetched only when the logged-in user has a non-empty id.
        if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getId())) {
            mPresenter.messageNum(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());//获取未读消息个数
        }
        page = 1;
        mPresenter.allianceBusiness(Message.obtain(this, "msg"), "", longitude, latitude, "1", page + "", LoginUserInfoUtil.getLoginUserInfoBean().getId());
        initLocation();// 定位到区县后获取该区县的轮播图
    }

    /**
     * 首页的定位在本页打开之前就已发出，本页自己定位一次：得到的区县显示在定位按钮上，并按它获取轮播图
     */
    private void initLocation() {
        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                HomeCityBean cityBean = new HomeCityBean();
                cityBean.setProvince(bdLocation.getProvince());
                cityBean.setCity(bdLocation.getCity());
                cityBean.setDistrict(bdLocation.getDistrict());
                initLocationCity(cityBean);
                initlocation_ok(cityBean);
            }
        });
        locationClient.start();
    }

    private void initListener() {
        fragment_nearby_store_search_ll.setOnClickListener(this);
        location_tv.setOnClickListener(this);
        title_right_rl.setOnClickListener(this);

        nearby_store_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mPresenter.allianceBusiness(Message.obtain(NearByStoreActivity.this, "msg"), "", longitude, latitude, "1", page + "", LoginUserInfoUtil.getLoginUserInfoBean().getId());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.allianceBusiness(Message.obtain(NearByStoreActivity.this, "msg"), "", longitude, latitude, "1", page + "", LoginUserInfoUtil.getLoginUserInfoBean().getId());
                mPresenter.loadByBanner(Message.obtain(NearByStoreActivity.this, "msg"), "1", city);// 根据地理位置获取轮播图
            }
        });

        nearbyStoreAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // position indexes mData directly, because the adapter was built on this same list
                // instance.
                startActivity(new Intent(NearByStoreActivity.this, StoreDetailsActivity.class).putExtra("storeId", mData.get(position).getId()).putExtra("latitude", latitude).putExtra("longitude", longitude));
            }
        });

        top_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NearByStoreActivity.this, MerchantsSettledActivity.class));
            }
        });
    }

    /**
     * 轮播图
     */
    private void initBanner(List<BannerBean> dataList) {
        // A non-empty list fills the banner pages. A null or empty list hides both the banner and
        // its placeholder image.
        if (dataList != null && dataList.size() != 0) {
            nearby_store_no_banner_iv.setVisibility(View.GONE);
            nearby_store_banner.setVisibility(View.VISIBLE);
            nearby_store_banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, dataList).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        } else {
            nearby_store_banner.setVisibility(View.GONE);
            nearby_store_no_banner_iv.setVisibility(View.GONE);
        }
    }

    /**
     * 加载图片工具类
     */
    public class LocalImageHolderView implements Holder<BannerBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
//            你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setImageResource(R.mipmap.img_zhanwei);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(final Context context, final int position, final BannerBean data) {
            Glide.with(NearByStoreActivity.this).load(data.getImage()).apply(new RequestOptions().centerCrop().error(R.mipmap.img_zhanwei).placeholder(R.mipmap.img_zhanwei)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type "2" looks up the product first, and the result arrives as code 2 in
                    // handleMessage. Types "0" and "1" open the web page for this banner id. Any
                    // other type ignores the click.
                    switch (data.getType()) {
                        case "2":
                            mPresenter.loadByOneProduct(Message.obtain(NearByStoreActivity.this, "msg"), data.getProductId(), "0", "");
                            break;
                        case "0":
                        case "1":
                            startActivity(new Intent(context, UserAgreementActivity.class).putExtra("type", "banner").putExtra("bannerId", data.getId()));
                            break;
                    }
                }
            });
        }
    }

    @Override
    public NearbyStorePresenter obtainPresenter() {
        return new NearbyStorePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.snackbarText(message);
        // Error and info messages also end a running refresh or load-more. Without this, the
        // indicator keeps spinning when a request reports a message instead of data.
        if (nearby_store_srl.getState() == RefreshState.Refreshing) {
            nearby_store_srl.finishRefresh();
        }
        if (nearby_store_srl.getState() == RefreshState.Loading) {
            nearby_store_srl.finishLoadMore();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Result codes as used here: 100 is the unread count, 0 is the store list, 1 is the banner
        // list, and 2 is a single product looked up from a banner click.
        switch (message.what) {
            case 100:
                messageNumBean = (MessageNumBean) message.obj;
                // total must be an integer string, or parseInt throws. A count of zero or less
                // hides the dot; a positive count shows it.
                if (Integer.parseInt(messageNumBean.getTotal()) <= 0) {
                    title_right_red_point_iv.setVisibility(View.GONE);
                } else {
                    title_right_red_point_iv.setVisibility(View.VISIBLE);
                }
                break;
            // Store-list result. Whichever refresh or load-more indicator is running must be
            // closed before the rows are applied.
            case 0:
                if (nearby_store_srl.getState() == RefreshState.Refreshing) {
                    nearby_store_srl.finishRefresh();
                }
                if (nearby_store_srl.getState() == RefreshState.Loading) {
                    nearby_store_srl.finishLoadMore();
                }
                // Page 1 means a fresh load (first load, pull-to-refresh or a new location), so
                // the old rows are dropped. Any later page appends to them.
                if (page == 1) {
                    mData.clear();
                }
                List<AllianceBusinessBean> allianceBusinessBeans = (List<AllianceBusinessBean>) message.obj;
                // An empty later page rolls the counter back, so the next load-more asks for the
                // same page again. For example, if page 3 comes back empty, page returns to 2 and
                // the next pull requests 3 again.
                if (allianceBusinessBeans == null || allianceBusinessBeans.size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                }
                if (allianceBusinessBeans != null) {
                    mData.addAll(allianceBusinessBeans);// 刷新列表数据
                }
                nearbyStoreAdapter.notifyDataSetChanged();
                break;
            case 1:
                List<BannerBean> dataList = (List<BannerBean>) message.obj;
                initBanner(dataList);
                break;
            // Product type "0" opens the goods detail page. Every other type opens the service
            // detail page.
            case 2:// 根据id获取商品信息
                ProductData data = (ProductData) message.obj;
                if ("0".equals(data.getProductDetails().getType())) {//根据商品类型跳转到不同的商品详情
                    startActivity(new Intent(this, ProductDetailsActivity.class).putExtra("productId", data.getProductDetails().getId()));
                } else {
                    startActivity(new Intent(this, ServiceDetailsActivity.class).putExtra("productId", data.getProductDetails().getId()));
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_nearby_store_search_ll://跳转到搜索页面
                startActivity(new Intent(NearByStoreActivity.this, StoreSearchActivity.class).putExtra("from", "near_by"));
                break;
            case R.id.location_tv:
                if (dialog != null) {
                    dialog.setOnAddressSelectedListener(listener);
                    dialog.setOnPositioningClickedListener(posListener);
                    dialog.show();
                }
                break;
            case R.id.title_right_rl:
                if (LoginUserInfoUtil.isLogin()) {
                    title_right_red_point_iv.setVisibility(View.GONE);
                    Intent i = new Intent();
                    // Broadcasts "dismiss" so any other registered screen also hides its unread
                    // dot.
                    i.setAction("dismiss");
                    sendBroadcast(i);
                    startActivity(new Intent(this, MessageActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;

        }
    }


    /**
     * Auto-paging every 3000 ms runs only while the activity is in the foreground. onPause stops
     * it.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        nearby_store_banner.startTurning(3000);
    }


    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        nearby_store_banner.stopTurning();
    }

    /**
     * 导航
     */
    @Subscriber(tag = "Navigation")
    public void navigation(AllianceBusinessBean allianceBusinessBean) {
        //调起百度api
        if (SystemManager.isAvilible(NearByStoreActivity.this, "com.baidu.BaiduMap")) {
            openBaiduMapToGuide(allianceBusinessBean);
        } else if (SystemManager.isAvilible(NearByStoreActivity.this, "com.autonavi.minimap")) {
            //调起高德api
            openGaodeMapToGuide(allianceBusinessBean);
        } else {
            //使用浏览器导航
            openBrowserToGuide(allianceBusinessBean);
        }
    }

    /**
     * 调起百度地图导航
     */
    private void openBaiduMapToGuide(AllianceBusinessBean allianceBusinessBean) {
        Intent intent = new Intent();
        // Destination is given as name plus "latitude,longitude", in that order.
        String uri = "baidumap://map/direction?" +
                "destination=name:" + Uri.encode(allianceBusinessBean.getStoreSite()) + "|latlng:" + allianceBusinessBean.getLatitude() + "," + allianceBusinessBean.getLongitude() + "&mode=driving&sy=3&index=0&target=1";
        Uri mUri = Uri.parse(uri);
        intent.setData(mUri);
        startActivity(intent);
    }

    /**
     * 调起高德地图导航
     */
    private void openGaodeMapToGuide(AllianceBusinessBean allianceBusinessBean) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Latitude and longitude are passed as separate lat and lon parameters.
        String uri = "androidamap://navi?sourceApplication=amap&lat=" + allianceBusinessBean.getLatitude() + "&lon=" + allianceBusinessBean.getLongitude() + "&dname=" + Uri.encode(allianceBusinessBean.getStoreSite()) + "&dev=0&style=2";
        Uri mUri = Uri.parse(uri);
        intent.setData(mUri);
        startActivity(intent);
    }

    /**
     * 使用浏览器导航
     */
    private void openBrowserToGuide(AllianceBusinessBean allianceBusinessBean) {
        // This page takes longitude before latitude. For example, lat 30.1 and lng 104.2 become
        // "to=104.2,30.1,<name>".
        String uri = "http://uri.amap.com/navigation?to=" + allianceBusinessBean.getLongitude() + "," + allianceBusinessBean.getLatitude() + "," + Uri.encode(allianceBusinessBean.getStoreSite()) + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0";
        Uri mUri = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
        startActivity(intent);

    }


    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // "pushMessage" is accepted but does nothing. "dismiss" hides the unread dot.
            switch (action) {
                case "pushMessage":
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
        unregisterReceiver(receiver);
        locationClient.stop();
    }

    OnAddressSelectedListener listener = new OnAddressSelectedListener() {
        //OnAddressSelectedListener是三级全选完成后的回调
        @Override
        public void onAddressSelected(final Province province, final City city, final County county, Street street, TextView cancel, TextView finish) {
            // Picking all levels only arms the finish button. The choice takes effect only when
            // finish is tapped.
            finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    location_tv.setText(county.name);
                    HomeCityBean homeCityBean = new HomeCityBean();
                    homeCityBean.setCity(city.name);
                    homeCityBean.setProvince(province.name);
                    homeCityBean.setDistrict(county.name);
                    // This activity subscribes to LOCATION_OK itself, so posting here also updates
                    // the banner through initlocation_ok.
                    EventBus.getDefault().post(homeCityBean, "LOCATION_OK");
                    dialog.cancel();
                }
            });
        }
    };

    OnPositioningClickedListener posListener = new OnPositioningClickedListener() {
        @Override
        public void onPositioningClicked(String result) {
            location_tv.setText(result);
            // Re-posts the bean most recently received on LOCATION_CITY. result only changes the
            // label text.
            EventBus.getDefault().post(homeCityBean, "LOCATION_OK");
            dialog.cancel();
        }
    };
}
