/*
 * Pages through a post's picture views using WelcomeAdapter's one-view-per-page paging.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * The pictures of a community post, one ready-made view per page.
 */
public class CommunityDetailPictureAdapter extends WelcomeAdapter {

    public CommunityDetailPictureAdapter(Context context, List<View> views) {
        // The parent takes the views first and the context second.
        super(views, context);
    }
}
