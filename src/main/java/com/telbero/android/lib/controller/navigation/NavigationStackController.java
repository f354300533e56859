package com.telbero.android.lib.controller.navigation;

import com.telbero.android.lib.config.AppConfig;
import com.telbero.android.lib.view.custom.SGWebView;

import java.net.URI;

/**
 * Handles the {@code sgapi} calls of the web views.
 */
public final class NavigationStackController
{
    /**
     * Loads into the web view the address that the {@code sgapi} url names, resolved against
     * {@link AppConfig#baseUrl}: {@code sgapi:cart} loads {@code baseUrl + "cart"}. The other
     * arguments are not used.
     */
    public void handleApiCall(
        final SGWebView webView, final String url, final Object arg2, final Object arg3,
        final Object arg4, final Object arg5, final Object arg6, final boolean flag7,
        final boolean flag8
    )
    {
        // Takes everything after the first colon; with no colon, indexOf gives -1, so the whole
        // url is used.
        final String path = url.substring(url.indexOf(':') + 1);
        webView.loadUrl(URI.create(AppConfig.baseUrl).resolve(path).toString());
    }
}
