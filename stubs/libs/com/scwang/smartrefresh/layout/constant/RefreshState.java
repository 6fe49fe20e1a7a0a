// Stand-in for the not-served library SmartRefreshLayout (com.scwang.smartrefresh): the states a pull-to-refresh goes through.
package com.scwang.smartrefresh.layout.constant;

/**
 * Five states only; SmartRefreshLayout's enum also has load-more states such as Loading.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish
}
