/*
 * Fills one review row from an EvaluationBean: avatar, name, time, a star rating clamped to 0..5,
 * the text, and an optional grid of pictures. The picture field is a comma-separated string that
 * is split into a list for a PictureAdapter shown three per row. Tapping a picture starts
 * ViewPagerActivity with the tapped index and the pictures joined back into one string. The view
 * fields are assigned by ShopEvaluationItemHolder_ViewBinding and must be bound before setData
 * runs.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.holder;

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
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EvaluationBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.ViewPagerActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.PictureAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.utils.ArtUtils;

public class ShopEvaluationItemHolder extends BaseHolder<EvaluationBean> {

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

    /**
     * This is the Context given by ShopEvaluationAdapter, used both for Glide and for
     * startActivity.
     */
    private Context mContext;

    public ShopEvaluationItemHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void setData(EvaluationBean evaluationBean, int position) {
        // A new three-column grid manager and adapter are set on each bind, so a recycled row
        // never keeps the previous review's pictures.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        ArtUtils.configRecyclerView(item_product_review_rv, gridLayoutManager);
        item_product_review_time_tv.setText(evaluationBean.getCreateTime());
        Glide.with(mContext)
                .load(evaluationBean.getAvatar())
                .apply(new RequestOptions()
                        .circleCrop()
                        .error(R.mipmap.ic_user)
                        .placeholder(R.mipmap.ic_user))
                .into(item_product_review_avatar_iv);
        item_product_review_name_tv.setText(evaluationBean.getName());
        // The grade must parse as a float, or parseFloat throws. Values are clamped to the star
        // range: "7" gives 5, "-1" gives 0, and "3.5" is shown as 3.5.
        if (Float.parseFloat(evaluationBean.getGrade()) >= 5)
            item_product_review_score_rating.setStar(5f);
        else if (Float.parseFloat(evaluationBean.getGrade()) <= 0)
            item_product_review_score_rating.setStar(0f);
        else
            item_product_review_score_rating.setStar(Float.parseFloat(evaluationBean.getGrade()));
        item_product_review_content_tv.setText(evaluationBean.getEvaluationContent());
        // A null or empty picture string hides the grid with GONE. Otherwise it is split on
        // commas, so "a.jpg,b.jpg" becomes two grid cells.
        if (evaluationBean.getImage() != null && !evaluationBean.getImage().equals("")) {
            item_product_review_rv.setVisibility(View.VISIBLE);
            String[] imgArr = evaluationBean.getImage().split(",");
            List<String> imgList = new ArrayList<>();
            for (int j = 0; j < imgArr.length; j++) {
                imgList.add(imgArr[j]);
            }
            PictureAdapter pictureAdapter = new PictureAdapter(imgList, mContext);
            item_product_review_rv.setAdapter(pictureAdapter);
            pictureAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType, Object data, int position) {
                    // The extras are the tapped picture's position and every picture joined with a
                    // trailing comma, so ["a.jpg","b.jpg"] is sent as "a.jpg,b.jpg,".
                    Intent intentToViewPager = new Intent(mContext, ViewPagerActivity.class);
                    intentToViewPager.putExtra("position", position);
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < imgList.size(); i++) {
                        stringBuffer.append(imgList.get(i) + ",");
                    }
                    intentToViewPager.putExtra("imgs", stringBuffer.toString());
                    mContext.startActivity(intentToViewPager);
                }
            });
        } else {
            item_product_review_rv.setVisibility(View.GONE);
        }
    }
}
