/*
 * Splash-ad screen that leads to MainActivity. On a first launch it shows a GuideDialog and starts
 * only after the dialog callback fires, which also clears the first-launch flag. On other launches
 * it starts at once. Starting asks the presenter for ad image URLs, runs a five-second countdown
 * on the skip text and sets up a paging banner over those URLs. handleMessage treats what 0 as the
 * ad result. The screen opens MainActivity and finishes in three cases: the countdown ends, the
 * skip text is tapped, or the result holds no ads.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.SharedPreferenceUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.GuideAdBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.login.AdvertisementPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.dialog.GuideDialog;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class AdvertisementActivity extends BaseActivity<AdvertisementPresenter> implements IView, View.OnClickListener {


    @BindView(R.id.advertisement_banner)
    ConvenientBanner advertisement_banner;
    @BindView(R.id.advertisement_jump_over_tv)
    TextView advertisement_jump_over_tv;


    /**
     * The ad image URLs that back the banner pages. The list starts empty and is filled from the
     * presenter's reply.
     */
    private List<String> mData = new ArrayList<>();

    /**
     * The auto-forward countdown, kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer mTimer;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_advertisement;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // On the first launch the consent dialog comes first; the ads start once it is accepted.
        if (SharedPreferenceUtil.getIsFristState()) {
            new GuideDialog(this, dialog -> {
                // The flag is cleared before starting, so later launches skip the dialog and go
                // straight to start().
                SharedPreferenceUtil.setIsFristState(false);
                dialog.dismiss();
                start();
            }).show();
        } else {
            start();
        }
    }

    private void start() {
        // The request goes out before the banner is set up. Its result comes back later through
        // handleMessage.
        mPresenter.getGuideAd(Message.obtain(this, "msg"));

        // The countdown runs 5000 ms with 1000 ms ticks. onTick shows whole seconds left, because
        // integer division drops the fraction: with 3200 ms left the text reads 3秒.
        mTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {     //计时器循环方法
                // The isFinishing guard stops label updates once the activity is closing, for
                // example after a skip.
                if (!AdvertisementActivity.this.isFinishing()) {
                    advertisement_jump_over_tv.setText((millisUntilFinished / 1000) + "秒");
                }
            }

            public void onFinish() {           //计时器结束方法

                // Without this guard, a countdown still running after a skip could open
                // MainActivity a second time before onDestroy cancels it.
                if (!AdvertisementActivity.this.isFinishing()) {
                    startActivity(new Intent(AdvertisementActivity.this, MainActivity.class));
                    finish();
                }
            }
        }.start();    //使用Start()方法来启动计时器

        // The banner is first bound here with the list as it stands, which may still be empty.
        // handleMessage binds it again once URLs arrive.
        initBanner();

        initListener();
    }

    private void initListener() {
        advertisement_jump_over_tv.setOnClickListener(this);
    }


    //滚动广告初始化
    private void initBanner() {
        // The factory creates one LocalImageHolderView per page, and each page shows one entry of
        // mData.
        advertisement_banner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {

                        return new LocalImageHolderView(); //指定关于viewpager的实现类
                    }
                }, mData);
    }

    @Nullable
    @Override
    public AdvertisementPresenter obtainPresenter() {
        // The presenter is built with the app component obtained from this activity's context.
        return new AdvertisementPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws at once on a null message instead of passing it to the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // For what 0, obj is a GuideAdBean. Its ad URLs are appended to mData. An empty list sends
        // the user straight to MainActivity; otherwise the banner is rebuilt so the new pages
        // appear.
        switch (message.what) {
            case 0:
                GuideAdBean bean = (GuideAdBean) message.obj;

                mData.addAll(bean.getAd());

                if (mData == null || mData.size() == 0) {
                    startActivity(new Intent(AdvertisementActivity.this, MainActivity.class));
                    finish();
                } else {
                    initBanner();
                }

                break;

        }
    }

    @Override
    protected void onDestroy() {
        // mTimer is still null if start() never ran, for example when the first-launch dialog was
        // never confirmed. Cancelling stops onTick and onFinish from firing for a destroyed
        // activity.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A skip leaves immediately. The countdown is cancelled later, when onDestroy runs.
            case R.id.advertisement_jump_over_tv:
                startActivity(new Intent(AdvertisementActivity.this, MainActivity.class));
                finish();
                break;
        }
    }


    //滚动广告自定义实现类
    public class LocalImageHolderView implements Holder<String> {
        /**
         * One image view per holder. createView makes it, and UpdateUI reuses it for whatever page
         * the holder shows.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView=new ImageView(context);
            // This local drawable is shown until Glide loads the page URL in UpdateUI.
            imageView.setImageResource(R.mipmap.img_zhanwei);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Loads the page's URL center-cropped. The same drawable serves as the placeholder
            // while loading and as the fallback if the load fails.
            Glide.with(AdvertisementActivity.this).load(data).apply(new RequestOptions().centerCrop().error(R.mipmap.qdy).placeholder(R.mipmap.qdy)).into(imageView);
        }
    }
}
