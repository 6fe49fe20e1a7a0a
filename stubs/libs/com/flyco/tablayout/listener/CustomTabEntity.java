// Stand-in for the not-served library FlycoTabLayout (com.flyco.tablayout): one tab of a CommonTabLayout (title and its two icons).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    /** Drawable resource shown while the tab is selected. */
    int getTabSelectedIcon();

    /** Drawable resource shown while the tab is not selected. */
    int getTabUnselectedIcon();
}
