/*
 * Shows how many districts an agent is responsible for, with a list of cities below. initData
 * reads agentId, attaches an adapter over mData and asks the presenter once for the territory. The
 * presenter replies through handleMessage with what 0 carrying a TerritoryBean, which setData
 * turns into the count text and list rows. The screen has no refresh or paging, so the list is
 * filled only when a response arrives.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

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
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TerritoryBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.agent.ResponsibleAreaPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter.ResponsibleAreaAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 当前负责的区域的界面
 */
public class ResponsibleAreaActivity extends BaseActivity<ResponsibleAreaPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.responsible_area_number_tv)
    TextView responsible_area_number_tv;
    @BindView(R.id.responsible_area_rv)
    RecyclerView responsible_area_rv;
    /**
     * The adapter wraps this same list object, so rows appear only after additions here are
     * followed by notifyDataSetChanged.
     */
    private List<CityBean> mData = new ArrayList<>();
    private ResponsibleAreaAdapter responsibleAreaAdapter;
    private String agentId = "";
    private TerritoryBean territoryBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_responsible_area;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra gives null when the extra is missing, and the value goes to the presenter
        // without a check.
        agentId = getIntent().getStringExtra("agentId");
        title_center_text.setText("当前负责的区域");
        title_back_img.setVisibility(View.VISIBLE);
        //初始化RecyclerView
        ArtUtils.configRecyclerView(responsible_area_rv, new LinearLayoutManager(this));
        // The adapter receives the shared list and this activity.
        responsibleAreaAdapter = new ResponsibleAreaAdapter(mData, this);
        responsible_area_rv.setAdapter(responsibleAreaAdapter);
        mPresenter.getTerritory(Message.obtain(this, "msg"), agentId);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    /**
     * Appends without clearing first, so each handled response adds its cities after the rows
     * already shown.
     */
    private void setData() {
        responsible_area_number_tv.setText(territoryBean.getDistrictNumber());
        mData.addAll(territoryBean.getCity());
        responsibleAreaAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public ResponsibleAreaPresenter obtainPresenter() {
        return new ResponsibleAreaPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Only shows the text as a snackbar; the list and the count stay as they were.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled; the cast below relies on the presenter sending a TerritoryBean
        // with it, and any other code is ignored.
        switch (message.what) {
            case 0:
                territoryBean = (TerritoryBean) message.obj;
                setData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
