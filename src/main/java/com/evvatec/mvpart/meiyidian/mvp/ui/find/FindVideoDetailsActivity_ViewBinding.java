/*
 * Binds twenty views of FindVideoDetailsActivity into its fields and routes clicks on seven of
 * them to onViewClicked. Each lookup throws if the id is missing or the view's class does not
 * match, so the layout must carry every id listed here with the expected type. unbind is allowed
 * once. It nulls all twenty fields, then removes the seven listeners through the views this class
 * stored.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FindVideoDetailsActivity_ViewBinding implements Unbinder {
  private FindVideoDetailsActivity target;

  /**
   * Each of these seven views is kept only so unbind can detach its listener.
   */
  private View view2131296458;

  private View imgLikeView;

  private View imgPlView;

  private View imgShareView;

  private View ivBackView;

  private View ivFindUserView;

  private View llHasYouHuiView;

  @UiThread
  public FindVideoDetailsActivity_ViewBinding(FindVideoDetailsActivity target) {
    // Resolves ids against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindVideoDetailsActivity_ViewBinding(final FindVideoDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // buttonGz is a TextView that also takes clicks; the same view object goes to the field and to
    // the stored reference.
    view = Utils.findRequiredView(source, R.id.buttonGz, "field 'buttonGz' and method 'onViewClicked'");
    target.buttonGz = Utils.castView(view, R.id.buttonGz, "field 'buttonGz'", TextView.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tvLikeNum, "field 'tvLikeNum'", TextView.class);
    target.tvPl = Utils.findRequiredViewAsType(source, R.id.tvPl, "field 'tvPl'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    // svStart must be a SurfaceView in the layout, or the lookup throws.
    target.svStart = Utils.findRequiredViewAsType(source, R.id.sv_start, "field 'svStart'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.imgLike, "field 'imgLike' and method 'onViewClicked'");
    // imgLike, imgPl and imgShare must be RoundedImageView instances; a plain ImageView with the
    // same id fails the cast.
    target.imgLike = Utils.castView(view, R.id.imgLike, "field 'imgLike'", RoundedImageView.class);
    imgLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPl, "field 'imgPl' and method 'onViewClicked'");
    target.imgPl = Utils.castView(view, R.id.imgPl, "field 'imgPl'", RoundedImageView.class);
    imgPlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShare, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.imgShare, "field 'imgShare'", RoundedImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id: mProgressBar is filled from playVideo_progressBar, so
    // renaming one does not rename the other.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.playVideo_progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.roomView = Utils.findRequiredViewAsType(source, R.id.room_view, "field 'roomView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks here go to the same onViewClicked as the other six views, which must tell them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.iv_find_user, "field 'iv_find_user' and method 'onViewClicked'");
    target.iv_find_user = Utils.castView(view, R.id.iv_find_user, "field 'iv_find_user'", ImageView.class);
    ivFindUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // Only llHasYouHui is clickable. Its counterpart llNotHasYouHui below is a plain field, so a
    // tap on that layout reaches no handler set here.
    view = Utils.findRequiredView(source, R.id.llHasYouHui, "field 'llHasYouHui' and method 'onViewClicked'");
    target.llHasYouHui = Utils.castView(view, R.id.llHasYouHui, "field 'llHasYouHui'", LinearLayout.class);
    llHasYouHuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNotHasYouHui = Utils.findRequiredViewAsType(source, R.id.llNotHasYouHui, "field 'llNotHasYouHui'", LinearLayout.class);
    // tv_price, tv_coupon and coupon_id are TextViews with no listeners; coupon_id holds a view
    // reference, not a value.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.coupon_id = Utils.findRequiredViewAsType(source, R.id.coupon_id, "field 'coupon_id'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindVideoDetailsActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty fields are cleared, clickable or not.
    target.tvName = null;
    target.tvContent = null;
    target.buttonGz = null;
    target.tvLikeNum = null;
    target.tvPl = null;
    target.tvShare = null;
    target.svStart = null;
    target.imgLike = null;
    target.imgPl = null;
    target.imgShare = null;
    target.mProgressBar = null;
    target.roomView = null;
    target.ivBack = null;
    target.iv_find_user = null;
    target.tvTime = null;
    target.llHasYouHui = null;
    target.llNotHasYouHui = null;
    target.tv_price = null;
    target.tv_coupon = null;
    target.coupon_id = null;

    // Listeners are removed through the stored views because the activity's fields were nulled
    // above. Each anonymous listener holds target, so leaving one in place would keep the activity
    // reachable from its view.
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    imgLikeView.setOnClickListener(null);
    imgLikeView = null;
    imgPlView.setOnClickListener(null);
    imgPlView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivFindUserView.setOnClickListener(null);
    ivFindUserView = null;
    llHasYouHuiView.setOnClickListener(null);
    llHasYouHuiView = null;
  }
}
