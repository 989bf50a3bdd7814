package com.evvatec.mvpart.meiyidian.mvp.ui.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * One scrolling page of a detail screen (a NestedScrollView, so it takes one child). Inside a
 * PageContainer, pulling on past its end moves on to the next page.
 */
public class Page extends NestedScrollView {

    public Page(Context context) {
        super(context);
    }

    public Page(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Page(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
