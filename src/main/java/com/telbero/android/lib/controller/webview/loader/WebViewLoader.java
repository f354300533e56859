/*
 * Loads the address held by page into webView each time load() is called; the two views are passed
 * in separately.
 */
package com.telbero.android.lib.controller.webview.loader;

import android.webkit.WebView;

import com.telbero.android.lib.view.custom.SGWebView;

/**
 * Loads a page's source into a web view.
 */
public final class WebViewLoader
{
    private WebView   webView;
    private SGWebView page;


    public WebViewLoader(final WebView webView, final SGWebView page)
    {
        this.webView = webView;
        this.page = page;
    }

    public void load()
    {
        // Reads the source when called, so setSource must run before load(); a null source is
        // passed on to loadUrl.
        webView.loadUrl(page.getSource());
    }
}
