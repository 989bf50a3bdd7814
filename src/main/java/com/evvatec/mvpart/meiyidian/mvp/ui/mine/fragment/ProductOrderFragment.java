/*
 * Shows a paged list of orders of one type, with pull to refresh and load more. Every load calls
 * loadByOrder with "0", the type, the logged-in user id and the page number as a string. The reply
 * comes to handleMessage with what 0: page 1 replaces the list, and later pages are appended. When
 * a later page is empty, or an error reaches showMessage during load more, page steps back by one
 * so that page is asked for again. An event tagged UpDataOrder reloads from page 1.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.ProductOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductOrderDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.ProductOrderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 商品订单
 */
public class ProductOrderFragment extends BaseFragment<ProductOrderPresenter> implements IView {

    private List<OrderBean> mData = new ArrayList<>();
    /**
     * The page most recently requested, starting at 1. A reply is treated as the first page only
     * while this is 1.
     */
    private int page = 1;
    private ProductOrderAdapter productOrderAdapter;
    /**
     * Order type taken from the arguments and sent with every request.
     */
    private String type;

    @BindView(R.id.fragment_product_order_srl)
    SmartRefreshLayout fragment_product_order_srl;

    @BindView(R.id.fragment_product_order_rv)
    RecyclerView fragment_product_order_rv;

    public static ProductOrderFragment newInstance(String type) {
        ProductOrderFragment fragment = new ProductOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getArguments().getString("type");
        ArtUtils.configRecyclerView(fragment_product_order_rv, new LinearLayoutManager(getContext()));
        // The adapter shares mData and also receives the presenter.
        productOrderAdapter = new ProductOrderAdapter(mData, getContext(), mPresenter);
        fragment_product_order_rv.setAdapter(productOrderAdapter);
        // First load, for page 1. initListener runs afterwards, so the refresh and click handlers
        // are attached only once the adapter exists.
        mPresenter.loadByOrder(Message.obtain(this, "msg"), "0", type, LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "");
        initListener();
    }

    private void initListener() {
        productOrderAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The tapped order is found by position in mData; its id and delivery mode go to
                // the detail screen.
                startActivity(new Intent(getContext(), ProductOrderDetailsActivity.class).putExtra("orderId", mData.get(position).getId()).putExtra("modeDistribution", mData.get(position).getModeDistribution()));
            }
        });

        fragment_product_order_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the reply arrives. For example, if page 2 comes back
                // empty, handleMessage lowers page to 1 again.
                page++;
                mPresenter.loadByOrder(Message.obtain(ProductOrderFragment.this, "msg"), "0", type, LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting page back to 1 makes the reply clear mData before it adds the new
                // orders.
                page = 1;
                mPresenter.loadByOrder(Message.obtain(ProductOrderFragment.this, "msg"), "0", type, LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "");
            }
        });
    }

    /**
     * Reloads page 1 when another part of the app posts the UpDataOrder tag, with no refresh
     * animation shown.
     */
    @Subscriber(tag = "UpDataOrder")
    public void upDataOrder(String value) {
        page = 1;
        mPresenter.loadByOrder(Message.obtain(this, "msg"), "0", type, LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "");
    }

    @Subscriber(tag = "AddShoppingCart")
    public void addShoppingCart(String value) {
        // Only shows a toast; the order list is left unchanged.
        ArtUtils.makeText(getContext(), "加入购物车成功");
    }

    @Override
    public void setData(@Nullable Object data) {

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
        // Only the animation that is running is finished, so a failed first load and a failed load
        // more each end the right one.
        if (fragment_product_order_srl.getState() == RefreshState.Refreshing)
            fragment_product_order_srl.finishRefresh();
        if (fragment_product_order_srl.getState() == RefreshState.Loading) {
            fragment_product_order_srl.finishLoadMore();
            // The failed page was not shown, so the next load more asks for it again.
            if (page != 1) {
                page = page - 1;
            }
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Only the animation that is running is ended before the list is updated.
                if (fragment_product_order_srl.getState() == RefreshState.Refreshing)
                    fragment_product_order_srl.finishRefresh();
                if (fragment_product_order_srl.getState() == RefreshState.Loading)
                    fragment_product_order_srl.finishLoadMore();
                // Clearing on page 1 makes refreshes and UpDataOrder reloads replace the list
                // instead of adding to it.
                if (page == 1) {
                    mData.clear();
                }
                List<OrderBean> orderBeanList = (List<OrderBean>) message.obj;
                // For example, if page 3 comes back empty, page drops to 2, so the next load more
                // asks for page 3 again. An empty page 1 leaves page at 1.
                if (orderBeanList == null || orderBeanList.size() == 0) {
                    if (page != 1) {
                        page = page - 1;
                    }
                }
                // A null list adds nothing, but the adapter is still notified so an emptied page 1
                // is redrawn.
                if (orderBeanList != null) {
                    mData.addAll(orderBeanList);
                }
                productOrderAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Nullable
    @Override
    public ProductOrderPresenter obtainPresenter() {
        return new ProductOrderPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }
}
