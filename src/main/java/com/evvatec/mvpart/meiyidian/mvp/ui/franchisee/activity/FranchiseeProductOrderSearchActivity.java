/*
 * Searches one business's orders by product name or order number, pages the matches in a
 * pull-to-refresh list, opens an order's details on tap, and scans a QR code to verify and redeem
 * a product voucher. User input and EventBus events set the filter fields and the page, then call
 * the presenter's getSearchOrder. Replies come back through handleMessage, where case 0 carries
 * the order list, or through showMessage with text. Every request path shares the page counter:
 * refresh, search and reloads reset it to 1, load-more raises it, and failures or empty pages roll
 * it back. Scanning launches CaptureActivity, passes the decoded text to verifyOrder, and after
 * confirmation in a dialog passes it to ewmCoupons.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee.FranchiseeProductOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.adapter.FranchiseeProductOrderAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.UpPopupWindowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yzq.zxinglibrary.android.CaptureActivity;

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
 * 描述：搜索订单
 */
public class FranchiseeProductOrderSearchActivity extends BaseActivity<FranchiseeProductOrderPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.product_order_search_type_tv)
    TextView product_order_search_type_tv;//分类
    @BindView(R.id.product_order_search_input_edt)
    EditText product_order_search_input_edt;//搜索
    @BindView(R.id.product_order_search_cancel_tv)
    TextView product_order_search_cancel_tv;//取消

    @BindView(R.id.fragment_product_order_srl)
    SmartRefreshLayout fragment_product_order_srl;//刷新
    @BindView(R.id.fragment_product_order_rv)
    RecyclerView fragment_product_order_rv;

    /**
     * Rows shown in the list; in handleMessage a page 1 result replaces its contents and later
     * pages are appended.
     */
    private List<OrderBean> mData = new ArrayList<>();
    private FranchiseeProductOrderAdapter productOrderAdapter;
    private UpPopupWindowView menuOption;
    /**
     * Chooses which filter field the typed text fills when the search key is pressed: "1" fills
     * productName, "2" fills allianceBusinessName, and any other value fills orderNumber.
     */
    private String type = "1"; // 1-商品  2-商户  3-订单号
    /**
     * Read from the launching intent in initData and sent with every search, every verification
     * and every detail launch.
     */
    private String allianceBusinessId = "";
    private String allianceBusinessName = "";//商家名称
    private String productName = "";//商品名称
    private String orderNumber = "";//订单编号
    /**
     * 1-based page used in the next request; the rollbacks in showMessage and handleMessage keep
     * it at the last page that actually loaded rows.
     */
    private int page = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_franchisee_product_order_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");

        ArtUtils.configRecyclerView(fragment_product_order_rv, new LinearLayoutManager(this));
        productOrderAdapter = new FranchiseeProductOrderAdapter(mData, this, mPresenter);
        fragment_product_order_rv.setAdapter(productOrderAdapter);

        // Listeners are attached only after the adapter exists, because initListener sets the
        // adapter's item click listener.
        initListener();
    }

    private void initListener() {
        product_order_search_type_tv.setOnClickListener(this);
        product_order_search_cancel_tv.setOnClickListener(this);

        productOrderAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // position indexes mData, so the detail screen gets the tapped row's id and
                // distribution mode, plus the business id.
                FranchiseeProductOrderSearchActivity.this.startActivity(new Intent(FranchiseeProductOrderSearchActivity.this, FranchiseeOrderProductDetailsActivity.class)
                        .putExtra("orderId", mData.get(position).getId())
                        .putExtra("allianceBusinessId", allianceBusinessId)
                        .putExtra("modeDistribution", mData.get(position).getModeDistribution()));
            }
        });

        fragment_product_order_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so the presenter asks for the next one; if
                // that request fails or comes back empty, the page is lowered again. For example,
                // 2 becomes 3 and then falls back to 2.
                page++;
                mPresenter.getSearchOrder(Message.obtain(FranchiseeProductOrderSearchActivity.this, "msg"), allianceBusinessId, "0", page + "", productName, orderNumber, allianceBusinessName);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 with the current filters, so handleMessage clears the
                // list before adding the result.
                page = 1;
                mPresenter.getSearchOrder(Message.obtain(FranchiseeProductOrderSearchActivity.this, "msg"), allianceBusinessId, "0", page + "", productName, orderNumber, allianceBusinessName);
            }
        });

        product_order_search_input_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; any other action returns false so
                // the EditText keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    //隐藏
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                    // Empty input sends no request, but the keyboard is still hidden and the
                    // action is still consumed. The two filter fields not chosen by type keep
                    // whatever values they already had.
                    if (product_order_search_input_edt.getText().toString() != null && !product_order_search_input_edt.getText().toString().equals("")) {
                        if (type.equals("1"))
                            productName = product_order_search_input_edt.getText().toString();
                        else if (type.equals("2")) {
                            allianceBusinessName = product_order_search_input_edt.getText().toString();
                        } else {
                            orderNumber = product_order_search_input_edt.getText().toString();
                        }
                        // A new search always starts from the first page.
                        page = 1;
                        mPresenter.getSearchOrder(Message.obtain(FranchiseeProductOrderSearchActivity.this, "msg"), allianceBusinessId, "0", page + "", productName, orderNumber, allianceBusinessName);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Subscriber(tag = "UpDataFranchiseeOrder")
    public void upDataOrder(String value) {
        // An event with this tag reloads the first page using the filters already set; the string
        // payload is ignored.
        page = 1;
        mPresenter.getSearchOrder(Message.obtain(FranchiseeProductOrderSearchActivity.this, "msg"), allianceBusinessId, "0", page + "", productName, orderNumber, allianceBusinessName);
    }


    @Override
    @Nullable
    public FranchiseeProductOrderPresenter obtainPresenter() {
        return new FranchiseeProductOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // A failure ends whichever gesture is running. During load-more the page raised in
        // onLoadMore is undone: if page 3 fails, the counter goes back to 2 and the next pull asks
        // for 3 again. The page > 1 guard keeps it at least 1.
        if (fragment_product_order_srl.getState() == RefreshState.Refreshing) {
            fragment_product_order_srl.finishRefresh();
        }
        if (fragment_product_order_srl.getState() == RefreshState.Loading) {
            if (page > 1) {
                page--;
            }
            fragment_product_order_srl.finishLoadMore();
        }
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0://订单列表
                // The spinners are stopped first, so the layout leaves its refreshing or loading
                // state as soon as a list reply arrives.
                if (fragment_product_order_srl.getState() == RefreshState.Refreshing) {
                    fragment_product_order_srl.finishRefresh();
                }
                if (fragment_product_order_srl.getState() == RefreshState.Loading) {
                    fragment_product_order_srl.finishLoadMore();
                }
                // Page 1 means a refresh or a new search, so old rows are dropped; later pages are
                // appended.
                if (page == 1)
                    mData.clear();

                List<OrderBean> data = (List<OrderBean>) message.obj;
                // An empty or null later page rolls the counter back, so the next load-more asks
                // for the same page again. A null list adds nothing, but the adapter is still
                // notified.
                if (data == null || data.size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                }
                if (data != null)
                    mData.addAll(data);
                productOrderAdapter.notifyDataSetChanged();


                break;

            case 1:
                break;
            case 2://移动端确认二消卷
                // After a voucher is redeemed, the list reloads from page 1 with the current
                // filters so it reflects the server's data.
                ArtUtils.makeText(this, "扫码验券成功");
                page = 1;
                mPresenter.getSearchOrder(Message.obtain(FranchiseeProductOrderSearchActivity.this, "msg"), allianceBusinessId, "0", page + "", productName, orderNumber, allianceBusinessName);

                break;

            case 3://订单验证
                VerifyOrderBean verifyOrderBean = (VerifyOrderBean) message.obj;
                // Codes whose type is not "0" only get a prompt. Verify "1" opens the confirm
                // dialog, "2" and "3" show a toast, and any other value does nothing.
                if (verifyOrderBean.getType().equals("0")) {//商品二维码：1-验证通过 2-验证失败 3-次数用完

                    switch (verifyOrderBean.getVerify()) {
                        case "1":
                            setServiceScanDialog(verifyOrderBean);
                            break;
                        case "2":
                            ArtUtils.makeText(this, "验证失败");
                            break;
                        case "3":
                            ArtUtils.makeText(this, "服务次数已用完");
                            break;
                    }
                } else {
                    ArtUtils.makeText(this, "请扫描商品二维码");
                }
                break;
            // Case 500 carries a plain text message in obj and shows it as a toast.
            case 500:
                String msg = (String) message.obj;
                ArtUtils.makeText(this, msg);
                break;
        }

    }


    //扫码验证订单
    @Subscriber(tag = "ScanCodePro")
    public void scanCode(String vlaue) {
        // Request code 0x102 ties this launch to the check in onActivityResult.
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, 0x102);
    }


    /**
     * 扫描二维码/条码回调
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, or a scan that did not return RESULT_OK, are ignored.
        if (requestCode == 0x102 && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) return;
                // The decoded text is kept in orderNumber so the confirm dialog can later pass it
                // to ewmCoupons. It also becomes the order-number filter for later searches.
                orderNumber = bundle.getString("codedContent");
                if (orderNumber != null && !orderNumber.equals("")) {
                    mPresenter.verifyOrder(Message.obtain(FranchiseeProductOrderSearchActivity.this, "msg"), orderNumber, allianceBusinessId);
                }

            } else {
                // A RESULT_OK reply with no Intent shows a parse-failure toast, while a reply with
                // no extras bundle returns without any message.
                ArtUtils.makeText(this, "解析二维码失败");
            }

        }

    }


    /**
     * Asks for confirmation before redeeming the scanned code. Confirm calls ewmCoupons with the
     * stored orderNumber and closes the dialog; cancel only closes it. Tapping outside also
     * cancels, because the dialog is cancelable.
     */
    private void setServiceScanDialog(VerifyOrderBean verifyOrderBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_product_scan, null);
        builder.setView(view);
        builder.setCancelable(true);

        Button cancel = view.findViewById(R.id.dialog_product_scan_cancel_btn);
        Button sure = view.findViewById(R.id.dialog_product_scan_ok_btn);

        AlertDialog dialog = builder.create();
        dialog.show();

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.ewmCoupons(Message.obtain(FranchiseeProductOrderSearchActivity.this, "msg"), orderNumber);
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    //分类
    private void initmenuOption(View view) {
        view.measure(0, 0);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // A new popup is built on every tap of the type label, and its content view is inflated
        // here and set explicitly.
        menuOption = new UpPopupWindowView(this, R.layout.pupop_wondows_option);
        View parentView = View.inflate(this, R.layout.pupop_wondows_option, null);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Hides the navigation bar in immersive mode by changing the activity window's attributes
        // before the menu is shown.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        getWindow().setAttributes(params);
        menuOption.setContentView(parentView);
        // Not focusable, so the popup does not take input focus away from the search field.
        menuOption.setFocusable(false);

        TextView pupop_wondows_goods_tv = parentView.findViewById(R.id.pupop_wondows_goods_tv);
        TextView pupop_wondows_material_tv = parentView.findViewById(R.id.pupop_wondows_material_tv);
        pupop_wondows_goods_tv.setText("商品");
        pupop_wondows_material_tv.setText("订单号");
        //商品
        pupop_wondows_goods_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a type clears all three filters, then reuses the text already typed as
                // the new product filter. It searches from page 1 at once only if that text is not
                // empty.
                type = "1";
                allianceBusinessName = "";
                productName = "";
                orderNumber = "";
                product_order_search_type_tv.setText("商品");
                product_order_search_input_edt.setHint("搜索商品");
                productName = product_order_search_input_edt.getText().toString();
                if (productName != null && !productName.equals("")) {
                    page = 1;
                    mPresenter.getSearchOrder(Message.obtain(FranchiseeProductOrderSearchActivity.this, "msg"), allianceBusinessId, "0", page + "", productName, orderNumber, allianceBusinessName);
                }
                menuOption.dismiss();

            }
        });
        //订单号
        pupop_wondows_material_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the product option, except type becomes "3" and the existing text
                // becomes the order-number filter.
                type = "3";
                allianceBusinessName = "";
                productName = "";
                orderNumber = "";
                product_order_search_type_tv.setText("订单号");
                product_order_search_input_edt.setHint("搜索订单号");
                orderNumber = product_order_search_input_edt.getText().toString();
                if (orderNumber != null && !orderNumber.equals("")) {
                    page = 1;
                    mPresenter.getSearchOrder(Message.obtain(FranchiseeProductOrderSearchActivity.this, "msg"), allianceBusinessId, "0", page + "", productName, orderNumber, allianceBusinessName);
                }

                menuOption.dismiss();
            }
        });
        menuOption.setOutsideTouchable(true);

        menuOption.showDown(view);

    }


    @Override
    public void onClick(View v) {
        // One listener serves both labels: the type label opens the filter menu anchored to
        // itself, and the cancel label closes the screen.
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
