/*
 * Shows the review left for one order. initData reads orderId from the Intent and sets up two
 * three-column picture grids, one for the product and one for the shop, each with its own
 * PictureAdapter over a list it shares. It then asks ViewReviewsPresenter.getEvaluate for the
 * review, and handleMessage passes the returned EvaluateBean to setData. setData fills the product
 * rating, text and pictures, then either fills the four shop ratings and shop pictures or hides
 * the shop block. Tapping a picture opens ViewPagerActivity with the tapped position and every
 * picture of that grid joined into one comma-separated string.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EvaluateBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.ViewReviewsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.ViewPagerActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.PictureAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RatingBar;
import com.evvatec.mvpart.meiyidian.util.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ViewReviewsActivity extends BaseActivity<ViewReviewsPresenter> implements IView,View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.view_reviews_product_grade_rtb)
    RatingBar view_reviews_product_grade_rtb;
    @BindView(R.id.view_reviews_product_grade_tv)
    TextView view_reviews_product_grade_tv;
    @BindView(R.id.view_reviews_product_content_tv)
    TextView view_reviews_product_content_tv;
    @BindView(R.id.activity_view_reviews_product_rv)
    RecyclerView activity_view_reviews_product_rv;
    @BindView(R.id.view_reviews_store_ll)
    LinearLayout view_reviews_store_ll;
    @BindView(R.id.view_reviews_service_attitude_rtb)
    RatingBar view_reviews_service_attitude_rtb;
    @BindView(R.id.view_reviews_service_attitude_tv)
    TextView view_reviews_service_attitude_tv;
    @BindView(R.id.view_reviews_velocity_rtb)
    RatingBar view_reviews_velocity_rtb;
    @BindView(R.id.view_reviews_velocity_tv)
    TextView view_reviews_velocity_tv;
    @BindView(R.id.view_reviews_service_quality_rtb)
    RatingBar view_reviews_service_quality_rtb;
    @BindView(R.id.view_reviews_service_quality_tv)
    TextView view_reviews_service_quality_tv;
    @BindView(R.id.view_reviews_service_time_rtb)
    RatingBar view_reviews_service_time_rtb;
    @BindView(R.id.view_reviews_service_time_tv)
    TextView view_reviews_service_time_tv;
    @BindView(R.id.view_reviews_store_content_tv)
    TextView view_reviews_store_content_tv;
    @BindView(R.id.activity_view_reviews_shop_rv)
    RecyclerView activity_view_reviews_shop_rv;

    /**
     * Picture strings for the product grid. pictureAdapter holds this same list, so setData clears
     * and refills it in place instead of replacing it.
     */
    private List<String> mData = new ArrayList<>();
    private PictureAdapter pictureAdapter;
    /**
     * Shop picture strings, shared with pictureStoreAdapter in the same way mData is shared with
     * pictureAdapter.
     */
    private List<String> mStore = new ArrayList<>();
    private PictureAdapter pictureStoreAdapter;
    /**
     * Replaced in initData by the Intent extra, which is null if the caller did not supply one.
     */
    private String orderId ="";
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_view_reviews;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        title_center_text.setText("查看评价");
        title_back_img.setVisibility(View.VISIBLE);
        // Both grids use three columns and the same gap, 7.5dp converted to pixels for the current
        // screen by ArtUtils.dip2px.
        ArtUtils.configRecyclerView(activity_view_reviews_shop_rv,new GridLayoutManager(this,3));
        ArtUtils.configRecyclerView(activity_view_reviews_product_rv,new GridLayoutManager(this,3));
        activity_view_reviews_product_rv.addItemDecoration(new GridDividerItemDecoration(this, ArtUtils.dip2px(this,7.5f),true));
        activity_view_reviews_shop_rv.addItemDecoration(new GridDividerItemDecoration(this, ArtUtils.dip2px(this,7.5f),true));
        pictureAdapter = new PictureAdapter(mData,this);
        activity_view_reviews_product_rv.setAdapter(pictureAdapter);
        pictureStoreAdapter  = new PictureAdapter(mStore,this);
        activity_view_reviews_shop_rv.setAdapter(pictureStoreAdapter);

        // Sent after both adapters are attached, because setData notifies them when the result
        // returns.
        mPresenter.getEvaluate(Message.obtain(this,"msg"),orderId);

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    @Override
    @Nullable
    public ViewReviewsPresenter obtainPresenter() {
        return  new ViewReviewsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0 is handled, and obj is then cast directly to EvaluateBean.
        switch (message.what){
            case 0:
                EvaluateBean evaluateBean = (EvaluateBean) message.obj;
                setData(evaluateBean);
                break;
        }
    }

    /**
     * Grades arrive as strings, and each is used twice. It is parsed with Float.parseFloat for the
     * star bar and matched as text for the label: "1" and "2" give 差评, "3" gives 中评, and "4" and
     * "5" give 好评. For example, "4" sets 4.0 stars and the label 好评. A parsable value outside that
     * set, such as "4.5", sets the stars but leaves the label text unchanged. A non-numeric value
     * makes parseFloat throw NumberFormatException.
     */
    private void setData(EvaluateBean evaluateBean) {
        view_reviews_product_grade_rtb.setStar(Float.parseFloat(evaluateBean.getEvaluate().getGrade()));
        switch (evaluateBean.getEvaluate().getGrade()){
            case "1":
            case "2":
                view_reviews_product_grade_tv.setText("差评");
                break;
            case "3":
                view_reviews_product_grade_tv.setText("中评");
                break;
            case "4":
            case "5":
                view_reviews_product_grade_tv.setText("好评");
                break;
        }
        view_reviews_product_content_tv.setText(evaluateBean.getEvaluate().getEvalusteContent());
        // Cleared first so that a repeated result replaces the product pictures rather than adding
        // to them.
        mData.clear();
        // Images is a single comma-separated string. When it is null or empty no pictures are
        // added and no click listener is set.
        if (evaluateBean.getEvaluate().getImages()!=null && !evaluateBean.getEvaluate().getImages().equals("")){
            // "a.jpg,b.jpg" yields two entries. String.split drops trailing empty strings, so
            // "a.jpg," yields one entry, while an empty entry between two commas is kept.
            String[] s = evaluateBean.getEvaluate().getImages().split(",");
            List<String> productImgs =new ArrayList<>();
            for (int i=0;i<s.length;i++){
                productImgs.add(s[i]);
            }
            mData.addAll(productImgs);
            pictureAdapter.notifyDataSetChanged();
            // The listener captures productImgs from this call rather than reading mData, so it
            // sends the pictures as they were when it was set.
            pictureAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType, Object data, int position) {
                    Intent intentToViewPager = new Intent(ViewReviewsActivity.this, ViewPagerActivity.class);
                    intentToViewPager.putExtra("position", position);
                    // Puts a comma after every entry, so [a.jpg, b.jpg] becomes "a.jpg,b.jpg,".
                    // The trailing comma is part of what ViewPagerActivity receives, and position
                    // indexes the same list.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < productImgs.size(); i++) {
                        stringBuffer.append(productImgs.get(i) + ",");
                    }
                    intentToViewPager.putExtra("imgs", stringBuffer.toString());
                    startActivity(intentToViewPager);
                }
            });
        }
        //判断是否有店铺评价
        if(evaluateBean.getShopEvaluation()!=null){
            // The shop block is made visible only when a shop evaluation exists. Otherwise the
            // else branch sets it to GONE so it takes up no space.
            view_reviews_store_ll.setVisibility(View.VISIBLE);
            // Each of the four shop scores follows the same parse-and-label rule as the product
            // grade, including its label gap and exception cases.
            view_reviews_service_attitude_rtb.setStar(Float.parseFloat(evaluateBean.getShopEvaluation().getServiceAttitude()));
            switch (evaluateBean.getShopEvaluation().getServiceAttitude()){
                case "1":
                case "2":
                    view_reviews_service_attitude_tv.setText("差评");
                    break;
                case "3":
                    view_reviews_service_attitude_tv.setText("中评");
                    break;
                case "4":
                case "5":
                    view_reviews_service_attitude_tv.setText("好评");
                    break;
            }
            view_reviews_velocity_rtb.setStar(Float.parseFloat(evaluateBean.getShopEvaluation().getVelocity()));
            switch (evaluateBean.getShopEvaluation().getVelocity()){
                case "1":
                case "2":
                    view_reviews_velocity_tv.setText("差评");
                    break;
                case "3":
                    view_reviews_velocity_tv.setText("中评");
                    break;
                case "4":
                case "5":
                    view_reviews_velocity_tv.setText("好评");
                    break;
            }
            view_reviews_service_quality_rtb.setStar(Float.parseFloat(evaluateBean.getShopEvaluation().getServiceQuality()));
            switch (evaluateBean.getShopEvaluation().getServiceQuality()){
                case "1":
                case "2":
                    view_reviews_service_quality_tv.setText("差评");
                    break;
                case "3":
                    view_reviews_service_quality_tv.setText("中评");
                    break;
                case "4":
                case "5":
                    view_reviews_service_quality_tv.setText("好评");
                    break;
            }
            view_reviews_service_time_rtb.setStar(Float.parseFloat(evaluateBean.getShopEvaluation().getServiceTime()));
            switch (evaluateBean.getShopEvaluation().getServiceTime()){
                case "1":
                case "2":
                    view_reviews_service_time_tv.setText("差评");
                    break;
                case "3":
                    view_reviews_service_time_tv.setText("中评");
                    break;
                case "4":
                case "5":
                    view_reviews_service_time_tv.setText("好评");
                    break;
            }
            view_reviews_store_content_tv.setText(evaluateBean.getShopEvaluation().getEvaluationContent());
            // Shop pictures are cleared and rebuilt from the comma-separated getImage string
            // exactly as the product pictures are.
            mStore.clear();
            if(evaluateBean.getShopEvaluation().getImage()!=null && !evaluateBean.getShopEvaluation().getImage().equals("")){
                String[] s = evaluateBean.getShopEvaluation().getImage().split(",");
                List<String> strings =new ArrayList<>();
                for (int i=0;i<s.length;i++){
                    strings.add(s[i]);
                }
                mStore.addAll(strings);
                pictureStoreAdapter.notifyDataSetChanged();
                // Captures strings from this call, so a tap sends this shop picture list along
                // with the tapped position.
                pictureStoreAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int viewType, Object data, int position) {
                        Intent intentToViewPager = new Intent(ViewReviewsActivity.this, ViewPagerActivity.class);
                        intentToViewPager.putExtra("position", position);
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < strings.size(); i++) {
                            stringBuffer.append(strings.get(i) + ",");
                        }
                        intentToViewPager.putExtra("imgs", stringBuffer.toString());
                        startActivity(intentToViewPager);
                    }
                });
            }
        }else{
            view_reviews_store_ll.setVisibility(View.GONE);
        }
    }
    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered with this listener, and its click finishes
        // the activity.
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
        }
    }


}
