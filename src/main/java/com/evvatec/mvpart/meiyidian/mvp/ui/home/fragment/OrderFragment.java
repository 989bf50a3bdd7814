/*
 * Shows the logged-in user's message list, one page at a time, in a pull-to-refresh list whose
 * rows can be swiped to reveal a single button, and opens an order detail screen when a row is
 * tapped. initData sets up the list and asks the presenter for page 1. Refresh, load-more, the
 * swipe button and product-row taps each call the presenter with a Message bound to this fragment,
 * so results come back through handleMessage by their what code and failures through showMessage.
 * The page, orderId and role fields carry state from a request to its later result.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDistributionModel;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.OrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity.FranchiseeOrderProductDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity.FranchiseeOrderServiceDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.OrderAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductOrderDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ServiceOrderDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class OrderFragment extends BaseFragment<OrderPresenter> implements IView {

    @BindView(R.id.order_srl)
    SmartRefreshLayout order_srl;
    @BindView(R.id.order_rv)
    SwipeMenuRecyclerView order_rv;

    /**
     * Backing list handed to orderAdapter by reference, so each change here must be followed by
     * notifyDataSetChanged; both click listeners index into it with the adapter position they
     * receive.
     */
    private List<MessagesBean> mData = new ArrayList<>();
    private OrderAdapter orderAdapter;
    /**
     * 1-based number of the page last requested: refresh and handleMessage case 2 reset it to 1,
     * load-more raises it, and an empty or failed later page lowers it again, so these paths never
     * take it below 1.
     */
    private int page = 1;
    /**
     * Link id of the product row last tapped, kept here because handleMessage case 1 reads it from
     * this field rather than from the result it receives.
     */
    private String orderId = "";
    /**
     * Role of the row last tapped; handleMessage case 1 uses it to choose between the two product
     * detail screens.
     */
    private String role = "";

    /**
     * Creates the fragment with no arguments bundle; everything it shows is loaded later in
     * initData.
     */
    public static OrderFragment newInstance() {
        OrderFragment fragment = new OrderFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The swipe creator and menu listener are field initializers, so they already hold their
        // objects when this runs, before the adapter is set and the first request goes out.
        order_rv.setSwipeMenuCreator(mSwipeMenuCreator);
        order_rv.setSwipeMenuItemClickListener(mMenuItemClickListener);
        ArtUtils.configRecyclerView(order_rv, new LinearLayoutManager(getContext()));
        // The adapter gets mData itself, so later edits to mData reach the list once the adapter
        // is notified.
        orderAdapter = new OrderAdapter(mData, getContext());
        order_rv.setAdapter(orderAdapter);
        // Asks for page 1 for the logged-in user's id; the list result is applied in handleMessage
        // case 0.
        mPresenter.messages(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "1",
                "" + page);
        // Called after orderAdapter is built, because initListener sets the row click listener on
        // it.
        initListener();
    }

    private void initListener() {
        order_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request and is rolled back in handleMessage if that
                // page is empty, or in showMessage if the request fails.
                page++;
                mPresenter.messages(Message.obtain(OrderFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "1", "" + page);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at 1 makes handleMessage clear mData before adding the new first
                // page, so rows already shown are replaced rather than repeated.
                page = 1;
                mPresenter.messages(Message.obtain(OrderFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "1", "" + page);
            }
        });

        orderAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Role is recorded on every tap, but it is read again only when a product row's
                // distribution result arrives.
                role = mData.get(position).getRole();
                if (mData.get(position).getRole().equals("1")) {//代理商
                    // Product rows need their distribution mode before a screen can open, so they
                    // go through the presenter and open in handleMessage case 1; service rows open
                    // straight away.
                    if (mData.get(position).getOrderType().equals("0")) {//0代表产品/1代表服务
                        orderId = mData.get(position).getLinkId();
                        mPresenter.getOrderDistributionModel(Message.obtain(OrderFragment.this, "msg"), mData.get(position).getLinkId());
                    } else {//服务
                        startActivity(new Intent(getContext(), FranchiseeOrderServiceDetailsActivity.class).putExtra("orderId", mData.get(position).getLinkId()));
                    }
                } else {
                    if (mData.get(position).getOrderType().equals("0")) {//0代表产品/1代表服务
                        orderId = mData.get(position).getLinkId();
                        mPresenter.getOrderDistributionModel(Message.obtain(OrderFragment.this, "msg"), mData.get(position).getLinkId());
                    } else {//服务
                        // Service orders from this branch always pass "0" as modeDistribution
                        // instead of asking the presenter.
                        startActivity(new Intent(getContext(), ServiceOrderDetailsActivity.class).putExtra("orderId", mData.get(position).getLinkId()).putExtra("modeDistribution", "0"));//modeDistribution当前服务订单不需要配送方式
                    }
                }
            }
        });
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

        // For example, a failed request for page 3 leaves page at 2, so the next load-more asks
        // for page 3 again.
        if (order_srl.getState() == RefreshState.Loading) {
            order_srl.finishLoadMore();
            if (page != 1) {
                page--;
            }
        }
        // Checked after the load-more branch; a failed refresh only needs its indicator stopped,
        // as page is already 1.
        if (order_srl.getState() == RefreshState.Refreshing) {
            order_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Whichever gesture started the request, its indicator is stopped; the first load
                // and the reload after case 2 run with neither state set, so neither branch acts
                // then.
                if (order_srl.getState() == RefreshState.Loading) {
                    order_srl.finishLoadMore();
                }
                if (order_srl.getState() == RefreshState.Refreshing) {
                    order_srl.finishRefresh();
                }
                // Unchecked cast: this case expects obj to hold a List of MessagesBean, and a null
                // list is allowed.
                List<MessagesBean> list = (List<MessagesBean>) message.obj;
                // A page-1 result replaces the whole list (first load, refresh or reload after
                // case 2); later pages are appended.
                if (page == 1) {
                    mData.clear();
                }
                // An empty or null later page steps page back, e.g. from 4 to 3, so the next
                // load-more asks for 4 again; on page 1 the list is simply left cleared.
                if (list == null || list.size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                }
                if (list != null) {
                    mData.addAll(list);
                }
                // A full redraw is used because mData may have been cleared and refilled in this
                // same pass.
                orderAdapter.notifyDataSetChanged();
                break;
            case 1:
                OrderDistributionModel orderDistributionModel = (OrderDistributionModel) message.obj;
                // Only role "0" opens ProductOrderDetailsActivity; any other role opens the
                // franchisee product screen, and orderId comes from the last tap, not from this
                // result.
                if (role.equals("0")) {
                    startActivity(new Intent(getContext(), ProductOrderDetailsActivity.class).putExtra("orderId", orderId).putExtra("modeDistribution", orderDistributionModel.getModeDistribution()));
                } else {
                    startActivity(new Intent(getContext(), FranchiseeOrderProductDetailsActivity.class).putExtra("orderId", orderId).putExtra("modeDistribution", orderDistributionModel.getModeDistribution()));
                }
                break;
            case 2:
                ArtUtils.makeText(getContext(), "删除成功");
                // Reloading from page 1 means the next case-0 result clears mData before refilling
                // it, so the list is rebuilt from the server's rows.
                page = 1;
                mPresenter.messages(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "1", "" + page);
                break;
            default:
                break;
        }
    }

    /**
     * 创建菜单：
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Button width is 90 dp converted to pixels for the current screen density; its height
            // fills the row.
            int width = ArtUtils.dip2px(getContext(), 90);
            // 各种文字和图标属性设置。
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackground(R.color.color_ee5d70)
                    .setText("删除")
                    .setTextSize(17)
                    .setTextColor(ContextCompat.getColor(getContext(), R.color.white))
                    .setWidth(width)
                    .setHeight(height);
            // Only the right menu gets an item, so each row opens from the right with this one
            // button.
            rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
        }
    };

    /**
     * 菜单点击监听。
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed before the presenter call, so the row does not stay open while a
            // result is pending.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // adapterPosition indexes mData directly, which holds because the adapter was built on
            // mData; the row's message id is sent along with the logged-in user's id.
            mPresenter.messageDel(Message.obtain(OrderFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), mData.get(adapterPosition).getMsgId(), "1");
        }
    };

    @Nullable
    @Override
    public OrderPresenter obtainPresenter() {
        // The presenter is built from the app component reached through the host activity, so
        // getActivity() must return the attached activity when this is called.
        return new OrderPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

}
