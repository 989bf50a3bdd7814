/*
 * Lists the user's coupons for the given products and lets one be picked. initData reads the
 * "productId" extra and asks the presenter for coupons with the logged-in user's id. The results
 * arrive in handleMessage as what 0 and are appended to mData, which the adapter displays. Tapping
 * a row records its coupon and moves the single check mark to that row. Confirm and back both post
 * an Intent on the event bus under "setFinish", which this activity's own subscriber turns into
 * result code 1874 and finish.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.CouponUnusedPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.CouponNewAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 优惠券
 */
public class CouponNewActivity extends BaseActivity<CouponUnusedPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private List<CouponBean> mData = new ArrayList<>();
    private CouponNewAdapter couponUnusedAdapter;
    /**
     * CheckBox of the last tapped row, kept so the next tap can uncheck it; it stays null until
     * the first tap.
     */
    private CheckBox seleted;
    private PageData<CouponBean> pageData;
    /**
     * Coupon of the tapped row; it is still null if confirm is pressed before any row is tapped.
     */
    CouponBean couponBean;
    private String productIds;
    @BindView(R.id.coupon_unused_ok_tv)
    TextView coupon_unused_ok_tv;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_coupon_new;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        productIds = getIntent().getStringExtra("productId");
        titleCenterText.setText("优惠券");
        titleBackImg.setVisibility(View.VISIBLE);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        initListener();
        mPresenter.userCoupon(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0", productIds);
    }

    public void initListener() {
        titleBackImg.setOnClickListener(this);
        coupon_unused_ok_tv.setOnClickListener(this);
        // The adapter is set up before the presenter replies, so a reply only needs to grow mData
        // and notify the adapter.
        couponUnusedAdapter = new CouponNewAdapter(mData, "");
        recycleView.setAdapter(couponUnusedAdapter);
        couponUnusedAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                couponBean = mData.get(position);
                if (seleted != null) {
                    seleted.setChecked(false);
                }
                // The CheckBox is looked up inside the clicked row view, so only that row's box is
                // toggled; the choice itself is held in couponBean.
                CheckBox cb = (CheckBox) view.findViewById(R.id.item_coupon_unused_status_cb);
                cb.setChecked(true);
                seleted = cb;
            }
        });
    }

    @Override
    @Nullable
    public CouponUnusedPresenter obtainPresenter() {
        return new CouponUnusedPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        switch (message.what) {
            case 0:
                pageData = (PageData<CouponBean>) message.obj;
                // Records are appended, so each what 0 reply adds to the rows already listed
                // rather than replacing them.
                mData.addAll(pageData.getRecords());
                couponUnusedAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Subscriber(tag = "setFinish")
    public void setCouponFinish(Intent intent) {
        setResult(1874, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.coupon_unused_ok_tv:
                Intent intent = new Intent();
                // clear false marks a confirmed choice. The back arrow sends clear true with no
                // coupon, which lets the receiver tell the two cases apart.
                intent.putExtra("clear",false);
                intent.putExtra("couponBean", couponBean);
                EventBus.getDefault().post(intent, "setFinish");
                break;
            case R.id.title_back_img:
                intent = new Intent();
                intent.putExtra("clear",true);
                EventBus.getDefault().post(intent, "setFinish");
                break;
            default:
                break;
        }
    }
}
