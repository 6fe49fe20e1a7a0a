// Stand-in for the not-served library SmartRefreshLayout (com.scwang.smartrefresh): called when a pull-down is released past the header.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
