/*
 * Shows a fixed page titled with how to become a franchisee. Its only interaction is a back arrow
 * that closes the page. The framework inflates the layout returned by initView, initData then
 * fills the bound title views, and the activity itself serves as the click listener. A presenter
 * is built from the app component, but the loading hooks do nothing and handleMessage has no
 * cases, so incoming messages are accepted and ignored.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.BecomeFranchiseePresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class BecomeFranchiseeActivity extends BaseActivity<BecomeFranchiseePresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_become_franchisee;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("如何成为加盟商");
        title_back_img.setVisibility(View.VISIBLE);
        // Listeners are wired from initData, which relies on the views already being bound, since
        // title_back_img is dereferenced here without a null check.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    @Override
    @Nullable
    public BecomeFranchiseePresenter obtainPresenter() {
        return new BecomeFranchiseePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails fast in checkNotNull before it can reach the snackbar call.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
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
