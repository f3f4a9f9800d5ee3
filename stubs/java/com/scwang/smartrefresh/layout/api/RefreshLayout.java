/*
 * Stand-in for SmartRefreshLayout 1.0.x (not served here): the refresh layout as its listeners
 * see it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * Ends the running refresh now.
     */
    RefreshLayout finishRefresh();

    /**
     * Ends the running refresh after delayed milliseconds.
     */
    RefreshLayout finishRefresh(int delayed);
}
