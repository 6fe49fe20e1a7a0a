/*
 * Asks for runtime permissions through RxPermissions and sorts the outcome into one of three
 * callbacks. Permissions already granted are filtered out first; when nothing remains, success is
 * reported at once with no system dialog. Otherwise every result is collected into a single list
 * before one callback is chosen. Errors of the stream go to the given RxErrorHandler rather than
 * to the callback.
 */
package com.eltetor.mvp.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Runtime permission requests that report to a RequestPermission callback.
 */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        /** Denied, but the user may still be asked again. */
        void onRequestPermissionFailure(List<String> permissions);

        /** Denied, and the system will not ask again. */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void readPhonestate(RequestPermission requestPermission, RxPermissions rxPermissions,
                                      RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler, Manifest.permission.READ_PHONE_STATE);
    }

    private static void requestPermission(final RequestPermission callback, RxPermissions rxPermissions,
                                          RxErrorHandler errorHandler, String... permissions) {
        // Only missing permissions are requested, so for a partly granted set only the rest are
        // asked for.
        List<String> needed = new ArrayList<>();
        for (String p : permissions) {
            if (!rxPermissions.isGranted(p)) {
                needed.add(p);
            }
        }
        // In this case success is reported synchronously, on the calling thread.
        if (needed.isEmpty()) {
            callback.onRequestPermissionSuccess();
            return;
        }
        // toList waits for a result for every requested permission, so the callback fires once,
        // not once per permission.
        rxPermissions.requestEach(needed.toArray(new String[0]))
                .toList()
                .toObservable()
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> results) {
                        List<String> denied = new ArrayList<>();
                        List<String> neverAgain = new ArrayList<>();
                        for (Permission p : results) {
                            // Granted results are ignored. A denied one with the rationale flag
                            // set can still be asked for again; one without it cannot.
                            if (!p.granted) {
                                (p.shouldShowRequestPermissionRationale ? denied : neverAgain).add(p.name);
                            }
                        }
                        // Never-ask-again wins: if one permission is denied that way and another
                        // plainly, only the never-ask-again list is reported.
                        if (!neverAgain.isEmpty()) {
                            callback.onRequestPermissionFailureWithAskNeverAgain(neverAgain);
                        } else if (!denied.isEmpty()) {
                            callback.onRequestPermissionFailure(denied);
                        } else {
                            callback.onRequestPermissionSuccess();
                        }
                    }
                });
    }
}
