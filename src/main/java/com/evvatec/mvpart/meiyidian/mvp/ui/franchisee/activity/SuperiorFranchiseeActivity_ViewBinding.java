/*
 * Connects SuperiorFranchiseeActivity's five view fields to views in the activity's layout and
 * releases them again in unbind.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SuperiorFranchiseeActivity_ViewBinding implements Unbinder {
  private SuperiorFranchiseeActivity target;

  @UiThread
  public SuperiorFranchiseeActivity_ViewBinding(SuperiorFranchiseeActivity target) {
    // Searches the whole window through the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperiorFranchiseeActivity_ViewBinding(SuperiorFranchiseeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type;
    // superior_franchisee_iv must be a CircleImageView.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.superior_franchisee_iv = Utils.findRequiredViewAsType(source, R.id.superior_franchisee_iv, "field 'superior_franchisee_iv'", CircleImageView.class);
    target.superior_franchisee_name_tv = Utils.findRequiredViewAsType(source, R.id.superior_franchisee_name_tv, "field 'superior_franchisee_name_tv'", TextView.class);
    target.superior_franchisee_time_tv = Utils.findRequiredViewAsType(source, R.id.superior_franchisee_time_tv, "field 'superior_franchisee_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperiorFranchiseeActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping its views after unbinding.
    target.title_back_img = null;
    target.title_center_text = null;
    target.superior_franchisee_iv = null;
    target.superior_franchisee_name_tv = null;
    target.superior_franchisee_time_tv = null;
  }
}
