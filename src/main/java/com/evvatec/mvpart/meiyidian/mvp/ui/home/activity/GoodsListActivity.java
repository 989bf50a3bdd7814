/*
 * Screen for an index list of goods: it inflates its layout, builds its presenter from the app
 * component and shows messages as a snackbar, while its loading and data setup hooks do nothing.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.os.Bundle;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.GoodsListPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 产品索引列表
 */
public class GoodsListActivity extends BaseActivity<GoodsListPresenter> implements IView {


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_goods_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public GoodsListPresenter obtainPresenter() {
        // The presenter is built from the application component found through this activity's
        // context.
        return new GoodsListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:

                break;
        }
    }

}
