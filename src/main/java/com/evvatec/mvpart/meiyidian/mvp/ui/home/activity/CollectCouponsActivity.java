/*
 * A screen that lists the coupons for the ad id in the intent and lets the user claim them one at
 * a time or all together. initData loads the list through the presenter, which replies with what 0
 * and a list that is appended to mData. A single-coupon tap calls receiveCoupon, and the button
 * calls addCouponAll. Either reply arrives as what 1, which shows a success toast and closes the
 * screen. Both claim actions check the login state when they are triggered, and open LoginActivity
 * instead if nobody is signed in.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CollectCouponsBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.CollectCouponsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.adapter.CollectCouponsAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class CollectCouponsActivity extends BaseActivity<CollectCouponsPresenter> implements IView, View.OnClickListener{

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.collect_coupons_rv)
    RecyclerView collect_coupons_rv;
    @BindView(R.id.collect_coupons_receive_all_btn)
    Button collect_coupons_receive_all_btn;

    /**
     * Read from the "adId" extra and passed unchanged to loadByAll.
     */
    private String adId;

    private CollectCouponsAdapter collectCouponsAdapter;
    /**
     * The adapter holds this same list, so it is filled in place and followed by
     * notifyDataSetChanged.
     */
    private List<CollectCouponsBean> mData = new ArrayList<>();


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_collect_coupons;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adId = getIntent().getStringExtra("adId");

        title_center_text.setText("领取优惠券");
        // Makes the title bar's back icon visible. Clicking it finishes the activity.
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(collect_coupons_rv,new LinearLayoutManager(this));
        collectCouponsAdapter = new CollectCouponsAdapter(mData);
        collect_coupons_rv.setAdapter(collectCouponsAdapter);

        // Stays "" when nobody is logged in, so the list still loads for a guest.
        String user_id = "";
        if (LoginUserInfoUtil.isLogin()){
            user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        }
        // The list loads once, here. No other code path in this activity reloads it.
        mPresenter.loadByAll(Message.obtain(this,"msg"),user_id,adId);

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        collect_coupons_receive_all_btn.setOnClickListener(this);

        collectCouponsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {

                if (LoginUserInfoUtil.isLogin()){
                    // An ifGet of "1" shows a toast and sends no request. Any other value claims
                    // the coupon with the user's id and the coupon's id.
                    if (mData.get(position).getIfGet().equals("1")){
                        Toast.makeText(CollectCouponsActivity.this,"不能重复领取",Toast.LENGTH_SHORT).show();
                    }else {
                        mPresenter.receiveCoupon(Message.obtain(CollectCouponsActivity.this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),mData.get(position).getId());
                    }
                }else {
                    startActivity(new Intent(CollectCouponsActivity.this, LoginActivity.class));
                }
            }
        });

    }

    @Nullable
    @Override
    public CollectCouponsPresenter obtainPresenter() {
        return new CollectCouponsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * This screen shows no loading indicator, so both callbacks do nothing.
     */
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
        switch(message.what){
            case 0:
                List<CollectCouponsBean> list = (List<CollectCouponsBean>)message.obj;
                // Rows are appended rather than replaced, which works because the load runs only
                // once.
                mData.addAll(list);
                collectCouponsAdapter.notifyDataSetChanged();
                break;
            case 1:
                String resultCode = (String)message.obj;
                // Any what 1 reply, whether from a single claim or from claiming all, shows the
                // success toast and closes the screen.
                ArtUtils.makeText(this,"领取成功");
                finish();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.collect_coupons_receive_all_btn:
                if (LoginUserInfoUtil.isLogin()){
                    // comma-separated ids of all listed coupons
                    String ids = "";
                    // Joins the ids in list order. For example, coupons a, b and c give "a,b,c",
                    // and an empty list gives "".
                    for (int i= 0;i < mData.size();i++){
                        // The separator goes in only once ids holds text, so the first id gets no
                        // leading comma.
                        if (ids != null && !ids.equals("")){
                            ids = ids + "," + mData.get(i).getId();
                        }else {
                            ids = ids + mData.get(i).getId();
                        }
                    }

                    mPresenter.addCouponAll(Message.obtain(this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),ids);
                }else {
                    startActivity(new Intent(CollectCouponsActivity.this, LoginActivity.class));
                }

                break;
        }
    }
}
