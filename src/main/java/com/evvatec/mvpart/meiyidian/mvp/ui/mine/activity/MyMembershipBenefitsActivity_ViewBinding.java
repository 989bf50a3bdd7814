/*
 * Connects MyMembershipBenefitsActivity's three title-bar fields to views found by id, and clears
 * them on unbind. Without an explicit root, lookups start at the activity's window decor view.
 * Each lookup fails with an error naming the field if the view is missing or not the expected
 * type. After the first unbind the target is null, so a second call throws IllegalStateException
 * instead of nulling the fields again.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class MyMembershipBenefitsActivity_ViewBinding implements Unbinder {
  private MyMembershipBenefitsActivity target;

  @UiThread
  public MyMembershipBenefitsActivity_ViewBinding(MyMembershipBenefitsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMembershipBenefitsActivity_ViewBinding(MyMembershipBenefitsActivity target,
      View source) {
    this.target = target;

    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMembershipBenefitsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_text = null;
  }
}
