/*
 * Shows the pages of stores matching a search term, with pull-to-refresh and load-more, and opens
 * navigation to a chosen store. initData reads the term, sets up the list and starts a location
 * request, and the first store request goes out only when the location callback delivers
 * coordinates. Refresh and load-more then reuse the stored coordinates together with the shared
 * page counter. The presenter's replies arrive in handleMessage, which replaces the list for page
 * 1 or appends to it for later pages. Failures arrive in showMessage, which stops the spinner and
 * undoes a page advance.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.nearby_store.StoreResultsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.adapter.StoreSearchResultsAdapter;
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
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 搜索结果页
 */
public class StoreResultsActivity extends BaseActivity<StoreResultsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.store_results_title_back_img)
    ImageView store_results_title_back_img;
    @BindView(R.id.store_results_input_tv)
    TextView store_results_input_tv;
    @BindView(R.id.store_results_srl)
    SmartRefreshLayout store_results_srl;
    @BindView(R.id.store_results_rv)
    RecyclerView store_results_rv;

    private StoreSearchResultsAdapter storeSearchResultsAdapter;
    /**
     * This is the same list instance the adapter displays, and click positions index into it. It
     * must therefore be changed in place, never reassigned.
     */
    private List<AllianceBusinessBean> mData = new ArrayList<>();
    private String search = "";
    /**
     * The coordinates stay empty strings until the first location fix arrives. A refresh started
     * before then sends empty coordinates.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * The page number is 1-based. It is raised before a load-more request and lowered again when
     * that page fails or comes back empty, so the next load-more asks for the same page again.
     */
    private int page = 1;
    private LocationClient mLocationClient;
    private SearchLocationListener searchLocationListener;


    /**
     * this method is used to set layout
     *
     * @param savedInstanceState
     * @return your layout id
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_store_results;
    }

    /**
     * this method is used to init the data for the view
     * cannot be null
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        search = getIntent().getStringExtra("search");
        store_results_input_tv.setText(search);
        ArtUtils.configRecyclerView(store_results_rv, new LinearLayoutManager(this));
        // The adapter gets the mData reference itself, so notifyDataSetChanged() after editing
        // mData is enough to refresh the list.
        storeSearchResultsAdapter = new StoreSearchResultsAdapter(mData,this);
        store_results_rv.setAdapter(storeSearchResultsAdapter);

        // Starting location is what triggers the first fetch. The list stays empty until a fix
        // arrives.
        initLocation();
        initListener();
    }

    private void initListener() {
        store_results_title_back_img.setOnClickListener(this);
        store_results_input_tv.setOnClickListener(this);
        storeSearchResultsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The position maps straight into mData, and the store's id goes to the details
                // screen as "storeId".
                startActivity(new Intent(StoreResultsActivity.this,StoreDetailsActivity.class).putExtra("storeId", mData.get(position).getId()));
            }
        });
        store_results_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, if page 2 is showing, this requests page 3. If page 3 is empty,
                // handleMessage brings the counter back to 2.
                page++;
                mPresenter.allianceBusiness(Message.obtain(StoreResultsActivity.this, "msg"), search, longitude, latitude, "0", page + "", LoginUserInfoUtil.getLoginUserInfoBean().getId());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleMessage clear mData before adding, so the reply
                // replaces the list instead of extending it.
                page = 1;
                mPresenter.allianceBusiness(Message.obtain(StoreResultsActivity.this, "msg"), search, longitude, latitude, "0", page + "", LoginUserInfoUtil.getLoginUserInfoBean().getId());
            }
        });
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02，gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setScanSpan(0);
        mLocationClient.setLocOption(option);
        searchLocationListener = new SearchLocationListener();
        mLocationClient.registerLocationListener(searchLocationListener);
        mLocationClient.start();
    }

    /**
     * Each location fix is converted to strings by concatenation and stored for later refresh and
     * load-more calls. It then requests the current page, which is 1 on the first fix.
     */
    public class SearchLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix sends no request, so the list stays empty.
            if (location == null) {
                return;
            }
            longitude = location.getLongitude() + "";
            latitude = location.getLatitude() + "";
            mPresenter.allianceBusiness(Message.obtain(StoreResultsActivity.this, "msg"), search,longitude,latitude,"0",page+"",LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }
    }

    /**
     * These methods are the life cycle of the activity for Presenter
     *
     * @return Presenter or null
     */
    @Nullable
    @Override
    public StoreResultsPresenter obtainPresenter() {
        return new StoreResultsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered before the client stops so that no callback reaches the
        // activity after it is destroyed. The null check covers the case where initData never ran.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(searchLocationListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * show a debugging message
     *
     * @param message
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // Both states are checked separately. Only a failed load-more lowers the page, because a
        // refresh is already at 1. For example, a failed load of page 3 sets the counter back to
        // 2.
        if (store_results_srl.getState() == RefreshState.Refreshing) {
            store_results_srl.finishRefresh();
        }
        if (store_results_srl.getState() == RefreshState.Loading) {
            store_results_srl.finishLoadMore();
            if (page!=1){
                page--;
            }
        }
    }

    /**
     * This method is used to handle a predefined event
     *
     * @param message
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only messages with what == 0 are treated as store-list replies. Any other value is
        // ignored.
        if (message.what == 0) {
            //处理服务器返回的消息
            if (store_results_srl.getState() == RefreshState.Refreshing) {
                store_results_srl.finishRefresh();
            }
            if (store_results_srl.getState() == RefreshState.Loading) {
                store_results_srl.finishLoadMore();
            }
            // The list is cleared before the new items are added, so page 1 replaces the old list
            // instead of being appended to it.
            if (page == 1) {
                mData.clear();
            }
            // The presenter must put a List of AllianceBusinessBean in obj, because the cast is
            // unchecked.
            List<AllianceBusinessBean> pageData = (List<AllianceBusinessBean>) message.obj;
            // An empty page 4 sets the counter back to 3. An empty page 1 leaves the counter at 1
            // and the list cleared.
            if (pageData == null || pageData.size() == 0) {
                if (page != 1) {
                    page--;
                }
            }
            if (pageData != null) {
                mData.addAll(pageData);
            }
            storeSearchResultsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.store_results_title_back_img:
                finish();
                break;
            case R.id.store_results_input_tv:
                // Passing "near_by" makes StoreSearchActivity open a new results screen instead of
                // returning a result.
                startActivity(new Intent(this, StoreSearchActivity.class).putExtra("from", "near_by"));
            default:
                break;
        }
    }
    /**
     * This runs when an event with tag "StoreResultsNavigation" is posted with a store. It prefers
     * the Baidu Map app, then the Amap app, and falls back to the web page in a browser.
     */
    @Subscriber(tag = "StoreResultsNavigation")
    public void navigation(AllianceBusinessBean allianceBusinessBean) {
        if (SystemManager.isAvilible(this, "com.baidu.BaiduMap")) { //传入指定应用包名
            openBaiduMapToGuide(allianceBusinessBean);
        }else if (SystemManager.isAvilible(this, "com.autonavi.minimap")) { //传入指定应用包名
            openGaodeMapToGuide(allianceBusinessBean);
        }else {
            openBrowserToGuide(allianceBusinessBean);
        }
    }
    /**
     * 打开百度地图导航客户端
     */
    private void openBaiduMapToGuide(AllianceBusinessBean allianceBusinessBean) {
        Intent intent = new Intent();
        // The store name is URL-encoded so separators in it cannot break the query. Latitude comes
        // before longitude in the latlng value.
        String uriString = "baidumap://map/direction?destination=name:"+Uri.encode(allianceBusinessBean.getStoreSite())+"|latlng:"+allianceBusinessBean.getLatitude()+","+allianceBusinessBean.getLongitude()+"&mode=driving&sy=3&index=0&target=1";
        Uri uri = Uri.parse(uriString);
        intent.setData(uri);
        startActivity(intent);
    }
    /**
     * 打开高德地图导航客户端
     */
    private void openGaodeMapToGuide(AllianceBusinessBean allianceBusinessBean) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // This app takes latitude and longitude as separate lat and lon parameters, with the
        // encoded store name as dname.
        String uriString = "androidamap://navi?sourceApplication=amap&lat="+allianceBusinessBean.getLatitude()+"&lon="+allianceBusinessBean.getLongitude()+"&dname="+Uri.encode(allianceBusinessBean.getStoreSite())+"&dev=0&style=2";
        Uri uri = Uri.parse(uriString);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * 通过浏览器打开高德网页导航
     */
    private void openBrowserToGuide(AllianceBusinessBean allianceBusinessBean) {
        // Unlike the two app links, the web link lists longitude first, then latitude, then the
        // name, all inside the single "to" value.
        String uriString = "http://uri.amap.com/navigation?to="+allianceBusinessBean.getLongitude()+","+allianceBusinessBean.getLatitude()+","+Uri.encode(allianceBusinessBean.getStoreSite())+"&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0";
        Uri uri =Uri.parse(uriString);
        Intent intent =new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intent);
    }
}
