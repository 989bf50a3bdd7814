/*
 * Shows a paged list of orders fetched with the logged-in user's id, filtered by the input text
 * applied as one of three filters: productName, allianceBusinessName or orderNumber. A popup menu
 * picks which filter the text fills. The keyboard search action, a menu choice, pull-to-refresh,
 * load-more and two tagged events each call ProductOrderPresenter.orderSearch with this activity
 * as the message target. Results return through handleMessage, which updates mData, the list the
 * adapter reads. The fields type, page and the three filter strings hold the current query, so
 * every later request reuses it.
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
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.ProductOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.ProductOrderAdapter;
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
 * Implements IView so the presenter can report back through showMessage and handleMessage, and
 * OnClickListener for the type label and the cancel button.
 */
public class ProductOrderSearchActivity extends BaseActivity<ProductOrderPresenter> implements IView,View.OnClickListener {

    @BindView(R.id.product_order_search_type_tv)
    TextView product_order_search_type_tv;
    @BindView(R.id.product_order_search_input_edt)
    EditText product_order_search_input_edt;
    @BindView(R.id.product_order_search_cancel_tv)
    TextView product_order_search_cancel_tv;
    @BindView(R.id.fragment_product_order_srl)
    SmartRefreshLayout fragment_product_order_srl;
    @BindView(R.id.fragment_product_order_rv)
    RecyclerView fragment_product_order_rv;
    private ProductOrderAdapter productOrderAdapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<OrderBean> mData = new ArrayList<>();
    private UpPopupWindowView menuOption;
    /**
     * "1", "2" and "3" route the input text to productName, allianceBusinessName and orderNumber.
     * At most one of those three is non-empty at a time: all start empty, each menu choice clears
     * all three before filling one, and the search action writes only the one matching type.
     */
    private String type = "1";
    private String allianceBusinessName = "";
    private String productName = "";
    private String orderNumber = "";
    /**
     * One-based page sent as a string; it is raised before a load-more request and lowered again
     * in handleMessage if that page returns nothing.
     */
    private int page = 1;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_product_order_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before initListener runs, because initListener registers the item
        // click handler on productOrderAdapter.
        ArtUtils.configRecyclerView(fragment_product_order_rv, new LinearLayoutManager(this));
        productOrderAdapter = new ProductOrderAdapter(mData, this,mPresenter);
        fragment_product_order_rv.setAdapter(productOrderAdapter);
        initListener();
    }

    private void initListener() {
        product_order_search_type_tv.setOnClickListener(this);
        product_order_search_cancel_tv.setOnClickListener(this);
        productOrderAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // position indexes mData directly, which is valid because the adapter is backed by
                // that same list.
                startActivity(new Intent(ProductOrderSearchActivity.this, ProductOrderDetailsActivity.class).putExtra("orderId", mData.get(position).getId()).putExtra("modeDistribution",mData.get(position).getModeDistribution()));
            }
        });
        fragment_product_order_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // For example, page 2 becomes 3 and is requested; if the reply is empty,
                // handleMessage puts it back to 2, so the next load-more asks for 3 again.
                page++;
                mPresenter.orderSearch(Message.obtain(ProductOrderSearchActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes handleMessage clear mData before adding, so a refresh
                // replaces the list instead of appending.
                page = 1;
                mPresenter.orderSearch(Message.obtain(ProductOrderSearchActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);
            }
        });
        product_order_search_input_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false and keep the
                // editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // The keyboard is hidden even when the text is empty.
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    // Empty input sends no request and leaves the filters unchanged.
                    if (product_order_search_input_edt.getText().toString() != null && !product_order_search_input_edt.getText().toString().equals("")) {
                        if (type.equals("1")) {
                            productName = product_order_search_input_edt.getText().toString();
                        } else if (type.equals("2")) {
                            allianceBusinessName = product_order_search_input_edt.getText().toString();
                        } else {
                            orderNumber = product_order_search_input_edt.getText().toString();
                        }
                        page = 1;
                        mPresenter.orderSearch(Message.obtain(ProductOrderSearchActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Reruns the current query from page 1 whenever an event tagged "UpDataOrder" is posted; the
     * id argument is not used.
     */
    @Subscriber(tag = "UpDataOrder")
    public void upDataOrder(String id) {
        page = 1;
        mPresenter.orderSearch(Message.obtain(ProductOrderSearchActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);
    }
    @Subscriber(tag = "AddShoppingCart")
    public void addShoppingCart(String id) {
        // Only shows a fixed toast; the id argument is not used.
        ArtUtils.makeText(ProductOrderSearchActivity.this,"加入购物车成功");
    }
    @Nullable
    @Override
    public ProductOrderPresenter obtainPresenter() {
        return new ProductOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Any message from the presenter also ends a running refresh or load-more, so the
        // indicator stops even when no list arrives.
        if (fragment_product_order_srl.getState() == RefreshState.Refreshing) {
            fragment_product_order_srl.finishRefresh();
        }
        if (fragment_product_order_srl.getState() == RefreshState.Loading) {
            fragment_product_order_srl.finishLoadMore();
        }
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // what 4 carries the order list in message.obj; other values are ignored.
            case 4:
                if (fragment_product_order_srl.getState() == RefreshState.Refreshing) {
                    fragment_product_order_srl.finishRefresh();
                }
                if (fragment_product_order_srl.getState() == RefreshState.Loading) {
                    fragment_product_order_srl.finishLoadMore();
                }
                // The clear happens before the null check, so an empty or null first page leaves
                // the list empty.
                if (page == 1) {
                    mData.clear();
                }
                List<OrderBean> list = (List<OrderBean>) message.obj;
                if (list == null || list.size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                }
                if (list != null) {
                    mData.addAll(list);
                }
                productOrderAdapter.notifyDataSetChanged();
                break;
        }
    }
    /**
     * Builds a new popup on every tap of the type label and shows it below that label.
     */
    private void initmenuOption(View v) {
        v.measure(0, 0);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        menuOption = new UpPopupWindowView(ProductOrderSearchActivity.this, R.layout.pupop_wondows_order_search);
        // Listeners are attached to this separately inflated view, so it must be the one set as
        // the popup's content.
        View parentView = View.inflate(ProductOrderSearchActivity.this, R.layout.pupop_wondows_order_search, null);
        WindowManager.LayoutParams attributes = ProductOrderSearchActivity.this.getWindow().getAttributes();
        // Hides the navigation bar in immersive mode on the activity window each time the menu
        // opens.
        attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        ProductOrderSearchActivity.this.getWindow().setAttributes(attributes);
        menuOption.setContentView(parentView);
        menuOption.setFocusable(false);
        TextView pupop_wondows_order_goods_tv = (TextView) parentView.findViewById(R.id.pupop_wondows_order_goods_tv);
        TextView pupop_wondows_order_store_tv = (TextView) parentView.findViewById(R.id.pupop_wondows_order_store_tv);
        TextView pupop_wondows_order_number_tv = (TextView) parentView.findViewById(R.id.pupop_wondows_order_number_tv);
        pupop_wondows_order_goods_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each choice clears all three filters, then copies the current input into its own
                // one. For example, text "abc" searched as product and then switched here sends
                // productName "abc" with the others empty. With empty text only the label and hint
                // change.
                type = "1";
                allianceBusinessName = "";
                productName = "";
                orderNumber = "";
                product_order_search_type_tv.setText("商品");
                product_order_search_input_edt.setHint("搜索商品");
                productName = product_order_search_input_edt.getText().toString();
                if (productName != null && !productName.equals("")) {
                    page = 1;
                    mPresenter.orderSearch(Message.obtain(ProductOrderSearchActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);
                }
                menuOption.dismiss();
            }
        });
        pupop_wondows_order_store_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the product choice, with the text going to allianceBusinessName.
                type = "2";
                allianceBusinessName = "";
                productName = "";
                orderNumber = "";
                product_order_search_type_tv.setText("商铺");
                product_order_search_input_edt.setHint("搜索商铺");
                allianceBusinessName = product_order_search_input_edt.getText().toString();
                if (allianceBusinessName != null && !allianceBusinessName.equals("")) {
                    page = 1;
                    mPresenter.orderSearch(Message.obtain(ProductOrderSearchActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);
                }
                menuOption.dismiss();
            }
        });
        pupop_wondows_order_number_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern again, with the text going to orderNumber.
                type = "3";
                allianceBusinessName = "";
                productName = "";
                orderNumber = "";
                product_order_search_type_tv.setText("订单号");
                product_order_search_input_edt.setHint("搜索订单号");
                orderNumber = product_order_search_input_edt.getText().toString();
                if (orderNumber != null && !orderNumber.equals("")) {
                    page = 1;
                    mPresenter.orderSearch(Message.obtain(ProductOrderSearchActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);
                }
                menuOption.dismiss();
            }
        });
        menuOption.setOutsideTouchable(true);
        menuOption.showDown(v);
    }
    @Override
    public void onClick(View v) {
        // The type label opens the filter menu and cancel closes the activity; other ids do
        // nothing.
        switch (v.getId()) {
            case R.id.product_order_search_type_tv:
                initmenuOption(v);
                break;
            case R.id.product_order_search_cancel_tv:
                finish();
                break;
        }
    }
}
