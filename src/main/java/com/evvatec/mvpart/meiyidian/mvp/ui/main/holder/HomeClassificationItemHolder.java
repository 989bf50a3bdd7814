/*
 * Binds one category entry to a grid cell made of an icon and a label. The label always shows the
 * entry's name. The icon comes from a local image in two cases: the name "更多" at position 7, or
 * the name "全部" at position 0. Every other entry has its icon loaded by Glide from the entry's own
 * icon value.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CategoryBean;

import me.jessyan.art.base.BaseHolder;

public class HomeClassificationItemHolder extends BaseHolder<CategoryBean> {
    @BindView(R.id.item_home_classification_iv)
    ImageView item_home_classification_iv;
    @BindView(R.id.item_home_classification_tv)
    TextView item_home_classification_tv;

    /**
     * Context passed in by the adapter; setData uses it only to start the Glide request.
     */
    private Context mContext;

    public HomeClassificationItemHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
    }

    @Override
    public void setData(CategoryBean data, int position) {
        // Both the position and the name must match. For example, "更多" at position 3 fails this
        // test and the next one, so it falls to the Glide branch. getName() is compared without a
        // null check, so a null name throws NullPointerException here.
        if(position == 7 && data.getName().equals("更多")){
            item_home_classification_tv.setText(data.getName());
            item_home_classification_iv.setImageResource(R.mipmap.icon_more);
        }else if(position == 0 && data.getName().equals("全部")){
            item_home_classification_tv.setText(data.getName());
            item_home_classification_iv.setImageResource(R.mipmap.icon_all);
        }else{
            item_home_classification_tv.setText(data.getName());
            // centerInside scales the loaded image down to fit inside the view without cropping
            // it.
            Glide.with(mContext)
                    .load(data.getIcon())
                    .apply(new RequestOptions()
                            .centerInside())
                    .into(item_home_classification_iv);
        }
    }
}
