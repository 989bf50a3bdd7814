/*
 * Plays a looping video on a surface, shows the video's details, and handles likes, comments,
 * shares and a timed coupon. Start-up reads the ids from the intent, prepares the surface and
 * player, and requests the coupon; each resume re-requests the detail. Presenter replies come back
 * through handleMessage by code: the detail reply fills the screen and supplies the video address,
 * and the coupon reply starts a countdown. Playback begins once both the surface exists and the
 * address is known, whichever arrives second. The isPlaying and isCanPlay flags coordinate that
 * hand-off across lifecycle calls.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.find;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.LoadByOneBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.FindPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MyUserInfoActivityActivity;
import com.evvatec.mvpart.meiyidian.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class FindVideoDetailsActivity extends BaseActivity<FindPresenter> implements IView, MediaPlayer.OnVideoSizeChangedListener {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContent )
    TextView tvContent ;
    @BindView(R.id.buttonGz)
    TextView buttonGz;
    @BindView(R.id.tvLikeNum)
    TextView tvLikeNum;
    @BindView(R.id.tvPl)
    TextView tvPl;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.sv_start)
    SurfaceView svStart;
    @BindView(R.id.imgLike)
    RoundedImageView imgLike;
    @BindView(R.id.imgPl)
    RoundedImageView imgPl;
    @BindView(R.id.imgShare)
    RoundedImageView imgShare;
    @BindView(R.id.playVideo_progressBar)
    ProgressBar mProgressBar;
    /**
     * Null until the first detail reply; click handlers and the fling gesture check it before use.
     */
    MaterialBean bean;
    ShareDialog shareDialog;
    /**
     * Created only when the coupon is not yet claimed; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set by the coupon reply. The click on llHasYouHui reads it without a null check.
     */
    private LoadByOneBean loadByOneBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields declared with @BindView in this class, including those declared further
        // down.
        ButterKnife.bind(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_find_video_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // couponId may be absent; loadByOneCoupon then hides the coupon view.
        id = getIntent().getStringExtra("id");
        couponId = getIntent().getStringExtra("couponId");
        // user_id stays empty for a guest, and the detail and coupon requests are then sent with
        // the empty string.
        if (LoginUserInfoUtil.isLogin()) {
            user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        }
        // play() must run first because it creates the player and surface callback that the detail
        // reply later relies on.
        play();
        loadByOneCoupon();
    }

    @BindView(R.id.room_view)
    RelativeLayout roomView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_find_user)
    ImageView iv_find_user;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llHasYouHui)
    LinearLayout llHasYouHui;
    @BindView(R.id.llNotHasYouHui)
    LinearLayout llNotHasYouHui;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.coupon_id)
    TextView coupon_id;


    /**
     * Decides how the coupon panel appears. An already claimed coupon shows its price at once;
     * otherwise the price view is hidden behind a countdown.
     */
    private void startCountDownTimer() {


        // When ifGet is "1", the panel switches straight to the price view labelled as claimed,
        // and no timer is created.
        if ("1".equals(loadByOneBean.getIfGet())) {
            tv_coupon.setText("已领取");
            llHasYouHui.setVisibility(View.VISIBLE);
            llNotHasYouHui.setVisibility(View.GONE);
            tv_price.setText(loadByOneBean.getMoney() + "元");
            return;
        }

        // Runs for 10 seconds in 1-second ticks: 10 × 1000 ms in total, 1000 ms per tick.
        countDownTimer = new CountDownTimer(1*10 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds, so 9,400 ms left displays as "9s".
                long b = millisUntilFinished / 1000;
                 tvTime.setText(b + "s");
                    llHasYouHui.setVisibility(View.GONE);
                    llNotHasYouHui.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFinish() {
                // After the countdown, the price view replaces the timer and the coupon can be
                // tapped to claim.
                llHasYouHui.setVisibility(View.VISIBLE);
                llNotHasYouHui.setVisibility(View.GONE);
                tv_price.setText(loadByOneBean.getMoney() + "元");
            }
        };
        countDownTimer.start();
    }


    private void getdetail() {
        // The presenter replies through handleMessage; code 0 carries the MaterialBean.
        mPresenter.loadByOneMaterial(Message.obtain(this, "msg"), id, user_id);
    }

    private void loadByOneCoupon() {
        // Without a coupon id, nothing is requested, so code 8 never arrives and no timer starts.
        if (TextUtils.isEmpty(couponId)) {
            coupon_id.setVisibility(View.GONE);
            return;
        }
        mPresenter.loadByOne(Message.obtain(this, "msg"), couponId, user_id);
    }

    private void setData() {
        // The "" concatenations turn a null title or count into the text "null" rather than
        // throwing.
        tvName.setText("@" + bean.getPublisher());
        tvContent.setText("" + bean.getTitle());
        GlideUtils.loadImage(this,bean.getAvatar(),iv_find_user);
        // Hides the follow button when the logged-in user is the publisher.
        if (!TextUtils.isEmpty(user_id) && user_id.equals(bean.getAdminId())) {
            buttonGz.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getLikenum())) {
            tvLikeNum.setText("" + bean.getLikenum());
        }
        if (!TextUtils.isEmpty(bean.getCommentnum())) {
            tvPl.setText("" + bean.getCommentnum());
        }
        if (!TextUtils.isEmpty(bean.getTranspondnum())) {
            tvShare.setText("" + bean.getTranspondnum());
        }
        // Only the exact string "1" shows the red like icon; any other value, including null,
        // shows the plain one.
        if (TextUtils.equals("1", bean.getIfLike())) {
            GlideUtils.loadImage(this, R.mipmap.icon_dz_red, imgLike);
        } else {
            GlideUtils.loadImage(this, R.mipmap.icon_dzv, imgLike);
        }

        // url is filled only on the first detail reply, so later refetches after a like or comment
        // do not restart playback.
        if (TextUtils.isEmpty(url)) {
            url = bean.getVideo();
            // Starts now only if the surface already exists; otherwise surfaceCreated starts it
            // once it sees url.
            if (isCanPlay) {
                PlayVideo();
            }

        }

    }

    /**
     * Holds 0 and is not read by playback.
     */
    private int currentPosition = 0;// 当前播放位置
    String user_id = "";
    private String url;
    private int surfaceWidth, surfaceHeight;
    private boolean isPlaying = false;
    private SurfaceHolder holder;
    private MediaPlayer player;// 播放器
    private String id;// 视频id
    String couponId = "";// 优惠券id
    /**
     * True once the surface exists and until a playback attempt begins; tells setData whether it
     * may start the video itself.
     */
    private boolean isCanPlay = false;


    /**
     * Sets up the surface callback and a player that is not yet bound to any source, then records
     * the screen size used later by changeVideoSize.
     */
    private void play() {
        holder = svStart.getHolder();// 获得SurfaceHolder对象
        holder.setKeepScreenOn(true);
        holder.addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Covers the case where the detail arrived before the surface. The isPlaying check
                // stops a recreated surface from restarting a running player.
                if (!isPlaying && !TextUtils.isEmpty(url)) {
                    PlayVideo();
                }
                // Set after the check, so a start made here is followed by isCanPlay becoming true
                // again even though PlayVideo cleared it.
                isCanPlay = true;
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });

        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnVideoSizeChangedListener(this);
        // Starts the player on prepare if it is not already running; PlayVideo also starts it
        // directly after its synchronous prepare.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (!player.isPlaying()) {
                    player.start();
                }
            }
        });
        // These are the full display dimensions, not the surface's own size, and they serve as the
        // fitting box in changeVideoSize.
        Display currentDisplay = getWindowManager().getDefaultDisplay();// 得到当前屏幕
        surfaceWidth = currentDisplay.getWidth();
        surfaceHeight = currentDisplay.getHeight();
        setListener();
    }

    // 左滑进入发布者主页的手势
    private GestureDetector gestureDetector;

    /**
     * Feeds touches on the video surface, and on the activity, to a single detector.
     */
    private void setListener() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            //扔
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                // A swipe from right to left of more than 50 pixels opens the publisher's page,
                // once the detail has loaded.
                if (bean != null && e1.getX() - e2.getX() > 50) {
                    Intent intent = new Intent(FindVideoDetailsActivity.this, MyUserInfoActivityActivity.class);
                    intent.putExtra("id", bean.getAdminId());
                    startActivity(intent);
                } else if (e2.getX() - e1.getX() > 50) {
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onDown(MotionEvent motionEvent) {
                System.err.println("按下");
                // Returning true from onDown is what lets the detector receive the rest of the
                // gesture and report a fling.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return super.onDoubleTap(e);
            }
        });

        svStart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isPlaying) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is re-requested on every resume, including the first, so counts refresh after
        // returning from other screens.
        getdetail();
        // A paused player is reset to the idle state and isPlaying cleared, so a later
        // surfaceCreated can set the source again. A player still running is left untouched.
        if (isPlaying) {
            isPlaying = false;
            if (!player.isPlaying()) {
                player.reset();
            }
        }

        // Closes a share dialog left open when the user comes back from sharing.
        if (null != shareDialog) {
            shareDialog.dismiss();
        }

    }

    @Override
    protected void onDestroy() {
        // The player is released here and must not be used after this point.
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
        if (null != countDownTimer) {
            countDownTimer.cancel();
            // onFinish is called directly after cancel, so the panel ends in its price view before
            // the timer reference is dropped.
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        super.onDestroy();
    }


    /**
     * Binds url to the current surface, prepares synchronously and loops. A source can only be set
     * on an idle player, so a second call without a reset fails.
     */
    public void PlayVideo() {

        try {
            player.setDataSource(url);
            // Cleared before preparing so setData cannot start a second attempt while this one
            // runs.
            isCanPlay = false;
            player.setDisplay(holder);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                      player.setLooping(true);// 设置循环播放
            // prepare() blocks the calling thread until the source is ready; a bad address or
            // network failure lands in the catch and shows a load-failure toast.
            player.prepare();

            player.start();
            // Reached only when start() returns without error; on failure isPlaying stays false.
            isPlaying = true;
        } catch (Exception e) {
            Toast.makeText(this, "视频加载失败", Toast.LENGTH_SHORT).show();
        }


    }


    @Nullable
    @Override
    public FindPresenter obtainPresenter() {

        return new FindPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * All listed ids share this handler, which branches on the tapped view's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_find_user, 2131296458, R.id.imgLike, R.id.imgPl, R.id.imgShare, R.id.llHasYouHui })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_find_user:
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(FindVideoDetailsActivity.this, MyUserInfoActivityActivity.class);
                intent.putExtra("id", bean.getAdminId());
                startActivity(intent);
                break;
            case R.id.imgLike:
                if (bean == null) {
                    return;
                }
                // A value of "0" sends a like, and anything else sends an unlike. The reply codes
                // 4 and 5 refetch the detail, which redraws the icon.
                if (TextUtils.equals("0", bean.getIfLike())) {
                    //点赞
                    mPresenter.addLike(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), bean.getId());
                } else {
                    //取消点赞
                    mPresenter.removeLike(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), bean.getId());
                }
                break;
            case R.id.imgPl:
                showCommentDialog();
                break;
            case R.id.imgShare:
                if (bean == null) {
                    return;
                }
                // The shared link is built from the video id, with the title as share text.
                shareDialog = new ShareDialog(this, "http://api.share-service.example/v1/share/shareVideo/" + bean.getId(), bean.getTitle(), "美益点");
                shareDialog.show();
                break;
            case R.id.llHasYouHui:
                // Claims only while not yet claimed; the code 6 reply marks it claimed locally.
                if (!"1".equals(loadByOneBean.getIfGet())) {
                    //领取优惠券
                    mPresenter.receiveCoupon(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), couponId);
                }

                break;
        }
    }


    /**
     * Reacts to an event bus post tagged "addTransmit". The posted string is ignored and the
     * current video's id is sent instead.
     */
    @Subscriber(tag = "addTransmit")
    public void addTransmit(String id) {
        mPresenter.addTransmit(Message.obtain(this, "msg"), this.id);
    }

    CommentForVadioDialog dialog;

    /**
     * Any open comment dialog is closed before a new one is shown, so at most one is visible.
     */
    private void showCommentDialog() {

        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        dialog = new CommentForVadioDialog(this, mPresenter, id);
        dialog.show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // 0 carries the detail bean. 4, 5 and 13 trigger a refetch of the detail. 6 confirms a
        // coupon claim, and 8 carries the coupon.
        switch (message.what) {
            // Stores the detail and redraws; the first such reply also supplies the video address.
            case 0:
                bean = (MaterialBean) message.obj;
                setData();
                break;
            case 1:
            case 2:

                break;
            case 6:
                Toast.makeText(this, "领取成功，可去个人中心优惠券查看", Toast.LENGTH_SHORT).show();
                // Marks the coupon claimed locally so further taps on the panel send no new claim.
                loadByOneBean.setIfGet("1");
                tv_price.setText(loadByOneBean.getMoney() + "元");
                if ("1".equals(loadByOneBean.getIfGet())) {
                    tv_coupon.setText("已领取");
                }
                break;
            case 4:
            case 5:
                getdetail();
                break;
            case 8:
                // Any timer created by an earlier coupon reply stays running, and this call
                // replaces the stored reference.
                loadByOneBean = ((LoadByOneBean) message.obj);
                startCountDownTimer();
                break;
            case 13:
                getdetail();
                break;


        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Called with the decoded video size so the surface can be resized to the video's shape.
        changeVideoSize(width, height);

    }

    // 改变视频播放器的尺寸
    public void changeVideoSize(int width, int height) {
        float max;
        // The larger of the two ratios decides the scale, so both sides fit inside the box. In
        // portrait, a 1280×720 video on a 1080×1920 screen gives max(1.185, 0.375) = 1.185. In
        // landscape the screen's width and height swap roles.
        if (getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // 竖屏模式下按视频宽度计算放大倍数比例
            max = Math.max((float) width / (float) surfaceWidth, (float) height / (float) surfaceHeight);
        } else {
            // 横屏模式下按视频高度计算放大倍数比例
            max = Math.max(((float) width / (float) surfaceHeight), (float) height / (float) surfaceWidth);
        }

        // Dividing by that ratio gives 1280/1.185 = 1080 and 720/1.185 = 607.5, rounded up to 608.
        // A ratio below 1 enlarges the video instead.
        width = (int) Math.ceil((float) width / max);
        height = (int) Math.ceil((float) height / max);

        // Replaces the surface's layout parameters with the fitted size alone, so rules from the
        // original parameters no longer apply.
        svStart.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }


}
