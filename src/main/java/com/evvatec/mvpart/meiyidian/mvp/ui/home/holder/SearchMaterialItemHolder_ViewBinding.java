/*
 * Binds the views of one search-material list row to the fields of a SearchMaterialItemHolder, and
 * clears them again in unbind. The constructor finds each view by its resource id inside the given
 * row view and stores it on the holder. unbind first drops its own reference to the holder and
 * then nulls every field. A binding can be unbound only once, because a second call throws.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

/**
 * The row views fall into three groups with the suffixes 1, 2 and 3, followed by the collection,
 * like and transmit controls with their icons and texts.
 */
public class SearchMaterialItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. unbind sets it to null, and the next unbind uses
   * that null to detect a repeated call.
   */
  private SearchMaterialItemHolder target;

  /**
   * Utils.findRequiredViewAsType looks up the id under source and casts the result. It throws if
   * the id is absent or the view has a different type, and it names the quoted field in the
   * message. So every id listed here must exist in the row layout with the matching view class.
   */
  @UiThread
  public SearchMaterialItemHolder_ViewBinding(SearchMaterialItemHolder target, View source) {
    this.target = target;

    // Group 1 has a container, a rounded image, and title, time and content texts.
    target.item_search_material_ll1 = Utils.findRequiredViewAsType(source, R.id.item_search_material_ll1, "field 'item_search_material_ll1'", LinearLayout.class);
    target.item_search_material_img_iv1 = Utils.findRequiredViewAsType(source, R.id.item_search_material_img_iv1, "field 'item_search_material_img_iv1'", RoundAngleImageView.class);
    target.item_search_material_title_tv1 = Utils.findRequiredViewAsType(source, R.id.item_search_material_title_tv1, "field 'item_search_material_title_tv1'", TextView.class);
    target.item_search_material_time_tv1 = Utils.findRequiredViewAsType(source, R.id.item_search_material_time_tv1, "field 'item_search_material_time_tv1'", TextView.class);
    target.item_search_material_content_tv1 = Utils.findRequiredViewAsType(source, R.id.item_search_material_content_tv1, "field 'item_search_material_content_tv1'", TextView.class);
    // Group 2 has the same texts as group 1 but no image.
    target.item_search_material_ll2 = Utils.findRequiredViewAsType(source, R.id.item_search_material_ll2, "field 'item_search_material_ll2'", LinearLayout.class);
    target.item_search_material_title_tv2 = Utils.findRequiredViewAsType(source, R.id.item_search_material_title_tv2, "field 'item_search_material_title_tv2'", TextView.class);
    target.item_search_material_time_tv2 = Utils.findRequiredViewAsType(source, R.id.item_search_material_time_tv2, "field 'item_search_material_time_tv2'", TextView.class);
    target.item_search_material_content_tv2 = Utils.findRequiredViewAsType(source, R.id.item_search_material_content_tv2, "field 'item_search_material_content_tv2'", TextView.class);
    // Group 3 has a title, a time and a rounded video image view, but no content text.
    target.item_search_material_ll3 = Utils.findRequiredViewAsType(source, R.id.item_search_material_ll3, "field 'item_search_material_ll3'", LinearLayout.class);
    target.item_search_material_title_tv3 = Utils.findRequiredViewAsType(source, R.id.item_search_material_title_tv3, "field 'item_search_material_title_tv3'", TextView.class);
    target.item_search_material_time_tv3 = Utils.findRequiredViewAsType(source, R.id.item_search_material_time_tv3, "field 'item_search_material_time_tv3'", TextView.class);
    target.item_search_material_video_iv3 = Utils.findRequiredViewAsType(source, R.id.item_search_material_video_iv3, "field 'item_search_material_video_iv3'", RoundAngleImageView.class);
    // These are the action controls: the collection, like and transmit containers, then their
    // icons and texts.
    target.item_search_material_collection_ll = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_ll, "field 'item_search_material_collection_ll'", LinearLayout.class);
    target.item_search_material_like_ll = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_ll, "field 'item_search_material_like_ll'", LinearLayout.class);
    target.transmit_ll = Utils.findRequiredViewAsType(source, R.id.transmit_ll, "field 'transmit_ll'", LinearLayout.class);
    target.item_search_material_like_iv = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_iv, "field 'item_search_material_like_iv'", ImageView.class);
    target.item_search_material_collection_iv = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_iv, "field 'item_search_material_collection_iv'", ImageView.class);
    target.item_search_material_like_tv = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_tv, "field 'item_search_material_like_tv'", TextView.class);
    target.item_search_material_collection_tv = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_tv, "field 'item_search_material_collection_tv'", TextView.class);
    target.transmit_tv = Utils.findRequiredViewAsType(source, R.id.transmit_tv, "field 'transmit_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local variable before the field is cleared, so the nulling below
    // can still reach it.
    SearchMaterialItemHolder target = this.target;
    // A second unbind fails fast with an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to the row views. Any use of these
    // fields in the holder after unbinding would see null.
    target.item_search_material_ll1 = null;
    target.item_search_material_img_iv1 = null;
    target.item_search_material_title_tv1 = null;
    target.item_search_material_time_tv1 = null;
    target.item_search_material_content_tv1 = null;
    target.item_search_material_ll2 = null;
    target.item_search_material_title_tv2 = null;
    target.item_search_material_time_tv2 = null;
    target.item_search_material_content_tv2 = null;
    target.item_search_material_ll3 = null;
    target.item_search_material_title_tv3 = null;
    target.item_search_material_time_tv3 = null;
    target.item_search_material_video_iv3 = null;
    target.item_search_material_collection_ll = null;
    target.item_search_material_like_ll = null;
    target.transmit_ll = null;
    target.item_search_material_like_iv = null;
    target.item_search_material_collection_iv = null;
    target.item_search_material_like_tv = null;
    target.item_search_material_collection_tv = null;
    target.transmit_tv = null;
  }
}
