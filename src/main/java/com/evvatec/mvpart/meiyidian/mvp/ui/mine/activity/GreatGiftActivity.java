/*
 * Sets up a titled screen with a RecyclerView laid out by a vertical LinearLayoutManager, backed
 * by a presenter built from the app component. Messages from the presenter only pass a null check,
 * and text messages appear as a snackbar.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.GreatGiftPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 大礼包: a title and a list. Nothing starts this screen and its presenter has no requests, so the
 * list stays empty.
 */
public class GreatGiftActivity extends BaseActivity<GreatGiftPresenter> implements IView {
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.vip_rv)
    RecyclerView vip_rv;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // title_center_text and vip_rv are both bound by id from this layout, so the layout must
        // contain them.
        return R.layout.activity_great_gift;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("大礼包");
        // The one-argument LinearLayoutManager constructor gives a vertical orientation, so rows
        // would stack top to bottom.
        ArtUtils.configRecyclerView(vip_rv, new LinearLayoutManager(this));
    }

    @Nullable
    @Override
    public GreatGiftPresenter obtainPresenter() {
        return new GreatGiftPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // The null check above rejects a null text with a NullPointerException before anything is
        // shown.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
    }
}
