/*
 * Looks up each FranchiseesNumberActivity view field by its id in the layout and assigns it, then
 * clears those fields again on unbind. The one-argument constructor searches from the activity
 * window's decor view; the two-argument one searches from any given root. Each lookup uses
 * findRequiredViewAsType or findRequiredView, and the field name string identifies the field if
 * the view cannot be found or cast. unbind nulls every bound field.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FranchiseesNumberActivity_ViewBinding implements Unbinder {
    private FranchiseesNumberActivity target;

    @UiThread
    public FranchiseesNumberActivity_ViewBinding(FranchiseesNumberActivity target) {
        // The decor view is the top of the window's view tree, so every id set by setContentView
        // is found below it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FranchiseesNumberActivity_ViewBinding(FranchiseesNumberActivity target, View source) {
        this.target = target;

        target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
        target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
        target.franchisees_number_srl = Utils.findRequiredViewAsType(source, R.id.franchisees_number_srl, "field 'franchisees_number_srl'", SmartRefreshLayout.class);
        target.franchisees_number_tv = Utils.findRequiredViewAsType(source, R.id.franchisees_number_tv, "field 'franchisees_number_tv'", TextView.class);
        target.franchisees_number_rv = Utils.findRequiredViewAsType(source, R.id.franchisees_number_rv, "field 'franchisees_number_rv'", RecyclerView.class);
        // The overlay is bound as a plain View, so no type cast is needed.
        target.confirm_order_matte = Utils.findRequiredView(source, R.id.confirm_order_matte, "field 'confirm_order_matte'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FranchiseesNumberActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_back_img = null;
        target.title_center_text = null;
        target.title_right_text = null;
        target.franchisees_number_srl = null;
        target.franchisees_number_tv = null;
        target.franchisees_number_rv = null;
        target.confirm_order_matte = null;
    }
}
