/*
 * Shows a pageable list of service orders for one franchisee and order type, and lets the type "4"
 * instance verify service packages by QR scan. initData reads both arguments, connects the adapter
 * to mData and requests page 1. Pull-to-refresh, load-more, the UpDataFranchiseeOrder event and a
 * successful redemption all request again through the presenter, and the replies come back in
 * handleMessage. The page counter is shared state: each caller moves it before a request, and the
 * reply handling or showMessage steps it back when a later page is empty or fails. Scanning runs
 * scanCode, then onActivityResult, then verifyOrder, then a dialog whose confirm button calls
 * ewmCoupons with the scanned orderNumber.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee.FranchiseeServiceOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity.FranchiseeOrderServiceDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.adapter.FranchiseeServiceOrderAdapter;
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

public class FranchiseeServiceOrderFragment extends BaseFragment<FranchiseeServiceOrderPresenter> implements IView {
    @BindView(R.id.fragment_franchisee_service_order_srl)
    SmartRefreshLayout fragment_franchisee_service_order_srl;
    @BindView(R.id.fragment_franchisee_service_order_rv)
    RecyclerView fragment_franchisee_service_order_rv;
    private FranchiseeServiceOrderAdapter productOrderAdapter;
    /**
     * Backing list handed to the adapter. It is cleared and appended in place and never
     * reassigned, so the adapter and the item click handler always read the same list.
     */
    private List<OrderBean> mData = new ArrayList<>();
    private String allianceBusinessId;
    private String type;
    /**
     * Last scanned code content, kept in a field so the dialog's confirm button can send the same
     * code later.
     */
    private String orderNumber ="";
    /**
     * Page number, starting at 1 and sent as a string. It is raised before a load-more request and
     * lowered again when that page comes back empty or fails.
     */
    private int page = 1;

    /**
     * Both values go into the arguments Bundle so they survive re-creation of the fragment;
     * initData reads them back with getString.
     */
    public static FranchiseeServiceOrderFragment newInstance(String type, String allianceBusinessId) {
        FranchiseeServiceOrderFragment fragment = new FranchiseeServiceOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        args.putSerializable("allianceBusinessId", allianceBusinessId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_franchisee_service_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type=getArguments().getString("type");
        allianceBusinessId = getArguments().getString("allianceBusinessId");
        ArtUtils.configRecyclerView(fragment_franchisee_service_order_rv, new LinearLayoutManager(getContext()));
        productOrderAdapter = new FranchiseeServiceOrderAdapter(mData, getContext(), mPresenter);
        fragment_franchisee_service_order_rv.setAdapter(productOrderAdapter);
        // Requests page 1. Because page is 1 when the reply arrives, handleMessage replaces mData
        // instead of appending to it.
        mPresenter.getProductOrder(Message.obtain(this, "msg"), allianceBusinessId, "1", type,page+"");
        initListener();
    }



    private void initListener() {
        productOrderAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The position indexes mData directly, which matches the rows because the adapter
                // was built over this same list.
                startActivity(new Intent(getContext(), FranchiseeOrderServiceDetailsActivity.class)
                        .putExtra("allianceBusinessId",allianceBusinessId)
                        .putExtra("orderId",mData.get(position).getId()));
            }
        });
        fragment_franchisee_service_order_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is raised before the request. If the reply is empty, or an error reaches
                // showMessage, it is stepped back: for example, 3 returns to 2, so the next
                // load-more asks for page 3 again.
                page++;
                mPresenter.getProductOrder(Message.obtain(FranchiseeServiceOrderFragment.this, "msg"), allianceBusinessId, "1", type,page+"");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleMessage clear mData before it adds the reply.
                page = 1;
                mPresenter.getProductOrder(Message.obtain(FranchiseeServiceOrderFragment.this, "msg"), allianceBusinessId, "1", type,page+"");
            }
        });
    }
    /**
     * Event-bus hook that reloads from page 1; the String payload is not used.
     */
    @Subscriber(tag = "UpDataFranchiseeOrder")
    public void UpDataFranchiseeOrder(String value) {
        page = 1;
        mPresenter.getProductOrder(Message.obtain(this, "msg"), allianceBusinessId, "1", type,page+"");
    }

    /**
     * Only the fragment for type "4" reacts, and only while its screen is in front (not under the
     * search screen, which scans itself); other instances ignore the broadcast.
     */
    @Subscriber(tag = "ScanCodeSer")
    public void scanCode(String vlaue) {
        if ("4".equals(type) && isResumed()){
            Intent intent=new Intent(getContext(), CaptureActivity.class);
            // Request code 258 is the one onActivityResult checks for.
            startActivityForResult(intent,258);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 258 is handled, so a cancelled scan does nothing.
        if (requestCode == 258 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                ArtUtils.makeText(getContext(), "解析二维码失败");
            } else {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // Stored in the field, not a local, because setServiceScanDialog's confirm button
                // sends this same code later.
                orderNumber = bundle.getString("codedContent");
                // Missing or empty content ends here without contacting the presenter.
                if (orderNumber != null && !orderNumber.equals("")) {
                    mPresenter.verifyOrder(Message.obtain(this, "msg"), orderNumber, allianceBusinessId);
                }
            }
        }
    }


    /**
     * No-op; this screen receives data only through handleMessage.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    @Nullable
    public FranchiseeServiceOrderPresenter obtainPresenter() {
        return new FranchiseeServiceOrderPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Error path. Besides showing the text, it closes whichever spinner is active, and for a
     * failed load-more it undoes the page++ so page stays on the last page that loaded. It never
     * lowers page below 1.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if (fragment_franchisee_service_order_srl.getState() == RefreshState.Refreshing) {
            fragment_franchisee_service_order_srl.finishRefresh();
        }
        if (fragment_franchisee_service_order_srl.getState() == RefreshState.Loading) {
            if (page > 1) {
                page--;
            }
            fragment_franchisee_service_order_srl.finishLoadMore();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Both spinners are checked because the reply may answer either a refresh or a
                // load-more.
                if (fragment_franchisee_service_order_srl.getState() == RefreshState.Refreshing) {
                    fragment_franchisee_service_order_srl.finishRefresh();
                }
                if (fragment_franchisee_service_order_srl.getState() == RefreshState.Loading) {
                    fragment_franchisee_service_order_srl.finishLoadMore();
                }
                // A page 1 reply replaces the list, and later pages are appended to it.
                if (page == 1) {
                    mData.clear();
                }
                List<OrderBean> orderList = (List<OrderBean>) message.obj;
                if (orderList != null) {
                    // A null or empty later page means there is no more data, so page is stepped
                    // back. For example, 4 becomes 3, and the next load-more asks for 4 again.
                    if (orderList.size() == 0) {
                        if (page != 1) {
                            page--;
                        }
                    }
                } else {
                    if (page != 1) {
                        page--;
                    }
                }
                if (orderList != null) {
                    mData.addAll(orderList);
                }
                // A full notify is used because the list may have been cleared as well as
                // appended.
                productOrderAdapter.notifyDataSetChanged();
                break;
            // Redemption succeeded, so the list reloads from page 1 to show the change.
            case 1:
                    ArtUtils.makeText(getContext(),"扫码验券成功");
                    page = 1;
                    mPresenter.getProductOrder(Message.obtain(this, "msg"), allianceBusinessId, "1", type,page+"");
                break;
            case 2:
                // Verification reply. The dialog opens only when getType is "1" and getVerify is
                // "1". Verify values "2" and "3" only show a toast, and any other value does
                // nothing.
                VerifyOrderBean verifyOrderBean = (VerifyOrderBean) message.obj;
                if (verifyOrderBean.getType().equals("1")){
                    switch (verifyOrderBean.getVerify()){
                        case "1":
                                setServiceScanDialog(verifyOrderBean);
                            break;
                        case "2":
                            ArtUtils.makeText(getContext(),"验证失败");
                            break;
                        case "3":
                            ArtUtils.makeText(getContext(),"服务次数已用完");
                            break;
                    }
                }else{
                    ArtUtils.makeText(getContext(),"请扫描服务套餐二维码");
                }
                break;
                // Reply whose obj is a String, which is shown as a toast.
                case 500:
                   String str = (String) message.obj;
                    ArtUtils.makeText(getContext(),str);
                    break;
                default:
                    break;
        }
    }
    /**
     * Shows the total, used and remaining counts from the verification and asks how many services
     * to redeem. Confirm sends ewmCoupons with the stored orderNumber and closes the dialog only
     * when the trimmed field is non-empty. Otherwise the dialog stays open and a toast asks for
     * the count.
     */
    private void setServiceScanDialog(VerifyOrderBean verifyOrderBean){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_service_scan, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView msg = (TextView)view.findViewById(R.id.dialog_service_scan_msg_tv);
        EditText edt = (EditText)view.findViewById(R.id.dialog_service_scan_times_edt);
        Button cancel = (Button)view.findViewById(R.id.dialog_service_scan_cancel_btn);
        Button sure = (Button)view.findViewById(R.id.dialog_service_scan_ok_btn);
        msg.setText("总共"+verifyOrderBean.getTotalNumber()+"次，已使用"+verifyOrderBean.getUseNumber()+"次，"+"剩余"+verifyOrderBean.getResidueNumber()+"次");
        // The dialog is created and shown before the listeners are set, because both handlers
        // capture it in order to dismiss it.
        AlertDialog dialog = builder.create();
        dialog.show();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = edt.getText().toString().trim();
                if (time != null&&!time.equals("")){
                    mPresenter.ewmCoupons(Message.obtain(FranchiseeServiceOrderFragment.this, "msg"), orderNumber, time);
                    dialog.dismiss();
                }else{
                    ArtUtils.makeText(getContext(),"请填写服务次数");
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


}
