/*
 * Binds the shipment-account screen's views to the fields of ShipmentAccountActivity and sends
 * taps on five of them to its onViewClicked. The one-argument constructor searches the activity's
 * decor view, and the two-argument one searches any given root. Each view is looked up by id and
 * must exist with the expected type, or the lookup throws an exception whose message uses the
 * quoted field description. The five tappable views are also kept here so that unbind can detach
 * their listeners. unbind clears every bound field, may run only once, and needs the constructor
 * to have completed.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShipmentAccountActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null; that null is how a second unbind
   * call is detected.
   */
  private ShipmentAccountActivity target;

  /**
   * This and the next four View fields hold the views that got click listeners, because unbind
   * must reach them again to remove those listeners after the activity's fields are cleared.
   */
  private View view2131298507;

  private View view2131297499;

  private View view2131297511;

  private View view2131296301;

  private View view2131296741;

  @UiThread
  public ShipmentAccountActivity_ViewBinding(ShipmentAccountActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipmentAccountActivity_ViewBinding(final ShipmentAccountActivity target, View source) {
    this.target = target;

    View view;
    // Tappable views are fetched first as plain Views and cast afterwards, because the same View
    // object is needed for the field, for the listener and for the stored reference.
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    view2131298507 = view;
    // The debouncing listener drops quick repeat taps, so a double tap reaches onViewClicked only
    // once; the listener captures target, which makes the view hold a reference back to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call, and nothing is stored in
    // this class for them.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'ivCategory'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'onViewClicked'");
    target.llCategory = Utils.castView(view, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    view2131297499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSellTime = Utils.findRequiredViewAsType(source, R.id.tv_sell_time, "field 'tvSellTime'", TextView.class);
    target.ivSellTime = Utils.findRequiredViewAsType(source, R.id.iv_sell_time, "field 'ivSellTime'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sell_time, "field 'llSellTime' and method 'onViewClicked'");
    target.llSellTime = Utils.castView(view, R.id.ll_sell_time, "field 'llSellTime'", LinearLayout.class);
    view2131297511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
    target.tvDedcriprion = Utils.findRequiredViewAsType(source, R.id.tv_dedcriprion, "field 'tvDedcriprion'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.recycleCategory = Utils.findRequiredViewAsType(source, R.id.recycle_category, "field 'recycleCategory'", RecyclerView.class);
    target.llCategoryContent = Utils.findRequiredViewAsType(source, R.id.ll_category_content, "field 'llCategoryContent'", LinearLayout.class);
    target.ll_shipment_time = Utils.findRequiredViewAsType(source, R.id.ll_shipment_time, "field 'll_shipment_time'", LinearLayout.class);
    target.fragment_search_material_srl = Utils.findRequiredViewAsType(source, R.id.fragment_search_material_srl, "field 'fragment_search_material_srl'", SmartRefreshLayout.class);
    // The activity_bg layout is tappable as well, and its clicks go to the same onViewClicked,
    // which must tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.activity_bg, "field 'activity_bg' and method 'onViewClicked'");
    target.activity_bg = Utils.castView(view, R.id.activity_bg, "field 'activity_bg'", LinearLayout.class);
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sell_detail, "field 'fl_sell_detail' and method 'onViewClicked'");
    target.fl_sell_detail = Utils.castView(view, R.id.fl_sell_detail, "field 'fl_sell_detail'", FrameLayout.class);
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipmentAccountActivity target = this.target;
    // A second unbind fails here at once, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the view tree be released, even if the activity
    // object lives on.
    target.titleBackImg = null;
    target.titleCenterText = null;
    target.tvCategory = null;
    target.ivCategory = null;
    target.llCategory = null;
    target.tvSellTime = null;
    target.ivSellTime = null;
    target.llSellTime = null;
    target.tvAccountNumber = null;
    target.tvDedcriprion = null;
    target.recycleView = null;
    target.recycleCategory = null;
    target.llCategoryContent = null;
    target.ll_shipment_time = null;
    target.fragment_search_material_srl = null;
    target.activity_bg = null;
    target.fl_sell_detail = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds, and then the stored view is dropped too.
    view2131298507.setOnClickListener(null);
    view2131298507 = null;
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
  }
}
