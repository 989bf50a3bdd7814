/*
 * Supplies list rows for NewFranchiseeDetailsBean items using item_new_franchisee. Each
 * NewFranchiseeItemHolder receives both the stored Context and the isOtherRole flag.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.NewFranchiseeDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder.NewFranchiseeItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class NewFranchiseeAdapter extends DefaultAdapter<NewFranchiseeDetailsBean> {
    /**
     * Fixed at construction, so every holder this adapter creates gets the same value. Changing it
     * means building a new adapter.
     */
    private  boolean isOtherRole;
    private Context mContext;

    public NewFranchiseeAdapter(List<NewFranchiseeDetailsBean> infos, Context context,boolean isOtherRole) {
        super(infos);
        this.mContext = context;
        this.isOtherRole = isOtherRole;
    }

    @Override
    public BaseHolder<NewFranchiseeDetailsBean> getHolder(View v, int viewType) {
        return new NewFranchiseeItemHolder(v,mContext,isOtherRole);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_new_franchisee;
    }
}
