/*
 * Wires FindFragment to its layout. The constructor looks up each id in source, checks its type
 * and stores the view in the matching fragment field. It also routes clicks on iv_find_add through
 * a debouncing listener to onViewClicked. unbind undoes all of this once; a second call throws.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View ivFindAddView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, using the quoted description in the
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_find_add, "field 'ivFindAdd' and method 'onViewClicked'");
    target.ivFindAdd = Utils.castView(view, R.id.iv_find_add, "field 'ivFindAdd'", ImageView.class);
    ivFindAddView = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive in quick
    // succession before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.material_find_mi = Utils.findRequiredViewAsType(source, R.id.material_find_mi, "field 'material_find_mi'", MagicIndicator.class);
    target.material_find_vp = Utils.findRequiredViewAsType(source, R.id.material_find_vp, "field 'material_find_vp'", ViewPager.class);
    target.search_goods_input_edt = Utils.findRequiredViewAsType(source, R.id.search_goods_input_edt, "field 'search_goods_input_edt'", EditText.class);
    target.classifiedGoodsSearchIv = Utils.findRequiredViewAsType(source, R.id.classified_goods_search_iv, "field 'classifiedGoodsSearchIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFindAdd = null;
    target.material_find_mi = null;
    target.material_find_vp = null;
    target.search_goods_input_edt = null;
    target.classifiedGoodsSearchIv = null;

    // The listener is removed because it captures the fragment; this stops the view from keeping
    // it reachable.
    ivFindAddView.setOnClickListener(null);
    ivFindAddView = null;


  }
}
