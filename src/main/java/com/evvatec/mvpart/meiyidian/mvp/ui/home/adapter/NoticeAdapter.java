/*
 * Shows AnnouncementBean items as rows bound by NoticeItemHolder. Each holder is given the
 * inflated view and the Context captured in the constructor.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.holder.NoticeItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class NoticeAdapter extends DefaultAdapter<AnnouncementBean> {
    private Context mContext;
    public NoticeAdapter(List<AnnouncementBean> infos, Context context) {
        super(infos);
        this.mContext = context;
    }

    @Override
    public BaseHolder<AnnouncementBean> getHolder(View v, int viewType) {
        return new NoticeItemHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored. The layout is shared with MessageAdapter, so edits to it change
        // both lists.
        return R.layout.item_notice;
    }
}
