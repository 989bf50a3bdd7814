package com.evvatec.mvpart.meiyidian.tools;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A multi-type BRVAH adapter whose subclass registers its item types (addItemType) in
 * setItemTypes, which the constructor calls.
 */
public abstract class MyMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public MyMultiItemQuickAdapter(List<T> data) {
        super(data);
        setItemTypes();
    }

    protected abstract void setItemTypes();
}
