/*
 * Renders RegisterGiftBean items as item_register_gift rows. getHolder wraps each inflated view in
 * a RegisterGiftItemHolder along with the Context saved by the constructor.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.RegisterGiftBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.RegisterGiftItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class RegisterGiftAdapter extends DefaultAdapter<RegisterGiftBean> {
    private Context mContext;
    public RegisterGiftAdapter(List<RegisterGiftBean> infos,Context context) {
        super(infos);
        this.mContext=context;
    }

    @Override
    public BaseHolder<RegisterGiftBean> getHolder(View v, int viewType) {
        return new RegisterGiftItemHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is not consulted, so every gift row shares this layout and holder type.
        return R.layout.item_register_gift;
    }
}
