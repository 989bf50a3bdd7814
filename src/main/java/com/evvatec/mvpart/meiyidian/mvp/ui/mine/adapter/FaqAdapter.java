/*
 * Supplies rows for a list of FaqBean items, each inflated from item_faq and wrapped in a
 * FaqItemHolder.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FaqBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.FaqItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class FaqAdapter extends DefaultAdapter<FaqBean> {

    public FaqAdapter(List<FaqBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<FaqBean> getHolder(View view, int i) {
        return new FaqItemHolder(view);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_faq;
    }
}
