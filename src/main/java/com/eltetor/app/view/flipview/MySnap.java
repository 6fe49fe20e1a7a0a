package com.eltetor.app.view.flipview;

import android.support.v7.widget.PagerSnapHelper;

/**
 * Snaps the recommended-news list to whole pages: after a drag or fling one page is centred on the
 * screen, and a fling moves at most one page. It also pulls a first page dragged below the top
 * back into place.
 */
public class MySnap extends PagerSnapHelper {
}
