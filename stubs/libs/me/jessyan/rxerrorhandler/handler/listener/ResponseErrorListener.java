// Stand-in for the not-served library RxErrorHandler (me.jessyan.rxerrorhandler): the callback that receives every error a subscriber hands over.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
