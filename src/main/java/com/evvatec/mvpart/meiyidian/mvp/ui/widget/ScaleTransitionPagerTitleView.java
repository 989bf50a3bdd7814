package com.evvatec.mvpart.meiyidian.mvp.ui.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title that is full size when its page is selected and shrunk to 85 percent otherwise,
 * scaling smoothly while the pages scroll (on top of the colour change of SimplePagerTitleView).
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    private static final float MIN_SCALE = 0.85f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        scale(1);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        scale(0);
    }

    @Override
    public void onSelectionProgress(int index, int totalCount, float progress) {
        super.onSelectionProgress(index, totalCount, progress);
        scale(progress);
    }

    private void scale(float progress) {
        float scale = MIN_SCALE + (1 - MIN_SCALE) * Math.max(0, Math.min(1, progress));
        setScaleX(scale);
        setScaleY(scale);
    }
}
