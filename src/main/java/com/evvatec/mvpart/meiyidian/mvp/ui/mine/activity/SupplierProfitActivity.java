/*
 * Shows a supplier's benefit text. initData reads the supplier id from the launching intent, sets
 * the title and asks SupplierPresenter for the equity data, and the reply arrives in
 * handleMessage. A message whose what is 0 carries a SupplierEquityBean, whose content, with
 * paragraph tags removed, fills tvService. The loading and message callbacks do nothing.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupplierEquityBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.SupplierPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class SupplierProfitActivity extends BaseActivity<SupplierPresenter> implements IView {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.tv_service)
    TextView tvService;
    /**
     * Supplier id from the intent extra "id"; it is null when the extra is missing and is passed
     * to the request as is.
     */
    String id;
    SupplierEquityBean supplierEquityBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_supplier_profit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setText("供应商权益");
        // Message.obtain ties the request to this view, and handleMessage reads the reply under
        // what 0. "24" is a fixed argument passed as a string.
        mPresenter.getSupplierEquity(Message.obtain(this, "msg"), id, "24");
    }

    @Nullable
    @Override
    public SupplierPresenter obtainPresenter() {
        return new SupplierPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled. A null obj is skipped, so the text keeps whatever the layout
        // gave it.
        switch (message.what) {
            case 0:
                supplierEquityBean = (SupplierEquityBean) message.obj;
                if (supplierEquityBean != null) {
                    // Only the literal <p> and </p> tags are removed, so "<p>Free shipping</p>"
                    // becomes "Free shipping"; any other markup stays in the text.
                    String content = supplierEquityBean.getEquityDetails().getContent().replace("<p>", "").replace("</p>", "");
                    tvService.setText(content + "");
                }
                break;
            default:
                break;
        }
    }
}
