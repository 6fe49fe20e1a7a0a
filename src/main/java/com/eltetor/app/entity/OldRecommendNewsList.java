package com.eltetor.app.entity;

/**
 * Answer of the old hourly feed (NewsService.getRecommentListNews / getRecommenNews). The app
 * requests it but reads nothing from it.
 */
public class OldRecommendNewsList {
}
