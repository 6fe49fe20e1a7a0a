// Stand-in for the not-served library SmartRefreshLayout (com.scwang.smartrefresh): the layout handle given to a header when it is set up.
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here, unlike SmartRefreshLayout's kernel, which offers methods such as getRefreshLayout.
 */
public interface RefreshKernel {
}
