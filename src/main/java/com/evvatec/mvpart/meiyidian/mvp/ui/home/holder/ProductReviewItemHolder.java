/*
 * Renders one product review row: avatar, user name, time, text, a star rating clamped to 0–5, and
 * an optional three-column grid of review pictures. setData builds a new layout manager, list and
 * adapter for the grid on every bind. Tapping a picture opens ViewPagerActivity with the tapped
 * index and all pictures joined into one comma-separated extra, so the receiving side has to split
 * that string again.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductEvaluateBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.ViewPagerActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.PictureAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.utils.ArtUtils;

public class ProductReviewItemHolder extends BaseHolder<ProductEvaluateBean.AllEvaluate> {
    @BindView(R.id.item_product_review_avatar_iv)
    CircleImageView item_product_review_avatar_iv;
    @BindView(R.id.item_product_review_name_tv)
    TextView item_product_review_name_tv;
    @BindView(R.id.item_product_review_time_tv)
    TextView item_product_review_time_tv;
    @BindView(R.id.item_product_review_score_rating)
    RatingBar item_product_review_score_rating;
    @BindView(R.id.item_product_review_content_tv)
    TextView item_product_review_content_tv;
    @BindView(R.id.item_product_review_rv)
    RecyclerView item_product_review_rv;
    private Context mContext;


    public ProductReviewItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(ProductEvaluateBean.AllEvaluate data, int position) {
        // With null data nothing is updated, so a recycled row keeps whatever the previous item
        // put in its views.
        if (data != null) {
            // Runs on every bind and replaces the grid's layout manager with a fresh three-column
            // one.
            ArtUtils.configRecyclerView(item_product_review_rv, new GridLayoutManager(mContext, 3));
            Glide.with(mContext)
                    .load(data.getAvatar())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .error(R.mipmap.ic_user)
                            .placeholder(R.mipmap.ic_user)
                    )
                    .into(item_product_review_avatar_iv);
            item_product_review_name_tv.setText(data.getUserName());
            item_product_review_time_tv.setText(data.getCreateTime());
            item_product_review_content_tv.setText(data.getEvalusteContent());
            //评分
            if (Float.parseFloat(data.getGrade()) >= 5) {
                item_product_review_score_rating.setStar(5.0f);
            } else if (Float.parseFloat(data.getGrade()) <= 0) {
                item_product_review_score_rating.setStar(0);
            } else {
                item_product_review_score_rating.setStar(Float.parseFloat(data.getGrade()));
            }
            //评论图片
            if (data.getImages() != null && !data.getImages().equals("")) {
                item_product_review_rv.setVisibility(View.VISIBLE);
                // "a.jpg,b.jpg" yields two entries. split drops trailing empty parts, so "a.jpg,"
                // yields one.
                String[] imgs = data.getImages().split(",");
                List<String> imgList = new ArrayList<>();
                for (int i = 0; i < imgs.length; i++) {
                    imgList.add(imgs[i]);
                }
                PictureAdapter pictureAdapter = new PictureAdapter(imgList, mContext);
                item_product_review_rv.setAdapter(pictureAdapter);
                pictureAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int viewType, Object data, int position) {
                        // This position is the tapped picture's index within imgList, not the
                        // review row's position, because the listener's parameters shadow those of
                        // setData.
                        Intent intentToViewPager = new Intent(mContext, ViewPagerActivity.class);
                        intentToViewPager.putExtra("position", position);
                        // Rejoins imgList with a comma after every entry, so ["a.jpg","b.jpg"]
                        // becomes "a.jpg,b.jpg,".
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < imgList.size(); i++) {
                            stringBuffer.append(imgList.get(i)+",");
                        }
                        intentToViewPager.putExtra("imgs",stringBuffer.toString());
                        mContext.startActivity(intentToViewPager);
                    }
                });
            } else {
                item_product_review_rv.setVisibility(View.GONE);
            }
        }


    }

}
