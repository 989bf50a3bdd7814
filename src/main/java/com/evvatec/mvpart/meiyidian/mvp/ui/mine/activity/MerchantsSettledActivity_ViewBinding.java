/*
 * Butter Knife view binding for MerchantsSettledActivity. The constructor finds nine views by
 * resource id under a root view, checks each one's type, and stores it in the matching activity
 * field. unbind() sets those fields back to null and may run only once.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MerchantsSettledActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). It also acts as the flag that shows whether the
   * bindings are still live.
   */
  private MerchantsSettledActivity target;

  @UiThread
  public MerchantsSettledActivity_ViewBinding(MerchantsSettledActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantsSettledActivity_ViewBinding(MerchantsSettledActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message that Butter Knife throws when
    // the id is absent or the view is not of the requested class.
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.merchants_settled_rv = Utils.findRequiredViewAsType(source, R.id.merchants_settled_rv, "field 'merchants_settled_rv'", RecyclerView.class);
    target.MagicIndicatorMerchantsType = Utils.findRequiredViewAsType(source, R.id.MagicIndicator_merchants_type, "field 'MagicIndicatorMerchantsType'", MagicIndicator.class);
    target.itemMerchantsSettledIv = Utils.findRequiredViewAsType(source, R.id.item_merchants_settled_iv, "field 'itemMerchantsSettledIv'", RoundAngleImageView.class);
    target.itemMerchantsSettledTipsTv = Utils.findRequiredViewAsType(source, R.id.item_merchants_settled_tips_tv, "field 'itemMerchantsSettledTipsTv'", TextView.class);
    target.itemMerchantsSettledContentTv = Utils.findRequiredViewAsType(source, R.id.item_merchants_settled_content_tv, "field 'itemMerchantsSettledContentTv'", TextView.class);
    target.itemMerchantsSettledNormalBtn = Utils.findRequiredViewAsType(source, R.id.item_merchants_settled_normal_btn, "field 'itemMerchantsSettledNormalBtn'", Button.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantsSettledActivity target = this.target;
    // A second unbind() fails loudly here instead of quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call reaches the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to views from the layout that was bound.
    target.title_back_img = null;
    target.title_center_text = null;
    target.merchants_settled_rv = null;
    target.MagicIndicatorMerchantsType = null;
    target.itemMerchantsSettledIv = null;
    target.itemMerchantsSettledTipsTv = null;
    target.itemMerchantsSettledContentTv = null;
    target.itemMerchantsSettledNormalBtn = null;
    target.viewpager = null;
  }
}
