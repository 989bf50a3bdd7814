/*
 * Connects MaterialFindActivity's back image, search text, MagicIndicator and ViewPager fields to
 * views in its layout, and clears them again. The one-argument constructor looks the views up from
 * the activity window's decor view. findRequiredViewAsType throws if an id is absent or the view
 * is not of the expected type. unbind may run only once: it drops the stored target first, then
 * sets each of the four fields to null.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MaterialFindActivity_ViewBinding implements Unbinder {
  private MaterialFindActivity target;

  @UiThread
  public MaterialFindActivity_ViewBinding(MaterialFindActivity target) {
    // The decor view is the window's root, so lookups cover the whole layout set as the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialFindActivity_ViewBinding(MaterialFindActivity target, View source) {
    this.target = target;

    // Each lookup is typed, so a view with the right id but the wrong class throws here instead of
    // failing later in the activity.
    target.material_find_title_back_img = Utils.findRequiredViewAsType(source, R.id.material_find_title_back_img, "field 'material_find_title_back_img'", ImageView.class);
    target.material_find_input_tv = Utils.findRequiredViewAsType(source, R.id.material_find_input_tv, "field 'material_find_input_tv'", TextView.class);
    target.material_find_mi = Utils.findRequiredViewAsType(source, R.id.material_find_mi, "field 'material_find_mi'", MagicIndicator.class);
    target.material_find_vp = Utils.findRequiredViewAsType(source, R.id.material_find_vp, "field 'material_find_vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialFindActivity target = this.target;
    // The stored target has been nulled by any earlier unbind, so a repeated call throws here
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.material_find_title_back_img = null;
    target.material_find_input_tv = null;
    target.material_find_mi = null;
    target.material_find_vp = null;
  }
}
