/*
 * Supplies rows for a list of VipOrderBean items, each inflated from item_member_purchase_record
 * and wrapped in a MemberPurchaseRecordItemHolder that gets the context given to the constructor.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipOrderBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.MemberPurchaseRecordItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MemberPurchaseRecordAdapter extends DefaultAdapter<VipOrderBean> {

    private Context mContext;

    public MemberPurchaseRecordAdapter(List<VipOrderBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<VipOrderBean> getHolder(View v, int viewType) {
        // The view type is ignored; every row gets this holder with the shared context.
        return new MemberPurchaseRecordItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_member_purchase_record;
    }
}
