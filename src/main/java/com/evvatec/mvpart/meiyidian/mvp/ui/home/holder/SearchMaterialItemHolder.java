/*
 * Renders one material search result and wires its like, collect and share actions. setData picks
 * one of three blocks from the bean's type and image: type "0" with an image uses block 1, type
 * "0" without an image uses the text-only block 2, and any other type uses the video block 3. The
 * click handlers only post the material id to EventBus under tags such as "addLike" or
 * "deleteCollect", and the holder leaves the bean and icons unchanged. The context must be an
 * Activity for sharing to work.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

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
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.MaterialFindPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class SearchMaterialItemHolder extends BaseHolder<MaterialBean> {

    @BindView(R.id.item_search_material_ll1)
    LinearLayout item_search_material_ll1;
    @BindView(R.id.item_search_material_title_tv1)
    TextView item_search_material_title_tv1;
    @BindView(R.id.item_search_material_time_tv1)
    TextView item_search_material_time_tv1;
    @BindView(R.id.item_search_material_content_tv1)
    TextView item_search_material_content_tv1;
    @BindView(R.id.item_search_material_img_iv1)
    RoundAngleImageView item_search_material_img_iv1;
    @BindView(R.id.item_search_material_ll2)
    LinearLayout item_search_material_ll2;
    @BindView(R.id.item_search_material_title_tv2)
    TextView item_search_material_title_tv2;
    @BindView(R.id.item_search_material_time_tv2)
    TextView item_search_material_time_tv2;
    @BindView(R.id.item_search_material_content_tv2)
    TextView item_search_material_content_tv2;
    @BindView(R.id.item_search_material_ll3)
    LinearLayout item_search_material_ll3;
    @BindView(R.id.item_search_material_title_tv3)
    TextView item_search_material_title_tv3;
    @BindView(R.id.item_search_material_time_tv3)
    TextView item_search_material_time_tv3;
    @BindView(R.id.item_search_material_video_iv3)
    RoundAngleImageView item_search_material_video_iv3;
    @BindView(R.id.item_search_material_like_iv)
    ImageView item_search_material_like_iv;
    @BindView(R.id.item_search_material_like_tv)
    TextView item_search_material_like_tv;
    @BindView(R.id.item_search_material_like_ll)
    LinearLayout item_search_material_like_ll;
    @BindView(R.id.item_search_material_collection_iv)
    ImageView item_search_material_collection_iv;
    @BindView(R.id.item_search_material_collection_tv)
    TextView item_search_material_collection_tv;
    @BindView(R.id.item_search_material_collection_ll)
    LinearLayout item_search_material_collection_ll;
    @BindView(R.id.transmit_ll)
    LinearLayout transmit_ll;
    @BindView(R.id.transmit_tv)
    TextView transmit_tv;

    /**
     * Used for Glide, for toasts, and cast to Activity for ShareDialog, so a non-Activity context
     * makes a share tap throw ClassCastException.
     */
    private Context mContext;

    private MaterialFindPresenter mPresenter;

    public SearchMaterialItemHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void setData(final MaterialBean data, int position) {
        // getType() must be non-null or this throws. The comparison is literal, so "1" and "2"
        // both go to the video branch.
        if (data.getType().equals("0")) {
            // TextUtils.isEmpty treats null and "" alike, so either one selects the text-only
            // block.
            if (TextUtils.isEmpty(data.getImage())) {
                item_search_material_ll1.setVisibility(View.GONE);
                // Every branch sets all three blocks, so a recycled row never shows two layouts at
                // once.
                item_search_material_ll2.setVisibility(View.VISIBLE);
                item_search_material_ll3.setVisibility(View.GONE);
                item_search_material_title_tv2.setText(data.getTitle());
                item_search_material_time_tv2.setText(data.getCreateTime());
                item_search_material_content_tv2.setText(data.getContent());
            } else {
                item_search_material_ll1.setVisibility(View.VISIBLE);
                item_search_material_ll2.setVisibility(View.GONE);
                item_search_material_ll3.setVisibility(View.GONE);
                Glide.with(mContext).load(data.getImage())
                        .apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei)
                                .error(R.mipmap.img_zhanwei)).into(item_search_material_img_iv1);
                item_search_material_title_tv1.setText(data.getTitle());
                item_search_material_time_tv1.setText(data.getCreateTime());
                // Block 1 shows the synopsis, while the text-only block 2 shows the full content.
                item_search_material_content_tv1.setText(data.getSynopsis());
            }
        } else {
            item_search_material_ll1.setVisibility(View.GONE);
            item_search_material_ll2.setVisibility(View.GONE);
            item_search_material_ll3.setVisibility(View.VISIBLE);
            // 如果image为空，则去video中取首帧图
            if (TextUtils.isEmpty(data.getImage())) {
                // The video address itself is handed to Glide. If no frame can be decoded, the
                // placeholder stays.
                Glide.with(mContext).load(data.getVideo())
                        .apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei)
                                .error(R.mipmap.img_zhanwei)).into(item_search_material_video_iv3);
            } else {
                Glide.with(mContext).load(data.getImage())
                        .apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei)
                                .error(R.mipmap.img_zhanwei)).into(item_search_material_video_iv3);
            }
            // Block 3 has no content view, so only the title and time are written.
            item_search_material_title_tv3.setText(data.getTitle());
            item_search_material_time_tv3.setText(data.getCreateTime());
        }
        // Counts are shown exactly as the bean returns them, with no formatting.
        item_search_material_like_tv.setText(data.getLikenum());
        item_search_material_collection_tv.setText(data.getCollectnum());
        transmit_tv.setText(data.getTranspondnum());
        // 收藏
        item_search_material_collection_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断用户是否登录
                if (LoginUserInfoUtil.isLogin()) {
                    // "1" means already collected, so the tap removes it; any other value, null
                    // included, adds it. TextUtils.equals does not throw on null.
                    if (TextUtils.equals("1", data.getIfCollect())) {
                        // Only the id is posted; whichever subscriber handles the tag does the
                        // work. The icon changes only when setData runs again.
                        EventBus.getDefault().post(data.getId(), "deleteCollect");
                    } else {
                        EventBus.getDefault().post(data.getId(), "addMyCollect");
                    }
                } else {
                    // When not logged in, nothing is posted and only a toast is shown.
                    ArtUtils.makeText(mContext, "未登录，无法收藏");
                }
            }
        });
        // 点赞
        item_search_material_like_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断用户是否登录
                if (LoginUserInfoUtil.isLogin()) {
                    // Same rule as collecting: "1" means already liked, so the tap removes the
                    // like; any other value adds one.
                    if (TextUtils.equals("1", data.getIfLike())) {
                        EventBus.getDefault().post(data.getId(), "removeLike");
                    } else {
                        EventBus.getDefault().post(data.getId(), "addLike");
                    }
                } else {
                    ArtUtils.makeText(mContext, "未登录，无法点赞");
                }
            }
        });
        // 分享
        transmit_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share id is posted before the dialog opens and does not depend on login.
                EventBus.getDefault().post(data.getId(), "setShareID");
                // Type "0" shares a material link and any other type a video link. Each link ends
                // with the material id.
                if (data.getType().equals("0")) {
                    ShareDialog shareDialog = new ShareDialog((Activity) mContext, "http://api.shop.example/v1/share/shareMaterial/" + data.getId(), data.getTitle(), "美益点~~");
                    shareDialog.show();
                } else {
                    ShareDialog shareDialog = new ShareDialog((Activity) mContext, "http://api.shop.example/v1/share/shareVideo/" + data.getId(), data.getTitle(), "美益点~~");
                    shareDialog.show();
                }
            }
        });
        // Icon state is set on every bind, with "1" selecting the checked icon, so recycled rows
        // never keep the previous item's state.
        if (TextUtils.equals("1", data.getIfCollect())) {
            item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc_check);
        } else {
            item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc);
        }
        // The like icon follows the same "1" rule as the collect icon.
        if (TextUtils.equals("1", data.getIfLike())) {
            item_search_material_like_iv.setImageResource(R.mipmap.icon_dz_check);
        } else {
            item_search_material_like_iv.setImageResource(R.mipmap.icon_dz);
        }
    }

}
