/*
 * Shows Baidu map PoiInfo search results in item_poi_search rows; each row's POISearchItemHolder
 * is built from the view alone, so no Context is stored here, and the base adapter holds the list.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.POISearchItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class POISearchAdapter extends DefaultAdapter<PoiInfo> {
    public POISearchAdapter(List<PoiInfo> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<PoiInfo> getHolder(View v, int viewType) {
        return new POISearchItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_poi_search;
    }
}
