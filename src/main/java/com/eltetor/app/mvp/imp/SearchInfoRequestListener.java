/*
 * A single callback that reports two flags: whether news results and whether video results have
 * arrived.
 */
package com.eltetor.app.mvp.imp;

/**
 * Told by the search tabs whether the article and the video search have their results.
 */
public interface SearchInfoRequestListener {
    void searchInfoRequestListener(boolean newsIsRequestInfo, boolean videoIsRequestInfo);
}
