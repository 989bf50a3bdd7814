/*
 * Shows the current user's coupons in a vertical RecyclerView. initData sets up the list and
 * adapter, then asks CouponExpiredPresenter to load, passing a Message whose target is this view.
 * The reply comes back through handleMessage, which appends the page's records to mData and
 * refreshes the adapter. The loading and setData callbacks do nothing.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.CouponExpiredPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.CouponExpiredAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 已失效的优惠券 (third tab of CouponActivity), loaded with loadByEnd.
 */
public class CouponExpiredFragment extends BaseFragment<CouponExpiredPresenter> implements IView {

    @BindView(R.id.coupon_expired_rv)
    RecyclerView coupon_expired_rv;

    /**
     * Backs the adapter: handleMessage only adds here and then notifies, so the adapter must be
     * built over this same list.
     */
    private List<CouponBean> mData = new ArrayList<>();
    private CouponExpiredAdapter couponExpiredAdapter;

    public static CouponExpiredFragment newInstance() {
        return new CouponExpiredFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_expired, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArtUtils.configRecyclerView(coupon_expired_rv, new LinearLayoutManager(getContext()));
        couponExpiredAdapter = new CouponExpiredAdapter(mData);
        coupon_expired_rv.setAdapter(couponExpiredAdapter);

        // Issued after the adapter is attached, so handleMessage has an adapter to notify; the
        // current user's id selects whose coupons load.
        mPresenter.loadByEnd(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }

    @Nullable
    @Override
    public CouponExpiredPresenter obtainPresenter() {
        // The presenter is built from the app component obtained through the hosting activity.
        return new CouponExpiredPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message instead of passing it on to the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled; any other code is ignored.
        switch (message.what) {
            case 0:
                // obj must be a PageData of CouponBean or this cast throws. Records are appended,
                // so a second reply adds to the rows already shown.
                PageData<CouponBean> pageData = (PageData<CouponBean>) message.obj;
                mData.addAll(pageData.getRecords());
                couponExpiredAdapter.notifyDataSetChanged();
                break;
        }
    }
}
