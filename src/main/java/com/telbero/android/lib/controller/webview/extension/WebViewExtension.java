/*
 * Holds a reference to one SGWebView; the class has no other state or behavior.
 */
package com.telbero.android.lib.controller.webview.extension;

import com.telbero.android.lib.view.custom.SGWebView;

/**
 * Extension of a web view.
 */
public final class WebViewExtension
{
    private SGWebView webView;


    public WebViewExtension(final SGWebView webView)
    {
        this.webView = webView;
    }
}
