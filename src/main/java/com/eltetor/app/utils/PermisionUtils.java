/*
 * Checks both storage permissions and either runs the caller's work at once or starts the system
 * permission request.
 */
package com.eltetor.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Storage permission check before work that writes files.
 */
public class PermisionUtils {

    private static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Request code the activity gets back in onRequestPermissionsResult for this request.
     */
    private static final int REQUEST_STORAGE = 0x51;

    public interface PermissionApplySuccessCallback {
        void permissionApplySuccessCallback();
    }

    /**
     * Runs the callback at once when reading and writing storage are granted; otherwise asks the
     * user for them and the callback does not run this time.
     */
    public static void getWriteAndReadPermission(Activity activity, PermissionApplySuccessCallback callback) {
        for (String permission : STORAGE) {
            // One missing permission is enough to ask for both again. The method returns here, so
            // the work runs only when the caller invokes this method again after the grant.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, STORAGE, REQUEST_STORAGE);
                return;
            }
        }
        callback.permissionApplySuccessCallback();
    }
}
