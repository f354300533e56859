/*
 * Its final fields pair the requesting origin with the WebView geolocation callback, so the
 * callback can be answered once the user's permission is known.
 */
package com.telbero.android.lib.controller.webview.geolocation;

import android.webkit.GeolocationPermissions;

/**
 * A geolocation request waiting for the user's permission.
 */
public final class GeolocationRequest
{
    public final String                          origin;
    public final GeolocationPermissions.Callback callback;


    public GeolocationRequest(final String origin, final GeolocationPermissions.Callback callback)
    {
        this.origin = origin;
        this.callback = callback;
    }
}
