package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DecompileBean;

import me.jessyan.art.base.BaseHolder;

import org.simple.eventbus.EventBus;

public class POISearchItemHolder extends BaseHolder<PoiInfo> {

    @BindView(R.id.item_poi_search_name_tv)
    TextView item_poi_search_name_tv;

    @BindView(R.id.item_poi_search_address_tv)
    TextView item_poi_search_address_tv;

    /**
     * Last item passed to setData, compared by reference in the geocode callback.
     */
    private PoiInfo mBoundData;

    public POISearchItemHolder(View view) {
        super(view);
    }

    @Override
    public void setData(final PoiInfo data, final int position) {
        item_poi_search_name_tv.setText(data.name);
        mBoundData = data;

        // A new GeoCoder for each bind; it is destroyed in its callback, or right away when the
        // request is not sent.
        final GeoCoder mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                DecompileBean decompileBean=new DecompileBean();
                decompileBean.setAddress(reverseGeoCodeResult.getAddress());
                decompileBean.setPosition(position);
                // Example: the holder binds item A at position 3 and is recycled for item B before
                // A's answer arrives; mBoundData is then B, so A's address is not shown, but the
                // event for position 3 is still posted.
                if (mBoundData == data) {
                    item_poi_search_address_tv.setText(reverseGeoCodeResult.getAddress());
                }
                EventBus.getDefault().post(decompileBean,"SetDecompileBean");
                mCoder.destroy();
            }
        });
        // A false return means no request went out and no callback will come, so the coder is
        // released here instead.
        if (!mCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(data.location)
                .radius(10))) {
            mCoder.destroy();
        }
    }
}
