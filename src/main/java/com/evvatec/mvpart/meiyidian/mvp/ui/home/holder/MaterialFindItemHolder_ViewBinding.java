/*
 * Connects MaterialFindItemHolder to its item layout. The constructor looks up twenty-one views by
 * id and writes them into the holder's fields, and unbind writes null back into the same fields.
 * The holder's setData and click handlers use every one of these fields. So the constructor must
 * complete before data is bound, and setData after unbind would fail on the nulled views.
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

/**视频，资料界面
 * ================================================
 */
public class MaterialFindItemHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null value marks the binding as
   * already cleared.
   */
  private MaterialFindItemHolder target;

  @UiThread
  public MaterialFindItemHolder_ViewBinding(MaterialFindItemHolder target, View source) {
    this.target = target;

    // Article-with-image group: container ll1, which setData shows or hides as a whole, plus its
    // image, title, time and content views. A lookup whose id is absent fails with an error naming
    // the quoted field.
    target.item_search_material_ll1 = Utils.findRequiredViewAsType(source, R.id.item_search_material_ll1, "field 'item_search_material_ll1'", LinearLayout.class);
    target.item_search_material_img_iv1 = Utils.findRequiredViewAsType(source, R.id.item_search_material_img_iv1, "field 'item_search_material_img_iv1'", RoundAngleImageView.class);
    target.item_search_material_title_tv1 = Utils.findRequiredViewAsType(source, R.id.item_search_material_title_tv1, "field 'item_search_material_title_tv1'", TextView.class);
    target.item_search_material_time_tv1 = Utils.findRequiredViewAsType(source, R.id.item_search_material_time_tv1, "field 'item_search_material_time_tv1'", TextView.class);
    target.item_search_material_content_tv1 = Utils.findRequiredViewAsType(source, R.id.item_search_material_content_tv1, "field 'item_search_material_content_tv1'", TextView.class);
    // Text-only article group: container ll2 with its title, time and content texts.
    target.item_search_material_ll2 = Utils.findRequiredViewAsType(source, R.id.item_search_material_ll2, "field 'item_search_material_ll2'", LinearLayout.class);
    target.item_search_material_title_tv2 = Utils.findRequiredViewAsType(source, R.id.item_search_material_title_tv2, "field 'item_search_material_title_tv2'", TextView.class);
    target.item_search_material_time_tv2 = Utils.findRequiredViewAsType(source, R.id.item_search_material_time_tv2, "field 'item_search_material_time_tv2'", TextView.class);
    target.item_search_material_content_tv2 = Utils.findRequiredViewAsType(source, R.id.item_search_material_content_tv2, "field 'item_search_material_content_tv2'", TextView.class);
    // Video group: container ll3 with title, time and the thumbnail view. Unlike the article
    // groups, it has no content text.
    target.item_search_material_ll3 = Utils.findRequiredViewAsType(source, R.id.item_search_material_ll3, "field 'item_search_material_ll3'", LinearLayout.class);
    target.item_search_material_title_tv3 = Utils.findRequiredViewAsType(source, R.id.item_search_material_title_tv3, "field 'item_search_material_title_tv3'", TextView.class);
    target.item_search_material_time_tv3 = Utils.findRequiredViewAsType(source, R.id.item_search_material_time_tv3, "field 'item_search_material_time_tv3'", TextView.class);
    target.item_search_material_video_iv3 = Utils.findRequiredViewAsType(source, R.id.item_search_material_video_iv3, "field 'item_search_material_video_iv3'", RoundAngleImageView.class);
    // The three clickable action rows. setData attaches the collect, like and share listeners to
    // these containers, not to the icons or counts inside them.
    target.item_search_material_collection_ll = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_ll, "field 'item_search_material_collection_ll'", LinearLayout.class);
    target.item_search_material_like_ll = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_ll, "field 'item_search_material_like_ll'", LinearLayout.class);
    target.transmit_ll = Utils.findRequiredViewAsType(source, R.id.transmit_ll, "field 'transmit_ll'", LinearLayout.class);
    // Icons and counts for the action rows. setData swaps the icons according to the ifLike and
    // ifCollect flags and writes the counts into the text views. The lookups are independent of
    // each other, so their order does not matter.
    target.item_search_material_like_iv = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_iv, "field 'item_search_material_like_iv'", ImageView.class);
    target.item_search_material_collection_iv = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_iv, "field 'item_search_material_collection_iv'", ImageView.class);
    target.item_search_material_like_tv = Utils.findRequiredViewAsType(source, R.id.item_search_material_like_tv, "field 'item_search_material_like_tv'", TextView.class);
    target.item_search_material_collection_tv = Utils.findRequiredViewAsType(source, R.id.item_search_material_collection_tv, "field 'item_search_material_collection_tv'", TextView.class);
    target.transmit_tv = Utils.findRequiredViewAsType(source, R.id.transmit_tv, "field 'transmit_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target before nulling the fields makes a second unbind throw
    // IllegalStateException instead of repeating the work.
    MaterialFindItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field filled in the constructor is nulled here. When a view is added or removed, this
    // list has to stay in step with the constructor's.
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
