/*
 * Plays the video of a single banner. initData reads the "bannerId" extra and asks the presenter
 * to load that banner. handleMessage takes the result with what == 0, shows the banner's title and
 * passes its video URL to setVideo. setVideo sets up the StandardGSYVideoPlayer and hooks its
 * fullscreen, lock and playback callbacks to one OrientationUtils. Rotation stays off until
 * onPrepared reports that playback has begun; onPause pauses the player, and onDestroy releases
 * all videos and the orientation listener.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.listener.SampleListener;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.BannerVideoPresenter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class BannerVideoActivity extends BaseActivity<BannerVideoPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.banner_video_video)
    StandardGSYVideoPlayer banner_video_video;
    /**
     * Replaced in initData by getStringExtra, which returns null when the extra is missing; that
     * null is then passed to the presenter as it is.
     */
    private String id = "";
    /**
     * Becomes true when the player reports onPrepared.
     */
    private boolean isPlay;
    /**
     * Kept in step with the lifecycle: true after onPause, false after onResume.
     */
    private boolean isPause;
    /**
     * Stays null until setVideo runs, which is why the callbacks and onDestroy check it before
     * use.
     */
    private OrientationUtils orientationUtils;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_banner_video;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra("bannerId");
        title_back_img.setVisibility(View.VISIBLE);
        // The answer comes back later through handleMessage, not as a return value.
        mPresenter.loadByOneAd(Message.obtain(this, "msg"), id);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);

    }

    /**
     * Called only from handleMessage, once the banner has loaded, so the player is configured only
     * after a video URL exists.
     */
    private void setVideo(String video) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The video URL also serves as the thumbnail source, and the placeholder image is shown
        // both while it loads and when loading fails.
        Glide.with(BannerVideoActivity.this)
                .load(video)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.img_zhanwei)
                        .error(R.mipmap.img_zhanwei))
                .into(imageView);
        banner_video_video.setThumbImageView(imageView);
        banner_video_video.setUp(video, true, "");

        resolveNormalVideoUI();
        //设置旋转
        orientationUtils = new OrientationUtils(this, banner_video_video);
        orientationUtils.setEnable(false);
        banner_video_video.setIsTouchWiget(true);
        banner_video_video.setRotateViewAuto(false);
        banner_video_video.setLockLand(false);
        banner_video_video.setShowFullAnimation(false);
        // Shows a lock control in fullscreen; the LockClickListener below ties that lock to
        // rotation.
        banner_video_video.setNeedLockFull(true);
        banner_video_video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotates the screen first, then puts the player into window fullscreen with the
                // action bar and status bar hidden.
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                banner_video_video.startWindowFullscreen(BannerVideoActivity.this, true, true);
            }
        });
        banner_video_video.setVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {

                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                isPlay = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    // Turns the screen back to portrait when the user leaves fullscreen.
                    orientationUtils.backToProtVideo();
                }
            }
        });
        banner_video_video.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // A locked player disables rotation, and unlocking turns it back on.
                    orientationUtils.setEnable(!lock);
                }
            }
        });

    }


    /**
     * The player's own title and back button are hidden because the activity's title bar already
     * has a back image and the banner title.
     */
    private void resolveNormalVideoUI() {
        banner_video_video.getTitleTextView().setVisibility(View.GONE);
        banner_video_video.getTitleTextView().setText("测试视频");
        banner_video_video.getBackButton().setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public BannerVideoPresenter obtainPresenter() {
        return new BannerVideoPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // A what of 0 means obj holds the loaded BannerBean, and the cast relies on that; other
        // codes are ignored.
        if (message.what == 0) {
            BannerBean bannerBean = (BannerBean) message.obj;
            title_center_text.setText(bannerBean.getTitle());
            setVideo(bannerBean.getVideo());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back_img){
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        if (banner_video_video != null) {
            // Pauses playback; onResume does not restart it.
            banner_video_video.onVideoPause();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (banner_video_video != null) {
            // releaseAllVideos is static on GSYVideoManager and releases the shared player; the
            // orientation listener is released as well, so it stops following the device's
            // orientation.
            GSYVideoManager.releaseAllVideos();
            if (orientationUtils != null) {
                orientationUtils.releaseListener();
            }
        }
    }
}
