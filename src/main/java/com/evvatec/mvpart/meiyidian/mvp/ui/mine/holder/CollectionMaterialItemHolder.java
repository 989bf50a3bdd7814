/*
 * Renders one collected item in one of three layouts chosen on every bind. Type "1" shows the
 * video layout; otherwise an empty image string picks the text layout and a non-empty one picks
 * the image-and-text layout. It also shows a select marker in edit mode, like and collect icons
 * from flags equal to "1", and three counters. Tapping the marker calls the OnSelectItemListener
 * with the row position; the listener comes from the constructor or setOnSelectItemListener.
 * Tapping the forward counter posts an event and opens a share dialog, which casts mContext to
 * Activity, so the holder needs an Activity context.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CollectBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

import org.simple.eventbus.EventBus;

public class CollectionMaterialItemHolder extends BaseHolder<CollectBean> {
    /**
     * Visible only in edit mode, showing the selected or unselected icon from isSelect.
     */
    @BindView(R.id.item_collection_material_check)
    ImageView item_collection_material_check;

    /**
     * Container for the image-and-text layout; ll2 holds the text layout and ll3 the video layout,
     * and each bind makes exactly one of the three visible.
     */
    @BindView(R.id.tem_collection_material_ll1)
    LinearLayout tem_collection_material_ll1;

    @BindView(R.id.tem_collection_material_ll2)
    LinearLayout tem_collection_material_ll2;

    @BindView(R.id.tem_collection_material_ll3)
    LinearLayout tem_collection_material_ll3;


    @BindView(R.id.tem_collection_material_like_tv)
    TextView tem_collection_material_like_tv;//点赞

    @BindView(R.id.tem_collection_material_collection_tv)
    TextView tem_collection_material_collection_tv;//收藏

    @BindView(R.id.transmit_number_tv)
    TextView transmit_number_tv;//转发数量

    //图文布局
    @BindView(R.id.cover_img)
    RoundAngleImageView cover_img;//封面

    @BindView(R.id.title_tv_item)
    TextView title_tv_item;//标题

    @BindView(R.id.time_tv_item)
    TextView time_tv_item;//时间

    @BindView(R.id.image_text_content_tv)
    TextView image_text_content_tv;//简介


    //文章布局
    @BindView(R.id.text_title_tv)
    TextView text_title_tv;//标题

    @BindView(R.id.text_time_tv)
    TextView text_time_tv;//时间

    @BindView(R.id.text_content_tv)
    TextView text_content_tv;//简介

    //视频布局
    @BindView(R.id.video_title_tv)
    TextView video_title_tv;//标题

    @BindView(R.id.video_time_vt)
    TextView video_time_vt;//时间

    @BindView(R.id.video_img_view)
    RoundAngleImageView video_img_view;//视频封面


    /**
     * Used as Glide's context and cast to Activity for ShareDialog.
     */
    private Context mContext;

    /**
     * May be null; the marker click checks for that before calling it.
     */
    private OnSelectItemListener mListener;

    public CollectionMaterialItemHolder(View itemView, Context mContext, OnSelectItemListener listener) {
        super(itemView);
        this.mContext = mContext;
        mListener = listener;
    }


    @Override
    public void setData(final CollectBean data, final int position) {


        // Both branches set visibility, so a recycled row never keeps the previous item's edit
        // state.
        if (data.isEdit()) {//编辑状态
            item_collection_material_check.setVisibility(View.VISIBLE);
            if (data.isSelect()) {
                item_collection_material_check.setImageResource(R.mipmap.icon_gou);
            } else {
                item_collection_material_check.setImageResource(R.mipmap.icon_yuan);
            }
        } else {//非编辑状态
            item_collection_material_check.setVisibility(View.GONE);
        }

        // TextUtils.equals is null-safe, so a null type falls through to the text or image branch.
        if (TextUtils.equals("1", data.getType())) {//视频
            tem_collection_material_ll1.setVisibility(View.GONE);
            tem_collection_material_ll2.setVisibility(View.GONE);
            tem_collection_material_ll3.setVisibility(View.VISIBLE);
            video_title_tv.setText(data.getTitle());
            video_time_vt.setText(data.getCreateTime());
            Glide.with(mContext)
                    .load(data.getImage())
                    .apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei))
                    .into(video_img_view);
        } else {
            // TextUtils.isEmpty treats both null and "" as no image, so the image branch runs only
            // with a non-empty string.
            if (TextUtils.isEmpty(data.getImage())) {//文字
                tem_collection_material_ll1.setVisibility(View.GONE);
                tem_collection_material_ll2.setVisibility(View.VISIBLE);
                tem_collection_material_ll3.setVisibility(View.GONE);
                text_title_tv.setText(data.getTitle());
                text_time_tv.setText(data.getCreateTime());
                text_content_tv.setText(data.getSynopsis());
            } else {//图片
                tem_collection_material_ll1.setVisibility(View.VISIBLE);
                tem_collection_material_ll2.setVisibility(View.GONE);
                tem_collection_material_ll3.setVisibility(View.GONE);
                title_tv_item.setText(data.getTitle());
                time_tv_item.setText(data.getCreateTime());
                image_text_content_tv.setText(data.getSynopsis());
                if (!data.getImage().equals("")) {
                    //多张图片以逗号分隔，取第一张作封面
                    String[] split = data.getImage().split(",");
                    // Splitting can still give no elements, e.g. "," splits to an empty array, and
                    // then no load starts; "a.jpg,b.jpg" loads a.jpg.
                    if (split.length != 0) {
                        Glide.with(mContext).load(split[0])
                                .apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei))
                               .into(cover_img);
                    }

                }



            }
        }
        // A null or other flag shows the unchecked collect icon; the like icon below follows the
        // same rule.
        if (TextUtils.equals("1", data.getIfCollect())) {
            tem_collection_material_collection_tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_sc_check, 0, 0, 0);
        } else {
            tem_collection_material_collection_tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_sc, 0, 0, 0);
        }

        if (TextUtils.equals("1", data.getIfLike())) {
            tem_collection_material_like_tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_dz_check, 0, 0, 0);
        } else {
            tem_collection_material_like_tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_dz, 0, 0, 0);
        }

        // Captures this bind's position, and reads mListener at click time, so a later
        // setOnSelectItemListener applies at once.
        item_collection_material_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.selectItem(position);
                }
            }
        });

        // Appending "" hands setText a String; an int passed straight to setText would be read as
        // a string resource id.
        tem_collection_material_like_tv.setText(data.getLikenum() + "");
        tem_collection_material_collection_tv.setText(data.getCollectnum() + "");
        transmit_number_tv.setText(data.getTranspondnum() + "");


        // Posts the forward event before showing the dialog. Type "0" uses the material share path
        // and every other type, null included, uses the video path.
        transmit_number_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(position, "addCollectionTransmit");

                if (TextUtils.equals("0", data.getType())) {
                    // The share link is built from the item id, with the item's title and a fixed
                    // description.
                    ShareDialog shareDialog = new ShareDialog((Activity) mContext,"http://api.share-host.example/v1/share/shareMaterial/"+data.getId(), data.getTitle(), "美益点~~");
                    shareDialog.show();
                } else {
                    ShareDialog shareDialog = new ShareDialog((Activity) mContext,"http://api.share-host.example/v1/share//shareVideo/"+data.getId(), data.getTitle(), "美益点~~");
                    shareDialog.show();
                }
            }
        });

    }

    /**
     * Replaces the listener given to the constructor; null turns marker taps into no-ops.
     */
    public void setOnSelectItemListener(OnSelectItemListener listener) {
        mListener = listener;
    }

    /**
     * Callback for a tap on the select marker, receiving the bound row position.
     */
    public interface OnSelectItemListener {
        void selectItem(int position);

    }

}
