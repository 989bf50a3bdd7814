/*
 * Searches the logged-in user's service orders by one of three criteria and shows the results in a
 * paged list with pull-to-refresh and load-more. The type field chooses which of the three query
 * fields receives the typed text, and the popup menu sets it. Each request passes all three fields
 * to the presenter's orderSearch, and the two unused ones are empty. A search, refresh, load-more
 * or "UpDataOrder" event sends the shared page counter. Results come back through handleMessage,
 * and other presenter messages come through showMessage; both close the active refresh or
 * load-more state and can step page back. Tapping a row opens the details of that order.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.ServiceOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.ServiceOrderAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.UpPopupWindowView;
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

import org.simple.eventbus.Subscriber;

/**
 * 搜索服务订单
 */
public class ServiceOrderSearchActivity extends BaseActivity<ServiceOrderPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.fragment_service_order_srl)
    SmartRefreshLayout fragment_service_order_srl;
    @BindView(R.id.fragment_service_order_rv)
    RecyclerView fragment_service_order_rv;
    @BindView(R.id.service_order_search_type_tv)
    TextView service_order_search_type_tv;
    @BindView(R.id.service_order_search_input_edt)
    EditText service_order_search_input_edt;
    @BindView(R.id.service_order_search_cancel_tv)
    TextView service_order_search_cancel_tv;
    /**
     * Backing list handed to the adapter in initData. handleMessage clears it for page 1 and
     * appends each returned list, so the changes show after notifyDataSetChanged.
     */
    private List<OrderBean> mData = new ArrayList<>();
    private ServiceOrderAdapter serviceOrderAdapter;
    private UpPopupWindowView menuOption;
    /**
     * Search criterion: "1" fills productName, "2" fills allianceBusinessName, and any other value
     * fills orderNumber. Only the popup menu items change it.
     */
    private String type = "1";
    private String allianceBusinessName = "";  //商家名
    private String productName = "";   //商品名
    private String orderNumber = "";  //订单号
    /**
     * Page number, starting at 1, sent to the presenter as a string. Each new search or refresh
     * resets it to 1, each load-more increments it first, and it is stepped back when a later page
     * brings nothing.
     */
    private int page = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service_order_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before initListener runs, because initListener attaches the item
        // click listener to it.
        ArtUtils.configRecyclerView(fragment_service_order_rv, new LinearLayoutManager(this));
        serviceOrderAdapter = new ServiceOrderAdapter(mData, this, mPresenter);
        fragment_service_order_rv.setAdapter(serviceOrderAdapter);
        initListener();

    }

    private void initListener() {
        service_order_search_type_tv.setOnClickListener(this);
        service_order_search_cancel_tv.setOnClickListener(this);
        serviceOrderAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Passes the id of the order at the clicked position in mData, with
                // modeDistribution always "0" from this screen.
                startActivity(new Intent(ServiceOrderSearchActivity.this, ServiceOrderDetailsActivity.class)
                        .putExtra("orderId", mData.get(position).getId())
                        .putExtra("modeDistribution","0"));
            }
        });
        fragment_service_order_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increment before the request so the presenter receives the next page;
                // handleMessage or showMessage undo this when that page brings no rows or a
                // message arrives instead.
                page++;
                mPresenter.orderSearch(Message.obtain(ServiceOrderSearchActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes handleMessage replace mData instead of appending to
                // it.
                page = 1;
                mPresenter.orderSearch(Message.obtain(ServiceOrderSearchActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);
            }
        });
        service_order_search_input_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other editor actions return false, so their
                // default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    // Empty input sends no request and leaves the previous criteria and results in
                    // place, although the keyboard is still hidden.
                    if (service_order_search_input_edt.getText().toString() != null && !service_order_search_input_edt.getText().toString().equals("")) {
                        // Example: with type "2" and input "abc", allianceBusinessName becomes
                        // "abc". productName and orderNumber keep what the last menu choice left
                        // them, which is empty.
                        if (type.equals("1")) {
                            productName = service_order_search_input_edt.getText().toString();
                        } else if (type.equals("2")) {
                            allianceBusinessName = service_order_search_input_edt.getText().toString();
                        } else {
                            orderNumber = service_order_search_input_edt.getText().toString();
                        }
                        page = 1;
                        mPresenter.orderSearch(Message.obtain(ServiceOrderSearchActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);
                    }

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Reloads from page 1 with the current criteria when an event tagged UpDataOrder is posted;
     * the string payload is not read.
     */
    @Subscriber(tag = "UpDataOrder")
    public void upDataOrder(String messge) {
        page = 1;
        mPresenter.orderSearch(Message.obtain(ServiceOrderSearchActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);
    }

    @Subscriber(tag = "AddShoppingCart")
    public void addShoppingCart(String msg) {
        // Confirms the cart addition whenever an event tagged AddShoppingCart is posted, whatever
        // its payload.
        ArtUtils.makeText(ServiceOrderSearchActivity.this, "加入购物车成功");
    }

    @Nullable
    @Override
    public ServiceOrderPresenter obtainPresenter() {
        // The presenter gets the app component from this context, and the base class keeps the
        // returned instance as mPresenter.
        return new ServiceOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Closes whichever indicator is active so the layout does not stay stuck in the refreshing
        // or loading state after a message.
        if (fragment_service_order_srl.getState() == RefreshState.Refreshing) {
            fragment_service_order_srl.finishRefresh();
        }
        if (fragment_service_order_srl.getState() == RefreshState.Loading) {
            fragment_service_order_srl.finishLoadMore();
            // The failed page was not shown, so the next load-more asks for it again.
            if (page != 1) {
                page--;
            }
        }
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only message code 3 is handled. It carries the order list in obj, and every other code
        // is ignored.
        switch (message.what) {
            case 3:
                if (fragment_service_order_srl.getState() == RefreshState.Refreshing) {
                    fragment_service_order_srl.finishRefresh();
                }
                if (fragment_service_order_srl.getState() == RefreshState.Loading) {
                    fragment_service_order_srl.finishLoadMore();
                }
                // Page 1 replaces the list and later pages append to it, so a refresh or new
                // search never mixes in old results.
                if (page == 1) {
                    mData.clear();
                }
                List<OrderBean> list = (List<OrderBean>) message.obj;
                // Example: if load-more asks for page 3 and gets no rows, page drops to 2, so the
                // next load-more asks for 3 again. On page 1 an empty result just leaves the list
                // cleared.
                if (list == null || list.size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                }
                if (list != null) {
                    mData.addAll(list);
                }
                // Full redraw, because the list may have been cleared and refilled rather than
                // only extended.
                serviceOrderAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The type label opens the criterion menu, and the cancel label closes the screen.
            case R.id.service_order_search_type_tv:
                initmenuOption(view);
                break;
            case R.id.service_order_search_cancel_tv:
                finish();
                break;
        }
    }

    private void initmenuOption(View v) {
        v.measure(0, 0);
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        // The menu's TextViews are looked up in parentView, the view passed to setContentView, so
        // the listeners below attach to the view the popup actually shows.
        menuOption = new UpPopupWindowView(this, R.layout.pupop_wondows_order_search);
        View parentView = View.inflate(ServiceOrderSearchActivity.this, R.layout.pupop_wondows_order_search, null);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Puts the activity window into immersive mode with the navigation bar hidden before the
        // popup appears.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        getWindow().setAttributes(params);
        menuOption.setContentView(parentView);
        menuOption.setFocusable(false);
        TextView pupop_wondows_order_goods_tv = parentView.findViewById(R.id.pupop_wondows_order_goods_tv);
        TextView pupop_wondows_order_store_tv = parentView.findViewById(R.id.pupop_wondows_order_store_tv);
        TextView pupop_wondows_order_number_tv = parentView.findViewById(R.id.pupop_wondows_order_number_tv);
        pupop_wondows_order_goods_tv.setText("服务");

        pupop_wondows_order_goods_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each menu item clears all three criteria first, so only the chosen one is sent.
                // It then reuses any text already typed to search right away; with empty input it
                // only changes the label and hint.
                type = "1";
                allianceBusinessName = "";  //商家名
                productName = "";   //商品名
                orderNumber = "";  //订单号
                service_order_search_type_tv.setText("服务");
                service_order_search_input_edt.setHint("搜索服务");
                productName = service_order_search_input_edt.getText().toString();
                if (productName != null && !productName.equals("")) {
                    page = 1;
                    mPresenter.orderSearch(Message.obtain(ServiceOrderSearchActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);
                }
                menuOption.dismiss();
            }
        });
        pupop_wondows_order_store_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the first item, but the text goes into allianceBusinessName.
                type = "2";
                allianceBusinessName = "";  //商家名
                productName = "";   //商品名
                orderNumber = "";  //订单号
                service_order_search_type_tv.setText("商铺");
                service_order_search_input_edt.setHint("搜索商铺");
                allianceBusinessName = service_order_search_input_edt.getText().toString();
                if (allianceBusinessName != null && !allianceBusinessName.equals("")) {
                    page = 1;
                    mPresenter.orderSearch(Message.obtain(ServiceOrderSearchActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);
                }
                menuOption.dismiss();
            }
        });
        pupop_wondows_order_number_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps again, with the text going into orderNumber.
                type = "3";
                allianceBusinessName = "";  //商家名
                productName = "";   //商品名
                orderNumber = "";  //订单号
                service_order_search_type_tv.setText("订单号");
                service_order_search_input_edt.setHint("搜索订单号");
                orderNumber = service_order_search_input_edt.getText().toString();
                if (orderNumber != null && !orderNumber.equals("")) {
                    page = 1;
                    mPresenter.orderSearch(Message.obtain(ServiceOrderSearchActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);
                }
                menuOption.dismiss();
            }
        });
        // 点击弹窗外部可关闭弹窗
        menuOption.setOutsideTouchable(true);
        // Shows the menu using the tapped type label as the anchor view.
        menuOption.showDown(v);
    }
}
