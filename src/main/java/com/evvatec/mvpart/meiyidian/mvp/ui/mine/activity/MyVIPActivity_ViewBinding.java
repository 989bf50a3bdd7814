/*
 * Binds the activity's @BindView fields by looking up each view id under a root view and assigning
 * it into the matching field, and sets them back to null in unbind. The one-argument constructor
 * uses the window's decor view as the root. unbind can succeed once per binding; a second call
 * throws.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

public class MyVIPActivity_ViewBinding implements Unbinder {
  private MyVIPActivity target;

  @UiThread
  public MyVIPActivity_ViewBinding(MyVIPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVIPActivity_ViewBinding(MyVIPActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type; the
    // quoted field name only labels that error.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.my_vip_rv = Utils.findRequiredViewAsType(source, R.id.my_vip_rv, "field 'my_vip_rv'", RecyclerView.class);
    target.my_vip_no_vip_ll = Utils.findRequiredViewAsType(source, R.id.my_vip_no_vip_ll, "field 'my_vip_no_vip_ll'", LinearLayout.class);
    target.my_vip_to_pay_tv = Utils.findRequiredViewAsType(source, R.id.my_vip_to_pay_tv, "field 'my_vip_to_pay_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVIPActivity target = this.target;
    // target doubles as the "still bound" flag: it is nulled before the fields are cleared, so a
    // repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_img = null;
    target.title_center_text = null;
    target.title_right_text = null;
    target.my_vip_rv = null;
    target.my_vip_no_vip_ll = null;
    target.my_vip_to_pay_tv = null;
  }
}
