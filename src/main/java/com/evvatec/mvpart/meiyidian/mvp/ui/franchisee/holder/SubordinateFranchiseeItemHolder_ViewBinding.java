/*
 * Wires the four views of a SubordinateFranchiseeItemHolder (the round avatar and three text
 * lines) by id, and releases them on unbind. Binding has to happen before setData, which writes
 * into all four fields. The target reference doubles as a once-only guard for unbind.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SubordinateFranchiseeItemHolder_ViewBinding implements Unbinder {
    private SubordinateFranchiseeItemHolder target;

    /**
     * Needs the UI thread and the item root as source. Each of the four lookups is required, so a
     * missing id or a wrong widget type stops construction with the field named in the error.
     */
    @UiThread
    public SubordinateFranchiseeItemHolder_ViewBinding(SubordinateFranchiseeItemHolder target, View source) {
        this.target = target;

        // The avatar must be a CircleImageView in the layout, because the lookup casts to that
        // class and not to plain ImageView.
        target.item_subordinate_franchisee_iv = Utils.findRequiredViewAsType(source, R.id.item_subordinate_franchisee_iv, "field 'item_subordinate_franchisee_iv'", CircleImageView.class);
        target.item_subordinate_franchisee_name_tv = Utils.findRequiredViewAsType(source, R.id.item_subordinate_franchisee_name_tv, "field 'item_subordinate_franchisee_name_tv'", TextView.class);
        target.item_subordinate_franchisee_address_tv = Utils.findRequiredViewAsType(source, R.id.item_subordinate_franchisee_address_tv, "field 'item_subordinate_franchisee_address_tv'", TextView.class);
        target.item_subordinate_franchisee_time_tv = Utils.findRequiredViewAsType(source, R.id.item_subordinate_franchisee_time_tv, "field 'item_subordinate_franchisee_time_tv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading the reference into a local lets the fields be cleared after this.target is set
        // to null.
        SubordinateFranchiseeItemHolder target = this.target;
        // A repeated unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_subordinate_franchisee_iv = null;
        target.item_subordinate_franchisee_name_tv = null;
        target.item_subordinate_franchisee_address_tv = null;
        target.item_subordinate_franchisee_time_tv = null;
    }
}
