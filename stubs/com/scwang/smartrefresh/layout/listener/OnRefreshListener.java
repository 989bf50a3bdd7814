/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which no registry serves: written from the app's calls. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user pulls the content down (or autoRefresh is called). */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
