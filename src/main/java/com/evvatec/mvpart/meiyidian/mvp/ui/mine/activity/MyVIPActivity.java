/*
 * Shows the logged-in user's VIP entries in a list, or a placeholder block when there are none,
 * and keeps the user's bank cards in a static list. initData sets up the title bar and the
 * RecyclerView, then asks the presenter for both data sets. onResume sends the same two requests
 * again, so the data reloads whenever the screen comes back to the foreground. Results arrive in
 * handleMessage, keyed by message.what. All clicks go through one onClick switch, which closes the
 * screen, opens the purchase record screen, or closes it and posts an EventBus event.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyVipBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.MyVIPPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.MyVIPAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class MyVIPActivity extends BaseActivity<MyVIPPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.my_vip_rv)
    RecyclerView my_vip_rv;
    @BindView(R.id.my_vip_no_vip_ll)
    LinearLayout my_vip_no_vip_ll;
    @BindView(R.id.my_vip_to_pay_tv)
    TextView my_vip_to_pay_tv;
    /**
     * Handed to MyVIPAdapter once, in initData; handleMessage clears and refills this same list
     * object instead of reassigning the field, then notifies that adapter.
     */
    private List<MyVipBean> mData = new ArrayList<>();
    private MyVIPAdapter myVIPAdapter;
    /**
     * Public and static, so it is shared across instances and outlives this activity; each what ==
     * 1 result replaces the whole reference, and that can leave it null if the message carried no
     * object.
     */
    public static List<BankCardBean> bankCardBeans=new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_vip;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Title bar setup: the centre title, a right-hand text link in grey at 14sp, and the back
        // arrow, both of which the layout may otherwise hide.
        title_center_text.setText("我的VIP");
        title_right_text.setText("优享记录");
        title_right_text.setTextColor(ContextCompat.getColor(this,R.color.color_666666));
        title_right_text.setTextSize(14);
        title_right_text.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(my_vip_rv,new LinearLayoutManager(this));
        myVIPAdapter = new MyVIPAdapter(mData,MyVIPActivity.this);
        my_vip_rv.setAdapter(myVIPAdapter);

        // Both requests are keyed by the logged-in user's id, and their replies come back through
        // handleMessage via the Message obtained here.
        mPresenter.getMyVip(Message.obtain(this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId());
        mPresenter.getBankCardList(Message.obtain(this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId());
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
        my_vip_to_pay_tv.setOnClickListener(this);
    }

    @Nullable
    @Override
    public MyVIPPresenter obtainPresenter() {
        return new MyVIPPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // what == 0 carries the VIP list and what == 1 the bank card list; any other value is
        // ignored.
        switch (message.what) {
            case 0:
                List<MyVipBean> list=(List<MyVipBean>) message.obj;
                // A null or empty result shows the placeholder and hides the list; for example, a
                // list of 3 entries hides the placeholder and shows the 3 rows.
                if (list!=null&&list.size()!=0){
                    my_vip_no_vip_ll.setVisibility(View.GONE);
                    my_vip_rv.setVisibility(View.VISIBLE);
                }else {
                    my_vip_no_vip_ll.setVisibility(View.VISIBLE);
                    my_vip_rv.setVisibility(View.GONE);
                }
                // The clear runs even when the result is null, so a null reply wipes rows that
                // were shown earlier instead of leaving stale data.
                mData.clear();
                if (list!=null){
                    mData.addAll(list);
                }
                myVIPAdapter.notifyDataSetChanged();
                break;
            case 1:
                bankCardBeans=(List<BankCardBean>) message.obj;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_text:
                startActivity(new Intent(MyVIPActivity.this,MemberPurchaseRecordActivity.class));
                break;
            // Closes this screen first, then posts the string "toVip" under the tag "toVip" on the
            // default EventBus, so any subscriber registered for that tag can react.
            case R.id.my_vip_to_pay_tv:
                finish();
                EventBus.getDefault().post("toVip","toVip");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the initData requests so that changes made on other screens show up after
        // returning here.
        mPresenter.getMyVip(Message.obtain(this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId());
        mPresenter.getBankCardList(Message.obtain(this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }
}
