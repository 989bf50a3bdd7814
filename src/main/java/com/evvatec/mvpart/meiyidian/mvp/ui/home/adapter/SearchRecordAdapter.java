package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.SearchRecordItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * The search history rows (SearchGoodsActivity, NewSearchActivity, StoreSearchActivity). Each row
 * is the search text; its delete icon posts the position under "delHistory".
 */
public class SearchRecordAdapter extends DefaultAdapter<String> {

    public SearchRecordAdapter(List<String> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        return new SearchRecordItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_record;
    }
}
