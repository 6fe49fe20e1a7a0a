// Stand-in for the not-served library FlycoTabLayout (com.flyco.tablayout): told when a tab is tapped.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tab other than the current one was tapped. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
