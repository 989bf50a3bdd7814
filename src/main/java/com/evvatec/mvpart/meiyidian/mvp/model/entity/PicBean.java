/*
 * Wraps one image path and reports its item type, using the MultiItemEntity interface from the
 * BaseRecyclerViewAdapterHelper library.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PicBean implements MultiItemEntity {
    String savePath;

    public PicBean() {

    }

    public PicBean(String savePath) {
        this.savePath = savePath;
    }

    public String getPath() {
        return savePath;
    }

    public void setPath(String path) {
        this.savePath = path;
    }

    @Override
    public int getItemType() {
        // A null or empty path gives type 0 and any other path gives type 1, so setting or
        // clearing the path changes which item type an adapter sees.
        if (TextUtils.isEmpty(savePath)) {
            return 0;
        } else {
            return 1;
        }
    }
}
