/*
 * Stand-in for SmartRefreshLayout 1.0.x (not served here): a refresh listener that also hears
 * load-more requests.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener extends OnRefreshListener {

    void onLoadmore(RefreshLayout refreshLayout);
}
