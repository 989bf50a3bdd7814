/*
 * Shows a paged, pull-to-refresh list of products, loading pages through the presenter and
 * rendering the results that reach handleMessage. initData sets up the RecyclerView with an
 * adapter over mData and requests page 1. The refresh listener resets page to 1, and load-more
 * increments it before each request. handleMessage stops whichever refresh-layout animation is
 * running, replaces or appends to mData depending on page, and steps page back after an empty
 * later page. It then switches between the list and the empty-state text, while showMessage ends
 * the same animations and shows a snackbar.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.RecommendedProductPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.ClassifiedGoodsAdapter;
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

public class RecommendedProductActivity extends BaseActivity<RecommendedProductPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.recommended_product_title_back_img)
    ImageView recommended_product_title_back_img;
    @BindView(R.id.recommended_product_search_iv)
    ImageView recommended_product_search_iv;
    @BindView(R.id.recommended_product_srl)
    SmartRefreshLayout recommended_product_srl;
    @BindView(R.id.recommended_product_rv)
    RecyclerView recommended_product_rv;
    @BindView(R.id.recommended_no_product_tv)
    TextView recommended_no_product_tv;

    /**
     * Backing list handed to the adapter; it is cleared and appended to in place, and the adapter
     * is notified afterwards.
     */
    private List<ProductBean> mData = new ArrayList<>();
    private ClassifiedGoodsAdapter classifiedGoodsAdapter;
    /**
     * Number of the page last requested, starting at 1. It is sent to the presenter as a string,
     * so page 2 becomes "2".
     */
    private int page = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recommended_product;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArtUtils.configRecyclerView(recommended_product_rv, new LinearLayoutManager(this));
        classifiedGoodsAdapter = new ClassifiedGoodsAdapter(mData, this);
        recommended_product_rv.setAdapter(classifiedGoodsAdapter);
        // Requests the first page; the list stays empty until handleMessage receives a result.
        mPresenter.loadByProduct(Message.obtain(this, "msg"), "", "", "1", "", page + "", "");
        initListener();
    }

    private void initListener() {
        recommended_product_title_back_img.setOnClickListener(this);
        recommended_product_search_iv.setOnClickListener(this);

        // Each row opens a details screen for the mData item at that position, passing its id as
        // "productId". Type "0" goes to product details and any other type goes to service
        // details.
        classifiedGoodsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                if (mData.get(position).getType().equals("0")) {
                    startActivity(new Intent(RecommendedProductActivity.this, ProductDetailsActivity.class).putExtra("productId", mData.get(position).getId()));
                } else {
                    startActivity(new Intent(RecommendedProductActivity.this, ServiceDetailsActivity.class).putExtra("productId", mData.get(position).getId()));
                }

            }
        });
        recommended_product_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. If that page comes back empty, handleMessage
                // steps it back so the next load-more asks for the same page again; for example,
                // an empty page 3 leaves page at 2.
                page ++;
                mPresenter.loadByProduct(Message.obtain(RecommendedProductActivity.this, "msg"), "", "", "1", "", page + "", "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleMessage clear mData, so a refresh replaces the list
                // instead of appending to it.
                page = 1;
                mPresenter.loadByProduct(Message.obtain(RecommendedProductActivity.this, "msg"), "", "", "1", "", page + "", "");
            }
        });
    }

    @Override
    @Nullable
    public RecommendedProductPresenter obtainPresenter() {
        return new RecommendedProductPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Left empty; the only progress feedback on this screen is the refresh layout, whose states
     * are ended in showMessage and handleMessage.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Stops a running refresh or load-more, so the indicator does not stay active when a
        // message arrives instead of data.
        if (recommended_product_srl.getState() == RefreshState.Refreshing) {
            recommended_product_srl.finishRefresh();
        }
        if (recommended_product_srl.getState() == RefreshState.Loading) {
            recommended_product_srl.finishLoadMore();
        }

        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0 is handled; any other message is ignored.
        if (message.what == 0) {
            if (recommended_product_srl.getState() == RefreshState.Refreshing) {
                recommended_product_srl.finishRefresh();
            }
            if (recommended_product_srl.getState() == RefreshState.Loading) {
                recommended_product_srl.finishLoadMore();
            }
            // On page 1 (the first load or a refresh), old items are dropped before the new ones
            // are added.
            if (page == 1) {
                mData.clear();
            }
            List<ProductBean> list = (List<ProductBean>) message.obj;
            mData.addAll(list);
            // An empty or null page beyond the first undoes the increment made by onLoadMore; page
            // 1 stays at 1.
            if (list == null || list.size() == 0) {
                if (page != 1) {
                    page--;
                }
            }
            classifiedGoodsAdapter.notifyDataSetChanged();
            // With no items at all, the refresh layout is hidden and the empty-state text is
            // shown; otherwise the reverse happens.
            if (mData.size() == 0) {
                recommended_no_product_tv.setVisibility(View.VISIBLE);
                recommended_product_srl.setVisibility(View.GONE);
            } else {
                recommended_no_product_tv.setVisibility(View.GONE);
                recommended_product_srl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recommended_product_title_back_img:
                finish();
                break;
            case R.id.recommended_product_search_iv:
                // Opens the search screen with the extra "type" set to "2".
                startActivity(new Intent(this, ClassifiedSearchActivity.class).putExtra("type", "2"));
                break;
        }
    }

}
