/*
 * Shows the products of one category as either a one-column list or a two-column grid, both backed
 * by the same product list, and asks the presenter for a page again whenever sort, refresh or
 * paging changes. Every request passes the current rank and page fields to loadByProduct. The
 * reply comes back through handleMessage with what 0, which replaces the list on page 1 and
 * appends on later pages. Errors come through showMessage, which stops the refresh indicator and
 * undoes a failed page step.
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

public class ClassifiedGoodsActivity extends BaseActivity<ClassifiedGoodsPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.classified_goods_head_iv)
    ImageView classified_goods_head_iv;
    @BindView(R.id.classified_goods_title_back_img)
    ImageView classified_goods_title_back_img;
    @BindView(R.id.classified_goods_title_center_text)
    TextView classified_goods_title_center_text;
    @BindView(R.id.classified_goods_search_iv)
    ImageView classified_goods_search_iv;
    @BindView(R.id.classified_goods_price_check)
    CheckBox classified_goods_price_check;
    @BindView(R.id.classified_goods_sales_volume_tv)
    TextView classified_goods_sales_volume_tv;
    @BindView(R.id.classified_goods_score_tv)
    TextView classified_goods_score_tv;
    @BindView(R.id.classified_goods_display_method_check)
    CheckBox classified_goods_display_method_check;
    @BindView(R.id.classified_goods_bg)
    LinearLayout classified_goods_bg;
    @BindView(R.id.classified_goods_list_rv)
    RecyclerView classified_goods_list_rv;
    @BindView(R.id.classified_goods_grid_rv)
    RecyclerView classified_goods_grid_rv;
    @BindView(R.id.classified_goods_srl)
    SmartRefreshLayout classified_goods_srl;
    @BindView(R.id.classified_no_product_tv)
    TextView classified_no_product_tv;

    /**
     * Both adapters wrap mData itself, so after mData changes, calling notifyDataSetChanged on
     * each keeps the list and the grid in step.
     */
    private ClassifiedGoodsAdapter classifiedGoodsAdapter;
    private ClassifiedGoodsGridAdapter classifiedGoodsGridAdapter;
    /**
     * Shared result list: it is cleared when a page-1 reply arrives and appended to on later
     * pages.
     */
    private List<ProductBean> mData = new ArrayList<>();
    private String rank = "3"; //排序，0评分 1销量 2、3价格
    /**
     * Sent to the presenter as a string. Load-more raises it, refresh and sort changes reset it to
     * 1, and showMessage steps it back when a load-more fails.
     */
    private int page = 1; //页数
    /**
     * Read from the launching intent's "category" extra; its id goes into every product request.
     */
    private CategoryBean category;
    /**
     * Sent as the welfareGoods argument on every request; it is only ever set to an empty string
     * here.
     */
    private String welfareGoods = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_classified_goods;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Default title, replaced below by the category name when a category was passed.
        classified_goods_title_center_text.setText("彩妆");
        category = (CategoryBean) getIntent().getSerializableExtra("category");

        // The list uses a vertical linear layout and the grid below uses two columns; the display
        // toggle decides which one is visible.
        ArtUtils.configRecyclerView(classified_goods_list_rv, new LinearLayoutManager(this));
        classifiedGoodsAdapter = new ClassifiedGoodsAdapter(mData, this);
        classified_goods_list_rv.setAdapter(classifiedGoodsAdapter);

        ArtUtils.configRecyclerView(classified_goods_grid_rv, new GridLayoutManager(this, 2));
        classifiedGoodsGridAdapter = new ClassifiedGoodsGridAdapter(mData, this);
        classified_goods_grid_rv.setAdapter(classifiedGoodsGridAdapter);

        if (category != null) {
            welfareGoods = "";
            classified_goods_title_center_text.setText(category.getName());
        }

        // The first load asks for page 1 with the initial rank "3", the same value the price
        // toggle uses when it is unchecked.
        mPresenter.loadByProduct(Message.obtain(this, "msg"), category.getId(), "", "", rank, page + "",welfareGoods, "");

        // Registered last because the handlers use the adapters and the category set up above.
        initListener();
    }

    private void initListener() {
        classified_goods_title_back_img.setOnClickListener(this);
        classified_goods_search_iv.setOnClickListener(this);
        classified_goods_price_check.setOnClickListener(this);
        classified_goods_sales_volume_tv.setOnClickListener(this);
        classified_goods_score_tv.setOnClickListener(this);

        // Checking sets rank to "2" and unchecking sets it back to "3". Either way paging restarts
        // at 1, and a loading dialog stays up until hideLoading cancels it.
        classified_goods_price_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LoadingDialogUtil.show(ClassifiedGoodsActivity.this);
                if (isChecked) {
                    rank = "2";
                    page = 1;
                    mPresenter.loadByProduct(Message.obtain(ClassifiedGoodsActivity.this, "msg"), category.getId(), "", "", rank, page + "", welfareGoods, "");
                } else {
                    rank = "3";
                    page = 1;
                    mPresenter.loadByProduct(Message.obtain(ClassifiedGoodsActivity.this, "msg"), category.getId(), "", "", rank, page + "", welfareGoods, "");
                }
            }
        });

        // Only swaps visibility. Both views already hold the same data, so no reload is needed.
        classified_goods_display_method_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //列表
                    classified_goods_list_rv.setVisibility(View.VISIBLE);
                    classified_goods_grid_rv.setVisibility(View.GONE);
                } else {
                    //九宫格
                    classified_goods_list_rv.setVisibility(View.GONE);
                    classified_goods_grid_rv.setVisibility(View.VISIBLE);
                }
            }
        });

        classifiedGoodsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Type "0" opens the product detail screen and any other type opens the service
                // detail screen; both receive the item's id under "productId".
                if (mData.get(position).getType().equals("0")) {
                    //普通商品
                    startActivity(new Intent(ClassifiedGoodsActivity.this, ProductDetailsActivity.class)
                            .putExtra("productId", mData.get(position).getId()));
                } else {
                    //服务商品
                    startActivity(new Intent(ClassifiedGoodsActivity.this, ServiceDetailsActivity.class)
                            .putExtra("productId", mData.get(position).getId()));
                }
            }
        });

        classifiedGoodsGridAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Same routing as the list adapter, since both index into the same mData.
                if (mData.get(position).getType().equals("0")) {
                    //普通商品
                    startActivity(new Intent(ClassifiedGoodsActivity.this, ProductDetailsActivity.class)
                            .putExtra("productId", mData.get(position).getId()));
                } else {
                    //服务商品
                    startActivity(new Intent(ClassifiedGoodsActivity.this, ServiceDetailsActivity.class)
                            .putExtra("productId", mData.get(position).getId()));
                }
            }
        });

        classified_goods_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: on page 1, load-more sends page "2". If that request fails, showMessage
                // sets page back to 1, so the next load-more asks for page 2 again.
                page++;
                mPresenter.loadByProduct(Message.obtain(ClassifiedGoodsActivity.this, "msg"), category.getId(), "", "", rank, page + "", welfareGoods, "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, which makes handleMessage clear mData before adding
                // the reply.
                page = 1;
                mPresenter.loadByProduct(Message.obtain(ClassifiedGoodsActivity.this, "msg"), category.getId(), "", "", rank, page + "", welfareGoods, "");
            }
        });
    }

    @Nullable
    @Override
    public ClassifiedGoodsPresenter obtainPresenter() {
        return new ClassifiedGoodsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the dialog opened by the sort handlers. showLoading is empty, so those handlers
        // open the dialog directly.
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Stops whichever indicator is running so it does not keep spinning after an error.
        if (classified_goods_srl.getState() == RefreshState.Refreshing)
            classified_goods_srl.finishRefresh();
        if (classified_goods_srl.getState() == RefreshState.Loading) {
            classified_goods_srl.finishLoadMore();
            // Undoes the page++ from onLoadMore, since that page never arrived.
            page--;
        }
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // what 0 carries one page of products in message.obj; any other code is ignored.
            case 0:
                if (classified_goods_srl.getState() == RefreshState.Refreshing)
                    classified_goods_srl.finishRefresh();
                if (classified_goods_srl.getState() == RefreshState.Loading)
                    classified_goods_srl.finishLoadMore();
                // Page 1 means a fresh query, so old results are dropped instead of being mixed
                // with the new sort or refresh.
                if(page == 1) {
                    mData.clear();
                }
                // message.obj must be a non-null List of ProductBean for the cast and addAll to
                // succeed.
                List<ProductBean> data = (List<ProductBean>) message.obj;
                mData.addAll(data);
                classifiedGoodsAdapter.notifyDataSetChanged();
                classifiedGoodsGridAdapter.notifyDataSetChanged();
                // An empty result shows the no-product text and hides the whole refresh layout,
                // and with it both lists.
                if(mData.size() == 0){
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
                // Passes the current category and type "1" on to the search screen.
                startActivity(new Intent(this, ClassifiedSearchActivity.class)
                        .putExtra("category", category)
                        .putExtra("type", "1"));
                break;
            // Only restyles the labels here. Clicking the CheckBox also toggles it, which fires
            // the checked listener that sets rank and reloads.
            case R.id.classified_goods_price_check:
                // The selected sort label gets size 18 in bold, the other two get size 15 in
                // normal weight.
                classified_goods_price_check.setTextSize(18);
                classified_goods_sales_volume_tv.setTextSize(15);
                classified_goods_score_tv.setTextSize(15);
                classified_goods_price_check.getPaint().setFakeBoldText(true);
                classified_goods_sales_volume_tv.getPaint().setFakeBoldText(false);
                classified_goods_score_tv.getPaint().setFakeBoldText(false);
                break;
            case R.id.classified_goods_sales_volume_tv:
                // Sales sort uses rank "1" and restarts at page 1.
                rank = "1";
                classified_goods_price_check.setTextSize(15);
                classified_goods_sales_volume_tv.setTextSize(18);
                classified_goods_score_tv.setTextSize(15);
                classified_goods_price_check.getPaint().setFakeBoldText(false);
                classified_goods_sales_volume_tv.getPaint().setFakeBoldText(true);
                classified_goods_score_tv.getPaint().setFakeBoldText(false);
                page = 1;
                LoadingDialogUtil.show(ClassifiedGoodsActivity.this);
                mPresenter.loadByProduct(Message.obtain(this, "msg"), category.getId(), "", "", rank, page + "", welfareGoods, "");
                break;
            case R.id.classified_goods_score_tv:
                // Score sort uses rank "0" and restarts at page 1.
                rank = "0";
                classified_goods_price_check.setTextSize(15);
                classified_goods_sales_volume_tv.setTextSize(15);
                classified_goods_score_tv.setTextSize(18);
                classified_goods_price_check.getPaint().setFakeBoldText(false);
                classified_goods_sales_volume_tv.getPaint().setFakeBoldText(false);
                classified_goods_score_tv.getPaint().setFakeBoldText(true);
                page = 1;
                LoadingDialogUtil.show(ClassifiedGoodsActivity.this);
                mPresenter.loadByProduct(Message.obtain(this, "msg"), category.getId(), "", "", rank, page + "", welfareGoods, "");
                break;
        }
    }
}
