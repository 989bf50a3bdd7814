/*
 * Binds the fourteen views of the graphic-details layout into the matching fields of that activity
 * and later releases them. The constructor looks up each view once, by id and with a type check.
 * unbind then nulls the same fields and the stored target, so it runs only once after binding, on
 * the UI thread.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class GraphicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. The constructor sets it, and unbind clears it to mark the
   * binding as released.
   */
  private GraphicDetailsActivity target;

  @UiThread
  public GraphicDetailsActivity_ViewBinding(GraphicDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GraphicDetailsActivity_ViewBinding(GraphicDetailsActivity target, View source) {
    // Each lookup throws with the quoted field description if its id is missing under source or
    // the view has another type, so a layout mismatch fails here.
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.graphic_details_title_tv = Utils.findRequiredViewAsType(source, R.id.graphic_details_title_tv, "field 'graphic_details_title_tv'", TextView.class);
    target.graphic_details_time_tv = Utils.findRequiredViewAsType(source, R.id.graphic_details_time_tv, "field 'graphic_details_time_tv'", TextView.class);
    // The WebView that both setData methods load the unescaped HTML body into.
    target.graphic_details_content_web = Utils.findRequiredViewAsType(source, R.id.graphic_details_content_web, "field 'graphic_details_content_web'", WebView.class);
    target.item_search_material_like_ll = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_ll, "field 'item_search_material_like_ll'", LinearLayout.class);
    target.item_search_material_collection_ll = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_ll, "field 'item_search_material_collection_ll'", LinearLayout.class);
    target.item_search_material_like_iv = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_iv, "field 'item_search_material_like_iv'", ImageView.class);
    target.item_search_material_collection_iv = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_iv, "field 'item_search_material_collection_iv'", ImageView.class);
    target.item_search_material_like_tv = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_tv, "field 'item_search_material_like_tv'", TextView.class);
    target.item_search_material_collection_tv = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_tv, "field 'item_search_material_collection_tv'", TextView.class);
    target.transmit_tv = Utils.findRequiredViewAsType(source, R.id.transmit_tv, "field 'transmit_tv'", TextView.class);
    // The bottom bar must exist in the layout even though the FAQ path hides it.
    target.item_search_material_di_ll = Utils.findRequiredViewAsType(source, R.id.item_search_material_di_ll, "field 'item_search_material_di_ll'", LinearLayout.class);
    target.transmit_ll = Utils.findRequiredViewAsType(source, R.id.transmit_ll, "field 'transmit_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds the target already null and throws instead of clearing fields again.
    GraphicDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be garbage collected even while this binding object
    // is still held.
    target.title_center_text = null;
    target.title_back_img = null;
    target.graphic_details_title_tv = null;
    target.graphic_details_time_tv = null;
    target.graphic_details_content_web = null;
    target.item_search_material_like_ll = null;
    target.item_search_material_collection_ll = null;
    target.item_search_material_like_iv = null;
    target.item_search_material_collection_iv = null;
    target.item_search_material_like_tv = null;
    target.item_search_material_collection_tv = null;
    target.transmit_tv = null;
    target.item_search_material_di_ll = null;
    target.transmit_ll = null;
  }
}
