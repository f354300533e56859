package com.telbero.android.lib.controller.cookie;

import android.webkit.CookieManager;

import com.telbero.android.lib.view.custom.SGWebView;

/**
 * Keeps the cookies of the web views.
 */
public final class CookieController
{
    /**
     * Writes the cookies of the web view to storage, so they are kept.
     *
     * @param webView The web view that started loading a page.
     */
    public void updateCookies(final SGWebView webView)
    {
        // Flushes all cookies of the process, not only those of this web view; the parameter is
        // not used.
        CookieManager.getInstance().flush();
    }
}
