// Stand-in for the not-served library Banner (com.youth.banner): told which image of the banner was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index in the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
