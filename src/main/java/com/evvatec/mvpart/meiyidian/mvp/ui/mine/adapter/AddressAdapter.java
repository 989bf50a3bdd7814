package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AddressBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.AddressItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * The shipping address rows of AddressListActivity. Its holder posts the row position under
 * "DeleteAddress", "EditAddress" and "UpdateDefault".
 */
public class AddressAdapter extends DefaultAdapter<AddressBean> {

    public AddressAdapter(List<AddressBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<AddressBean> getHolder(View v, int viewType) {
        return new AddressItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_address;
    }
}
