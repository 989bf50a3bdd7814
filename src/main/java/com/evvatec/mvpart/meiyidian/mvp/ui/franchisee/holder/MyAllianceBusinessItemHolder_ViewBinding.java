/*
 * Binds the single checkbox of a MyAllianceBusinessItemHolder by id when constructed, and nulls it
 * on unbind. The constructor must run before the holder's setData touches the field. unbind can
 * succeed only once for each binding object.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class MyAllianceBusinessItemHolder_ViewBinding implements Unbinder {
    private MyAllianceBusinessItemHolder target;

    /**
     * The id lookup is required: a layout without item_classification_screening_check, or with a
     * non-CheckBox under that id, fails here with an error naming the field.
     */
    @UiThread
    public MyAllianceBusinessItemHolder_ViewBinding(MyAllianceBusinessItemHolder target, View source) {
        this.target = target;

        target.item_classification_screening_check = Utils.findRequiredViewAsType(source, R.id.item_classification_screening_check, "field 'item_classification_screening_check'", CheckBox.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy keeps the holder reachable for nulling its field after the shared
        // reference is cleared.
        MyAllianceBusinessItemHolder target = this.target;
        // Calling unbind twice throws, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_classification_screening_check = null;
    }
}
