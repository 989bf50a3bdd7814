/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which no registry serves: written from the app's calls. */
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its listeners see it. */
public interface RefreshLayout {

    /** Ends a refresh that is running. */
    RefreshLayout finishRefresh();

    /** Ends a load-more that is running. */
    RefreshLayout finishLoadMore();
}
