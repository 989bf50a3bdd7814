/*
 * Searches one alliance business's service orders by service name, business name or order number,
 * and shows the results in a paged pull-to-refresh list. It also lets staff scan a service package
 * QR code and confirm how many service uses to redeem. Every search path resets or advances page,
 * then calls the presenter's getSearchOrder with the same stored terms. Results come back through
 * handleMessage, which fills mData, the list the adapter shows. A scan runs scanCode, then
 * onActivityResult verifies the code, handleMessage case 2 opens the count dialog, and a
 * successful redemption (case 1) reloads page 1.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity;

import android.content.Context;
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
import com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee.FranchiseeServiceOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.adapter.FranchiseeServiceOrderAdapter;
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
 * @describe (加盟店服务订单搜索页面)
 */
public class FranchiseeServiceOrderSearchActivity extends BaseActivity<FranchiseeServiceOrderPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.service_order_search_type_tv)
    TextView service_order_search_type_tv; // 搜索类型
    @BindView(R.id.service_order_search_input_edt)
    EditText service_order_search_input_edt; // 搜索输入框
    @BindView(R.id.service_order_search_cancel_tv)
    TextView service_order_search_cancel_tv; // 取消搜索

    @BindView(R.id.fragment_service_order_srl)
    SmartRefreshLayout fragment_service_order_srl;
    @BindView(R.id.fragment_service_order_rv)
    RecyclerView fragment_service_order_rv;

    /**
     * Shared with serviceOrderAdapter, which is built over this same list. handleMessage changes
     * it in place and then notifies the adapter, and item clicks index into it by position.
     */
    private List<OrderBean> mData = new ArrayList<>();
    private FranchiseeServiceOrderAdapter serviceOrderAdapter;
    private UpPopupWindowView menuOption;

    /**
     * Picks which of productName, allianceBusinessName or orderNumber the typed text fills when
     * the search key is pressed. Any value other than "1" or "2" goes to orderNumber.
     */
    private String type = "1"; // 搜索类型 （1 服务 2联盟商家 3订单号）
    private String allianceBusinessId = ""; // 联盟商家id
    private String allianceBusinessName = ""; // 联盟商家名称
    private String productName = ""; // 商品名称
    private String orderNumber = ""; // 订单号
    /**
     * Kept apart from the search terms so a scan never changes the list query. The count dialog
     * sends it together with the chosen number.
     */
    private String scanOrderNumber = ""; // 扫码得到的服务套餐码
    /**
     * The page being shown or requested, starting at 1. Load-more raises it before the request,
     * and a failure or an empty reply lowers it again.
     */
    private int page = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_franchisee_service_order_search; //初始化布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra gives null when the extra is absent. The value is passed unchanged to
        // every search and to verifyOrder.
        allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");
        ArtUtils.configRecyclerView(fragment_service_order_rv, new LinearLayoutManager(this));
        serviceOrderAdapter = new FranchiseeServiceOrderAdapter(mData, this, mPresenter);
        fragment_service_order_rv.setAdapter(serviceOrderAdapter);
        initListener();
    }

    /**
     * Called once from initData after the adapter exists, because it registers the item listener
     * on serviceOrderAdapter.
     */
    private void initListener() {

        service_order_search_type_tv.setOnClickListener(this);
        service_order_search_cancel_tv.setOnClickListener(this);

        //item点击事件
        serviceOrderAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Opens the detail page for the tapped row and passes its id as "orderId".
                startActivity(new Intent(FranchiseeServiceOrderSearchActivity.this, FranchiseeOrderServiceDetailsActivity.class)
                        .putExtra("orderId", mData.get(position).getId())
                );
            }
        });
        //刷新
        fragment_service_order_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; showMessage or an empty reply in handleMessage
                // undoes it. For example, a failed page 3 goes back to 2, so the next pull asks
                // for 3 again.
                page++;
                mPresenter.getSearchOrder(Message.obtain(FranchiseeServiceOrderSearchActivity.this, "msg"), allianceBusinessId, "1", page + "", productName, orderNumber, allianceBusinessName);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // A refresh keeps every stored term and only resets the page, so it repeats the
                // last search.
                mPresenter.getSearchOrder(Message.obtain(FranchiseeServiceOrderSearchActivity.this, "msg"), allianceBusinessId, "1", page + "", productName, orderNumber, allianceBusinessName);
            }
        });

        service_order_search_input_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    // Empty input only hides the keyboard, so the earlier terms and results stay.
                    // Terms of the other types are not cleared here; switching type in the popup
                    // clears them.
                    if (service_order_search_input_edt.getText().toString() != null && !service_order_search_input_edt.getText().toString().equals("")) {
                        if (type.equals("1")) { // 商品名称
                            productName = service_order_search_input_edt.getText().toString();
                        } else if (type.equals("2")) { //  商家名称
                            allianceBusinessName = service_order_search_input_edt.getText().toString();
                        } else { // 订单号
                            orderNumber = service_order_search_input_edt.getText().toString();
                        }
                        page = 1;
                        mPresenter.getSearchOrder(Message.obtain(FranchiseeServiceOrderSearchActivity.this, "msg"), allianceBusinessId, "1", page + "", productName, orderNumber, allianceBusinessName);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Re-runs the current search from page 1 when the franchisee's orders change.
     */
    @Subscriber(tag = "UpDataFranchiseeOrder")
    public void upDataOrder(String hx) {
        page = 1;
        mPresenter.getSearchOrder(Message.obtain(FranchiseeServiceOrderSearchActivity.this, "msg"), allianceBusinessId, "1", page + "", productName, orderNumber, allianceBusinessName);
    }

    /**
     * A result row's scan button: the scanner reads a service package's code (request 258 below).
     */
    @Subscriber(tag = "ScanCodeSer")
    public void scanCode(String value) {
        // Request code 258 is the one onActivityResult matches to read the scanned text.
        startActivityForResult(new Intent(this, CaptureActivity.class), 258);
    }

    @Nullable
    @Override
    public FranchiseeServiceOrderPresenter obtainPresenter() {
        return new FranchiseeServiceOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // A failed request must end whichever indicator is running, or the list stays stuck
        // refreshing or loading.
        if (fragment_service_order_srl.getState() == RefreshState.Refreshing) {
            fragment_service_order_srl.finishRefresh();
        }
        if (fragment_service_order_srl.getState() == RefreshState.Loading) {
            // Rolls back the increment made in onLoadMore so the failed page is asked for again.
            // Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            fragment_service_order_srl.finishLoadMore();
        }
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what 0 carries a page of OrderBean, 1 reports a successful redemption, 2 carries a
        // VerifyOrderBean from the scan check, and 500 carries a text to show. Any other code is
        // ignored.
        switch (message.what) {
            case 0:
                if (fragment_service_order_srl.getState() == RefreshState.Refreshing) {
                    fragment_service_order_srl.finishRefresh();
                }
                if (fragment_service_order_srl.getState() == RefreshState.Loading) {
                    fragment_service_order_srl.finishLoadMore();
                }
                // Page 1 replaces the list and later pages append to it; for example, a refresh
                // clears the old rows before the first page is added.
                if (page == 1) {
                    mData.clear();
                }
                List<OrderBean> list = (List<OrderBean>) message.obj;
                // An empty later page means there is no more data. Lowering page keeps the next
                // load-more asking for the same page; for example, an empty page 4 sets page back
                // to 3.
                if (list == null || list.size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                }
                if (list != null) {
                    mData.addAll(list);
                }
                serviceOrderAdapter.notifyDataSetChanged();
                break;
            // After a successful check the current search reloads from page 1.
            case 1: //验券成功
                ArtUtils.makeText(FranchiseeServiceOrderSearchActivity.this, "扫码验券成功");
                page = 1;
                mPresenter.getSearchOrder(Message.obtain(FranchiseeServiceOrderSearchActivity.this, "msg"), allianceBusinessId, "1", page + "", productName, orderNumber, allianceBusinessName);
                break;
            case 2:
                VerifyOrderBean verifyOrderBean = (VerifyOrderBean) message.obj;
                // Only type "1" codes are accepted; any other type gets the prompt to scan a
                // service package code. A verify value other than "1", "2" or "3" shows nothing.
                if (verifyOrderBean.getType().equals("1")) {
                    switch (verifyOrderBean.getVerify()) {
                        case "1":  //验证成功
                            setServiceScanDialog(verifyOrderBean);
                            break;
                        case "2": //验证失败
                            ArtUtils.makeText(FranchiseeServiceOrderSearchActivity.this, "验证失败");
                            break;
                        case "3":  //次数已完
                            ArtUtils.makeText(FranchiseeServiceOrderSearchActivity.this, "服务次数已用完");
                            break;
                    }
                } else {
                    ArtUtils.makeText(FranchiseeServiceOrderSearchActivity.this, "请扫描服务套餐二维码");
                }
                break;
            case 500:
                String msg = (String) message.obj;
                ArtUtils.makeText(FranchiseeServiceOrderSearchActivity.this, msg);
                break;
        }
    }

    // 确认服务次数
    private void setServiceScanDialog(VerifyOrderBean verifyOrderBean) {
        // Builds a cancelable dialog from dialog_service_scan. Its controls are looked up in the
        // inflated view, not in the activity layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(FranchiseeServiceOrderSearchActivity.this, R.style.dialog);
        View view = LayoutInflater.from(FranchiseeServiceOrderSearchActivity.this).inflate(R.layout.dialog_service_scan, null);
        builder.setView(view);
        builder.setCancelable(true);

        TextView msg = view.findViewById(R.id.dialog_service_scan_msg_tv);
        EditText edt = view.findViewById(R.id.dialog_service_scan_times_edt);
        Button cancel = view.findViewById(R.id.dialog_service_scan_cancel_btn);
        Button sure = view.findViewById(R.id.dialog_service_scan_ok_btn);
        // Shows the total, used and remaining counts; for example, a total of 10 with 3 used reads
        // "总共10次，已使用3次，剩余7次".
        msg.setText("总共" + verifyOrderBean.getTotalNumber()+"次，已使用"+ verifyOrderBean.getUseNumber()+"次，剩余"+verifyOrderBean.getResidueNumber()+"次");

        AlertDialog dialog = builder.create();
        dialog.show();

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entered count is sent as trimmed text. An empty value keeps the dialog open
                // with a prompt; nothing else checks the value here.
                String complaint = edt.getText().toString().trim();
                if (complaint == null || complaint.equals("")) {
                    ArtUtils.makeText(FranchiseeServiceOrderSearchActivity.this, "请填写服务次数");
                } else {
                    // Uses the code from the latest scan; a success comes back as handleMessage
                    // case 1.
                    mPresenter.ewmCoupons(Message.obtain(FranchiseeServiceOrderSearchActivity.this, "msg"), scanOrderNumber, complaint);
                    dialog.dismiss();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    // 弹框
    private void initmenuOption(View view) {
        view.measure(0, 0);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        menuOption = new UpPopupWindowView(this, R.layout.pupop_wondows_option);
        View parentView = View.inflate(this, R.layout.pupop_wondows_option, null);

        //隐藏导航栏
        WindowManager.LayoutParams params = FranchiseeServiceOrderSearchActivity.this.getWindow().getAttributes();
        // Puts the activity window into immersive mode with the navigation bar hidden each time
        // the menu opens.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        FranchiseeServiceOrderSearchActivity.this.getWindow().setAttributes(params);
        // 下拉菜单的布局
        menuOption.setContentView(parentView);
        // 下拉view不获取焦点
        menuOption.setFocusable(false);

        TextView pupop_wondows_goods_tv = parentView.findViewById(R.id.pupop_wondows_goods_tv);
        TextView pupop_wondows_material_tv = parentView.findViewById(R.id.pupop_wondows_material_tv);
        pupop_wondows_goods_tv.setText("服务");
        pupop_wondows_material_tv.setText("订单号");

        pupop_wondows_goods_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching type clears all three terms, then uses the text already typed as the
                // new term, so a term of another type never joins the query. It searches only if
                // that text is non-empty.
                type = "1";
                allianceBusinessName = "";
                productName = "";
                orderNumber = "";
                service_order_search_type_tv.setText("服务");
                service_order_search_input_edt.setHint("搜索服务");
                productName = service_order_search_input_edt.getText().toString();
                if (productName != null && !productName.equals("")) {
                    page = 1;
                    mPresenter.getSearchOrder(Message.obtain(FranchiseeServiceOrderSearchActivity.this, "msg"), allianceBusinessId, "1", page + "", productName, orderNumber, allianceBusinessName);
                }
                menuOption.dismiss();
            }
        });

        pupop_wondows_material_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the service option but for order numbers: it sets type "3", which the
                // search key sends to orderNumber.
                type = "3";
                allianceBusinessName = "";
                productName = "";
                orderNumber = "";
                service_order_search_type_tv.setText("订单号");
                service_order_search_input_edt.setHint("搜索订单号");
                orderNumber = service_order_search_input_edt.getText().toString();
                if (orderNumber != null && !orderNumber.equals("")) {
                    page = 1;
                    mPresenter.getSearchOrder(Message.obtain(FranchiseeServiceOrderSearchActivity.this, "msg"), allianceBusinessId, "1", page + "", productName, orderNumber, allianceBusinessName);
                }
                menuOption.dismiss();
            }
        });

        // A touch outside dismisses the popup and leaves the type unchanged.
        menuOption.setOutsideTouchable(true);
        menuOption.showDown(view);
    }

    @Override
    public void onClick(View v) {
        // The type label opens the search-type popup anchored on itself; cancel closes the page.
        switch (v.getId()) {
            case R.id.service_order_search_type_tv:
                initmenuOption(v);
                break;
            case R.id.service_order_search_cancel_tv:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result of a service-package QR scan. The decoded text is kept in scanOrderNumber,
            // apart from the search fields, and is later used to confirm the service count.
            case 258: //扫服务套餐二维码
                // A cancelled scan does nothing. A result without extras returns silently, while a
                // missing Intent shows the parse-failure toast.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            return;
                        }
                        // Reads the scanner's "codedContent" extra. An empty or missing value
                        // skips verification; otherwise the result arrives as handleMessage case
                        // 2.
                        scanOrderNumber = bundle.getString("codedContent");
                        if (scanOrderNumber != null && !scanOrderNumber.equals("")) {
                            mPresenter.verifyOrder(Message.obtain(FranchiseeServiceOrderSearchActivity.this, "msg"), scanOrderNumber, allianceBusinessId);
                        }
                    } else {
                        ArtUtils.makeText(FranchiseeServiceOrderSearchActivity.this, "解析二维码失败");
                    }
                }
                break;
        }
    }

}
