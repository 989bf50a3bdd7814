/* Stand-in for UPMarqueeView (com.dreamlive.upmarqueeview), which no registry serves: written from the app's calls. */
package com.dreamlive.upmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

import java.util.List;

/**
 * A vertical marquee: shows one of its views at a time and, with more than one, turns to the next
 * every 3 seconds while it is attached to a window, the new one sliding up from below.
 */
public class UPMarqueeView extends ViewAnimator {
    private static final int INTERVAL_MS = 3000;
    private static final int ANIMATION_MS = 500;

    private boolean turning;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                showNext();
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public UPMarqueeView(Context context) {
        this(context, null);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /** Shows these views in turn (they replace the ones shown before). */
    public void setViews(List<View> views) {
        stopTurning();
        removeAllViews();
        if (views == null || views.isEmpty()) {
            return;
        }
        for (View view : views) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
        setDisplayedChild(0);
        startTurning();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    private void startTurning() {
        if (!turning && isAttachedToWindow() && getChildCount() > 1) {
            turning = true;
            postDelayed(turn, INTERVAL_MS);
        }
    }

    private void stopTurning() {
        turning = false;
        removeCallbacks(turn);
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_MS);
        return animation;
    }
}
