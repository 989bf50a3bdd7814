/*
 * Butter Knife binding for MaterialFindFragment. The constructor looks up the four annotated views
 * in the inflated layout and assigns them to the fragment's fields. unbind clears those fields and
 * may be called only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment;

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

public class MaterialFindFragment_ViewBinding implements Unbinder {
  private MaterialFindFragment target;

  @UiThread
  public MaterialFindFragment_ViewBinding(MaterialFindFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted field name is used in that message.
    target.material_find_title_back_img = Utils.findRequiredViewAsType(source, R.id.material_find_title_back_img, "field 'material_find_title_back_img'", ImageView.class);
    target.material_find_input_tv = Utils.findRequiredViewAsType(source, R.id.material_find_input_tv, "field 'material_find_input_tv'", TextView.class);
    target.material_find_mi = Utils.findRequiredViewAsType(source, R.id.material_find_mi, "field 'material_find_mi'", MagicIndicator.class);
    target.material_find_vp = Utils.findRequiredViewAsType(source, R.id.material_find_vp, "field 'material_find_vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialFindFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding clears its own reference first, so it no longer holds the fragment even while
    // the fields are being reset.
    this.target = null;

    target.material_find_title_back_img = null;
    target.material_find_input_tv = null;
    target.material_find_mi = null;
    target.material_find_vp = null;
  }
}
