/*
 * Product listing screen that shows either a welfare category's goods or the goods a coupon can be
 * used on, depending on which extra the launching intent carries. initData reads the category or
 * coupon, wires a list adapter and a two-column grid adapter to one shared product list, and asks
 * the presenter for page 1. Sort taps, the refresh/load-more layout and the price checkbox all
 * reset or advance page and rank before calling the same presenter query. Results return through
 * handleMessage, which appends them or replaces the list. Failures come back through showMessage,
 * which winds the paging state back.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.ClassifiedGoodsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.ClassifiedGoodsAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.ClassifiedGoodsGridAdapter;
import com.evvatec.mvpart.meiyidian.util.LoadingDialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

    /**
     * Uses the shared classified-goods layout and presenter; it differs from a plain category
     * screen only in the welfare and coupon parameters it sends.
     */
    public class FuliGoodsActivity extends BaseActivity<ClassifiedGoodsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.classified_goods_title_back_img)
    ImageView classified_goods_title_back_img;
    @BindView(R.id.classified_goods_title_center_text)
    TextView classified_goods_title_center_text;
    @BindView(R.id.classified_goods_search_iv)
    ImageView classified_goods_search_iv;
    @BindView(R.id.classified_goods_head_iv)
    ImageView classified_goods_head_iv;
    @BindView(R.id.classified_goods_price_check)
    CheckBox classified_goods_price_check;
    @BindView(R.id.classified_goods_sales_volume_tv)
    TextView classified_goods_sales_volume_tv;
    @BindView(R.id.classified_goods_score_tv)
    TextView classified_goods_score_tv;
    @BindView(R.id.classified_goods_display_method_check)
    CheckBox classified_goods_display_method_check;
    @BindView(R.id.classified_goods_list_rv)
    RecyclerView classified_goods_list_rv;
    @BindView(R.id.classified_goods_grid_rv)
    RecyclerView classified_goods_grid_rv;
    @BindView(R.id.classified_goods_srl)
    SmartRefreshLayout classified_goods_srl;
    @BindView(R.id.classified_no_product_tv)
    TextView classified_no_product_tv;
    @BindView(R.id.classified_goods_bg)
    LinearLayout classified_goods_bg;
    @BindView(R.id.used_coupon_tv_id)
    TextView used_coupon_tv_id;


    private ClassifiedGoodsAdapter classifiedGoodsAdapter;
    private ClassifiedGoodsGridAdapter classifiedGoodsGridAdapter;
    /**
     * The only product store; both adapters are built on this same instance, so both must be
     * notified after any change to it.
     */
    private List<ProductBean> mData = new ArrayList<>();

    private Intent intent;
    /**
     * Empty unless a category extra was supplied; passed through unchanged on every query.
     */
    private String categoryId = "";
    /**
     * Empty unless a coupon extra was supplied; also forwarded to the search screen.
     */
    private String couponId = "";
    private String priceNum;
    /**
     * Current sort key sent to the presenter; starts at "3" and matches the unchecked state of the
     * price checkbox.
     */
    private String rank = "3";
    /**
     * One-based page number; page 1 means the next result replaces mData, and any higher page
     * means it is appended.
     */
    private int page = 1;
    /**
     * Set to "1" only for a category launch and to empty for a coupon launch.
     */
    private String welfareGoods = "";
    private CategoryBean category;
    private CouponBean couponBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {return R.layout.activity_classified_goods;}

    /**
     * Adapters are attached before the first request, so handleMessage always has both adapters to
     * notify.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        intent = getIntent();
        category = (CategoryBean) intent.getSerializableExtra("category");
        couponBean = (CouponBean) intent.getSerializableExtra("couponBean");
        ArtUtils.configRecyclerView(classified_goods_list_rv, new LinearLayoutManager(this));
        classifiedGoodsAdapter = new ClassifiedGoodsAdapter(mData, this);
        classified_goods_list_rv.setAdapter(classifiedGoodsAdapter);
        ArtUtils.configRecyclerView(classified_goods_grid_rv, new GridLayoutManager(this, 2));
        classifiedGoodsGridAdapter = new ClassifiedGoodsGridAdapter(mData, this);
        classified_goods_grid_rv.setAdapter(classifiedGoodsGridAdapter);
        if (category != null) {
            welfareGoods = "1";
            classified_goods_title_center_text.setText("福利专区");
            categoryId = category.getId();
        }
        // Checked after the category branch, so if both extras are present the coupon wins:
        // welfareGoods is reset to empty and the title is overwritten, while categoryId keeps the
        // category's id.
        if (couponBean != null) {
            welfareGoods = "";
            couponId = couponBean.getId();
            priceNum = couponBean.getMoney();
            classified_goods_title_center_text.setText("优惠券可用商品");
            used_coupon_tv_id.setVisibility(View.VISIBLE);
            used_coupon_tv_id.setText("以下商品可用使用此"+priceNum+"元优惠劵");
        }
        // The first load shows no loading dialog, unlike the later sort changes.
        mPresenter.loadByProduct(Message.obtain(this, "msg"), categoryId, "", "", rank, page + "", welfareGoods,couponId);
        initListener();
    }

    private void initListener() {
        classified_goods_title_back_img.setOnClickListener(this);
        classified_goods_search_iv.setOnClickListener(this);
        classified_goods_price_check.setOnClickListener(this);
        classified_goods_sales_volume_tv.setOnClickListener(this);
        classified_goods_score_tv.setOnClickListener(this);
        // Toggling price sort switches rank between "2" (checked) and "3" (unchecked) and always
        // restarts at page 1, so the reply replaces the list. For example, with page at 4, a
        // toggle sends page "1" and mData is cleared when the reply arrives.
        classified_goods_price_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LoadingDialogUtil.show(FuliGoodsActivity.this);
                if (isChecked) {
                    rank = "2";
                    page = 1;
                    mPresenter.loadByProduct(Message.obtain(FuliGoodsActivity.this, "msg"), categoryId, "", "", rank, page + "", welfareGoods,couponId);
                } else {
                    rank = "3";
                    page = 1;
                    mPresenter.loadByProduct(Message.obtain(FuliGoodsActivity.this, "msg"), categoryId, "", "", rank, page + "", welfareGoods,couponId);
                }
            }
        });
        // Only switches which RecyclerView is visible; since both adapters share mData, no reload
        // is needed.
        classified_goods_display_method_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    classified_goods_list_rv.setVisibility(View.VISIBLE);
                    classified_goods_grid_rv.setVisibility(View.GONE);
                } else {
                    classified_goods_list_rv.setVisibility(View.GONE);
                    classified_goods_grid_rv.setVisibility(View.VISIBLE);
                }
            }
        });
        // Products whose type is "0" open the product detail screen and all others open the
        // service detail screen; in both cases the id travels as "productId".
        classifiedGoodsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                if (mData.get(position).getType().equals("0")) {
                    startActivity(new Intent(FuliGoodsActivity.this, ProductDetailsActivity.class).putExtra("productId", mData.get(position).getId()));
                } else {
                    startActivity(new Intent(FuliGoodsActivity.this, ServiceDetailsActivity.class).putExtra("productId", mData.get(position).getId()));
                }
            }
        });
        classifiedGoodsGridAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                if (mData.get(position).getType().equals("0")) {
                    startActivity(new Intent(FuliGoodsActivity.this, ProductDetailsActivity.class).putExtra("productId", mData.get(position).getId()));
                } else {
                    startActivity(new Intent(FuliGoodsActivity.this, ServiceDetailsActivity.class).putExtra("productId", mData.get(position).getId()));
                }
            }
        });
        // The presenter replies through handleMessage on success or showMessage on failure, and
        // each of those stops the refresh or load-more animation.
        classified_goods_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; if the page comes back empty or fails,
                // handleMessage or showMessage steps it back so the next pull retries the same
                // page.
                page++;
                mPresenter.loadByProduct(Message.obtain(FuliGoodsActivity.this, "msg"), categoryId, "", "", rank, page + "", welfareGoods,couponId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.loadByProduct(Message.obtain(FuliGoodsActivity.this, "msg"), categoryId, "", "", rank, page + "", welfareGoods,couponId);
            }
        });
    }


    @Nullable
    @Override
    public ClassifiedGoodsPresenter obtainPresenter() {
        return new ClassifiedGoodsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Intentionally empty; the loading dialog is shown directly by the sort handlers instead.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    /**
     * Treated as the failure path. It stops any running refresh, and if a load-more was in
     * progress it undoes the page advance; for example, a failed load of page 3 leaves page at 2.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        if (classified_goods_srl.getState() == RefreshState.Refreshing) {
            classified_goods_srl.finishRefresh();
        }
        if (classified_goods_srl.getState() == RefreshState.Loading) {
            classified_goods_srl.finishLoadMore();
            if (page != 1) {
                page -= 1;
            }
        }
        ArtUtils.snackbarText(message);
    }

    /**
     * Only what == 0 is handled; its obj is taken to be the fetched list of products.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                if (classified_goods_srl.getState() == RefreshState.Refreshing) {
                    classified_goods_srl.finishRefresh();
                }
                if (classified_goods_srl.getState() == RefreshState.Loading) {
                    classified_goods_srl.finishLoadMore();
                }
                // The list is cleared only for page 1, which is how refresh and sort changes
                // replace the list while load-more appends to it.
                if (page == 1){
                    mData.clear();
                }
                List<ProductBean> list = (List<ProductBean>) message.obj;
                // An empty or null later page rolls page back by one. For example, if page 5
                // returns nothing, page becomes 4 and mData keeps what it had.
                if (list == null || list.size() == 0){
                    if (page != 1){
                        page -= 1;
                    }
                }
                if (list != null) {
                    mData.addAll(list);
                }
                classifiedGoodsAdapter.notifyDataSetChanged();
                classifiedGoodsGridAdapter.notifyDataSetChanged();
                // Visibility depends on the total accumulated list, not on this reply, so an empty
                // later page still leaves the products visible.
                if (mData.size() == 0) {
                    classified_no_product_tv.setVisibility(View.VISIBLE);
                    classified_goods_srl.setVisibility(View.GONE);
                } else {
                    classified_no_product_tv.setVisibility(View.GONE);
                    classified_goods_srl.setVisibility(View.VISIBLE);
                }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.classified_goods_title_back_img:
                finish();
                break;
            case R.id.classified_goods_search_iv:
                // Search receives the category, the coupon id and type "1", but not welfareGoods
                // or rank.
                startActivity(new Intent(this, ClassifiedSearchActivity.class).putExtra("category", category).putExtra("couponId",couponId).putExtra("type", "1"));
                break;
            // Only restyles the sort labels; the reload for price sorting comes from the
            // checked-change listener, which fires on the same tap.
            case R.id.classified_goods_price_check:
                classified_goods_price_check.setTextSize(18);
                classified_goods_sales_volume_tv.setTextSize(15);
                classified_goods_score_tv.setTextSize(15);
                classified_goods_price_check.getPaint().setFakeBoldText(true);
                classified_goods_sales_volume_tv.getPaint().setFakeBoldText(false);
                classified_goods_score_tv.getPaint().setFakeBoldText(false);
                break;
            case R.id.classified_goods_sales_volume_tv:
                // Sorting by sales volume uses rank "1", and the page reset means the reply
                // replaces the current list.
                rank = "1";
                classified_goods_price_check.setTextSize(15);
                classified_goods_sales_volume_tv.setTextSize(18);
                classified_goods_score_tv.setTextSize(15);
                classified_goods_price_check.getPaint().setFakeBoldText(false);
                classified_goods_sales_volume_tv.getPaint().setFakeBoldText(true);
                classified_goods_score_tv.getPaint().setFakeBoldText(false);
                page = 1;
                LoadingDialogUtil.show(this);
                mPresenter.loadByProduct(Message.obtain(this, "msg"), categoryId, "", "", rank, page + "", welfareGoods,couponId);
                break;
            case R.id.classified_goods_score_tv:
                // Sorting by score uses rank "0" and otherwise mirrors the sales-volume branch.
                rank = "0";
                classified_goods_price_check.setTextSize(15);
                classified_goods_sales_volume_tv.setTextSize(15);
                classified_goods_score_tv.setTextSize(18);
                classified_goods_price_check.getPaint().setFakeBoldText(false);
                classified_goods_sales_volume_tv.getPaint().setFakeBoldText(false);
                classified_goods_score_tv.getPaint().setFakeBoldText(true);
                page = 1;
                LoadingDialogUtil.show(this);
                mPresenter.loadByProduct(Message.obtain(this, "msg"), categoryId, "", "", rank, page + "", welfareGoods,couponId);
                break;
        }
    }

}
