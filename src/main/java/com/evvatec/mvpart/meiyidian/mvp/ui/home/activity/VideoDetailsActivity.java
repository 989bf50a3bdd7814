/*
 * Shows one video entry with its title, date and player, in one of two modes chosen by the "type"
 * intent extra: "1" loads a FAQ entry, and any other value, null included, loads a material entry
 * with like, collect and share controls. initData asks the presenter for the entry, and the
 * presenter answers through handleMessage, where the what code picks the branch that fills the
 * views or updates a counter. The material result is kept in materialBean. The click handlers read
 * it and the like and collect replies change it, so those handlers do nothing until it has
 * arrived. setVideo sets up the player and its rotation helper, which the lifecycle callbacks
 * pause and release.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.listener.SampleListener;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FaqBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.home.VideoDetailsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.meiyidian.util.ToastUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * As an IView it receives the presenter's Message replies. As a click listener it serves the back,
 * like, collect and share rows registered in initListener.
 */
public class VideoDetailsActivity extends BaseActivity<VideoDetailsPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.video_details_video)
    StandardGSYVideoPlayer video_details_video;
    @BindView(R.id.video_details_title_tv)
    TextView video_details_title_tv;
    @BindView(R.id.video_details_time_tv)
    TextView video_details_time_tv;
    @BindView(R.id.item_search_material_like_ll)
    LinearLayout item_search_material_like_ll;
    @BindView(R.id.item_search_material_collection_ll)
    LinearLayout item_search_material_collection_ll;
    @BindView(R.id.item_search_material_like_iv)
    ImageView item_search_material_like_iv;
    @BindView(R.id.item_search_material_collection_iv)
    ImageView item_search_material_collection_iv;
    @BindView(R.id.item_search_material_like_tv)
    TextView item_search_material_like_tv;
    @BindView(R.id.item_search_material_collection_tv)
    TextView item_search_material_collection_tv;
    @BindView(R.id.transmit_tv)
    TextView transmit_tv;

    @BindView(R.id.item_search_material_di_ll)
    LinearLayout item_search_material_di_ll;
    @BindView(R.id.transmit_ll)
    LinearLayout transmit_ll;

    private boolean isPlay;
    private boolean isPause;
    /**
     * Rotation helper for the player. It is replaced on every setVideo call and released in
     * onDestroy.
     */
    private OrientationUtils orientationUtils;
    /**
     * Progress dialog shown before a like or collect request. It is cancelled by the matching
     * reply or by showMessage, and stays null until initData builds it.
     */
    private LoadingDailog loading;

    /**
     * Entry id from the intent, used for the fetch, the reload under code 6, the share link and
     * addTransmit.
     */
    private String id;
    /**
     * Material entry delivered with what code 0. It stays null in FAQ mode, which is why the click
     * handlers check it first.
     */
    private MaterialBean materialBean;

    /**
     * Mode flag from the intent. Only the exact string "1" selects FAQ mode.
     */
    private String type;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");

        title_back_img.setVisibility(View.VISIBLE);

        // An empty user id is sent when nobody is logged in, so the material request still goes
        // out for anonymous viewers.
        String user_id = "";
        if (LoginUserInfoUtil.isLogin()) {
            user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        }

        // The null check comes first, so a missing extra falls to the material branch instead of
        // throwing. FAQ mode hides item_search_material_di_ll.
        if (type != null && type.equals("1")) {
            item_search_material_di_ll.setVisibility(View.GONE);
            mPresenter.getOneFaq(Message.obtain(this, "msg"), id);
        } else {
            item_search_material_di_ll.setVisibility(View.VISIBLE);
            mPresenter.loadByOneMaterial(Message.obtain(this, "msg"), id, user_id);
        }
        // The dialog is built after the request has been sent. The back key can dismiss it but a
        // touch outside cannot, and it is shown only later, by the like and collect clicks.
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        // Listeners are attached right away, so a click made before the reply arrives reaches
        // onClick while materialBean is still null.
        initListener();
    }


    private void initListener() {
        title_back_img.setOnClickListener(this);
        item_search_material_like_ll.setOnClickListener(this);
        item_search_material_collection_ll.setOnClickListener(this);
        transmit_ll.setOnClickListener(this);
    }

    /**
     * Needs materialBean to be set. Counts are shown as the strings received, and each icon shows
     * its active state only when its flag is exactly "1"; null or any other value shows the
     * inactive icon.
     */
    private void setData() {
        video_details_title_tv.setText(materialBean.getTitle());
        video_details_time_tv.setText(materialBean.getCreateTime());
        setVideo(materialBean.getVideo(), materialBean.getImage());
        item_search_material_like_tv.setText(materialBean.getLikenum());
        item_search_material_collection_tv.setText(materialBean.getCollectnum());
        transmit_tv.setText(materialBean.getTranspondnum());
        if (TextUtils.equals("1", materialBean.getIfCollect())) {
            item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc_small);
        } else {
            item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc_small_nomal);
        }
        if (TextUtils.equals("1", materialBean.getIfLike())) {
            item_search_material_like_iv.setImageResource(R.mipmap.icon_dz_check);
        } else {
            item_search_material_like_iv.setImageResource(R.mipmap.icon_dz);
        }
    }

    private void setData(FaqBean faqBean) {
        video_details_title_tv.setText(faqBean.getTitle());
        video_details_time_tv.setText(faqBean.getCreateTime());
        // The video URL is passed as the thumbnail path too. If Glide cannot load it, the error
        // placeholder is shown.
        setVideo(faqBean.getVideo(), faqBean.getVideo());
    }

    /**
     * Prepares the player for one URL in this order: thumbnail, source, hidden title and back
     * button, a fresh rotation helper, then the fullscreen, playback and lock callbacks.
     */
    private void setVideo(String path, String imgpath) {


        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Placeholder and error use the same image, so a broken or empty path still leaves a
        // thumbnail in place.
        Glide.with(this).load(imgpath).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(imageView);

        video_details_video.setThumbImageView(imageView);
        video_details_video.setUp(path, true, "");

        resolveNormalVideoUI();

        //外部辅助的旋转，帮助全屏
        if (orientationUtils != null) {
            // setVideo runs again when code 6 reloads the entry, so the previous helper's listener
            // is released before the helper is replaced.
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, video_details_video);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        video_details_video.setIsTouchWiget(true);
        //关闭自动旋转
        video_details_video.setRotateViewAuto(false);
        video_details_video.setLockLand(false);
        video_details_video.setShowFullAnimation(false);
        //设置全屏按键功能
        video_details_video.setNeedLockFull(true);
        video_details_video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rotation helper handles the manual fullscreen request before the player
                // opens its fullscreen window.
                orientationUtils.resolveByClick();
                //第一个 true 是否需要隐藏 actionBar ， 第二个 true statusBar
                video_details_video.startWindowFullscreen(VideoDetailsActivity.this, true, true);
            }
        });
        video_details_video.setVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // Rotation stays disabled from setVideo until this callback, so the screen cannot
                // turn before the video is ready.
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
                // Leaving fullscreen hands orientation back to the helper so the screen returns to
                // portrait.
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });
        video_details_video.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player switches rotation off, and unlocking switches it back on.
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }

    private void resolveNormalVideoUI() {
        video_details_video.getTitleTextView().setVisibility(View.GONE);
        // The title view was just hidden, so this text is not visible.
        video_details_video.getTitleTextView().setText("测试视频");
        video_details_video.getBackButton().setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public VideoDetailsPresenter obtainPresenter() {
        return new VideoDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // The loading dialog is cancelled here as well, so it closes when a request ends with a
        // message instead of a reply code.
        ArtUtils.snackbarText(message);
        if (loading != null) {
            loading.cancel();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // The what codes are: 0 material loaded, 1 and 2 collect added or removed, 3 and 4 like
        // added or removed, 5 FAQ loaded, 6 reload. Any other code is ignored. Codes 1 to 4 use
        // materialBean without a check; onClick sends those requests only after it is set.
        switch (message.what) {
            case 0:
                materialBean = (MaterialBean) message.obj;
                setData();
                break;
            case 1:
                if (loading != null) {
                    loading.cancel();
                }
                String userCollectBean1 = (String) message.obj;
                ToastUtil.TextToast(this, "收藏成功");
                materialBean.setIfCollect("1");
                // The count is kept as a string, so "12" becomes "13". An empty or null count is
                // left as it is, and a non-numeric one makes Integer.valueOf throw
                // NumberFormatException.
                if (!TextUtils.isEmpty(materialBean.getCollectnum())) {
                    int num = Integer.valueOf(materialBean.getCollectnum());
                    num++;
                    materialBean.setCollectnum(num + "");
                }
                item_search_material_collection_tv.setText(materialBean.getCollectnum());
                item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc_small);
                break;
            case 2:
                if (loading != null) {
                    loading.cancel();
                }
                String myCollectBean1 = (String) message.obj;
                ToastUtil.TextToast(this, "取消收藏成功");
                materialBean.setIfCollect("0");
                if (!TextUtils.isEmpty(materialBean.getCollectnum())) {
                    int num = Integer.valueOf(materialBean.getCollectnum());
                    num--;
                    // The decrement stops at zero, so "0" stays "0" and never becomes "-1".
                    if (num < 0) {
                        num = 0;
                    }
                    materialBean.setCollectnum(num + "");
                }
                item_search_material_collection_tv.setText(materialBean.getCollectnum());
                item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc_small_nomal);
                break;
            case 3:
                if (loading != null) {
                    loading.cancel();
                }
                String myLikeBean1 = (String) message.obj;
                ToastUtil.TextToast(this, "点赞成功");
                materialBean.setIfLike("1");
                if (!TextUtils.isEmpty(materialBean.getLikenum())) {
                    // The like count follows the same rule as the collect count: "7" becomes "8",
                    // and an empty value is skipped.
                    int num = Integer.valueOf(materialBean.getLikenum());
                    num++;
                    materialBean.setLikenum(num + "");
                }
                item_search_material_like_tv.setText(materialBean.getLikenum());
                item_search_material_like_iv.setImageResource(R.mipmap.icon_dz_check);
                break;
            case 4:
                if (loading != null) {
                    loading.cancel();
                }
                String likeBean1 = (String) message.obj;
                ToastUtil.TextToast(this, "取消点赞成功");
                materialBean.setIfLike("0");
                if (!TextUtils.isEmpty(materialBean.getLikenum())) {
                    int num = Integer.valueOf(materialBean.getLikenum());
                    num--;
                    // Like the collect count, this clamps at zero.
                    if (num < 0) {
                        num = 0;
                    }
                    materialBean.setLikenum(num + "");
                }
                item_search_material_like_tv.setText(materialBean.getLikenum());
                item_search_material_like_iv.setImageResource(R.mipmap.icon_dz);
                break;
            case 5:
                FaqBean faqBean = (FaqBean) message.obj;
                // FAQ replies fill only the title, date and player. The like and collect row stays
                // hidden.
                setData(faqBean);
                break;

            case 6:
                // Repeats the initData request with the current login state, so the entry is
                // fetched again and redrawn through code 0 or code 5.
                String user_id = "";
                if (LoginUserInfoUtil.isLogin()) {
                    user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
                }

                if (type != null && type.equals("1")) {
                    item_search_material_di_ll.setVisibility(View.GONE);
                    mPresenter.getOneFaq(Message.obtain(this, "msg"), id);
                } else {
                    item_search_material_di_ll.setVisibility(View.VISIBLE);
                    mPresenter.loadByOneMaterial(Message.obtain(this, "msg"), id, user_id);
                }
                break;

        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.item_search_material_collection_ll:
                // Like and collect require a login. The request is skipped while materialBean is
                // null, that is before the entry loads or in FAQ mode.
                if (LoginUserInfoUtil.isLogin()) {
                    if (materialBean == null) {
                        break;
                    }
                    if (loading != null) {
                        loading.show();
                    }
                    // Only the exact flag "0" sends an add request. "1", null or any other value
                    // sends the delete request, and the reply comes back as code 1 or code 2.
                    if (TextUtils.equals("0", materialBean.getIfCollect())) {
                        mPresenter.addMyCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), materialBean.getId(), "2");
                    } else {
                        mPresenter.deleteCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), materialBean.getId(), "2");
                    }
                } else {
                    ArtUtils.makeText(this, "未登录，请登录后再试");
                }
                break;
            case R.id.item_search_material_like_ll:
                if (LoginUserInfoUtil.isLogin()) {
                    if (materialBean == null) {
                        break;
                    }
                    if (loading != null) {
                        loading.show();
                    }
                    // The same choice applies to likes, and the reply comes back as code 3 or code
                    // 4.
                    if (TextUtils.equals("0", materialBean.getIfLike())) {
                        mPresenter.addLike(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), materialBean.getId(), "2");
                    } else {
                        mPresenter.removeLike(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), materialBean.getId(), "2");
                    }
                } else {
                    ArtUtils.makeText(this, "未登录，请登录后再试");
                }
                break;

            case R.id.transmit_ll:
                if (materialBean == null) {
                    break;
                }
                // The share link is built from the intent id, not from materialBean.getId(). The
                // dialog also receives the entry title.
                ShareDialog shareDialog = new ShareDialog(this, "http://api.share-host.example/v1/share/shareVideo/" + id, materialBean.getTitle(), "");
                shareDialog.show();

                break;


        }
    }


    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        if (video_details_video != null) {
            // Playback is paused when the screen leaves the foreground. onResume does not restart
            // it.
            video_details_video.onVideoPause();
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
        // The player manager's videos and the rotation listener are released here. Both steps are
        // skipped if the player view was never bound.
        if (video_details_video != null) {
            GSYVideoManager.releaseAllVideos();
            if (orientationUtils != null) {
                orientationUtils.releaseListener();
            }
        }
    }

    /**
     * Receives String events posted with the tag "addTransmit" and reports a forward of this
     * entry's id to the presenter. The event's text is not used.
     */
    @Subscriber(tag = "addTransmit")
    public void addTransmit(String tip) {
        mPresenter.addTransmit(Message.obtain(this, "msg"), id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // the share SDK needs the activity result to finish its callbacks
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
