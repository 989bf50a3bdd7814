/*
 * Shows the product orders for one allianceBusinessId and type in a paged list with
 * pull-to-refresh, and verifies product QR codes. The two values from newInstance go into every
 * getProductOrder request, and the list result comes back through handleMessage as what 0, which
 * fills mData, the list the adapter shares. The page field is raised before a load-more request
 * and lowered again when that request fails or returns nothing. A scan runs scanCode,
 * onActivityResult, verifyOrder (what 3), a confirm dialog, ewmCoupons (what 2) and then a reload
 * of page 1, with the scanned code held in orderNumber between those steps.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee.FranchiseeProductOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity.FranchiseeOrderProductDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.adapter.FranchiseeProductOrderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class FranchiseeProductOrderFragment extends BaseFragment<FranchiseeProductOrderPresenter> implements IView {

    @BindView(R.id.fragment_franchisee_product_order_srl)
    SmartRefreshLayout fragment_franchisee_product_order_srl;
    @BindView(R.id.fragment_franchisee_product_order_rv)
    RecyclerView fragment_franchisee_product_order_rv;

    /**
     * The adapter holds this same list by reference; handleMessage clears or appends it before
     * notifying, and item clicks index into it by position.
     */
    private List<OrderBean> mData = new ArrayList<>();
    private String allianceBusinessId;
    private FranchiseeProductOrderAdapter productOrderAdapter;
    /**
     * Read from the arguments in initData and sent as the fourth argument of every getProductOrder
     * call.
     */
    private String type;
    /**
     * Holds the last scanned code so the confirm dialog's OK button can still send it to
     * ewmCoupons after the verification reply arrives.
     */
    private String orderNumber = "";

    /**
     * Both values are stored in the arguments Bundle so they come back if the fragment is
     * recreated; initData reads them with getString, which works because they were stored as
     * Strings.
     */
    public static FranchiseeProductOrderFragment newInstance(String type, String allianceBusinessId) {
        FranchiseeProductOrderFragment productOrderFragment = new FranchiseeProductOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        bundle.putSerializable("allianceBusinessId", allianceBusinessId);
        productOrderFragment.setArguments(bundle);
        return productOrderFragment;
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_franchisee_product_order, container, false);
    }

    /**
     * One-based number of the page last requested; every request sends it as a string such as "1".
     */
    private int page = 1;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // These reads expect the arguments set by newInstance; a fragment made any other way has
        // no Bundle here.
        type = getArguments().getString("type");
        allianceBusinessId = getArguments().getString("allianceBusinessId");

        ArtUtils.configRecyclerView(fragment_franchisee_product_order_rv, new LinearLayoutManager(getContext()));
        // The adapter is created and attached before the first request so handleMessage has
        // something to notify when page 1 arrives.
        productOrderAdapter = new FranchiseeProductOrderAdapter(mData, getContext(), mPresenter);
        fragment_franchisee_product_order_rv.setAdapter(productOrderAdapter);

        // Loads page 1; the order list comes back in handleMessage under what 0.
        mPresenter.getProductOrder(Message.obtain(this, "msg"), allianceBusinessId, "0", type, page + "");

        // Runs after the adapter exists because initListener registers the item click on it.
        initListener();
    }

    private void initListener() {
        productOrderAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The click position indexes mData directly, which is correct only while mData and
                // the adapter rows stay in step.
                startActivity(new Intent(getContext(), FranchiseeOrderProductDetailsActivity.class)
                        .putExtra("orderId", mData.get(position).getId())
                        .putExtra("modeDistribution", mData.get(position).getModeDistribution()));
            }
        });

        fragment_franchisee_product_order_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, and showMessage or an empty result rolls
                // it back, so a failed load-more asks for the same page next time. Example: after
                // page 2, load-more requests 3; on error page returns to 2.
                page++;
                mPresenter.getProductOrder(Message.obtain(FranchiseeProductOrderFragment.this, "msg"), allianceBusinessId, "0", type, page + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes handleMessage clear mData and replace the rows rather
                // than append to them.
                page = 1;
                mPresenter.getProductOrder(Message.obtain(FranchiseeProductOrderFragment.this, "msg"), allianceBusinessId, "0", type, page + "");
            }
        });
    }


    /**
     * Reloads from page 1 whenever this tag is posted; the string argument is not read.
     */
    @Subscriber(tag = "UpDataFranchiseeOrder")
    public void upDataFranchiseeOrder(String arr) {
        page = 1;
        mPresenter.getProductOrder(Message.obtain(this, "msg"), allianceBusinessId, "0", type, page + "");
    }

    @Nullable
    @Override
    public FranchiseeProductOrderPresenter obtainPresenter() {
        return new FranchiseeProductOrderPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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

    /**
     * Acts as the failure path: it ends whichever refresh or load-more is running so the indicator
     * stops.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if (fragment_franchisee_product_order_srl.getState() == RefreshState.Refreshing) {
            fragment_franchisee_product_order_srl.finishRefresh();
        }
        if (fragment_franchisee_product_order_srl.getState() == RefreshState.Loading) {
            fragment_franchisee_product_order_srl.finishLoadMore();
            // Undoes the increment from onLoadMore so the same page is asked for again; page never
            // drops below 1 here.
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Both states are checked because this result can answer either a refresh or a
                // load-more.
                if (fragment_franchisee_product_order_srl.getState() == RefreshState.Refreshing) {
                    fragment_franchisee_product_order_srl.finishRefresh();
                }
                if (fragment_franchisee_product_order_srl.getState() == RefreshState.Loading) {
                    fragment_franchisee_product_order_srl.finishLoadMore();
                }

                // Page 1 means a first load, a refresh or a reload after a scan, so the old rows
                // are dropped; later pages append.
                if (page == 1) {
                    mData.clear();
                }
                List list = (List) message.obj;
                // An empty later page steps page back, so the next load-more asks for the same
                // number again. Example: page 4 comes back empty and page returns to 3. An empty
                // page 1 only leaves the list cleared.
                if (list == null || list.size() == 0) {
                    if (page != 1) {
                        --page;
                    }
                } else {
                    mData.addAll((List<OrderBean>) list);
                }
                // Runs on both branches so that an empty page 1 also empties the view.
                productOrderAdapter.notifyDataSetChanged();
                break;
            case 1:

                break;
            case 2:
                // Reached after the dialog's OK sent ewmCoupons; the list reloads from page 1 to
                // show the current orders.
                ArtUtils.makeText(getContext(), "扫码验券成功");
                page = 1;
                mPresenter.getProductOrder(Message.obtain(this, "msg"), allianceBusinessId, "0", type, page + "");
                break;
            case 3:
                VerifyOrderBean verifyOrderBean = (VerifyOrderBean) message.obj;
                // Only a result of type "0" is handled: verify "1" opens the confirm dialog, "2"
                // and "3" show their messages, and any other verify value does nothing.
                if (verifyOrderBean.getType().equals("0")) {
                    switch (verifyOrderBean.getVerify()) {
                        case "1":

                            setServiceScanDialog(verifyOrderBean);

                            break;
                        case "2":
                            ArtUtils.makeText(getContext(), "验证失败");
                            break;
                        case "3":
                            ArtUtils.makeText(getContext(), "服务次数已用完");
                            break;
                    }
                } else {
                    ArtUtils.makeText(getContext(), "请扫描商品二维码");
                }
                break;
            case 500:
                // For what 500 the text in obj is shown as it is.
                String msg = (String) message.obj;
                ArtUtils.makeText(getContext(), msg);
                break;
        }
    }


    @Subscriber(tag = "ScanCodePro")
    public void scanCode(String vlaue) {
        // The scanner opens only when this fragment was created with type "3" and its screen is in
        // front (not under the search screen, which scans itself); other instances ignore the event.
        if ("3".equals(type) && isResumed()) {
            Intent intent = new Intent(getContext(), CaptureActivity.class);
            startActivityForResult(intent, 0x102);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x102 is the request code scanCode uses, so only scanner results get past this check.
        if (requestCode == 0x102) {
            if (resultCode == Activity.RESULT_OK) { // RESULT_OK = -1

                if (null != data) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // Stored in the field rather than a local because the confirm dialog later
                    // sends this same code to ewmCoupons.
                    orderNumber = bundle.getString("codedContent");
                    // A null or empty code is dropped without any message.
                    if (orderNumber != null && !orderNumber.equals("")) {
                        mPresenter.verifyOrder(Message.obtain(this, "msg"), orderNumber, allianceBusinessId);
                    }

                } else {
                    // Shown only when the scanner reports OK with no Intent; a missing extras
                    // bundle returns silently instead.
                    ArtUtils.makeText(getContext(), "解析二维码失败");
                }
            }
        }
    }

    /**
     * Builds a confirm dialog from dialog_product_scan. OK sends the code held in orderNumber to
     * ewmCoupons and closes the dialog, while cancel only closes it. Because the dialog is
     * cancelable, a back press or outside tap also closes it without a request.
     */
    private void setServiceScanDialog(VerifyOrderBean verifyOrderBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_product_scan, null);
        builder.setView(view);  //自定义dialog
        builder.setCancelable(true);

        Button dialog_product_scan_cancel_btn = (Button) view.findViewById(R.id.dialog_product_scan_cancel_btn);
        Button dialog_product_scan_ok_btn = (Button) view.findViewById(R.id.dialog_product_scan_ok_btn);

        final AlertDialog dialog = builder.create();
        dialog.show();

        dialog_product_scan_ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.ewmCoupons(Message.obtain(FranchiseeProductOrderFragment.this, "msg"), orderNumber);
                dialog.dismiss();
            }
        });
        dialog_product_scan_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }
}
