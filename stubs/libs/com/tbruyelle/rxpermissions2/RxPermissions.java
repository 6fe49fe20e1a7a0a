// Stand-in for the not-served library RxPermissions (com.tbruyelle.rxpermissions2): checks runtime permissions through the Android API and asks the activity for the missing ones.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        this.mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the activity for the permissions not yet granted, then emits one Permission per name
     * with the state the system reports at subscription time.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        // Results are read as soon as requestPermissions returns, before the user answers the
        // dialog, so a permission asked for here shows as not granted; RxPermissions proper emits
        // only after the answer.
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (!isGranted(p)) {
                    missing.add(p);
                }
            }
            if (!missing.isEmpty()) {
                ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[0]), REQUEST_CODE);
            }
            List<Permission> result = new ArrayList<>();
            for (String p : permissions) {
                result.add(new Permission(p, isGranted(p),
                        ActivityCompat.shouldShowRequestPermissionRationale(mActivity, p)));
            }
            return Observable.fromIterable(result);
        });
    }
}
