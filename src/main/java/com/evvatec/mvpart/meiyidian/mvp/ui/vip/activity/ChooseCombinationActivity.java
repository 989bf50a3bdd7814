/*
 * Shows the gift combinations loaded for the "vipId" extra, lets the user pick exactly one, and on
 * confirm asks the presenter for that combination's stock. mData and mPosition hold the list and
 * the chosen index, and the adapter reads the same mData list. Results come back through
 * handleMessage: what 0 fills the list, and what 1 or 500 either shows a text or returns the
 * chosen bean to the caller with result code 1313. initData must create the adapter before
 * initListener registers the item click on it.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity;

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

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VIPStockBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipCombinationBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.vip.ChooseCombinationPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.adapter.ChooseCombinationAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 选择组合
 */
public class ChooseCombinationActivity extends BaseActivity<ChooseCombinationPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.title_back_img)
    ImageView title_back_img;

    @BindView(R.id.choose_combination_rv)
    RecyclerView choose_combination_rv;

    @BindView(R.id.choose_combination_ok_btn)
    Button choose_combination_ok_btn;

    /**
     * Read from the "vipId" extra and passed unchanged to the presenter when loading combinations.
     */
    private String id;

    /**
     * The adapter holds this same list, so updates change it in place and then notify instead of
     * replacing it.
     */
    private List<VipCombinationBean> mData = new ArrayList<>();

    private ChooseCombinationAdapter chooseCombinationAdapter;

    /**
     * Index of the chosen row; it starts at 0, so confirming without a tap uses the first row.
     */
    private int mPosition = 0;

    /**
     * Kept in a field so scrollToPosition can reach it after setup.
     */
    private LinearLayoutManager mLayoutManager;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_choose_combination;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra("vipId");
        title_center_text.setText("选择赠送组合");
        title_back_img.setVisibility(View.VISIBLE);

        mLayoutManager = new LinearLayoutManager(this);//创建布局管理
        ArtUtils.configRecyclerView(choose_combination_rv, mLayoutManager);
        chooseCombinationAdapter = new ChooseCombinationAdapter(mData,this);
        choose_combination_rv.setAdapter(chooseCombinationAdapter);

        // Sent after the adapter is attached, so case 0 of handleMessage always has an adapter to
        // notify.
        mPresenter.getVipCombination(Message.obtain(this,"msg"),id);

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        choose_combination_ok_btn.setOnClickListener(this);

        chooseCombinationAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Single select: tapping row 2 while row 0 is chosen sets row 0 false, sets row 2
                // true and stores mPosition = 2; the full refresh then redraws both rows.
                mData.get(mPosition).setSelect(false);
                mData.get(position).setSelect(true);
                mPosition = position;

                chooseCombinationAdapter.notifyDataSetChanged();
            }
        });
    }

    @Nullable
    @Override
    public ChooseCombinationPresenter obtainPresenter() {
        return new ChooseCombinationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Left empty, so neither request shows a progress indicator.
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
        // 0 carries the combination list; 1 and 500 both carry a VIPStockBean from getStock.
        switch (message.what) {
            case 0:
                List<VipCombinationBean> list = (List<VipCombinationBean>) message.obj;
                // Appends to whatever is already in the list.
                mData.addAll(list);
                chooseCombinationAdapter.notifyDataSetChanged();
                break;
            case 1:
            case 500:
                VIPStockBean vipStockBean = (VIPStockBean) message.obj;
                // A type of "0" shows the adequate text and keeps the screen open; any other type
                // returns the combination at mPosition as it stands when the reply arrives.
                if (vipStockBean.getType().equals("0")) {
                    ArtUtils.makeText(this,vipStockBean.getAdequate());
                } else {
                    VipCombinationBean vipCombinationBean = mData.get(mPosition);
                    Intent intent = new Intent();
                    intent.putExtra("vipCombinationBean",vipCombinationBean);
                    setResult(1313,intent);
                    finish();
                }

                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.choose_combination_ok_btn:
                // The bounds check covers confirming before any data has arrived: with mPosition 0
                // and size 0 it yields null, so no request is sent.
                VipCombinationBean vipCombinationBean = mPosition < mData.size() ? mData.get(mPosition) : null;
                if (vipCombinationBean != null) {
                    mPresenter.getStock(Message.obtain(this,"msg"),vipCombinationBean.getCombinationId());
                }
                break;
        }
    }

    /**
     * EventBus handler for events posted with this tag and an int; offset 0 puts that row at the
     * top of the list.
     */
    @Subscriber( tag = "ScrollToPosition")
    public void scrollToPosition(int position) {
        mLayoutManager.scrollToPositionWithOffset(position, 0);
    }
}
