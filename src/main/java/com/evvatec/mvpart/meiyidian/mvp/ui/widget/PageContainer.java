package com.evvatec.mvpart.meiyidian.mvp.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Holds the pages of a detail screen (usually Pages) one below the other, each as tall as the
 * container, and shows one at a time, starting with the first. Pulling up when the shown page
 * cannot scroll further down moves to the next page; pulling down at the top of a page goes back.
 * With one child it is a plain frame; given unbounded height it simply stacks its children.
 */
public class PageContainer extends ViewGroup {

    private final int touchSlop;
    private int pageHeight;
    private int current;
    private float downY;
    private int drag; // -1 = towards the next page, 1 = towards the previous one, 0 = none

    public PageContainer(Context context) {
        this(context, null);
    }

    public PageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        boolean unbounded = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;
        pageHeight = unbounded ? 0 : MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
        int childHeight = unbounded ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY);
        int total = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childWidth, childHeight);
            total += child.getMeasuredHeight();
            widest = Math.max(widest, child.getMeasuredWidth());
        }
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? widest : width,
                unbounded ? total : pageHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
        current = Math.min(current, Math.max(0, getChildCount() - 1));
        scrollTo(0, current * pageHeight);
    }

    /** Which way a finger travel of dy drags the pages, if the shown page cannot scroll that way. */
    private int dragFor(float dy) {
        if (pageHeight == 0 || current >= getChildCount()) {
            return 0;
        }
        View page = getChildAt(current);
        if (dy < -touchSlop && current < getChildCount() - 1 && !page.canScrollVertically(1)) {
            return -1;
        }
        if (dy > touchSlop && current > 0 && !page.canScrollVertically(-1)) {
            return 1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            drag = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            drag = dragFor(ev.getY() - downY);
            return drag != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == 0) {
                    drag = dragFor(dy);
                }
                if (drag != 0) {
                    float travel = drag < 0 ? Math.min(0, dy) : Math.max(0, dy);
                    scrollTo(0, (int) (current * pageHeight - travel));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drag != 0 && Math.abs(dy) > pageHeight / 6f && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    current -= drag;
                }
                drag = 0;
                ObjectAnimator.ofInt(this, "scrollY", getScrollY(), current * pageHeight).setDuration(250).start();
                return true;
            default:
                return true;
        }
    }
}
