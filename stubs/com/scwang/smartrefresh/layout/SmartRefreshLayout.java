/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which no registry serves: written from the app's calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Hosts its content (the list it refreshes). Pulling the content down while it is at its top
 * refreshes; pulling it up while it is at its end loads more; autoRefresh/autoLoadMore do the same
 * from code. The state stays Refreshing or Loading until finishRefresh or finishLoadMore, and a
 * small label shows it meanwhile.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private final TextView stateLabel;
    private final int touchSlop;
    private float downY;
    private int pull; // 1 = pulling down, -1 = pulling up, 0 = none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // This stub shows only this plain text label while it is busy, where the library draws
        // header and footer views that follow the pull.
        stateLabel = new TextView(context);
        stateLabel.setTextColor(Color.GRAY);
        stateLabel.setTextSize(13);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        stateLabel.setPadding(pad, pad, pad, pad);
        stateLabel.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addLabel();
    }

    /** Adds the state label after the content, so that it is drawn above it. */
    private void addLabel() {
        if (stateLabel.getParent() == null) {
            addView(stateLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public RefreshState getState() {
        return state;
    }

    /** Starts a refresh as a pull-down would; false when busy or nobody listens. */
    public boolean autoRefresh() {
        if (state != RefreshState.None || refreshListener == null) {
            return false;
        }
        setState(RefreshState.Refreshing);
        // The listener runs at once, inside this call, whereas the library first animates its
        // header open and calls onRefresh after that.
        refreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more as a pull-up would; false when busy, disabled or nobody listens. */
    public boolean autoLoadMore() {
        if (state != RefreshState.None || !enableLoadMore || loadMoreListener == null) {
            return false;
        }
        setState(RefreshState.Loading);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.None);
        }
        return this;
    }

    private void setState(RefreshState newState) {
        state = newState;
        if (newState == RefreshState.None) {
            stateLabel.setVisibility(GONE);
            return;
        }
        addLabel();
        stateLabel.setText(newState == RefreshState.Refreshing ? "正在刷新..." : "正在加载...");
        ((LayoutParams) stateLabel.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL
                | (newState == RefreshState.Refreshing ? Gravity.TOP : Gravity.BOTTOM);
        stateLabel.setVisibility(VISIBLE);
        stateLabel.requestLayout();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != stateLabel) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** Which pull the finger's travel dy starts, if the content cannot scroll that way itself. */
    private int pullFor(float dy) {
        View content = content();
        if (state != RefreshState.None || content == null) {
            return 0;
        }
        if (dy > touchSlop && refreshListener != null && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadMore && loadMoreListener != null && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                pull = pullFor(ev.getY() - downY);
                return pull != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = pullFor(dy);
                }
                if (pull != 0 && content != null) {
                    content.setTranslationY(pull > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                // In this stub a release starts work only after more than three touch slops of
                // travel, not on reaching a header height as in the library; e.g. with a slop of 8
                // px, a 30 px pull down starts a refresh and a 20 px pull does not.
                boolean far = Math.abs(dy) > 3 * touchSlop && ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (far && pull > 0) {
                    autoRefresh();
                } else if (far && pull < 0) {
                    autoLoadMore();
                }
                pull = 0;
                return true;
            default:
                return true;
        }
    }
}
