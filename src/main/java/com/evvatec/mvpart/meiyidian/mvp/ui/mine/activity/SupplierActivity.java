/*
 * Shows the supplier profile of the logged-in user, along with a shipment count and two earnings
 * totals, and links to the shipment-account, supplier-information and profit screens. initData
 * starts the chain by asking SupplierPresenter for the supplier that belongs to the login user id.
 * Replies come back to handleMessage keyed by message.what. The what 0 reply stores supplierBean,
 * sends three more requests keyed by the supplier-details id and fills the profile section.
 * Replies 1 to 3 each fill one text view. Navigation reads the stored supplierBean, so it depends
 * on the what 0 reply having arrived.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EarningCountBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyAcountBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupplierBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.SupplierPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.SupplierInformationActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class SupplierActivity extends BaseActivity<SupplierPresenter> implements IView {


    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.iv_supplier_logo)
    RoundedImageView ivSupplierLogo;
    @BindView(R.id.tv_supplier_no_info)
    TextView tvSupplierNoInfo;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.tv_supplier_address)
    TextView tvSupplierAddress;
    @BindView(R.id.tv_supplier_tel)
    TextView tvSupplierTel;
    @BindView(R.id.ll_supplier_is_info)
    LinearLayout llSupplierIsInfo;
    @BindView(R.id.ll_supplier_add_info)
    LinearLayout llSupplierAddInfo;
    @BindView(R.id.tv_today_money)
    TextView tvTodayMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.ll_Shipment_account)
    LinearLayout llShipmentAccount;
    @BindView(R.id.ll_supplier_profit)
    LinearLayout llSupplierProfit;
    @BindView(R.id.ll_today_profit)
    LinearLayout llTodayProfit;
    @BindView(R.id.ll_total_profit)
    LinearLayout llTotalProfit;
    @BindView(R.id.title_bg_ll)
    LinearLayout titleBgLl;
    /**
     * Stays null until the what 0 reply is handled; onViewClicked and setData both read it.
     */
    private SupplierBean supplierBean;
    /**
     * These three hold the last replies for cases 1 to 3; they are only read while setting the
     * matching text.
     */
    private MyAcountBean shipmentAcountBean;
    private EarningCountBean earningCountBeanToday;
    private EarningCountBean earningCountBeanAll;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity inflates the layout whose id is returned here.
        return R.layout.activity_supplier;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Shows the back arrow and makes the title bar transparent before the first request goes
        // out.
        titleBackImg.setVisibility(View.VISIBLE);
        titleBgLl.setBackgroundColor(Color.TRANSPARENT);
        // Only request sent at start; all later requests wait for its what 0 reply.
        mPresenter.loadByOneSupplier(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }

    @Nullable
    @Override
    public SupplierPresenter obtainPresenter() {
        // The presenter gets the application component taken from this context.
        return new SupplierPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    /**
     * Loading callbacks are left empty, so no progress indicator is shown while requests run.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String s) {
        // A null message is rejected before reaching the snackbar.
        Preconditions.checkNotNull(s);
        ArtUtils.snackbarText(s);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what values 0 to 3 are handled, and any other value is ignored.
        switch (message.what) {

            case 0:
                supplierBean = (SupplierBean) message.obj;
                // All three follow-up requests use the supplier-details id from the reply.
                // earningTodayCount gets "1" and earningAllCount gets "0" as the last argument.
                mPresenter.shipmentCounts(Message.obtain(this, "msg"),supplierBean.getSupplierDetails().getId());
                mPresenter.earningTodayCount(Message.obtain(this, "msg"),supplierBean.getSupplierDetails().getId(),"1");
                mPresenter.earningAllCount(Message.obtain(this, "msg"),supplierBean.getSupplierDetails().getId(),"0");

                // Fills the profile right after sending the requests, without waiting for the
                // counts.
                setData();
                break;
            case 1:
                shipmentAcountBean = (MyAcountBean) message.obj;
                // Prepending "" turns the count into a String, so setText shows it as text; if it
                // were an int, setText would read it as a string resource id.
                tvAccount.setText(""+shipmentAcountBean.getShipmentCount());
                break;
            case 2:
                earningCountBeanToday= (EarningCountBean) message.obj;
                // Adds the yen sign and a space before the total, for example a total of 12.5
                // shows as "￥ 12.5".
                tvTodayMoney.setText("￥ "+earningCountBeanToday.getTotal());
                break;
            case 3:
                earningCountBeanAll= (EarningCountBean) message.obj;
                tvTotalMoney.setText("￥ "+earningCountBeanAll.getTotal());
                break;
            default:
                break;
        }
    }

    private void setData() {
        // A null or empty name counts as "no info": the detail block is hidden and the no-info
        // text is shown instead.
        if (TextUtils.isEmpty(supplierBean.getSupplierDetails().getName())) {
            llSupplierIsInfo.setVisibility(View.GONE);
            tvSupplierNoInfo.setVisibility(View.VISIBLE);
        } else {
            llSupplierIsInfo.setVisibility(View.VISIBLE);
            tvSupplierNoInfo.setVisibility(View.GONE);
        }
        // The name, address and phone are written even when their block is hidden, with fixed
        // Chinese labels before the address and phone.
        tvSupplierName.setText(supplierBean.getSupplierDetails().getName());
        tvSupplierAddress.setText("地址:" + supplierBean.getSupplierDetails().getStoreSite());
        tvSupplierTel.setText("公司电话：" + supplierBean.getSupplierDetails().getStorePhone());
        // Use the first of the comma-separated images as the logo
        String[] strings = supplierBean.getSupplierDetails().getImages().split(",");
        // For "a.jpg,b.jpg" the logo is "a.jpg"; for ",b.jpg" the first part is empty, so the
        // whole string is passed to Glide, and "" likewise splits to one empty part.
        if (TextUtils.isEmpty(strings[0])) {
            Glide.with(this).load(supplierBean.getSupplierDetails().getImages()).into(ivSupplierLogo);
        } else {
            Glide.with(this).load(strings[0]).into(ivSupplierLogo);
        }

        if (TextUtils.isEmpty(supplierBean.getSupplierDetails().getName())) {
            llSupplierIsInfo.setVisibility(View.GONE);
            tvSupplierNoInfo.setVisibility(View.VISIBLE);
        } else {
            llSupplierIsInfo.setVisibility(View.VISIBLE);
            tvSupplierNoInfo.setVisibility(View.GONE);
        }
    }


    /**
     * Every navigation case reads supplierBean, so these clicks are ignored until the what 0 reply
     * has arrived.
     */
    @OnClick({R.id.title_back_img, R.id.ll_supplier_add_info
            , R.id.ll_Shipment_account
            , R.id.ll_supplier_profit
            , R.id.ll_today_profit
            , R.id.ll_total_profit
    })
    public void onViewClicked(View view) {
        // The back arrow works at any time; every other tap needs supplierBean.
        if (view.getId() != R.id.title_back_img && supplierBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;

            case R.id.ll_supplier_add_info:
                // The supplier-information and shipment-account screens get the id in its own
                // type, under the extra "id".
                startActivity(new Intent(this, SupplierInformationActivity.class).putExtra("id",supplierBean.getSupplierDetails().getId()));

                break;
            case R.id.ll_Shipment_account:
                startActivity(new Intent(this, ShipmentAccountActivity.class).putExtra("id",supplierBean.getSupplierDetails().getId()));
                break;
            case R.id.ll_supplier_profit:
                // The three profit screens get the same id turned into a String with +"", so their
                // readers must read the "id" extra as a String.
                startActivity(new Intent(this, SupplierProfitActivity.class).putExtra("id",supplierBean.getSupplierDetails().getId()+""));
                break;
            case R.id.ll_today_profit:
                startActivity(new Intent(this, TodayProfitActivity.class).putExtra("id",supplierBean.getSupplierDetails().getId()+""));
                break;
            case R.id.ll_total_profit:
                startActivity(new Intent(this, TotalProfitActivity.class).putExtra("id",supplierBean.getSupplierDetails().getId()+""));
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler of this activity after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }
}
