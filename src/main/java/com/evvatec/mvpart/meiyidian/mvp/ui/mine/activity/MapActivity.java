/*
 * Lets the user pick an address on a map and returns it to the calling screen. On start it reads
 * province, city and county extras, creates a POI search and a result list, and starts a location
 * client. The first location fix centres the map, drops a marker, fills the area label and runs a
 * nearby keyword search. Typing or pressing search runs a city-scoped keyword search, and every
 * result replaces the shared poiAddrInfos list. Tapping a row sets result code 1112 with the
 * address, coordinates and area and then finishes; onDestroy stops location and releases the map
 * and the search.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DecompileBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.MapPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.POISearchAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class MapActivity extends BaseActivity<MapPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.map_back_img)
    ImageView map_back_img;
    @BindView(R.id.map_location_tv)
    TextView map_location_tv;
    @BindView(R.id.map_search_input_edt)
    EditText map_search_input_edt;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.map_address_rv)
    RecyclerView map_address_rv;
    /**
     * Shared by the POI result listener, the adapter and the item click handler. The adapter is
     * built on this same list, so each change to it is followed by notifyDataSetChanged.
     */
    private List<PoiInfo> poiAddrInfos = new ArrayList<>();
    private POISearchAdapter poiSearchAdapter;
    //定位
    private LocationClient mLocationClient;
    private BaiduMap mBaiduMap;
    //定位成功后将自动回到设备当前位置
    private boolean isFirstLoc = true;
    //POI 检索相关
    private PoiSearch mPoiSearch;


    private BottomDialog dialog;
    /**
     * These start empty, but initData overwrites them with intent extras, which are null when the
     * caller passes none. The code below therefore tests city and county for null as well as for
     * empty.
     */
    private String province = "";
    private String city = "";
    private String county = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_map;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        county = getIntent().getStringExtra("county");
        mBaiduMap = mMapView.getMap();
        //初始化搜索模块，注册搜索事件监听
        mPoiSearch = PoiSearch.newInstance();
        // The listener is registered before any search can start, because all result handling
        // happens inside it.
        mPoiSearch.setOnGetPoiSearchResultListener(listener);
        ArtUtils.configRecyclerView(map_address_rv, new LinearLayoutManager(this));
        poiSearchAdapter = new POISearchAdapter(poiAddrInfos);
        map_address_rv.setAdapter(poiSearchAdapter);
        // Location starts only after the adapter exists, because the first fix triggers a search
        // whose result calls poiSearchAdapter.
        initLocation();
        initListener();
    }

    /**
     * 定位
     */
    private void initLocation() {
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //声明LocationClient类
        mLocationClient = new LocationClient(this);
        // The options ask for GPS, high accuracy, bd09ll coordinates and address fields. The
        // address is needed because the first fix may fill province, city and county from it.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //精度高
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true);
        option.setScanSpan(0);
        mLocationClient.setLocOption(option);
        MapLocationListener mapLocationListener = new MapLocationListener();
        mLocationClient.registerLocationListener(mapLocationListener);//注册监听函数
        mLocationClient.start();
    }

    /**
     * 地图
     */
    public class MapLocationListener extends BDAbstractLocationListener {

        /**
         * Every fix updates the my-location layer, and the extra work below runs only for the
         * first one.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                // After onDestroy sets mMapView to null, late fixes are dropped here instead of
                // touching the released map.
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                // The flag is cleared first, so later fixes only move the location dot and never
                // recentre the map, add markers or search again.
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(17.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_dw);

                OverlayOptions option = new MarkerOptions()
                        .position(ll)
                        .icon(bitmap);

                mBaiduMap.addOverlay(option);
                // A county passed in by the caller wins, and only the label is set. Otherwise all
                // three fields come from the fix, which also gives afterTextChanged a city to
                // search in.
                if (county != null && !county.equals("")) {
                    map_location_tv.setText(county);
                } else {
                    province = location.getProvince();
                    city = location.getCity();
                    county = location.getDistrict();
                    map_location_tv.setText(location.getDistrict());
                }
                // Searches within a 1000 m radius of the fix for the keyword, and the results
                // arrive in listener.onGetPoiResult.
                mPoiSearch.searchNearby(new PoiNearbySearchOption().location(ll).keyword("写字楼").radius(1000));
            }

        }
    }

    /**
     * 设置监听
     */
    private void initListener() {
        map_back_img.setOnClickListener(this);
        map_location_tv.setOnClickListener(this);
        map_search_input_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs a search on every edit while the text is non-empty and a city is known.
                // Clearing the field starts no search and leaves the old results on screen. Unlike
                // the search action below, this passes the text untrimmed.
                if (s.length() != 0 && city != null && city.length() > 0) {
                    // The last character of city is dropped before searching: a city "ABCD" is
                    // sent as "ABC", and a one-character city becomes an empty string.
                    mPoiSearch.searchInCity((new PoiCitySearchOption())
                            .city(city.substring(0, city.length() - 1))
                            .keyword(s.toString()));
                }
            }
        });
        map_search_input_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search key is handled here. Returning true consumes it, while other
                // actions return false and get the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    //为空判断
                    if (map_search_input_edt.getText().toString() == null ||
                            map_search_input_edt.getText().toString().equals("")) {
                        // An empty field clears the shown results. When the text is non-empty but
                        // no city is known, nothing happens.
                        poiAddrInfos.clear();
                        poiSearchAdapter.notifyDataSetChanged();
                    } else if (city != null && city.length() > 0) {
                        String search = map_search_input_edt.getText().toString().trim();
                        mPoiSearch.searchInCity(new PoiCitySearchOption()
                                .city(city.substring(0, city.length() - 1))
                                .keyword(search));
                    }
                    return true;
                }
                return false;
            }
        });
        poiSearchAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The position indexes poiAddrInfos, the list the adapter shows directly.
                // Longitude and latitude go out as strings, and the area is joined with hyphens:
                // province P, city C and area A give "P-C-A".
                Intent intent = new Intent();
                intent.putExtra("address", poiAddrInfos.get(position).getAddress());
                intent.putExtra("longitude", poiAddrInfos.get(position).getLocation().longitude + "");
                intent.putExtra("latitude", poiAddrInfos.get(position).getLocation().latitude + "");
                intent.putExtra("city", poiAddrInfos.get(position).getProvince() + "-" + poiAddrInfos.get(position ).getCity() +"-" + poiAddrInfos.get(position).getArea());
                // The caller receives result code 1112 together with these extras.
                setResult(1112,intent);
                finish();
            }
        });
    }

    /**
     * POI搜索
     */
    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            /**
             * 获取POI检索结果
             * 详细信息在PoiResult中
             */
            poiAddrInfos.clear();
            // Clearing and notifying first removes old results even when this search finds
            // nothing.
            poiSearchAdapter.notifyDataSetChanged();
            // Only a null result or RESULT_NOT_FOUND shows the toast. Other error codes fall
            // through to the check below, and a null POI list leaves the list empty.
            if (poiResult == null ||
                    poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                ArtUtils.makeText(MapActivity.this, "未找到结果");
                return;
            }
            if (poiResult.getAllPoi() != null) {
                poiAddrInfos.addAll(poiResult.getAllPoi());
                poiSearchAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {


        }

        /**
         * 获取POI详情搜索结果，得到searchPoiDetail返回的搜索结果
         * @param poiDetailResult
         */
        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }
    };

    /**
     * 地址选择器设置
     */
    OnAddressSelectedListener addressListener = new OnAddressSelectedListener() {
        @Override
        public void onAddressSelected(Province province, City city, County county, Street street, TextView tvAddress, TextView tvConfirm) {
            // Choosing an address only attaches a handler to the confirm button, so the fields
            // change when confirm is pressed.
            tvConfirm.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only the label and the city field are updated, and province and
                            // county keep their earlier values. Later searches use this new city
                            // with its last character dropped.
                            map_location_tv.setText(county.name);
                            MapActivity.this.city = city.name;
                            dialog.cancel();
                        }
                    }
            );
        }
    };


    @Subscriber(tag = "SetDecompileBean")
    public void SetDecompileBean(DecompileBean decompileBean) {
        // Replaces the address of the row at the posted position without notifying the adapter, so
        // the change shows only when that row is next bound. A position outside the list throws
        // IndexOutOfBoundsException.
        poiAddrInfos.get(decompileBean.getPosition()).setAddress(decompileBean.getAddress());

    }

    @Nullable
    @Override
    public MapPresenter obtainPresenter() {
        return new MapPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // No message is acted on, since case 0 does nothing.
        switch (message.what) {
            case 0:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_back_img:
                finish();
                break;
            case R.id.map_location_tv:
                // The dialog is created once and reused, and the address listener is set again
                // before each show.
                if (dialog == null) {
                    dialog = new BottomDialog(this);
                }
                dialog.setOnAddressSelectedListener(addressListener);
                dialog.show();
                break;

        }
    }

    @Override
    protected void onResume() {
        // Forwarding onResume and onPause to the MapView keeps the map's rendering in step with
        // the activity lifecycle.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        //退出时销毁定位
        mLocationClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // The map view is destroyed after location has stopped and the layer is off. mMapView is
        // then nulled, so any fix that still arrives is ignored by onReceiveLocation.
        mMapView.onDestroy();
        mPoiSearch.destroy();
        mMapView = null;
        super.onDestroy();
    }
}
