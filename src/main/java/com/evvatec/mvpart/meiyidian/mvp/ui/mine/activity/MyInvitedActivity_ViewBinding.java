/*
 * Connects MyInvitedActivity's four annotated view fields to views found by id, and disconnects
 * them again. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. Each lookup fails with an error naming the field if
 * the id is missing or the view has the wrong type. unbind may run once: it drops the target and
 * nulls every field, and a second call throws IllegalStateException.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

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

public class MyInvitedActivity_ViewBinding implements Unbinder {
  private MyInvitedActivity target;

  @UiThread
  public MyInvitedActivity_ViewBinding(MyInvitedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvitedActivity_ViewBinding(MyInvitedActivity target, View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.my_invited_mi = Utils.findRequiredViewAsType(source, R.id.my_invited_mi, "field 'my_invited_mi'", MagicIndicator.class);
    target.my_invited_view_pager = Utils.findRequiredViewAsType(source, R.id.my_invited_view_pager, "field 'my_invited_view_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvitedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.my_invited_mi = null;
    target.my_invited_view_pager = null;
  }
}
