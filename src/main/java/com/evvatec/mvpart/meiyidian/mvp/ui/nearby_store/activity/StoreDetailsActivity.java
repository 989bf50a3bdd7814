/*
 * Shows one alliance store's details: its score, hours, address, phone, an image banner, a
 * horizontal product list, an HTML introduction and the distance from the device. initData reads
 * the store id, prepares the list and starts a Baidu location fix. The location callback stores
 * the device coordinates and only then asks StoreDetailsPresenter for the store, so the
 * coordinates are set before the reply reaches handleMessage. A reply with what 0 fills the screen
 * through setData, and replies 1 and 2 switch the collect icon and the cached ifCollect flag.
 * Clicks open reviews, merchant signup, product or service details, the image viewer, or
 * navigation in a map app or the browser.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.app.utils.StringUtils;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BusinessData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.nearby_store.StoreDetailsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.ViewPagerActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MerchantsSettledActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.adapter.StoreDetailsAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RatingBar;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;
import com.evvatec.mvpart.meiyidian.util.LoadingDialogUtil;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class StoreDetailsActivity extends BaseActivity<StoreDetailsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_right_im)
    ImageView title_right_im;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.store_details_banner)
    ConvenientBanner store_details_banner;
    @BindView(R.id.store_details_score_rating)
    RatingBar store_details_score_rating;
    @BindView(R.id.store_details_store_reviews_tv)
    TextView store_details_store_reviews_tv;
    @BindView(R.id.store_details_business_hours_tv)
    TextView store_details_business_hours_tv;
    @BindView(R.id.store_details_delivery_time_tv)
    TextView store_details_delivery_time_tv;
    @BindView(R.id.store_details_product_rv)
    RecyclerView store_details_product_rv;
    @BindView(R.id.store_details_address_tv)
    TextView store_details_address_tv;
    @BindView(R.id.store_details_distance_tv)
    TextView store_details_distance_tv;
    @BindView(R.id.store_details_phone_tv)
    TextView store_details_phone_tv;
    @BindView(R.id.store_details_score_tv)
    TextView store_details_score_tv;
    @BindView(R.id.store_details_introduce_web)
    WebView store_details_introduce_web;
    @BindView(R.id.store_details_merchants_settled_btn)
    Button store_details_merchants_settled_btn;


    /**
     * Holds the same mData list instance it is given, so setData changes mData in place and then
     * notifies the adapter rather than handing it a new list.
     */
    private StoreDetailsAdapter storeDetailsAdapter;
    private List<ProductBean> mData = new ArrayList<>();
    /**
     * Read from the "storeId" intent extra in initData. It is sent with the store request and
     * passed to the reviews screen as "allianceBusinessId".
     */
    private String storeId = "";
    /**
     * Device coordinates from the last location fix, kept as strings and parsed back to doubles in
     * setData to compute the distance.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * Stays empty when nobody is logged in and is sent as it is with the store request.
     */
    private String user_id = "";
    /**
     * Null until the first what 0 reply arrives, so the click handlers that need shop details
     * check it first.
     */
    private BusinessData businessData;
    private LocationClient mLocationClient;
    private ShopDetailsLocationListener shopDetailsLocationListener;



    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_store_details;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra returns null when the intent carries no such extra.
        storeId = getIntent().getStringExtra("storeId");

        title_back_img.setVisibility(View.VISIBLE);
        title_right_im.setVisibility(View.VISIBLE);
        title_right_im.setImageResource(R.mipmap.icon_sc);
        // A horizontal layout makes the products scroll sideways in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        ArtUtils.configRecyclerView(store_details_product_rv, linearLayoutManager);
        storeDetailsAdapter = new StoreDetailsAdapter(mData, this);
        store_details_product_rv.setAdapter(storeDetailsAdapter);

        if(LoginUserInfoUtil.isLogin()){
            user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        }

        // Location is started before any store request, because the request is sent from the
        // location callback.
        initLocation();
        
        initListener();

    }

    private void initListener() {
        store_details_merchants_settled_btn.setOnClickListener(this);
        store_details_store_reviews_tv.setOnClickListener(this);
        title_right_im.setOnClickListener(this);
        title_back_img.setOnClickListener(this);
        store_details_distance_tv.setOnClickListener(this);

        storeDetailsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {

                // Type "0" opens product details, and any other type, null included, opens service
                // details. Both pass the item id as "productId".
                if ("0".equals(mData.get(position).getType())) {

                    startActivity(new Intent(StoreDetailsActivity.this, ProductDetailsActivity.class)
                            .putExtra("productId", mData.get(position).getId()));

                } else {

                    startActivity(new Intent(StoreDetailsActivity.this, ServiceDetailsActivity.class)
                            .putExtra("productId", mData.get(position).getId()));

                }

            }
        });

    }

    private void initLocation() {
        // 1.创建百度定位客户端
        mLocationClient = new LocationClient(this);
        // 2.创建定位的参数
        LocationClientOption option = new LocationClientOption();
        // 打开GPS
        option.setOpenGps(true);
        // 设置定位的模式
        //        本地和网络共同定位
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //  设置坐标的类型
        option.setCoorType("bd09ll");
        //设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true);
        // 是否只定位一次
        option.setScanSpan(0);
        //3.设置参数
        mLocationClient.setLocOption(option);
        //4.设置定位的监听
        //4.开启定位
        shopDetailsLocationListener = new ShopDetailsLocationListener();
        mLocationClient.registerLocationListener(shopDetailsLocationListener);
        // Each call to onReceiveLocation with a non-null fix sends one store request.
        mLocationClient.start();
    }

    public class ShopDetailsLocationListener extends BDAbstractLocationListener {


        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix is ignored, so no store request is made and the screen stays empty.
            if (bdLocation == null) {
                return;
            }
            latitude = bdLocation.getLatitude() + "";
            longitude = bdLocation.getLongitude() + "";

            // The message is addressed to this activity, so the presenter's reply arrives in
            // handleMessage.
            mPresenter.oneAllianceBusiness(Message.obtain(StoreDetailsActivity.this, "msg"),
                    storeId, user_id);

        }

    }



    /**
     * Fills every view from businessData, so it must only run after handleMessage has stored a
     * what 0 reply.
     */
    private void setData() {
        // Clearing first means a repeated reply replaces the product list instead of adding to it.
        mData.clear();
        store_details_score_tv.setText(businessData.getShopDetails().getGiveMark() + "分");
        // The same mark string shown as text is parsed for the stars, so "4.5" gives 4.5f.
        store_details_score_rating.setStar(Float.parseFloat(businessData.getShopDetails().getGiveMark()));
        title_center_text.setText(businessData.getShopDetails().getName());
        store_details_business_hours_tv.setText(businessData.getShopDetails().getBusinessHours());
        store_details_delivery_time_tv.setText(businessData.getShopDetails().getDeliveryTime());
        // The store site and the site explanation are joined with no separator between them.
        store_details_address_tv.setText(businessData.getShopDetails().getStoreSite() + businessData.getShopDetails().getSiteExplain());
        store_details_phone_tv.setText(businessData.getShopDetails().getStorePhone());
        mData.addAll(businessData.getProduct());
        storeDetailsAdapter.notifyDataSetChanged();



        List<String> banners = new ArrayList<>();
        // The images field is one comma-separated string, so "a.jpg,b.jpg" yields two banner
        // pages.
        String[] share_img_s = businessData.getShopDetails().getImages().split(",");
        for (int i = 0; i < share_img_s.length; i++) {
            banners.add(share_img_s[i]);
        }


        // Only "1" shows the checked icon, and any other value shows the plain one.
        if (TextUtils.equals("1", businessData.getShopDetails().getIfCollect())) {
            title_right_im.setImageResource(R.mipmap.icon_sc_check);
        } else {
            title_right_im.setImageResource(R.mipmap.icon_sc);
        }

        // Distance in metres from the device fix to the shop's coordinates, as returned by
        // DistanceUtil.getDistance.
        if(latitude != null){
            double dDistance = DistanceUtil.getDistance(new LatLng(Double.parseDouble(latitude),Double.parseDouble(longitude)),
                    new LatLng(Double.parseDouble(businessData.getShopDetails().getLatitude()),Double.parseDouble(businessData.getShopDetails().getLongitude())));

            // Under 1000 metres the value is shown in metres with "m". Otherwise it is divided by
            // 1000 and shown with "km", so 2500 becomes 2.5 before floadFormatStrOnePoint formats
            // it.
            if (dDistance < 1000) {
                store_details_distance_tv.setText(StringUtils.floadFormatStrOnePoint(dDistance) + "m");
            } else {

                store_details_distance_tv.setText(StringUtils.floadFormatStrOnePoint(dDistance / 1000) + "km");
            }
        }


        // The banner and the web view are set last, after the text fields and the list.
        initBanner(banners);
        setWeb();
    }

    public void setWeb() {
        if (businessData != null) {
            // Only a non-empty introduction is loaded. The replace chain turns "&amp;" into "&".
            // It handles the spaced forms "& lt;" and "& gt;"
            // before the plain ones, and the bare " gt;", " lt;" and "nbsp;" catch what is left.
            if (businessData.getShopDetails().getStoreIntroduce() != null
                    && !businessData.getShopDetails().getStoreIntroduce().equals("")) {
// 还原被转义的 HTML 标签和字符
                String jsonStr = businessData.getShopDetails().getStoreIntroduce().replaceAll("&amp;", "&").
                        replaceAll("&quot;", "\"").replaceAll("& lt;", "<").replaceAll("&lt;", "<")
                        .replaceAll("& gt;", ">").replaceAll("&gt;", ">").replaceAll(" gt;", ">").
                                replaceAll(" lt;", "<").replaceAll("&nbsp;", " ").replaceAll("nbsp;", " ");

                // Wrapping the text in a full page makes the viewport and image width rules apply.
                String htmlData = getHtmlData(jsonStr);
                // The introduction is loaded as HTML text in UTF-8 with no base URL.
                store_details_introduce_web.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);

            }
        }
    }

    /**
     * Replaces the banner pages with one LocalImageHolderView per URL and centres the indicators
     * horizontally.
     */
    private void initBanner(List<String> list) {

        store_details_banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, list)
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * Holder for one banner page. Each instance owns the single ImageView built in createView,
     * which UpdateUI fills and wires up.
     */
    public class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            // The placeholder shows until Glide has loaded the page's URL.
            imageView.setImageResource(R.mipmap.img_zhanwei);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {

            // Glide loads the page URL into the view and keeps the placeholder on screen while the
            // load runs.
            Glide.with(context)
                    .load(data)
                    .apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei))
                    .into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the image viewer at the tapped page index and passes the whole
                    // comma-separated images string, not the split list.
                    Intent intent = new Intent(StoreDetailsActivity.this, ViewPagerActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("imgs", businessData.getShopDetails().getImages());
                    startActivity(intent);
                }
            });
        }


    }

    @Nullable
    @Override
    public StoreDetailsPresenter obtainPresenter() {
        // The presenter is built from the app component taken from this context.
        return new StoreDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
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

        // what 0 carries a BusinessData, 1 confirms that a collect was added and 2 that it was
        // removed. Other values are ignored.
        switch (message.what) {
            case 0:
                businessData = (BusinessData) message.obj;
                setData();
                break;
            case 1:
                String msgSuccess = (String) message.obj;
                ToastUtil.TextToast(StoreDetailsActivity.this, "收藏成功");
                title_right_im.setImageResource(R.mipmap.icon_sc_check);
                // Updating the cached flag makes the next tap on the collect icon take the delete
                // branch without reloading the store.
                businessData.getShopDetails().setIfCollect("1");
                break;
            case 2:
                String msgSuccess2 = (String) message.obj;
                ToastUtil.TextToast(StoreDetailsActivity.this, "取消收藏成功");
                title_right_im.setImageResource(R.mipmap.icon_sc);
                // Setting "0" makes the next tap take the add branch.
                businessData.getShopDetails().setIfCollect("0");

                break;

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_im:
                // Exactly "0" adds a collect. Any other value, including null, removes it. Nothing
                // happens until the store has loaded, and the login user is read directly, so a
                // user must be logged in.
                if (businessData == null) {
                    break;
                }
                if (TextUtils.equals("0", businessData.getShopDetails().getIfCollect())) {
                    mPresenter.addMyCollect(Message.obtain(StoreDetailsActivity.this, "msg"),
                            LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                            businessData.getShopDetails().getId(), "1");
                } else {
                    mPresenter.deleteCollect(Message.obtain(StoreDetailsActivity.this, "msg"),
                            LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                            businessData.getShopDetails().getId(), "1");
                }
                break;
            case R.id.store_details_merchants_settled_btn:
                startActivity(new Intent(this, MerchantsSettledActivity.class));
                break;
            case R.id.store_details_store_reviews_tv:
                startActivity(new Intent(this, ShopEvaluationActivity.class)
                        .putExtra("allianceBusinessId", storeId));
                break;
            case R.id.store_details_distance_tv:
                // Navigation needs the shop's coordinates and site, so it waits until the store
                // has loaded.
                if (businessData == null) {
                    break;
                }
                // Tries the Baidu Map app first, then the Amap app, both by package name, and
                // otherwise falls back to the Amap web page in a browser.
                if(SystemManager.isAvilible(StoreDetailsActivity.this,"com.baidu.BaiduMap")) {//传入指定应用包名
                    openBaiduMapToGuide();
                }else if(SystemManager.isAvilible(StoreDetailsActivity.this,"com.autonavi.minimap")){//传入指定应用包名
                    openGaodeMapToGuide();
                }else{//未安装
                    openBrowserToGuide();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        store_details_banner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        store_details_banner.stopTurning();
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered and the client stopped before super.onDestroy, so location
        // updates end as the activity is torn down.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(shopDetailsLocationListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Wraps the body in a page whose viewport fits the device width. Its images shrink to at most
     * the page width and keep their aspect ratio.
     */
    private String getHtmlData(String bodyHTML) {

        String head = "<head>" + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head>";

        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";

    }

    /**
     * 百度地图导航
     */
    private void openBaiduMapToGuide() {
        Intent intent = new Intent();
        // The destination carries the URI-encoded site name and the shop's latitude,longitude,
        // with driving mode.
        String url = "baidumap://map/direction?destination=name:"+
                Uri.encode(businessData.getShopDetails().getStoreSite())+"|latlng:"+
                businessData.getShopDetails().getLatitude()+","+
                businessData.getShopDetails().getLongitude()+
                "&mode=driving&sy=3&index=0&target=1";
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        startActivity(intent);

    }

    /**
     * 高德地图导航
     */
    private void openGaodeMapToGuide() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // Latitude and longitude go in separate lat and lon parameters, and the encoded site name
        // goes in dname.
        String url = "androidamap://navi?sourceApplication=amap"+"&lat="+
                businessData.getShopDetails().getLatitude()+
                "&lon="+businessData.getShopDetails().getLongitude()+
                "&dname="+ Uri.encode(businessData.getShopDetails().getStoreSite())+
                "&dev=0&style=2";
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        startActivity(intent);
    }

    private void openBrowserToGuide() {
        // The web page's to parameter takes the longitude first, then the latitude, then the
        // encoded site name.
        String url = "http://uri.amap.com/navigation?to="+
                businessData.getShopDetails().getLongitude()+","
                +businessData.getShopDetails().getLatitude()+","+
                Uri.encode(businessData.getShopDetails().getStoreSite())+
                "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0";
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }


}
