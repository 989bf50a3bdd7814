/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: written from the app's calls. A plain stand-in video player view: it shows the cover, title and buttons, and reports the player events; no video is decoded or played. */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * The player view: the cover (thumb) view, a top bar with back button and title, a start button
 * in the middle, a fullscreen button and, in fullscreen, a lock button. Tapping start with an
 * address "plays" (reports onPrepared); without one it reports onClickStartError. In fullscreen
 * the back button leaves fullscreen (reports onQuitFullscreen).
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final FrameLayout thumbContainer;
    private final ImageView backButton;
    private final TextView titleTextView;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private final ImageView lockButton;

    private String url;
    private String title;
    private VideoAllCallBack callBack;
    private LockClickListener lockClickListener;
    private boolean playing;
    private boolean fullscreen;
    private boolean locked;
    private boolean needLockFull;
    private int backVisibilityBeforeFullscreen = View.VISIBLE;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        topBar.addView(backButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        topBar.addView(titleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(topBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(dp(40), dp(40), Gravity.BOTTOM | Gravity.END));

        lockButton = new ImageView(context);
        lockButton.setImageResource(android.R.drawable.ic_lock_idle_lock);
        lockButton.setVisibility(View.GONE);
        addView(lockButton, new LayoutParams(dp(40), dp(40), Gravity.CENTER_VERTICAL | Gravity.START));

        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playing) {
                    onVideoPause();
                } else {
                    startPlayLogic();
                }
            }
        });
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullscreen) {
                    exitFullscreen();
                }
            }
        });
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullscreen) {
                    exitFullscreen();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                locked = !locked;
                if (lockClickListener != null) {
                    lockClickListener.onClick(v, locked);
                }
            }
        });
    }

    /** Sets the address and title; true is returned as the set-up succeeded. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        GSYVideoManager.register(this);
        return true;
    }

    public void setThumbImageView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** Kept; the stand-in has no touch gestures for seek, volume or brightness. */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    /** Kept; the stand-in does not rotate by itself. */
    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    /** Kept; the stand-in does not rotate by itself. */
    public void setLockLand(boolean lockLand) {
    }

    /** Kept; the stand-in does not animate. */
    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    /** Whether fullscreen shows the lock button. */
    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /** Enters fullscreen (the view stays where it is; back buttons and the lock show). */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (!fullscreen) {
            fullscreen = true;
            backVisibilityBeforeFullscreen = backButton.getVisibility();
            backButton.setVisibility(View.VISIBLE);
            lockButton.setVisibility(needLockFull ? View.VISIBLE : View.GONE);
            if (callBack != null) {
                callBack.onEnterFullscreen(url, title, this);
            }
        }
        return this;
    }

    /** Pauses playback. */
    public void onVideoPause() {
        playing = false;
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /** "Plays" the address set up: reports onPrepared, or onClickStartError without an address. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(url)) {
            if (callBack != null) {
                callBack.onClickStartError(url, title, this);
            }
            return;
        }
        playing = true;
        thumbContainer.setVisibility(View.GONE);
        startButton.setImageResource(android.R.drawable.ic_media_pause);
        if (callBack != null) {
            callBack.onPrepared(url, title, this);
        }
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    /** Leaves fullscreen and reports onQuitFullscreen. */
    public void exitFullscreen() {
        if (!fullscreen) {
            return;
        }
        fullscreen = false;
        locked = false;
        lockButton.setVisibility(View.GONE);
        backButton.setVisibility(backVisibilityBeforeFullscreen);
        if (callBack != null) {
            callBack.onQuitFullscreen(url, title, this);
        }
    }

    /** Stops playback and shows the cover again. */
    public void release() {
        exitFullscreen();
        playing = false;
        thumbContainer.setVisibility(View.VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
