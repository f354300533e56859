package com.telbero.android.lib.controller.webview;

import com.telbero.android.lib.view.custom.SGWebView;

/**
 * Gives access to web views by their unique id.
 */
public interface WebViewAccessor
{
    SGWebView getWebView(long id);
}
