package com.telbero.android.lib.controller.permission;

import java.util.List;

/**
 * Receives the permissions granted by the user for a request.
 */
public interface PermissionCallback
{
    /**
     * Holds every permission of the request that is granted now, including ones granted before
     * asking; empty if all were denied.
     */
    void onPermissionResult(List<String> grantedPermissions);
}
