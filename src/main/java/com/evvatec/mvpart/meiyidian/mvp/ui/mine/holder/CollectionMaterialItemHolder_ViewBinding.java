/*
 * Looks up the seventeen views of a collected-item row by id and assigns them to the holder's
 * fields: the select marker, three layout containers, three counters, and the title, time and
 * summary or cover views of the image, text and video layouts. unbind nulls every one of them.
 * Each lookup throws if the id is missing or the view has another type. The row layout must
 * therefore contain all three layouts at once, even though the holder shows only one per bind.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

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

public class CollectionMaterialItemHolder_ViewBinding implements Unbinder {
  private CollectionMaterialItemHolder target;

  @UiThread
  public CollectionMaterialItemHolder_ViewBinding(CollectionMaterialItemHolder target, View source) {
    this.target = target;

    // The marker is typed as ImageView because the holder swaps its image resource to show
    // selection.
    target.item_collection_material_check = Utils.findRequiredViewAsType(source, R.id.item_collection_material_check, "field 'item_collection_material_check'", ImageView.class);
    // The three containers are LinearLayouts whose visibility the holder switches to choose the
    // item's layout.
    target.tem_collection_material_ll1 = Utils.findRequiredViewAsType(source, R.id.tem_collection_material_ll1, "field 'tem_collection_material_ll1'", LinearLayout.class);
    target.tem_collection_material_ll2 = Utils.findRequiredViewAsType(source, R.id.tem_collection_material_ll2, "field 'tem_collection_material_ll2'", LinearLayout.class);
    target.tem_collection_material_ll3 = Utils.findRequiredViewAsType(source, R.id.tem_collection_material_ll3, "field 'tem_collection_material_ll3'", LinearLayout.class);
    // Like, collect and forward counters are TextViews, because the holder sets both their text
    // and a left drawable.
    target.tem_collection_material_like_tv = Utils.findRequiredViewAsType(source, R.id.tem_collection_material_like_tv, "field 'tem_collection_material_like_tv'", TextView.class);
    target.tem_collection_material_collection_tv = Utils.findRequiredViewAsType(source, R.id.tem_collection_material_collection_tv, "field 'tem_collection_material_collection_tv'", TextView.class);
    target.transmit_number_tv = Utils.findRequiredViewAsType(source, R.id.transmit_number_tv, "field 'transmit_number_tv'", TextView.class);
    // Cover views must be RoundAngleImageView in the layout; a plain ImageView under these ids
    // fails the type check.
    target.cover_img = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'cover_img'", RoundAngleImageView.class);
    target.title_tv_item = Utils.findRequiredViewAsType(source, R.id.title_tv_item, "field 'title_tv_item'", TextView.class);
    target.time_tv_item = Utils.findRequiredViewAsType(source, R.id.time_tv_item, "field 'time_tv_item'", TextView.class);
    target.image_text_content_tv = Utils.findRequiredViewAsType(source, R.id.image_text_content_tv, "field 'image_text_content_tv'", TextView.class);
    target.text_title_tv = Utils.findRequiredViewAsType(source, R.id.text_title_tv, "field 'text_title_tv'", TextView.class);
    target.text_time_tv = Utils.findRequiredViewAsType(source, R.id.text_time_tv, "field 'text_time_tv'", TextView.class);
    target.text_content_tv = Utils.findRequiredViewAsType(source, R.id.text_content_tv, "field 'text_content_tv'", TextView.class);
    target.video_title_tv = Utils.findRequiredViewAsType(source, R.id.video_title_tv, "field 'video_title_tv'", TextView.class);
    target.video_time_vt = Utils.findRequiredViewAsType(source, R.id.video_time_vt, "field 'video_time_vt'", TextView.class);
    target.video_img_view = Utils.findRequiredViewAsType(source, R.id.video_img_view, "field 'video_img_view'", RoundAngleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionMaterialItemHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw IllegalStateException rather
    // than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field is null, so the holder must not be bound with setData again.
    target.item_collection_material_check = null;
    target.tem_collection_material_ll1 = null;
    target.tem_collection_material_ll2 = null;
    target.tem_collection_material_ll3 = null;
    target.tem_collection_material_like_tv = null;
    target.tem_collection_material_collection_tv = null;
    target.transmit_number_tv = null;
    target.cover_img = null;
    target.title_tv_item = null;
    target.time_tv_item = null;
    target.image_text_content_tv = null;
    target.text_title_tv = null;
    target.text_time_tv = null;
    target.text_content_tv = null;
    target.video_title_tv = null;
    target.video_time_vt = null;
    target.video_img_view = null;
  }
}
