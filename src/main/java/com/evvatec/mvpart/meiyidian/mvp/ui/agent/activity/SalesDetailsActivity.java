/*
 * Shows the sales details of one product. initData reads allianceBusinessId, productId and an
 * optional recordsBean from the launching Intent, then asks the presenter to load the details. The
 * result comes back through handleMessage with what 0, which stores the bean and calls setData to
 * fill the header and the ExcelPanel table. The header comes from recordsBean when it was passed,
 * otherwise from the loaded cumulative sales details. Tapping the goods row opens product or
 * service details, and does nothing until the details have arrived.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SalesVolumeDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShipmentAccoutBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.agent.SalesDetailsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter.CustomAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class SalesDetailsActivity extends BaseActivity<SalesDetailsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.sales_details_img_iv)
    RoundAngleImageView sales_details_img_iv;
    @BindView(R.id.sales_details_title_tv)
    TextView sales_details_title_tv;
    @BindView(R.id.sales_details_sale_number_tv)
    TextView sales_details_sale_number_tv;
    @BindView(R.id.sales_details_vip_number_tv)
    TextView sales_details_vip_number_tv;
    @BindView(R.id.sales_details_category_tv)
    TextView sales_details_category_tv;
    @BindView(R.id.content_container)
    ExcelPanel content_container;
    @BindView(R.id.goods_ll)
    LinearLayout goods_ll;

    private CustomAdapter customAdapter;
    private List<String> mData = new ArrayList<>();
    private ShipmentAccoutBean.RecordsBean recordsBean;
    private String allianceBusinessId = "";
    private String productId = "";
    /**
     * Null until handleMessage receives what 0; the goods-row click handler relies on that to
     * ignore taps made before loading finishes.
     */
    private SalesVolumeDetailsBean salesVolumeDetailsBean;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource for this screen.
        return R.layout.activity_sales_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, so these calls can replace the
        // empty-string defaults with null before they are sent to the presenter.
        allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");
        productId = getIntent().getStringExtra("productId");
        // Stays null when the caller passed no record; setData and the click handler then fall
        // back to the loaded details.
        recordsBean = getIntent().getParcelableExtra("recordsBean");
        title_center_text.setText("销量详情");
        title_back_img.setVisibility(View.VISIBLE);
        //自定义的适配器
        customAdapter = new CustomAdapter(this);
        content_container.setAdapter(customAdapter);
        // The request is asynchronous: the activity only sees the outcome later, when
        // handleMessage casts message.obj to SalesVolumeDetailsBean.
        mPresenter.getSalesVolumeDetails(Message.obtain(this,"msg"),allianceBusinessId,productId);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        goods_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // details not loaded yet
                if (salesVolumeDetailsBean == null) {
                    return;
                }
                if (salesVolumeDetailsBean.getCumulativeSalesDetails()!=null) {
                    // A productType of "0" opens product details; any other value, including null
                    // (TextUtils.equals is null-safe), opens service details.
                    if (TextUtils.equals("0",salesVolumeDetailsBean.getCumulativeSalesDetails().getProductType())) {
                        startActivity(new Intent(SalesDetailsActivity.this, ProductDetailsActivity.class).putExtra("productId", salesVolumeDetailsBean.getCumulativeSalesDetails().getId()));
                    } else {
                        startActivity(new Intent(SalesDetailsActivity.this, ServiceDetailsActivity.class).putExtra("productId",salesVolumeDetailsBean.getCumulativeSalesDetails().getId()));

                    }
                } else if(salesVolumeDetailsBean.getCumulativeSalesDetails() == null && recordsBean != null){
                    startActivity(new Intent(SalesDetailsActivity.this, ServiceDetailsActivity.class).putExtra("productId",recordsBean.getProduct_id()));

                }
            }
        });
    }

    private void setData(){
        // Only the detail rows are passed to the table; the first two arguments are null.
        customAdapter.setAllData(null,null,salesVolumeDetailsBean.getDetails());
        // Values passed in with the Intent take priority over the loaded cumulative details for
        // the header.
        if (recordsBean != null){
            Glide.with(this).load(recordsBean.getCover_img()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(sales_details_img_iv);
            // Concatenating with an empty string turns each value into text before it is handed to
            // setText.
            sales_details_title_tv.setText(""+recordsBean.getProduct_name());
            sales_details_sale_number_tv.setText(""+recordsBean.getSale_count());
            sales_details_vip_number_tv.setText("其中"+recordsBean.getGive_count()+"是赠送给会员");
            sales_details_category_tv.setText("分类:"+recordsBean.getTags());
        }else {

            // This branch needs getCumulativeSalesDetails() to be non-null, because every line
            // here dereferences it.
            Glide.with(this).load(salesVolumeDetailsBean.getCumulativeSalesDetails().getCoverImg()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(sales_details_img_iv);
            sales_details_title_tv.setText(salesVolumeDetailsBean.getCumulativeSalesDetails().getName());
            sales_details_sale_number_tv.setText(salesVolumeDetailsBean.getCumulativeSalesDetails().getCumulative());
            sales_details_vip_number_tv.setText("其中" + salesVolumeDetailsBean.getCumulativeSalesDetails().getCumulativeNumber() + "是赠送给会员");
            sales_details_category_tv.setText("分类:" + salesVolumeDetailsBean.getCumulativeSalesDetails().getCategory());
        }
    }
    @Override
    @Nullable
    public SalesDetailsPresenter obtainPresenter() {
        // Builds the presenter from the application component obtained from this context.
        return new SalesDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 (details loaded) is handled; other codes are ignored.
        switch (message.what){
            case 0:
                salesVolumeDetailsBean = (SalesVolumeDetailsBean)message.obj;
                setData();
                break;
            default:
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image uses this listener; the goods row has its own anonymous listener.
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
