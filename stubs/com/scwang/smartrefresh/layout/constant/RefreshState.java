/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which no registry serves: written from the app's calls. */
package com.scwang.smartrefresh.layout.constant;

/** What a refresh layout is doing: nothing, refreshing (pulled down) or loading more (pulled up). */
public enum RefreshState {
    None, Refreshing, Loading
}
