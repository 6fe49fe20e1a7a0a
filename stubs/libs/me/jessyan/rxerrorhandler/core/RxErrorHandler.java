// Stand-in for the not-served library RxErrorHandler (me.jessyan.rxerrorhandler): passes each error to one ResponseErrorListener.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mListener;

    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void handleError(Throwable t) {
        mListener.handleResponseError(mContext, t);
    }
}
