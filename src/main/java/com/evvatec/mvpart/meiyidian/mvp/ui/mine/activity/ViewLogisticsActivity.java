/*
 * Shows the shipment tracking for one waybill. initData reads the waybill number, the carrier name
 * and a carrier pinyin extra from the launching Intent, then fills the header. It binds a vertical
 * RecyclerView to a ViewLogisticsAdapter backed by mData. It then asks
 * ViewLogisticsPresenter.getWuLiu for the tracking entries, and the reply comes back through
 * handleMessage, which appends the WuLiuBean list to mData and refreshes the adapter. The adapter
 * must be attached before the request, because handleMessage notifies it in place.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WuLiuBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.ViewLogisticsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.ViewLogisticsAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ViewLogisticsActivity extends BaseActivity<ViewLogisticsPresenter> implements IView,View.OnClickListener {
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.view_logistics_waybillNumber_tv)
    TextView view_logistics_waybillNumber_tv;
    @BindView(R.id.view_logistics_logisticsCompany_tv)
    TextView view_logistics_logisticsCompany_tv;
    @BindView(R.id.view_logistics_rv)
    RecyclerView view_logistics_rv;
    private String waybillNumber;
    private String logisticsCompany;
    private String logisticsCompanyPinYin;
    /**
     * Backing list owned by this activity and shared by reference with viewLogisticsAdapter. It is
     * changed in place, so the adapter shows new rows once notifyDataSetChanged is called.
     */
    private List<WuLiuBean> mData = new ArrayList<>();
    private ViewLogisticsAdapter viewLogisticsAdapter;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_view_logistics;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // An absent extra comes back as null from getStringExtra, and the TextViews below then
        // show empty text.
        waybillNumber = getIntent().getStringExtra("waybillNumber");
        logisticsCompany =getIntent().getStringExtra("logisticsCompany");
        logisticsCompanyPinYin =getIntent().getStringExtra("logisticsCompanyPinYin");
        title_center_text.setText("查看物流");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(view_logistics_rv,new LinearLayoutManager(this));
        view_logistics_waybillNumber_tv.setText(waybillNumber);
        view_logistics_logisticsCompany_tv.setText(logisticsCompany);
        viewLogisticsAdapter =new ViewLogisticsAdapter(mData);
        view_logistics_rv.setAdapter(viewLogisticsAdapter);
        // Sent last, after viewLogisticsAdapter is assigned, because handleMessage uses that
        // adapter when the result arrives.
        mPresenter.getWuLiu(Message.obtain(this,"msg"),waybillNumber);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    @Override
    @Nullable
    public ViewLogisticsPresenter obtainPresenter() {
        return new ViewLogisticsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0 is handled, with a List<WuLiuBean> in obj, and other codes are ignored.
        // Entries are appended to mData rather than replacing rows already there.
        switch (message.what){
            case 0:
                List<WuLiuBean> list = (List<WuLiuBean>) message.obj;
                mData.addAll(list);
                viewLogisticsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered with this listener, and its click closes the
        // screen.
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
