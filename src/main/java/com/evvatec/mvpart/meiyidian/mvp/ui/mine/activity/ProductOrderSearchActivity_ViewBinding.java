/*
 * Connects the five @BindView fields of ProductOrderSearchActivity to views found under a root
 * view, and clears them again on unbind.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductOrderSearchActivity_ViewBinding implements Unbinder {
    private ProductOrderSearchActivity target;

    /**
     * Uses the window's decor view as the root, so lookups cover the activity's whole content
     * layout.
     */
    @UiThread
    public ProductOrderSearchActivity_ViewBinding(ProductOrderSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or the view is not of the expected type; the quoted
     * field name goes into that error text.
     */
    @UiThread
    public ProductOrderSearchActivity_ViewBinding(ProductOrderSearchActivity target, View source) {
        this.target = target;
        target.product_order_search_type_tv = Utils.findRequiredViewAsType(source, R.id.product_order_search_type_tv, "field 'product_order_search_type_tv'", TextView.class);
        target.product_order_search_input_edt = Utils.findRequiredViewAsType(source, R.id.product_order_search_input_edt, "field 'product_order_search_input_edt'", EditText.class);
        target.product_order_search_cancel_tv = Utils.findRequiredViewAsType(source, R.id.product_order_search_cancel_tv, "field 'product_order_search_cancel_tv'", TextView.class);
        target.fragment_product_order_srl = Utils.findRequiredViewAsType(source, R.id.fragment_product_order_srl, "field 'fragment_product_order_srl'", SmartRefreshLayout.class);
        target.fragment_product_order_rv = Utils.findRequiredViewAsType(source, R.id.fragment_product_order_rv, "field 'fragment_product_order_rv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProductOrderSearchActivity target = this.target;
        // Unbinding is one-shot: target is nulled first, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views; any use of them
        // afterwards sees null.
        target.product_order_search_type_tv = null;
        target.product_order_search_input_edt = null;
        target.product_order_search_cancel_tv = null;
        target.fragment_product_order_srl = null;
        target.fragment_product_order_rv = null;
    }
}
