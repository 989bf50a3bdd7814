/*
 * Binds MyInviteBean.User entries to rows of the item_my_invited layout; the base adapter keeps
 * the list, and each row is wrapped in a MyInvitedItemHolder that also receives the Context stored
 * here.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyInviteBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder.MyInvitedItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MyInvitedAdapter extends DefaultAdapter<MyInviteBean.User> {
    /**
     * Set once in the constructor and passed unchanged to every holder that getHolder creates.
     */
    private Context mContext;

    public MyInvitedAdapter(List<MyInviteBean.User> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<MyInviteBean.User> getHolder(View v, int viewType) {
        return new MyInvitedItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_invited;
    }
}
