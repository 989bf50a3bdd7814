/*
 * Binds the views of MapActivity's layout to its fields and clears them again. The constructor
 * finds each required view by id under a root view and casts it to the field's type. unbind()
 * nulls every bound field and the stored target, so the activity stops holding those views.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evvatec.mvpart.meiyidian.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.map_back_img = Utils.findRequiredViewAsType(source, R.id.map_back_img, "field 'map_back_img'", ImageView.class);
    target.map_location_tv = Utils.findRequiredViewAsType(source, R.id.map_location_tv, "field 'map_location_tv'", TextView.class);
    target.map_search_input_edt = Utils.findRequiredViewAsType(source, R.id.map_search_input_edt, "field 'map_search_input_edt'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.map_address_rv = Utils.findRequiredViewAsType(source, R.id.map_address_rv, "field 'map_address_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // A null target means unbind() already ran, so a second call fails here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map_back_img = null;
    target.map_location_tv = null;
    target.map_search_input_edt = null;
    target.mMapView = null;
    target.map_address_rv = null;
  }
}
