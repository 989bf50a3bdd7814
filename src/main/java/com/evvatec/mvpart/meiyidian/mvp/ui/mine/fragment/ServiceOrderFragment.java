/*
 * Shows the logged-in user's orders of one type as a paged list with pull-to-refresh and
 * load-more. initData wires the list and adapter over mData and asks the presenter for page 1.
 * Refresh resets page to 1 and load-more increments it; every request sends "1", the type, the
 * user id and the page as a string. Results return through handleMessage with what 0: page 1
 * replaces the list and later pages append to it. showMessage handles failures, and an empty page
 * or a failed load-more moves page back, so the next load-more asks for the same page again.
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
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.ServiceOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ServiceOrderDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.ServiceOrderAdapter;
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
 * 用户提交订单
 */

public class ServiceOrderFragment extends BaseFragment<ServiceOrderPresenter> implements IView {

    /**
     * Its state tells showMessage and handleMessage which spinner to stop: Refreshing for a
     * pull-down, Loading for load-more.
     */
    @BindView(R.id.fragment_service_order_srl)
    SmartRefreshLayout fragment_service_order_srl;//刷新布局


    @BindView(R.id.fragment_service_order_rv)
    RecyclerView fragment_service_order_rv;

    private ServiceOrderAdapter serviceOrderAdapter;
    /**
     * Handed to the adapter in initData and afterwards only cleared and appended to, never
     * reassigned; item clicks look orders up in it by adapter position.
     */
    private List<OrderBean> mData = new ArrayList<>();
    /**
     * 1-based number of the last page requested, sent to the presenter as a decimal string.
     */
    private int page = 1;
    private String type;

    /**
     * initData reads the type back from these arguments, so a fragment created without this
     * factory has no arguments and fails there.
     */
    public static ServiceOrderFragment newInstance(String type) {
        ServiceOrderFragment fragment = new ServiceOrderFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_order, container, false);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        type = getArguments().getString("type");


        ArtUtils.configRecyclerView(fragment_service_order_rv, new LinearLayoutManager(getContext()));
        serviceOrderAdapter = new ServiceOrderAdapter(mData, getContext(), mPresenter);
        fragment_service_order_rv.setAdapter(serviceOrderAdapter);
        // handleMessage notifies serviceOrderAdapter, so the adapter must exist before the first
        // request is made.
        mPresenter.loadByOrder(Message.obtain(this, "msg"), "1", type, LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "");


        initListener();
    }

    private void initListener() {
        serviceOrderAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The clicked order's id is passed as "orderId", with "modeDistribution" fixed to
                // "0".
                startActivity(new Intent(getContext(), ServiceOrderDetailsActivity.class).putExtra("orderId", mData.get(position).getId()).putExtra("modeDistribution", "0"));
            }
        });

        fragment_service_order_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; handleMessage or showMessage undo it if the page
                // comes back empty or fails. For example, page 3 asks for 4, gets nothing, and
                // returns to 3.
                page++;
                mPresenter.loadByOrder(Message.obtain(ServiceOrderFragment.this, "msg"), "1", type, LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to 1 so handleMessage clears the old orders instead of appending to them.
                page = 1;
                mPresenter.loadByOrder(Message.obtain(ServiceOrderFragment.this, "msg"), "1", type, LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "");
            }
        });
    }

    //收到订单更新事件后从第一页重新加载
    @Subscriber(tag = "UpDataOrder")
    public void upDataOrder(String value) {
        // Resetting page also makes the response replace the list rather than extend it.
        page = 1;
        mPresenter.loadByOrder(Message.obtain(this, "msg"), "1", type, LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "");
    }

    @Subscriber(tag = "AddShoppingCart")
    public void addShoppingCart(String id) {
        ArtUtils.makeText(getContext(), "加入购物车成功");
    }

    /**
     * Left empty: results arrive only through handleMessage, and progress shows in the refresh
     * layout.
     */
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
        // Stops whichever spinner is running so the layout does not stay refreshing or loading
        // after a failure.
        if (fragment_service_order_srl.getState() == RefreshState.Refreshing) {
            fragment_service_order_srl.finishRefresh();
        }
        if (fragment_service_order_srl.getState() == RefreshState.Loading) {
            fragment_service_order_srl.finishLoadMore();
            // Undoes the failed load-more's increment without going below 1; a failed request for
            // page 2 leaves page at 1.
            if (page != 1)
                page--;
        }
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0, a loaded page, is handled; any other code is ignored.
        switch (message.what) {
            case 0:
                if (fragment_service_order_srl.getState() == RefreshState.Refreshing) {
                    fragment_service_order_srl.finishRefresh();
                }
                if (fragment_service_order_srl.getState() == RefreshState.Loading) {
                    fragment_service_order_srl.finishLoadMore();
                }
                // Page 1 comes from the first load, a refresh or an update event, so the list is
                // replaced.
                if (page == 1) {
                    mData.clear();
                }
                List<OrderBean> list = (List<OrderBean>) message.obj;
                // A null or empty later page rolls page back so the next load-more retries that
                // number; on page 1 the list just stays cleared.
                if (list == null || list.size() == 0) {
                    if (page != 1)
                        page--;
                }
                if (list != null) {
                    mData.addAll(list);
                }
                serviceOrderAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Nullable
    @Override
    public ServiceOrderPresenter obtainPresenter() {
        return new ServiceOrderPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

}
