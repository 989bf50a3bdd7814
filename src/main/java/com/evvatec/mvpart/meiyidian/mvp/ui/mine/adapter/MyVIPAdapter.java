/*
 * Lists MyVipBean entries in rows of the item_my_vip2 layout; the base adapter holds the list, and
 * each row is bound through a MyVIPItemHolder that gets the Context given at construction.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyVipBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.MyVIPItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MyVIPAdapter extends DefaultAdapter<MyVipBean> {
    private Context mContext;

    public MyVIPAdapter(List<MyVipBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<MyVipBean> getHolder(View v, int viewType) {
        return new MyVIPItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every row uses this one layout, because viewType is ignored.
        return R.layout.item_my_vip2;
    }
}
