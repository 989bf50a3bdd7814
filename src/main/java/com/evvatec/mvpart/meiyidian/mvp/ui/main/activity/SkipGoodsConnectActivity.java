/*
 * Shows a web page in-app: initData titles the screen, sets up the WebView and loads the address
 * passed in the intent, and the back icon finishes the activity. The presenter is only created,
 * and handleMessage just checks its argument for null.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.presenter.SkipGoodsConnectPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Opens the goods link tapped in a chat (extra "url") in a WebView; links stay in the WebView.
 */
public class SkipGoodsConnectActivity extends BaseActivity<SkipGoodsConnectPresenter> implements IView {

    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_skip_goods_connect;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("商品详情");
        // Without a client of its own, the WebView would pass link taps to another app.
        web_view.setWebViewClient(new WebViewClient());
        WebSettings settings = web_view.getSettings();
        // Lets scripts on the loaded page run.
        settings.setJavaScriptEnabled(true);
        // Together with overview mode below, the page is laid out at its own viewport width and
        // zoomed out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The caller must put the address under the extra "url"; getStringExtra yields null when
        // it is absent.
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.title_back_img)
    public void onClick(View view) {
        // Only the back icon is bound, so finishing is the sole action.
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    @Nullable
    @Override
    public SkipGoodsConnectPresenter obtainPresenter() {
        return new SkipGoodsConnectPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    }
}
