package com.telbero.android.lib.controller.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Checks runtime permissions and asks the user for those not granted yet.
 */
public final class PermissionChecker
{
    private Activity                         activity;
    /**
     * Keyed by request code: a new request with a pending code replaces the earlier callback,
     * which is then never called.
     */
    private Map<Integer, PermissionCallback> callbacks = new HashMap<>();
    private Map<Integer, List<String>>       requests  = new HashMap<>();


    /**
     * @param activity The currently running activity.
     */
    public PermissionChecker(final Activity activity)
    {
        this.activity = activity;
    }

    /**
     * @return true if the permission is granted; else the user is asked for it and the callback
     * gets the result.
     */
    public boolean checkPermission(
        final String permission, final int requestCode, final PermissionCallback callback
    )
    {
        final List<String> requested = new ArrayList<>();
        requested.add(permission);
        // When the permission is already granted, the callback is not called.
        return !request(requested, requestCode, callback);
    }

    /**
     * @return all permissions if they are granted; else an empty list, and the user is asked for
     * the missing ones and the callback gets the result.
     */
    public List<String> checkPermissions(
        final List<String> permissions, final PermissionCallback callback
    )
    {
        // Request code 4 is fixed for every list. The result is all or nothing: the list given, or
        // an empty one.
        return request(permissions, 4, callback) ? new ArrayList<String>() : permissions;
    }

    /**
     * Hands the permissions of a request that are now granted to the request's callback.
     */
    public void onRequestPermissionsResult(
        final int requestCode, final String[] permissions, final int[] grantResults
    )
    {
        // Removed before it is called, so each callback runs at most once; results for unknown
        // codes are ignored.
        final PermissionCallback callback = callbacks.remove(requestCode);
        if (callback != null) {
            // Grants are checked again instead of read from grantResults, so permissions granted
            // earlier are included.
            callback.onPermissionResult(granted(requests.remove(requestCode)));
        }
    }

    /**
     * Asks the user for the permissions not granted yet.
     *
     * @return true if the user was asked.
     */
    private boolean request(
        final List<String> requested, final int requestCode, final PermissionCallback callback
    )
    {
        final List<String> missing = new ArrayList<>(requested);
        // Only the missing ones are asked for, but the whole requested list is kept for the
        // result.
        missing.removeAll(granted(requested));
        if (missing.isEmpty()) {
            return false;
        }
        callbacks.put(requestCode, callback);
        requests.put(requestCode, requested);
        // Activity.requestPermissions needs API level 23 or later.
        activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        return true;
    }

    private List<String> granted(final List<String> requested)
    {
        final List<String> granted = new ArrayList<>();
        for (String permission : requested) {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            }
        }
        return granted;
    }
}
