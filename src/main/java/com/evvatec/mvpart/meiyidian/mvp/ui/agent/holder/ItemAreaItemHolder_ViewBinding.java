/*
 * Ties the three text views of ItemAreaItemHolder to a row view by id, and unties them in unbind.
 * unbind nulls the fields and the holder reference, so a second call throws IllegalStateException.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class ItemAreaItemHolder_ViewBinding implements Unbinder {
    private ItemAreaItemHolder target;

    @UiThread
    public ItemAreaItemHolder_ViewBinding(ItemAreaItemHolder target, View source) {
        this.target = target;

        // Throws, naming the quoted field, if source has no view with this id or the view there is
        // not a TextView. The constructor is marked @UiThread, so it must run on the main thread.
        target.item_area_district_name_tv = Utils.findRequiredViewAsType(source, R.id.item_area_district_name_tv, "field 'item_area_district_name_tv'", TextView.class);
        target.item_area_total_tv = Utils.findRequiredViewAsType(source, R.id.item_area_total_tv, "field 'item_area_total_tv'", TextView.class);
        target.item_area_number_tv = Utils.findRequiredViewAsType(source, R.id.item_area_number_tv, "field 'item_area_number_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemAreaItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_area_district_name_tv = null;
        target.item_area_total_tv = null;
        target.item_area_number_tv = null;
    }
}
