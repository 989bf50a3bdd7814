/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: written from the app's calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Wraps a title and shows a badge view over it, placed by the x and y rules against the inner
 * title's content (its first child when it is a view group). With auto-cancel the badge goes when
 * the title is selected.
 */
public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {

    private IPagerTitleView inner;
    private View badge;
    private BadgeRule xRule;
    private BadgeRule yRule;
    private boolean autoCancelBadge;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (inner != null) {
            removeView((View) inner);
        }
        inner = innerPagerTitleView;
        if (inner != null) {
            addView((View) inner, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setBadgeView(View badgeView) {
        if (badge != null) {
            removeView(badge);
        }
        badge = badgeView;
        if (badge != null) {
            addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setXBadgeRule(BadgeRule rule) {
        xRule = rule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule rule) {
        yRule = rule;
        requestLayout();
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badge == null || inner == null) {
            return;
        }
        View innerView = (View) inner;
        View content = innerView;
        int baseX = 0;
        int baseY = 0;
        // The library takes the content bounds from the inner title's own measuring interface, or
        // else uses the whole inner view; this stub uses the first child of a view group.
        if (innerView instanceof ViewGroup && ((ViewGroup) innerView).getChildCount() > 0) {
            content = ((ViewGroup) innerView).getChildAt(0);
            baseX = innerView.getLeft();
            baseY = innerView.getTop();
        }
        int x = badge.getLeft();
        int y = badge.getTop();
        // The library has more anchors than these two, such as the view's edges and centres.
        if (xRule != null) {
            x = baseX + (xRule.anchor == BadgeAnchor.CONTENT_RIGHT ? content.getRight() : content.getLeft()) + xRule.offset;
        }
        if (yRule != null) {
            y = baseY + (yRule.anchor == BadgeAnchor.CONTENT_TOP ? content.getTop() : content.getBottom()) + yRule.offset;
        }
        badge.layout(x, y, x + badge.getMeasuredWidth(), y + badge.getMeasuredHeight());
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (inner != null) {
            inner.onSelected(index, totalCount);
        }
        if (autoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (inner != null) {
            inner.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onSelectionProgress(int index, int totalCount, float progress) {
        if (inner != null) {
            inner.onSelectionProgress(index, totalCount, progress);
        }
    }
}
