/*
 * Contract for list item views that configure themselves from a News entry.
 */
package com.eltetor.app.view;

import android.content.Context;

import com.eltetor.app.entity.News;

/**
 * 推荐新闻列表
 */
public interface ItemViewInterface {

    void bind(News data, Listener listener, Context mContext, Boolean isEnd);

    interface Listener {}

}
