/*
 * Shows the logged-in user's coupons in a list and reports the one the user picks. newInstance
 * stores a type string in the arguments, and initData reads it to decide whether the opt-out
 * button shows. initData then builds the adapter, asks the presenter for coupons and wires the
 * listeners. The presenter answers through handleMessage, which appends the returned page to
 * mData. A pick either opens FuliGoodsActivity or is posted on the EventBus tag "setFinish" as an
 * Intent. That Intent carries clear false plus the coupon, or clear true and no coupon when the
 * opt-out button is pressed.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.CouponUnusedPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.FuliGoodsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.CouponUnusedAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class CouponUnusedFragment extends BaseFragment<CouponUnusedPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.coupon_unused_rv)
    RecyclerView coupon_unused_rv;
    @BindView(R.id.coupon_unused_ok_tv)
    TextView coupon_unused_ok_tv;

    private List<CouponBean> mData = new ArrayList<>();
    private CouponUnusedAdapter couponUnusedAdapter;
    /**
     * Last page object returned by the presenter; only its records are read here.
     */
    private PageData<CouponBean> pageData;
    /**
     * Mode string from the arguments: "2" shows the opt-out button, and "3" sends a picked coupon
     * to FuliGoodsActivity instead of the EventBus.
     */
    private String type;

    public static CouponUnusedFragment newInstance(String type) {
        CouponUnusedFragment fragment = new CouponUnusedFragment();
        Bundle args = new Bundle();
        // Stored with putSerializable but read back in initData with getString, which works
        // because a String is Serializable.
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_unused, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getArguments().getString("type");

        if (type.equals("2")){
            coupon_unused_ok_tv.setVisibility(View.VISIBLE);
            coupon_unused_ok_tv.setText("不使用优惠券");
        }else{
            coupon_unused_ok_tv.setVisibility(View.GONE);
        }

        ArtUtils.configRecyclerView(coupon_unused_rv, new LinearLayoutManager(getContext()));
        couponUnusedAdapter = new CouponUnusedAdapter(mData,type);
        coupon_unused_rv.setAdapter(couponUnusedAdapter);

        // Requests coupons for the current user, passing "0" and an empty string as the other
        // arguments; the reply arrives in handleMessage with what 0.
        mPresenter.userCoupon(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0", "");

        // Must run after the adapter is built, because initListener registers the item click
        // listener on it.
        initListener();
    }

    private void initListener() {
        //不使用优惠券，直接关闭界面
        coupon_unused_ok_tv.setOnClickListener(this);

        couponUnusedAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // position indexes mData directly, so mData must keep the adapter's row order.
                CouponBean couponBean = mData.get(position);
                //选择了优惠券
                if (type.equals("3")){

                    Intent intent = new Intent(getContext(), FuliGoodsActivity.class);
                    intent.putExtra("couponBean", couponBean);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("clear", false);
                    intent.putExtra("couponBean", couponBean);
                    // The same "setFinish" tag is used by onClick, which posts clear true with no
                    // coupon.
                    EventBus.getDefault().post(intent, "setFinish");
                }
            }
        });
    }

    @Nullable
    @Override
    public CouponUnusedPresenter obtainPresenter() {
        // Builds the presenter from the app component held by the host activity.
        return new CouponUnusedPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Appends rather than replaces, so each what-0 reply adds its records after those
                // already listed; for example, two replies of 10 records give 20 rows.
                pageData = (PageData<CouponBean>) message.obj;
                mData.addAll(pageData.getRecords());
                couponUnusedAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.coupon_unused_ok_tv:
                Intent intent = new Intent();
                intent.putExtra("clear", true);
                EventBus.getDefault().post(intent, "setFinish");

                break;
        }
    }
}
