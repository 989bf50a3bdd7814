/*
 * Binds and releases the seven view fields of MyVIPItemHolder. The constructor resolves each by id
 * in the row view and checks its type: five TextViews, one RelativeLayout and one
 * RoundAngleImageView. unbind drops the target and nulls every field, so the holder keeps no views
 * and setData would then fail on them.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

public class MyVIPItemHolder_ViewBinding implements Unbinder {
  private MyVIPItemHolder target;

  @UiThread
  public MyVIPItemHolder_ViewBinding(MyVIPItemHolder target, View source) {
    this.target = target;

    target.item_my_vip_name_tv = Utils.findRequiredViewAsType(source, R.id.item_my_vip_name_tv, "field 'item_my_vip_name_tv'", TextView.class);
    target.item_my_vip_price_tv = Utils.findRequiredViewAsType(source, R.id.item_my_vip_price_tv, "field 'item_my_vip_price_tv'", TextView.class);
    // The type check is against RoundAngleImageView, so the layout must use that widget at this
    // id. A plain ImageView there makes binding throw.
    target.item_my_vip_img_iv = Utils.findRequiredViewAsType(source, R.id.item_my_vip_img_iv, "field 'item_my_vip_img_iv'", RoundAngleImageView.class);
    target.item_my_vip_equity_tv = Utils.findRequiredViewAsType(source, R.id.item_my_vip_equity_tv, "field 'item_my_vip_equity_tv'", TextView.class);
    target.item_my_vip_time = Utils.findRequiredViewAsType(source, R.id.item_my_vip_time, "field 'item_my_vip_time'", TextView.class);
    // The auto-renewal row is bound as a RelativeLayout because setData toggles visibility and the
    // click listener on the whole row, not on its text.
    target.item_my_vip_auto_ll = Utils.findRequiredViewAsType(source, R.id.item_my_vip_auto_ll, "field 'item_my_vip_auto_ll'", RelativeLayout.class);
    target.item_my_vip_auto_status_tv = Utils.findRequiredViewAsType(source, R.id.item_my_vip_auto_status_tv, "field 'item_my_vip_auto_status_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVIPItemHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_my_vip_name_tv = null;
    target.item_my_vip_price_tv = null;
    target.item_my_vip_img_iv = null;
    target.item_my_vip_equity_tv = null;
    target.item_my_vip_time = null;
    target.item_my_vip_auto_ll = null;
    target.item_my_vip_auto_status_tv = null;
  }
}
