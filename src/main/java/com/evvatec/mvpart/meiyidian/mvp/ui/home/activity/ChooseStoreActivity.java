/*
 * Lets the user pick a partner store from a paged list and hand it back to the caller. initData
 * sets up the list and starts a one-time Baidu location fix, and the location callback stores the
 * coordinates and sends the first allianceBusiness request. Pull-to-refresh, load-more and a
 * search term returned from StoreSearchActivity all send that same request with the current
 * search, coordinates and page. handleMessage fills the list, while showMessage, which the code
 * treats as a failed request, closes the spinners and rolls the page back. A subscriber tagged
 * "ChooseStoreNavigation" opens directions to a store in Baidu Map, in Amap or in a browser.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.ChooseStorePresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.ChooseStoreAdapter;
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
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class ChooseStoreActivity extends BaseActivity<ChooseStorePresenter> implements IView, View.OnClickListener{
    @BindView(R.id.choose_store_title_back_img)
    ImageView choose_store_title_back_img;
    @BindView(R.id.choose_store_search_input_ll)
    LinearLayout choose_store_search_input_ll;
    @BindView(R.id.choose_store_search_input_edt)
    TextView choose_store_search_input_edt;
    @BindView(R.id.choose_store_srl)
    SmartRefreshLayout choose_store_srl;
    @BindView(R.id.choose_store_rv)
    RecyclerView choose_store_rv;
    /**
     * Passed to the adapter at construction; handleMessage clears or extends this list in place
     * and then calls notifyDataSetChanged.
     */
    private List<AllianceBusinessBean> mData = new ArrayList<>();
    private ChooseStoreAdapter chooseStoreAdapter;
    /**
     * Both coordinates stay empty until the location callback fills them, so a refresh or a search
     * sent before the first fix carries empty strings.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * Set from the result of StoreSearchActivity and sent with every later request, including
     * refresh and load-more.
     */
    private String search = "";
    /**
     * One-based page index. It is raised before a load-more request and lowered again when that
     * page comes back empty or the request fails.
     */
    private int page = 1;
    private LocationClient mLocationClient;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stops location updates before the base teardown runs.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_choose_store;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArtUtils.configRecyclerView(choose_store_rv, new LinearLayoutManager(this));
        chooseStoreAdapter = new ChooseStoreAdapter(mData,this);
        choose_store_rv.setAdapter(chooseStoreAdapter);
        initLocation();
        initListener();
    }

    private void initListener() {
        choose_store_title_back_img.setOnClickListener(this);
        choose_store_search_input_edt.setOnClickListener(this);
        chooseStoreAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The position indexes mData directly, so mData must match what the adapter shows.
                AllianceBusinessBean allianceBusinessBean = mData.get(position);
                Intent intent = new Intent();
                intent.putExtra("allianceBusinessBean",allianceBusinessBean);
                // The caller is expected to check for result code 345 and read the store from the
                // "allianceBusinessBean" extra.
                setResult(345,intent);
                finish();
            }
        });

        choose_store_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request is sent. If that page comes back empty or fails, it is
                // lowered again: a load-more at page 2 that returns nothing sets it back to 2, so
                // the next load-more asks for 3 again.
                page++;
                mPresenter.allianceBusiness(Message.obtain(ChooseStoreActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), search, longitude, latitude, "0", page + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With page back at 1, handleMessage replaces the list instead of appending to it.
                page = 1;
                mPresenter.allianceBusiness(Message.obtain(ChooseStoreActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), search, longitude, latitude, "0", page + "");
            }
        });
    }

    private void initLocation() {
        mLocationClient = new LocationClient(this);     //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
// LocationMode. Battery_Saving：低功耗；
// LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setScanSpan(0);//可选，设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次，默认为0
//如果设置非0，需设置1000ms以上才有效
        mLocationClient.setLocOption(option);
        //注册位置监听器
        final LocationListener locationListener = new LocationListener();
        // The listener is an inner class, so its callback writes this activity's coordinate
        // fields.
        mLocationClient.registerLocationListener(locationListener);
        mLocationClient.start();
    }

    @Nullable
    @Override
    public ChooseStorePresenter obtainPresenter() {
        return new ChooseStorePresenter(ArtUtils.obtainAppComponentFromContext(this));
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

        // The Loading state means a load-more was pending. The page it asked for is undone, but
        // never below 1: a failed request for page 4 leaves page at 3.
        if (choose_store_srl.getState() == RefreshState.Loading) {
            if (page != 1) {
                page--;
            }
            choose_store_srl.finishLoadMore();
        }
        if (choose_store_srl.getState() == RefreshState.Refreshing) {
            choose_store_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 0) {
            // Both spinner states are closed first, whatever the page holds.
            if (choose_store_srl.getState() == RefreshState.Loading) {
                choose_store_srl.finishLoadMore();
            }
            if (choose_store_srl.getState() == RefreshState.Refreshing) {
                choose_store_srl.finishRefresh();
            }

            // Page 1 covers the first load, a refresh and a new search, so old rows are dropped
            // before the new ones are added.
            if (page == 1) {
                mData.clear();
            }
            // The cast assumes that a what of 0 always carries a list of AllianceBusinessBean.
            List<AllianceBusinessBean> pageData = (List<AllianceBusinessBean>) message.obj;
            // An empty or null page after page 1 undoes the increment from onLoadMore; an empty
            // page 1 simply leaves the list empty.
            if (pageData == null || pageData.size() == 0) {
                if (page != 1) {
                    page--;
                }
            }
            if (pageData != null) {
                mData.addAll(pageData);
            }
            chooseStoreAdapter.notifyDataSetChanged();
            }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_store_title_back_img:
                finish();
                break;
            case R.id.choose_store_search_input_edt:
                // Request code 343 is matched in onActivityResult, and the "from" extra tells
                // StoreSearchActivity who asked.
                startActivityForResult(new Intent(this, StoreSearchActivity.class).putExtra("from","choose_store"), 343);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 343 answered with result 360 carries a search term. A new search starts
        // again from page 1.
        if (requestCode == 343 && resultCode == 360) {
            if (data != null) {
                // getStringExtra gives null if the result has no "search" extra, and that value is
                // then shown and sent as it is.
                search = data.getStringExtra("search");
                page = 1;
                choose_store_search_input_edt.setText(search);
                mPresenter.allianceBusiness(Message.obtain(ChooseStoreActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), search, longitude, latitude, "0", page+"");
            }

        }
    }



    /**
     * Tries the installed Baidu Map app first, then Amap, and opens a web page only when neither
     * package is found.
     */
    @Subscriber(tag = "ChooseStoreNavigation")
    public void navigation(AllianceBusinessBean allianceBusinessBean){
        if (SystemManager.isAvilible(this, "com.baidu.BaiduMap")) {//传入指定应用包名
            openBaiduMapToGuide(allianceBusinessBean);
        } else if (SystemManager.isAvilible(this, "com.autonavi.minimap")) {//传入指定应用包名
            openGaodeMapToGuide(allianceBusinessBean);
        }else {
            openBrowserToGuide(allianceBusinessBean);
        }
    }

    private void openBaiduMapToGuide(AllianceBusinessBean allianceBusinessBean) {
        Intent intent = new Intent();
        String url = "baidumap://map/direction?destination=name:"+allianceBusinessBean.getStoreSite()+"|latlng:"+allianceBusinessBean.getLatitude()+","+allianceBusinessBean.getLongitude()+"&mode=driving&sy=3&index=0&target=1";
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        startActivity(intent); //启动调用
    }

    private void openGaodeMapToGuide(AllianceBusinessBean allianceBusinessBean) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Amap takes latitude and longitude as separate lat and lon parameters, with the store
        // site as the destination name.
        String url = "androidamap://navi?sourceApplication=amap&lat="+allianceBusinessBean.getLatitude()+"&lon="+allianceBusinessBean.getLongitude()+"&dname="+allianceBusinessBean.getStoreSite()+"&dev=0&style=2";
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        startActivity(intent); //启动调用
    }
    private void openBrowserToGuide(AllianceBusinessBean allianceBusinessBean) {
        // The web URL puts longitude before latitude in the "to" value, the reverse of the Baidu
        // URI.
        String url = "http://uri.amap.com/navigation?to="+allianceBusinessBean.getLongitude()+","+allianceBusinessBean.getLatitude()+","+allianceBusinessBean.getStoreSite()+"&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0";
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
    /**
     * 实现实位回调监听
     */
    public class LocationListener extends BDAbstractLocationListener {
        /**
         * The scan span is 0, so this normally runs once; it saves the coordinates and requests
         * the current page with them.
         */
        @Override
        public void onReceiveLocation(BDLocation location){
            //Receive Location
            if (location == null)
                return;
            // Doubles are joined to an empty string, so 116.4 becomes "116.4" in the request.
            longitude = location.getLongitude() + "";
            latitude = location.getLatitude() + "";
            mPresenter.allianceBusiness(Message.obtain(ChooseStoreActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), search, longitude, latitude, "0",page+"");
        }
    }
}
