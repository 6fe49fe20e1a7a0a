/*
 * Contract every model offers so that its presenter can release it.
 */
package com.eltetor.mvp.mvp;

public interface IModel {
    /**
     * Called by the presenter when its screen is destroyed.
     */
    void onDestroy();
}
