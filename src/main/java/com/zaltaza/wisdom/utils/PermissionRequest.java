/*
 * Bundles a context, a set of permissions, a request code and a callback. request() checks each
 * permission with ContextCompat and calls exactly one callback method: onSuccessful with the full
 * list when none is denied, else onFailure with only the denied ones. reRequestPermissions shows
 * the system dialog, and its answer goes to the activity. Calling request() again after that sees
 * the new grant state.
 */
package com.zaltaza.wisdom.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks a set of runtime permissions for a screen. request() reports onSuccessful when all are
 * granted, else onFailure with the denied ones; reRequestPermissions asks the system for them.
 */
public class PermissionRequest {

    private final Context context;
    private final String[] permissions;
    private final int requestCode;
    private final PermissionCallback callback;

    public interface PermissionCallback {
        void onSuccessful(int requestCode, List<String> grantedPermissions);

        void onFailure(int requestCode, List<String> deniedPermissions);
    }

    public PermissionRequest(Context context, String[] permissions, int requestCode, PermissionCallback callback) {
        this.context = context;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    public void request() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // With an empty permissions array nothing is denied, so onSuccessful gets an empty
            // list.
            callback.onSuccessful(requestCode, Arrays.asList(permissions));
        } else {
            callback.onFailure(requestCode, denied);
        }
    }

    /**
     * Shows the system request for the permissions; the next request() sees the user's answer.
     */
    public void reRequestPermissions(int requestCode, List<String> permissions) {
        // The context must be an Activity or the cast throws. This method's requestCode argument,
        // not the field, goes with the system request.
        ActivityCompat.requestPermissions((Activity) context, permissions.toArray(new String[0]), requestCode);
    }
}
