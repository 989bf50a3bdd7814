/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: written from the app's calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles from its adapter with the adapter's indicator over them. In adjust mode the
 * titles share the width by weight; otherwise they keep their width and the row scrolls so that
 * the selected title is centred. The views are built when the navigator is set on a
 * MagicIndicator, so getTitleContainer returns null before that.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean skimOver;
    private boolean attached;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<View> titles = new ArrayList<>();
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * The library's adapter also has notifyDataSetChanged, which rebuilds a navigator that is
     * already attached; this stub's adapter has none, so after attaching only a new setAdapter
     * call rebuilds the titles.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) {
            build();
        }
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /** Accepted; titles here always follow the pages they pass. */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    /** Called by MagicIndicator.setNavigator: builds the titles and the indicator. */
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    private void build() {
        removeAllViews();
        titles.clear();
        indicator = null;
        scrollView = null;
        Context context = getContext();
        FrameLayout layer = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (adjustMode) {
            addView(layer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            layer.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            scrollView.addView(layer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            layer.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, adapter.getTitleWeight(context, i))
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, lp);
            titles.add(title);
        }
        indicator = adapter.getIndicator(context);
        if (indicator != null) {
            layer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // The library hands its indicator position data measured from the titles after layout
            // (onPositionDataProvide); this stub hands over the title views themselves, and the
            // indicator reads their bounds when it draws.
            indicator.setTitleViews(titles);
        }
        // The start tab looks selected; onPageSelected (with its side effects, such as a badge
        // cancelled on selection) comes from the pager or the app.
        int start = Math.max(0, Math.min(selected, count - 1));
        for (int i = 0; i < count; i++) {
            ((IPagerTitleView) titles.get(i)).onSelectionProgress(i, count, i == start ? 1 : 0);
        }
        if (indicator != null) {
            indicator.onPageSelected(start);
        }
    }

    public void onPageSelected(int position) {
        selected = position;
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        // This stub scrolls the row only when a page is selected; the library's navigator, by
        // default, also scrolls it during onPageScrolled so that it follows the finger.
        scrollToTitle(position);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            // The library tells titles about a scroll through onEnter and onLeave, with a
            // direction, and skips titles that are skimmed over unless skimOver is set; this stub
            // gives every title one progress value.
            float progress = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
            ((IPagerTitleView) titles.get(i)).onSelectionProgress(i, count, progress);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    private void scrollToTitle(final int position) {
        if (scrollView == null || position < 0 || position >= titles.size()) {
            return;
        }
        final View title = titles.get(position);
        if (title.getWidth() == 0) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    if (title.getWidth() > 0 && scrollView != null) {
                        scrollToTitle(position);
                    }
                }
            });
            return;
        }
        scrollView.smoothScrollTo(title.getLeft() + title.getWidth() / 2 - scrollView.getWidth() / 2, 0);
    }
}
